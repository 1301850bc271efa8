/*
 * Wraps a native repeated field of URL_DomainName messages, held as the long cppHandle, and
 * forwards each list operation to a private native method that takes that handle. Elements cross
 * the boundary as their own handles: a null Java reference is sent as 0, and a 0 result comes back
 * as null. The array constructor and splice build on nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray to move whole arrays. After nxCPPObjectToJavaArray(true), cppHandle is 0,
 * and later calls pass 0 to native code.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_URL_DomainName {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle already held by nxdt; no new native array is created.
	 */
	public protobuf_array_URL_DomainName(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Sets only _nxtype; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_URL_DomainName(NXType value) {
		_nxtype = value;
	}

	public protobuf_array_URL_DomainName() {
		cppHandle = init_protobuf_array_URL_DomainName();
	}
	
	/**
	 * Fills a temporary wrapper element by element through pushAsValue, then hands its handle to
	 * the one-argument native initializer; a null js passes 0 instead. A null element inside js is
	 * pushed as handle 0.
	 */
	public protobuf_array_URL_DomainName(URL_DomainName[] js) {
		long handle = 0;
		if (js != null) {
			protobuf_array_URL_DomainName tprotobuf_array_URL_DomainName = new protobuf_array_URL_DomainName();
			tprotobuf_array_URL_DomainName.nxJavaArrayToCPPObject(js);
			handle = tprotobuf_array_URL_DomainName.getcppHandle();
		}
		cppHandle = init_protobuf_array_URL_DomainName(handle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long handle) {cppHandle = handle;}
	

	private native long init_protobuf_array_URL_DomainName();
	private native long init_protobuf_array_URL_DomainName(long handle);

	public int getlength() {return native_getlength(cppHandle);}
	private native int native_getlength(long mhandle);
	
	/**
	 * at and get differ only in the native method called; both wrap a non-zero result in a new
	 * URL_DomainName and return null for 0.
	 */
	public URL_DomainName at(int index) {
		long i = native_at(cppHandle, index);
		if (i == 0)
			return null;
		NXDatatype nxdt2 = (new NXDatatype(i));
		return (new URL_DomainName(nxdt2));
	}
	private native long native_at(long cppHandle, int index);

	public URL_DomainName get(int index) {
		long i = native_get(cppHandle, index);
		if (i == 0)
			return null;
		NXDatatype nxdt2 = (new NXDatatype(i));
		return (new URL_DomainName(nxdt2));
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning it;
	 * nxCPPObjectToJavaArray reads elements through this method.
	 */
	public URL_DomainName getAsValue(int index) {
		long i = native_getAsValue(cppHandle, index);
		if (i == 0)
			return null;
		NXDatatype nxdt2 = (new NXDatatype(i));
		URL_DomainName tempURL_DomainName = new URL_DomainName(nxdt2);
		tempURL_DomainName.NXPopulateCPPToJObject(true);
		return tempURL_DomainName;
	}

	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * Passes the element's current handle without calling WrapJObjectToCpp first, unlike
	 * pushAsValue.
	 */
	public void push(int index, URL_DomainName data) {
		long handle = 0;
		if (data != null)
			handle = data.getcppHandle();
		native_push(cppHandle, index, handle);
	}

	private native void native_push(long cppHandle, int index, long string);

	public void push(URL_DomainName data) {
		long handle = 0;
		if (data != null)
			handle = data.getcppHandle();
		native_push(cppHandle, handle);
	}

	private native void native_push(long cppHandle, long string);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the pushed handle reflects that call.
	 */
	public void pushAsValue(URL_DomainName data) {
		long handle = 0;
		if (data != null) {
			data.WrapJObjectToCpp();
			handle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}

	private native void native_pushAsValue(long cppHandle, long string);
	public void pushAsValue(int index, URL_DomainName data) {
		long handle = 0;
		if (data != null) {
			data.WrapJObjectToCpp();
			handle = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, handle);
	}

	private native void native_pushAsValue(long cppHandle, int ind, long string);

	public int indexOf(URL_DomainName s) {
		long sghandle = 0;
		if (s != null)	sghandle = s.getcppHandle();
		return native_indexOf(cppHandle, sghandle);
	}
	private native int native_indexOf(long cppHandle, long s);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);

	public void CopyFrom(protobuf_array_URL_DomainName f) {
		long fhandle = 0;
		if (f != null)	fhandle = f.getcppHandle();
		native_CopyFrom(cppHandle, fhandle);
	}
	private native void native_CopyFrom(long cppHandle, long f);
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, URL_DomainName str) {
		long strandle = 0;
		if (str != null)	strandle = str.getcppHandle();
		native_replace(cppHandle, index, strandle);
	}
	private native void native_replace(long cppHandle, int index, long str);

	/**
	 * A 0 from native_splice yields null. Otherwise the returned array is converted with isdelete
	 * true, so it is deleted once its elements are copied out.
	 */
	public URL_DomainName[] splice(int index, int count) {
		long narraymal = native_splice(cppHandle, index, count);
		if (narraymal == 0)
			return null;
		NXDatatype spliceResult = (new NXDatatype(narraymal));
		return (new protobuf_array_URL_DomainName(spliceResult)).nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle, int index, int count);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * getlength is a native call made on every loop pass; a length of 3 gives a 3-slot array
	 * filled by getAsValue(0), (1) and (2). With isdelete true the wrapper cannot be used
	 * afterward.
	 */
	public URL_DomainName[] nxCPPObjectToJavaArray(boolean isdelete) {
		URL_DomainName[] jarray = new URL_DomainName[getlength()];
		for (int i = 0; i < getlength(); i++)
			jarray[i] = getAsValue(i);
		if (isdelete)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	} 
	
	/**
	 * jarray must not be null, since its length is read; elements are appended in order.
	 */
	public void nxJavaArrayToCPPObject(URL_DomainName[] jarray) {
		for (int i = 0; i < jarray.length; i++)
			pushAsValue(jarray[i]);
	}
}
