/*
 * Wraps a native array of ListInput_ListInputType enum values behind the long cppHandle, and each
 * public method forwards that handle to a private native counterpart. Unlike the object arrays,
 * elements travel as int ordinals and come back through
 * ListInput_ListInputType.getEnumFromOrdinal, so no element handle or field sync is involved.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays, and splice and the array
 * constructor use them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput_ListInputType {
    /**
     * Adopts the handle held by the NXDatatype without allocating; splice wraps its returned array
     * this way.
     */
    public protobuf_array_ListInput_ListInputType(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }
    /**
     * Sets only the NXType, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_ListInput_ListInputType(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public long getcppHandle() {
        return cppHandle;
    }
    
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }
    

    private native long init_protobuf_array_ListInput_ListInputType();
    public protobuf_array_ListInput_ListInputType() {
        long handle = init_protobuf_array_ListInput_ListInputType();
        this.cppHandle = handle;

    }

    private native long init_protobuf_array_ListInput_ListInputType(long cppHandle);
    /**
     * Pushes the enum values into a temporary wrapper, then hands its handle to the one-argument
     * native initializer. A null array sends 0 instead.
     */
    public protobuf_array_ListInput_ListInputType(ListInput_ListInputType[] value) {

        long cppHandle = 0;
        if(value != null)
        {
            protobuf_array_ListInput_ListInputType cppobj = new protobuf_array_ListInput_ListInputType();
            cppobj.nxJavaArrayToCPPObject(value);
            cppHandle = cppobj.getcppHandle();
        }
        long handle = init_protobuf_array_ListInput_ListInputType(cppHandle);
        this.cppHandle = handle;

    }

    public int length;
    
    
        private native int native_getlength(long cppHandle);
    public int getlength() {
        return (native_getlength(cppHandle));
    }
        private native int native_at(long cppHandle, int  index);
    public  ListInput_ListInputType at( int  index) {
        // The native int is mapped back through getEnumFromOrdinal. There is no zero-handle check
        // here because an ordinal, not a handle, is returned.
        return ListInput_ListInputType.getEnumFromOrdinal(native_at(this.cppHandle, index));
    }
        private native int native_get(long cppHandle, int  index);
    public  ListInput_ListInputType get( int  index) {
        return ListInput_ListInputType.getEnumFromOrdinal(native_get(this.cppHandle, index));
    }
        private native void native_push(long cppHandle, int index, int  value);
    public void push(int index, ListInput_ListInputType  value)
    {
        // Sends value.ordinal(), so a null value throws NullPointerException before the native
        // call is made.
        native_push(this.cppHandle, index, value.ordinal());
        return;
    }
        private native void native_push(long cppHandle, int  value);
    public void push(ListInput_ListInputType  value)
    {
        native_push(this.cppHandle, value.ordinal());
        return;
    }
        private native void native_pushAsValue(long cppHandle, int  value);
    /**
     * Sends the same ordinal as push; with no element handle there is nothing to wrap, so only the
     * native entry point differs.
     */
    public void pushAsValue(ListInput_ListInputType  value)
    {
        native_pushAsValue(this.cppHandle, value.ordinal());
        return;
    }
        private native void native_pushAsValue(long cppHandle, int index, int  value);
    public void pushAsValue(int index, ListInput_ListInputType  value)
    {
        native_pushAsValue(this.cppHandle, index, value.ordinal());
        return;
    }
        private native int native_indexOf(long cppHandle, int  value);
    public int indexOf(ListInput_ListInputType  value)
    {
        // Searches by ordinal, so a null value throws NullPointerException here too.
        return (native_indexOf(this.cppHandle, value.ordinal()));
    }
        private native void native_erase(long cppHandle, int start, int range);
    public void erase(int start, int range)
    {
        native_erase(this.cppHandle, start, range);
        return;
    }
        private native void native_CopyFrom(long cppHandle, long  array);
    public void CopyFrom(protobuf_array_ListInput_ListInputType  array)
    {
        // A null source array is sent as handle 0.
        long array_Handle = 0;
        if(array != null) {
            array_Handle = array.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, array_Handle);
        return;
    }
        private native void native_clear(long cppHandle);
    public void clear()
    {
        native_clear(this.cppHandle);
        return;
    }
        private native void native_replace(long cppHandle, int idx, int  value);
    public void replace(int idx, ListInput_ListInputType  value)
    {
        native_replace(this.cppHandle, idx, value.ordinal());
        return;
    }
        private native long native_splice(long cppHandle, int start, int range);
    /**
     * The returned native array is wrapped and converted with toForget true, so it is deleted once
     * its ordinals are read. A returned handle of 0 yields null.
     */
    public ListInput_ListInputType[] splice(int start, int range)
    {
        ListInput_ListInputType[] __ret;
        long cppHandle = native_splice(this.cppHandle, start, range);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new protobuf_array_ListInput_ListInputType(_nxdatatype).nxCPPObjectToJavaArray(true);
    
        return __ret;
    }
        private native void native_delete(long cppHandle);
    /**
     * Leaves cppHandle unchanged after the native release.
     */
    public  void delete() {

        native_delete(this.cppHandle);

    }

    /**
     * Uses get rather than an AsValue accessor, since enum elements carry no fields to populate.
     * Example: a native length of 2 gives a 2-slot array filled by get(0) and get(1). getlength()
     * is re-queried on each loop test. toForget deletes the native array and zeroes cppHandle.
     */
    public ListInput_ListInputType[] nxCPPObjectToJavaArray(boolean toForget)
    {
        ListInput_ListInputType[] values = new ListInput_ListInputType[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            values[i] = get(i);
        }
        if(toForget)
        {
            delete();
            this.cppHandle = 0;
        }
        return values;
    }

    /**
     * Appends values in order, so on a fresh array values[i] ends at index i. A null element
     * throws NullPointerException in pushAsValue.
     */
    public void nxJavaArrayToCPPObject(ListInput_ListInputType[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            pushAsValue(values[i]);
        }
    }

    
}
