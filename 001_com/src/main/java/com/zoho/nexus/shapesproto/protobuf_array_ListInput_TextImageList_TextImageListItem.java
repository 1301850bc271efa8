/*
 * Wraps a native array of ListInput_TextImageList_TextImageListItem elements behind the long
 * cppHandle, and each public method forwards to a private native method. Elements are passed by
 * handle, and a null element becomes 0. The AsValue methods sync element state: WrapJObjectToCpp
 * before a push, and NXPopulateCPPToJObject(true) after a read. nxJavaArrayToCPPObject fills the
 * native array from Java, and nxCPPObjectToJavaArray copies it back out. The array constructor and
 * splice both rely on these two.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput_TextImageList_TextImageListItem {
    /**
     * Uses the handle inside the NXDatatype directly instead of allocating; splice wraps the
     * native array it receives this way.
     */
    public protobuf_array_ListInput_TextImageList_TextImageListItem(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }
    /**
     * Records only the NXType, so cppHandle remains 0 until setcppHandle is called and native
     * calls before then pass 0.
     */
    public protobuf_array_ListInput_TextImageList_TextImageListItem(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    private long cppHandle;
    /**
     * Holds NXType.PTR unless the NXType constructor supplies another value.
     */
    private NXType _nxtype = NXType.PTR;
    
    public long getcppHandle() {
        return cppHandle;
    }
    
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }
    

    private native long init_protobuf_array_ListInput_TextImageList_TextImageListItem();
    /**
     * Takes the handle returned by the no-argument native initializer; nxJavaArrayToCPPObject
     * needs this live array to push into.
     */
    public protobuf_array_ListInput_TextImageList_TextImageListItem() {
        long handle = init_protobuf_array_ListInput_TextImageList_TextImageListItem();
        this.cppHandle = handle;

    }

    private native long init_protobuf_array_ListInput_TextImageList_TextImageListItem(long cppHandle);
    /**
     * Fills a temporary wrapper via nxJavaArrayToCPPObject and passes its handle to the
     * one-argument native initializer, whose return value becomes this object's handle. A null
     * array passes 0, and an empty array passes a temporary that received no pushes.
     */
    public protobuf_array_ListInput_TextImageList_TextImageListItem(ListInput_TextImageList_TextImageListItem[] value) {

        long cppHandle = 0;
        if(value != null)
        {
            protobuf_array_ListInput_TextImageList_TextImageListItem cppobj = new protobuf_array_ListInput_TextImageList_TextImageListItem();
            cppobj.nxJavaArrayToCPPObject(value);
            cppHandle = cppobj.getcppHandle();
        }
        long handle = init_protobuf_array_ListInput_TextImageList_TextImageListItem(cppHandle);
        this.cppHandle = handle;

    }

    public int length;
    
    
        private native int native_getlength(long cppHandle);
    public int getlength() {
        return (native_getlength(cppHandle));
    }
        private native long native_at(long cppHandle, int  index);
    /**
     * Wraps the returned element handle without copying native fields into Java, and a handle of 0
     * yields null. at and get differ only in their native accessor.
     */
    public  ListInput_TextImageList_TextImageListItem at( int  index) {
        ListInput_TextImageList_TextImageListItem __ret;
        long cppHandle = native_at(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList_TextImageListItem(_nxdatatype);

        return __ret;
    }
        private native long native_get(long cppHandle, int  index);
    public  ListInput_TextImageList_TextImageListItem get( int  index) {
        ListInput_TextImageList_TextImageListItem __ret;
        long cppHandle = native_get(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList_TextImageListItem(_nxdatatype);

        return __ret;
    }
        private native long native_getAsValue(long cppHandle, int  index);
    /**
     * Adds NXPopulateCPPToJObject(true) after wrapping so the returned item's Java fields are
     * filled; nxCPPObjectToJavaArray uses this accessor.
     */
    public  ListInput_TextImageList_TextImageListItem getAsValue( int  index) {
        ListInput_TextImageList_TextImageListItem __ret;
        long cppHandle = native_getAsValue(this.cppHandle, index);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new ListInput_TextImageList_TextImageListItem(_nxdatatype);
        __ret.NXPopulateCPPToJObject(true);
        return __ret;
    }
        private native void native_push(long cppHandle, int index, long  value);
    /**
     * Pushes the element's existing handle at index without calling WrapJObjectToCpp, so Java-side
     * changes not yet wrapped are not carried; null sends 0.
     */
    public void push(int index, ListInput_TextImageList_TextImageListItem  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        native_push(this.cppHandle, index, value_Handle);
        return;
    }
        private native void native_push(long cppHandle, long  value);
    public void push(ListInput_TextImageList_TextImageListItem  value)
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
     * WrapJObjectToCpp runs before the handle is read, so the handle it leaves on the element is
     * the one appended; null skips both steps and sends 0.
     */
    public void pushAsValue(ListInput_TextImageList_TextImageListItem  value)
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
    public void pushAsValue(int index, ListInput_TextImageList_TextImageListItem  value)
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
     * Looks the element up by its handle, not by Java equality; null looks for handle 0.
     */
    public int indexOf(ListInput_TextImageList_TextImageListItem  value)
    {
        long value_Handle = 0;
        if(value != null) {
            value_Handle = value.getcppHandle();
        }
        return (native_indexOf(this.cppHandle, value_Handle));
    }
        private native void native_erase(long cppHandle, int start, int range);
    /**
     * start and range go to native code unchecked on the Java side.
     */
    public void erase(int start, int range)
    {
        native_erase(this.cppHandle, start, range);
        return;
    }
        private native void native_CopyFrom(long cppHandle, long  array);
    /**
     * Copies from another array by handle; a null source is sent as 0.
     */
    public void CopyFrom(protobuf_array_ListInput_TextImageList_TextImageListItem  array)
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
     * Like push, sends the element's handle as is, without wrapping, and null becomes 0.
     */
    public void replace(int idx, ListInput_TextImageList_TextImageListItem  value)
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
     * Wraps the native splice result and converts it with toForget true, so that returned native
     * array is deleted once its items are copied into Java objects. A returned handle of 0 gives
     * null, not an empty array.
     */
    public ListInput_TextImageList_TextImageListItem[] splice(int start, int range)
    {
        ListInput_TextImageList_TextImageListItem[] __ret;
        long cppHandle = native_splice(this.cppHandle, start, range);
        if(cppHandle == 0) {
            return null;
        }
        NXDatatype _nxdatatype = new NXDatatype(cppHandle);
        __ret = new protobuf_array_ListInput_TextImageList_TextImageListItem(_nxdatatype).nxCPPObjectToJavaArray(true);
    
        return __ret;
    }
        private native void native_delete(long cppHandle);
    /**
     * After the native release cppHandle keeps its old value; only nxCPPObjectToJavaArray(true)
     * sets it to 0.
     */
    public  void delete() {

        native_delete(this.cppHandle);

    }

    /**
     * Example: with a native length of 2, allocates two slots and fills them with getAsValue(0)
     * and getAsValue(1). getlength() is re-called on each loop test, so a length that changes
     * mid-loop is seen there but not in the array size fixed at allocation. With toForget, the
     * native array is deleted and cppHandle zeroed.
     */
    public ListInput_TextImageList_TextImageListItem[] nxCPPObjectToJavaArray(boolean toForget)
    {
        ListInput_TextImageList_TextImageListItem[] values = new ListInput_TextImageList_TextImageListItem[getlength()];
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
     * Appends each item with pushAsValue in order, so on a fresh array values[i] lands at index i.
     * A null values array throws NullPointerException at values.length, and null items are pushed
     * as handle 0.
     */
    public void nxJavaArrayToCPPObject(ListInput_TextImageList_TextImageListItem[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            pushAsValue(values[i]);
        }
    }

    
}
