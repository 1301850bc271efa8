/*
 * Wraps a native array of Margin elements in a Java object whose only link to it is the address in
 * cppHandle. Each public method passes that address, plus arguments turned into handles or ints,
 * to a matching private native method. A null element is always sent as 0L, and a 0L result always
 * comes back as null. The AsValue forms add WrapJObjectToCpp before sending or
 * NXPopulateCPPToJObject after receiving, and the two nx conversion methods apply them to whole
 * Java arrays.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class protobuf_array_Margin {

	/**
	 * Address of the native array; 0L after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;  
	/**
	 * Defaults to NXType.PTR and is replaced only by the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Not kept in step with the native size; getlength asks native on each call.
	 */
	public  int length;

	/**
	 * Takes over the address from an NXDatatype without allocating; splice wraps its native result
	 * this way.
	 */
	public protobuf_array_Margin(nexus.support.NXDatatype object) {
	  	cppHandle = object.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0L, so native calls get 0L until setcppHandle is used.
	 */
	public protobuf_array_Margin(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	public protobuf_array_Margin() {
		cppHandle = init_protobuf_array_Margin();
	}

	/**
	 * Builds a temporary native array from the Java elements by value, then initialises this one
	 * from the temporary's address; a null Java array passes 0L.
	 */
	public protobuf_array_Margin(com.zoho.nexus.shapesproto.Margin[] array) {
		long arrAddress = 0L;
	if (array != null) {
			protobuf_array_Margin nxArray = new protobuf_array_Margin();
			nxArray.nxJavaArrayToCPPObject(array);
			arrAddress = nxArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_Margin(arrAddress);
	}

	public long getcppHandle() {
		return cppHandle;  
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Margin();

	private native long init_protobuf_array_Margin(long array);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the returned element address without populating Java fields; 0L from native gives
	 * null.
	 */
	public com.zoho.nexus.shapesproto.Margin at(int arg0) {
		long retval = native_at(cppHandle, arg0);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		return new com.zoho.nexus.shapesproto.Margin(retVal);
	}

	private native long native_at(long cppHandle, int arg0);

	/**
	 * Wraps the element the same way as at, but via native_get.
	 */
	public com.zoho.nexus.shapesproto.Margin get(int arg0) {
		long retval = native_get(cppHandle, arg0);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		return new com.zoho.nexus.shapesproto.Margin(retVal);
	}

	private native long native_get(long cppHandle, int arg0);

	/**
	 * Runs NXPopulateCPPToJObject(true) on the new wrapper, which is what gives
	 * nxCPPObjectToJavaArray its filled copies.
	 */
	public com.zoho.nexus.shapesproto.Margin getAsValue(int arg0) {
	  	long retval = native_getAsValue(cppHandle, arg0);
	  	if (retval == 0L) { return  null; }
	  	nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);

	  	com.zoho.nexus.shapesproto.Margin finalObj = new com.zoho.nexus.shapesproto.Margin(retVal);
	  	finalObj.NXPopulateCPPToJObject(true);
	  	return finalObj;
	}

	private native long native_getAsValue(long cppHandle, int arg0);

	/**
	 * The index goes to native unchanged; a null Margin becomes 0L.
	 */
	public void push(int arg0, com.zoho.nexus.shapesproto.Margin arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			funcArg1 = arg1.getcppHandle();
		}
		native_push(cppHandle, arg0, funcArg1);
	}

	private native void native_push(long cppHandle, int arg0, long arg1);

	/**
	 * Appends the element's handle as it stands, skipping the WrapJObjectToCpp call that
	 * pushAsValue makes.
	 */
	public void push(com.zoho.nexus.shapesproto.Margin arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			funcArg0 = arg0.getcppHandle();
		}
		native_push(cppHandle, funcArg0);
	}

	private native void native_push(long cppHandle, long arg0);

	/**
	 * WrapJObjectToCpp must run before getcppHandle so that native gets the handle that call
	 * leaves behind.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.Margin arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			arg0.WrapJObjectToCpp();
			funcArg0 = arg0.getcppHandle();
		}
		native_pushAsValue(cppHandle, funcArg0);
	}

	private native void native_pushAsValue(long cppHandle, long arg0);

	/**
	 * Indexed pushAsValue with the same wrap-then-read order.
	 */
	public void pushAsValue(int arg0, com.zoho.nexus.shapesproto.Margin arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			arg1.WrapJObjectToCpp();
			funcArg1 = arg1.getcppHandle();
		}
		native_pushAsValue(cppHandle, arg0, funcArg1);
	}

	private native void native_pushAsValue(long cppHandle, int arg0, long arg1);

	/**
	 * Matches by handle rather than by field values; null is searched as 0L.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.Margin arg0) {
		long funcArg0 = 0L;
		if(arg0 != null) {
			funcArg0 = arg0.getcppHandle();
		}
		return native_indexOf(cppHandle, funcArg0);
	}

	private native int native_indexOf(long cppHandle, long arg0);

	/**
	 * Forwards both ints with no Java-side bounds check.
	 */
	public void erase(int arg0, int arg1) {
		native_erase(cppHandle, arg0, arg1);
	}

	private native void native_erase(long cppHandle, int arg0, int arg1);

	/**
	 * A null source is sent as 0L.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_Margin other) {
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
	 * Writes the element's handle into the given index, null as 0L.
	 */
	public void replace(int arg0, com.zoho.nexus.shapesproto.Margin arg1) {
		long funcArg1 = 0L;
		if(arg1 != null) {
			funcArg1 = arg1.getcppHandle();
		}
		native_replace(cppHandle, arg0, funcArg1);
	}

	private native void native_replace(long cppHandle, int arg0, long arg1);

	/**
	 * Releases the intermediate native array while converting it, so only a Java array survives; a
	 * 0L address from native yields null.
	 */
	public com.zoho.nexus.shapesproto.Margin[] splice(int arg0, int arg1) {
		long retval = native_splice(cppHandle, arg0, arg1);
		if (retval == 0L) { return  null; }
		nexus.support.NXDatatype retVal = new nexus.support.NXDatatype(retval);
		com.zoho.nexus.shapesproto.protobuf_array_Margin cppArr = new com.zoho.nexus.shapesproto.protobuf_array_Margin(retVal);
		return cppArr.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int arg0, int arg1);

	/**
	 * cppHandle keeps its old value after this call.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: when getlength returns 2, a two-slot array is filled with getAsValue(0) and
	 * getAsValue(1), then delete runs only if release is true.
	 */
	public com.zoho.nexus.shapesproto.Margin[] nxCPPObjectToJavaArray(boolean release) {
		com.zoho.nexus.shapesproto.Margin[] values = new com.zoho.nexus.shapesproto.Margin[getlength()];
		for (int i = 0; i < getlength(); i++) {
			values[i] = getAsValue(i);
		}
	// The handle is cleared after delete so this wrapper no longer passes the deleted address to
	// native.
	if(release) { delete(); cppHandle = 0L; }
	  return values;
	}


	/**
	 * Calls pushAsValue once per element in order; values must be non-null since values.length is
	 * read, while null elements are pushed as 0L.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.Margin[] values) {
		for (int i = 0; i < values.length; i++) {
	pushAsValue(values[i]);
		}
	}
}
