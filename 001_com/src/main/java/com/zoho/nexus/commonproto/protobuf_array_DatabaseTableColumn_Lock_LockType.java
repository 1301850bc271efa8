/*
 * Wraps a native array of DatabaseTableColumn_Lock_LockType enum values behind a long handle and
 * forwards each array operation to a private native method that takes the handle first. Values
 * cross the boundary as int ordinals. Writes send value.ordinal(), and reads map the returned int
 * back through DatabaseTableColumn_Lock_LockType.getEnumFromOrdinal. Because enum constants carry
 * no native state, no populate or wrap step is needed on either side. splice and
 * nxCPPObjectToJavaArray turn native contents into a Java enum array, and delete releases the
 * native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_Lock_LockType {
    /**
     * Native address of the wrapped array. It is 0L after nxCPPObjectToJavaArray(true), and also
     * when the object was built through the NXType constructor.
     */
    private long cppHandle;
    @SuppressWarnings("unused")
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Shares the handle held by copyValue instead of allocating a new native array.
     */
    public protobuf_array_DatabaseTableColumn_Lock_LockType(NXDatatype copyValue) {
        cppHandle = copyValue.getcppHandle();
    }
    /**
     * Sets only the type tag and leaves cppHandle at 0L until setcppHandle is called.
     */
    public protobuf_array_DatabaseTableColumn_Lock_LockType(NXType nxtype) {
            _nxtype = nxtype;
    }
    public protobuf_array_DatabaseTableColumn_Lock_LockType() {
        cppHandle = init_protobuf_array_DatabaseTableColumn_Lock_LockType();
    }
    /**
     * Pushes the Java values into a temporary native array and hands its handle to the
     * one-argument initializer. A null array passes 0L instead.
     */
    public protobuf_array_DatabaseTableColumn_Lock_LockType(DatabaseTableColumn_Lock_LockType[] arrayValue) {
        long valueHandle=0L;
        if(arrayValue != null) {
            protobuf_array_DatabaseTableColumn_Lock_LockType tempVector = new protobuf_array_DatabaseTableColumn_Lock_LockType();
            tempVector.nxJavaArrayToCPPObject(arrayValue);
            valueHandle = tempVector.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableColumn_Lock_LockType(valueHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Only reassigns the field; the previous native array is not released here.
     */
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_Lock_LockType();

    private native long init_protobuf_array_DatabaseTableColumn_Lock_LockType(long Array);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Native returns an int ordinal rather than a handle, so no 0L check applies. The enum
     * constant is looked up from that number.
     */
    public DatabaseTableColumn_Lock_LockType at( int index) {
        int returnHandle = native_at(cppHandle, index);
        return DatabaseTableColumn_Lock_LockType.getEnumFromOrdinal(returnHandle);
     }
    private native int native_at(long cppHandle, int index);
    public DatabaseTableColumn_Lock_LockType get( int index) {
        int returnHandle = native_get(cppHandle, index);
        return DatabaseTableColumn_Lock_LockType.getEnumFromOrdinal(returnHandle);
     }
    private native int native_get(long cppHandle, int index);
    /**
     * value must be non-null, because value.ordinal() throws NullPointerException before the
     * native call. For example, the first declared constant is sent as 0.
     */
    public void push( int index,  DatabaseTableColumn_Lock_LockType value) {
        native_push(cppHandle, index, value.ordinal());
    }
    private native void native_push(long cppHandle, int index, int value);

    public void push( DatabaseTableColumn_Lock_LockType value) {
        native_push(cppHandle, value.ordinal());
    }
    private native void native_push(long cppHandle, int value);

    /**
     * Sends the same ordinal as push. Enums have no Java-side state to sync, so only the native
     * entry point differs.
     */
    public void pushAsValue( DatabaseTableColumn_Lock_LockType value) {
        native_pushAsValue(cppHandle, value.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int value);

    public void pushAsValue( int index,  DatabaseTableColumn_Lock_LockType value) {
        native_pushAsValue(cppHandle, index, value.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int index, int value);

    /**
     * Searches by ordinal; a null value throws NullPointerException before reaching native.
     */
    public int indexOf( DatabaseTableColumn_Lock_LockType value) {
        return native_indexOf(cppHandle, value.ordinal());
    }
    private native int native_indexOf(long cppHandle, int value);

    public void erase( int begin,  int end) {
        native_erase(cppHandle, begin, end);
    }
    private native void native_erase(long cppHandle, int begin, int end);

    public void CopyFrom( protobuf_array_DatabaseTableColumn_Lock_LockType from) {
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
     * Overwrites the slot with the value's ordinal; null is rejected by the ordinal() call.
     */
    public void replace( int index,  DatabaseTableColumn_Lock_LockType value) {
        native_replace(cppHandle, index, value.ordinal());
    }
    private native void native_replace(long cppHandle, int index, int value);

    /**
     * A 0L result gives null. Otherwise the native result is converted with isDelete true, so the
     * intermediate native array is deleted once its values are copied out.
     */
    public DatabaseTableColumn_Lock_LockType[] splice( int start,  int deletecount) {
        long returnHandle = native_splice(cppHandle, start, deletecount);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new protobuf_array_DatabaseTableColumn_Lock_LockType(returnCPPObject).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int deletecount);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Uses get rather than getAsValue because each slot is only an ordinal to map back. For
     * example, a native length of 2 yields a Java array of 2 enum constants.
     */
    public DatabaseTableColumn_Lock_LockType[] nxCPPObjectToJavaArray(boolean isDelete) {
        DatabaseTableColumn_Lock_LockType[] arrayValue =new DatabaseTableColumn_Lock_LockType[this.getlength()];
        for(int index=0; index<this.getlength(); index++) {
            arrayValue[index] = this.get(index);
        }
        if(isDelete)
        {
            // Deleting first and then zeroing the handle makes later calls on this wrapper pass 0L
            // instead of the freed address.
            this.delete();
            this.cppHandle=0L;
        }
        return arrayValue;
    }

    /**
     * Pushes each value in order by ordinal. A null array or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_Lock_LockType[] arrayValue) {
        for(int index=0; index<arrayValue.length; index++) {
            this.pushAsValue(arrayValue[index]);
        }
    }
}
