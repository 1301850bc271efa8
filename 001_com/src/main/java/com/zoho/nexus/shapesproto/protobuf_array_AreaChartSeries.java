/*
 * Represents a native array of AreaChartSeries by its long handle, and every method forwards to a
 * native call that receives that handle. Handle-level methods exchange raw element handles. The
 * value methods add a step on the element: populating it after a read, or wrapping it before a
 * write. Java arrays are built into a fresh native array with pushAsValue and read back with
 * getAsValue, which nxCPPObjectToJavaArray and the array constructor depend on. Handle 0 stands
 * for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

 public class protobuf_array_AreaChartSeries {

    /**
     * Handle passed to every native call; it is 0 before attachment and after an unwrapping
     * conversion.
     */
    private long cppHandle;

    @SuppressWarnings("unused")
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Attaches to a native array that already exists rather than allocating one.
     */
    public protobuf_array_AreaChartSeries(NXDatatype data) {
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Only the type tag changes; with no native array created, cppHandle stays 0.
     */
    public protobuf_array_AreaChartSeries(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_AreaChartSeries() {
        this.cppHandle = init_protobuf_array_AreaChartSeries();
    }

    public protobuf_array_AreaChartSeries(AreaChartSeries[] arr_val) {
        protobuf_array_AreaChartSeries obj_arr;
        long l = 0;
        // Null input gives the initializer 0; otherwise the elements are first pushed by value
        // into a temporary array whose handle is passed on.
        if (arr_val != null) {
            obj_arr = new protobuf_array_AreaChartSeries();
            obj_arr.nxJavaArrayToCPPObject(arr_val);
            l = obj_arr.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_AreaChartSeries(l);
    }


    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_AreaChartSeries();

    private native long init_protobuf_array_AreaChartSeries(long arr_val);


        /**
         * A native query on every call, so it always reflects the current native contents.
         */
        public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper on the raw element handle with no populate step; 0 becomes null.
     */
    public AreaChartSeries at(int index) {
        long l = native_at(this.cppHandle,index);
        AreaChartSeries nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartSeries(data);
        return nx_val;
    }

    private native long native_at(long cppHandle, int index);

    public AreaChartSeries get(int pos) {
        long l = native_get(this.cppHandle,pos);
        AreaChartSeries nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartSeries(data);
        return nx_val;
    }

    private native long native_get(long cppHandle, int pos);

    public AreaChartSeries getAsValue(int pos) {
        long l = native_getAsValue(this.cppHandle,pos);
        AreaChartSeries nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartSeries(data);
        // Populates the Java object from native data; at and get skip this.
        nx_val.NXPopulateCPPToJObject(true);
        return nx_val;
    }

    private native long native_getAsValue(long cppHandle, int pos);

    public void push(int pos, AreaChartSeries nx_val) {
        long l = 0;
        // Null elements map to handle 0.
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,pos,l);
    }

    private native void native_push(long cppHandle, int pos, long val);

    public void push(AreaChartSeries nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,l);
    }

    private native void native_push(long cppHandle, long val);

    public void pushAsValue(AreaChartSeries nx_val) {
        long l = 0;
        if (nx_val != null) {
            // The wrap step runs before the handle is taken, so the array receives the handle
            // present after wrapping.
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,l);
    }

    private native void native_pushAsValue(long cppHandle, long val);

    public void pushAsValue(int pos, AreaChartSeries nx_val) {
        long l = 0;
        if (nx_val != null) {
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,pos,l);
    }

    private native void native_pushAsValue(long cppHandle, int pos, long val);

    public int indexOf(AreaChartSeries nx_val) {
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

    public void CopyFrom(protobuf_array_AreaChartSeries obj_arr_val) {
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

    public void replace(int pos, AreaChartSeries nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_replace(this.cppHandle,pos,l);
    }

    private native void native_replace(long cppHandle, int pos,long val);

    public AreaChartSeries[] splice(int offset, int length) {
        long l = native_splice(this.cppHandle,offset,length);
        if (l == 0)
            return null;
        // The native splice hands back a separate array; converting it with unwrap true copies out
        // the values and deletes that array, so the caller holds only Java objects.
        return new protobuf_array_AreaChartSeries(new NXDatatype(l)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int offset,int length);

    /**
     * Frees the native array without touching cppHandle, so the stale value remains.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AreaChartSeries[] nxCPPObjectToJavaArray(boolean unwrap) {
        AreaChartSeries[] arr = new AreaChartSeries[getlength()];
        // Each loop test calls getlength again; for one element that means two tests plus the
        // sizing call.
        for(int i = 0; i<getlength(); i++)
            arr[i] = getAsValue(i);
        // When unwrap is true, the native array is deleted and the handle set to 0 after copying.
        if(unwrap)
        {
            delete();
            cppHandle = 0;
        }
        return arr;
    }

    public void nxJavaArrayToCPPObject(AreaChartSeries[] arr) {
        // Pushes each element by value in order; a null element goes in as handle 0, while a null
        // array throws NullPointerException.
        for(int i = 0;i<arr.length;i++)
            pushAsValue(arr[i]);
    }
}
