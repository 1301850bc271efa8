/*
 * Wraps a natively held array of UIElement_CalendarElement objects behind a long handle, and
 * passes each operation to a private native method that takes cppHandle as its first argument.
 * Elements cross as handles too: reads wrap a nonzero returned handle in an NXDatatype and then a
 * UIElement_CalendarElement, and writes pass the element's getcppHandle(), with 0 sent for a null
 * element. The AsValue variants add a step on each element: WrapJObjectToCpp before a push, and
 * NXPopulateCPPToJObject(true) after a read. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use
 * those variants to move whole arrays across. The handle is the only state the native calls
 * receive; it is 0 after the NXType constructor and after nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_CalendarElement {

	/**
	 * Address of the native array; each native instance call receives this value unchanged.
	 */
	private long cppHandle;

	/**
	 * Defaults to PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	/**
	 * Adopts the handle mirror already holds rather than creating a native array, so both objects
	 * carry the same address.
	 */
	public protobuf_array_UIElement_CalendarElement(NXDatatype mirror) {

		cppHandle = mirror.getcppHandle();

	}

	/**
	 * Sets only the type tag; no native array is created, so cppHandle stays 0 until setcppHandle
	 * assigns one.
	 */
	public protobuf_array_UIElement_CalendarElement(NXType type) {

		_nxtype = type;

	}

	public int length;

	public protobuf_array_UIElement_CalendarElement() {

		cppHandle = init_protobuf_array_UIElement_CalendarElement();

	}

	/**
	 * Fills a temporary wrapper by pushing each input element by value, then hands that wrapper's
	 * handle to the native init; a null inputarray sends 0 instead. Example: a two-element input
	 * makes two pushAsValue calls on the temporary before init runs.
	 */
	public protobuf_array_UIElement_CalendarElement(UIElement_CalendarElement[] inputarray) {

		long inputarrayHandle = 0;

		if (inputarray != null) {

			protobuf_array_UIElement_CalendarElement inputarrayHandle_nearray = new protobuf_array_UIElement_CalendarElement();

			inputarrayHandle_nearray.nxJavaArrayToCPPObject(inputarray);

			inputarrayHandle = inputarrayHandle_nearray.getcppHandle();

		}

		cppHandle = init_protobuf_array_UIElement_CalendarElement(inputarrayHandle);

	}

	private native long init_protobuf_array_UIElement_CalendarElement();

	private native long init_protobuf_array_UIElement_CalendarElement(long inputarraycpphandle);

	public int getlength() {

		return native_getlength(cppHandle);

	}

	private native int native_getlength(long thisHandle);

	/**
	 * A returned handle of 0 gives null; otherwise the wrapper shares the element's handle and,
	 * unlike getAsValue, has no populate step.
	 */
	public UIElement_CalendarElement at(int index) {

		long retValue = native_at(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new UIElement_CalendarElement(tempVar);

	}

	private native long native_at(long thisHandle, int index);

	public UIElement_CalendarElement get(int index) {

		long retValue = native_get(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new UIElement_CalendarElement(tempVar);

	}

	private native long native_get(long thisHandle, int index);

	/**
	 * Uses the same lookup shape as get, but through native_getAsValue, and it runs
	 * NXPopulateCPPToJObject(true) on the wrapper before returning it.
	 */
	public UIElement_CalendarElement getAsValue(int index) {

		long retValue = native_getAsValue(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		UIElement_CalendarElement nearray = new UIElement_CalendarElement(tempVar);

		nearray.NXPopulateCPPToJObject(true);

		return nearray;

	}

	private native long native_getAsValue(long thisHandle, int index);

	/**
	 * Sends the element's current handle without WrapJObjectToCpp, unlike pushAsValue.
	 */
	public void push(int index, UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_push(cppHandle, index, javaobjHandle);

	}

	private native void native_push(long thisHandle, int index, long javaobj);

	public void push(UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_push(cppHandle, javaobjHandle);

	}

	private native void native_push(long thisHandle, long javaobj);

	public void pushAsValue(UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			// This must run before getcppHandle, so the handle that is read is the one this call
			// leaves on the element.
			javaobj.WrapJObjectToCpp();

			javaobjHandle = javaobj.getcppHandle();

		}

		native_pushAsValue(cppHandle, javaobjHandle);

	}

	private native void native_pushAsValue(long thisHandle, long javaobj);

	public void pushAsValue(int index, UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobj.WrapJObjectToCpp();

			javaobjHandle = javaobj.getcppHandle();

		}

		native_pushAsValue(cppHandle, index, javaobjHandle);

	}

	private native void native_pushAsValue(long thisHandle, int index, long javaobj);

	/**
	 * Matches by handle, so a null argument searches for handle 0.
	 */
	public int indexOf(UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		return native_indexOf(cppHandle, javaobjHandle);

	}

	private native int native_indexOf(long thisHandle, long javaobj);

	public void erase(int startindex, int endindex) {

		native_erase(cppHandle, startindex, endindex);

	}

	private native void native_erase(long thisHandle, int startindex, int endindex);

	public void CopyFrom(protobuf_array_UIElement_CalendarElement otherarray) {

		long otherarrayHandle = 0;

		if (otherarray != null) {

			otherarrayHandle = otherarray.getcppHandle();

		}

		native_CopyFrom(cppHandle, otherarrayHandle);

	}

	private native void native_CopyFrom(long thisHandle, long otherarray);

	public void clear() {

		native_clear(cppHandle);

	}

	private native void native_clear(long thisHandle);

	public void replace(int index, UIElement_CalendarElement javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_replace(cppHandle, index, javaobjHandle);

	}

	private native void native_replace(long thisHandle, int index, long javaobj);

	/**
	 * The native splice returns a separate array handle. That array is converted with
	 * hasToDeleteCPP set, so it is freed once its elements are copied into Java.
	 */
	public UIElement_CalendarElement[] splice(int from, int len) {

		long retValue = native_splice(cppHandle, from, len);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new protobuf_array_UIElement_CalendarElement(tempVar).nxCPPObjectToJavaArray(true);

	}

	private native long native_splice(long thisHandle, int from, int len);

	/**
	 * Frees the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it
	 * afterwards.
	 */
	public void delete() {

		native_delete(cppHandle);

	}

	private native void native_delete(long thisHandle);

	public UIElement_CalendarElement[] nxCPPObjectToJavaArray(boolean hasToDeleteCPP) {

		// The size is taken once, but the loop calls getlength() again on each pass. Example: with
		// length 3 it calls getAsValue(0), (1) and (2), and any element that comes back null stays
		// null in its slot.
		UIElement_CalendarElement[] returninfo = new UIElement_CalendarElement[getlength()];

		for (int i = 0; i < getlength(); i++) {

			UIElement_CalendarElement retUIElement_CalendarElement = getAsValue(i);

			returninfo[i] = retUIElement_CalendarElement;

		}

		if (hasToDeleteCPP) {

			delete();

			// Zeroing means later calls on this wrapper pass 0 rather than the freed address.
			cppHandle = 0;

		}

		return returninfo;

	}

	/**
	 * Appends to whatever the native array already holds. A null array throws
	 * NullPointerException, and null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(UIElement_CalendarElement[] array) {

		for (int i = 0; i < array.length; i++) {

			pushAsValue(array[i]);

		}

	}

}
