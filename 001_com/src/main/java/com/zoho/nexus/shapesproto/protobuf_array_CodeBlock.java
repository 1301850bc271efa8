/*
 * Gives Java access to a native array of CodeBlock objects referenced by a long handle; each
 * public method forwards that handle to a matching private native method. Elements travel as
 * handles in both directions, with 0 standing for null: getters wrap a non-zero handle in
 * NXDatatype and a new CodeBlock, while pushes and replace send the element's own handle.
 * pushAsValue and getAsValue also sync Java fields, and nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray build on them to convert whole arrays.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CodeBlock {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	 /**
	  * Shares the native array already referenced by ptr; no new native storage is created.
	  */
	 public protobuf_array_CodeBlock(NXDatatype ptr){
		cppHandle = ptr.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_CodeBlock(NXType _nxtype){
		this._nxtype = _nxtype;
	}

	public protobuf_array_CodeBlock() {
		cppHandle = init_protobuf_array_CodeBlock();
	}

	/**
	 * The given Java array is first pushed element by element into a temporary native array, whose
	 * handle, or 0 for a null argument, goes to the one-argument init.
	 */
	public protobuf_array_CodeBlock(CodeBlock[] jValue) {
		long handle = 0;

		if (jValue != null) {
			protobuf_array_CodeBlock cppObj = new protobuf_array_CodeBlock();
			cppObj.nxJavaArrayToCPPObject(jValue);
			handle = cppObj.getcppHandle();
		}

		cppHandle = init_protobuf_array_CodeBlock(handle);
	}

	public long getcppHandle() { return cppHandle; }

	public void setcppHandle(long cpphandle){ this.cppHandle = cpphandle; }

	private native long init_protobuf_array_CodeBlock();
	private native long init_protobuf_array_CodeBlock(long nSize);

	public int getlength() {
		int length = this.native_getlength(cppHandle);
		return length;
	}
	private native int native_getlength(long cppHandle);

	public CodeBlock at(int index) {
		long longVal = this.native_at(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		CodeBlock retVal = new CodeBlock(nxptr);
		return retVal;
	}
	private native long native_at(long cppHandle,int index);

	public CodeBlock get(int index) {
		long longVal = this.native_get(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		CodeBlock retVal = new CodeBlock(nxptr);
		return retVal;
	}
	private native long native_get(long cppHandle,int index);

	public CodeBlock getAsValue(int index) {
		long longVal = this.native_getAsValue(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		CodeBlock retVal = new CodeBlock(nxptr);
		retVal.NXPopulateCPPToJObject(true);
		return retVal;
	}
	private native long native_getAsValue(long cppHandle,int index);

	public void push(int index, CodeBlock value) {
		long handle = 0;

		// Plain push sends the handle as it stands and never calls WrapJObjectToCpp, unlike
		// pushAsValue; null becomes 0.
		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, index, handle);
	}
	private native void native_push(long cppHandle,int index, long val);

	public void push(CodeBlock value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle,long val);

	public void pushAsValue(CodeBlock value) {
		long handle = 0;

		if (value != null) {
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long val);

	public void pushAsValue(int index, CodeBlock value) {
		long handle = 0;

		if (value != null) {
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);

	public int indexOf(CodeBlock value) {
		long handle = 0;

		// Matching is by handle, so a null value searches for handle 0.
		if (value != null) {
			handle = value.getcppHandle();
		}

		int index = this.native_indexOf(cppHandle, handle);
		return index;
	}
	private native int native_indexOf(long cppHandle, long val);

	public void erase(int startIndex, int endIndex) {
		this.native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public void CopyFrom(protobuf_array_CodeBlock obj) {
		long handle = 0;

		if (obj != null) {
			handle = obj.getcppHandle();
		}

		this.native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear() {
		this.native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, CodeBlock value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		this.native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long value);

	public CodeBlock[] splice(int start, int length) {
		long longVal = this.native_splice(cppHandle, start, length);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		// The native splice result is wrapped in a fresh array object and converted with isrefType
		// true, which copies each element out and then deletes that native array; a zero result
		// yields null.
		return new protobuf_array_CodeBlock(nxptr).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int length);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	public CodeBlock[] nxCPPObjectToJavaArray(boolean isrefType) {
		CodeBlock[] jArr = new CodeBlock[this.getlength()];

		// getlength is called on each pass, so the loop bound follows the native length while jArr
		// keeps the size read before the loop.
		for (int i = 0; i < this.getlength(); i++) {
			jArr[i] = this.getAsValue(i);
		}

		if (isrefType) {
			delete();
			cppHandle = 0;
		}
		return jArr;
	}
	
	/**
	 * Elements are appended in order via pushAsValue, so null entries go in as handle 0; a null
	 * array throws NullPointerException at value.length.
	 */
	public void nxJavaArrayToCPPObject(CodeBlock[] value) {
		for (int i = 0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
	
}
