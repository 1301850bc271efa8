/*
 * Wraps a native array of OperationFields_MetaOperationType values through the long handle
 * cppHandle, which each element method passes to a private native method. Enum values travel as
 * ints, sent with ordinal() and read back with getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays between Java and the native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OperationFields_MetaOperationType {

    /**
     * Handle of the native array used by every method; it stays 0 after the NXType constructor and
     * becomes 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    public int length;

    private NXType _nxtype;

    /**
     * Reuses obj's handle rather than allocating, so both objects hold the same handle value;
     * splice wraps its result this way.
     */
    public protobuf_array_OperationFields_MetaOperationType(NXDatatype obj) {
        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * No native object is created here, so cppHandle remains the Java default of 0.
     */
    public protobuf_array_OperationFields_MetaOperationType(NXType primitivetype) {
        this._nxtype = primitivetype;
    }

    public protobuf_array_OperationFields_MetaOperationType() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_protobuf_array_OperationFields_MetaOperationType();
    }

    /**
     * Appends every element of javaArray to a temporary wrapper, then gives its handle to the
     * one-argument native init; for {A, B} that temporary holds two ordinals.
     */
    public protobuf_array_OperationFields_MetaOperationType(OperationFields_MetaOperationType[] javaArray) {
        this._nxtype = NXType.PTR;
        long cppHandle = 0;
        if(javaArray != null) {
          protobuf_array_OperationFields_MetaOperationType obj = new protobuf_array_OperationFields_MetaOperationType();
          obj.nxJavaArrayToCPPObject(javaArray);
          cppHandle = obj.cppHandle;
        }
        // When javaArray is null the local handle is still 0, so init receives 0 as other.
        this.cppHandle = init_protobuf_array_OperationFields_MetaOperationType(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_OperationFields_MetaOperationType();
    private native long init_protobuf_array_OperationFields_MetaOperationType(long other);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public OperationFields_MetaOperationType at(int index) {
        return OperationFields_MetaOperationType.getEnumFromOrdinal(native_at(this.cppHandle, index));
    }

    private native int native_at(long cppHandle, int index);

    public OperationFields_MetaOperationType get(int index) {
        return OperationFields_MetaOperationType.getEnumFromOrdinal(native_get(this.cppHandle, index));
    }

    private native int native_get(long cppHandle, int index);

    /**
     * Only val.ordinal() crosses to native code, so a null val throws NullPointerException first.
     */
    public void push(int index , OperationFields_MetaOperationType val) {
        native_push(this.cppHandle, index, val.ordinal());
    }

    private native void native_push(long cppHandle, int index , int val);

    public void push(OperationFields_MetaOperationType val) {
        native_push(this.cppHandle, val.ordinal());
    }


    private native void native_push(long cppHandle, int val);

    public void pushAsValue(OperationFields_MetaOperationType val) {
        native_pushAsValue(this.cppHandle, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int val);

    public void pushAsValue(int index , OperationFields_MetaOperationType val) {
        native_pushAsValue(this.cppHandle, index, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index , int val);

    public int indexOf(OperationFields_MetaOperationType val) {
        return native_indexOf(this.cppHandle, val.ordinal());
    }

    private native int native_indexOf(long cppHandle, int val);

    public void erase(int start , int end) {
        native_erase(this.cppHandle, start, end);
    }

    private native void native_erase(long cppHandle, int start , int end);

    /**
     * A null other is sent to native code as handle 0 rather than dereferenced.
     */
    public void CopyFrom(protobuf_array_OperationFields_MetaOperationType other) {
        long _param_handle = 0;
        if(other != null) {
            _param_handle = other.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, _param_handle);
    }

    private native void native_CopyFrom(long cppHandle, long other);

    public void clear() {
         native_clear(this.cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int index , OperationFields_MetaOperationType val) {
        native_replace(this.cppHandle, index, val.ordinal());
    }

    private native void native_replace(long cppHandle, int index , int val);

    /**
     * A native result of 0 returns null; otherwise the new handle is wrapped without copying and
     * converted to a Java array, deleting that native object.
     */
    public OperationFields_MetaOperationType[] splice(int start , int end) {
        long _ret_handle = native_splice(this.cppHandle, start, end);
        protobuf_array_OperationFields_MetaOperationType _ret_obj = null;
        if(_ret_handle == 0) {
            return null;
        }
        NXDatatype temp = new NXDatatype(_ret_handle);
        _ret_obj = new protobuf_array_OperationFields_MetaOperationType(temp);
        return _ret_obj.nxCPPObjectToJavaArray(true);

    }

    private native long native_splice(long cppHandle, int start , int end);

    /**
     * cppHandle is not changed here, unlike nxCPPObjectToJavaArray(true), which sets it to 0 after
     * deleting.
     */
    public void delete() {
           native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates the result once from getlength and fills it with get(index) in order; a native
     * length of 2 gives {get(0), get(1)}.
     */
    public OperationFields_MetaOperationType[] nxCPPObjectToJavaArray(boolean shouldDeleteCppObj) {
        int array_length = this.getlength();
        OperationFields_MetaOperationType[] res = new OperationFields_MetaOperationType[array_length];
        for (int index = 0; index < this.getlength(); index++) {
		    res[index] = this.get(index);
		}

		if(shouldDeleteCppObj) {
            this.delete();
			// Setting the handle to 0 after delete makes later calls pass 0 to native code rather
			// than the deleted handle.
			this.cppHandle = 0;
        }
		return res;
    }

    /**
     * Appends each element in order with pushAsValue and does not clear first, so existing
     * elements stay in front; a null javaArray throws NullPointerException at javaArray.length.
     */
    public void nxJavaArrayToCPPObject(OperationFields_MetaOperationType[] javaArray) {
        for (int index = 0; index < javaArray.length; index++) {
		    this.pushAsValue(javaArray[index]);
	    }
    }
}
