/*
 * Wraps a native array of LabelElement_StatusLabel objects behind the handle cppHandle, and each
 * public method forwards that handle, plus any element handles, to a native method. Elements come
 * back as handles that are wrapped in new LabelElement_StatusLabel objects through NXDatatype, and
 * a handle of 0 becomes null. There are two write paths. push passes an element's handle as it is,
 * while pushAsValue first calls WrapJObjectToCpp on the element. Conversion to and from Java
 * arrays goes through getAsValue and pushAsValue, and splice drains a temporary native array the
 * same way before deleting it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LabelElement_StatusLabel {

	/**
	 * Handle of the native array. It stays 0 under the NXType constructor and is set to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts an existing native handle instead of allocating a new array.
	 */
	public protobuf_array_LabelElement_StatusLabel(NXDatatype nxDatatype) {
		cppHandle = nxDatatype.getcppHandle();
	}

	public protobuf_array_LabelElement_StatusLabel(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_LabelElement_StatusLabel() {
		cppHandle = init_protobuf_array_LabelElement_StatusLabel();		
	}

	public protobuf_array_LabelElement_StatusLabel (LabelElement_StatusLabel[] _nativeArgs) {

		// With a null input, 0 goes to the native init overload. Otherwise a temporary array is
		// filled element by element, and its handle is passed instead.
		long _cpphandleArray =0;

		if(_nativeArgs != (null))

		{
			protobuf_array_LabelElement_StatusLabel obj = new protobuf_array_LabelElement_StatusLabel();
			obj.nxJavaArrayToCPPObject(_nativeArgs);
			_cpphandleArray = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_LabelElement_StatusLabel(_cpphandleArray);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}

	private native long init_protobuf_array_LabelElement_StatusLabel();
	private native long init_protobuf_array_LabelElement_StatusLabel(long _cpphandleVector);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
public LabelElement_StatusLabel at(int idx)
	{
		// The wrapper built here only holds the returned handle. Unlike getAsValue, it does not
		// call NXPopulateCPPToJObject.
		long nativeResult = native_at(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel result = new LabelElement_StatusLabel(datatype);		
		return result;
	}
	private native long native_at(long cppHandle,int idx);
	public LabelElement_StatusLabel get(int idx)
	{		
		long nativeResult = native_get(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel result = new LabelElement_StatusLabel(datatype);		
		return result;
	}
	private native long native_get(long cppHandle,int idx);
	public LabelElement_StatusLabel getAsValue(int idx)
	{		
		// This is the same lookup as get, except that the new wrapper also receives
		// NXPopulateCPPToJObject(true) before it is returned.
		long nativeResult = native_getAsValue(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel result = new LabelElement_StatusLabel(datatype);		
		result.NXPopulateCPPToJObject(true);
		return result;
	}
	private native long native_getAsValue(long cppHandle,int idx);

	public void push(int idx,LabelElement_StatusLabel field) {
		long nativeArgsMap_field=0;
		// A null field is sent as handle 0 instead of throwing.
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_push(cppHandle,idx,nativeArgsMap_field);
	}
	private native void native_push(long cppHandle,int idx,long field);

	public void push(LabelElement_StatusLabel field) {
		long nativeArgsMap_field=0;
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_push(cppHandle,nativeArgsMap_field);
	}
	private native void native_push(long cppHandle,long field);
	public void pushAsValue(LabelElement_StatusLabel field) {
		long nativeArgsMap_field=0;
		if(field != (null))
		{ 
			// The handle is read only after WrapJObjectToCpp has run on the field, so swapping
			// these two lines would change what is sent.
			field.WrapJObjectToCpp();
			nativeArgsMap_field = field.getcppHandle();
		}
		native_pushAsValue(cppHandle,nativeArgsMap_field);
	}
	private native void native_pushAsValue(long cppHandle,long field);
	public void pushAsValue(int idx,LabelElement_StatusLabel field) {
		long nativeArgsMap_field=0;
		if(field != (null))
		{
			field.WrapJObjectToCpp();
			nativeArgsMap_field = field.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,nativeArgsMap_field);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long field);
	public int indexOf(LabelElement_StatusLabel field) 
	{
		long nativeArgsMap_field=0;
		// A null field is searched for as handle 0.
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		return native_indexOf(cppHandle,nativeArgsMap_field);
	}
	private native int native_indexOf(long cppHandle,long field);

	public void erase(int idx,int len) 
	{
		native_erase(cppHandle,idx,len);
	}
	private native void native_erase(long cppHandle,int idx,int len);

	public void CopyFrom(protobuf_array_LabelElement_StatusLabel vec) {
		long nativeArgsMap_vec=0;
		// A null source is passed as handle 0.
		if(vec != (null))
			nativeArgsMap_vec = vec.getcppHandle();
		native_CopyFrom(cppHandle,nativeArgsMap_vec);
	}
	private native void native_CopyFrom(long cppHandle, long _cppHandle_vec);
	public void clear() 
	{
		 native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	public void replace(int idx,LabelElement_StatusLabel field) 
	{
		long nativeArgsMap_field=0;
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_replace(cppHandle, idx, nativeArgsMap_field);
	}
	private native void native_replace(long cppHandle, int idx,long field);
	public LabelElement_StatusLabel[] splice(int idx,int len) 
	{
		// Zero means no result and yields null. Otherwise the handle is wrapped and converted with
		// bdelete set to true, which deletes the temporary native array after its elements are
		// read.
		long nativeResult = native_splice(cppHandle,idx,len);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		protobuf_array_LabelElement_StatusLabel result = new protobuf_array_LabelElement_StatusLabel(datatype);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int idx,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LabelElement_StatusLabel[] nxCPPObjectToJavaArray(boolean bdelete)
	{
		LabelElement_StatusLabel[] nativeArr = new LabelElement_StatusLabel[getlength()];
		// The bound is re-read through getlength() on each pass. Each slot is filled with
		// getAsValue, so a length of 2 produces two populated wrappers at indexes 0 and 1.
		for(int ii=0; ii<getlength();ii++)
		{
			nativeArr[ii]= getAsValue(ii);			
		}
		if(bdelete) {
			delete();
			// Clearing the handle after delete keeps this wrapper from pointing at the freed
			// array.
			cppHandle = 0;
		}
		return nativeArr;
	}

	public void nxJavaArrayToCPPObject(LabelElement_StatusLabel[] javaArr)
	{
		for(int i=0;i<javaArr.length;i++){
			// Null entries are allowed and are pushed as handle 0, but a null javaArr throws
			// NullPointerException.
			pushAsValue(javaArr[i]);
		}
	}

}
