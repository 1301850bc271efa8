/*
 * Mirrors a native message with one repeated field of select expressions. That field is handled
 * through a separate native array wrapper, not a Java array. The getter and setter exchange whole
 * array objects by handle. WrapJObjectToCpp converts the public Java array into a new native array
 * and attaches it. NXPopulateCPPToJObject converts the native array back into the public field
 * before the optional delete and handle reset.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause extends nexus.support.Message  {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public SelectClause_SelectExpression [] selectExpressions;
	
	public SelectClause(NXDatatype datatype){
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public SelectClause(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public SelectClause() {
		cppHandle = init_SelectClause();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_SelectClause();
	
	/**
	 * Returns a new wrapper over the native array's handle on each call, or null when the native
	 * side returns 0.
	 */
	public protobuf_array_SelectClause_SelectExpression getselectExpressions(){
		long _native_temp = native_getselectExpressions(cppHandle);
		if(_native_temp == 0)
			return null;
		else
		{
			NXDatatype temp = new NXDatatype(_native_temp);
			return new protobuf_array_SelectClause_SelectExpression(temp);
		}
	}
	
	private native long native_getselectExpressions(long cppHandle);
	public void setselectExpressions(protobuf_array_SelectClause_SelectExpression selectExpressions){
		// A null array is sent to native code as handle 0.
		long cppHandleTarget = 0;
		if(selectExpressions != null)
			cppHandleTarget = selectExpressions.getcppHandle();
		native_setselectExpressions(cppHandle,cppHandleTarget);
	}
	
	private native void native_setselectExpressions(long cppHandle, long target);
	public void CopyFrom(SelectClause _message){
		long cppHandleTarget = 0;
		if(_message != null)
			cppHandleTarget = _message.getcppHandle();
		native_CopyFrom(cppHandle,cppHandleTarget);
	}
	
	private native void native_CopyFrom(long cppHandle, long target);
	public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_SelectClause();
		if(selectExpressions != null){
			protobuf_array_SelectClause_SelectExpression _nxtemp;
			// The Java array is first copied into a newly allocated native array, whose handle
			// setselectExpressions then passes to this message.
			_nxtemp = new protobuf_array_SelectClause_SelectExpression();
			_nxtemp.nxJavaArrayToCPPObject(selectExpressions);
			setselectExpressions(_nxtemp);
		}
		

	}
	
	public void NXPopulateCPPToJObject(boolean flagFreeCpp) {
			// This requires a non-null result from getselectExpressions; the native array is
			// turned into a Java array and stored in selectExpressions.
			selectExpressions = getselectExpressions().nxCPPObjectToJavaArray(false);

		if (flagFreeCpp)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
