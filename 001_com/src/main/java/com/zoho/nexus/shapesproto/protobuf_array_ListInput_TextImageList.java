/*
 * Wraps a native array of ListInput_TextImageList elements behind the long cppHandle, forwarding
 * each public call to a matching private native method. Element objects pass as their handles,
 * with 0 for null. The AsValue methods also sync element state: WrapJObjectToCpp runs before a
 * push, and NXPopulateCPPToJObject(true) runs after a read. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays between Java and native form. The array constructor and
 * splice are built from them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput_TextImageList {
    /**
     * Takes over the handle stored in the NXDatatype rather than creating a native array; splice
     * relies on this to wrap what it receives.
     */
    public protobuf_array_ListInput_TextImageList(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }
    /**
     * Stores only the NXType, so cppHandle stays 0 until setcppHandle assigns one.
     */
    public protobuf_array_ListInput_TextImageList(NXType _nxtype) {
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
    

    private native long init_protobuf_array_ListInput_TextImageList();
    /**
     * Stores the handle from the no-argument native initializer, which is the array that
     * nxJavaArrayToCPPObject pushes into.
     */
    public protobuf_array_ListInput_TextImageList() {
        long handle = init_protobuf_array_ListInput_TextImageList();
        this.cppHandle = handle;

    }

    private native long init_protobuf_array_ListInput_TextImageList(long cppHandle);
    /**
     * Builds a temporary wrapper, pushes the elements into it, and passes its handle to the
     * one-argument native initializer; the initializer's result becomes this object's handle. A
     * null array passes 0 instead.
     */
    public protobuf_array_ListInput_TextImageList(ListInput_TextImageList[] value) {

        long cppHandle = 0;
        if(value != null)
        {
            protobuf_array_ListInput_TextImageList cppobj = new protobuf_array_ListInput_TextImageList();
            cppobj.nxJavaArrayToCPPObject(value);
            cppHandle = cppobj.getcppHandle();
        }
        long handle = init_protobuf_array_ListInput_TextImageList(cppHandle);
        this.cppHandle = handle;

    }

    public int length;
    
    
        private native int native_getlength(long cppHandle);
    public int getlength() {
        return (native_getlength(cppHandle));
    }
        private native long native_at(long cppHandle, int  index);
    /**
     * Returns a wrapper around the native element handle without populating its Java-side fields;
     * a handle of 0 returns null. at and get differ only in the native accessor used.
     */
    public  ListInput_TextImageList at( int  index) {
        ListInput_TextImageList __ret;
        long cppHandle = native_at(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList(_nxdatatype);

        return __ret;
    }
        private native long native_get(long cppHandle, int  index);
    public  ListInput_TextImageList get( int  index) {
        ListInput_TextImageList __ret;
        long cppHandle = native_get(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList(_nxdatatype);

        return __ret;
    }
        private native long native_getAsValue(long cppHandle, int  index);
    /**
     * Calls NXPopulateCPPToJObject(true) on the new wrapper, unlike get, so the Java fields
     * reflect the native element; this is what nxCPPObjectToJavaArray needs.
     */
    public  ListInput_TextImageList getAsValue( int  index) {
        ListInput_TextImageList __ret;
        long cppHandle = native_getAsValue(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList(_nxdatatype);
        __ret.NXPopulateCPPToJObject(true);
        return __ret;
    }
        private native void native_push(long cppHandle, int index, long  value);
    /**
     * Sends the handle the element currently holds, or 0 when value is null.
     */
    public void push(int index, ListInput_TextImageList  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        native_push(this.cppHandle, index, value_Handle);
        return;
    }
        private native void native_push(long cppHandle, long  value);
    public void push(ListInput_TextImageList  value)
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
     * The handle is read after WrapJObjectToCpp, so the handle that call leaves on the element is
     * the one pushed; a null value skips the wrap and sends 0.
     */
    public void pushAsValue(ListInput_TextImageList  value)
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
    public void pushAsValue(int index, ListInput_TextImageList  value)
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
     * Compares by element handle, not by Java equality; null is sent as handle 0.
     */
    public int indexOf(ListInput_TextImageList  value)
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
        // Passes start and range straight to native code with no Java-side bounds check.
        native_erase(this.cppHandle, start, range);
        return;
    }
        private native void native_CopyFrom(long cppHandle, long  array);
    /**
     * A null source array is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ListInput_TextImageList  array)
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
    /**
     * Replaces by handle as push does, without calling WrapJObjectToCpp; null sends 0.
     */
    public void replace(int idx, ListInput_TextImageList  value)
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
     * The handle returned by the native splice is wrapped and converted with toForget true, so
     * that native array is deleted after its elements are copied. A returned handle of 0 gives
     * null.
     */
    public ListInput_TextImageList[] splice(int start, int range)
    {
        ListInput_TextImageList[] __ret;
        long cppHandle = native_splice(this.cppHandle, start, range);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new protobuf_array_ListInput_TextImageList(_nxdatatype).nxCPPObjectToJavaArray(true);
    
        return __ret;
    }
        private native void native_delete(long cppHandle);
    /**
     * Frees the native array but does not reset cppHandle; nxCPPObjectToJavaArray(true) is the
     * only path that zeroes it.
     */
    public  void delete() {

        native_delete(this.cppHandle);

    }

    /**
     * Example: with a native length of 4, allocates four slots and fills them with getAsValue(0)
     * through getAsValue(3). getlength() is called again on each loop test. With toForget, the
     * native array is deleted and cppHandle becomes 0, so the wrapper passes 0 to any later native
     * call.
     */
    public ListInput_TextImageList[] nxCPPObjectToJavaArray(boolean toForget)
    {
        ListInput_TextImageList[] values = new ListInput_TextImageList[getlength()];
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
     * Appends with pushAsValue in array order, so on a fresh native array values[i] ends at index
     * i. A null values array throws NullPointerException, and null elements are pushed as handle
     * 0.
     */
    public void nxJavaArrayToCPPObject(ListInput_TextImageList[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            pushAsValue(values[i]);
        }
    }

    
}
