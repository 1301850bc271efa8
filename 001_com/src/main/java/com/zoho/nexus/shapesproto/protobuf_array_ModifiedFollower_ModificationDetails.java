/*
 * Wraps a native array of ModifiedFollower_ModificationDetails objects behind a long handle,
 * moving elements across as handles. push, replace and indexOf send an element's handle exactly as
 * it stands. pushAsValue first calls WrapJObjectToCpp on the element, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it builds, so the value-style calls run those extra
 * steps on each element. A null element is sent as handle 0, and a 0 handle coming back becomes
 * null. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray both use the value-style calls, and
 * splice returns its result through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifiedFollower_ModificationDetails {
    /**
     * Handle passed to every native call; 0 until a constructor or setcppHandle sets it, and reset
     * to 0 after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype  = NXType.PTR;


    /**
     * Takes over the handle held by an NXDatatype; no new native array is created.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Sets only the type tag, so cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_ModifiedFollower_ModificationDetails() {

        this.cppHandle = init_protobuf_array_ModifiedFollower_ModificationDetails();

    }
    /**
     * Fills a temporary wrapper from the Java array through nxJavaArrayToCPPObject, then gives
     * that wrapper's handle to the handle-taking init; a null array sends 0 instead.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails(ModifiedFollower_ModificationDetails[] cppObject) {

        long lcppHandle = 0;
        if(cppObject!=null){
            protobuf_array_ModifiedFollower_ModificationDetails obj = new protobuf_array_ModifiedFollower_ModificationDetails();
            obj.nxJavaArrayToCPPObject(cppObject);
            lcppHandle = obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ModifiedFollower_ModificationDetails(lcppHandle);

    }
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ModifiedFollower_ModificationDetails();
    private native long init_protobuf_array_ModifiedFollower_ModificationDetails(long sourceHandle);

    public int length;

    /**
     * Queries the native side each time it is called.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int  native_getlength(long cppHandle);
    /**
     * Wraps the handle from native_at in a new element object through NXDatatype without
     * populating its Java fields; 0 from the native side gives null.
     */
    public ModifiedFollower_ModificationDetails at(int index) {
        ModifiedFollower_ModificationDetails obj = null;
        long org_cpp_handle = native_at(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);

        obj = new ModifiedFollower_ModificationDetails(cppObj);
        return obj;
    }
    private native long native_at(long cppHandle, int index);
    /**
     * Same wrapping as at, but through native_get.
     */
    public ModifiedFollower_ModificationDetails get(int index) {
        ModifiedFollower_ModificationDetails obj = null;
        long org_cpp_handle = native_get(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new ModifiedFollower_ModificationDetails(cppObj);
        return obj;
    }
    private native long native_get(long cppHandle, int index);
    /**
     * Wraps the returned handle like get, then calls NXPopulateCPPToJObject(true) on the new
     * object before returning it; a 0 handle returns null before that call.
     */
    public ModifiedFollower_ModificationDetails getAsValue(int index) {
        ModifiedFollower_ModificationDetails obj = null;
        long org_cpp_handle = native_getAsValue(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new ModifiedFollower_ModificationDetails(cppObj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native long native_getAsValue(long cppHandle, int index);
    /**
     * Sends the element's current handle without calling WrapJObjectToCpp; null is sent as 0.
     */
    public void push(int index,ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, index,lcppHandle);
    }
    private native void native_push(long cppHandle, int index,long lcppHandle);
    public void push(ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, lcppHandle);
    }
    private native void native_push(long cppHandle, long lcppHandle);
    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one present after
     * that call; a null val skips both steps and sends 0.
     */
    public void pushAsValue(ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, long lcppHandle);
    public void pushAsValue(int index,ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, int index,long lcppHandle);
    /**
     * Searches by handle, so a null val searches for 0.
     */
    public int indexOf(ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        return native_indexOf(cppHandle, lcppHandle);
    }
    private native int native_indexOf(long cppHandle, long lcppHandle);
    public void erase(int ppos, int spos) {
        native_erase(cppHandle, ppos, spos);
    }
    private native void native_erase(long cppHandle, int ppos, int spos);
    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_ModifiedFollower_ModificationDetails cppobj) {
        long lcppHandle = 0;
        if(cppobj!=null){
            lcppHandle = cppobj.getcppHandle();
        }
        native_CopyFrom(cppHandle, lcppHandle);
    }
    private native void native_CopyFrom(long cppHandle, long lcppHandle);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    /**
     * Like push, sends the handle as it stands; null becomes 0.
     */
    public void replace(int pos,ModifiedFollower_ModificationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_replace(cppHandle, pos,lcppHandle);
    }
    private native void native_replace(long cppHandle, int pos,long lcppHandle);

    /**
     * A 0 handle from the native splice yields null; otherwise the spliced array is converted with
     * release set, which deletes it after copying out.
     */
    public ModifiedFollower_ModificationDetails[] splice(int ppos, int spos) {
        long lcppHandle = 0;
        lcppHandle = native_splice(cppHandle, ppos, spos);
        if(lcppHandle == 0) return null;
        NXDatatype cppObj = new NXDatatype(lcppHandle);

        protobuf_array_ModifiedFollower_ModificationDetails objprotobuf_array_ModifiedFollower_ModificationDetails = new protobuf_array_ModifiedFollower_ModificationDetails(cppObj);
        return objprotobuf_array_ModifiedFollower_ModificationDetails.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int ppos, int spos);
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Reads each slot with getAsValue, so every returned element has been populated; getlength is
     * re-queried on each loop test. Example: two stored elements give a two-element Java array,
     * and with release true the native array is deleted and the handle zeroed afterwards.
     */
    public ModifiedFollower_ModificationDetails[] nxCPPObjectToJavaArray(boolean release) {
        ModifiedFollower_ModificationDetails [] obj = new ModifiedFollower_ModificationDetails[getlength()];
        for(int i=0;i<getlength();i++) {
            obj[i]= getAsValue(i);
        }
        if(release) {
            this.delete();
            this.cppHandle = 0;
        }
        return obj;

    }
    /**
     * Appends elements in order with pushAsValue; a null jobj throws from jobj.length, while null
     * elements are sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(ModifiedFollower_ModificationDetails[] jobj) {
        for (int i = 0; i < jobj.length; i++) {
            pushAsValue(jobj[i]);

        }

    }
}
