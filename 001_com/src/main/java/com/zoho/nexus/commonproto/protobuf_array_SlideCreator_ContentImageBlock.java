/*
 * Gives Java access, through JNI, to a native array of SlideCreator_ContentImageBlock objects
 * identified by the long cppHandle. Every public call delegates to a private native method with
 * that handle. Element objects are passed as their own handles, with 0 used when the Java
 * reference is null. Methods named AsValue move element data across the boundary: pushAsValue
 * calls WrapJObjectToCpp before inserting, and getAsValue calls NXPopulateCPPToJObject after
 * reading. Whole-array conversion in both directions underlies the array constructor and splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ContentImageBlock {
	/**
	 * Address of the native array. Native calls receive it unchecked, and it becomes 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes over the handle of an existing native array instead of creating one.
	 */
	public protobuf_array_SlideCreator_ContentImageBlock(NXDatatype _input) {
		this.cppHandle = _input.getcppHandle();
	}


	/**
	 * Stores only the type tag. With cppHandle still 0, setcppHandle must be called before the
	 * array is used.
	 */
	public protobuf_array_SlideCreator_ContentImageBlock(NXType _obj)
	{
		this._nxtype = _obj;
	}

	public protobuf_array_SlideCreator_ContentImageBlock() {
		this.cppHandle = init_protobuf_array_SlideCreator_ContentImageBlock();
	}

	/**
	 * Builds a temporary native array from input with pushAsValue, then initializes this wrapper
	 * from that handle. A null input sends 0.
	 */
	public protobuf_array_SlideCreator_ContentImageBlock(SlideCreator_ContentImageBlock[] input) {
		long inputCppHandle = 0;
		if(input != null) {
			protobuf_array_SlideCreator_ContentImageBlock arr = new protobuf_array_SlideCreator_ContentImageBlock();
			arr.nxJavaArrayToCPPObject(input);
			inputCppHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_SlideCreator_ContentImageBlock(inputCppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cHandle)
	{
		this.cppHandle = cHandle;
	}

	//InitNative
	private native long init_protobuf_array_SlideCreator_ContentImageBlock();
	private native long init_protobuf_array_SlideCreator_ContentImageBlock(long cppHandle);

	public int getlength () {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns a handle-only wrapper whose Java fields are not populated. A 0 handle from native
	 * code becomes null.
	 */
	public SlideCreator_ContentImageBlock at (int index) {
		long cCppHandle = native_at(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentImageBlock out = new SlideCreator_ContentImageBlock(_obj);

		return out;
	}
	private native long native_at(long cppHandle, int index);

	/**
	 * Same shape as at: a 0 handle gives null, and any other handle is wrapped without populating
	 * Java fields.
	 */
	public SlideCreator_ContentImageBlock get (int index) {
		long cCppHandle = native_get(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentImageBlock out = new SlideCreator_ContentImageBlock(_obj);

		return out;
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * NXPopulateCPPToJObject(true) copies the native element's data into the returned Java object,
	 * which at and get do not do.
	 */
	public SlideCreator_ContentImageBlock getAsValue (int index) {
		long cCppHandle = native_getAsValue(this.cppHandle, index);
		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _obj = new NXDatatype(cCppHandle);
		SlideCreator_ContentImageBlock out = new SlideCreator_ContentImageBlock(_obj);
		out.NXPopulateCPPToJObject(true);

		return out;
	}
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * Null items are sent as handle 0, and only the handle is inserted, so the item's Java-side
	 * values are not written first.
	 */
	public void push (int index, SlideCreator_ContentImageBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			cCppHandle =  item.getcppHandle();
		}

		native_push(this.cppHandle, index, cCppHandle);
	}
	private native void native_push (long cppHandle, int index, long item);

	public void push (SlideCreator_ContentImageBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			cCppHandle =  item.getcppHandle();
		}

		native_push(this.cppHandle, cCppHandle);
	}
	private native void native_push (long cppHandle, long item);

	/**
	 * Writes the item's Java-side values into its native object with WrapJObjectToCpp before
	 * handing its handle to native code.
	 */
	public void pushAsValue (SlideCreator_ContentImageBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			cCppHandle =  item.getcppHandle();
		}

		native_pushAsValue(this.cppHandle, cCppHandle);
	}
	private native void native_pushAsValue (long cppHandle, long item);

	public void pushAsValue (int index, SlideCreator_ContentImageBlock item) {
		long cCppHandle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			cCppHandle =  item.getcppHandle();
		}

		native_pushAsValue(this.cppHandle, index, cCppHandle);
	}
	private native void native_pushAsValue (long cppHandle, int index, long item);

	/**
	 * Sends the search item's handle, or 0 for null. Whether an element matches is decided
	 * natively.
	 */
	public int indexOf (SlideCreator_ContentImageBlock searchItem) {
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
	 * A null source becomes handle 0 in the native call.
	 */
	public void CopyFrom (protobuf_array_SlideCreator_ContentImageBlock source) {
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

	public void replace (int index, SlideCreator_ContentImageBlock value) {
		long cValueCppHandle = 0;
		if(value != null) {
			cValueCppHandle =  value.getcppHandle();
		}

		native_replace(this.cppHandle, index, cValueCppHandle);
	}
	private native void native_replace (long cppHandle, int index, long value);

	/**
	 * The native splice returns a handle to a temporary array, and 0 yields null. Otherwise each
	 * element is read with getAsValue, and the temporary array is deleted because true is passed.
	 */
	public SlideCreator_ContentImageBlock[] splice (int index, int count) {
		long cCppHandle = native_splice(this.cppHandle, index, count);

		if(cCppHandle == 0) {
			return null;
		}

		NXDatatype _javaObject = new NXDatatype(cCppHandle);
		protobuf_array_SlideCreator_ContentImageBlock out = new protobuf_array_SlideCreator_ContentImageBlock(_javaObject);

		return out.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice (long cppHandle, int index, int count);

	/**
	 * Frees the native array. cppHandle keeps its old value.
	 */
	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete (long cppHandle);

	/**
	 * The array size comes from getlength, and the loop calls getlength again on every test. Each
	 * slot gets a populated object from getAsValue. With length 2, indexes 0 and 1 are read. A
	 * true bReleaseCppObj deletes the native array and zeroes cppHandle, so later calls pass 0.
	 */
	public SlideCreator_ContentImageBlock[] nxCPPObjectToJavaArray(boolean bReleaseCppObj) {
		SlideCreator_ContentImageBlock[] myArr = null;

		myArr = new SlideCreator_ContentImageBlock[getlength()];
		for(int i=0; i<getlength(); i++) {
			SlideCreator_ContentImageBlock temp = getAsValue(i);
			myArr[i] = temp;
		}

		if(bReleaseCppObj) {
			delete();
			this.cppHandle = 0;
		}

		return myArr;
	}

	/**
	 * Appends elements in order through pushAsValue, so each is wrapped to native first. myArr
	 * must be non-null, and null entries are sent as 0.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_ContentImageBlock[] myArr) {
		for(int i=0; i<myArr.length; i++) {
			pushAsValue(myArr[i]);
		}
	}

}
