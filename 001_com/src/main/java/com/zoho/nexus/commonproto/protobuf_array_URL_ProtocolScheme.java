/*
 * Wraps a native repeated field of URL_ProtocolScheme enum values behind the long cppHandle and
 * delegates each list operation to a private native method. Values are sent as ordinal() and read
 * back with getEnumFromOrdinal, so the stored ints follow the declaration order of the constants.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays across, and the array
 * constructor and splice rely on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_URL_ProtocolScheme {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	public protobuf_array_URL_ProtocolScheme(NXDatatype nxdt) {
		cppHandle = nxdt.getcppHandle();
	}

	/**
	 * Sets _nxtype only; cppHandle stays 0.
	 */
	public protobuf_array_URL_ProtocolScheme(NXType value) {
		_nxtype = value;
	}

	public protobuf_array_URL_ProtocolScheme() {
		cppHandle = init_protobuf_array_URL_ProtocolScheme();
	}

	/**
	 * Elements are pushed into a temporary wrapper whose handle goes to the native initializer, or
	 * 0 when js is null; a null element throws from ordinal().
	 */
	public protobuf_array_URL_ProtocolScheme(URL_ProtocolScheme[] js) {
		long handle = 0;
		if (js != null) {
			protobuf_array_URL_ProtocolScheme tprotobuf_array_URL_ProtocolScheme = new protobuf_array_URL_ProtocolScheme();
			tprotobuf_array_URL_ProtocolScheme.nxJavaArrayToCPPObject(js);
			handle = tprotobuf_array_URL_ProtocolScheme.getcppHandle();
		}
		cppHandle = init_protobuf_array_URL_ProtocolScheme(handle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long handle) {cppHandle = handle;}


	private native long init_protobuf_array_URL_ProtocolScheme();
	private native long init_protobuf_array_URL_ProtocolScheme(long handle);

	public int getlength() {return native_getlength(cppHandle);}
	private native int native_getlength(long mhandle);

	public URL_ProtocolScheme at(int index) {
		return URL_ProtocolScheme.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	private native int native_at(long cppHandle, int index);

	public URL_ProtocolScheme get(int index) {
		return URL_ProtocolScheme.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	private native int native_get(long cppHandle, int index);


	/**
	 * data must not be null, since ordinal() is called on it directly; indexOf and replace share
	 * this rule.
	 */
	public void push(int index, URL_ProtocolScheme data) {
		native_push(cppHandle, index, data.ordinal());
	}

	private native void native_push(long cppHandle, int index, int string);

	public void push(URL_ProtocolScheme data) {
		native_push(cppHandle, data.ordinal());
	}

	private native void native_push(long cppHandle, int string);

	public void pushAsValue(URL_ProtocolScheme data) {
		native_pushAsValue(cppHandle, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int string);
	public void pushAsValue(int index, URL_ProtocolScheme data) {
		native_pushAsValue(cppHandle, index, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int ind, int string);

	public int indexOf(URL_ProtocolScheme s) {
		int sghandle = s.ordinal();
		return native_indexOf(cppHandle, sghandle);
	}
	private native int native_indexOf(long cppHandle, int s);

	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);

	/**
	 * A null f becomes handle 0.
	 */
	public void CopyFrom(protobuf_array_URL_ProtocolScheme f) {
		long fhandle = 0;
		if (f != null)	fhandle = f.getcppHandle();
		native_CopyFrom(cppHandle, fhandle);
	}
	private native void native_CopyFrom(long cppHandle, long f);

	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, URL_ProtocolScheme str) {
		native_replace(cppHandle, index, str.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int str);

	/**
	 * Returns null when native_splice gives 0; otherwise the returned array is converted and
	 * deleted through isdelete true.
	 */
	public URL_ProtocolScheme[] splice(int index, int count) {
		long narraymal = native_splice(cppHandle, index, count);
		if (narraymal == 0)
			return null;
		NXDatatype spliceResult = (new NXDatatype(narraymal));
		return (new protobuf_array_URL_ProtocolScheme(spliceResult)).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * getlength is called on every pass, and a length of 2 yields {get(0), get(1)}. With isdelete
	 * true, cppHandle is reset to 0 after delete.
	 */
	public URL_ProtocolScheme[] nxCPPObjectToJavaArray(boolean isdelete) {
		URL_ProtocolScheme[] jarray = new URL_ProtocolScheme[getlength()];
		for (int i = 0; i < getlength(); i++)
			jarray[i] = get(i);
		if (isdelete)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	} 

	public void nxJavaArrayToCPPObject(URL_ProtocolScheme[] jarray) {
		for (int i = 0; i < jarray.length; i++)
			pushAsValue(jarray[i]);
	}
}
