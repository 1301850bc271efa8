/*
 * Wraps a native array of ModifiedFollower_ModificationDetails_TextModficationDetails objects
 * behind a long handle, forwarding every operation to a private native method with cppHandle as
 * its first argument. Elements cross as handles: push, replace and indexOf send the handle as is,
 * while pushAsValue calls WrapJObjectToCpp first and getAsValue calls NXPopulateCPPToJObject(true)
 * on the wrapper it creates. Null elements go out as 0 and a 0 coming back becomes null. The
 * Java-array constructor builds through a temporary wrapper that it deletes afterwards, and
 * nxCPPObjectToJavaArray can delete this wrapper's own native array once it has been read.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails {
    /**
     * Native array handle; 0 before initialisation and after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype  = NXType.PTR;


    /**
     * Uses the handle carried by an NXDatatype as this wrapper's array.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Stores the type tag only; cppHandle is left at 0 until setcppHandle is called.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails() {

        this.cppHandle = init_protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails();

    }
    /**
     * A temporary wrapper is filled through nxJavaArrayToCPPObject and its handle is given to the
     * handle-taking init; only after that call is the temporary deleted and its handle set to 0.
     * Example: with two elements the temporary gets two pushAsValue calls, init receives its
     * handle, then delete runs. A null Java array sends 0 to init and skips the cleanup.
     */
    public protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(ModifiedFollower_ModificationDetails_TextModficationDetails[] cppObject) {

        long lcppHandle = 0;
        protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails obj = null;
        if(cppObject!=null){
            obj = new protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails();
            obj.nxJavaArrayToCPPObject(cppObject);
            lcppHandle = obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(lcppHandle);
        // The delete must come after init has received the handle, since init is given the
        // temporary's handle; zeroing it afterwards keeps the temporary from passing the deleted
        // handle to any later call.
        if(obj!=null){
            obj.delete();
            obj.setcppHandle(0);
        }

    }
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails();
    private native long init_protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(long sourceHandle);

    public int length;

    /**
     * Reads the count from the native side on every call.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int  native_getlength(long cppHandle);
    /**
     * Wraps the handle from native_at in a new element object without populating it; 0 from the
     * native side returns null.
     */
    public ModifiedFollower_ModificationDetails_TextModficationDetails at(int index) {
        ModifiedFollower_ModificationDetails_TextModficationDetails obj = null;
        long org_cpp_handle = native_at(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);

        obj = new ModifiedFollower_ModificationDetails_TextModficationDetails(cppObj);
        return obj;
    }
    private native long native_at(long cppHandle, int index);
    /**
     * Same as at, using native_get.
     */
    public ModifiedFollower_ModificationDetails_TextModficationDetails get(int index) {
        ModifiedFollower_ModificationDetails_TextModficationDetails obj = null;
        long org_cpp_handle = native_get(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new ModifiedFollower_ModificationDetails_TextModficationDetails(cppObj);
        return obj;
    }
    private native long native_get(long cppHandle, int index);
    /**
     * Wraps the returned handle and then calls NXPopulateCPPToJObject(true) on the new object; a 0
     * handle returns null before that.
     */
    public ModifiedFollower_ModificationDetails_TextModficationDetails getAsValue(int index) {
        ModifiedFollower_ModificationDetails_TextModficationDetails obj = null;
        long org_cpp_handle = native_getAsValue(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new ModifiedFollower_ModificationDetails_TextModficationDetails(cppObj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native long native_getAsValue(long cppHandle, int index);
    /**
     * Sends the element's handle unchanged, with no WrapJObjectToCpp step; null becomes 0.
     */
    public void push(int index,ModifiedFollower_ModificationDetails_TextModficationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, index,lcppHandle);
    }
    private native void native_push(long cppHandle, int index,long lcppHandle);
    /**
     * Appending form of push; same handle rule, null sent as 0.
     */
    public void push(ModifiedFollower_ModificationDetails_TextModficationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, lcppHandle);
    }
    private native void native_push(long cppHandle, long lcppHandle);
    /**
     * Calls WrapJObjectToCpp before reading the handle, so the handle sent reflects that call;
     * null skips both and sends 0.
     */
    public void pushAsValue(ModifiedFollower_ModificationDetails_TextModficationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, long lcppHandle);
    /**
     * Positional form of pushAsValue with the same wrap-then-read order.
     */
    public void pushAsValue(int index,ModifiedFollower_ModificationDetails_TextModficationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, int index,long lcppHandle);
    /**
     * Matches by handle; a null val searches for 0.
     */
    public int indexOf(ModifiedFollower_ModificationDetails_TextModficationDetails val) {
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
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails cppobj) {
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
     * Replaces by handle without WrapJObjectToCpp; null becomes 0.
     */
    public void replace(int pos,ModifiedFollower_ModificationDetails_TextModficationDetails val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_replace(cppHandle, pos,lcppHandle);
    }
    private native void native_replace(long cppHandle, int pos,long lcppHandle);

    /**
     * A 0 result from the native splice gives null; otherwise the spliced array is copied out with
     * release set and then deleted.
     */
    public ModifiedFollower_ModificationDetails_TextModficationDetails[] splice(int ppos, int spos) {
        long lcppHandle = 0;
        lcppHandle = native_splice(cppHandle, ppos, spos);
        if(lcppHandle == 0) return null;
        NXDatatype cppObj = new NXDatatype(lcppHandle);

        protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails objprotobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails = new protobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails(cppObj);
        return objprotobuf_array_ModifiedFollower_ModificationDetails_TextModficationDetails.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int ppos, int spos);
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Fills each slot with getAsValue so elements come back populated, re-querying getlength on
     * every loop test; with release true the native array is deleted and the handle zeroed, so the
     * wrapper needs a new handle before reuse.
     */
    public ModifiedFollower_ModificationDetails_TextModficationDetails[] nxCPPObjectToJavaArray(boolean release) {
        ModifiedFollower_ModificationDetails_TextModficationDetails [] obj = new ModifiedFollower_ModificationDetails_TextModficationDetails[getlength()];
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
     * Appends each element in order via pushAsValue; a null jobj throws from jobj.length.
     */
    public void nxJavaArrayToCPPObject(ModifiedFollower_ModificationDetails_TextModficationDetails[] jobj) {
        for (int i = 0; i < jobj.length; i++) {
            pushAsValue(jobj[i]);

        }

    }
}
