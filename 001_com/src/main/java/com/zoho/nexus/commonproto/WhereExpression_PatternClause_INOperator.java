/*
 * Wraps a native IN-style pattern operator whose one field is a list of CompositeValue, exposed in
 * Java as the public value array. Native accessors, CopyFrom, Clear and delete work through
 * cppHandle. WrapJObjectToCpp builds a protobuf_array_CompositeValue from the array and attaches
 * it to a new native object. NXPopulateCPPToJObject turns the native list back into the array and
 * then detaches the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression_PatternClause_INOperator extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue[] value;

	public WhereExpression_PatternClause_INOperator(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public WhereExpression_PatternClause_INOperator() 
	{
		super();

		cppHandle = init_WhereExpression_PatternClause_INOperator();
		super.setcppHandle(cppHandle);

	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	/**
	 * No native object is created, so cppHandle stays 0.
	 */
	public WhereExpression_PatternClause_INOperator(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_WhereExpression_PatternClause_INOperator();	 




	// protobuf's CompositeValue[]

	public protobuf_array_CompositeValue getvalue() {
		// Handle 0 gives null; otherwise a new protobuf_array_CompositeValue wraps the native
		// list.
		long handle = native_getvalue(cppHandle);
		if(handle == 0) {
			return null;
		}
		protobuf_array_CompositeValue i = null;
		NXDatatype jniType = new NXDatatype(handle);
		i = new protobuf_array_CompositeValue(jniType);
		return i;
	}
	private native long native_getvalue(long cppHandle);




	// protobuf's CompositeValue[]
	public void setvalue(protobuf_array_CompositeValue param) {
		// A null list reaches native code as handle 0.
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_setvalue(cppHandle,paramJniHandle);
	}
	private native void native_setvalue(long cppHandle, long __cppObjHandle);

	public void CopyFrom( WhereExpression_PatternClause_INOperator param) {
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_CopyFrom(cppHandle,paramJniHandle);
	}
	private native void native_CopyFrom(long cppHandle, long __cppObjHandle);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);


	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		cppHandle=init_WhereExpression_PatternClause_INOperator();
		if(this.value!=null)
		{
			// The elements go into a fresh native list first, whose handle setvalue then attaches.
			protobuf_array_CompositeValue array=new protobuf_array_CompositeValue();
			array.nxJavaArrayToCPPObject(this.value);
			this.setvalue(array);	
		}
	}

	public void NXPopulateCPPToJObject(boolean deletePtr)
	{

		// The result of getvalue is dereferenced, so it must not be null here; false keeps the
		// list's native object alive.
		this.value=this.getvalue().nxCPPObjectToJavaArray(false);
		if(deletePtr==true)
		{
			this.delete();
		}

		this._nxtype=NXType.VALUE;
		// Handle 0 marks the object as detached from native memory.
		this.cppHandle=0;

	}
}
