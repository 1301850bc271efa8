/*
 * Holds a native array of SlideCreator_ContentBlock_ContentType enum values behind the long handle
 * cppHandle and forwards each operation to a matching private native method. Values cross the
 * boundary as ints: writes send item.ordinal(), and reads turn the returned int back into an enum
 * with getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java
 * arrays, and both the array constructor and splice depend on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ContentBlock_ContentType {
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts an existing native handle from the wrapper, so no new array is allocated.
	 */
	public protobuf_array_SlideCreator_ContentBlock_ContentType(NXDatatype _input) {
		this.cppHandle = _input.getcppHandle();
	}


	/**
	 * Sets only the type tag. cppHandle stays 0 until setcppHandle attaches an array.
	 */
	public protobuf_array_SlideCreator_ContentBlock_ContentType(NXType _obj)
	{
		this._nxtype = _obj;
	}

	public protobuf_array_SlideCreator_ContentBlock_ContentType() {
		this.cppHandle = init_protobuf_array_SlideCreator_ContentBlock_ContentType();
	}

	/**
	 * Fills a temporary native array from input and hands its handle to the initializer. A null
	 * input passes 0.
	 */
	public protobuf_array_SlideCreator_ContentBlock_ContentType(SlideCreator_ContentBlock_ContentType[] input) {
		long inputCppHandle = 0;
		if(input != null) {
			protobuf_array_SlideCreator_ContentBlock_ContentType arr = new protobuf_array_SlideCreator_ContentBlock_ContentType();
			arr.nxJavaArrayToCPPObject(input);
			inputCppHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_ContentBlock_ContentType(inputCppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cHandle)
	{
		this.cppHandle = cHandle;
	}

	//InitNative
	private native long init_protobuf_array_SlideCreator_ContentBlock_ContentType();
	private native long init_protobuf_array_SlideCreator_ContentBlock_ContentType(long cppHandle);

	public int getlength () {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Native code returns an int ordinal, which getEnumFromOrdinal maps back to the enum. at and
	 * get differ only in which native function they call.
	 */
	public SlideCreator_ContentBlock_ContentType at (int index) {
		int cEnum = native_at(this.cppHandle, index);
		return SlideCreator_ContentBlock_ContentType.getEnumFromOrdinal(cEnum);
	}
	private native int native_at(long cppHandle, int index);

	public SlideCreator_ContentBlock_ContentType get (int index) {
		int cEnum = native_get(this.cppHandle, index);
		return SlideCreator_ContentBlock_ContentType.getEnumFromOrdinal(cEnum);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * item.ordinal() dereferences item, so a null item throws NullPointerException before any
	 * native call. The same holds for the other push methods, pushAsValue, indexOf and replace.
	 */
	public void push (int index, SlideCreator_ContentBlock_ContentType item) {
		native_push(this.cppHandle, index, item.ordinal());
	}
	private native void native_push (long cppHandle, int index, int item);

	public void push (SlideCreator_ContentBlock_ContentType item) {
		native_push(this.cppHandle, item.ordinal());
	}
	private native void native_push (long cppHandle, int item);

	public void pushAsValue (SlideCreator_ContentBlock_ContentType item) {
		native_pushAsValue(this.cppHandle, item.ordinal());
	}
	private native void native_pushAsValue (long cppHandle, int item);

	public void pushAsValue (int index, SlideCreator_ContentBlock_ContentType item) {
		native_pushAsValue(this.cppHandle, index, item.ordinal());
	}
	private native void native_pushAsValue (long cppHandle, int index, int item);

	/**
	 * Matching is by ordinal, so the native side only ever sees the int value.
	 */
	public int indexOf (SlideCreator_ContentBlock_ContentType searchItem) {
		return native_indexOf(this.cppHandle, searchItem.ordinal());
	}
	private native int native_indexOf (long cppHandle, int searchItem);

	public void erase (int index, int deleteCount) {
		native_erase(this.cppHandle, index, deleteCount);
	}
	private native void native_erase (long cppHandle, int index, int deleteCount);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom (protobuf_array_SlideCreator_ContentBlock_ContentType source) {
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

	public void replace (int index, SlideCreator_ContentBlock_ContentType value) {
		native_replace(this.cppHandle, index, value.ordinal());
	}
	private native void native_replace (long cppHandle, int index, int value);

	/**
	 * A 0 handle from the native splice gives null. Any other handle is wrapped, read back into a
	 * Java array, and released, since true is passed.
	 */
	public SlideCreator_ContentBlock_ContentType[] splice (int index, int count) {
		long cCppHandle = native_splice(this.cppHandle, index, count);

		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _javaObject = new NXDatatype(cCppHandle);
		protobuf_array_SlideCreator_ContentBlock_ContentType out = new protobuf_array_SlideCreator_ContentBlock_ContentType(_javaObject);

		return out.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice (long cppHandle, int index, int count);

	/**
	 * Releases the native array but does not zero cppHandle.
	 */
	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete (long cppHandle);

	/**
	 * Elements are read with get, because an enum value needs no field population. getlength is
	 * re-queried on each loop test. For example, native values with ordinals 1 and 0 yield a
	 * two-slot array holding the enums whose ordinals are 1 and 0. When the flag is true, the
	 * native array is deleted and cppHandle is set to 0.
	 */
	public SlideCreator_ContentBlock_ContentType[] nxCPPObjectToJavaArray(boolean bReleaseCppObj) {
		SlideCreator_ContentBlock_ContentType[] myArr = null;

		myArr = new SlideCreator_ContentBlock_ContentType[getlength()];
		for(int i=0; i<getlength(); i++) {
			SlideCreator_ContentBlock_ContentType temp = get(i);
			myArr[i] = temp;
		}

		if(bReleaseCppObj) {
			delete();
			this.cppHandle = 0;
		}

		return myArr;
	}

	/**
	 * Neither myArr nor any of its elements may be null, because each element's ordinal is read
	 * before pushAsValue appends it.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_ContentBlock_ContentType[] myArr) {
		for(int i=0; i<myArr.length; i++) {
			pushAsValue(myArr[i]);
		}
	}

}
