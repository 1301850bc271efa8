/*
 * Holds a native array of FileField objects through a long handle, with each public operation
 * calling a native counterpart keyed by that handle. Elements are exchanged as handles. Plain
 * access (at, get, push, replace, indexOf) moves only the handle, while the AsValue variants also
 * sync field data through NXPopulateCPPToJObject or WrapJObjectToCpp. Bulk conversion runs through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice returns its result through the
 * latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_FileField
{
	/**
	 * Native array address; it is 0 when nothing is attached, for example after the NXType
	 * constructor or after a conversion that deletes.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype;

	/**
	 * Takes over the handle carried by the given NXDatatype without creating a native array.
	 */
	public protobuf_array_FileField(NXDatatype _cppObject) {
		cppHandle = _cppObject.getcppHandle();
		_nxtype = NXType.PTR;
		
	}

	/**
	 * Sets only the type and leaves cppHandle at 0 until setcppHandle is called.
	 */
	public protobuf_array_FileField(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_FileField()
	{
		_nxtype = NXType.PTR;
		
		
		cppHandle = init_protobuf_array_FileField();
	
	}
	
	/**
	 * Pushes every element as a value into a temporary array, then initializes this array from
	 * that temporary's handle; null input initializes from 0.
	 */
	public protobuf_array_FileField(FileField[] _java)
	{
		_nxtype = NXType.PTR;
		
	long _inst = 0;
		if(_java!=null)
		{
			protobuf_array_FileField _temp = new protobuf_array_FileField();
			_temp.nxJavaArrayToCPPObject(_java);
			_inst = _temp.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_FileField(_inst);
	}

	public long getcppHandle() {
		
			return cppHandle;
		
	}

	public void setcppHandle(long _cppHandle) {
		
			cppHandle = _cppHandle;
		
	}

	private native long init_protobuf_array_FileField();

	private native long init_protobuf_array_FileField(long inst);

	public int getlength() {
		return (int) native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The returned wrapper shares the native element's handle, and its Java fields are not
	 * populated; a handle of 0 gives null.
	 */
	public FileField at(int i) {
		long _temp = native_at(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		return new FileField(_cppObject);
	}

	private native long native_at(long cppHandle, int i);

	public FileField get(int i) {
		long _temp = native_get(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		return new FileField(_cppObject);
	}

	private native long native_get(long cppHandle, int i);

	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) copies the native fields into the
	 * Java object, which at and get skip.
	 */
	public FileField getAsValue(int i) {
		
		long _temp = native_getAsValue(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}
		
		NXDatatype _cppObject = new NXDatatype(_temp);
		FileField _obj = new FileField(_cppObject);
		
			_obj.NXPopulateCPPToJObject(true);
		
		
		return _obj;
	}

	private native long native_getAsValue(long cppHandle, int i);

	/**
	 * Passes the value's current handle, or 0 for null, without calling WrapJObjectToCpp first.
	 */
	public void push(int i, FileField value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_push(cppHandle, i, _cppValue);
	}

	private native void native_push(long cppHandle, int i, long cppValue);

	public void push(FileField value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_push(cppHandle, _cppValue);
	}

	private native void native_push(long cppHandle, long cppValue);

	public void pushAsValue(FileField value) {
		long _cppValue = 0;
		if(value!=null)
			{
			// WrapJObjectToCpp must run before getcppHandle so that the native object carries the
			// Java-side field values.
			value.WrapJObjectToCpp();
			_cppValue = value.getcppHandle();
			}
		
		native_pushAsValue(cppHandle, _cppValue);
	}

	private native void native_pushAsValue(long cppHandle, long cppValue);

	public void pushAsValue(int index, FileField value) {
		long _cppValue = 0;
		if(value!=null)
			{
			value.WrapJObjectToCpp();
			_cppValue = value.getcppHandle();
			}
		
		native_pushAsValue(cppHandle, index, _cppValue);
	}

	private native void native_pushAsValue(long cppHandle, int index, long cppValue);

	/**
	 * Matching is done on the handle, with null sent as 0.
	 */
	public int indexOf(FileField value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		return (int) native_indexOf(cppHandle, _cppValue);
	}

	private native int native_indexOf(long cppHandle, long cppValue);

	public void erase(int startIndex, int endIndex) {
		native_erase(cppHandle, startIndex, endIndex);
	}

	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null argument becomes handle 0.
	 */
	public void CopyFrom(protobuf_array_FileField value) {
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

	public void replace(int index, FileField value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_replace(cppHandle, index, _cppValue);
	}

	private native void native_replace(long cppHandle, int index, long cppValue);

	/**
	 * A handle of 0 from native_splice gives null. Otherwise, the returned array is converted with
	 * delete set to true, which frees it after its elements are copied out.
	 */
	public FileField[] splice(int index, int num) {
		long _temp = native_splice(cppHandle, index, num);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		FileField[] _java =  new protobuf_array_FileField(_cppObject).nxCPPObjectToJavaArray(true);
		return _java;
	}

	private native long native_splice(long cppHandle, int index, int num);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates getlength() slots and fills each one with getAsValue(i), so every element comes
	 * back populated. If delete is true, the native array is freed and the handle is cleared.
	 */
	public FileField[] nxCPPObjectToJavaArray(boolean delete)
	{

		FileField[] _java =  new FileField[getlength()];
		for(int i=0;i<getlength();i++)
		{
			_java[i] = getAsValue(i);
		}

		if(delete)
		{
			delete();
			// Clearing the handle keeps later calls from passing the freed address.
			cppHandle=0;
		}

		return _java;
	}

	/**
	 * Each entry goes through pushAsValue in order, with null entries pushed as 0; passing a null
	 * array throws before anything is pushed.
	 */
	public void nxJavaArrayToCPPObject(FileField[] _java)
	{
		for(int i=0;i<_java.length;i++)
		{
			pushAsValue(_java[i]);
		}
	}
}
