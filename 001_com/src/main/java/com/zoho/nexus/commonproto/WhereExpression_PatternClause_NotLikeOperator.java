/*
 * Wraps a native not-like pattern operator holding one optional CompositeValue, value, and moves
 * it between the native object and the public Java field. Native accessors, has_value, CopyFrom,
 * Clear and delete all use cppHandle. WrapJObjectToCpp creates a native object and attaches the
 * wrapped value; NXPopulateCPPToJObject reads it back when present, then optionally deletes the
 * native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression_PatternClause_NotLikeOperator extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public CompositeValue value;

	/**
	 * Adopts an existing native object and stores its handle in Message too.
	 */
	public WhereExpression_PatternClause_NotLikeOperator(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public WhereExpression_PatternClause_NotLikeOperator() 
	{
		super();

		cppHandle = init_WhereExpression_PatternClause_NotLikeOperator();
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
	public WhereExpression_PatternClause_NotLikeOperator(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_WhereExpression_PatternClause_NotLikeOperator();	 




	// protobuf's CompositeValue

	public CompositeValue getvalue() {
		// Handle 0 gives null; any other handle gets a new CompositeValue wrapper on each call.
		long handle = native_getvalue(cppHandle);
		if(handle == 0) {
			return null;
		}
		CompositeValue i = null;
		NXDatatype jniType = new NXDatatype(handle);
		i = new CompositeValue(jniType);
		return i;
	}
	private native long native_getvalue(long cppHandle);




	// protobuf's CompositeValue
	public void setvalue(CompositeValue param) {
		// A null param is sent to native code as handle 0.
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_setvalue(cppHandle,paramJniHandle);
	}
	private native void native_setvalue(long cppHandle, long __cppObjHandle);

	public void CopyFrom( WhereExpression_PatternClause_NotLikeOperator param) {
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

	public boolean has_value() {
		return native_has_value(cppHandle);
	}
	private native boolean native_has_value(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		cppHandle=init_WhereExpression_PatternClause_NotLikeOperator();
		if(this.value!=null)
		{
			// The child is wrapped before setvalue so its handle exists when attached.
			this.value.WrapJObjectToCpp();
			this.setvalue(this.value);	
		}
	}

	public void NXPopulateCPPToJObject(boolean deletePtr)
	{

		// Skipped when unset, leaving the Java field unchanged.
		if(this.has_value())
		{
			this.value=this.getvalue();
			// False keeps the child's native object; only this object may be deleted below.
			this.value.NXPopulateCPPToJObject(false);
		}
		if(deletePtr==true)
		{
			this.delete();
		}

		this._nxtype=NXType.VALUE;
		// Handle 0 detaches the Java object from native memory.
		this.cppHandle=0;

	}
}
