/*
 * Wraps a native array of LabelElement_StatusLabel_StatusSymbol_StatusSymbolType enum values,
 * stored behind cppHandle and reached only through native methods. Each enum argument is sent as
 * its ordinal(), and each int read back is turned into a constant by getEnumFromOrdinal. Java
 * arrays enter through nxJavaArrayToCPPObject, which calls pushAsValue per element, and leave
 * through nxCPPObjectToJavaArray, which calls get per index. splice returns its native result
 * through that same reader and deletes the temporary array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType {

	/**
	 * Handle of the native array. It is 0 under the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the handle carried by nxDatatype instead of creating a native array.
	 */
	public protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(NXDatatype nxDatatype) {
		cppHandle = nxDatatype.getcppHandle();
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType() {
		cppHandle = init_protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType();		
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType (LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[] _nativeArgs) {

		// For a null input, the native init overload receives 0. Otherwise the values are first
		// pushed into a temporary array, and that array's handle is sent.
		long _cpphandleArray =0;

		if(_nativeArgs != (null))

		{
			protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType obj = new protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType();
			obj.nxJavaArrayToCPPObject(_nativeArgs);
			_cpphandleArray = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(_cpphandleArray);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}

	private native long init_protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType();
	private native long init_protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(long _cpphandleVector);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType at(int idx)
	{
		// The native side returns an ordinal, not a handle, so no null check is made here.
		int nativeResult = native_at(cppHandle,idx);
		return LabelElement_StatusLabel_StatusSymbol_StatusSymbolType.getEnumFromOrdinal(nativeResult);
	}
	private native int native_at(long cppHandle,int idx);
	public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType get(int idx)
	{
		int nativeResult = native_get(cppHandle,idx);
		return LabelElement_StatusLabel_StatusSymbol_StatusSymbolType.getEnumFromOrdinal(nativeResult);
	}
	private native int native_get(long cppHandle,int idx);
	public void push(int idx,LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) {
		// field must be non-null, since ordinal() on null throws NullPointerException before
		// native code is called.
		native_push(cppHandle,idx,field.ordinal());
	}
	private native void native_push(long cppHandle,int idx,int field);

	public void push(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) {
		native_push(cppHandle,field.ordinal());
	}
	private native void native_push(long cppHandle,int field);
	public void pushAsValue(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) {
		native_pushAsValue(cppHandle,field.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int field);
	public void pushAsValue(int idx,LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) {
		native_pushAsValue(cppHandle,idx,field.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int idx,int field);
	public int indexOf(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) 
	{
		// The search key is the ordinal, so the value is matched by enum position.
		return native_indexOf(cppHandle,field.ordinal());
	}
	private native int native_indexOf(long cppHandle,int field);

	public void erase(int idx,int len) 
	{
		native_erase(cppHandle,idx,len);
	}
	private native void native_erase(long cppHandle,int idx,int len);

	public void CopyFrom(protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType vec) {
		long nativeArgsMap_vec=0;
		// A null vec is sent as handle 0.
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
	public void replace(int idx,LabelElement_StatusLabel_StatusSymbol_StatusSymbolType field) 
	{
		native_replace(cppHandle, idx, field.ordinal());
	}
	private native void native_replace(long cppHandle,int idx, int field);
	public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[] splice(int idx,int len) 
	{
		// A 0 result yields null. Otherwise the handle is wrapped, read into a Java array, and
		// deleted through bdelete set to true.
		long nativeResult = native_splice(cppHandle,idx,len);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType result = new protobuf_array_LabelElement_StatusLabel_StatusSymbol_StatusSymbolType(datatype);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int idx,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[] nxCPPObjectToJavaArray(boolean bdelete)
	{
		LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[] nativeArr = new LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[getlength()];
		// Each pass calls getlength() again, plus get for the value. With length 2, the result
		// holds the constants read at indexes 0 and 1.
		for(int ii=0; ii<getlength();ii++)
		{
			nativeArr[ii]= get(ii);			
		}
		if(bdelete) {
			delete();
			// The handle is cleared after delete so the wrapper no longer points at released
			// storage.
			cppHandle = 0;
		}
		return nativeArr;
	}

	public void nxJavaArrayToCPPObject(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType[] javaArr)
	{
		for(int i=0;i<javaArr.length;i++){
			// Values are appended in array order. An empty array adds nothing, and a null element
			// or null array throws NullPointerException.
			pushAsValue(javaArr[i]);
		}
	}

}
