/*
 * Wraps a native array of DatabaseTableColumn_Lock elements behind a long handle and forwards each
 * array operation to a private native method that takes that handle first. A handle of 0L means
 * "no object" in both directions: null Java arguments go out as 0L, and a 0L result comes back as
 * null. Elements can be read as bare wrappers (at, get) or as populated objects (getAsValue). They
 * can be written raw (push) or after syncing Java fields into native state (pushAsValue).
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between a Java array and this native
 * array, and delete releases the native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableColumn_Lock {
    /**
     * Native address of the wrapped array. It is 0L after nxCPPObjectToJavaArray(true), and also
     * when the object was built through the NXType constructor.
     */
    private long cppHandle;
    @SuppressWarnings("unused")
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Adopts the handle of an existing native value without allocating a new array, so this
     * wrapper and copyValue refer to the same native object.
     */
    public protobuf_array_DatabaseTableColumn_Lock(NXDatatype copyValue) {
        cppHandle = copyValue.getcppHandle();
    }
    /**
     * Records only the type tag. cppHandle stays 0L until setcppHandle is called.
     */
    public protobuf_array_DatabaseTableColumn_Lock(NXType nxtype) {
            _nxtype = nxtype;
    }
    public protobuf_array_DatabaseTableColumn_Lock() {
        cppHandle = init_protobuf_array_DatabaseTableColumn_Lock();
    }
    /**
     * Fills a temporary native array from the Java elements and passes its handle to the
     * one-argument native initializer, then deletes the temporary. The temporary must still exist
     * while init reads it, which is why delete comes last. A null array sends 0L to the
     * initializer and skips the temporary entirely.
     */
    public protobuf_array_DatabaseTableColumn_Lock(DatabaseTableColumn_Lock[] arrayValue) {
        long valueHandle=0L;
        protobuf_array_DatabaseTableColumn_Lock tempVector = null;
        if(arrayValue != null) {
            tempVector = new protobuf_array_DatabaseTableColumn_Lock();
            tempVector.nxJavaArrayToCPPObject(arrayValue);
            valueHandle = tempVector.getcppHandle();
        }
        cppHandle=init_protobuf_array_DatabaseTableColumn_Lock(valueHandle);
        if(tempVector != null) {
            tempVector.delete();
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Only reassigns the field. The previously held native object is not released here, so the
     * caller keeps responsibility for it.
     */
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DatabaseTableColumn_Lock();

    private native long init_protobuf_array_DatabaseTableColumn_Lock(long Array);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper over the native element at index without filling its Java fields. A 0L
     * result from native gives null.
     */
    public DatabaseTableColumn_Lock at( int index) {
        long returnHandle = native_at(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new DatabaseTableColumn_Lock(returnCPPObject);
    }
    private native long native_at(long cppHandle, int index);
    public DatabaseTableColumn_Lock get( int index) {
        long returnHandle = native_get(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new DatabaseTableColumn_Lock(returnCPPObject);
    }
    private native long native_get(long cppHandle, int index);

    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) so the returned object's Java fields are
     * filled from the native element before it is handed back.
     */
    public DatabaseTableColumn_Lock getAsValue( int index) {
        long returnHandle = native_getAsValue(cppHandle, index);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        DatabaseTableColumn_Lock returnObject = new DatabaseTableColumn_Lock(returnCPPObject);
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }
    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Sends the value's current handle as-is; no Java-side fields are synced first, unlike
     * pushAsValue. A null value is sent as 0L.
     */
    public void push( int index,  DatabaseTableColumn_Lock value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, index, valueHandle);
    }
    private native void native_push(long cppHandle, int index, long valueHandle);

    public void push( DatabaseTableColumn_Lock value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_push(cppHandle, valueHandle);
    }
    private native void native_push(long cppHandle, long valueHandle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so values set on the Java object reach its
     * native side first. A null value skips that step and sends 0L.
     */
    public void pushAsValue( DatabaseTableColumn_Lock value) {
        long valueHandle=0L;
        if(value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valueHandle);
    }
    private native void native_pushAsValue(long cppHandle, long valueHandle);

    public void pushAsValue( int index,  DatabaseTableColumn_Lock value) {
        long valueHandle=0L;
        if(value != null) {
            value.WrapJObjectToCpp();
            valueHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valueHandle);
    }
    private native void native_pushAsValue(long cppHandle, int index, long valueHandle);

    /**
     * The element is identified only by its native handle, and its Java fields are not synced
     * first.
     */
    public int indexOf( DatabaseTableColumn_Lock value) {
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

    public void CopyFrom( protobuf_array_DatabaseTableColumn_Lock from) {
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

    public void replace( int index,  DatabaseTableColumn_Lock value) {
        long valueHandle=0L;
        if(value != null) {
            valueHandle = value.getcppHandle();
        }
        native_replace(cppHandle, index, valueHandle);
    }
    private native void native_replace(long cppHandle, int index, long valueHandle);

    /**
     * A 0L result yields null. Otherwise the result is wrapped and converted with isDelete true,
     * so the caller gets populated Java objects while the intermediate native array is deleted and
     * its wrapper's handle zeroed.
     */
    public DatabaseTableColumn_Lock[] splice( int start,  int deletecount) {
        long returnHandle = native_splice(cppHandle, start, deletecount);
        if(returnHandle==0L) return null;
        NXDatatype returnCPPObject = new NXDatatype(returnHandle);
        return new protobuf_array_DatabaseTableColumn_Lock(returnCPPObject).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int deletecount);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the Java array from getlength and fills each slot with getAsValue. For example, a
     * native length of 3 fills indices 0, 1 and 2, and any slot whose native handle is 0L stays
     * null.
     */
    public DatabaseTableColumn_Lock[] nxCPPObjectToJavaArray(boolean isDelete) {
        DatabaseTableColumn_Lock[] arrayValue =new DatabaseTableColumn_Lock[this.getlength()];
        for(int index=0; index<this.getlength(); index++) {
            arrayValue[index] = this.getAsValue(index);
        }
        if(isDelete)
        {
            // delete runs before the handle is zeroed. Zeroing means later calls on this wrapper
            // pass 0L rather than the released address.
            this.delete();
            this.cppHandle=0L;
        }
        return arrayValue;
    }

    /**
     * Appends elements in array order through pushAsValue, so [a, b] is pushed as a then b.
     * arrayValue must be non-null, or reading .length throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(DatabaseTableColumn_Lock[] arrayValue) {
        for(int index=0; index<arrayValue.length; index++) {
            this.pushAsValue(arrayValue[index]);
        }
    }
}
