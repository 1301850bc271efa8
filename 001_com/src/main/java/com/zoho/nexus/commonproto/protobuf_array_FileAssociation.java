/*
 * Wraps a native array of FileAssociation objects behind a long handle and forwards its list
 * operations to native methods that take that handle as their first argument. Elements cross the
 * boundary as handles too. at and get wrap the returned handle without reading its fields, while
 * getAsValue and pushAsValue also copy field data between the Java object and its native side.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move a whole Java array into native elements
 * and back, and splice reuses the latter to return its result.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_FileAssociation
{
	/**
	 * Address of the native array; 0 means none is attached, as after the NXType constructor or
	 * after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype;

	/**
	 * Adopts an existing native array by its handle instead of allocating a new one.
	 */
	public protobuf_array_FileAssociation(NXDatatype _cppObject) {
		cppHandle = _cppObject.getcppHandle();
		_nxtype = NXType.PTR;
		
	}

	/**
	 * Records only the type; cppHandle stays 0 until setcppHandle attaches an array.
	 */
	public protobuf_array_FileAssociation(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_FileAssociation()
	{
		_nxtype = NXType.PTR;
		
		
		cppHandle = init_protobuf_array_FileAssociation();
	
	}
	
	/**
	 * Fills a temporary array first, pushing each element as a value, then hands the temporary's
	 * handle to the one-argument native initializer; a null array passes 0 instead.
	 */
	public protobuf_array_FileAssociation(FileAssociation[] _java)
	{
		_nxtype = NXType.PTR;
		
	long _inst = 0;
		if(_java!=null)
		{
			protobuf_array_FileAssociation _temp = new protobuf_array_FileAssociation();
			_temp.nxJavaArrayToCPPObject(_java);
			_inst = _temp.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_FileAssociation(_inst);
	}

	public long getcppHandle() {
		
			return cppHandle;
		
	}

	public void setcppHandle(long _cppHandle) {
		
			cppHandle = _cppHandle;
		
	}

	private native long init_protobuf_array_FileAssociation();

	private native long init_protobuf_array_FileAssociation(long inst);

	public int getlength() {
		return (int) native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper over the element's handle without copying its fields into Java; a native
	 * result of 0 yields null.
	 */
	public FileAssociation at(int i) {
		long _temp = native_at(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		return new FileAssociation(_cppObject);
	}

	private native long native_at(long cppHandle, int i);

	/**
	 * Wraps the handle from native_get the same way as at, with the same null result for 0.
	 */
	public FileAssociation get(int i) {
		long _temp = native_get(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		return new FileAssociation(_cppObject);
	}

	private native long native_get(long cppHandle, int i);

	/**
	 * Unlike at and get, this fills the new wrapper's Java fields from native through
	 * NXPopulateCPPToJObject(true) before returning it.
	 */
	public FileAssociation getAsValue(int i) {
		
		long _temp = native_getAsValue(cppHandle, i);
		if(_temp==0)
		{
			return null;
		}
		
		NXDatatype _cppObject = new NXDatatype(_temp);
		FileAssociation _obj = new FileAssociation(_cppObject);
		
			_obj.NXPopulateCPPToJObject(true);
		
		
		return _obj;
	}

	private native long native_getAsValue(long cppHandle, int i);

	/**
	 * A null value is sent as handle 0, and WrapJObjectToCpp is not called first, unlike in
	 * pushAsValue.
	 */
	public void push(int i, FileAssociation value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_push(cppHandle, i, _cppValue);
	}

	private native void native_push(long cppHandle, int i, long cppValue);

	public void push(FileAssociation value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_push(cppHandle, _cppValue);
	}

	private native void native_push(long cppHandle, long cppValue);

	public void pushAsValue(FileAssociation value) {
		long _cppValue = 0;
		if(value!=null)
			{
			// Pushes the Java-side fields into the native object so that the handle read next
			// reflects current values.
			value.WrapJObjectToCpp();
			_cppValue = value.getcppHandle();
			}
		
		native_pushAsValue(cppHandle, _cppValue);
	}

	private native void native_pushAsValue(long cppHandle, long cppValue);

	public void pushAsValue(int index, FileAssociation value) {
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
	 * Searches by handle, so a null value is looked up as 0.
	 */
	public int indexOf(FileAssociation value) {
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
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_FileAssociation value) {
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

	public void replace(int index, FileAssociation value) {
		long _cppValue = 0;
		if(value!=null)
			_cppValue = value.getcppHandle();
		
		native_replace(cppHandle, index, _cppValue);
	}

	private native void native_replace(long cppHandle, int index, long cppValue);

	/**
	 * Wraps the handle from native_splice and converts it with delete set to true, so that native
	 * array is freed once its elements are copied into Java; a handle of 0 yields null.
	 */
	public FileAssociation[] splice(int index, int num) {
		long _temp = native_splice(cppHandle, index, num);
		if(_temp==0)
		{
			return null;
		}

		NXDatatype _cppObject = new NXDatatype(_temp);
		FileAssociation[] _java =  new protobuf_array_FileAssociation(_cppObject).nxCPPObjectToJavaArray(true);
		return _java;
	}

	private native long native_splice(long cppHandle, int index, int num);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the Java array from getlength() and fills each slot through getAsValue. For a length
	 * of 3 this gives three populated objects, with null in any slot whose native handle is 0.
	 * With delete true, the native array is freed afterwards.
	 */
	public FileAssociation[] nxCPPObjectToJavaArray(boolean delete)
	{

		FileAssociation[] _java =  new FileAssociation[getlength()];
		for(int i=0;i<getlength();i++)
		{
			_java[i] = getAsValue(i);
		}

		if(delete)
		{
			delete();
			// Zeroing the handle makes later calls pass 0 rather than the freed address.
			cppHandle=0;
		}

		return _java;
	}

	/**
	 * Appends each element through pushAsValue, so null entries become handle 0; the Java array
	 * itself must not be null.
	 */
	public void nxJavaArrayToCPPObject(FileAssociation[] _java)
	{
		for(int i=0;i<_java.length;i++)
		{
			pushAsValue(_java[i]);
		}
	}
}
