/*
 * Wraps a native array of FileField_DiagramFileType values behind a long handle and passes each
 * enum across the boundary as its ordinal. Returned ints are turned back into enums through
 * getEnumFromOrdinal. Because elements are ints rather than objects, no field copying takes place,
 * and push, pushAsValue, replace and indexOf each need a non-null value because they call
 * ordinal() on it. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays in and
 * out, and splice relies on the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_FileField_DiagramFileType
{
	/**
	 * Address of the native array, or 0 when none is attached.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype;

	/**
	 * Adopts the native array behind the given NXDatatype.
	 */
	public protobuf_array_FileField_DiagramFileType(NXDatatype _cppObject) {
		cppHandle = _cppObject.getcppHandle();
		_nxtype = NXType.PTR;
		
	}

	/**
	 * Leaves cppHandle at 0; setcppHandle must attach an array before any native call.
	 */
	public protobuf_array_FileField_DiagramFileType(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_FileField_DiagramFileType()
	{
		_nxtype = NXType.PTR;
		
		
		cppHandle = init_protobuf_array_FileField_DiagramFileType();
	
	}
	
	/**
	 * Pushes every element's ordinal into a temporary array, then initializes from its handle;
	 * null input passes 0 instead.
	 */
	public protobuf_array_FileField_DiagramFileType(FileField_DiagramFileType[] _java)
	{
		_nxtype = NXType.PTR;
		
	long _inst = 0;
		if(_java!=null)
		{
			protobuf_array_FileField_DiagramFileType _temp = new protobuf_array_FileField_DiagramFileType();
			_temp.nxJavaArrayToCPPObject(_java);
			_inst = _temp.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_FileField_DiagramFileType(_inst);
	}

	public long getcppHandle() {
		
			return cppHandle;
		
	}

	public void setcppHandle(long _cppHandle) {
		
			cppHandle = _cppHandle;
		
	}

	private native long init_protobuf_array_FileField_DiagramFileType();

	private native long init_protobuf_array_FileField_DiagramFileType(long inst);

	public int getlength() {
		return (int) native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public FileField_DiagramFileType at(int i) {
		// The native side returns an ordinal, and getEnumFromOrdinal maps it back to the constant.
		return FileField_DiagramFileType.getEnumFromOrdinal(native_at(cppHandle, i));
	}

	private native int native_at(long cppHandle, int i);

	public FileField_DiagramFileType get(int i) {
		return FileField_DiagramFileType.getEnumFromOrdinal(native_get(cppHandle, i));
	}

	private native int native_get(long cppHandle, int i);

	public void push(int i, FileField_DiagramFileType value) {
		// Sends value.ordinal(), so a null value throws NullPointerException before reaching
		// native code.
		native_push(cppHandle, i, value.ordinal());
	}

	private native void native_push(long cppHandle, int i, int value);

	public void push(FileField_DiagramFileType value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle, int value);

	public void pushAsValue(FileField_DiagramFileType value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int value);

	public void pushAsValue(int index, FileField_DiagramFileType value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int index, int value);

	public int indexOf(FileField_DiagramFileType value) {
		return (int) native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle, int value);

	public void erase(int startIndex, int endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}

	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * The only method here that takes an object argument; a null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_FileField_DiagramFileType value) {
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

	public void replace(int index, FileField_DiagramFileType value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int value);

	/**
	 * A zero handle from native_splice yields null. Otherwise, the returned array is read out
	 * through get and then freed, because delete is passed as true.
	 */
	public FileField_DiagramFileType[] splice(int index, int num) {
		long _temp = native_splice(cppHandle, index, num);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		FileField_DiagramFileType[] _java =  new protobuf_array_FileField_DiagramFileType(_cppObject).nxCPPObjectToJavaArray(true);
		return _java;
	}

	private native long native_splice(long cppHandle, int index, int num);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Fills getlength() slots with get(i); enums need no field population, so get is used instead
	 * of getAsValue. With delete true, the native array is released and the handle zeroed.
	 */
	public FileField_DiagramFileType[] nxCPPObjectToJavaArray(boolean delete)
	{

		FileField_DiagramFileType[] _java =  new FileField_DiagramFileType[getlength()];
		for(int i=0;i<getlength();i++)
		{
			_java[i] = get(i);
		}

		if(delete)
		{
			delete();
			// Resetting the handle stops later calls from reusing the released address.
			cppHandle=0;
		}

		return _java;
	}

	/**
	 * Pushes each element's ordinal in order, so neither the array nor any entry may be null.
	 */
	public void nxJavaArrayToCPPObject(FileField_DiagramFileType[] _java)
	{
		for(int i=0;i<_java.length;i++)
		{
			pushAsValue(_java[i]);
		}
	}
}
