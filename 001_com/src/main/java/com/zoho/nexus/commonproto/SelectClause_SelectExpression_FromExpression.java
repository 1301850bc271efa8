/*
 * Wraps a native message whose single field is an array of ColumnIdentifier, using the same handle
 * pattern as the other select-expression wrappers. WrapJObjectToCpp allocates a native object and,
 * when columns is non-null, attaches it through a new native array wrapper. NXPopulateCPPToJObject
 * reads the array back into columns, optionally deletes the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression_FromExpression extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SelectClause_SelectExpression_FromExpression(NXDatatype hndl){
		cppHandle=hndl.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public SelectClause_SelectExpression_FromExpression(NXType type){
		this._nxtype = type;
	}
	public SelectClause_SelectExpression_FromExpression(){
		cppHandle = init_SelectClause_SelectExpression_FromExpression();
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
	private native long init_SelectClause_SelectExpression_FromExpression();
	/**
	 * Yields null when native code returns handle 0; otherwise it returns a wrapper over the
	 * returned array handle.
	 */
	public protobuf_array_ColumnIdentifier getcolumns(){
		long cpphandle = native_getcolumns(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		protobuf_array_ColumnIdentifier returnVal = new protobuf_array_ColumnIdentifier(retObj);
		
		return returnVal; 
	}
	private native long native_getcolumns(long cppHandle);
	/**
	 * A null argument is sent as 0; a non-null array must already carry a native handle.
	 */
	public void setcolumns(protobuf_array_ColumnIdentifier _columns){
		long cpphandle = 0;
		if(_columns != null){
			cpphandle = _columns.getcppHandle();
		}
		native_setcolumns(this.cppHandle, cpphandle);
	}
	private native void native_setcolumns(long cppHandle, long _columns);
	/**
	 * Sends this object's handle and then the source's handle, with 0 for a null source.
	 */
	public void CopyFrom(SelectClause_SelectExpression_FromExpression from){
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
	@Override
	public void delete(){
			native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Drops any earlier handle in favour of a new native object before the array is attached.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression_FromExpression();
		//Field : columns
		if(columns != null){
			// A new native array is built and filled from the Java elements, because a plain Java
			// array has no handle to pass.
			protobuf_array_ColumnIdentifier _columns = new protobuf_array_ColumnIdentifier();
			_columns.nxJavaArrayToCPPObject(this.columns);
			setcolumns(_columns);

		}
	}
	public void NXPopulateCPPToJObject(boolean deleteFlag){
		//Field : columns
		protobuf_array_ColumnIdentifier _columns = getcolumns();
		columns = _columns.nxCPPObjectToJavaArray(false);
		// The delete happens before the handle is zeroed, so it still reaches the native object;
		// afterwards the object is a plain Java value.
		if(deleteFlag)

			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
	/**
	 * Java copy of the column list; when it is null, WrapJObjectToCpp leaves the native array
	 * unset.
	 */
	public ColumnIdentifier columns[];

}
