/*
 * Wraps a native array of OperationFields_CommentOperationType values, reached through the long
 * handle cppHandle, which every element method passes to a private native method. Enum values
 * cross as ints: ordinal() going out and getEnumFromOrdinal coming back. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert between Java arrays and the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OperationFields_CommentOperationType {

    /**
     * Handle of the native array that every method acts on; it is 0 after the NXType constructor
     * or after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    public int length;

    private NXType _nxtype;

    /**
     * Takes the handle already held by obj instead of allocating, so both objects then hold the
     * same handle value; splice uses this to wrap its result.
     */
    public protobuf_array_OperationFields_CommentOperationType(NXDatatype obj) {
        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * Allocates nothing, so cppHandle keeps the Java default of 0 until setcppHandle is called.
     */
    public protobuf_array_OperationFields_CommentOperationType(NXType primitivetype) {
        this._nxtype = primitivetype;
    }

    public protobuf_array_OperationFields_CommentOperationType() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_protobuf_array_OperationFields_CommentOperationType();
    }

    /**
     * Fills a temporary wrapper with the elements of javaArray, then passes its handle to the
     * one-argument native init; for {A, B} the temporary holds two ordinals when init runs.
     */
    public protobuf_array_OperationFields_CommentOperationType(OperationFields_CommentOperationType[] javaArray) {
        this._nxtype = NXType.PTR;
        long cppHandle = 0;
        if(javaArray != null) {
          protobuf_array_OperationFields_CommentOperationType obj = new protobuf_array_OperationFields_CommentOperationType();
          obj.nxJavaArrayToCPPObject(javaArray);
          cppHandle = obj.cppHandle;
        }
        // A null javaArray leaves the local handle at 0, so init receives 0 as other.
        this.cppHandle = init_protobuf_array_OperationFields_CommentOperationType(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_OperationFields_CommentOperationType();
    private native long init_protobuf_array_OperationFields_CommentOperationType(long other);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public OperationFields_CommentOperationType at(int index) {
        return OperationFields_CommentOperationType.getEnumFromOrdinal(native_at(this.cppHandle, index));
    }

    private native int native_at(long cppHandle, int index);

    public OperationFields_CommentOperationType get(int index) {
        return OperationFields_CommentOperationType.getEnumFromOrdinal(native_get(this.cppHandle, index));
    }

    private native int native_get(long cppHandle, int index);

    /**
     * Only val.ordinal() is sent, so a null val throws NullPointerException before the native
     * call.
     */
    public void push(int index , OperationFields_CommentOperationType val) {
        native_push(this.cppHandle, index, val.ordinal());
    }

    private native void native_push(long cppHandle, int index , int val);

    public void push(OperationFields_CommentOperationType val) {
        native_push(this.cppHandle, val.ordinal());
    }


    private native void native_push(long cppHandle, int val);

    public void pushAsValue(OperationFields_CommentOperationType val) {
        native_pushAsValue(this.cppHandle, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int val);

    public void pushAsValue(int index , OperationFields_CommentOperationType val) {
        native_pushAsValue(this.cppHandle, index, val.ordinal());
    }

    private native void native_pushAsValue(long cppHandle, int index , int val);

    public int indexOf(OperationFields_CommentOperationType val) {
        return native_indexOf(this.cppHandle, val.ordinal());
    }

    private native int native_indexOf(long cppHandle, int val);

    public void erase(int start , int end) {
        native_erase(this.cppHandle, start, end);
    }

    private native void native_erase(long cppHandle, int start , int end);

    /**
     * A null other reaches native code as handle 0 instead of being dereferenced.
     */
    public void CopyFrom(protobuf_array_OperationFields_CommentOperationType other) {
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

    public void replace(int index , OperationFields_CommentOperationType val) {
        native_replace(this.cppHandle, index, val.ordinal());
    }

    private native void native_replace(long cppHandle, int index , int val);

    /**
     * A native result of 0 gives null; any other handle is wrapped without copying and turned into
     * a Java array, deleting that native object.
     */
    public OperationFields_CommentOperationType[] splice(int start , int end) {
        long _ret_handle = native_splice(this.cppHandle, start, end);
        protobuf_array_OperationFields_CommentOperationType _ret_obj = null;
        if(_ret_handle == 0) {
            return null;
        }
        NXDatatype temp = new NXDatatype(_ret_handle);
        _ret_obj = new protobuf_array_OperationFields_CommentOperationType(temp);
        return _ret_obj.nxCPPObjectToJavaArray(true);

    }

    private native long native_splice(long cppHandle, int start , int end);

    /**
     * Leaves cppHandle unchanged, unlike nxCPPObjectToJavaArray(true), which zeroes it after
     * deleting.
     */
    public void delete() {
           native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from one getlength call and fills it with get(index) in order; for a native
     * length of 3 it holds get(0), get(1) and get(2).
     */
    public OperationFields_CommentOperationType[] nxCPPObjectToJavaArray(boolean shouldDeleteCppObj) {
        int array_length = this.getlength();
        OperationFields_CommentOperationType[] res = new OperationFields_CommentOperationType[array_length];
        for (int index = 0; index < this.getlength(); index++) {
		    res[index] = this.get(index);
		}

		if(shouldDeleteCppObj) {
            this.delete();
			// Zeroing after delete makes later calls on this wrapper pass 0 to native code instead
			// of the deleted handle.
			this.cppHandle = 0;
        }
		return res;
    }

    /**
     * Appends each element in order through pushAsValue without clearing first, so earlier
     * elements stay in front; a null javaArray throws NullPointerException at javaArray.length.
     */
    public void nxJavaArrayToCPPObject(OperationFields_CommentOperationType[] javaArray) {
        for (int index = 0; index < javaArray.length; index++) {
		    this.pushAsValue(javaArray[index]);
	    }
    }
}
