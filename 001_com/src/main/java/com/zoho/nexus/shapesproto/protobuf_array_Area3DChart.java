/*
 * Keeps a native array of Area3DChart elements behind one long handle and forwards every list
 * operation to a native method with that handle. Elements cross the boundary in two ways. Plain
 * calls (at, get, push, replace) pass or wrap raw element handles. getAsValue and pushAsValue also
 * run the element's populate or wrap step. Java arrays go in by pushing each element as a value
 * into a fresh native array, and come out by reading each position as a value; a null element
 * travels as handle 0, and a returned 0 becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

 public class protobuf_array_Area3DChart {

    /**
     * Handle of the native array; it is 0 until a constructor or setcppHandle supplies one, and
     * nxCPPObjectToJavaArray(true) sets it back to 0.
     */
    private long cppHandle;

    @SuppressWarnings("unused")
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts an existing native array handle instead of creating one; splice relies on this to
     * wrap the array it receives.
     */
    public protobuf_array_Area3DChart(NXDatatype data) {
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Records only the type tag, so cppHandle keeps its default 0 until setcppHandle gives it a
     * native array.
     */
    public protobuf_array_Area3DChart(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_Area3DChart() {
        this.cppHandle = init_protobuf_array_Area3DChart();
    }

    public protobuf_array_Area3DChart(Area3DChart[] arr_val) {
        protobuf_array_Area3DChart obj_arr;
        long l = 0;
        // A null input passes 0 to the native initializer; otherwise a temporary array is filled
        // by value and its handle is handed over.
        if (arr_val != null) {
            obj_arr = new protobuf_array_Area3DChart();
            obj_arr.nxJavaArrayToCPPObject(arr_val);
            l = obj_arr.getcppHandle();
        }

        this.cppHandle = init_protobuf_array_Area3DChart(l);
    }


    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Area3DChart();

    private native long init_protobuf_array_Area3DChart(long arr_val);


        /**
         * Queries the native side on every call; nothing here caches the count.
         */
        public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the returned handle as it is, without the populate step getAsValue runs; a 0 handle
     * yields null.
     */
    public Area3DChart at(int index) {
        long l = native_at(this.cppHandle,index);
        Area3DChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new Area3DChart(data);
        return nx_val;
    }

    private native long native_at(long cppHandle, int index);

    public Area3DChart get(int pos) {
        long l = native_get(this.cppHandle,pos);
        Area3DChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new Area3DChart(data);
        return nx_val;
    }

    private native long native_get(long cppHandle, int pos);

    public Area3DChart getAsValue(int pos) {
        long l = native_getAsValue(this.cppHandle,pos);
        Area3DChart nx_val;
        if (l == 0)
            return null;
        NXDatatype data = new NXDatatype(l);
        nx_val = new Area3DChart(data);
        // Fills the Java object from its native data before returning it, which at and get do not
        // do.
        nx_val.NXPopulateCPPToJObject(true);
        return nx_val;
    }

    private native long native_getAsValue(long cppHandle, int pos);

    public void push(int pos, Area3DChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,pos,l);
    }

    private native void native_push(long cppHandle, int pos, long val);

    public void push(Area3DChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_push(this.cppHandle,l);
    }

    private native void native_push(long cppHandle, long val);

    public void pushAsValue(Area3DChart nx_val) {
        long l = 0;
        if (nx_val != null) {
            // Runs before the handle is read, so the handle sent to the array is the one present
            // after the wrap step.
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,l);
    }

    private native void native_pushAsValue(long cppHandle, long val);

    public void pushAsValue(int pos, Area3DChart nx_val) {
        long l = 0;
        if (nx_val != null) {
            nx_val.WrapJObjectToCpp();
            l = nx_val.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,pos,l);
    }

    private native void native_pushAsValue(long cppHandle, int pos, long val);

    public int indexOf(Area3DChart nx_val) {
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

    public void CopyFrom(protobuf_array_Area3DChart obj_arr_val) {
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

    public void replace(int pos, Area3DChart nx_val) {
        long l = 0;
        if (nx_val != null)
            l = nx_val.getcppHandle();
        native_replace(this.cppHandle,pos,l);
    }

    private native void native_replace(long cppHandle, int pos,long val);

    public Area3DChart[] splice(int offset, int length) {
        long l = native_splice(this.cppHandle,offset,length);
        if (l == 0)
            return null;
        // The removed elements come back as a separate native array; converting it with unwrap
        // true reads them as values, then deletes that array, so the caller receives only Java
        // objects.
        return new protobuf_array_Area3DChart(new NXDatatype(l)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int offset,int length);

    /**
     * Frees through the native call but leaves cppHandle unchanged; only
     * nxCPPObjectToJavaArray(true) also zeroes it.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    public Area3DChart[] nxCPPObjectToJavaArray(boolean unwrap) {
        Area3DChart[] arr = new Area3DChart[getlength()];
        // The loop test calls getlength each pass, so for three elements the length is queried
        // five times: once for sizing and four times in the test.
        for(int i = 0; i<getlength(); i++)
            arr[i] = getAsValue(i);
        // After this branch the handle is 0, so further calls on this wrapper pass 0 to native
        // code.
        if(unwrap)
        {
            delete();
            cppHandle = 0;
        }
        return arr;
    }

    public void nxJavaArrayToCPPObject(Area3DChart[] arr) {
        // Appends in array order; a null arr throws NullPointerException at arr.length, while a
        // null element is pushed as handle 0.
        for(int i = 0;i<arr.length;i++)
            pushAsValue(arr[i]);
    }
}
