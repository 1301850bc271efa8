/*
 * Keeps a native array of FileField_DocumentFileType values behind a long handle, and each public
 * method forwards to a native function keyed by that handle. Enum values are sent as their
 * ordinal() and come back as ints that getEnumFromOrdinal converts to constants. Since only ints
 * cross the boundary, the AsValue methods behave like their plain counterparts from the Java side,
 * and all value-taking methods except CopyFrom throw on null. Whole-array conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which splice also uses.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_FileField_DocumentFileType
{
	/**
	 * Native handle of the array; 0 when unattached.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype;

	/**
	 * Reuses the native array referenced by the given NXDatatype.
	 */
	public protobuf_array_FileField_DocumentFileType(NXDatatype _cppObject) {
		cppHandle = _cppObject.getcppHandle();
		_nxtype = NXType.PTR;
		
	}

	/**
	 * Stores only the type, so cppHandle is 0 until setcppHandle supplies one.
	 */
	public protobuf_array_FileField_DocumentFileType(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_FileField_DocumentFileType()
	{
		_nxtype = NXType.PTR;
		
		
		cppHandle = init_protobuf_array_FileField_DocumentFileType();
	
	}
	
	/**
	 * A temporary array receives each element's ordinal through pushAsValue, and its handle then
	 * seeds this one; a null array seeds from 0.
	 */
	public protobuf_array_FileField_DocumentFileType(FileField_DocumentFileType[] _java)
	{
		_nxtype = NXType.PTR;
		
	long _inst = 0;
		if(_java!=null)
		{
			protobuf_array_FileField_DocumentFileType _temp = new protobuf_array_FileField_DocumentFileType();
			_temp.nxJavaArrayToCPPObject(_java);
			_inst = _temp.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_FileField_DocumentFileType(_inst);
	}

	public long getcppHandle() {
		
			return cppHandle;
		
	}

	public void setcppHandle(long _cppHandle) {
		
			cppHandle = _cppHandle;
		
	}

	private native long init_protobuf_array_FileField_DocumentFileType();

	private native long init_protobuf_array_FileField_DocumentFileType(long inst);

	public int getlength() {
		return (int) native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Converts the int from native_at back to its enum constant.
	 */
	public FileField_DocumentFileType at(int i) {
		return FileField_DocumentFileType.getEnumFromOrdinal(native_at(cppHandle, i));
	}

	private native int native_at(long cppHandle, int i);

	public FileField_DocumentFileType get(int i) {
		return FileField_DocumentFileType.getEnumFromOrdinal(native_get(cppHandle, i));
	}

	private native int native_get(long cppHandle, int i);

	/**
	 * Calls ordinal() on the value, so null is rejected with NullPointerException before any
	 * native call.
	 */
	public void push(int i, FileField_DocumentFileType value) {
		native_push(cppHandle, i, value.ordinal());
	}

	private native void native_push(long cppHandle, int i, int value);

	public void push(FileField_DocumentFileType value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle, int value);

	public void pushAsValue(FileField_DocumentFileType value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int value);

	public void pushAsValue(int index, FileField_DocumentFileType value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int index, int value);

	public int indexOf(FileField_DocumentFileType value) {
		return (int) native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle, int value);

	public void erase(int startIndex, int endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}

	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * Null becomes handle 0 here, unlike the enum-taking methods, which throw on null.
	 */
	public void CopyFrom(protobuf_array_FileField_DocumentFileType value) {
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

	public void replace(int index, FileField_DocumentFileType value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle, int index, int value);

	/**
	 * When native_splice returns a non-zero handle, its contents are copied into a Java array
	 * through get, and the native array is then freed by the delete flag; 0 gives null.
	 */
	public FileField_DocumentFileType[] splice(int index, int num) {
		long _temp = native_splice(cppHandle, index, num);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		FileField_DocumentFileType[] _java =  new protobuf_array_FileField_DocumentFileType(_cppObject).nxCPPObjectToJavaArray(true);
		return _java;
	}

	private native long native_splice(long cppHandle, int index, int num);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Creates an array of getlength() slots and reads each with get(i). With delete true, it frees
	 * the native array and sets the handle to 0.
	 */
	public FileField_DocumentFileType[] nxCPPObjectToJavaArray(boolean delete)
	{

		FileField_DocumentFileType[] _java =  new FileField_DocumentFileType[getlength()];
		for(int i=0;i<getlength();i++)
		{
			_java[i] = get(i);
		}

		if(delete)
		{
			delete();
			// A zero handle means any later call passes 0 instead of the freed address.
			cppHandle=0;
		}

		return _java;
	}

	/**
	 * Appends each element's ordinal; a null array or a null entry throws.
	 */
	public void nxJavaArrayToCPPObject(FileField_DocumentFileType[] _java)
	{
		for(int i=0;i<_java.length;i++)
		{
			pushAsValue(_java[i]);
		}
	}
}
