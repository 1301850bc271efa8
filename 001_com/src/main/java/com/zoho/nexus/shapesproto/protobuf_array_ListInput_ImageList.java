/*
 * Wraps a native array of ListInput_ImageList elements behind the long cppHandle, and each public
 * method forwards that handle to a private native counterpart. Elements cross the boundary as
 * their own handles, with 0 standing for null. The push and get calls pass handles as they are.
 * The AsValue variants also sync element fields: WrapJObjectToCpp before pushing,
 * NXPopulateCPPToJObject after reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole arrays in each direction, and splice and the array constructor are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput_ImageList {
    /**
     * Adopts the handle already held by the NXDatatype without allocating a new native array;
     * splice uses this to wrap the array handle it gets back.
     */
    public protobuf_array_ListInput_ImageList(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }
    /**
     * Only records the NXType, so cppHandle keeps Java's default of 0 until setcppHandle supplies
     * one, and any native-backed call before that passes 0.
     */
    public protobuf_array_ListInput_ImageList(NXType _nxtype) {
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
    

    private native long init_protobuf_array_ListInput_ImageList();
    /**
     * Keeps the handle from the no-argument native initializer, which gives nxJavaArrayToCPPObject
     * a native array to push into.
     */
    public protobuf_array_ListInput_ImageList() {
        long handle = init_protobuf_array_ListInput_ImageList();
        this.cppHandle = handle;

    }

    private native long init_protobuf_array_ListInput_ImageList(long cppHandle);
    /**
     * Fills a temporary wrapper first and then passes that wrapper's handle to the one-argument
     * native initializer, whose result becomes this object's handle. A null array sends 0 instead,
     * and an empty array sends the handle of a temporary that received no pushes.
     */
    public protobuf_array_ListInput_ImageList(ListInput_ImageList[] value) {

        long cppHandle = 0;
        if(value != null)
        {
            protobuf_array_ListInput_ImageList cppobj = new protobuf_array_ListInput_ImageList();
            cppobj.nxJavaArrayToCPPObject(value);
            cppHandle = cppobj.getcppHandle();
        }
        long handle = init_protobuf_array_ListInput_ImageList(cppHandle);
        this.cppHandle = handle;

    }

    public int length;
    
    
        private native int native_getlength(long cppHandle);
    public int getlength() {
        return (native_getlength(cppHandle));
    }
        private native long native_at(long cppHandle, int  index);
    /**
     * Wraps the returned element handle without copying its fields into the Java object, and a
     * handle of 0 yields null. at and get differ only in which native accessor they call.
     */
    public  ListInput_ImageList at( int  index) {
        ListInput_ImageList __ret;
        long cppHandle = native_at(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_ImageList(_nxdatatype);

        return __ret;
    }
        private native long native_get(long cppHandle, int  index);
    public  ListInput_ImageList get( int  index) {
        ListInput_ImageList __ret;
        long cppHandle = native_get(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_ImageList(_nxdatatype);

        return __ret;
    }
        private native long native_getAsValue(long cppHandle, int  index);
    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper so its Java-side fields
     * are filled from native data; nxCPPObjectToJavaArray relies on this.
     */
    public  ListInput_ImageList getAsValue( int  index) {
        ListInput_ImageList __ret;
        long cppHandle = native_getAsValue(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_ImageList(_nxdatatype);
        __ret.NXPopulateCPPToJObject(true);
        return __ret;
    }
        private native void native_push(long cppHandle, int index, long  value);
    /**
     * Sends the element's current handle unchanged, or 0 for null; pushAsValue differs by calling
     * WrapJObjectToCpp first.
     */
    public void push(int index, ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        native_push(this.cppHandle, index, value_Handle);
        return;
    }
        private native void native_push(long cppHandle, long  value);
    public void push(ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        native_push(this.cppHandle, value_Handle);
        return;
    }
        private native void native_pushAsValue(long cppHandle, long  value);
    /**
     * getcppHandle is read only after WrapJObjectToCpp, so whatever handle that call leaves on the
     * element is the one sent; null sends 0 with no wrap.
     */
    public void pushAsValue(ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null)
        {
            value.WrapJObjectToCpp();
            value_Handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, value_Handle);
        return;
    }
        private native void native_pushAsValue(long cppHandle, int index, long  value);
    public void pushAsValue(int index, ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null)
        {
            value.WrapJObjectToCpp();
            value_Handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, value_Handle);
        return;
    }
        private native int native_indexOf(long cppHandle, long  value);
    /**
     * The element is identified by its handle rather than by Java equality, and null searches for
     * handle 0.
     */
    public int indexOf(ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        return (native_indexOf(this.cppHandle, value_Handle));
    }
        private native void native_erase(long cppHandle, int start, int range);
    public void erase(int start, int range)
    {
        native_erase(this.cppHandle, start, range);
        return;
    }
        private native void native_CopyFrom(long cppHandle, long  array);
    /**
     * A null source array is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ListInput_ImageList  array)
    {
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
        private native void native_replace(long cppHandle, int idx, long  value);
    public void replace(int idx, ListInput_ImageList  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        native_replace(this.cppHandle, idx, value_Handle);
        return;
    }
        private native long native_splice(long cppHandle, int start, int range);
    /**
     * The handle returned by the native splice is wrapped and converted with toForget true. That
     * native array is deleted after its elements are copied out, and only Java objects are
     * returned. A returned handle of 0 gives null, not an empty array.
     */
    public ListInput_ImageList[] splice(int start, int range)
    {
        ListInput_ImageList[] __ret;
        long cppHandle = native_splice(this.cppHandle, start, range);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new protobuf_array_ListInput_ImageList(_nxdatatype).nxCPPObjectToJavaArray(true);
    
        return __ret;
    }
        private native void native_delete(long cppHandle);
    /**
     * Releases the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true)
     * also zeroes it.
     */
    public  void delete() {

        native_delete(this.cppHandle);

    }

    /**
     * Example: with a native length of 3, allocates a 3-slot array and fills slots 0 to 2 with
     * getAsValue. The loop test calls getlength() again on every pass. With toForget, the native
     * array is deleted after copying and cppHandle is set to 0, so later calls on this wrapper
     * pass 0.
     */
    public ListInput_ImageList[] nxCPPObjectToJavaArray(boolean toForget)
    {
        ListInput_ImageList[] values = new ListInput_ImageList[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            values[i] = getAsValue(i);
        }
        if(toForget)
        {
            delete();
            this.cppHandle = 0;
        }
        return values;
    }

    /**
     * Appends in order with pushAsValue, so on a fresh array values[i] lands at index i. A null
     * values array throws NullPointerException at values.length, and null elements are pushed as
     * handle 0.
     */
    public void nxJavaArrayToCPPObject(ListInput_ImageList[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            pushAsValue(values[i]);
        }
    }

    
}
