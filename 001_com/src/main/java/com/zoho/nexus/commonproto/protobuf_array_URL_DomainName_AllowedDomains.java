/*
 * Wraps a native repeated field of URL_DomainName_AllowedDomains enum values behind the long
 * cppHandle, forwarding each list operation to a private native method. Values cross as ints:
 * writes send the constant's ordinal() and reads map the returned int back through
 * getEnumFromOrdinal. Because ordinal() is the declaration position, the stored ints follow the
 * order of the enum's constants. Whole-array conversion goes through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_URL_DomainName_AllowedDomains {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_URL_DomainName_AllowedDomains(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Sets only _nxtype and leaves cppHandle at 0.
	 */
	public protobuf_array_URL_DomainName_AllowedDomains(NXType value) {
		_nxtype = value;
	}

	public protobuf_array_URL_DomainName_AllowedDomains() {
		cppHandle = init_protobuf_array_URL_DomainName_AllowedDomains();
	}

	/**
	 * Fills a temporary wrapper through pushAsValue and passes its handle to the native
	 * initializer; a null js passes 0. A null element throws NullPointerException, because
	 * pushAsValue calls ordinal() on it.
	 */
	public protobuf_array_URL_DomainName_AllowedDomains(URL_DomainName_AllowedDomains[] js) {
		long handle = 0;
		if (js != null) {
			protobuf_array_URL_DomainName_AllowedDomains tprotobuf_array_URL_DomainName_AllowedDomains = new protobuf_array_URL_DomainName_AllowedDomains();
			tprotobuf_array_URL_DomainName_AllowedDomains.nxJavaArrayToCPPObject(js);
			handle = tprotobuf_array_URL_DomainName_AllowedDomains.getcppHandle();
		}
		cppHandle = init_protobuf_array_URL_DomainName_AllowedDomains(handle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long handle) {cppHandle = handle;}


	private native long init_protobuf_array_URL_DomainName_AllowedDomains();
	private native long init_protobuf_array_URL_DomainName_AllowedDomains(long handle);

	public int getlength() {return native_getlength(cppHandle);}
	private native int native_getlength(long mhandle);
	
	public URL_DomainName_AllowedDomains at(int index) {
		return URL_DomainName_AllowedDomains.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	private native int native_at(long cppHandle, int index);

	public URL_DomainName_AllowedDomains get(int index) {
		return URL_DomainName_AllowedDomains.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	private native int native_get(long cppHandle, int index);


	/**
	 * data must not be null: no 0 is substituted here, and push, pushAsValue, indexOf and replace
	 * all call ordinal() directly.
	 */
	public void push(int index, URL_DomainName_AllowedDomains data) {
		native_push(cppHandle, index, data.ordinal());
	}

	private native void native_push(long cppHandle, int index, int string);

	public void push(URL_DomainName_AllowedDomains data) {
		native_push(cppHandle, data.ordinal());
	}

	private native void native_push(long cppHandle, int string);

	public void pushAsValue(URL_DomainName_AllowedDomains data) {
		native_pushAsValue(cppHandle, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int string);
	public void pushAsValue(int index, URL_DomainName_AllowedDomains data) {
		native_pushAsValue(cppHandle, index, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int ind, int string);

	public int indexOf(URL_DomainName_AllowedDomains s) {
		int sghandle = s.ordinal();
		return native_indexOf(cppHandle, sghandle);
	}
	private native int native_indexOf(long cppHandle, int s);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);

	/**
	 * A null f is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_URL_DomainName_AllowedDomains f) {
		long fhandle = 0;
		if (f != null)	fhandle = f.getcppHandle();
		native_CopyFrom(cppHandle, fhandle);
	}
	private native void native_CopyFrom(long cppHandle, long f);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, URL_DomainName_AllowedDomains str) {
		native_replace(cppHandle, index, str.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int str);

	/**
	 * A 0 handle from native_splice yields null; otherwise that array is converted with isdelete
	 * true, so it is deleted after its values are read.
	 */
	public URL_DomainName_AllowedDomains[] splice(int index, int count) {
		long narraymal = native_splice(cppHandle, index, count);
		if (narraymal == 0)
			return null;
		NXDatatype spliceResult = (new NXDatatype(narraymal));
		return (new protobuf_array_URL_DomainName_AllowedDomains(spliceResult)).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Reads through get with one native getlength call per loop pass; a length of 2 gives {get(0),
	 * get(1)}. With isdelete true, cppHandle becomes 0 after delete.
	 */
	public URL_DomainName_AllowedDomains[] nxCPPObjectToJavaArray(boolean isdelete) {
		URL_DomainName_AllowedDomains[] jarray = new URL_DomainName_AllowedDomains[getlength()];
		for (int i = 0; i < getlength(); i++)
			jarray[i] = get(i);
		if (isdelete)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	} 

	public void nxJavaArrayToCPPObject(URL_DomainName_AllowedDomains[] jarray) {
		for (int i = 0; i < jarray.length; i++)
			pushAsValue(jarray[i]);
	}
}
