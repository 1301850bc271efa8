/*
 * Holds a native list of ColumnInput_OperandExpression objects behind a long handle, with every
 * public operation forwarding to a private native method that receives the handle first. Elements
 * travel as their own native handles, and null is sent as 0. Two kinds of call are kept apart.
 * push, replace and indexOf use an element's handle as it already is. pushAsValue calls
 * WrapJObjectToCpp before reading the handle. On the way back, at and get only wrap the returned
 * handle in a new object, while getAsValue also calls NXPopulateCPPToJObject(true). Array
 * conversion in both directions goes through the AsValue variants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnInput_OperandExpression {
	/**
	 * Native list handle, passed as the first argument to every native call. It is zero until an
	 * init call or setcppHandle provides one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ColumnInput_OperandExpression(NXDatatype ref) {
		this.cppHandle = ref.getcppHandle();
	}
	
	/**
	 * Records only the type tag. The handle stays zero, so setcppHandle must be called before the
	 * list methods.
	 */
	public protobuf_array_ColumnInput_OperandExpression(NXType e) { _nxtype = e; }
	public protobuf_array_ColumnInput_OperandExpression() {
		this.cppHandle = init_protobuf_array_ColumnInput_OperandExpression();
		
	}
	/**
	 * Builds the source list first: a temporary wrapper appends each element through pushAsValue,
	 * and its handle is handed to the cloning init. A null array hands over 0.
	 */
	public protobuf_array_ColumnInput_OperandExpression(ColumnInput_OperandExpression[] obj) {
		long clone_handle = 0;
		if(obj != null) {
			protobuf_array_ColumnInput_OperandExpression parr = new protobuf_array_ColumnInput_OperandExpression();
			parr.nxJavaArrayToCPPObject(obj);
			clone_handle = parr.getcppHandle();
		}
		
		this.cppHandle = init_protobuf_array_ColumnInput_OperandExpression(clone_handle);
		
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ColumnInput_OperandExpression();


	private native long init_protobuf_array_ColumnInput_OperandExpression(long clone_handle);


	public int length;
	public int getlength() {
		return (int) native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Returns null when the native side gives handle 0. Otherwise the element's handle is placed
	 * in a new ColumnInput_OperandExpression, and NXPopulateCPPToJObject is not called.
	 */
	public ColumnInput_OperandExpression at(int idx) {
		long return_handle = 0;
		
		return_handle =  native_at(this.cppHandle, idx);
		if( return_handle == 0 )
			return null;
		NXDatatype tempRet = new NXDatatype(return_handle);
		ColumnInput_OperandExpression ret = new ColumnInput_OperandExpression(tempRet);
		return ret;
	}

	private native long native_at(long cppHandle, int idx);

	public ColumnInput_OperandExpression get(int idx) {
		long return_handle = 0;
		
		return_handle =  native_get(this.cppHandle, idx);
		if( return_handle == 0 )
			return null;
		NXDatatype tempRet = new NXDatatype(return_handle);
		ColumnInput_OperandExpression ret = new ColumnInput_OperandExpression(tempRet);
		return ret;
	}

	private native long native_get(long cppHandle, int idx);

	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the new object before
	 * returning it.
	 */
	public ColumnInput_OperandExpression getAsValue(int idx) {
		long return_handle = 0;
		
		return_handle =  native_getAsValue(this.cppHandle, idx);
		if( return_handle == 0 )
			return null;
		NXDatatype tempRet = new NXDatatype(return_handle);
		ColumnInput_OperandExpression ret = new ColumnInput_OperandExpression(tempRet);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}

	private native long native_getAsValue(long cppHandle, int idx);

	/**
	 * Inserts val's handle as it is, without the WrapJObjectToCpp step that pushAsValue performs.
	 * A null val inserts 0.
	 */
	public void push(int idx, ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null)
			inputValue = val.getcppHandle();
		native_push(this.cppHandle, idx, inputValue);
	}

	private native void native_push(long cppHandle, int idx, long inputValue);

	public void push(ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null)
			inputValue = val.getcppHandle();
		native_push(this.cppHandle, inputValue);
	}

	private native void native_push(long cppHandle, long inputValue);

	/**
	 * WrapJObjectToCpp must come before getcppHandle so that the pushed handle is the one that
	 * call leaves on val. Reversing the two lines would push the earlier handle.
	 */
	public void pushAsValue(ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			inputValue = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, inputValue);
	}

	private native void native_pushAsValue(long cppHandle, long inputValue);

	public void pushAsValue(int idx, ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			inputValue = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, idx, inputValue);
	}

	private native void native_pushAsValue(long cppHandle, int idx, long inputValue);

	/**
	 * Looks up val by its handle. A null val is searched as 0.
	 */
	public int indexOf(ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null)
			inputValue = val.getcppHandle();
		return native_indexOf(this.cppHandle, inputValue);
	}

	private native int native_indexOf(long cppHandle, long inputValue);

	public void erase(int begin, int end) {
		
		native_erase(this.cppHandle, begin, end);
	}

	private native void native_erase(long cppHandle, int begin, int end);

	/**
	 * A null source passes 0 to the native copy.
	 */
	public void CopyFrom(protobuf_array_ColumnInput_OperandExpression from) {
		long inputValue = 0;
		if(from != null)
			inputValue = from.getcppHandle();
		native_CopyFrom(this.cppHandle, inputValue);
	}

	private native void native_CopyFrom(long cppHandle, long inputValue);

	public void clear() {
		
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * Replaces the slot with val's current handle without wrapping it first. Null becomes 0.
	 */
	public void replace(int pos, ColumnInput_OperandExpression val) {
		long inputValue = 0;
		if(val != null)
			inputValue = val.getcppHandle();
		native_replace(this.cppHandle, pos, inputValue);
	}

	private native void native_replace(long cppHandle, int pos, long inputValue);

	/**
	 * For example, if the native side returns 0, the result is null. Any other handle is wrapped,
	 * copied out element by element through getAsValue, and then released because true is passed.
	 */
	public ColumnInput_OperandExpression[] splice(int pos, int size) {
		long return_handle = 0;
		
		return_handle =  native_splice(this.cppHandle, pos, size);
		if( return_handle == 0 )
			return null;
		NXDatatype tempRet = new NXDatatype(return_handle);
		protobuf_array_ColumnInput_OperandExpression ret = new protobuf_array_ColumnInput_OperandExpression(tempRet);
		return ret.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int size);

    /**
     * Leaves cppHandle unchanged. Code that keeps the wrapper after calling this must zero the
     * handle, as nxCPPObjectToJavaArray does.
     */
    public void delete() {
        
        native_delete(this.cppHandle);
    }
	private native void native_delete(long cppHandle);

	/**
	 * Each slot is filled from getAsValue(i), so the elements come back populated, and a native
	 * handle of 0 yields a null slot.
	 */
	public ColumnInput_OperandExpression[] nxCPPObjectToJavaArray(boolean releaseCpp) {
		ColumnInput_OperandExpression[] values = new ColumnInput_OperandExpression[getlength()];
		for(int i=0; i < getlength();i++) {
			values[i] = getAsValue(i);
		}
		// Optionally free the native array once its elements are copied out.
		if(releaseCpp) {
		    this.delete();
		    // Clearing the handle keeps later calls on this wrapper from passing the handle that
		    // delete just received.
		    this.cppHandle = 0;
		}
		
		return values;
	}
	/**
	 * Elements are appended after any already present. A null entry is pushed as handle 0, with no
	 * wrapping.
	 */
	public void nxJavaArrayToCPPObject(ColumnInput_OperandExpression[] values) {
		
		for(int i=0;i < values.length;i++) {
			pushAsValue(values[i]);
		}
	}
}
