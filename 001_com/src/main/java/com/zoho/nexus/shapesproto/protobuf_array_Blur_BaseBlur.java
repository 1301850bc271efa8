/*
 * Wraps a native array of Blur_BaseBlur elements behind a long handle, and every public method
 * forwards it to a native method. Elements travel as native handles, with null sent as 0 and a 0
 * handle read back as null. Two read paths exist: at and get return unpopulated wrappers, and
 * getAsValue also calls NXPopulateCPPToJObject(true). Whole Java arrays move in through
 * pushAsValue loops and out through getAsValue loops. The array constructor deletes its temporary
 * native array once init has used it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Blur_BaseBlur {
    /**
     * Native handle used by every native call. The NXType constructor leaves it 0 until
     * setcppHandle assigns one.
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
     * Takes over the handle of an existing NXDatatype without allocating; splice relies on this to
     * wrap its result.
     */
    public protobuf_array_Blur_BaseBlur(NXDatatype ntypeobj) {
        this.cppHandle = ntypeobj.getcppHandle();
    }

    public protobuf_array_Blur_BaseBlur(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_Blur_BaseBlur() {
        this.cppHandle = this.init_protobuf_array_Blur_BaseBlur();
    }

    /**
     * Pushes each element into a temporary native array, then passes that array's handle to the
     * one-argument init. delete runs only after init, since init must still read the temporary.
     * For example, three inputs give three pushAsValue calls, then init, then delete. A null input
     * passes 0 and creates no temporary.
     */
    public protobuf_array_Blur_BaseBlur(Blur_BaseBlur[] jobjarray) {
        long tmpcppbase = 0;
        protobuf_array_Blur_BaseBlur tmpcppobj = null;
        if (jobjarray != null) {
            tmpcppobj = new protobuf_array_Blur_BaseBlur();
            tmpcppobj.nxJavaArrayToCPPObject(jobjarray);
            tmpcppbase = tmpcppobj.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_Blur_BaseBlur(tmpcppbase);
        if (tmpcppobj != null) {
            tmpcppobj.delete();
        }
    }

    private native long init_protobuf_array_Blur_BaseBlur();

    private native long init_protobuf_array_Blur_BaseBlur(long cpparray);

    public int getlength() {
        return this.native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper over the element handle as is, or null when native code returns 0.
     */
    public Blur_BaseBlur at(int offset) {
        long tmp = this.native_at(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur_BaseBlur ret = new Blur_BaseBlur(tempobj);
        return ret;
    }

    private native long native_at(long cpparray, int offset);

    public Blur_BaseBlur get(int offset) {
        long tmp = this.native_get(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur_BaseBlur ret = new Blur_BaseBlur(tempobj);
        return ret;
    }

    private native long native_get(long cppHandle, int offset);

    /**
     * Uses the same lookup as get, then runs NXPopulateCPPToJObject(true) on the wrapper before
     * returning it.
     */
    public Blur_BaseBlur getAsValue(int offset) {
        long tmp = this.native_getAsValue(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        Blur_BaseBlur ret = new Blur_BaseBlur(tempobj);
        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long cpparrayHandle, int offset);

    /**
     * Inserts at index using the element's existing handle, skipping the WrapJObjectToCpp call
     * that pushAsValue makes.
     */
    public void push(int index, Blur_BaseBlur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, index, tmp);
    }

    private native void native_push(long cppHandle, int index, long pushobj);

    public void push(Blur_BaseBlur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, tmp);
    }

    private native void native_push(long cppHandle, long pushobj);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the value pushed is the handle after that
     * call. A null element is sent as 0 and is not wrapped.
     */
    public void pushAsValue(Blur_BaseBlur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, tmp);
    }

    private native void native_pushAsValue(long cppHandle, long pushobj);

    public void pushAsValue(int index, Blur_BaseBlur Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, index, tmp);
    }

    private native void native_pushAsValue(long cppHandle, int index, long pushobj);

    /**
     * Searches by native handle, so the argument must carry a handle stored in the array, such as
     * one from at or get.
     */
    public int indexOf(Blur_BaseBlur pushobj) {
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

    public void CopyFrom(protobuf_array_Blur_BaseBlur Source) {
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

    public void replace(int index, Blur_BaseBlur repobj) {
        long tmp = 0;
        if (repobj != null) {
            tmp = repobj.getcppHandle();
        }
        this.native_replace(this.cppHandle, index, tmp);
    }

    private native void native_replace(long cppHandle, int index, long repobj);

    /**
     * Wraps the handle native_splice returns and converts it with autodelete true, which frees
     * that native array after copying its elements. A 0 handle gives null, not an empty array.
     */
    public Blur_BaseBlur[] splice(int offset, int count) {
        long tmp = this.native_splice(this.cppHandle, offset, count);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        protobuf_array_Blur_BaseBlur myArr = new protobuf_array_Blur_BaseBlur(tempobj);
        Blur_BaseBlur[] tmpret = myArr.nxCPPObjectToJavaArray(true);
        return tmpret;

    }

    private native long native_splice(long cppHandle, int offset, int count);

    public void delete() {

        this.native_delete(this.cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from the first getlength call and fills it by index with getAsValue,
     * calling getlength again on each pass. With autodelete true, delete runs and cppHandle is
     * zeroed. For example, length 4 gives four populated wrappers and then handle 0.
     */
    public Blur_BaseBlur[] nxCPPObjectToJavaArray(boolean autodelete) {
        Blur_BaseBlur[] jarray = new Blur_BaseBlur[this.getlength()];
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
     * Appends elements in order through pushAsValue. jobjarray must not be null because its length
     * is read directly, and null elements go down as handle 0.
     */
    public void nxJavaArrayToCPPObject(Blur_BaseBlur[] jobjarray) {
        for (int i = 0; i < jobjarray.length;i++) {
            this.pushAsValue(jobjarray[i]);
        }
    }

}
