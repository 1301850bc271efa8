/*
 * Holds a native list of StyleSheetType enum values by a long handle, and forwards each list
 * operation with that handle to a private native method. Values go to the native side as ordinals
 * and come back through StyleSheetType.getEnumFromOrdinal. The array constructor and
 * nxJavaArrayToCPPObject fill a native list from Java. nxCPPObjectToJavaArray and splice copy a
 * native list back into a StyleSheetType array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleSheetType {
    /**
     * Handle passed to every native method; nxCPPObjectToJavaArray(true) sets it to 0 once the
     * native list is deleted.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Uses the handle already stored in dt, so no new native list is created here.
     */
    public protobuf_array_StyleSheetType(NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0; a handle must be supplied through setcppHandle before the list
     * methods are useful.
     */
    public protobuf_array_StyleSheetType(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_StyleSheetType() {
        this.cppHandle = this.init_protobuf_array_StyleSheetType();
    }

    /**
     * Builds a temporary native list from the array and passes its handle to the native init
     * overload; for a null array the overload receives 0.
     */
    public protobuf_array_StyleSheetType(StyleSheetType[] list) {
        long listHnd = 0;
        if(list != null)
        {
            protobuf_array_StyleSheetType _list = new protobuf_array_StyleSheetType();
            _list.nxJavaArrayToCPPObject(list);
            listHnd = _list.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_StyleSheetType(listHnd);
    }

    public long getcppHandle() { return this.cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_StyleSheetType();
    private native long init_protobuf_array_StyleSheetType(long list);
    public int getlength() { return this.native_getlength(this.cppHandle); }

    private native int native_getlength(long hnd);
    public StyleSheetType at(int index) { return StyleSheetType.getEnumFromOrdinal(this.native_at(this.cppHandle, index)); }

    private native int native_at(long hnd, int index);
    public StyleSheetType get(int index) { return StyleSheetType.getEnumFromOrdinal(this.native_get(this.cppHandle, index)); }

    private native int native_get(long hnd, int index);
    /**
     * val.ordinal() throws NullPointerException for a null val before the native call; the same
     * applies to the other value-taking methods.
     */
    public void push(int index, StyleSheetType val) { this.native_push(this.cppHandle, index, val.ordinal()); }

    private native void native_push(long hnd, int index, int val);
    public void push(StyleSheetType val) { this.native_push(this.cppHandle, val.ordinal()); }

    private native void native_push(long hnd, int val);
    public void pushAsValue(StyleSheetType val) { this.native_pushAsValue(this.cppHandle, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int val);
    public void pushAsValue(int index, StyleSheetType val) { this.native_pushAsValue(this.cppHandle, index, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int index, int val);
    public int indexOf(StyleSheetType val) { return this.native_indexOf(this.cppHandle, val.ordinal()); }

    private native int native_indexOf(long hnd, int val);
    public void erase(int index, int length) { this.native_erase(this.cppHandle, index, length); }

    private native void native_erase(long hnd, int index, int length);
    public void CopyFrom(protobuf_array_StyleSheetType list) {
        long listHnd = 0;
        if(list != null)
        {
            listHnd = list.getcppHandle();
        }

        this.native_CopyFrom(this.cppHandle, listHnd);
    }

    private native void native_CopyFrom(long hnd, long list);
    public void clear() { this.native_clear(this.cppHandle); }

    private native void native_clear(long hnd);
    public void replace(int index, StyleSheetType val) { this.native_replace(this.cppHandle, index, val.ordinal()); }

    private native void native_replace(long hnd, int index, int val);
    /**
     * Returns null when the native call gives back handle 0. Otherwise the handle is wrapped,
     * converted with deletion, and only the Java array is returned.
     */
    public StyleSheetType[] splice(int index, int count) {
        long retHnd = this.native_splice(this.cppHandle, index, count);
        if(retHnd == 0)
        {
            return null;
        }
        else{
            NXDatatype dt = new NXDatatype(retHnd);
            protobuf_array_StyleSheetType ret = new protobuf_array_StyleSheetType(dt);
            StyleSheetType retArr[] = ret.nxCPPObjectToJavaArray(true);
            return retArr;
        }
    }

    private native long native_splice(long hnd, int index, int count);
    public void delete() { this.native_delete(this.cppHandle); }

    private native void native_delete(long hnd);
    /**
     * getlength() sizes the array and bounds the loop, and each slot is filled with get. An empty
     * native list gives a zero-length array. With isDelete set, the handle is freed and zeroed
     * afterwards.
     */
    public StyleSheetType[] nxCPPObjectToJavaArray(boolean isDelete) {
        StyleSheetType retArr[] = new StyleSheetType[this.getlength()];
        for(int i = 0; i< this.getlength(); i++)
        {
            retArr[i] = this.get(i);
        }

        if(isDelete == true)
        {
            this.delete();
            this.cppHandle = 0;
        }
        return retArr;
    }

    /**
     * Pushes each element with pushAsValue in array order; a null array throws
     * NullPointerException at list.length.
     */
    public void nxJavaArrayToCPPObject(StyleSheetType[] list) {
        for(int i = 0; i< list.length; i++)
        {
            this.pushAsValue(list[i]);
        }
    }
}
