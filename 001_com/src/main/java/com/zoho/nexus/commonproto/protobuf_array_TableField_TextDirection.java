/*
 * Wraps a native list of TableField_TextDirection values behind the handle in cppHandle, and each
 * public method forwards that handle to its private native counterpart. Writes send val.ordinal(),
 * and reads map the returned int back through TableField_TextDirection.getEnumFromOrdinal. Java
 * arrays enter the native list by repeated pushAsValue. Native lists leave as Java arrays read
 * index by index with get, and may be deleted after the copy.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableField_TextDirection {
    /**
     * Handle given to every native method; it becomes 0 after nxCPPObjectToJavaArray(true) deletes
     * the native list.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Stores the handle from dt instead of creating a native list; splice relies on this to wrap
     * its result.
     */
    public protobuf_array_TableField_TextDirection(NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
    }

    /**
     * No native list is created, so cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_TableField_TextDirection(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_TableField_TextDirection() {
        this.cppHandle = this.init_protobuf_array_TableField_TextDirection();
    }

    /**
     * Copies the array into a temporary native list and passes that handle to the native init
     * overload; passes 0 when the array is null.
     */
    public protobuf_array_TableField_TextDirection(TableField_TextDirection[] list) {
        long listHnd = 0;
        if(list != null)
        {
            protobuf_array_TableField_TextDirection _list = new protobuf_array_TableField_TextDirection();
            _list.nxJavaArrayToCPPObject(list);
            listHnd = _list.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_TableField_TextDirection(listHnd);
    }

    public long getcppHandle() { return this.cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_TableField_TextDirection();
    private native long init_protobuf_array_TableField_TextDirection(long list);
    public int getlength() { return this.native_getlength(this.cppHandle); }

    private native int native_getlength(long hnd);
    public TableField_TextDirection at(int index) { return TableField_TextDirection.getEnumFromOrdinal(this.native_at(this.cppHandle, index)); }

    private native int native_at(long hnd, int index);
    public TableField_TextDirection get(int index) { return TableField_TextDirection.getEnumFromOrdinal(this.native_get(this.cppHandle, index)); }

    private native int native_get(long hnd, int index);
    /**
     * A null val throws NullPointerException at val.ordinal() before reaching native code; this
     * holds for all the value-taking methods here.
     */
    public void push(int index, TableField_TextDirection val) { this.native_push(this.cppHandle, index, val.ordinal()); }

    private native void native_push(long hnd, int index, int val);
    public void push(TableField_TextDirection val) { this.native_push(this.cppHandle, val.ordinal()); }

    private native void native_push(long hnd, int val);
    public void pushAsValue(TableField_TextDirection val) { this.native_pushAsValue(this.cppHandle, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int val);
    public void pushAsValue(int index, TableField_TextDirection val) { this.native_pushAsValue(this.cppHandle, index, val.ordinal()); }

    private native void native_pushAsValue(long hnd, int index, int val);
    public int indexOf(TableField_TextDirection val) { return this.native_indexOf(this.cppHandle, val.ordinal()); }

    private native int native_indexOf(long hnd, int val);
    public void erase(int index, int length) { this.native_erase(this.cppHandle, index, length); }

    private native void native_erase(long hnd, int index, int length);
    public void CopyFrom(protobuf_array_TableField_TextDirection list) {
        long listHnd = 0;
        if(list != null)
        {
            listHnd = list.getcppHandle();
        }

        this.native_CopyFrom(this.cppHandle, listHnd);
    }

    private native void native_CopyFrom(long hnd, long list);
    public void clear() { this.native_clear(this.cppHandle); }

    private native void native_clear(long hnd);
    public void replace(int index, TableField_TextDirection val) { this.native_replace(this.cppHandle, index, val.ordinal()); }

    private native void native_replace(long hnd, int index, int val);
    /**
     * Handle 0 from the native call gives null. Otherwise the result is wrapped, copied into a
     * Java array and deleted, leaving the caller no native list to manage.
     */
    public TableField_TextDirection[] splice(int index, int count) {
        long retHnd = this.native_splice(this.cppHandle, index, count);
        if(retHnd == 0)
        {
            return null;
        }
        else{
            NXDatatype dt = new NXDatatype(retHnd);
            protobuf_array_TableField_TextDirection ret = new protobuf_array_TableField_TextDirection(dt);
            TableField_TextDirection retArr[] = ret.nxCPPObjectToJavaArray(true);
            return retArr;
        }
    }

    private native long native_splice(long hnd, int index, int count);
    public void delete() { this.native_delete(this.cppHandle); }

    private native void native_delete(long hnd);
    /**
     * The array length comes from getlength() and each slot from get, so a 2-element native list
     * gives a 2-element array in index order. When isDelete is true, the native list is deleted
     * and cppHandle set to 0.
     */
    public TableField_TextDirection[] nxCPPObjectToJavaArray(boolean isDelete) {
        TableField_TextDirection retArr[] = new TableField_TextDirection[this.getlength()];
        for(int i = 0; i< this.getlength(); i++)
        {
            retArr[i] = this.get(i);
        }

        if(isDelete == true)
        {
            this.delete();
            this.cppHandle = 0;
        }
        return retArr;
    }

    /**
     * Appends in array order with pushAsValue; a null array throws NullPointerException at
     * list.length.
     */
    public void nxJavaArrayToCPPObject(TableField_TextDirection[] list) {
        for(int i = 0; i< list.length; i++)
        {
            this.pushAsValue(list[i]);
        }
    }
}
