/*
 * Wraps a native repeated field of URL_DomainName_DomainType enum values, held as the long
 * cppHandle, with each operation delegated to a private native method. Each value is written as
 * its ordinal() and read back through getEnumFromOrdinal, so the ints in the native array depend
 * on the declaration order of the enum's constants. The array constructor fills a temporary
 * wrapper through nxJavaArrayToCPPObject, and splice converts its result through
 * nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_URL_DomainName_DomainType {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_URL_DomainName_DomainType(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Only _nxtype is set; cppHandle remains 0.
	 */
	public protobuf_array_URL_DomainName_DomainType(NXType value) {
		_nxtype = value;
	}

	public protobuf_array_URL_DomainName_DomainType() {
		cppHandle = init_protobuf_array_URL_DomainName_DomainType();
	}

	/**
	 * A null js sends 0 to the native initializer. Otherwise each element is pushed into a
	 * temporary wrapper, and a null element throws NullPointerException from ordinal().
	 */
	public protobuf_array_URL_DomainName_DomainType(URL_DomainName_DomainType[] js) {
		long handle = 0;
		if (js != null) {
			protobuf_array_URL_DomainName_DomainType tprotobuf_array_URL_DomainName_DomainType = new protobuf_array_URL_DomainName_DomainType();
			tprotobuf_array_URL_DomainName_DomainType.nxJavaArrayToCPPObject(js);
			handle = tprotobuf_array_URL_DomainName_DomainType.getcppHandle();
		}
		cppHandle = init_protobuf_array_URL_DomainName_DomainType(handle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long handle) {cppHandle = handle;}


	private native long init_protobuf_array_URL_DomainName_DomainType();
	private native long init_protobuf_array_URL_DomainName_DomainType(long handle);

	public int getlength() {return native_getlength(cppHandle);}
	private native int native_getlength(long mhandle);

	public URL_DomainName_DomainType at(int index) {
		return URL_DomainName_DomainType.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	private native int native_at(long cppHandle, int index);

	public URL_DomainName_DomainType get(int index) {
		return URL_DomainName_DomainType.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	private native int native_get(long cppHandle, int index);


	/**
	 * No null check is made before ordinal(), so a null data throws; the same holds for indexOf
	 * and replace.
	 */
	public void push(int index, URL_DomainName_DomainType data) {
		native_push(cppHandle, index, data.ordinal());
	}

	private native void native_push(long cppHandle, int index, int string);

	public void push(URL_DomainName_DomainType data) {
		native_push(cppHandle, data.ordinal());
	}

	private native void native_push(long cppHandle, int string);

	public void pushAsValue(URL_DomainName_DomainType data) {
		native_pushAsValue(cppHandle, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int string);
	public void pushAsValue(int index, URL_DomainName_DomainType data) {
		native_pushAsValue(cppHandle, index, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int ind, int string);

	public int indexOf(URL_DomainName_DomainType s) {
		int sghandle = s.ordinal();
		return native_indexOf(cppHandle, sghandle);
	}
	private native int native_indexOf(long cppHandle, int s);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);

	/**
	 * A null f is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_URL_DomainName_DomainType f) {
		long fhandle = 0;
		if (f != null)	fhandle = f.getcppHandle();
		native_CopyFrom(cppHandle, fhandle);
	}
	private native void native_CopyFrom(long cppHandle, long f);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, URL_DomainName_DomainType str) {
		native_replace(cppHandle, index, str.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int str);

	/**
	 * A 0 handle from native_splice means null is returned; otherwise the returned array is read
	 * and then deleted through isdelete true.
	 */
	public URL_DomainName_DomainType[] splice(int index, int count) {
		long narraymal = native_splice(cppHandle, index, count);
		if (narraymal == 0)
			return null;
		NXDatatype spliceResult = (new NXDatatype(narraymal));
		return (new protobuf_array_URL_DomainName_DomainType(spliceResult)).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * getlength runs on each loop pass; a length of 3 yields get(0) to get(2). With isdelete true,
	 * delete runs and cppHandle is reset to 0.
	 */
	public URL_DomainName_DomainType[] nxCPPObjectToJavaArray(boolean isdelete) {
		URL_DomainName_DomainType[] jarray = new URL_DomainName_DomainType[getlength()];
		for (int i = 0; i < getlength(); i++)
			jarray[i] = get(i);
		if (isdelete)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	} 

	public void nxJavaArrayToCPPObject(URL_DomainName_DomainType[] jarray) {
		for (int i = 0; i < jarray.length; i++)
			pushAsValue(jarray[i]);
	}
}
