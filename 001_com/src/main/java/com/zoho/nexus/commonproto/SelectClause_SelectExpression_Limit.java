/*
 * Wraps a native limit message that carries one int, maximum, with a direct native getter and
 * setter plus the two transfer methods the other wrappers use.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression_Limit extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SelectClause_SelectExpression_Limit(NXDatatype hndl){
		cppHandle=hndl.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public SelectClause_SelectExpression_Limit(NXType type){
		this._nxtype = type;
	}
	public SelectClause_SelectExpression_Limit(){
		cppHandle = init_SelectClause_SelectExpression_Limit();
		super.setcppHandle(this.cppHandle);
	}
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_SelectClause_SelectExpression_Limit();
	/**
	 * The int crosses unchanged; there is no presence check here, so an unset field reads as
	 * whatever value native code returns for it.
	 */
	public int getmaximum(){
		return native_getmaximum(this.cppHandle);
	}
	private native int native_getmaximum(long cppHandle);
	/**
	 * Sends the value as is; no range check is made on the Java side, so negative numbers pass
	 * through.
	 */
	public void setmaximum(int _maximum){
		native_setmaximum(this.cppHandle,_maximum);
	}
	private native void native_setmaximum(long cppHandle, int _maximum);
	public void CopyFrom(SelectClause_SelectExpression_Limit from){
		long cpphandle = 0;
		if (from != null) {
			cpphandle = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cpphandle);
	}
	private native void native_CopyFrom(long from, long to);
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_maximum(){
		return native_has_maximum(this.cppHandle);
	}
	private native boolean native_has_maximum(long cppHandle);
	@Override
	public void delete(){
			native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * maximum is a primitive, so it is always sent, 0 included; there is no null case to skip.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression_Limit();
		//Field : maximum
		setmaximum(maximum);

	}
	/**
	 * Reads maximum without consulting has_maximum, then drops the handle as the other wrappers
	 * do.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag){
		//Field : maximum
		maximum = getmaximum();
		if(deleteFlag)

			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
	/**
	 * Java copy of the limit; it defaults to 0 when never assigned.
	 */
	public int maximum;

}
