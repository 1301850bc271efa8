/*
 * Wraps a native array of UIElement_CalendarFormat_CalendarType enum values behind a long handle,
 * and passes each operation to a private native method that takes cppHandle first. Values cross as
 * ints: writes send javaobj.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal, so the stored numbers follow the order in which the constants are declared.
 * Unlike the object arrays above, elements are not mapped from null to 0, and push and pushAsValue
 * both send the bare ordinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays
 * across, and the latter can free the native array and zero the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_CalendarFormat_CalendarType {

	/**
	 * Native array address passed to every native instance call.
	 */
	private long cppHandle;

	/**
	 * PTR unless set through the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	/**
	 * Reuses mirror's handle; nothing is allocated.
	 */
	public protobuf_array_UIElement_CalendarFormat_CalendarType(NXDatatype mirror) {

		cppHandle = mirror.getcppHandle();

	}

	/**
	 * Only the type is set, so cppHandle remains 0.
	 */
	public protobuf_array_UIElement_CalendarFormat_CalendarType(NXType type) {

		_nxtype = type;

	}

	public int length;

	public protobuf_array_UIElement_CalendarFormat_CalendarType() {

		cppHandle = init_protobuf_array_UIElement_CalendarFormat_CalendarType();

	}

	/**
	 * Pushes each constant into a temporary wrapper by ordinal, then passes that wrapper's handle
	 * to the native init; a null inputarray passes 0. A null element throws NullPointerException
	 * while the temporary is being filled.
	 */
	public protobuf_array_UIElement_CalendarFormat_CalendarType(UIElement_CalendarFormat_CalendarType[] inputarray) {

		long inputarrayHandle = 0;

		if (inputarray != null) {

			protobuf_array_UIElement_CalendarFormat_CalendarType inputarrayHandle_nearray = new protobuf_array_UIElement_CalendarFormat_CalendarType();

			inputarrayHandle_nearray.nxJavaArrayToCPPObject(inputarray);

			inputarrayHandle = inputarrayHandle_nearray.getcppHandle();

		}

		cppHandle = init_protobuf_array_UIElement_CalendarFormat_CalendarType(inputarrayHandle);

	}

	private native long init_protobuf_array_UIElement_CalendarFormat_CalendarType();

	private native long init_protobuf_array_UIElement_CalendarFormat_CalendarType(long inputarraycpphandle);

	public int getlength() {

		return native_getlength(cppHandle);

	}

	private native int native_getlength(long thisHandle);

	/**
	 * The native int is mapped back through getEnumFromOrdinal. Example: a stored 0 maps to
	 * whatever that method returns for 0.
	 */
	public UIElement_CalendarFormat_CalendarType at(int index) {

		return UIElement_CalendarFormat_CalendarType.getEnumFromOrdinal(native_at(cppHandle, index));

	}

	private native int native_at(long thisHandle, int index);

	public UIElement_CalendarFormat_CalendarType get(int index) {

		return UIElement_CalendarFormat_CalendarType.getEnumFromOrdinal(native_get(cppHandle, index));

	}

	private native int native_get(long thisHandle, int index);

	/**
	 * ordinal() is called on javaobj, so a null javaobj throws NullPointerException before any
	 * native call.
	 */
	public void push(int index, UIElement_CalendarFormat_CalendarType javaobj) {

		native_push(cppHandle, index, javaobj.ordinal());

	}

	private native void native_push(long thisHandle, int index, int javaobj);

	public void push(UIElement_CalendarFormat_CalendarType javaobj) {

		native_push(cppHandle, javaobj.ordinal());

	}

	private native void native_push(long thisHandle, int javaobj);

	/**
	 * No wrapping step exists for enums; like push, this sends only the ordinal.
	 */
	public void pushAsValue(UIElement_CalendarFormat_CalendarType javaobj) {

		native_pushAsValue(cppHandle, javaobj.ordinal());

	}

	private native void native_pushAsValue(long thisHandle, int javaobj);

	public void pushAsValue(int index, UIElement_CalendarFormat_CalendarType javaobj) {

		native_pushAsValue(cppHandle, index, javaobj.ordinal());

	}

	private native void native_pushAsValue(long thisHandle, int index, int javaobj);

	/**
	 * Searches by ordinal; null throws NullPointerException.
	 */
	public int indexOf(UIElement_CalendarFormat_CalendarType javaobj) {

		return native_indexOf(cppHandle, javaobj.ordinal());

	}

	private native int native_indexOf(long thisHandle, int javaobj);

	public void erase(int startindex, int endindex) {

		native_erase(cppHandle, startindex, endindex);

	}

	private native void native_erase(long thisHandle, int startindex, int endindex);

	/**
	 * The only element-free method here that accepts null: a null otherarray is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_UIElement_CalendarFormat_CalendarType otherarray) {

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

	public void replace(int index, UIElement_CalendarFormat_CalendarType javaobj) {

		native_replace(cppHandle, index, javaobj.ordinal());

	}

	private native void native_replace(long thisHandle, int index, int javaobj);

	/**
	 * The spliced native array is read back with get and then freed, because hasToDeleteCPP is
	 * true.
	 */
	public UIElement_CalendarFormat_CalendarType[] splice(int from, int len) {

		long retValue = native_splice(cppHandle, from, len);

		if (retValue == 0) {

			return null;

		}

		NXDatatype tempVar = new NXDatatype(retValue);

		return new protobuf_array_UIElement_CalendarFormat_CalendarType(tempVar).nxCPPObjectToJavaArray(true);

	}

	private native long native_splice(long thisHandle, int from, int len);

	/**
	 * Leaves cppHandle set; nxCPPObjectToJavaArray resets it itself.
	 */
	public void delete() {

		native_delete(cppHandle);

	}

	private native void native_delete(long thisHandle);

	public UIElement_CalendarFormat_CalendarType[] nxCPPObjectToJavaArray(boolean hasToDeleteCPP) {

		// Reads each slot with get, and getlength() is called again on every loop pass. Example:
		// length 3 calls get(0), get(1) and get(2).
		UIElement_CalendarFormat_CalendarType[] returninfo = new UIElement_CalendarFormat_CalendarType[getlength()];

		for (int i = 0; i < getlength(); i++) {

			UIElement_CalendarFormat_CalendarType retUIElement_CalendarFormat_CalendarType = get(i);

			returninfo[i] = retUIElement_CalendarFormat_CalendarType;

		}

		if (hasToDeleteCPP) {

			delete();

			// Later calls then pass 0 rather than the freed address.
			cppHandle = 0;

		}

		return returninfo;

	}

	/**
	 * Appends each constant to the current contents. A null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(UIElement_CalendarFormat_CalendarType[] array) {

		for (int i = 0; i < array.length; i++) {

			pushAsValue(array[i]);

		}

	}

}
