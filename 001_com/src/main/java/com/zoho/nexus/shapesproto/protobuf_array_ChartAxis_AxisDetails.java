/*
 * Lets Java code work with a native array of ChartAxis_AxisDetails elements, held as the long
 * cppHandle, by passing each call through JNI to a matching native method. Elements cross as their
 * native handles, with 0 for null. get and at hand back handle-only wrappers, while getAsValue
 * also fills the Java object's fields. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject move
 * whole arrays between the native and Java sides, one element at a time.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_AxisDetails {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over nxobj's handle, so this wrapper and nxobj refer to the same native array.
	 */
	public protobuf_array_ChartAxis_AxisDetails(NXDatatype nxobj) {
		this.cppHandle = nxobj.getcppHandle();
	}

	public protobuf_array_ChartAxis_AxisDetails(NXType ptrType) {
		this._nxtype = ptrType;
	}

	public protobuf_array_ChartAxis_AxisDetails() {
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails();
	}

	/**
	 * A null jobj leaves cHandle at 0. Otherwise a temporary native array is built from jobj by
	 * value, and its handle goes to the one-argument initializer.
	 */
	public protobuf_array_ChartAxis_AxisDetails(ChartAxis_AxisDetails[] jobj) {
		long cHandle =

 0;
		if (jobj != null) {
			protobuf_array_ChartAxis_AxisDetails jobjCppObj = new protobuf_array_ChartAxis_AxisDetails();
			jobjCppObj.nxJavaArrayToCPPObject(jobj);
			cHandle = jobjCppObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails(cHandle);

	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ChartAxis_AxisDetails();

	private native long init_protobuf_array_ChartAxis_AxisDetails(long obj);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);

	}

	private native int native_getlength(long obj);

	public ChartAxis_AxisDetails at(int index1) {
		long cobj;
		cobj = native_at(cppHandle, index1);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis_AxisDetails(nxcobj));
		}
		return null;
	}

	private native long native_at(long obj, int index1);

	/**
	 * The returned wrapper only holds the element's native handle; unlike getAsValue, it does not
	 * copy the element's data into Java fields.
	 */
	public ChartAxis_AxisDetails get(int index) {
		long cobj;
		cobj = native_get(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis_AxisDetails(nxcobj));
		}
		return null;
	}

	private native long native_get(long obj, int index);

	public ChartAxis_AxisDetails getAsValue(int index) {
		long cobj;
		cobj = native_getAsValue(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			ChartAxis_AxisDetails jobj = new ChartAxis_AxisDetails(nxcobj);

			// Copy the native contents into the Java object
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
		}
		return null;
	}

	private native long native_getAsValue(long obj, int index);

	public void push(int index, ChartAxis_AxisDetails s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, index, sc);
	}

	private native void native_push(long p, int index, long s);

	public void push(ChartAxis_AxisDetails s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, sc);
	}

	private native void native_push(long p, long s);

	/**
	 * Calling WrapJObjectToCpp before getcppHandle matters: the handle handed to native is the one
	 * that call leaves on s. A null element is sent as 0.
	 */
	public void pushAsValue(ChartAxis_AxisDetails s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, sc);
	}

	private native void native_pushAsValue(long p, long s);

	public void pushAsValue(int index, ChartAxis_AxisDetails s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, sc);
	}

	private native void native_pushAsValue(long p, int index, long s);

	public int indexOf(ChartAxis_AxisDetails s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		return (native_indexOf(this.cppHandle, sc));
	}

	private native int native_indexOf(long p, long s);

	public void erase(int index1, int index2) {

		native_erase(this.cppHandle, index1, index2);
	}

	private native void native_erase(long p, int index1, int index2);

	public void CopyFrom(protobuf_array_ChartAxis_AxisDetails o) {
		long oc = 0;
		if (o != null)
			oc = o.getcppHandle();
		native_CopyFrom(this.cppHandle, oc);
	}

	private native void native_CopyFrom(long p, long o);

	public void clear() {
		native_clear(this.cppHandle);
	}

	private native void native_clear(long p);

	/**
	 * Only elem's current handle is sent; unlike pushAsValue, WrapJObjectToCpp is not called, so
	 * elem's Java-side fields are not passed on here.
	 */
	public void replace(int index, ChartAxis_AxisDetails elem) {
		long s = 0;
		if (elem != null)
			s = elem.getcppHandle();

		native_replace(this.cppHandle, index, s);

	}

	private native void native_replace(long p, int index, long s);

	public ChartAxis_AxisDetails[] splice(int startIndex, int len) {
		long rcobj = native_splice(this.cppHandle, startIndex, len);
		if (rcobj != 0L) {
			NXDatatype rnxobj = new NXDatatype(rcobj);
			protobuf_array_ChartAxis_AxisDetails retobj = new protobuf_array_ChartAxis_AxisDetails(rnxobj);
			return retobj.nxCPPObjectToJavaArray(true);
		}
		return null;
	}

	private native long native_splice(long p, int start, int length);

	/**
	 * cppHandle is left unchanged here; nxCPPObjectToJavaArray sets it to 0 itself after calling
	 * this.
	 */
	public void delete() {

		native_delete(this.cppHandle);

	}

	private native void native_delete(long p);
	
	/**
	 * The array length comes from getlength(), and every slot gets a getAsValue copy, so 2 native
	 * elements give a 2-entry array. With release set, the native array is deleted and cppHandle
	 * zeroed once all entries are read.
	 */
	public ChartAxis_AxisDetails[] nxCPPObjectToJavaArray(boolean releaseCppHandle) {

		ChartAxis_AxisDetails[] nxjArray;
		nxjArray = new ChartAxis_AxisDetails[getlength()];

		for (int i = 0; i < getlength(); i++) {
			nxjArray[i] = getAsValue(i);
		}
		if(releaseCppHandle)
		{
		delete();
		this.cppHandle=0;
		}
		return nxjArray;

	}
	
	/**
	 * Nothing is cleared first, so the entries are appended after any existing native elements. A
	 * null entry is pushed as 0, and a null array throws NullPointerException on length.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_AxisDetails[] nxjuwArray)
	{
		int size = nxjuwArray.length;
		for(int i=0; i < size; i++)
		{
			pushAsValue(nxjuwArray[i]);
		}
	}
	
	

}
