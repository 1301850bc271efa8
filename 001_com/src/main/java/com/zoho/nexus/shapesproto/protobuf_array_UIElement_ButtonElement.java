/*
 * Java handle onto a native array of UIElement_ButtonElement objects, where each public method
 * forwards the stored cppHandle with its arguments to a private native method. Elements cross the
 * boundary as their own native handles, and 0 stands for a missing element in both directions.
 * Reading offers a plain wrapper (at, get) or one populated through NXPopulateCPPToJObject(true)
 * (getAsValue). Writing offers the element's current handle (push) or its handle after
 * WrapJObjectToCpp (pushAsValue). The array constructor, splice and nxCPPObjectToJavaArray build
 * on the value forms to move whole arrays across.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_ButtonElement {
	/**
	 * Native array address handed to every native method; it remains 0 under the NXType
	 * constructor and is cleared to 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_UIElement_ButtonElement(NXDatatype curArrayDLink) {
		cppHandle = curArrayDLink.getcppHandle();
	}
	public protobuf_array_UIElement_ButtonElement(NXType nxtype) {
		_nxtype = nxtype;
	}
	public protobuf_array_UIElement_ButtonElement() {
		cppHandle = init_protobuf_array_UIElement_ButtonElement();
	}
	/**
	 * For a non-null array, a fresh native array receives each element via pushAsValue, and its
	 * handle is passed to the one-argument init. For a null array, init gets 0L.
	 */
	public protobuf_array_UIElement_ButtonElement(UIElement_ButtonElement[] curArray) {
		long cppHandle = 0L;
		if (curArray != null) {
			protobuf_array_UIElement_ButtonElement curArrayNXType = new protobuf_array_UIElement_ButtonElement();
			curArrayNXType.nxJavaArrayToCPPObject(curArray);
			cppHandle = curArrayNXType.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UIElement_ButtonElement(cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle) {
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_UIElement_ButtonElement();

	private native long init_protobuf_array_UIElement_ButtonElement(long cppHandle);

	// Obtains the length of the array from the native side.
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * A native result of 0 yields null. Otherwise a new UIElement_ButtonElement wraps the handle,
	 * so repeated calls for one index give distinct Java objects.
	 */
	public UIElement_ButtonElement at(int index) {
		long cppHandle = native_at(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement_ButtonElement curElem = new UIElement_ButtonElement(curElemDLink);
		return curElem;
	}
	private native long native_at(long cppHandle, int index);

	public UIElement_ButtonElement get(int index) {
		long cppHandle = native_get(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement_ButtonElement curElem = new UIElement_ButtonElement(curElemDLink);
		return curElem;
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Same lookup path as get, plus NXPopulateCPPToJObject(true) on the new wrapper before it is
	 * returned; nxCPPObjectToJavaArray uses this for each slot.
	 */
	public UIElement_ButtonElement getAsValue(int index) {
		long cppHandle = native_getAsValue(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement_ButtonElement curElem = new UIElement_ButtonElement(curElemDLink);
		curElem.NXPopulateCPPToJObject(true);
		return curElem;
	}
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * No WrapJObjectToCpp call here: the element's handle is sent as it currently stands, and null
	 * is sent as 0.
	 */
	public void push(int index, UIElement_ButtonElement value) {
		long cppHandle = 0L;
		if (value != null)  {

			cppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, index, cppHandle);
	}
	private native void native_push(long cppHandle, int index, long value);

	public void push(UIElement_ButtonElement value) {
		long cppHandle = 0L;
		if (value != null)  {

			cppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, cppHandle);
	}
	private native void native_push(long cppHandle, long value);
	
	/**
	 * WrapJObjectToCpp must come before getcppHandle, since the handle sent is whatever that call
	 * leaves on the element; a null element skips both and is sent as 0.
	 */
	public void pushAsValue(UIElement_ButtonElement value) {
		long cppHandle = 0L;
		if (value != null)  {value.WrapJObjectToCpp();
			cppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long value);

	public void pushAsValue(int index, UIElement_ButtonElement value) {
		long cppHandle = 0L;
		if (value != null)  {value.WrapJObjectToCpp();
			cppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long value);

	/**
	 * Matching is by native handle, and null searches for 0.
	 */
	public int indexOf(UIElement_ButtonElement value) {
		long cppHandle = 0L;
		if (value != null) {
			cppHandle = value.getcppHandle();
		}
		return native_indexOf(this.cppHandle, cppHandle);
	}
	private native int native_indexOf(long cppHandle, long value);

	public void erase(int index, int number_of_elements) {
		native_erase(this.cppHandle, index, number_of_elements);
	}
	private native void native_erase(long cppHandle, int index, int number_of_elements);
	public void CopyFrom(protobuf_array_UIElement_ButtonElement src_data) {
		long cppHandle = 0L;
		if (src_data != null)  {
			cppHandle = src_data.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long src_cppHandle);	

	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	/**
	 * A null replacement is passed as handle 0, with no WrapJObjectToCpp call on a non-null one.
	 */
	public void replace(int index, UIElement_ButtonElement replacement) {
		long cppHandle = 0L;
		if (replacement != null)  {
			cppHandle = replacement.getcppHandle();
		}
		native_replace(this.cppHandle, index, cppHandle);
	}
	private native void native_replace(long cppHandle, int index, long replacement);

	/**
	 * If the native splice returns 0, the result is null. Otherwise its array is read out with
	 * getAsValue and deleted at once, so its handle never escapes this method.
	 */
	public UIElement_ButtonElement[] splice(int index, int size) {
		long cppHandle = native_splice(this.cppHandle, index, size);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curArrayDLink = new NXDatatype(cppHandle);
		protobuf_array_UIElement_ButtonElement curArrayNXObject = new protobuf_array_UIElement_ButtonElement(curArrayDLink);
		UIElement_ButtonElement[] curArray = curArrayNXObject.nxCPPObjectToJavaArray(true);
		return curArray;
	}
	private native long native_splice(long cppHandle, int startIndex, int startLength);

	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The result length is fixed from the first getlength call, and the loop fills each slot
	 * through getAsValue. When DeleteFromCPPAsWell is true, the native array is then deleted and
	 * this handle reset to 0, also for an empty array.
	 */
	public UIElement_ButtonElement[] nxCPPObjectToJavaArray(boolean DeleteFromCPPAsWell) {
		int _cpplen = this.getlength();
		UIElement_ButtonElement[] arrayJava = new UIElement_ButtonElement[_cpplen];
		for (int i = 0; i < this.getlength(); i++) {
			arrayJava[i] = getAsValue(i);
		}
		if (DeleteFromCPPAsWell == true) {
			this.delete();
			this.cppHandle = 0L;
		}
		return arrayJava;
	}

	/**
	 * Each element goes through pushAsValue in ascending index order, null entries arrive as
	 * handle 0, and a null curarray throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(UIElement_ButtonElement[] curarray) {
		for (int i = 0; i < curarray.length; i++) {
			this.pushAsValue(curarray[i]);
		}
	}
}
