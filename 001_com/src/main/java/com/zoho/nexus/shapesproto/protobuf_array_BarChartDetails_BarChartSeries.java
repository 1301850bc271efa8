/*
 * Wraps a native array of BarChartDetails_BarChartSeries elements behind a long handle, and every
 * operation forwards that handle to a matching native method. Elements cross the boundary as their
 * own native handles: a null element is sent as 0, and a returned handle of 0 becomes null. Reads
 * come in two forms. at and get wrap the element handle as it is, while getAsValue also runs
 * NXPopulateCPPToJObject(true) on the wrapper. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays by looping over pushAsValue and getAsValue. Only
 * nxCPPObjectToJavaArray with autodelete set resets the handle to 0; delete alone leaves it
 * unchanged.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BarChartDetails_BarChartSeries {
    /**
     * Native handle passed as the first argument of every native call, so it must be set before
     * any instance method other than the setters is used.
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
     * Adopts the handle of an existing NXDatatype instead of allocating a new native array; splice
     * uses this to wrap a returned handle.
     */
    public protobuf_array_BarChartDetails_BarChartSeries(NXDatatype ntypeobj) {
        this.cppHandle = ntypeobj.getcppHandle();
    }

    /**
     * Sets only the type, leaving cppHandle at 0, so a handle has to be given through setcppHandle
     * before any native call.
     */
    public protobuf_array_BarChartDetails_BarChartSeries(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_BarChartDetails_BarChartSeries() {
        this.cppHandle = this.init_protobuf_array_BarChartDetails_BarChartSeries();
    }

    /**
     * Fills a temporary native array with pushAsValue first, then passes its handle to the
     * one-argument init. For a two-element input, two pushAsValue calls run before init. A null
     * jobjarray skips the temporary and passes 0.
     */
    public protobuf_array_BarChartDetails_BarChartSeries(BarChartDetails_BarChartSeries[] jobjarray) {
        long tmpcppbase = 0;
        if (jobjarray != null) {
            protobuf_array_BarChartDetails_BarChartSeries tmpcppobj = new protobuf_array_BarChartDetails_BarChartSeries();
            tmpcppobj.nxJavaArrayToCPPObject(jobjarray);
            tmpcppbase = tmpcppobj.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_BarChartDetails_BarChartSeries(tmpcppbase);
    }

    private native long init_protobuf_array_BarChartDetails_BarChartSeries();

    private native long init_protobuf_array_BarChartDetails_BarChartSeries(long cpparray);

    public int getlength() {
        return this.native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element handle without populating the wrapper; a 0 handle from native code is
     * returned as null.
     */
    public BarChartDetails_BarChartSeries at(int offset) {
        long tmp = this.native_at(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        BarChartDetails_BarChartSeries ret = new BarChartDetails_BarChartSeries(tempobj);
        return ret;
    }

    private native long native_at(long cpparray, int offset);

    public BarChartDetails_BarChartSeries get(int offset) {
        long tmp = this.native_get(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        BarChartDetails_BarChartSeries ret = new BarChartDetails_BarChartSeries(tempobj);
        return ret;
    }

    private native long native_get(long cppHandle, int offset);

    /**
     * Follows the same path as get, but fills the wrapper through NXPopulateCPPToJObject(true)
     * before returning it.
     */
    public BarChartDetails_BarChartSeries getAsValue(int offset) {
        long tmp = this.native_getAsValue(this.cppHandle, offset);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        BarChartDetails_BarChartSeries ret = new BarChartDetails_BarChartSeries(tempobj);
        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long cpparrayHandle, int offset);

    /**
     * Sends the element's current handle unchanged, without the WrapJObjectToCpp step that
     * pushAsValue performs.
     */
    public void push(int index, BarChartDetails_BarChartSeries Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, index, tmp);
    }

    private native void native_push(long cppHandle, int index, long pushobj);

    public void push(BarChartDetails_BarChartSeries Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            tmp = Byteobj.getcppHandle();
        }
        this.native_push(this.cppHandle, tmp);
    }

    private native void native_push(long cppHandle, long pushobj);

    /**
     * Calls WrapJObjectToCpp before reading the handle, so the pushed value is the handle held
     * after that call. A null element goes down as 0 and is not wrapped.
     */
    public void pushAsValue(BarChartDetails_BarChartSeries Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, tmp);
    }

    private native void native_pushAsValue(long cppHandle, long pushobj);

    public void pushAsValue(int index, BarChartDetails_BarChartSeries Byteobj) {
        long tmp = 0;
        if (Byteobj != null) {
            Byteobj.WrapJObjectToCpp();
            tmp = Byteobj.getcppHandle();
        }
        this.native_pushAsValue(this.cppHandle, index, tmp);
    }

    private native void native_pushAsValue(long cppHandle, int index, long pushobj);

    /**
     * Matches by native handle, so the argument must carry a handle the array holds, such as one
     * returned by at or get.
     */
    public int indexOf(BarChartDetails_BarChartSeries pushobj) {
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

    public void CopyFrom(protobuf_array_BarChartDetails_BarChartSeries Source) {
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

    public void replace(int index, BarChartDetails_BarChartSeries repobj) {
        long tmp = 0;
        if (repobj != null) {
            tmp = repobj.getcppHandle();
        }
        this.native_replace(this.cppHandle, index, tmp);
    }

    private native void native_replace(long cppHandle, int index, long repobj);

    /**
     * Wraps the handle that native_splice returns and converts it with autodelete true. That
     * native array is therefore freed once its elements are copied out. A 0 handle gives null, not
     * an empty array.
     */
    public BarChartDetails_BarChartSeries[] splice(int offset, int count) {
        long tmp = this.native_splice(this.cppHandle, offset, count);
        if (tmp == 0) {
            return null;
        }
        NXDatatype tempobj = new NXDatatype(tmp);
        protobuf_array_BarChartDetails_BarChartSeries myArr = new protobuf_array_BarChartDetails_BarChartSeries(tempobj);
        BarChartDetails_BarChartSeries[] tmpret = myArr.nxCPPObjectToJavaArray(true);
        return tmpret;

    }

    private native long native_splice(long cppHandle, int offset, int count);

    public void delete() {

        this.native_delete(this.cppHandle);

    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the Java array from one getlength call, then fills it by index with getAsValue and
     * re-reads the length on each pass. For example, length 3 yields three populated elements, and
     * with autodelete true the native array is then deleted and cppHandle becomes 0.
     */
    public BarChartDetails_BarChartSeries[] nxCPPObjectToJavaArray(boolean autodelete) {
        BarChartDetails_BarChartSeries[] jarray = new BarChartDetails_BarChartSeries[this.getlength()];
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
     * jobjarray must not be null because its length is read directly. Elements are appended in
     * order, and null ones are sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(BarChartDetails_BarChartSeries[] jobjarray) {
        for (int i = 0; i < jobjarray.length;i++) {
            this.pushAsValue(jobjarray[i]);
        }
    }

}
