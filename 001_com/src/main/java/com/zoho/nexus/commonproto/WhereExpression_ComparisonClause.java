/*
 * Mirrors a native comparison clause that holds a comparison operator and a composite value, both
 * reached through the handle in cppHandle. The operator crosses as an enum code. The value crosses
 * as a nested handle that the getter wraps in a new CompositeValue. WrapJObjectToCpp pushes the
 * public fields into a freshly allocated native object. NXPopulateCPPToJObject pulls native data
 * back into those fields and can free the native side before dropping the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression_ComparisonClause extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public DatabaseField_ComparisonOperator comparisonOperator;
	public CompositeValue value;

	/**
	 * Shares the native object behind message by taking its handle instead of allocating one.
	 */
	public WhereExpression_ComparisonClause(NXDatatype message){
		super();

		cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native object is created and cppHandle stays 0 until WrapJObjectToCpp or setcppHandle
	 * supplies one.
	 */
	public WhereExpression_ComparisonClause(NXType nxtype){
		super();

		_nxtype = nxtype;
	}

	public WhereExpression_ComparisonClause(){
		super();

		cppHandle = init_WhereExpression_ComparisonClause();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	/**
	 * Sets the base and local handles together so they cannot point at different native objects.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_WhereExpression_ComparisonClause();


	///-------------Getters------------------
	public DatabaseField_ComparisonOperator getcomparisonOperator(){

		// Converts the native operator code through the enum lookup, which returns null for an
		// unknown code.
		return DatabaseField_ComparisonOperator.getEnumFromOrdinal(native_getcomparisonOperator(cppHandle));
	}

	private native int native_getcomparisonOperator(long cppHandle);
	public CompositeValue getvalue(){
		// A zero pointer means no value is set and gives null. Any other pointer is wrapped as the
		// handle of a new CompositeValue.
		long ptr = native_getvalue(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		CompositeValue obj = new CompositeValue(nxType);
		return obj;
	}

	private native long native_getvalue(long cppHandle);

	///------------Getters ends------------

	///---------Setters---------------
	public void setcomparisonOperator(DatabaseField_ComparisonOperator data){
		// A null operator throws NullPointerException when ordinal() is called.
		native_setcomparisonOperator(cppHandle,data.ordinal());
	}

	private native void native_setcomparisonOperator(long cppHandle,int enum_ordinal);
	public void setvalue(CompositeValue data){
		// A null value is sent to the native side as handle 0.
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setvalue(cppHandle,handle);
	}
	private native void native_setvalue(long cppHandle, long cppHandle1);

	///---------Setters end-----------

	public void CopyFrom(WhereExpression_ComparisonClause reference){
		long handle = 0L;
		if(reference != null){
			handle = reference.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long cppHandle1);
	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_comparisonoperator(){
		return native_has_comparisonoperator(cppHandle);
	}
	private native boolean native_has_comparisonoperator(long cppHandle);
	public boolean has_value(){
		return native_has_value(cppHandle);
	}
	private native boolean native_has_value(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long objHandle);

	///serailizers

	public void WrapJObjectToCpp(){

		_nxtype = NXType.PTR;

		// Replaces cppHandle with a new native object, and then only non-null fields are written
		// into it.
		cppHandle = init_WhereExpression_ComparisonClause();
		if(this.comparisonOperator != null){
			this.setcomparisonOperator(this.comparisonOperator);
		}
		if(this.value != null){
			// The value is wrapped first so that setvalue passes a real native handle rather than
			// 0.
			this.value.WrapJObjectToCpp();
			this.setvalue(this.value);
		}
	}

	public void NXPopulateCPPToJObject(boolean releaseCPPMemory){

		// The operator is read even when unset, so it falls back to whatever the native default
		// code maps to.
		this.comparisonOperator = this.getcomparisonOperator();
		// Guarded by has_value, so a missing value leaves the Java field as it was.
		if(this.has_value()){
			this.value = this.getvalue();
			// false keeps the child's native object, since freeing is left to this clause's own
			// delete.
			this.value.NXPopulateCPPToJObject(false);
		}

		// delete reads cppHandle, so it must run before the handle is zeroed.
		if(releaseCPPMemory){
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
