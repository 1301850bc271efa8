/*
 * Wraps a native array of DatabaseTableColumn_SystemManage elements behind a long handle. Each
 * array operation is routed to a private native method that takes the handle as its first
 * argument. 0L means no object: null arguments are sent as 0L, and 0L results come back as null.
 * Reading offers bare wrappers (at, get) or wrappers filled from native data (getAsValue). Writing
 * offers a direct handle pass (push) or one preceded by syncing Java fields to native
 * (pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays, and
 * delete frees the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_SystemManage {
    /**
     * Native address of the wrapped array. It is 0L for the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    @SuppressWarnings("unused")
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Takes over the handle held by copyValue, so this wrapper and copyValue point at the same
     * native object.
     */
    public protobuf_array_DatabaseTableColumn_SystemManage(NXDatatype copyValue) {
        cppHandle = copyValue.getcppHandle();
    }
    /**
     * Keeps only the type tag; cppHandle is left at 0L until setcppHandle assigns one.
     */
    public protobuf_array_DatabaseTableColumn_SystemManage(NXType nxtype) {
            _nxtype = nxtype;
    }
    public protobuf_array_DatabaseTableColumn_SystemManage() {
        cppHandle = init_protobuf_array_DatabaseTableColumn_SystemManage();
    }
    /**
     * Builds a temporary native array from the Java elements through nxJavaArrayToCPPObject, then
     * passes its handle to the one-argument native initializer. A null array sends 0L.
     */
    public protobuf_array_DatabaseTableColumn_SystemManage(DatabaseTableColumn_SystemManage[] arrayValue) {
        long valueHandle=0L;
        if(arrayValue != null) {
            protobuf_array_DatabaseTableColumn_SystemManage tempVector = new protobuf_array_DatabaseTableColumn_SystemManage();
            tempVector.nxJavaArrayToCPPObject(arrayValue);
            valueHandle = tempVector.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableColumn_SystemManage(valueHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Replaces the handle without deleting the native object previously held.
     */
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_SystemManage();

    private native long init_protobuf_array_DatabaseTableColumn_SystemManage(long Array);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper over the native element at index with its Java fields left unpopulated; 0L
     * returns null.
     */
    public DatabaseTableColumn_SystemManage at( int index) {
        long returnHandle = native_at(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new DatabaseTableColumn_SystemManage(returnCPPObject);
    }
    private native long native_at(long cppHandle, int index);
    public DatabaseTableColumn_SystemManage get( int index) {
        long returnHandle = native_get(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new DatabaseTableColumn_SystemManage(returnCPPObject);
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Unlike get, runs NXPopulateCPPToJObject(true) so the returned object's Java fields mirror
     * the native element.
     */
    public DatabaseTableColumn_SystemManage getAsValue( int index) {
        long returnHandle = native_getAsValue(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        DatabaseTableColumn_SystemManage returnObject = new DatabaseTableColumn_SystemManage(returnCPPObject);
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }
    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Passes the value's handle directly, with no WrapJObjectToCpp call; null becomes 0L.
     */
    public void push( int index,  DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, index, valueHandle);
    }
    private native void native_push(long cppHandle, int index, long valueHandle);

    public void push( DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, valueHandle);
    }
    private native void native_push(long cppHandle, long valueHandle);

    /**
     * WrapJObjectToCpp runs first so the Java object's field values reach its native side before
     * its handle is sent. A null value skips this and sends 0L.
     */
    public void pushAsValue( DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valueHandle);
    }
    private native void native_pushAsValue(long cppHandle, long valueHandle);

    public void pushAsValue( int index,  DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valueHandle);
    }
    private native void native_pushAsValue(long cppHandle, int index, long valueHandle);

    /**
     * Identifies the element by its native handle alone, without syncing Java fields first.
     */
    public int indexOf( DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        return native_indexOf(cppHandle, valueHandle);
    }
    private native int native_indexOf(long cppHandle, long valueHandle);

    public void erase( int begin,  int end) {
        native_erase(cppHandle, begin, end);
    }
    private native void native_erase(long cppHandle, int begin, int end);

    public void CopyFrom( protobuf_array_DatabaseTableColumn_SystemManage from) {
        long fromHandle=0L;
        if(from != null) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }
    private native void native_CopyFrom(long cppHandle, long fromHandle);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    /**
     * Replaces the slot with the given handle as-is; null is sent as 0L.
     */
    public void replace( int index,  DatabaseTableColumn_SystemManage value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, index, valueHandle);
    }
    private native void native_replace(long cppHandle, int index, long valueHandle);

    /**
     * Null is returned for a 0L result. Otherwise the native result is turned into populated Java
     * objects with isDelete true, which also deletes the intermediate native array.
     */
    public DatabaseTableColumn_SystemManage[] splice( int start,  int deletecount) {
        long returnHandle = native_splice(cppHandle, start, deletecount);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new protobuf_array_DatabaseTableColumn_SystemManage(returnCPPObject).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int deletecount);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the Java array from getlength and fills it with getAsValue. For example, a native
     * length of 2 fills indices 0 and 1, and slots with a 0L handle stay null.
     */
    public DatabaseTableColumn_SystemManage[] nxCPPObjectToJavaArray(boolean isDelete) {
        DatabaseTableColumn_SystemManage[] arrayValue =new DatabaseTableColumn_SystemManage[this.getlength()];
        for(int index=0; index<this.getlength(); index++) {
            arrayValue[index] = this.getAsValue(index);
        }
        if(isDelete)
        {
            // delete comes before clearing the handle, so later calls on this wrapper pass 0L
            // instead of the released address.
            this.delete();
            this.cppHandle=0L;
        }
        return arrayValue;
    }

    /**
     * Appends elements in array order through pushAsValue. arrayValue must be non-null, or .length
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_SystemManage[] arrayValue) {
        for(int index=0; index<arrayValue.length; index++) {
            this.pushAsValue(arrayValue[index]);
        }
    }
}
