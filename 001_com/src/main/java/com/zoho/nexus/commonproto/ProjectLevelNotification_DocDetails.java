/*
 * Java view of one document entry in a project-level notification, carrying ids, a resource type,
 * metadata, creator details and two OrgDetails slots (org and team). Like its parent message, it
 * keeps its data either in a native object reached through cppHandle or in the public fields.
 * Every accessor forwards to a private native method. WrapJObjectToCpp pushes the non-null fields
 * into a newly allocated native object. NXPopulateCPPToJObject pulls them back, optionally deletes
 * the native object, and switches to VALUE mode with handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_DocDetails extends Message {
    /**
     * PTR while the data lives in the native object; NXPopulateCPPToJObject sets it to VALUE.
     */
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Only WrapJObjectToCpp and NXPopulateCPPToJObject use these fields; the accessors never touch
     * them.
     */
    public String resourceId;
    public String creatorId;
    public ProjectLevelNotification_DocDetails_ResourceType type;
    public ResourceMeta meta;
    public UserDetails creatorMeta;
    public OrgDetails org;
    /**
     * org and team share the OrgDetails type but are separate native fields, each with its own
     * getter, setter and has_ check.
     */
    public OrgDetails team;
    
    
    private long cppHandle;
    /**
     * Wraps an existing native handle, such as the one ProjectLevelNotification.getproject passes
     * in, without allocating.
     */
    public ProjectLevelNotification_DocDetails(NXDatatype nxobj){
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }
    
    /**
     * Sets the mode only. cppHandle stays 0 until WrapJObjectToCpp allocates a native object.
     */
    public ProjectLevelNotification_DocDetails(NXType nxtype){
        _nxtype = nxtype;
    }
    
    /**
     * Allocates a fresh native object and records its handle in both places.
     */
    public ProjectLevelNotification_DocDetails(){
        this.cppHandle = init_ProjectLevelNotification_DocDetails();
        super.setcppHandle(this.cppHandle);
    }
    
    public long getcppHandle(){
        return this.cppHandle;
    }
    
    /**
     * Updates the base-class handle and the local copy together.
     */
    public void setcppHandle(long cppHandle){
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    private native long init_ProjectLevelNotification_DocDetails();
    
    // ------------------getters--------------------
    
    
    public String getresourceId(){
        return native_getresourceId(cppHandle);
    }
    
    private native String  native_getresourceId(long cppHandle);
    
    
    public String getcreatorId(){
        return native_getcreatorId(cppHandle);
    }
    
    private native String  native_getcreatorId(long cppHandle);
    
    
    public ProjectLevelNotification_DocDetails_ResourceType gettype(){
        // Converts the native int through the enum's native-assigned codes, so an int that matches
        // no constant yields null.
        return ProjectLevelNotification_DocDetails_ResourceType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    
    private native int native_gettype(long cppHandle);
    
    
    public ResourceMeta getmeta(){
        // A handle of 0 from native code becomes null. Any other handle gets a new wrapper on each
        // call.
        long tmpCpp = native_getmeta(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        ResourceMeta tmpobj = new ResourceMeta(temp);
        return tmpobj;
    }
    
    private native long  native_getmeta(long cppHandle);
    
    
    public UserDetails getcreatorMeta(){
        long tmpCpp = native_getcreatorMeta(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        UserDetails tmpobj = new UserDetails(temp);
        return tmpobj;
    }
    
    private native long  native_getcreatorMeta(long cppHandle);
    
    
    public OrgDetails getorg(){
        long tmpCpp = native_getorg(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        OrgDetails tmpobj = new OrgDetails(temp);
        return tmpobj;
    }
    
    private native long  native_getorg(long cppHandle);
    
    
    public OrgDetails getteam(){
        // Works like getorg but reads the separate team field.
        long tmpCpp = native_getteam(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        OrgDetails tmpobj = new OrgDetails(temp);
        return tmpobj;
    }
    
    private native long  native_getteam(long cppHandle);
    
    
    // ------------------end--------------------
    
    // ------------------setters--------------------
    
    
    public void setresourceId(String value){
        native_setresourceId(cppHandle,value);
    }
    
    private native void native_setresourceId(long cppHandle,String value);
    
    
    public void setcreatorId(String value){
        native_setcreatorId(cppHandle,value);
    }
    
    private native void native_setcreatorId(long cppHandle,String value);
    
    
    public void settype(ProjectLevelNotification_DocDetails_ResourceType value){
        // value must not be null, because getOrdinal is called on it unconditionally.
        // WrapJObjectToCpp checks type for null before calling this.
        native_settype(cppHandle, value.getOrdinal());
    }
    
    private native void native_settype(long cppHandle,int value);
    
    
    public void setmeta(ResourceMeta value){
        // A null value is passed to native code as handle 0, and the same holds for the other
        // message setters.
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setmeta(cppHandle,tmpcpHandle);
    }
    
    private native void native_setmeta(long cppHandle,long cpHandle);
    
    
    public void setcreatorMeta(UserDetails value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setcreatorMeta(cppHandle,tmpcpHandle);
    }
    
    private native void native_setcreatorMeta(long cppHandle,long cpHandle);
    
    
    public void setorg(OrgDetails value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setorg(cppHandle,tmpcpHandle);
    }
    
    private native void native_setorg(long cppHandle,long cpHandle);
    
    
    public void setteam(OrgDetails value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setteam(cppHandle,tmpcpHandle);
    }
    
    private native void native_setteam(long cppHandle,long cpHandle);
    
    
    // ------------------end--------------------
    
    // ------------------general methods--------------------
    
    
    public void CopyFrom(ProjectLevelNotification_DocDetails value){
        // Copies from value's native object. A null value becomes handle 0.
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_CopyFrom(cppHandle,tmpcpHandle);
    }
    
    private native void native_CopyFrom(long cppHandle,long cpHandle);
    
    
    public void Clear(){
        // Acts on the native object only; the public fields keep their values.
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);
    
    
    // ------------------end--------------------
    
    public boolean has_resourceid(){
        // Presence checks use all-lowercase field names, for example has_resourceid for resourceId
        // and has_creatormeta for creatorMeta.
        return native_has_resourceid(cppHandle);
    }
    
    private native boolean  native_has_resourceid(long cppHandle);
    
    
    public boolean has_creatorid(){
        return native_has_creatorid(cppHandle);
    }
    
    private native boolean  native_has_creatorid(long cppHandle);
    
    
    public boolean has_type(){
        return native_has_type(cppHandle);
    }
    
    private native boolean  native_has_type(long cppHandle);
    
    
    public boolean has_meta(){
        return native_has_meta(cppHandle);
    }
    
    private native boolean  native_has_meta(long cppHandle);
    
    
    public boolean has_creatormeta(){
        return native_has_creatormeta(cppHandle);
    }
    
    private native boolean  native_has_creatormeta(long cppHandle);
    
    
    public boolean has_org(){
        return native_has_org(cppHandle);
    }
    
    private native boolean  native_has_org(long cppHandle);
    
    
    public boolean has_team(){
        return native_has_team(cppHandle);
    }
    
    private native boolean  native_has_team(long cppHandle);
    
    
    public void delete(){
        // cppHandle is not reset here.
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);
    
    
    
    /**
     * Each call allocates a new native object and replaces cppHandle with it. Null fields are left
     * unset on that object.
     */
    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_ProjectLevelNotification_DocDetails();
        
        if(resourceId != null){
            setresourceId(resourceId);
        }
        if(creatorId != null){
            setcreatorId(creatorId);
        }
        // This null check keeps settype from calling getOrdinal on null.
        if(type != null){
            settype(type);
        }
        if(meta != null){
            // Nested messages get their own native objects first, so their handles can be passed
            // to the setters.
            meta.WrapJObjectToCpp();
            setmeta(meta);
        }
        if(creatorMeta != null){
            creatorMeta.WrapJObjectToCpp();
            setcreatorMeta(creatorMeta);
        }
        if(org != null){
            org.WrapJObjectToCpp();
            setorg(org);
        }
        if(team != null){
            team.WrapJObjectToCpp();
            setteam(team);
        }
    }
    
    public void NXPopulateCPPToJObject(boolean doNeedDelete){
        // resourceId, creatorId and type are read without a presence check. The four nested
        // messages are read only when their has_ check is true, so an absent one keeps its earlier
        // Java value.
        resourceId = getresourceId();
        creatorId = getcreatorId();
        // Can be null when the native int matches no enum constant.
        type = gettype();
        if(has_meta()){
            meta = getmeta();
            // Passing false means the nested populate does not call delete itself.
            meta.NXPopulateCPPToJObject(false);
            
        }
        if(has_creatormeta()){
            creatorMeta = getcreatorMeta();
            creatorMeta.NXPopulateCPPToJObject(false);
            
        }
        if(has_org()){
            org = getorg();
            org.NXPopulateCPPToJObject(false);
            
        }
        if(has_team()){
            team = getteam();
            team.NXPopulateCPPToJObject(false);
            
        }
        // Deletion comes after all reads because the getters still need the handle.
        if(doNeedDelete){
            delete();
        }
        // The instance is now a plain Java value, and any later accessor call passes 0 to native
        // code.
        _nxtype = NXType.VALUE;
        cppHandle = 0L;
    }
}
