/*
 * Holds a native array of UIElement_CalendarFormat_ClockFormat constants behind the long
 * cppHandle, and routes each public operation to a private native method whose first argument is
 * that handle. Constants are stored by ordinal(): writes send it, and at and get turn the native
 * int back into a constant with getEnumFromOrdinal, so changing the declaration order of the
 * constants changes the ints exchanged. Because writes call ordinal() directly, a null constant
 * throws NullPointerException rather than being sent as 0. Bulk conversion uses pushAsValue in one
 * direction and get in the other, with optional freeing of the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_CalendarFormat_ClockFormat {

	/**
	 * Address of the native array; 0 after the NXType constructor or nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	/**
	 * Stays PTR unless the NXType constructor is used.
	 */
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	/**
	 * Points at mirror's existing native array instead of allocating one.
	 */
	public protobuf_array_UIElement_CalendarFormat_ClockFormat(NXDatatype mirror) {

		cppHandle = mirror.getcppHandle();

	}

	/**
	 * Leaves cppHandle at 0, since no native init runs.
	 */
	public protobuf_array_UIElement_CalendarFormat_ClockFormat(NXType type) {

		_nxtype = type;

	}

	public int length;

	public protobuf_array_UIElement_CalendarFormat_ClockFormat() {

		cppHandle = init_protobuf_array_UIElement_CalendarFormat_ClockFormat();

	}

	/**
	 * A temporary wrapper receives every constant by ordinal, and its handle is then given to the
	 * native init; a null inputarray gives 0.
	 */
	public protobuf_array_UIElement_CalendarFormat_ClockFormat(UIElement_CalendarFormat_ClockFormat[] inputarray) {

		long inputarrayHandle = 0;

		if (inputarray != null) {

			protobuf_array_UIElement_CalendarFormat_ClockFormat inputarrayHandle_nearray = new protobuf_array_UIElement_CalendarFormat_ClockFormat();

			inputarrayHandle_nearray.nxJavaArrayToCPPObject(inputarray);

			inputarrayHandle = inputarrayHandle_nearray.getcppHandle();

		}

		cppHandle = init_protobuf_array_UIElement_CalendarFormat_ClockFormat(inputarrayHandle);

	}

	private native long init_protobuf_array_UIElement_CalendarFormat_ClockFormat();

	private native long init_protobuf_array_UIElement_CalendarFormat_ClockFormat(long inputarraycpphandle);

	public int getlength() {

		return native_getlength(cppHandle);

	}

	private native int native_getlength(long thisHandle);

	/**
	 * Converts the native int through getEnumFromOrdinal; there is no null check on the returned
	 * value.
	 */
	public UIElement_CalendarFormat_ClockFormat at(int index) {

		return UIElement_CalendarFormat_ClockFormat.getEnumFromOrdinal(native_at(cppHandle, index));

	}

	private native int native_at(long thisHandle, int index);

	public UIElement_CalendarFormat_ClockFormat get(int index) {

		return UIElement_CalendarFormat_ClockFormat.getEnumFromOrdinal(native_get(cppHandle, index));

	}

	private native int native_get(long thisHandle, int index);

	/**
	 * Calls javaobj.ordinal() directly, so null throws NullPointerException.
	 */
	public void push(int index, UIElement_CalendarFormat_ClockFormat javaobj) {

		native_push(cppHandle, index, javaobj.ordinal());

	}

	private native void native_push(long thisHandle, int index, int javaobj);

	public void push(UIElement_CalendarFormat_ClockFormat javaobj) {

		native_push(cppHandle, javaobj.ordinal());

	}

	private native void native_push(long thisHandle, int javaobj);

	/**
	 * Sends the same ordinal that push sends; enum values need no wrapping.
	 */
	public void pushAsValue(UIElement_CalendarFormat_ClockFormat javaobj) {

		native_pushAsValue(cppHandle, javaobj.ordinal());

	}

	private native void native_pushAsValue(long thisHandle, int javaobj);

	public void pushAsValue(int index, UIElement_CalendarFormat_ClockFormat javaobj) {

		native_pushAsValue(cppHandle, index, javaobj.ordinal());

	}

	private native void native_pushAsValue(long thisHandle, int index, int javaobj);

	/**
	 * Compares by ordinal, and a null argument throws before the native call.
	 */
	public int indexOf(UIElement_CalendarFormat_ClockFormat javaobj) {

		return native_indexOf(cppHandle, javaobj.ordinal());

	}

	private native int native_indexOf(long thisHandle, int javaobj);

	public void erase(int startindex, int endindex) {

		native_erase(cppHandle, startindex, endindex);

	}

	private native void native_erase(long thisHandle, int startindex, int endindex);

	/**
	 * Unlike the element methods, it tolerates null by passing handle 0.
	 */
	public void CopyFrom(protobuf_array_UIElement_CalendarFormat_ClockFormat otherarray) {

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

	public void replace(int index, UIElement_CalendarFormat_ClockFormat javaobj) {

		native_replace(cppHandle, index, javaobj.ordinal());

	}

	private native void native_replace(long thisHandle, int index, int javaobj);

	/**
	 * A nonzero handle is turned into a Java array through get and then freed, since deletion is
	 * requested.
	 */
	public UIElement_CalendarFormat_ClockFormat[] splice(int from, int len) {

		long retValue = native_splice(cppHandle, from, len);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new protobuf_array_UIElement_CalendarFormat_ClockFormat(tempVar).nxCPPObjectToJavaArray(true);

	}

	private native long native_splice(long thisHandle, int from, int len);

	/**
	 * The field keeps its value after the free, unless nxCPPObjectToJavaArray zeroes it.
	 */
	public void delete() {

		native_delete(cppHandle);

	}

	private native void native_delete(long thisHandle);

	public UIElement_CalendarFormat_ClockFormat[] nxCPPObjectToJavaArray(boolean hasToDeleteCPP) {

		// The length is read for sizing and again on each loop test. Example: length 2 gives
		// get(0) and get(1).
		UIElement_CalendarFormat_ClockFormat[] returninfo = new UIElement_CalendarFormat_ClockFormat[getlength()];

		for (int i = 0; i < getlength(); i++) {

			UIElement_CalendarFormat_ClockFormat retUIElement_CalendarFormat_ClockFormat = get(i);

			returninfo[i] = retUIElement_CalendarFormat_ClockFormat;

		}

		if (hasToDeleteCPP) {

			delete();

			// Ensures later calls pass 0, not the freed handle.
			cppHandle = 0;

		}

		return returninfo;

	}

	/**
	 * Appends after any existing values, and null input or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(UIElement_CalendarFormat_ClockFormat[] array) {

		for (int i = 0; i < array.length; i++) {

			pushAsValue(array[i]);

		}

	}

}
