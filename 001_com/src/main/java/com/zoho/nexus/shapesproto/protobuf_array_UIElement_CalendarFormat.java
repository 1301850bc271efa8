/*
 * Gives Java access to a native array of UIElement_CalendarFormat objects through the long
 * cppHandle, with every instance operation passed to a private native counterpart that takes that
 * handle first. Elements are passed by their own handles: a nonzero result is wrapped through
 * NXDatatype into a UIElement_CalendarFormat, a null argument is sent as 0, and a returned 0
 * becomes null. The by-value paths differ only in an extra step per element: WrapJObjectToCpp runs
 * before pushAsValue sends the handle, and NXPopulateCPPToJObject(true) runs after getAsValue
 * builds the wrapper. Bulk conversion in both directions goes through those by-value paths.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_CalendarFormat {

	/**
	 * Native array address; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	/**
	 * PTR unless the NXType constructor supplies another value.
	 */
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	/**
	 * Shares mirror's existing handle; no new native array is allocated.
	 */
	public protobuf_array_UIElement_CalendarFormat(NXDatatype mirror) {

		cppHandle = mirror.getcppHandle();

	}

	/**
	 * Records the type only; cppHandle is left at 0.
	 */
	public protobuf_array_UIElement_CalendarFormat(NXType type) {

		_nxtype = type;

	}

	public int length;

	public protobuf_array_UIElement_CalendarFormat() {

		cppHandle = init_protobuf_array_UIElement_CalendarFormat();

	}

	/**
	 * Each element is appended by value to a temporary wrapper, and that wrapper's handle seeds
	 * the native init; null input seeds it with 0. Example: three elements cause three pushAsValue
	 * calls first.
	 */
	public protobuf_array_UIElement_CalendarFormat(UIElement_CalendarFormat[] inputarray) {

		long inputarrayHandle = 0;

		if (inputarray != null) {

			protobuf_array_UIElement_CalendarFormat inputarrayHandle_nearray = new protobuf_array_UIElement_CalendarFormat();

			inputarrayHandle_nearray.nxJavaArrayToCPPObject(inputarray);

			inputarrayHandle = inputarrayHandle_nearray.getcppHandle();

		}

		cppHandle = init_protobuf_array_UIElement_CalendarFormat(inputarrayHandle);

	}

	private native long init_protobuf_array_UIElement_CalendarFormat();

	private native long init_protobuf_array_UIElement_CalendarFormat(long inputarraycpphandle);

	public int getlength() {

		return native_getlength(cppHandle);

	}

	private native int native_getlength(long thisHandle);

	/**
	 * Yields null for handle 0; otherwise it returns a wrapper over the element's handle with no
	 * populate step.
	 */
	public UIElement_CalendarFormat at(int index) {

		long retValue = native_at(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new UIElement_CalendarFormat(tempVar);

	}

	private native long native_at(long thisHandle, int index);

	public UIElement_CalendarFormat get(int index) {

		long retValue = native_get(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new UIElement_CalendarFormat(tempVar);

	}

	private native long native_get(long thisHandle, int index);

	/**
	 * After wrapping, it calls NXPopulateCPPToJObject(true), which get and at do not do.
	 */
	public UIElement_CalendarFormat getAsValue(int index) {

		long retValue = native_getAsValue(cppHandle, index);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		UIElement_CalendarFormat nearray = new UIElement_CalendarFormat(tempVar);

		nearray.NXPopulateCPPToJObject(true);

		return nearray;

	}

	private native long native_getAsValue(long thisHandle, int index);

	/**
	 * Passes the element's handle as it stands, without calling WrapJObjectToCpp first.
	 */
	public void push(int index, UIElement_CalendarFormat javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_push(cppHandle, index, javaobjHandle);

	}

	private native void native_push(long thisHandle, int index, long javaobj);

	public void push(UIElement_CalendarFormat javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_push(cppHandle, javaobjHandle);

	}

	private native void native_push(long thisHandle, long javaobj);

	public void pushAsValue(UIElement_CalendarFormat javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			// Called before reading the handle, so pushAsValue sends whatever handle this leaves
			// on the element.
			javaobj.WrapJObjectToCpp();

			javaobjHandle = javaobj.getcppHandle();

		}

		native_pushAsValue(cppHandle, javaobjHandle);

	}

	private native void native_pushAsValue(long thisHandle, long javaobj);

	public void pushAsValue(int index, UIElement_CalendarFormat javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobj.WrapJObjectToCpp();

			javaobjHandle = javaobj.getcppHandle();

		}

		native_pushAsValue(cppHandle, index, javaobjHandle);

	}

	private native void native_pushAsValue(long thisHandle, int index, long javaobj);

	/**
	 * The search key is the element's handle; null searches for 0.
	 */
	public int indexOf(UIElement_CalendarFormat javaobj) {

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

	public void CopyFrom(protobuf_array_UIElement_CalendarFormat otherarray) {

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

	public void replace(int index, UIElement_CalendarFormat javaobj) {

		long javaobjHandle = 0;

		if (javaobj != null) {

			javaobjHandle = javaobj.getcppHandle();

		}

		native_replace(cppHandle, index, javaobjHandle);

	}

	private native void native_replace(long thisHandle, int index, long javaobj);

	/**
	 * The native call returns a new array handle, which is converted with deletion enabled, so
	 * that spliced array is freed after copying.
	 */
	public UIElement_CalendarFormat[] splice(int index, int howmuch) {

		long retValue = native_splice(cppHandle, index, howmuch);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new protobuf_array_UIElement_CalendarFormat(tempVar).nxCPPObjectToJavaArray(true);

	}

	private native long native_splice(long thisHandle, int index, int howmuch);

	/**
	 * cppHandle keeps its old value after this call; nxCPPObjectToJavaArray is the one place that
	 * zeroes it.
	 */
	public void delete() {

		native_delete(cppHandle);

	}

	private native void native_delete(long thisHandle);

	public UIElement_CalendarFormat[] nxCPPObjectToJavaArray(boolean hasToDeleteCPP) {

		// The array is sized from one getlength() call, and the loop condition calls it again on
		// each pass. Example: length 2 fills slots 0 and 1 from getAsValue, and a null result
		// leaves its slot null.
		UIElement_CalendarFormat[] returninfo = new UIElement_CalendarFormat[getlength()];

		for (int i = 0; i < getlength(); i++) {

			UIElement_CalendarFormat retUIElement_CalendarFormat = getAsValue(i);

			returninfo[i] = retUIElement_CalendarFormat;

		}

		if (hasToDeleteCPP) {

			delete();

			// Later calls on this wrapper then pass 0 instead of the freed address.
			cppHandle = 0;

		}

		return returninfo;

	}

	/**
	 * Adds to the existing contents without clearing them first. A null array throws
	 * NullPointerException, and a null element goes through as handle 0.
	 */
	public void nxJavaArrayToCPPObject(UIElement_CalendarFormat[] array) {

		for (int i = 0; i < array.length; i++) {

			pushAsValue(array[i]);

		}

	}

}
