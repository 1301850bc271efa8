/*
 * Wraps a native array of ManualLayout_LayoutValue_LayoutMode enum values and keeps only its
 * native address in cppHandle. Every operation is forwarded to a native method that takes that
 * address first. Enum constants cross the boundary as their ordinal() ints and come back through
 * getEnumFromOrdinal. Both sides therefore agree on a value only while the enum's declaration
 * order stays the same. Whole Java arrays go in through nxJavaArrayToCPPObject and come out
 * through nxCPPObjectToJavaArray, which splice reuses with release set.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_ManualLayout_LayoutValue_LayoutMode {

	/**
	 * Native address passed first to every native call; it is 0L after the NXType constructor or
	 * after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;  
	private NXType _nxtype = NXType.PTR;
	/**
	 * getlength ignores this field and queries native instead.
	 */
	public  int length;

	/**
	 * Adopts an address from an NXDatatype; splice uses this to wrap the array that native_splice
	 * returns.
	 */
	public protobuf_array_ManualLayout_LayoutValue_LayoutMode(nexus.support.NXDatatype object) {
	  	cppHandle = object.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle stays 0L until setcppHandle supplies an address.
	 */
	public protobuf_array_ManualLayout_LayoutValue_LayoutMode(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	public protobuf_array_ManualLayout_LayoutValue_LayoutMode() {
		cppHandle = init_protobuf_array_ManualLayout_LayoutValue_LayoutMode();
	}

	/**
	 * Fills a temporary native array with the ordinal of every element, then hands its address to
	 * the one-argument init; a null Java array sends 0L.
	 */
	public protobuf_array_ManualLayout_LayoutValue_LayoutMode(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[] array) {
		long arrAddress = 0L;
	if (array != null) {
			protobuf_array_ManualLayout_LayoutValue_LayoutMode nxArray = new protobuf_array_ManualLayout_LayoutValue_LayoutMode();
			nxArray.nxJavaArrayToCPPObject(array);
			arrAddress = nxArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_ManualLayout_LayoutValue_LayoutMode(arrAddress);
	}

	public long getcppHandle() {
		return cppHandle;  
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ManualLayout_LayoutValue_LayoutMode();

	private native long init_protobuf_array_ManualLayout_LayoutValue_LayoutMode(long array);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Native returns an int ordinal rather than an address, so there is no 0L-to-null check;
	 * getEnumFromOrdinal decides what any ordinal maps to.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode at(int arg0) {
	  	int retval = native_at(cppHandle, arg0);
	  	return ManualLayout_LayoutValue_LayoutMode.getEnumFromOrdinal(retval);
	}

	private native int native_at(long cppHandle, int arg0);

	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode get(int arg0) {
	  	int retval = native_get(cppHandle, arg0);
	  	return ManualLayout_LayoutValue_LayoutMode.getEnumFromOrdinal(retval);
	}

	private native int native_get(long cppHandle, int arg0);

	/**
	 * The enum travels as ordinal(); a null element throws NullPointerException before native is
	 * reached, whereas the object arrays send 0L.
	 */
	public void push(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg1) {
		native_push(cppHandle, arg0, arg1.ordinal());
	}

	private native void native_push(long cppHandle, int arg0, int arg1);

	/**
	 * Appends by ordinal, for example a constant declared third is sent as 2.
	 */
	public void push(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg0) {
		native_push(cppHandle, arg0.ordinal());
	}

	private native void native_push(long cppHandle, int arg0);

	/**
	 * Enums have no WrapJObjectToCpp step, so this sends the ordinal just as push does, but
	 * through a different native method.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg0) {
		native_pushAsValue(cppHandle, arg0.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int arg0);

	public void pushAsValue(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg1) {
		native_pushAsValue(cppHandle, arg0, arg1.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int arg0, int arg1);

	/**
	 * Searches by ordinal; the int result comes straight from native.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg0) {
		return native_indexOf(cppHandle, arg0.ordinal());
	}

	private native int native_indexOf(long cppHandle, int arg0);

	/**
	 * Both ints are forwarded without a Java-side range check.
	 */
	public void erase(int arg0, int arg1) {
		native_erase(cppHandle, arg0, arg1);
	}

	private native void native_erase(long cppHandle, int arg0, int arg1);

	/**
	 * A null source array is sent as 0L.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue_LayoutMode other) {
		long other_cppRef = 0L;
		if(other != null) { other_cppRef = other.getcppHandle(); }
		native_CopyFrom(cppHandle, other_cppRef);
	}

	private native void native_CopyFrom(long cppHandle, long other);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * Sends the replacement as its ordinal; null throws before native runs.
	 */
	public void replace(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode arg1) {
		native_replace(cppHandle, arg0, arg1.ordinal());
	}

	private native void native_replace(long cppHandle, int arg0, int arg1);

	/**
	 * Converts the native_splice result with release set, so the intermediate native array is
	 * deleted; 0L gives null.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[] splice(int arg0, int arg1) {
		long retval = native_splice(cppHandle, arg0, arg1);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue_LayoutMode cppArr = new com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue_LayoutMode(retVal);
		return cppArr.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int arg0, int arg1);

	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray does that after calling it.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Uses get rather than getAsValue because enum slots need no population step; the native array
	 * is deleted and the handle zeroed only when release is true.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[] nxCPPObjectToJavaArray(boolean release) {
		com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[] values = new com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[getlength()];
		for (int i = 0; i < getlength(); i++) {
			values[i] = get(i);
		}
	if(release) { delete(); cppHandle = 0L; }
	  return values;
	}


	/**
	 * Pushes each constant's ordinal in index order; values must be non-null, and a null element
	 * throws partway through, leaving the earlier ones already pushed.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue_LayoutMode[] values) {
		for (int i = 0; i < values.length; i++) {
	pushAsValue(values[i]);
		}
	}
}
