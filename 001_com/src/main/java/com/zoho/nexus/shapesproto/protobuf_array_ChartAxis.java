/*
 * Lets Java code work with a native array of ChartAxis elements, reached through the long
 * cppHandle, by forwarding each call over JNI to a matching native method. Element arguments
 * travel as their own native handles, with 0 standing in for null. at and get return wrappers that
 * only hold a native handle, while getAsValue also copies the element's data into Java fields.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays in either direction, one
 * element at a time, through pushAsValue and getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ChartAxis(NXDatatype nxobj) {
		this.cppHandle = nxobj.getcppHandle();
	}

	public protobuf_array_ChartAxis(NXType ptrType) {
		this._nxtype = ptrType;
	}

	public protobuf_array_ChartAxis() {
		this.cppHandle = init_protobuf_array_ChartAxis();
	}

	/**
	 * Fills a temporary native array with jobj's elements and passes that array's handle to the
	 * one-argument native initializer; a null jobj passes 0 instead.
	 */
	public protobuf_array_ChartAxis(ChartAxis[] jobj) {
		long cHandle =

 0;
		if (jobj != null) {
			protobuf_array_ChartAxis jobjCppObj = new protobuf_array_ChartAxis();
			jobjCppObj.nxJavaArrayToCPPObject(jobj);
			cHandle = jobjCppObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis(cHandle);

	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ChartAxis();

	private native long init_protobuf_array_ChartAxis(long obj);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);

	}

	private native int native_getlength(long obj);

	public ChartAxis at(int index1) {
		long cobj;
		cobj = native_at(cppHandle, index1);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis(nxcobj));
		}
		return null;
	}

	private native long native_at(long obj, int index1);

	public ChartAxis get(int index) {
		long cobj;
		cobj = native_get(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			return (new ChartAxis(nxcobj));
		}
		return null;
	}

	private native long native_get(long obj, int index);

	/**
	 * Differs from get only by the populate call, so the caller receives an object whose Java
	 * fields already hold the element's data; a 0 handle yields null.
	 */
	public ChartAxis getAsValue(int index) {
		long cobj;
		cobj = native_getAsValue(cppHandle, index);
		if (cobj != 0L) {
			NXDatatype nxcobj = new NXDatatype(cobj);
			ChartAxis jobj = new ChartAxis(nxcobj);

			// Copy the native contents into the Java object
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
		}
		return null;
	}

	private native long native_getAsValue(long obj, int index);

	public void push(int index, ChartAxis s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, index, sc);
	}

	private native void native_push(long p, int index, long s);

	public void push(ChartAxis s) {
		long sc = 0;
		if (s != null)
			sc = s.getcppHandle();
		native_push(this.cppHandle, sc);
	}

	private native void native_push(long p, long s);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so native receives whatever handle that
	 * call leaves on s; a null element is sent as 0.
	 */
	public void pushAsValue(ChartAxis s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, sc);
	}

	private native void native_pushAsValue(long p, long s);

	public void pushAsValue(int index, ChartAxis s) {
		long sc = 0;
		if (s != null) {
			s.WrapJObjectToCpp();
			sc = s.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, sc);
	}

	private native void native_pushAsValue(long p, int index, long s);

	public int indexOf(ChartAxis s) {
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

	public void CopyFrom(protobuf_array_ChartAxis o) {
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

	public void replace(int index, ChartAxis elem) {
		long s = 0;
		if (elem != null)
			s = elem.getcppHandle();

		native_replace(this.cppHandle, index, s);

	}

	private native void native_replace(long p, int index, long s);

	/**
	 * Native returns a handle to a separate array, which is converted with release set, so that
	 * array is deleted and its wrapper's handle zeroed before the elements come back; a 0 handle
	 * gives null.
	 */
	public ChartAxis[] splice(int startIndex, int len) {
		long rcobj = native_splice(this.cppHandle, startIndex, len);
		if (rcobj != 0L) {
			NXDatatype rnxobj = new NXDatatype(rcobj);
			protobuf_array_ChartAxis retobj = new protobuf_array_ChartAxis(rnxobj);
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
	 * Sizes the result from getlength() and fills it with getAsValue copies; with 3 native
	 * elements, indexes 0 to 2 are read. On release the native array is deleted and cppHandle set
	 * to 0, so this wrapper no longer points at the deleted array.
	 */
	public ChartAxis[] nxCPPObjectToJavaArray(boolean releaseCppHandle) {

		ChartAxis[] nxjArray;
		nxjArray = new ChartAxis[getlength()];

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
	 * Appends each entry in order without clearing first, so any existing native elements stay
	 * ahead of them; null entries go in as 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis[] nxjuwArray)
	{
		int size = nxjuwArray.length;
		for(int i=0; i < size; i++)
		{
			pushAsValue(nxjuwArray[i]);
		}
	}
	
	

}
