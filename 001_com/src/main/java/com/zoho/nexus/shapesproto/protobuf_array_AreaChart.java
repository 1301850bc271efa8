/*
 * Wraps a native array of AreaChart elements in a Java object that holds only its long handle and
 * sends every operation to a native method along with it. Raw-handle calls (at, get, push,
 * replace, indexOf) move element handles directly. getAsValue populates the returned Java object,
 * and pushAsValue runs the element's wrap step before reading its handle. Conversion to and from
 * Java arrays is built on these value calls, and nulls map to handle 0 in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

 public class protobuf_array_AreaChart {

    /**
     * Native array handle; it is 0 when no array is attached, for example after the NXType
     * constructor or after an unwrapping conversion.
     */
    private long cppHandle;

    @SuppressWarnings("unused")
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Takes over a handle already created on the native side; no new array is allocated.
     */
    public protobuf_array_AreaChart(NXDatatype data) {
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Sets only the type tag; no native array exists yet, so cppHandle stays 0.
     */
    public protobuf_array_AreaChart(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_AreaChart() {
        this.cppHandle = init_protobuf_array_AreaChart();
    }

    public protobuf_array_AreaChart(AreaChart[] arr_val) {
        protobuf_array_AreaChart obj_arr;
        long l = 0;
        // With a null input the initializer receives 0; otherwise each element is pushed by value
        // into a temporary array first.
        if (arr_val != null) {
            obj_arr = new protobuf_array_AreaChart();
            obj_arr.nxJavaArrayToCPPObject(arr_val);
            l = obj_arr.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_AreaChart(l);
    }


    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_AreaChart();

    private native long init_protobuf_array_AreaChart(long arr_val);


        /**
         * Each call asks native code, so the result follows any push, erase or clear done since.
         */
        public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper around the stored handle without populating it; a 0 result becomes null.
     */
    public AreaChart at(int index) {
        long l = native_at(this.cppHandle,index);
        AreaChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChart(data);
        return nx_val;
    }

    private native long native_at(long cppHandle, int index);

    public AreaChart get(int pos) {
        long l = native_get(this.cppHandle,pos);
        AreaChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChart(data);
        return nx_val;
    }

    private native long native_get(long cppHandle, int pos);

    public AreaChart getAsValue(int pos) {
        long l = native_getAsValue(this.cppHandle,pos);
        AreaChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChart(data);
        // Populates the Java side from native data, which separates this from at and get.
        nx_val.NXPopulateCPPToJObject(true);
        return nx_val;
    }

    private native long native_getAsValue(long cppHandle, int pos);

    public void push(int pos, AreaChart nx_val) {
        long l = 0;
        // Null becomes handle 0 before the native push.
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,pos,l);
    }

    private native void native_push(long cppHandle, int pos, long val);

    public void push(AreaChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,l);
    }

    private native void native_push(long cppHandle, long val);

    public void pushAsValue(AreaChart nx_val) {
        long l = 0;
        if (nx_val != null) {
            // Must precede getcppHandle so the handle passed on is the one in place after
            // wrapping.
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,l);
    }

    private native void native_pushAsValue(long cppHandle, long val);

    public void pushAsValue(int pos, AreaChart nx_val) {
        long l = 0;
        if (nx_val != null) {
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,pos,l);
    }

    private native void native_pushAsValue(long cppHandle, int pos, long val);

    public int indexOf(AreaChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        return native_indexOf(this.cppHandle,l);
    }

    private native int native_indexOf(long cppHandle, long val);

    public void erase(int pos, int count) {
        native_erase(this.cppHandle,pos,count);
    }

    private native void native_erase(long cppHandle, int pos, int count);

    public void CopyFrom(protobuf_array_AreaChart obj_arr_val) {
        long l = 0;
        if (obj_arr_val != null)
            l = obj_arr_val.getcppHandle();
        native_CopyFrom(this.cppHandle,l);
    }
    private native void native_CopyFrom(long cppHandle, long obj_arr_val);

    public void clear() {
        native_clear(this.cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int pos, AreaChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_replace(this.cppHandle,pos,l);
    }

    private native void native_replace(long cppHandle, int pos,long val);

    public AreaChart[] splice(int offset, int length) {
        long l = native_splice(this.cppHandle,offset,length);
        if (l == 0)
            return null;
        // The native splice yields a new array handle; it is read out by value and then deleted
        // with unwrap true, so nothing native is left for the caller to free.
        return new protobuf_array_AreaChart(new NXDatatype(l)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int offset,int length);

    /**
     * Leaves cppHandle as it was after freeing; set it to 0 or stop using the wrapper afterwards.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AreaChart[] nxCPPObjectToJavaArray(boolean unwrap) {
        AreaChart[] arr = new AreaChart[getlength()];
        // getlength runs in every loop test; with two elements that is three tests plus the one
        // sizing call.
        for(int i = 0; i<getlength(); i++)
            arr[i] = getAsValue(i);
        // Unwrapping deletes the native array and zeroes the handle, so the wrapper points at
        // nothing afterwards.
        if(unwrap)
        {
            delete();
            cppHandle = 0;
        }
        return arr;
    }

    public void nxJavaArrayToCPPObject(AreaChart[] arr) {
        // Pushes by value in index order; a null element is sent as 0, and a null array fails with
        // NullPointerException.
        for(int i = 0;i<arr.length;i++)
            pushAsValue(arr[i]);
    }
}
