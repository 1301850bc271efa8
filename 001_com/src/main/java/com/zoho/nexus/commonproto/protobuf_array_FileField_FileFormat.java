/*
 * Stores a native array of FileField_FileFormat values under a long handle and forwards every list
 * operation to a native method keyed by it. Values travel as ordinal() ints and return through
 * getEnumFromOrdinal, so no object wrapping is involved. Each method that takes an enum value
 * throws on null, while CopyFrom maps a null source to 0. The two conversion methods move whole
 * Java arrays across, and splice hands its result back through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_FileField_FileFormat
{
	/**
	 * Native array handle; 0 when no array is attached.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype;

	/**
	 * Attaches to the existing native array held by the NXDatatype.
	 */
	public protobuf_array_FileField_FileFormat(NXDatatype _cppObject) {
		cppHandle = _cppObject.getcppHandle();
		_nxtype = NXType.PTR;
		
	}

	/**
	 * Does not allocate; cppHandle remains 0 until setcppHandle.
	 */
	public protobuf_array_FileField_FileFormat(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_FileField_FileFormat()
	{
		_nxtype = NXType.PTR;
		
		
		cppHandle = init_protobuf_array_FileField_FileFormat();
	
	}
	
	/**
	 * Builds the content in a temporary array through pushAsValue, then initializes from that
	 * handle, or from 0 when the input is null.
	 */
	public protobuf_array_FileField_FileFormat(FileField_FileFormat[] _java)
	{
		_nxtype = NXType.PTR;
		
	long _inst = 0;
		if(_java!=null)
		{
			protobuf_array_FileField_FileFormat _temp = new protobuf_array_FileField_FileFormat();
			_temp.nxJavaArrayToCPPObject(_java);
			_inst = _temp.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_FileField_FileFormat(_inst);
	}

	public long getcppHandle() {
		
			return cppHandle;
		
	}

	public void setcppHandle(long _cppHandle) {
		
			cppHandle = _cppHandle;
		
	}

	private native long init_protobuf_array_FileField_FileFormat();

	private native long init_protobuf_array_FileField_FileFormat(long inst);

	public int getlength() {
		return (int) native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Maps the native int back to its enum constant.
	 */
	public FileField_FileFormat at(int i) {
		return FileField_FileFormat.getEnumFromOrdinal(native_at(cppHandle, i));
	}

	private native int native_at(long cppHandle, int i);

	public FileField_FileFormat get(int i) {
		return FileField_FileFormat.getEnumFromOrdinal(native_get(cppHandle, i));
	}

	private native int native_get(long cppHandle, int i);

	/**
	 * Uses value.ordinal(), so a null value throws.
	 */
	public void push(int i, FileField_FileFormat value) {
		native_push(cppHandle, i, value.ordinal());
	}

	private native void native_push(long cppHandle, int i, int value);

	public void push(FileField_FileFormat value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle, int value);

	public void pushAsValue(FileField_FileFormat value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int value);

	public void pushAsValue(int index, FileField_FileFormat value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int index, int value);

	public int indexOf(FileField_FileFormat value) {
		return (int) native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle, int value);

	public void erase(int startIndex, int endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}

	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_FileField_FileFormat value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_CopyFrom(cppHandle, _cppValue);
	}

	private native void native_CopyFrom(long cppHandle, long cppValue);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int index, FileField_FileFormat value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int value);

	/**
	 * Returns null for a zero handle; otherwise it copies the spliced native array into Java
	 * through get and frees it.
	 */
	public FileField_FileFormat[] splice(int index, int num) {
		long _temp = native_splice(cppHandle, index, num);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		FileField_FileFormat[] _java =  new protobuf_array_FileField_FileFormat(_cppObject).nxCPPObjectToJavaArray(true);
		return _java;
	}

	private native long native_splice(long cppHandle, int index, int num);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Reads getlength() elements with get(i); with delete true, it frees the native array and
	 * zeroes cppHandle.
	 */
	public FileField_FileFormat[] nxCPPObjectToJavaArray(boolean delete)
	{

		FileField_FileFormat[] _java =  new FileField_FileFormat[getlength()];
		for(int i=0;i<getlength();i++)
		{
			_java[i] = get(i);
		}

		if(delete)
		{
			delete();
			// Stops later calls from passing the freed address.
			cppHandle=0;
		}

		return _java;
	}

	/**
	 * Pushes each element's ordinal; a null array or entry throws.
	 */
	public void nxJavaArrayToCPPObject(FileField_FileFormat[] _java)
	{
		for(int i=0;i<_java.length;i++)
		{
			pushAsValue(_java[i]);
		}
	}
}
