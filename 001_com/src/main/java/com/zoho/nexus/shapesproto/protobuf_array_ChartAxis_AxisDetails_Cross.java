/*
 * Lets Java code work with a native array of ChartAxis_AxisDetails_Cross elements, held as the
 * long cppHandle, by passing each operation through JNI to a matching native method. Elements are
 * identified to native by their own handles, with 0 for null. Handle-only wrappers come from at
 * and get, and Java-populated copies come from getAsValue. The two nx conversion methods build
 * whole Java or native arrays from the other side, element by element.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_AxisDetails_Cross {
	/**
	 * Native address of the wrapped array. It stays 0 after the NXType constructor and is reset to
	 * 0 when nxCPPObjectToJavaArray releases.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ChartAxis_AxisDetails_Cross(NXDatatype nxobj) {
		this.cppHandle = nxobj.getcppHandle();
	}

	public protobuf_array_ChartAxis_AxisDetails_Cross(NXType ptrType) {
		this._nxtype = ptrType;
	}

	/**
	 * Starts from a new native array made by the no-argument initializer.
	 */
	public protobuf_array_ChartAxis_AxisDetails_Cross() {
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Cross();
	}

	/**
	 * When jobj is non-null, its elements are first pushed by value into a temporary native array,
	 * whose handle the one-argument initializer then receives; when jobj is null, 0 is passed.
	 */
	public protobuf_array_ChartAxis_AxisDetails_Cross(ChartAxis_AxisDetails_Cross[] jobj) {
		long cHandle =

 0;
		if (jobj != null) {
			protobuf_array_ChartAxis_AxisDetails_Cross jobjCppObj = new protobuf_array_ChartAxis_AxisDetails_Cross();
			jobjCppObj.nxJavaArrayToCPPObject(jobj);
			cHandle = jobjCppObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Cross(cHandle);

	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ChartAxis_AxisDetails_Cross();

	private native long init_protobuf_array_ChartAxis_AxisDetails_Cross(long obj);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);

	}

	private native int native_getlength(long obj);

	public ChartAxis_AxisDetails_Cross at(int index1) {
		long cobj;
		cobj = native_at(cppHandle, index1);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis_AxisDetails_Cross(nxcobj));
		}
		return null;
	}

	private native long native_at(long obj, int index1);

	public ChartAxis_AxisDetails_Cross get(int index) {
		long cobj;
		cobj = native_get(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis_AxisDetails_Cross(nxcobj));
		}
		return null;
	}

	private native long native_get(long obj, int index);

	/**
	 * After wrapping, NXPopulateCPPToJObject(true) copies the element's data into the Java object,
	 * which get does not do. A 0 handle returns null.
	 */
	public ChartAxis_AxisDetails_Cross getAsValue(int index) {
		long cobj;
		cobj = native_getAsValue(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			ChartAxis_AxisDetails_Cross jobj = new ChartAxis_AxisDetails_Cross(nxcobj);

			// Copy the native contents into the Java object
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
		}
		return null;
	}

	private native long native_getAsValue(long obj, int index);

	/**
	 * The handle is read as is, with no WrapJObjectToCpp call, so s's Java fields are not written
	 * to native first; null is sent as 0.
	 */
	public void push(int index, ChartAxis_AxisDetails_Cross s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, index, sc);
	}

	private native void native_push(long p, int index, long s);

	public void push(ChartAxis_AxisDetails_Cross s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, sc);
	}

	private native void native_push(long p, long s);

	public void pushAsValue(ChartAxis_AxisDetails_Cross s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, sc);
	}

	private native void native_pushAsValue(long p, long s);

	public void pushAsValue(int index, ChartAxis_AxisDetails_Cross s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, sc);
	}

	private native void native_pushAsValue(long p, int index, long s);

	/**
	 * Sends only the element's native handle, or 0 for null.
	 */
	public int indexOf(ChartAxis_AxisDetails_Cross s) {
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

	public void CopyFrom(protobuf_array_ChartAxis_AxisDetails_Cross o) {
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

	public void replace(int index, ChartAxis_AxisDetails_Cross elem) {
		long s = 0;
		if (elem != null)
			s = elem.getcppHandle();

		native_replace(this.cppHandle, index, s);

	}

	private native void native_replace(long p, int index, long s);

	/**
	 * The handle native returns refers to a separate array, which is converted with release set,
	 * so the caller gets Java copies and that native array is deleted; a 0 handle yields null.
	 */
	public ChartAxis_AxisDetails_Cross[] splice(int startIndex, int len) {
		long rcobj = native_splice(this.cppHandle, startIndex, len);
		if (rcobj != 0L) {
			NXDatatype rnxobj = new NXDatatype(rcobj);
			protobuf_array_ChartAxis_AxisDetails_Cross retobj = new protobuf_array_ChartAxis_AxisDetails_Cross(rnxobj);
			return retobj.nxCPPObjectToJavaArray(true);
		}
		return null;
	}

	private native long native_splice(long p, int start, int length);

	public void delete() {

		native_delete(this.cppHandle);

	}

	private native void native_delete(long p);
	
	/**
	 * Allocates getlength() slots and fills each with getAsValue, so a 4-element native array
	 * yields a 4-entry Java array of populated copies. Passing true deletes the native array
	 * afterwards and zeroes cppHandle.
	 */
	public ChartAxis_AxisDetails_Cross[] nxCPPObjectToJavaArray(boolean releaseCppHandle) {

		ChartAxis_AxisDetails_Cross[] nxjArray;
		nxjArray = new ChartAxis_AxisDetails_Cross[getlength()];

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
	 * Each entry goes through pushAsValue in order, after whatever elements the native array
	 * already holds; a null entry becomes 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_AxisDetails_Cross[] nxjuwArray)
	{
		int size = nxjuwArray.length;
		for(int i=0; i < size; i++)
		{
			pushAsValue(nxjuwArray[i]);
		}
	}
	
	

}
