/*
 * Wraps a native list of StrokeField_StrokeType values behind the long handle in cppHandle, and
 * every public list method passes that handle to a matching private native method. Enum values
 * cross the boundary as ordinals: writes send val.ordinal(), and reads turn the returned int back
 * into an enum with StrokeField_StrokeType.getEnumFromOrdinal. A Java array becomes a native list
 * through pushAsValue calls. A native list becomes a Java array by reading each index with get,
 * with the option of deleting the native list afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StrokeField_StrokeType {
    /**
     * Handle given as the first argument of every native call; nxCPPObjectToJavaArray(true) resets
     * it to 0 after it deletes the native list.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Takes over the handle that dt already holds instead of creating a native list; splice wraps
     * its returned handle this way.
     */
    public protobuf_array_StrokeField_StrokeType(NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
    }

    /**
     * Creates no native list, so cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_StrokeField_StrokeType(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_StrokeField_StrokeType() {
        this.cppHandle = this.init_protobuf_array_StrokeField_StrokeType();
    }

    /**
     * Copies the Java array into a temporary native list and gives that list's handle to the
     * native init overload; a null array passes 0 instead.
     */
    public protobuf_array_StrokeField_StrokeType(StrokeField_StrokeType[] list) {
        long listHnd = 0;
        if(list != null)
        {
            protobuf_array_StrokeField_StrokeType _list = new protobuf_array_StrokeField_StrokeType();
            _list.nxJavaArrayToCPPObject(list);
            listHnd = _list.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_StrokeField_StrokeType(listHnd);
    }

    public long getcppHandle() { return this.cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_StrokeField_StrokeType();
    private native long init_protobuf_array_StrokeField_StrokeType(long list);
    public int getlength() { return this.native_getlength(this.cppHandle); }

    private native int native_getlength(long hnd);
    public StrokeField_StrokeType at(int index) { return StrokeField_StrokeType.getEnumFromOrdinal(this.native_at(this.cppHandle, index)); }

    private native int native_at(long hnd, int index);
    public StrokeField_StrokeType get(int index) { return StrokeField_StrokeType.getEnumFromOrdinal(this.native_get(this.cppHandle, index)); }

    private native int native_get(long hnd, int index);
    /**
     * A null val throws NullPointerException at val.ordinal() before any native call is made, and
     * so does every other method here that takes a value.
     */
    public void push(int index, StrokeField_StrokeType val) { this.native_push(this.cppHandle, index, val.ordinal()); }

    private native void native_push(long hnd, int index, int val);
    public void push(StrokeField_StrokeType val) { this.native_push(this.cppHandle, val.ordinal()); }

    private native void native_push(long hnd, int val);
    public void pushAsValue(StrokeField_StrokeType val) { this.native_pushAsValue(this.cppHandle, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int val);
    public void pushAsValue(int index, StrokeField_StrokeType val) { this.native_pushAsValue(this.cppHandle, index, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int index, int val);
    public int indexOf(StrokeField_StrokeType val) { return this.native_indexOf(this.cppHandle, val.ordinal()); }

    private native int native_indexOf(long hnd, int val);
    public void erase(int index, int length) { this.native_erase(this.cppHandle, index, length); }

    private native void native_erase(long hnd, int index, int length);
    public void CopyFrom(protobuf_array_StrokeField_StrokeType list) {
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
    public void replace(int index, StrokeField_StrokeType val) { this.native_replace(this.cppHandle, index, val.ordinal()); }

    private native void native_replace(long hnd, int index, int val);
    /**
     * A returned handle of 0 gives null. Any other handle is wrapped, read into a Java array and
     * then deleted, so the caller is left with only the Java array.
     */
    public StrokeField_StrokeType[] splice(int index, int count) {
        long retHnd = this.native_splice(this.cppHandle, index, count);
        if(retHnd == 0)
        {
            return null;
        }
        else{
            NXDatatype dt = new NXDatatype(retHnd);
            protobuf_array_StrokeField_StrokeType ret = new protobuf_array_StrokeField_StrokeType(dt);
            StrokeField_StrokeType retArr[] = ret.nxCPPObjectToJavaArray(true);
            return retArr;
        }
    }

    private native long native_splice(long hnd, int index, int count);
    public void delete() { this.native_delete(this.cppHandle); }

    private native void native_delete(long hnd);
    /**
     * Sizes the result from getlength() and fills it index by index with get, so a native list of
     * 3 values gives an array of length 3. If isDelete is true, the native list is deleted and
     * cppHandle is zeroed, so later calls pass 0 and not the freed handle.
     */
    public StrokeField_StrokeType[] nxCPPObjectToJavaArray(boolean isDelete) {
        StrokeField_StrokeType retArr[] = new StrokeField_StrokeType[this.getlength()];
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
     * Appends the elements in array order. A null array throws NullPointerException at
     * list.length.
     */
    public void nxJavaArrayToCPPObject(StrokeField_StrokeType[] list) {
        for(int i = 0; i< list.length; i++)
        {
            this.pushAsValue(list[i]);
        }
    }
}
