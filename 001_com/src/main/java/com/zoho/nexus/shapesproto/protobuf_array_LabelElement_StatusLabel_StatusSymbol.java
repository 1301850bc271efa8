/*
 * Wraps a native array of LabelElement_StatusLabel_StatusSymbol objects behind cppHandle, and
 * every public method hands that handle to a native counterpart. Elements travel as long handles.
 * Outgoing objects supply getcppHandle(), or 0 when null, and incoming handles are wrapped through
 * NXDatatype, with 0 mapped to null. push sends the element's handle directly, whereas pushAsValue
 * first runs WrapJObjectToCpp on it. getAsValue adds NXPopulateCPPToJObject(true) to the plain get
 * path. The two array converters build on pushAsValue and getAsValue, and splice builds on the
 * converter that reads out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LabelElement_StatusLabel_StatusSymbol {

	/**
	 * Handle of the native array. It is 0 after the NXType constructor or after a deleting
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes over the handle held by nxDatatype and does not allocate.
	 */
	public protobuf_array_LabelElement_StatusLabel_StatusSymbol(NXDatatype nxDatatype) {
		cppHandle = nxDatatype.getcppHandle();
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol(NXType type) {
		_nxtype = type;
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol() {
		cppHandle = init_protobuf_array_LabelElement_StatusLabel_StatusSymbol();		
	}

	public protobuf_array_LabelElement_StatusLabel_StatusSymbol (LabelElement_StatusLabel_StatusSymbol[] _nativeArgs) {

		// A null input array results in handle 0 being given to the native init overload. A
		// non-null one is first pushed into a temporary array, whose handle is given instead.
		long _cpphandleArray =0;

		if(_nativeArgs != (null))

		{
			protobuf_array_LabelElement_StatusLabel_StatusSymbol obj = new protobuf_array_LabelElement_StatusLabel_StatusSymbol();
			obj.nxJavaArrayToCPPObject(_nativeArgs);
			_cpphandleArray = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_LabelElement_StatusLabel_StatusSymbol(_cpphandleArray);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}

	private native long init_protobuf_array_LabelElement_StatusLabel_StatusSymbol();
	private native long init_protobuf_array_LabelElement_StatusLabel_StatusSymbol(long _cpphandleVector);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	public LabelElement_StatusLabel_StatusSymbol at(int idx)
	{
		// A zero handle becomes null. Any other value is wrapped as is, without
		// NXPopulateCPPToJObject.
		long nativeResult = native_at(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel_StatusSymbol result = new LabelElement_StatusLabel_StatusSymbol(datatype);		
		return result;
	}
	private native long native_at(long cppHandle,int idx);
	public LabelElement_StatusLabel_StatusSymbol get(int idx)
	{
		long nativeResult = native_get(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel_StatusSymbol result = new LabelElement_StatusLabel_StatusSymbol(datatype);		
		return result;
	}
	private native long native_get(long cppHandle,int idx);
	public LabelElement_StatusLabel_StatusSymbol getAsValue(int idx)
	{
		// The wrapper is populated with NXPopulateCPPToJObject(true), which is what separates this
		// from get and at.
		long nativeResult = native_getAsValue(cppHandle,idx);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		LabelElement_StatusLabel_StatusSymbol result = new LabelElement_StatusLabel_StatusSymbol(datatype);
		result.NXPopulateCPPToJObject(true);
		return result;
	}
	private native long native_getAsValue(long cppHandle,int idx);
	public void push(int idx,LabelElement_StatusLabel_StatusSymbol field) {
		long nativeArgsMap_field=0;
		// Null is not rejected here. It is forwarded as handle 0.
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_push(cppHandle,idx,nativeArgsMap_field);
	}
	private native void native_push(long cppHandle,int idx,long field);

	public void push(LabelElement_StatusLabel_StatusSymbol field) {
		long nativeArgsMap_field=0;
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_push(cppHandle,nativeArgsMap_field);
	}
	private native void native_push(long cppHandle,long field);
	public void pushAsValue(LabelElement_StatusLabel_StatusSymbol field) {
		long nativeArgsMap_field=0;
		if(field != (null))
		{ 
			// WrapJObjectToCpp must run before getcppHandle, because the handle sent to native
			// code is read after that call.
			field.WrapJObjectToCpp();
			nativeArgsMap_field = field.getcppHandle();
		}
		native_pushAsValue(cppHandle,nativeArgsMap_field);
	}
	private native void native_pushAsValue(long cppHandle,long field);
	public void pushAsValue(int idx,LabelElement_StatusLabel_StatusSymbol field) {
		long nativeArgsMap_field=0;
		if(field != (null))
		{
			// This is the indexed variant, with the same wrap-then-read order.
			field.WrapJObjectToCpp();
			nativeArgsMap_field = field.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,nativeArgsMap_field);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long field);
	public int indexOf(LabelElement_StatusLabel_StatusSymbol field) 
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

	public void CopyFrom(protobuf_array_LabelElement_StatusLabel_StatusSymbol vec) {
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
	public void replace(int idx,LabelElement_StatusLabel_StatusSymbol field) 
	{
		long nativeArgsMap_field=0;
		if(field != (null))
			nativeArgsMap_field = field.getcppHandle();
		native_replace(cppHandle, idx, nativeArgsMap_field);
	}
	private native void native_replace(long cppHandle, int idx,long field);
	public LabelElement_StatusLabel_StatusSymbol[] splice(int idx,int len) 
	{
		// A 0 handle returns null. Otherwise the native result is wrapped, read out with
		// getAsValue and deleted, because bdelete is true.
		long nativeResult = native_splice(cppHandle,idx,len);
		if(nativeResult ==0)
			return null;
		NXDatatype datatype = new NXDatatype(nativeResult);
		protobuf_array_LabelElement_StatusLabel_StatusSymbol result = new protobuf_array_LabelElement_StatusLabel_StatusSymbol(datatype);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int idx,int len);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public LabelElement_StatusLabel_StatusSymbol[] nxCPPObjectToJavaArray(boolean bdelete)
	{
		LabelElement_StatusLabel_StatusSymbol[] nativeArr = new LabelElement_StatusLabel_StatusSymbol[getlength()];
		// getlength() is called again on every pass. For a length of 3, getAsValue fills indexes
		// 0, 1 and 2, and each entry is a separate populated wrapper.
		for(int ii=0; ii<getlength();ii++)
		{
			nativeArr[ii]= getAsValue(ii);			
		}
		if(bdelete) {
			// After delete, the handle is zeroed so the wrapper no longer refers to the released
			// native array.
			delete();
			cppHandle = 0;
		}
		return nativeArr;
	}

	public void nxJavaArrayToCPPObject(LabelElement_StatusLabel_StatusSymbol[] javaArr)
	{
		// Each element goes through pushAsValue in order. A null element is pushed as 0, and a
		// null javaArr throws NullPointerException.
		for(int i=0;i<javaArr.length;i++){
			pushAsValue(javaArr[i]);
		}
	}

}
