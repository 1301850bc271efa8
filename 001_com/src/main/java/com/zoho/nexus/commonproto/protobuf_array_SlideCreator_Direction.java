/*
 * Keeps a native array of SlideCreator_Direction enum values behind the long handle cppHandle,
 * with each public method delegating to a private native method. Enums are written as
 * item.ordinal() and read back by mapping the returned int through getEnumFromOrdinal. Whole-array
 * conversion between Java and native code supports the array constructor and splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_Direction {
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the native handle held by the wrapper, so no new array is allocated.
	 */
	public protobuf_array_SlideCreator_Direction(NXDatatype _input) {
		this.cppHandle = _input.getcppHandle();
	}


	/**
	 * Sets the type tag only, so cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_SlideCreator_Direction(NXType _obj)
	{
		this._nxtype = _obj;
	}

	public protobuf_array_SlideCreator_Direction() {
		this.cppHandle = init_protobuf_array_SlideCreator_Direction();
	}

	/**
	 * Pushes input into a temporary native array and initializes this wrapper from that array's
	 * handle. A null input passes 0.
	 */
	public protobuf_array_SlideCreator_Direction(SlideCreator_Direction[] input) {
		long inputCppHandle = 0;
		if(input != null) {
			protobuf_array_SlideCreator_Direction arr = new protobuf_array_SlideCreator_Direction();
			arr.nxJavaArrayToCPPObject(input);
			inputCppHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_Direction(inputCppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cHandle)
	{
		this.cppHandle = cHandle;
	}

	//InitNative
	private native long init_protobuf_array_SlideCreator_Direction();
	private native long init_protobuf_array_SlideCreator_Direction(long cppHandle);

	public int getlength () {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * The native int is an ordinal turned back into a SlideCreator_Direction. at differs from get
	 * only in the native function it calls.
	 */
	public SlideCreator_Direction at (int index) {
		int cEnum = native_at(this.cppHandle, index);
		return SlideCreator_Direction.getEnumFromOrdinal(cEnum);
	}
	private native int native_at(long cppHandle, int index);

	public SlideCreator_Direction get (int index) {
		int cEnum = native_get(this.cppHandle, index);
		return SlideCreator_Direction.getEnumFromOrdinal(cEnum);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * Calling ordinal() on a null item throws NullPointerException before native code runs. The
	 * same applies to the other push methods, pushAsValue, indexOf and replace.
	 */
	public void push (int index, SlideCreator_Direction item) {
		native_push(this.cppHandle, index, item.ordinal());
	}
	private native void native_push (long cppHandle, int index, int item);

	public void push (SlideCreator_Direction item) {
		native_push(this.cppHandle, item.ordinal());
	}
	private native void native_push (long cppHandle, int item);

	public void pushAsValue (SlideCreator_Direction item) {
		native_pushAsValue(this.cppHandle, item.ordinal());
	}
	private native void native_pushAsValue (long cppHandle, int item);

	public void pushAsValue (int index, SlideCreator_Direction item) {
		native_pushAsValue(this.cppHandle, index, item.ordinal());
	}
	private native void native_pushAsValue (long cppHandle, int index, int item);

	/**
	 * Looks up the element by its ordinal value in native code.
	 */
	public int indexOf (SlideCreator_Direction searchItem) {
		return native_indexOf(this.cppHandle, searchItem.ordinal());
	}
	private native int native_indexOf (long cppHandle, int searchItem);

	public void erase (int index, int deleteCount) {
		native_erase(this.cppHandle, index, deleteCount);
	}
	private native void native_erase (long cppHandle, int index, int deleteCount);

	/**
	 * Passes handle 0 to native code when source is null.
	 */
	public void CopyFrom (protobuf_array_SlideCreator_Direction source) {
		long cSourceCppHandle = 0;
		if(source != null) {
			cSourceCppHandle =  source.getcppHandle();
		}

		native_CopyFrom(this.cppHandle, cSourceCppHandle);
	}
	private native void native_CopyFrom (long cppHandle, long source);

	public void clear () {
		native_clear(this.cppHandle);
	}
	private native void native_clear (long cppHandle);

	public void replace (int index, SlideCreator_Direction value) {
		native_replace(this.cppHandle, index, value.ordinal());
	}
	private native void native_replace (long cppHandle, int index, int value);

	/**
	 * A 0 handle from native splice gives null. Otherwise the temporary array is converted with
	 * get and then deleted, since true is passed.
	 */
	public SlideCreator_Direction[] splice (int index, int count) {
		long cCppHandle = native_splice(this.cppHandle, index, count);

		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _javaObject = new NXDatatype(cCppHandle);
		protobuf_array_SlideCreator_Direction out = new protobuf_array_SlideCreator_Direction(_javaObject);

		return out.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice (long cppHandle, int index, int count);

	/**
	 * Deletes the native array without resetting cppHandle.
	 */
	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete (long cppHandle);

	/**
	 * Reads each element with get, and getlength is re-evaluated on every loop test. When
	 * bReleaseCppObj is true, the native array is deleted and cppHandle set to 0.
	 */
	public SlideCreator_Direction[] nxCPPObjectToJavaArray(boolean bReleaseCppObj) {
		SlideCreator_Direction[] myArr = null;

		myArr = new SlideCreator_Direction[getlength()];
		for(int i=0; i<getlength(); i++) {
			SlideCreator_Direction temp = get(i);
			myArr[i] = temp;
		}

		if(bReleaseCppObj) {
			delete();
			this.cppHandle = 0;
		}

		return myArr;
	}

	/**
	 * myArr and every element must be non-null, because each element's ordinal is taken when it is
	 * appended.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_Direction[] myArr) {
		for(int i=0; i<myArr.length; i++) {
			pushAsValue(myArr[i]);
		}
	}

}
