/*
 * Wraps a native array of ManualLayout_LayoutValue elements in a Java object that keeps only the
 * array's native address in cppHandle. Every operation is forwarded to a private native method,
 * with that address as its first argument. Elements cross the boundary as their own cppHandle
 * values, and 0L stands for null. The AsValue variants also run WrapJObjectToCpp before sending an
 * element, or NXPopulateCPPToJObject after receiving one. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays in each direction, and splice reuses the latter
 * on the array that native_splice returns.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_ManualLayout_LayoutValue {

	/**
	 * Native address of the wrapped array, passed first to every native call; it stays 0L after
	 * the NXType constructor and is reset to 0L by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;  
	/**
	 * Type tag that defaults to NXType.PTR; only the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * getlength does not read this field; it asks the native side for the size on every call.
	 */
	public  int length;

	/**
	 * Adopts the address held by an existing NXDatatype instead of creating a new native array;
	 * splice uses this to wrap what native_splice returns.
	 */
	public protobuf_array_ManualLayout_LayoutValue(nexus.support.NXDatatype object) {
	  	cppHandle = object.getcppHandle();
	}

	/**
	 * Sets only the type tag, so native calls receive 0L until setcppHandle supplies an address.
	 */
	public protobuf_array_ManualLayout_LayoutValue(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	/**
	 * Asks the native side for a fresh array and keeps its address.
	 */
	public protobuf_array_ManualLayout_LayoutValue() {
		cppHandle = init_protobuf_array_ManualLayout_LayoutValue();
	}

	/**
	 * Fills a temporary native array by pushing every element by value, then passes that array's
	 * address to the one-argument native init; a null Java array sends 0L instead. Example: a
	 * two-element array makes two pushAsValue calls on the temporary before init runs.
	 */
	public protobuf_array_ManualLayout_LayoutValue(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[] array) {
		long arrAddress = 0L;
	if (array != null) {
			protobuf_array_ManualLayout_LayoutValue nxArray = new protobuf_array_ManualLayout_LayoutValue();
			nxArray.nxJavaArrayToCPPObject(array);
			arrAddress = nxArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_ManualLayout_LayoutValue(arrAddress);
	}

	public long getcppHandle() {
		return cppHandle;  
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ManualLayout_LayoutValue();

	private native long init_protobuf_array_ManualLayout_LayoutValue(long array);

	/**
	 * Comes from native each time, so the result reflects any push, erase or clear made since
	 * construction.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper that shares the element's native address, or null when native_at yields
	 * 0L; unlike getAsValue, no Java-side population step runs.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue at(int arg0) {
		long retval = native_at(cppHandle, arg0);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		return new com.zoho.nexus.shapesproto.ManualLayout_LayoutValue(retVal);
	}

	private native long native_at(long cppHandle, int arg0);

	/**
	 * Wraps the element the same way as at, but through native_get.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue get(int arg0) {
		long retval = native_get(cppHandle, arg0);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		return new com.zoho.nexus.shapesproto.ManualLayout_LayoutValue(retVal);
	}

	private native long native_get(long cppHandle, int arg0);

	/**
	 * Also calls NXPopulateCPPToJObject(true) on the wrapper before returning it;
	 * nxCPPObjectToJavaArray relies on this for every element.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue getAsValue(int arg0) {
	  	long retval = native_getAsValue(cppHandle, arg0);
	  	if (retval == 0L) { return  null; }
	  	nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);

	  	com.zoho.nexus.shapesproto.ManualLayout_LayoutValue finalObj = new com.zoho.nexus.shapesproto.ManualLayout_LayoutValue(retVal);
	  	finalObj.NXPopulateCPPToJObject(true);
	  	return finalObj;
	}

	private native long native_getAsValue(long cppHandle, int arg0);

	/**
	 * Inserts by handle with the index forwarded unchanged; a null element is sent as 0L.
	 */
	public void push(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			funcArg1 = arg1.getcppHandle();
		}
		native_push(cppHandle, arg0, funcArg1);
	}

	private native void native_push(long cppHandle, int arg0, long arg1);

	/**
	 * Sends the element's current handle without the WrapJObjectToCpp step that pushAsValue adds;
	 * null becomes 0L.
	 */
	public void push(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			funcArg0 = arg0.getcppHandle();
		}
		native_push(cppHandle, funcArg0);
	}

	private native void native_push(long cppHandle, long arg0);

	/**
	 * Calls WrapJObjectToCpp before reading the handle, so native receives the handle as that call
	 * leaves it; a null element still sends 0L.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			arg0.WrapJObjectToCpp();
			funcArg0 = arg0.getcppHandle();
		}
		native_pushAsValue(cppHandle, funcArg0);
	}

	private native void native_pushAsValue(long cppHandle, long arg0);

	/**
	 * Index form of pushAsValue, with the same order: WrapJObjectToCpp first, then the handle is
	 * read.
	 */
	public void pushAsValue(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			arg1.WrapJObjectToCpp();
			funcArg1 = arg1.getcppHandle();
		}
		native_pushAsValue(cppHandle, arg0, funcArg1);
	}

	private native void native_pushAsValue(long cppHandle, int arg0, long arg1);

	/**
	 * Looks the element up by its handle (0L for null), not by comparing Java fields; the int
	 * result comes straight from native.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			funcArg0 = arg0.getcppHandle();
		}
		return native_indexOf(cppHandle, funcArg0);
	}

	private native int native_indexOf(long cppHandle, long arg0);

	/**
	 * Both ints are forwarded unchanged, with no range check on the Java side.
	 */
	public void erase(int arg0, int arg1) {
		native_erase(cppHandle, arg0, arg1);
	}

	private native void native_erase(long cppHandle, int arg0, int arg1);

	/**
	 * A null source array is sent as 0L rather than rejected.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue other) {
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
	 * Replaces the slot at the given index by handle, with null sent as 0L.
	 */
	public void replace(int arg0, com.zoho.nexus.shapesproto.ManualLayout_LayoutValue arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			funcArg1 = arg1.getcppHandle();
		}
		native_replace(cppHandle, arg0, funcArg1);
	}

	private native void native_replace(long cppHandle, int arg0, long arg1);

	/**
	 * Converts the native_splice result with release set, so the intermediate native array is
	 * deleted and only the Java array is returned; 0L from native gives null, not an empty array.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[] splice(int arg0, int arg1) {
		long retval = native_splice(cppHandle, arg0, arg1);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue cppArr = new com.zoho.nexus.shapesproto.protobuf_array_ManualLayout_LayoutValue(retVal);
		return cppArr.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int arg0, int arg1);

	/**
	 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and fills slot i with getAsValue(i); for a length of 3,
	 * slots 0, 1 and 2 get populated wrappers, and an element native reports as 0L lands as null.
	 */
	public com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[] nxCPPObjectToJavaArray(boolean release) {
		com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[] values = new com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[getlength()];
		for (int i = 0; i < getlength(); i++) {
			values[i] = getAsValue(i);
		}
	// Zeroing the handle after delete makes later calls on this wrapper send 0L instead of the
	// deleted array's address.
	if(release) { delete(); cppHandle = 0L; }
	  return values;
	}


	/**
	 * Appends each element by value in index order; values itself must be non-null because its
	 * length is read directly, while null elements are sent as 0L.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.ManualLayout_LayoutValue[] values) {
		for (int i = 0; i < values.length; i++) {
	pushAsValue(values[i]);
		}
	}
}
