/*
 * Wraps a native array of Blur_BlurType enum values behind a long handle. Values cross as int
 * ordinals: writes send ordinal() and reads map the returned int through
 * Blur_BlurType.getEnumFromOrdinal. Whole arrays convert in through pushAsValue and out through
 * get. The array constructor fills a temporary native array and hands its handle to the native
 * init.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Blur_BlurType {
    /**
     * Handle passed to every native call. It stays 0 after the NXType constructor until
     * setcppHandle sets it.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    public protobuf_array_Blur_BlurType(NXDatatype ntypeobj) {
        this.cppHandle = ntypeobj.getcppHandle();
    }

    public protobuf_array_Blur_BlurType(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_Blur_BlurType() {
        this.cppHandle = this.init_protobuf_array_Blur_BlurType();
    }

    /**
     * Pushes each value into a temporary native array and passes its handle to the one-argument
     * init. A null input passes 0 instead.
     */
    public protobuf_array_Blur_BlurType(Blur_BlurType[] jobjarray) {
        long tmpcppbase = 0;
        if (jobjarray != null) {
            protobuf_array_Blur_BlurType tmpcppobj = new protobuf_array_Blur_BlurType();
            tmpcppobj.nxJavaArrayToCPPObject(jobjarray);
            tmpcppbase = tmpcppobj.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_Blur_BlurType(tmpcppbase);
    }

    private native long init_protobuf_array_Blur_BlurType();

    private native long init_protobuf_array_Blur_BlurType(long cpparray);

    public int getlength() {
        return this.native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public Blur_BlurType at(int offset) {
        // Native code returns an int ordinal rather than a handle, and getEnumFromOrdinal turns it
        // into the enum constant. For example, 1 maps to the constant whose ordinal is 1.
        int index = this.native_at(this.cppHandle, offset);
        return Blur_BlurType.getEnumFromOrdinal(index);
    }

    private native int native_at(long cpparray, int offset);

    public Blur_BlurType get(int offset) {
        int index = this.native_get(this.cppHandle, offset);
        return Blur_BlurType.getEnumFromOrdinal(index);
    }

    private native int native_get(long cppHandle, int offset);

    /**
     * Byteobj must not be null, because ordinal() on null throws NullPointerException before
     * native code is reached. The value is stored as its ordinal, e.g. 2 for the third constant.
     */
    public void push(int index, Blur_BlurType Byteobj) {
        this.native_push(this.cppHandle, index, Byteobj.ordinal());
    }

    private native void native_push(long cppHandle, int index, int pushobj);

    public void push(Blur_BlurType Byteobj) {
        this.native_push(this.cppHandle, Byteobj.ordinal());
    }

    private native void native_push(long cppHandle, int pushobj);

    /**
     * Sends the ordinal directly. Unlike the object arrays there is no WrapJObjectToCpp step, so
     * this behaves like push on the Java side.
     */
    public void pushAsValue(Blur_BlurType Byteobj) {
        this.native_pushAsValue(this.cppHandle, Byteobj.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int pushobj);

    public void pushAsValue(int index, Blur_BlurType Byteobj) {
        this.native_pushAsValue(this.cppHandle, index, Byteobj.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index, int pushobj);

    /**
     * Searches by ordinal, so any reference to the same constant matches. A null argument throws
     * NullPointerException.
     */
    public int indexOf(Blur_BlurType pushobj) {
        return this.native_indexOf(this.cppHandle, pushobj.ordinal());
    }

    private native int native_indexOf(long cppHandle, int pushobj);

    public void erase(int offset, int count) {
        this.native_erase(this.cppHandle, offset, count);
    }

    private native void native_erase(long cppHandle, int offset, int count);

    public void CopyFrom(protobuf_array_Blur_BlurType Source) {
        long tmpcppsrc = 0;
        if (Source != null) {
            tmpcppsrc = Source.getcppHandle();
        }
        this.native_CopyFrom(this.cppHandle, tmpcppsrc);
    }

    private native void native_CopyFrom(long cppHandle, long to);

    public void clear() {
        this.native_clear(this.cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int index, Blur_BlurType repobj) {
        this.native_replace(this.cppHandle, index, repobj.ordinal());
    }

    private native void native_replace(long cppHandle, int index, int repobj);

    /**
     * Wraps the native_splice handle and converts it with autodelete true, freeing that native
     * array after its ordinals are mapped to constants. A 0 handle gives null.
     */
    public Blur_BlurType[] splice(int offset, int count) {
        long tmp = this.native_splice(this.cppHandle, offset, count);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        protobuf_array_Blur_BlurType myArr = new protobuf_array_Blur_BlurType(tempobj);
        Blur_BlurType[] tmpret = myArr.nxCPPObjectToJavaArray(true);
        return tmpret;
    }

    private native long native_splice(long cppHandle, int offset, int count);

    public void delete() {

        this.native_delete(this.cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Fills by index with get, since enum values need no populating step. With autodelete true,
     * the native array is deleted and cppHandle set to 0. For example, length 2 gives two
     * constants and then handle 0.
     */
    public Blur_BlurType[] nxCPPObjectToJavaArray(boolean autodelete) {
        Blur_BlurType[] jarray = new Blur_BlurType[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            jarray[i] = this.get(i);
        }
        if (autodelete) {
            this.delete();
            this.cppHandle = 0;
        }
        return jarray;

    }

    /**
     * jobjarray and each of its elements must be non-null, since both length and ordinal() are
     * read directly.
     */
    public void nxJavaArrayToCPPObject(Blur_BlurType[] jobjarray) {
        for (int i = 0; i < jobjarray.length;i++) {
            this.pushAsValue(jobjarray[i]);
        }
    }

}
