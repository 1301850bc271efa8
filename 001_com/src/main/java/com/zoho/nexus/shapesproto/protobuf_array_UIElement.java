/*
 * Java handle onto a native array of UIElement objects, where every method passes the stored
 * cppHandle to a private native method and elements are exchanged as their own native handles. at
 * and get return a bare wrapper around a native element, while getAsValue also populates it with
 * NXPopulateCPPToJObject(true). push sends an element's existing handle, whereas pushAsValue calls
 * WrapJObjectToCpp on the element first. Whole arrays move between Java and native storage through
 * the array constructor, splice and nxCPPObjectToJavaArray, which rely on the value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement {
	/**
	 * Native address used by all operations; it is 0 after the NXType constructor and after a
	 * deleting conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_UIElement(NXDatatype curArrayDLink) {
		cppHandle = curArrayDLink.getcppHandle();
	}
	public protobuf_array_UIElement(NXType nxtype) {
		_nxtype = nxtype;
	}
	public protobuf_array_UIElement() {
		cppHandle = init_protobuf_array_UIElement();
	}
	/**
	 * A null array leads to init with 0L. Otherwise pushAsValue is applied to each element in
	 * order into a fresh native array, whose handle is then handed to init.
	 */
	public protobuf_array_UIElement(UIElement[] curArray) {
		long cppHandle = 0L;
		if (curArray != null) {
			protobuf_array_UIElement curArrayNXType = new protobuf_array_UIElement();
			curArrayNXType.nxJavaArrayToCPPObject(curArray);
			cppHandle = curArrayNXType.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UIElement(cppHandle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle) {
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_UIElement();

	private native long init_protobuf_array_UIElement(long cppHandle);

	// Obtains the length of the array from the native side.
	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * A 0 handle becomes null; any other handle is wrapped in a new UIElement whose fields are not
	 * populated from native data.
	 */
	public UIElement at(int index) {
		long cppHandle = native_at(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement curElem = new UIElement(curElemDLink);
		return curElem;
	}
	private native long native_at(long cppHandle, int index);

	public UIElement get(int index) {
		long cppHandle = native_get(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement curElem = new UIElement(curElemDLink);
		return curElem;
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Populating through NXPopulateCPPToJObject(true) is what separates this from get; every slot
	 * that nxCPPObjectToJavaArray fills passes through here.
	 */
	public UIElement getAsValue(int index) {
		long cppHandle = native_getAsValue(this.cppHandle, index);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curElemDLink = new NXDatatype(cppHandle);
		UIElement curElem = new UIElement(curElemDLink);
		curElem.NXPopulateCPPToJObject(true);
		return curElem;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, UIElement value) {
		long cppHandle = 0L;
		if (value != null)  {

			cppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, index, cppHandle);
	}
	private native void native_push(long cppHandle, int index, long value);

	public void push(UIElement value) {
		long cppHandle = 0L;
		if (value != null)  {

			cppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle, cppHandle);
	}
	private native void native_push(long cppHandle, long value);
	
	/**
	 * WrapJObjectToCpp is called on the element before its handle is read, so the handle passed
	 * reflects that call; a null element goes over as 0 with no wrapping.
	 */
	public void pushAsValue(UIElement value) {
		long cppHandle = 0L;
		if (value != null)  {value.WrapJObjectToCpp();
			cppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long value);

	public void pushAsValue(int index, UIElement value) {
		long cppHandle = 0L;
		if (value != null)  {value.WrapJObjectToCpp();
			cppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, cppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long value);

	/**
	 * The search key is the element's native handle, and null is sent as 0.
	 */
	public int indexOf(UIElement value) {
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
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_UIElement src_data) {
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

	public void replace(int index, UIElement replacement) {
		long cppHandle = 0L;
		if (replacement != null)  {
			cppHandle = replacement.getcppHandle();
		}
		native_replace(this.cppHandle, index, cppHandle);
	}
	private native void native_replace(long cppHandle, int index, long replacement);

	/**
	 * The native splice returns a separate array's handle or 0, and 0 becomes null. A non-zero
	 * handle is converted through getAsValue and then deleted, leaving the caller with Java
	 * objects only.
	 */
	public UIElement[] splice(int index, int size) {
		long cppHandle = native_splice(this.cppHandle, index, size);
		if (cppHandle == 0L) {
			return null;
		}
		NXDatatype curArrayDLink = new NXDatatype(cppHandle);
		protobuf_array_UIElement curArrayNXObject = new protobuf_array_UIElement(curArrayDLink);
		UIElement[] curArray = curArrayNXObject.nxCPPObjectToJavaArray(true);
		return curArray;
	}
	private native long native_splice(long cppHandle, int startIndex, int startLength);

	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The array size is taken from one getlength call before the loop. With DeleteFromCPPAsWell
	 * true, delete runs and the handle is set to 0, even when the native array was empty.
	 */
	public UIElement[] nxCPPObjectToJavaArray(boolean DeleteFromCPPAsWell) {
		int _cpplen = this.getlength();
		UIElement[] arrayJava = new UIElement[_cpplen];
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
	 * Elements are pushed in ascending index order, and a null curarray throws
	 * NullPointerException on its length.
	 */
	public void nxJavaArrayToCPPObject(UIElement[] curarray) {
		for (int i = 0; i < curarray.length; i++) {
			this.pushAsValue(curarray[i]);
		}
	}
}
