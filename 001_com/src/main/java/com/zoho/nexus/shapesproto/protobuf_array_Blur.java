/*
 * Wraps a native array of Blur elements behind a long handle and forwards each operation to a
 * native method of the same shape. A null element is sent as handle 0, and a 0 handle coming back
 * is returned as null. Java arrays are converted in and out through pushAsValue and getAsValue
 * loops. The array-taking constructor builds a temporary native array, lets the native init read
 * it, and then deletes it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Blur {
    /**
     * Handle every native call receives. It stays 0 after the NXType constructor until
     * setcppHandle supplies one.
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

    /**
     * Reuses the handle of an existing NXDatatype instead of allocating, which is how splice wraps
     * its result.
     */
    public protobuf_array_Blur(NXDatatype ntypeobj) {
        this.cppHandle = ntypeobj.getcppHandle();
    }

    public protobuf_array_Blur(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_Blur() {
        this.cppHandle = this.init_protobuf_array_Blur();
    }

    /**
     * Builds a temporary native array through pushAsValue and passes its handle to the
     * one-argument init. Only after that is the temporary deleted and its handle zeroed, because
     * init must still see a live handle. A null input passes 0 and leaves nothing to delete.
     */
    public protobuf_array_Blur(Blur[] jobjarray) {
        long tmpcppbase = 0;
        protobuf_array_Blur tmpcppobj = null;
        if (jobjarray != null) {
            tmpcppobj = new protobuf_array_Blur();
            tmpcppobj.nxJavaArrayToCPPObject(jobjarray);
            tmpcppbase = tmpcppobj.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_Blur(tmpcppbase);
        if (tmpcppobj != null) {
            tmpcppobj.delete();
            tmpcppobj.setcppHandle(0);
        }
    }

    private native long init_protobuf_array_Blur();

    private native long init_protobuf_array_Blur(long cpparray);

    public int getlength() {
        return this.native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns a bare wrapper over the element handle, or null when native code returns 0.
     */
    public Blur at(int offset) {
        long tmp = this.native_at(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur ret = new Blur(tempobj);
        return ret;
    }

    private native long native_at(long cpparray, int offset);

    public Blur get(int offset) {
        long tmp = this.native_get(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur ret = new Blur(tempobj);
        return ret;
    }

    private native long native_get(long cppHandle, int offset);

    /**
     * Same lookup as get, followed by NXPopulateCPPToJObject(true) on the wrapper before it is
     * returned.
     */
    public Blur getAsValue(int offset) {
        long tmp = this.native_getAsValue(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur ret = new Blur(tempobj);
        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long cpparrayHandle, int offset);

    public void push(int index, Blur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, index, tmp);
    }

    private native void native_push(long cppHandle, int index, long pushobj);

    /**
     * Passes the element's existing handle without the WrapJObjectToCpp call that pushAsValue
     * makes first.
     */
    public void push(Blur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, tmp);
    }

    private native void native_push(long cppHandle, long pushobj);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the pushed value is the handle after
     * that call. A null element is sent as 0 without wrapping.
     */
    public void pushAsValue(Blur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, tmp);
    }

    private native void native_pushAsValue(long cppHandle, long pushobj);

    public void pushAsValue(int index, Blur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, index, tmp);
    }

    private native void native_pushAsValue(long cppHandle, int index, long pushobj);

    /**
     * Compares native handles, so the argument needs a handle the array stores, such as one from
     * at or get.
     */
    public int indexOf(Blur pushobj) {
        long tmp = 0;
        if (pushobj != null) {
            tmp = pushobj.getcppHandle();
        }
        return this.native_indexOf(this.cppHandle, tmp);
    }

    private native int native_indexOf(long cppHandle, long pushobj);

    public void erase(int offset, int count) {
        this.native_erase(this.cppHandle, offset, count);
    }

    private native void native_erase(long cppHandle, int offset, int count);

    public void CopyFrom(protobuf_array_Blur Source) {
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

    public void replace(int index, Blur repobj) {
        long tmp = 0;
        if (repobj != null) {
            tmp = repobj.getcppHandle();
        }
        this.native_replace(this.cppHandle, index, tmp);
    }

    private native void native_replace(long cppHandle, int index, long repobj);

    /**
     * Wraps the native_splice result and converts it with autodelete true, which frees that array
     * after copying. A 0 result is returned as null rather than as an empty array.
     */
    public Blur[] splice(int offset, int count) {
        long tmp = this.native_splice(this.cppHandle, offset, count);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        protobuf_array_Blur myArr = new protobuf_array_Blur(tempobj);
        Blur[] tmpret = myArr.nxCPPObjectToJavaArray(true);
        return tmpret;

    }

    private native long native_splice(long cppHandle, int offset, int count);

    public void delete() {

        this.native_delete(this.cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates the Java array from the first getlength result and fills each slot with
     * getAsValue. With autodelete true, delete runs and cppHandle is set to 0. For example, length
     * 2 gives two populated Blur objects and then handle 0.
     */
    public Blur[] nxCPPObjectToJavaArray(boolean autodelete) {
        Blur[] jarray = new Blur[this.getlength()];
        for (int i = 0; i < this.getlength(); i++) {
            jarray[i] = this.getAsValue(i);
        }
        if (autodelete) {
            this.delete();
            this.cppHandle = 0;
        }
        return jarray;

    }

    /**
     * Appends each element in order with pushAsValue; jobjarray must be non-null because its
     * length is read directly.
     */
    public void nxJavaArrayToCPPObject(Blur[] jobjarray) {
        for (int i = 0; i < jobjarray.length;i++) {
            this.pushAsValue(jobjarray[i]);
        }
    }

}
