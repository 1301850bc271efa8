/*
 * Wraps a native between-style pattern operator with two CompositeValue bounds, lower and upper,
 * reached through cppHandle. Getters, setters, has_ checks, CopyFrom, Clear and delete all pass
 * that handle to native methods. WrapJObjectToCpp builds a new native object from the public lower
 * and upper fields. NXPopulateCPPToJObject copies the native values back into those fields, then
 * zeroes the handle and marks the object VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression_PatternClause_BetweenOperator extends Message {

	/**
	 * Native object handle passed to every native call; it is 0 after NXPopulateCPPToJObject or
	 * when the NXType constructor is used.
	 */
	private long cppHandle;
	/**
	 * PTR while Java reads through the native object; NXPopulateCPPToJObject switches it to VALUE.
	 */
	private NXType _nxtype = NXType.PTR;
	public CompositeValue lower;
	public CompositeValue upper;

	/**
	 * Adopts an existing native object and records its handle in Message as well.
	 */
	public WhereExpression_PatternClause_BetweenOperator(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public WhereExpression_PatternClause_BetweenOperator() 
	{
		super();

		cppHandle = init_WhereExpression_PatternClause_BetweenOperator();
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
	 * No native object is created here, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public WhereExpression_PatternClause_BetweenOperator(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_WhereExpression_PatternClause_BetweenOperator();	 




	// protobuf's CompositeValue

	public CompositeValue getlower() {
		// A zero handle means no lower value and gives null; otherwise a new CompositeValue
		// wrapper is built around the handle on each call.
		long handle = native_getlower(cppHandle);
		if(handle == 0) {
			return null;
		}
		CompositeValue i = null;
		NXDatatype jniType = new NXDatatype(handle);
		i = new CompositeValue(jniType);
		return i;
	}
	private native long native_getlower(long cppHandle);



	// protobuf's CompositeValue

	public CompositeValue getupper() {
		long handle = native_getupper(cppHandle);
		if(handle == 0) {
			return null;
		}
		CompositeValue i = null;
		NXDatatype jniType = new NXDatatype(handle);
		i = new CompositeValue(jniType);
		return i;
	}
	private native long native_getupper(long cppHandle);




	// protobuf's CompositeValue
	public void setlower(CompositeValue param) {
		// A null param reaches native code as handle 0.
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_setlower(cppHandle,paramJniHandle);
	}
	private native void native_setlower(long cppHandle, long __cppObjHandle);


	// protobuf's CompositeValue
	public void setupper(CompositeValue param) {
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_setupper(cppHandle,paramJniHandle);
	}
	private native void native_setupper(long cppHandle, long __cppObjHandle);

	public void CopyFrom( WhereExpression_PatternClause_BetweenOperator param) {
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

	public boolean has_lower() {
		return native_has_lower(cppHandle);
	}
	private native boolean native_has_lower(long cppHandle);

	public boolean has_upper() {
		return native_has_upper(cppHandle);
	}
	private native boolean native_has_upper(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Only this class's field is assigned; the handle held by Message is not updated here.
		cppHandle=init_WhereExpression_PatternClause_BetweenOperator();
		if(this.lower!=null)
		{
			// The child is wrapped first so it has its own native handle for setlower to attach.
			this.lower.WrapJObjectToCpp();
			this.setlower(this.lower);	
		}
		if(this.upper!=null)
		{
			this.upper.WrapJObjectToCpp();
			this.setupper(this.upper);	
		}
	}

	public void NXPopulateCPPToJObject(boolean deletePtr)
	{

		if(this.has_lower())
		{
			this.lower=this.getlower();
			// Passing false keeps the child's native object; only this object's delete runs below,
			// and only when deletePtr is true.
			this.lower.NXPopulateCPPToJObject(false);
		}

		if(this.has_upper())
		{
			this.upper=this.getupper();
			this.upper.NXPopulateCPPToJObject(false);
		}
		if(deletePtr==true)
		{
			this.delete();
		}

		this._nxtype=NXType.VALUE;
		// After this, native calls made through this object receive handle 0.
		this.cppHandle=0;

	}
}
