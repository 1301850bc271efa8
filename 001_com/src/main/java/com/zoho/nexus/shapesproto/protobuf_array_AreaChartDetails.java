/*
 * Holds a long handle to a native array of AreaChartDetails and implements each list operation as
 * a native call that takes that handle. Two access styles sit side by side: handle-level calls
 * that pass or wrap element handles unchanged, and value calls that run the element's populate
 * step on reads or its wrap step on writes. Conversions between this wrapper and a Java array go
 * through the value calls, one position at a time. A null element is passed as handle 0, and a 0
 * returned from native code becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

 public class protobuf_array_AreaChartDetails {

    /**
     * Native array handle shared by every method; 0 means no array is attached.
     */
    private long cppHandle;

    @SuppressWarnings("unused")
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Reuses a native handle produced elsewhere, such as the array returned by splice.
     */
    public protobuf_array_AreaChartDetails(NXDatatype data) {
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Stores the type tag only; cppHandle remains 0 because nothing is allocated.
     */
    public protobuf_array_AreaChartDetails(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_AreaChartDetails() {
        this.cppHandle = init_protobuf_array_AreaChartDetails();
    }

    public protobuf_array_AreaChartDetails(AreaChartDetails[] arr_val) {
        protobuf_array_AreaChartDetails obj_arr;
        long l = 0;
        // A null input skips the temporary array and the initializer receives 0; otherwise the
        // temporary array is filled by value, in order.
        if (arr_val != null) {
            obj_arr = new protobuf_array_AreaChartDetails();
            obj_arr.nxJavaArrayToCPPObject(arr_val);
            l = obj_arr.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_AreaChartDetails(l);
    }


    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_AreaChartDetails();

    private native long init_protobuf_array_AreaChartDetails(long arr_val);


        /**
         * Answered by native code each time rather than from a Java field.
         */
        public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element handle directly and skips the populate step; returns null when native code
     * gives 0.
     */
    public AreaChartDetails at(int index) {
        long l = native_at(this.cppHandle,index);
        AreaChartDetails nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartDetails(data);
        return nx_val;
    }

    private native long native_at(long cppHandle, int index);

    public AreaChartDetails get(int pos) {
        long l = native_get(this.cppHandle,pos);
        AreaChartDetails nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartDetails(data);
        return nx_val;
    }

    private native long native_get(long cppHandle, int pos);

    public AreaChartDetails getAsValue(int pos) {
        long l = native_getAsValue(this.cppHandle,pos);
        AreaChartDetails nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new AreaChartDetails(data);
        // Runs the populate step on the new wrapper, so the returned object carries its native
        // data on the Java side.
        nx_val.NXPopulateCPPToJObject(true);
        return nx_val;
    }

    private native long native_getAsValue(long cppHandle, int pos);

    public void push(int pos, AreaChartDetails nx_val) {
        long l = 0;
        // A null element is sent as 0.
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,pos,l);
    }

    private native void native_push(long cppHandle, int pos, long val);

    public void push(AreaChartDetails nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,l);
    }

    private native void native_push(long cppHandle, long val);

    public void pushAsValue(AreaChartDetails nx_val) {
        long l = 0;
        if (nx_val != null) {
            // Called first so the handle read on the next line is the one the wrap step leaves in
            // place.
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,l);
    }

    private native void native_pushAsValue(long cppHandle, long val);

    public void pushAsValue(int pos, AreaChartDetails nx_val) {
        long l = 0;
        if (nx_val != null) {
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,pos,l);
    }

    private native void native_pushAsValue(long cppHandle, int pos, long val);

    public int indexOf(AreaChartDetails nx_val) {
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

    public void CopyFrom(protobuf_array_AreaChartDetails obj_arr_val) {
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

    public void replace(int pos, AreaChartDetails nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_replace(this.cppHandle,pos,l);
    }

    private native void native_replace(long cppHandle, int pos,long val);

    public AreaChartDetails[] splice(int offset, int length) {
        long l = native_splice(this.cppHandle,offset,length);
        if (l == 0)
            return null;
        // The removed range arrives as its own native array; unwrap true converts it to Java
        // objects and then deletes it, and a 0 handle from native code makes this method return
        // null.
        return new protobuf_array_AreaChartDetails(new NXDatatype(l)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int offset,int length);

    /**
     * The native array is freed but cppHandle still holds the old value.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AreaChartDetails[] nxCPPObjectToJavaArray(boolean unwrap) {
        AreaChartDetails[] arr = new AreaChartDetails[getlength()];
        // Length is re-read on each iteration; an array of four elements costs five loop-test
        // calls plus one sizing call.
        for(int i = 0; i<getlength(); i++)
            arr[i] = getAsValue(i);
        // Deleting here and zeroing the handle releases the native array once its contents are
        // copied out.
        if(unwrap)
        {
            delete();
            cppHandle = 0;
        }
        return arr;
    }

    public void nxJavaArrayToCPPObject(AreaChartDetails[] arr) {
        // Elements are appended by value from index 0 upward; a null array fails at arr.length.
        for(int i = 0;i<arr.length;i++)
            pushAsValue(arr[i]);
    }
}
