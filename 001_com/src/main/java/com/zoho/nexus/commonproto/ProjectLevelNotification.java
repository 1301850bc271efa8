/*
 * Java view of a notification message whose data can live in one of two places. It can live in a
 * native object reached through cppHandle; every getter, setter, has_ check, CopyFrom, Clear and
 * delete forwards to that object through a private native method. It can also live in the public
 * fields. WrapJObjectToCpp moves the public fields into a newly allocated native object, wrapping
 * nested messages first so they have handles to pass. NXPopulateCPPToJObject does the reverse: it
 * copies native values into the fields, optionally deletes the native object, and leaves the
 * instance in VALUE mode with a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification extends Message {
    /**
     * PTR while cppHandle points at a native object. NXPopulateCPPToJObject switches it to VALUE
     * once the data has been copied into the public fields.
     */
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Only WrapJObjectToCpp reads these public fields and only NXPopulateCPPToJObject writes them.
     * The getters and setters bypass them and go straight to the native object.
     */
    public String id;
    public ProjectLevelNotification_DocDetails project;
    public ProjectLevelNotification_DocDetails[] documents;
    public ProjectLevelNotification_Operation operation;
    public Time time;
    
    
    /**
     * Passed as is to every native accessor. A value of 0 means no native object is attached.
     */
    private long cppHandle;
    /**
     * Adopts an existing native object, such as one returned by a parent's getter, and allocates
     * nothing.
     */
    public ProjectLevelNotification(NXDatatype nxobj){
        this.cppHandle = nxobj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }
    
    /**
     * Records only the mode and leaves cppHandle at 0. A later WrapJObjectToCpp gives the instance
     * a native object.
     */
    public ProjectLevelNotification(NXType nxtype){
        _nxtype = nxtype;
    }
    
    /**
     * Allocates a new native message and stores its handle both here and in the Message base.
     */
    public ProjectLevelNotification(){
        this.cppHandle = init_ProjectLevelNotification();
        super.setcppHandle(this.cppHandle);
    }
    
    public long getcppHandle(){
        return this.cppHandle;
    }
    
    /**
     * Keeps the base-class copy and this class's copy of the handle in step.
     */
    public void setcppHandle(long cppHandle){
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    private native long init_ProjectLevelNotification();
    
    // ------------------getters--------------------
    
    
    public String getid(){
        return native_getid(cppHandle);
    }
    
    private native String  native_getid(long cppHandle);
    
    
    /**
     * A handle of 0 from native code becomes null. Any other handle gets a new wrapper, so
     * repeated calls return distinct Java objects.
     */
    public ProjectLevelNotification_DocDetails getproject(){
        long tmpCpp = native_getproject(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        ProjectLevelNotification_DocDetails tmpobj = new ProjectLevelNotification_DocDetails(temp);
        return tmpobj;
    }
    
    private native long  native_getproject(long cppHandle);
    
    
    /**
     * The repeated field comes back as a native array wrapper, not as the DocDetails[] held in
     * documents.
     */
    public protobuf_array_ProjectLevelNotification_DocDetails getdocuments(){
        long tmpCpp = native_getdocuments(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        protobuf_array_ProjectLevelNotification_DocDetails tmpobj = new protobuf_array_ProjectLevelNotification_DocDetails(temp);
        return tmpobj;
    }
    
    private native long  native_getdocuments(long cppHandle);
    
    
    public ProjectLevelNotification_Operation getoperation(){
        long tmpCpp = native_getoperation(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        ProjectLevelNotification_Operation tmpobj = new ProjectLevelNotification_Operation(temp);
        return tmpobj;
    }
    
    private native long  native_getoperation(long cppHandle);
    
    
    public Time gettime(){
        long tmpCpp = native_gettime(cppHandle);
        if(tmpCpp == 0L){
            return null;
        }
        NXDatatype temp = new NXDatatype(tmpCpp);
        Time tmpobj = new Time(temp);
        return tmpobj;
    }
    
    private native long  native_gettime(long cppHandle);
    
    
    // ------------------end--------------------
    
    // ------------------setters--------------------
    
    
    public void setid(String value){
        native_setid(cppHandle,value);
    }
    
    private native void native_setid(long cppHandle,String value);
    
    
    /**
     * A null value is sent to native code as handle 0, and the same holds for the other message
     * setters.
     */
    public void setproject(ProjectLevelNotification_DocDetails value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setproject(cppHandle,tmpcpHandle);
    }
    
    private native void native_setproject(long cppHandle,long cpHandle);
    
    
    public void setdocuments(protobuf_array_ProjectLevelNotification_DocDetails value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setdocuments(cppHandle,tmpcpHandle);
    }
    
    private native void native_setdocuments(long cppHandle,long cpHandle);
    
    
    public void setoperation(ProjectLevelNotification_Operation value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_setoperation(cppHandle,tmpcpHandle);
    }
    
    private native void native_setoperation(long cppHandle,long cpHandle);
    
    
    public void settime(Time value){
        long tmpcpHandle = 0L;
        if(value != null){
            tmpcpHandle = value.getcppHandle();
        }
        native_settime(cppHandle,tmpcpHandle);
    }
    
    private native void native_settime(long cppHandle,long cpHandle);
    
    
    // ------------------end--------------------
    
    // ------------------general methods--------------------
    
    
    public void CopyFrom(ProjectLevelNotification value){
        // Copies from value's native object through its handle. A null value is sent as handle 0.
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
    
    public boolean has_id(){
        // Presence checks exist for id, project, operation and time, but not for documents.
        return native_has_id(cppHandle);
    }
    
    private native boolean  native_has_id(long cppHandle);
    
    
    public boolean has_project(){
        return native_has_project(cppHandle);
    }
    
    private native boolean  native_has_project(long cppHandle);
    
    
    public boolean has_operation(){
        return native_has_operation(cppHandle);
    }
    
    private native boolean  native_has_operation(long cppHandle);
    
    
    public boolean has_time(){
        return native_has_time(cppHandle);
    }
    
    private native boolean  native_has_time(long cppHandle);
    
    
    public void delete(){
        // cppHandle is not reset here, which is why NXPopulateCPPToJObject zeroes it itself after
        // deleting.
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);
    
    
    
    
    /**
     * Each call allocates a new native object and replaces cppHandle with it. Null fields are
     * skipped and stay unset on the native side.
     */
    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_ProjectLevelNotification();
        
        if(id != null){
            setid(id);
        }
        if(project != null){
            // The nested message is wrapped first so its getcppHandle returns a live handle that
            // setproject can pass on.
            project.WrapJObjectToCpp();
            setproject(project);
        }
        // The Java array is converted into a new native array object, and that object's handle is
        // then set.
        if(documents != null){
            protobuf_array_ProjectLevelNotification_DocDetails project_array_obj = new protobuf_array_ProjectLevelNotification_DocDetails();
            project_array_obj.nxJavaArrayToCPPObject(documents);
            setdocuments(project_array_obj);
        }
        if(operation != null){
            operation.WrapJObjectToCpp();
            setoperation(operation);
        }
        if(time != null){
            time.WrapJObjectToCpp();
            settime(time);
        }
    }
    
    public void NXPopulateCPPToJObject(boolean doNeedDelete){
        // id and documents are read without a presence check. project, operation and time are read
        // only when their has_ check is true, so an absent one keeps its previous Java value.
        id = getid();
        if(has_project()){
            project = getproject();
            // Passing false means the nested populate never calls delete itself; only this
            // object's doNeedDelete decides.
            project.NXPopulateCPPToJObject(false);
            
        }
        // Converts the native repeated field into a Java DocDetails array.
        documents = getdocuments().nxCPPObjectToJavaArray(false);
        if(has_operation()){
            operation = getoperation();
            operation.NXPopulateCPPToJObject(false);
            
        }
        if(has_time()){
            time = gettime();
            time.NXPopulateCPPToJObject(false);
            
        }
        // Deletion runs only after every read, because the getters still need the handle.
        if(doNeedDelete){
            delete();
        }
        // The instance is now a plain Java value, and any later accessor call passes handle 0 to
        // native code.
        _nxtype = NXType.VALUE;
        cppHandle = 0L;
    }
}
