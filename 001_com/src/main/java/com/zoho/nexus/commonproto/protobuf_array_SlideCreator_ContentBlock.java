/*
 * Exposes a native array of SlideCreator_ContentBlock objects to Java through JNI, using the long
 * handle cppHandle. Each public method passes cppHandle to a matching private native method.
 * Elements cross the boundary as their own handles, with 0 sent for a null element. The plain
 * push, at and get calls pass handles only, while the AsValue variants also sync Java-side state:
 * WrapJObjectToCpp runs before a push and NXPopulateCPPToJObject after a read.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays, and the array
 * constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ContentBlock {
	/**
	 * Native address of the array. It is passed to native code without a check, and
	 * nxCPPObjectToJavaArray(true) sets it to 0 after deleting the array.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle already held by the given wrapper, so no new native array is created.
	 */
	public protobuf_array_SlideCreator_ContentBlock(NXDatatype _input) {
		this.cppHandle = _input.getcppHandle();
	}


	/**
	 * Sets only the type tag and leaves cppHandle at 0, so a native array must be attached with
	 * setcppHandle before any other call.
	 */
	public protobuf_array_SlideCreator_ContentBlock(NXType _obj)
	{
		this._nxtype = _obj;
	}

	public protobuf_array_SlideCreator_ContentBlock() {
		this.cppHandle = init_protobuf_array_SlideCreator_ContentBlock();
	}

	/**
	 * Copies input into a temporary native array with pushAsValue, then gives that array's handle
	 * to the native initializer. A null input passes handle 0 instead.
	 */
	public protobuf_array_SlideCreator_ContentBlock(SlideCreator_ContentBlock[] input) {
		long inputCppHandle = 0;
		if(input != null) {
			protobuf_array_SlideCreator_ContentBlock arr = new protobuf_array_SlideCreator_ContentBlock();
			arr.nxJavaArrayToCPPObject(input);
			inputCppHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_ContentBlock(inputCppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cHandle)
	{
		this.cppHandle = cHandle;
	}

	//InitNative
	private native long init_protobuf_array_SlideCreator_ContentBlock();
	private native long init_protobuf_array_SlideCreator_ContentBlock(long cppHandle);

	public int getlength () {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper around the element's handle without filling its Java fields. A 0 handle
	 * from native code yields null.
	 */
	public SlideCreator_ContentBlock at (int index) {
		long cCppHandle = native_at(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentBlock out = new SlideCreator_ContentBlock(_obj);

		return out;
	}
	private native long native_at(long cppHandle, int index);

	public SlideCreator_ContentBlock get (int index) {
		long cCppHandle = native_get(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentBlock out = new SlideCreator_ContentBlock(_obj);

		return out;
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Unlike at and get, this calls NXPopulateCPPToJObject(true) to fill the returned object's
	 * Java fields from its native data.
	 */
	public SlideCreator_ContentBlock getAsValue (int index) {
		long cCppHandle = native_getAsValue(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentBlock out = new SlideCreator_ContentBlock(_obj);
		out.NXPopulateCPPToJObject(true);

		return out;
	}
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * A null item is sent as handle 0, and the native side decides what that means at the given
	 * index.
	 */
	public void push (int index, SlideCreator_ContentBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			cCppHandle =  item.getcppHandle();
		}

		native_push(this.cppHandle, index, cCppHandle);
	}
	private native void native_push (long cppHandle, int index, long item);

	public void push (SlideCreator_ContentBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			cCppHandle =  item.getcppHandle();
		}

		native_push(this.cppHandle, cCppHandle);
	}
	private native void native_push (long cppHandle, long item);

	/**
	 * WrapJObjectToCpp runs first so that the item's Java-side values are written into its native
	 * object before its handle is pushed.
	 */
	public void pushAsValue (SlideCreator_ContentBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			cCppHandle =  item.getcppHandle();
		}

		native_pushAsValue(this.cppHandle, cCppHandle);
	}
	private native void native_pushAsValue (long cppHandle, long item);

	public void pushAsValue (int index, SlideCreator_ContentBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			cCppHandle =  item.getcppHandle();
		}

		native_pushAsValue(this.cppHandle, index, cCppHandle);
	}
	private native void native_pushAsValue (long cppHandle, int index, long item);

	/**
	 * The search key is the item's native handle, or 0 for null, and the match is decided in
	 * native code.
	 */
	public int indexOf (SlideCreator_ContentBlock searchItem) {
		long cSearchCppHandle = 0;
		if(searchItem != null) {
			cSearchCppHandle =  searchItem.getcppHandle();
		}

		return native_indexOf(this.cppHandle, cSearchCppHandle);
	}
	private native int native_indexOf (long cppHandle, long searchItem);

	public void erase (int index, int deleteCount) {
		native_erase(this.cppHandle, index, deleteCount);
	}
	private native void native_erase (long cppHandle, int index, int deleteCount);

	/**
	 * A null source is sent to native code as handle 0.
	 */
	public void CopyFrom (protobuf_array_SlideCreator_ContentBlock source) {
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

	public void replace (int index, SlideCreator_ContentBlock value) {
		long cValueCppHandle = 0;
		if(value != null) {
			cValueCppHandle =  value.getcppHandle();
		}

		native_replace(this.cppHandle, index, cValueCppHandle);
	}
	private native void native_replace (long cppHandle, int index, long value);

	/**
	 * The native splice returns a handle to a temporary array, and handle 0 gives null. Otherwise
	 * the temporary array is wrapped and converted to Java objects with getAsValue, then deleted
	 * because the flag passed is true.
	 */
	public SlideCreator_ContentBlock[] splice (int index, int count) {
		long cCppHandle = native_splice(this.cppHandle, index, count);

		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _javaObject = new NXDatatype(cCppHandle);
		protobuf_array_SlideCreator_ContentBlock out = new protobuf_array_SlideCreator_ContentBlock(_javaObject);

		return out.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice (long cppHandle, int index, int count);

	/**
	 * Frees the native array but leaves cppHandle unchanged, unlike nxCPPObjectToJavaArray(true),
	 * which also zeroes it.
	 */
	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete (long cppHandle);

	/**
	 * The result is sized from getlength, and getlength is called again, natively, on every loop
	 * test. Each slot is filled by getAsValue, so its Java fields are populated. For a length of
	 * 3, slots 0, 1 and 2 are filled. When bReleaseCppObj is true, the native array is deleted and
	 * cppHandle set to 0, so later calls on this wrapper pass 0.
	 */
	public SlideCreator_ContentBlock[] nxCPPObjectToJavaArray(boolean bReleaseCppObj) {
		SlideCreator_ContentBlock[] myArr = null;

		myArr = new SlideCreator_ContentBlock[getlength()];
		for(int i=0; i<getlength(); i++) {
			SlideCreator_ContentBlock temp = getAsValue(i);
			myArr[i] = temp;
		}

		if(bReleaseCppObj) {
			delete();
			this.cppHandle = 0;
		}

		return myArr;
	}

	/**
	 * Appends the elements in order with pushAsValue. myArr must not be null, and null elements
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_ContentBlock[] myArr) {
		for(int i=0; i<myArr.length; i++) {
			pushAsValue(myArr[i]);
		}
	}

}
