/*
 * Wraps a native array of ModifiedFollower_FollowerModificationStatus values behind a long handle,
 * sending each enum across as its ordinal and turning returned ordinals back into constants with
 * getEnumFromOrdinal. Every public operation passes cppHandle to a matching private native method,
 * so a handle must be in place (no-arg or array constructor, NXDatatype constructor, or
 * setcppHandle) before any call. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole
 * arrays in each direction, and splice chains a native splice with the second of these to return a
 * plain Java array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifiedFollower_FollowerModificationStatus {
    /**
     * Handle passed to every native call; 0 until set by a constructor or setcppHandle, and set
     * back to 0 after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype  = NXType.PTR;


    /**
     * Adopts the handle an NXDatatype already holds instead of creating a new native array.
     */
    public protobuf_array_ModifiedFollower_FollowerModificationStatus(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Records only the type tag; no native array is created, so cppHandle stays 0 until
     * setcppHandle is called.
     */
    public protobuf_array_ModifiedFollower_FollowerModificationStatus(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_ModifiedFollower_FollowerModificationStatus() {

        this.cppHandle = init_protobuf_array_ModifiedFollower_FollowerModificationStatus();

    }
    /**
     * Builds the native array in two steps: a temporary wrapper is filled element by element
     * through nxJavaArrayToCPPObject, then its handle is given to the handle-taking init. A null
     * Java array makes that init receive 0.
     */
    public protobuf_array_ModifiedFollower_FollowerModificationStatus(ModifiedFollower_FollowerModificationStatus[] cppObject) {

        long lcppHandle = 0;
        if(cppObject!=null){
            protobuf_array_ModifiedFollower_FollowerModificationStatus obj = new protobuf_array_ModifiedFollower_FollowerModificationStatus();
            obj.nxJavaArrayToCPPObject(cppObject);
            lcppHandle = obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ModifiedFollower_FollowerModificationStatus(lcppHandle);

    }
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ModifiedFollower_FollowerModificationStatus();
    private native long init_protobuf_array_ModifiedFollower_FollowerModificationStatus(long sourceHandle);

    public int length;

    /**
     * Asks the native side on every call rather than caching the count.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int  native_getlength(long cppHandle);
    /**
     * Converts the ordinal returned by native_at back to the enum constant.
     */
    public ModifiedFollower_FollowerModificationStatus at(int index) {
        return ModifiedFollower_FollowerModificationStatus.getEnumFromOrdinal(native_at(cppHandle, index));
    }
    private native int native_at(long cppHandle, int index);
    public ModifiedFollower_FollowerModificationStatus get(int index) {
        return ModifiedFollower_FollowerModificationStatus.getEnumFromOrdinal(native_get(cppHandle, index));
    }
    private native int native_get(long cppHandle, int index);
    /**
     * Sends val.ordinal(), so a null val throws NullPointerException before any native call is
     * made.
     */
    public void push(int index,ModifiedFollower_FollowerModificationStatus val) {
        native_push(cppHandle, index,val.ordinal());
    }
    private native void native_push(long cppHandle, int index,int val);
    public void push(ModifiedFollower_FollowerModificationStatus val) {
        native_push(cppHandle, val.ordinal());
    }
    private native void native_push(long cppHandle, int val);
    public void pushAsValue(ModifiedFollower_FollowerModificationStatus val) {
        native_pushAsValue(cppHandle, val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int val);
    public void pushAsValue(int index,ModifiedFollower_FollowerModificationStatus val) {
        native_pushAsValue(cppHandle, index,val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int index,int val);
    public int indexOf(ModifiedFollower_FollowerModificationStatus val) {
        return native_indexOf(cppHandle, val.ordinal());
    }
    private native int native_indexOf(long cppHandle, int val);
    public void erase(int ppos, int spos) {
        native_erase(cppHandle, ppos, spos);
    }
    private native void native_erase(long cppHandle, int ppos, int spos);
    /**
     * A null source is passed to the native copy as handle 0.
     */
    public void CopyFrom(protobuf_array_ModifiedFollower_FollowerModificationStatus cppobj) {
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

    public void replace(int pos,ModifiedFollower_FollowerModificationStatus val) {
        native_replace(cppHandle, pos,val.ordinal());
    }
    private native void native_replace(long cppHandle, int pos,int val);

    /**
     * The native splice yields a new array handle; 0 becomes null, otherwise the handle is wrapped
     * and converted with release set, so the spliced native array is deleted and only the Java
     * array remains.
     */
    public ModifiedFollower_FollowerModificationStatus[] splice(int ppos, int spos) {
        long lcppHandle = 0;
        lcppHandle = native_splice(cppHandle, ppos, spos);
        if(lcppHandle == 0) return null;
        NXDatatype cppObj = new NXDatatype(lcppHandle);

        protobuf_array_ModifiedFollower_FollowerModificationStatus objprotobuf_array_ModifiedFollower_FollowerModificationStatus = new protobuf_array_ModifiedFollower_FollowerModificationStatus(cppObj);
        return objprotobuf_array_ModifiedFollower_FollowerModificationStatus.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int ppos, int spos);
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Sizes the result from getlength and fills each slot with get, re-querying getlength on every
     * loop test. Example: three stored ordinals give a three-element enum array; with release true
     * the native array is then deleted and the handle zeroed, so this wrapper needs a new handle
     * before further use.
     */
    public ModifiedFollower_FollowerModificationStatus[] nxCPPObjectToJavaArray(boolean release) {
        ModifiedFollower_FollowerModificationStatus [] obj = new ModifiedFollower_FollowerModificationStatus[getlength()];
        for(int i=0;i<getlength();i++) {
            obj[i]= get(i);
        }
        if(release) {
            this.delete();
            this.cppHandle = 0;
        }
        return obj;

    }
    /**
     * Appends in order with pushAsValue, after any elements already present; a null jobj throws
     * from jobj.length and a null element throws from ordinal().
     */
    public void nxJavaArrayToCPPObject(ModifiedFollower_FollowerModificationStatus[] jobj) {
        for (int i = 0; i < jobj.length; i++) {
            pushAsValue(jobj[i]);
        }
    }
}
