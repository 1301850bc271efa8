/*
 * Wraps a native object of twenty members (string ids, two flags, an int index, two enum values,
 * nested objects and two string lists) reached through cppHandle. Each member has a getter and a
 * setter that go straight to native code. The public fields of the same names are a detached copy.
 * WrapJObjectToCpp pushes the fields into a new native object, and NXPopulateCPPToJObject pulls
 * every member back into the fields and clears the handle. A caller therefore edits fields between
 * these two calls instead of mixing field access with the accessors.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.ShapeDetails;
import com.zoho.nexus.shapespainter.StringArray;
import com.zoho.nexus.shapesproto.DocumentStyle;
import com.zoho.nexus.shapesproto.Offset;
import com.zoho.nexus.shapesproto.ShapeObject;
import com.zoho.nexus.shapesproto.TextBody;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeData {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts an existing native handle, such as one returned by a container's native_get. _nxtype
     * keeps its PTR default.
     */
    public ShapeData(NXDatatype obj){
         cppHandle = obj.getcppHandle();
    }
    /**
     * cppHandle stays 0, so this object is usable only through its public fields until
     * WrapJObjectToCpp runs.
     */
    public ShapeData(NXType nxType){
        _nxtype = nxType;
    }
    /**
     * Creates the native object at once. The public fields keep Java defaults and are not sent
     * across.
     */
    public ShapeData(){
        cppHandle = init_ShapeData();

    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    /**
     * These fields mirror the native members one to one and are filled only by
     * NXPopulateCPPToJObject. Assigning them has no native effect until WrapJObjectToCpp.
     */
    public com.zoho.nexus.appnucleus.Action action;
    public com.zoho.nexus.shapesproto.ShapeObject props;
    public com.zoho.nexus.shapesproto.TextBody textBody;
    public String id;
    public String textBodyId;
    public String groupShapeId;
    public String followerOverridesId;
    public boolean changeInLeader;
    public boolean changeInOverrides;
    public com.zoho.nexus.shapesproto.Offset crop;
    public String[] removedData;
    public com.zoho.nexus.appnucleus.ModificationType type;
    public com.zoho.nexus.shapespainter.ShapeDetails cloneShape;
    public int index;
    public String frameId;
    public String parentId;
    public String[] parentIds;
    public String leaderId;
    public com.zoho.nexus.shapesproto.DocumentStyle newDocumentStyle;
    public com.zoho.nexus.shapesproto.ShapeObject newLocalLeader;
    private native long init_ShapeData();
    /**
     * The native int is mapped through Action.getEnumFromOrdinal, and setaction sends ordinal()
     * back. The Java constant order must therefore match the native numbering.
     */
    public Action getaction() {
        return Action.getEnumFromOrdinal(native_getaction(cppHandle));
    }

    private native int native_getaction(long ptr);

    /**
     * A 0 handle gives null. Otherwise a new ShapeObject adopts the handle and is populated with
     * true, giving a field-based copy. gettextBody, getcrop, getcloneShape, getnewDocumentStyle
     * and getnewLocalLeader follow the same path.
     */
    public ShapeObject getprops() {
        long nativeObject = native_getprops(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        ShapeObject obj = new ShapeObject(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getprops(long ptr);

    public TextBody gettextBody() {
        long nativeObject = native_gettextBody(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        TextBody obj = new TextBody(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_gettextBody(long ptr);

    /**
     * Strings, booleans and the index are returned directly, with no conversion or null handling
     * on the Java side.
     */
    public String getid() {
        return native_getid(cppHandle);
    }

    private native String native_getid(long ptr);

    public String gettextBodyId() {
        return native_gettextBodyId(cppHandle);
    }

    private native String native_gettextBodyId(long ptr);

    public String getgroupShapeId() {
        return native_getgroupShapeId(cppHandle);
    }

    private native String native_getgroupShapeId(long ptr);

    public String getfollowerOverridesId() {
        return native_getfollowerOverridesId(cppHandle);
    }

    private native String native_getfollowerOverridesId(long ptr);

    public boolean getchangeInLeader() {
        return native_getchangeInLeader(cppHandle);
    }

    private native boolean native_getchangeInLeader(long ptr);

    public boolean getchangeInOverrides() {
        return native_getchangeInOverrides(cppHandle);
    }

    private native boolean native_getchangeInOverrides(long ptr);

    public Offset getcrop() {
        long nativeObject = native_getcrop(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        Offset obj = new Offset(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getcrop(long ptr);

    /**
     * A 0 handle gives null rather than an array. Otherwise a StringArray adopts the handle and
     * converts with deletePointer true. getparentIds works the same way.
     */
    public String[] getremovedData() {
        long nativeObject = native_getremovedData(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        StringArray array = new StringArray(temp);
        return array.nxCPPObjectToJavaArray(true);
    }

    private native long native_getremovedData(long ptr);

    /**
     * Same ordinal mapping as getaction, applied to ModificationType.
     */
    public ModificationType gettype() {
        return ModificationType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long ptr);

    public ShapeDetails getcloneShape() {
        long nativeObject = native_getcloneShape(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        ShapeDetails obj = new ShapeDetails(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getcloneShape(long ptr);

    public int getindex() {
        return native_getindex(cppHandle);
    }

    private native int native_getindex(long ptr);

    public String getframeId() {
        return native_getframeId(cppHandle);
    }

    private native String native_getframeId(long ptr);

    public String getparentId() {
        return native_getparentId(cppHandle);
    }

    private native String native_getparentId(long ptr);

    public String[] getparentIds() {
        long nativeObject = native_getparentIds(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        StringArray array = new StringArray(temp);
        return array.nxCPPObjectToJavaArray(true);
    }

    private native long native_getparentIds(long ptr);

    public String getleaderId() {
        return native_getleaderId(cppHandle);
    }

    private native String native_getleaderId(long ptr);

    public DocumentStyle getnewDocumentStyle() {
        long nativeObject = native_getnewDocumentStyle(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        DocumentStyle obj = new DocumentStyle(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getnewDocumentStyle(long ptr);

    public ShapeObject getnewLocalLeader() {
        long nativeObject = native_getnewLocalLeader(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        ShapeObject obj = new ShapeObject(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getnewLocalLeader(long ptr);


    /**
     * val must be non-null because ordinal() is called on it, which is why WrapJObjectToCpp skips
     * this call for a null field.
     */
    public void setaction(Action val) {
        native_setaction(cppHandle,val.ordinal());
    }

    private native void native_setaction(long ptr, int val);


    /**
     * Null is sent as handle 0. Otherwise val.WrapJObjectToCpp() runs before its handle is read.
     * settextBody, setcrop, setcloneShape, setnewDocumentStyle and setnewLocalLeader use the same
     * pattern.
     */
    public void setprops(ShapeObject val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setprops(cppHandle,nativeObject);
    }

    private native void native_setprops(long ptr, long val);


    public void settextBody(TextBody val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_settextBody(cppHandle,nativeObject);
    }

    private native void native_settextBody(long ptr, long val);


    /**
     * String setters pass the value through unchanged, null included. WrapJObjectToCpp only avoids
     * sending null fields.
     */
    public void setid(String val) {
        native_setid(cppHandle,val);
    }

    private native void native_setid(long ptr, String val);


    public void settextBodyId(String val) {
        native_settextBodyId(cppHandle,val);
    }

    private native void native_settextBodyId(long ptr, String val);


    public void setgroupShapeId(String val) {
        native_setgroupShapeId(cppHandle,val);
    }

    private native void native_setgroupShapeId(long ptr, String val);


    public void setfollowerOverridesId(String val) {
        native_setfollowerOverridesId(cppHandle,val);
    }

    private native void native_setfollowerOverridesId(long ptr, String val);


    public void setchangeInLeader(boolean val) {
        native_setchangeInLeader(cppHandle,val);
    }

    private native void native_setchangeInLeader(long ptr, boolean val);


    public void setchangeInOverrides(boolean val) {
        native_setchangeInOverrides(cppHandle,val);
    }

    private native void native_setchangeInOverrides(long ptr, boolean val);


    public void setcrop(Offset val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setcrop(cppHandle,nativeObject);
    }

    private native void native_setcrop(long ptr, long val);


    /**
     * Every call creates and fills a new StringArray and passes on only its handle. Null becomes
     * handle 0. setparentIds works the same way.
     */
    public void setremovedData(String[] val) {
        long nativeObject = 0;
        if (val != null){
            StringArray array = new StringArray();
            array.nxJavaArrayToCPPObject(val);
            nativeObject = array.getcppHandle();
        }
        native_setremovedData(cppHandle,nativeObject);
    }

    private native void native_setremovedData(long ptr, long val);


    /**
     * Like setaction, this needs a non-null val and sends its ordinal.
     */
    public void settype(ModificationType val) {
        native_settype(cppHandle,val.ordinal());
    }

    private native void native_settype(long ptr, int val);


    public void setcloneShape(ShapeDetails val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setcloneShape(cppHandle,nativeObject);
    }

    private native void native_setcloneShape(long ptr, long val);


    /**
     * There is no range check here, so any int, negatives included, reaches native code.
     */
    public void setindex(int val) {
        native_setindex(cppHandle,val);
    }

    private native void native_setindex(long ptr, int val);


    public void setframeId(String val) {
        native_setframeId(cppHandle,val);
    }

    private native void native_setframeId(long ptr, String val);


    public void setparentId(String val) {
        native_setparentId(cppHandle,val);
    }

    private native void native_setparentId(long ptr, String val);


    public void setparentIds(String[] val) {
        long nativeObject = 0;
        if (val != null){
            StringArray array = new StringArray();
            array.nxJavaArrayToCPPObject(val);
            nativeObject = array.getcppHandle();
        }
        native_setparentIds(cppHandle,nativeObject);
    }

    private native void native_setparentIds(long ptr, long val);


    public void setleaderId(String val) {
        native_setleaderId(cppHandle,val);
    }

    private native void native_setleaderId(long ptr, String val);


    public void setnewDocumentStyle(DocumentStyle val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setnewDocumentStyle(cppHandle,nativeObject);
    }

    private native void native_setnewDocumentStyle(long ptr, long val);


    public void setnewLocalLeader(ShapeObject val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setnewLocalLeader(cppHandle,nativeObject);
    }

    private native void native_setnewLocalLeader(long ptr, long val);

    /**
     * The handle is passed to native code without being zeroed. cppHandle keeps the old value
     * unless the caller clears it, as NXPopulateCPPToJObject does.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    /**
     * Always starts a new native object from init_ShapeData, overwrites cppHandle and then copies
     * fields in. Null reference fields are skipped, so those members keep what init_ShapeData set.
     * For example, with only id "s1" and index 3 assigned, the new object gets id "s1", index 3
     * and both flags false, and no other setter runs.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_ShapeData();
        if(action != null){
            setaction(action);
        }
        if(props != null){
            setprops(props);
        }
        if(textBody != null){
            settextBody(textBody);
        }
        if(id != null){
            setid(id);
        }
        if(textBodyId != null){
            settextBodyId(textBodyId);
        }
        if(groupShapeId != null){
            setgroupShapeId(groupShapeId);
        }
        if(followerOverridesId != null){
            setfollowerOverridesId(followerOverridesId);
        }
        // The two flags have no null state, so false is written even when they were never
        // assigned.
        setchangeInLeader(changeInLeader);
        setchangeInOverrides(changeInOverrides);
        if(crop != null){
            setcrop(crop);
        }
        if(removedData != null){
            setremovedData(removedData);
        }
        if(type != null){
            settype(type);
        }
        if(cloneShape != null){
            setcloneShape(cloneShape);
        }
        // index defaults to 0 in Java and is always sent, so an unset index writes 0.
        setindex(index);
        if(frameId != null){
            setframeId(frameId);
        }
        if(parentId != null){
            setparentId(parentId);
        }
        if(parentIds != null){
            setparentIds(parentIds);
        }
        if(leaderId != null){
            setleaderId(leaderId);
        }
        if(newDocumentStyle != null){
            setnewDocumentStyle(newDocumentStyle);
        }
        if(newLocalLeader != null){
            setnewLocalLeader(newLocalLeader);
        }
    }

    /**
     * Reads every member through its getter while cppHandle is still valid, then optionally
     * deletes the native object. Each nested getter builds its own new Java object, so afterwards
     * the fields hold values independent of this handle.
     */
    public void NXPopulateCPPToJObject(boolean deletePointer) {
        action  = getaction();
        props  = getprops();
        textBody  = gettextBody();
        id  = getid();
        textBodyId  = gettextBodyId();
        groupShapeId  = getgroupShapeId();
        followerOverridesId  = getfollowerOverridesId();
        changeInLeader  = getchangeInLeader();
        changeInOverrides  = getchangeInOverrides();
        crop  = getcrop();
        removedData  = getremovedData();
        type  = gettype();
        cloneShape  = getcloneShape();
        index  = getindex();
        frameId  = getframeId();
        parentId  = getparentId();
        parentIds  = getparentIds();
        leaderId  = getleaderId();
        newDocumentStyle  = getnewDocumentStyle();
        newLocalLeader  = getnewLocalLeader();

        // With deletePointer false, the native object is left in place and this wrapper simply
        // stops referring to it.
        if(deletePointer)
            delete();
        // From here on the wrapper holds values only, and any getter or setter would pass handle 0
        // to native code.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
