/*
 * Wraps a native array of OperationFields_FileOperationType values reached through the long handle
 * cppHandle, which every element method passes to a private native method. Enum values move as
 * ints, out through ordinal() and back through getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert complete arrays in each direction.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OperationFields_FileOperationType {

    /**
     * Handle of the native array that all methods use; it is 0 after the NXType constructor or
     * after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    public int length;

    private NXType _nxtype;

    /**
     * Takes obj's existing handle instead of allocating, so both objects hold the same handle
     * value; splice depends on this to wrap its result.
     */
    public protobuf_array_OperationFields_FileOperationType(NXDatatype obj) {
        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * Nothing native is allocated, so cppHandle keeps the Java default of 0 until setcppHandle is
     * called.
     */
    public protobuf_array_OperationFields_FileOperationType(NXType primitivetype) {
        this._nxtype = primitivetype;
    }

    public protobuf_array_OperationFields_FileOperationType() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_protobuf_array_OperationFields_FileOperationType();
    }

    /**
     * Appends each element of javaArray to a temporary wrapper, then passes that wrapper's handle
     * to the one-argument native init; for {A, B} the temporary holds two ordinals.
     */
    public protobuf_array_OperationFields_FileOperationType(OperationFields_FileOperationType[] javaArray) {
        this._nxtype = NXType.PTR;
        long cppHandle = 0;
        if(javaArray != null) {
          protobuf_array_OperationFields_FileOperationType obj = new protobuf_array_OperationFields_FileOperationType();
          obj.nxJavaArrayToCPPObject(javaArray);
          cppHandle = obj.cppHandle;
        }
        // For a null javaArray the local handle stays 0, so init receives 0 as other.
        this.cppHandle = init_protobuf_array_OperationFields_FileOperationType(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_OperationFields_FileOperationType();
    private native long init_protobuf_array_OperationFields_FileOperationType(long other);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public OperationFields_FileOperationType at(int index) {
        return OperationFields_FileOperationType.getEnumFromOrdinal(native_at(this.cppHandle, index));
    }

    private native int native_at(long cppHandle, int index);

    public OperationFields_FileOperationType get(int index) {
        return OperationFields_FileOperationType.getEnumFromOrdinal(native_get(this.cppHandle, index));
    }

    private native int native_get(long cppHandle, int index);

    /**
     * Only val.ordinal() is passed on, so a null val throws NullPointerException before the native
     * call.
     */
    public void push(int index , OperationFields_FileOperationType val) {
        native_push(this.cppHandle, index, val.ordinal());
    }

    private native void native_push(long cppHandle, int index , int val);

    public void push(OperationFields_FileOperationType val) {
        native_push(this.cppHandle, val.ordinal());
    }


    private native void native_push(long cppHandle, int val);

    public void pushAsValue(OperationFields_FileOperationType val) {
        native_pushAsValue(this.cppHandle, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int val);

    public void pushAsValue(int index , OperationFields_FileOperationType val) {
        native_pushAsValue(this.cppHandle, index, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index , int val);

    public int indexOf(OperationFields_FileOperationType val) {
        return native_indexOf(this.cppHandle, val.ordinal());
    }

    private native int native_indexOf(long cppHandle, int val);

    public void erase(int start , int end) {
        native_erase(this.cppHandle, start, end);
    }

    private native void native_erase(long cppHandle, int start , int end);

    /**
     * A null other is passed to native code as handle 0 instead of being dereferenced.
     */
    public void CopyFrom(protobuf_array_OperationFields_FileOperationType other) {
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

    public void replace(int index , OperationFields_FileOperationType val) {
        native_replace(this.cppHandle, index, val.ordinal());
    }

    private native void native_replace(long cppHandle, int index , int val);

    /**
     * A native result of 0 yields null; any other handle is wrapped without copying and read into
     * a Java array, deleting that native object.
     */
    public OperationFields_FileOperationType[] splice(int start , int end) {
        long _ret_handle = native_splice(this.cppHandle, start, end);
        protobuf_array_OperationFields_FileOperationType _ret_obj = null;
        if(_ret_handle == 0) {
            return null;
        }
        NXDatatype temp = new NXDatatype(_ret_handle);
        _ret_obj = new protobuf_array_OperationFields_FileOperationType(temp);
        return _ret_obj.nxCPPObjectToJavaArray(true);

    }

    private native long native_splice(long cppHandle, int start , int end);

    /**
     * Does not touch cppHandle, unlike nxCPPObjectToJavaArray(true), which zeroes it after
     * deleting.
     */
    public void delete() {
           native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from one getlength call and copies get(index) in order; a native length of
     * 3 gives get(0), get(1) and get(2).
     */
    public OperationFields_FileOperationType[] nxCPPObjectToJavaArray(boolean shouldDeleteCppObj) {
        int array_length = this.getlength();
        OperationFields_FileOperationType[] res = new OperationFields_FileOperationType[array_length];
        for (int index = 0; index < this.getlength(); index++) {
		    res[index] = this.get(index);
		}

		if(shouldDeleteCppObj) {
            this.delete();
			// Clearing the handle after delete means later calls on this wrapper pass 0 to native
			// code, not the deleted handle.
			this.cppHandle = 0;
        }
		return res;
    }

    /**
     * Appends each element in order through pushAsValue without clearing first, so earlier
     * elements remain in front; a null javaArray throws NullPointerException at javaArray.length.
     */
    public void nxJavaArrayToCPPObject(OperationFields_FileOperationType[] javaArray) {
        for (int index = 0; index < javaArray.length; index++) {
		    this.pushAsValue(javaArray[index]);
	    }
    }
}
