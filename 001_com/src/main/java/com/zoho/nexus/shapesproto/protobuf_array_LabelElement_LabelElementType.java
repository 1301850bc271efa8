/*
 * Wraps a native array of LabelElement_LabelElementType enum values behind a long handle,
 * cppHandle, which every public method passes to a matching native method. Values cross the
 * boundary as ordinals. Writes send value.ordinal(), and reads turn the returned int back into a
 * constant through getEnumFromOrdinal. Java arrays move in through nxJavaArrayToCPPObject and out
 * through nxCPPObjectToJavaArray, and splice reuses the second on a temporary native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LabelElement_LabelElementType {

	/**
	 * Handle of the native array. It stays 0 under the NXType constructor and is set to 0 after
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle held by nxDatatype instead of allocating a new native array.
	 */
	public protobuf_array_LabelElement_LabelElementType(NXDatatype nxDatatype) {
		cppHandle = nxDatatype.getcppHandle();
	}

	public protobuf_array_LabelElement_LabelElementType(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_LabelElement_LabelElementType() {
		cppHandle = init_protobuf_array_LabelElement_LabelElementType();		
	}

	public protobuf_array_LabelElement_LabelElementType (LabelElement_LabelElementType[] _nativeArgs) {

		// A null input sends handle 0 to the native init overload. Otherwise a temporary array is
		// built and filled first, and its handle is passed on.
		long _cpphandleArray =0;

		if(_nativeArgs != (null))

		{
			protobuf_array_LabelElement_LabelElementType obj = new protobuf_array_LabelElement_LabelElementType();
			obj.nxJavaArrayToCPPObject(_nativeArgs);
			_cpphandleArray = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_LabelElement_LabelElementType(_cpphandleArray);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}

	private native long init_protobuf_array_LabelElement_LabelElementType();
	private native long init_protobuf_array_LabelElement_LabelElementType(long _cpphandleVector);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	public LabelElement_LabelElementType at(int idx)
	{
		// at and get differ only in which native method they call. Both map the returned ordinal
		// to an enum constant.
		int nativeResult = native_at(cppHandle,idx);
		return LabelElement_LabelElementType.getEnumFromOrdinal(nativeResult);
	}
	private native int native_at(long cppHandle,int idx);
	public LabelElement_LabelElementType get(int idx)
	{
		int nativeResult = native_get(cppHandle,idx);
		return LabelElement_LabelElementType.getEnumFromOrdinal(nativeResult);
	}
	private native int native_get(long cppHandle,int idx);
	public void push(int idx,LabelElement_LabelElementType value) {
		// value must not be null, because ordinal() throws NullPointerException before the native
		// call is reached.
		native_push(cppHandle,idx,value.ordinal());
	}
	private native void native_push(long cppHandle,int idx,int value);

	public void push(LabelElement_LabelElementType value) {
		native_push(cppHandle,value.ordinal());
	}
	private native void native_push(long cppHandle,int value);
	public void pushAsValue(LabelElement_LabelElementType value) {
		native_pushAsValue(cppHandle,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int value);
	public void pushAsValue(int idx,LabelElement_LabelElementType value) {
		native_pushAsValue(cppHandle,idx,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int idx,int value);
	public int indexOf(LabelElement_LabelElementType value) 
	{
		return native_indexOf(cppHandle,value.ordinal());
	}
	private native int native_indexOf(long cppHandle,int value);

	public void erase(int idx,int len) 
	{
		native_erase(cppHandle,idx,len);
	}
	private native void native_erase(long cppHandle,int idx,int len);

	public void CopyFrom(protobuf_array_LabelElement_LabelElementType vec) {
		long nativeArgsMap_vec=0;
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
	public void replace(int idx,LabelElement_LabelElementType field) 
	{
		native_replace(cppHandle, idx, field.ordinal());
	}
	private native void native_replace(long cppHandle,int idx, int field);
	public LabelElement_LabelElementType[] splice(int idx,int len) 
	{
		// A result of 0 yields null. Otherwise the handle is wrapped and drained with bdelete set
		// to true, so the temporary native array is deleted once its values are copied.
		long nativeResult = native_splice(cppHandle,idx,len);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		protobuf_array_LabelElement_LabelElementType result = new protobuf_array_LabelElement_LabelElementType(datatype);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int idx,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LabelElement_LabelElementType[] nxCPPObjectToJavaArray(boolean bdelete)
	{
		LabelElement_LabelElementType[] nativeArr = new LabelElement_LabelElementType[getlength()];
		// getlength() is re-read on every pass, so each iteration makes two native calls: one for
		// the bound and one inside get. Example: a length of 3 gives a 3-slot array filled from
		// indexes 0, 1 and 2.
		for(int ii=0; ii<getlength();ii++)
		{
			nativeArr[ii]= get(ii);			
		}
		if(bdelete) {
			delete();
			// Zeroing the handle after delete leaves this wrapper holding no native address.
			cppHandle = 0;
		}
		return nativeArr;
	}

	public void nxJavaArrayToCPPObject(LabelElement_LabelElementType[] javaArr)
	{
		// Elements are appended in order with pushAsValue. An empty array adds nothing, and a null
		// array throws NullPointerException.
		for(int i=0;i<javaArr.length;i++){
			pushAsValue(javaArr[i]);
		}
	}

}
