/*
 * Wraps a native select list that holds an array of ColumnInput, with the same handle-based
 * getters, setters and transfer methods as the sibling wrappers. Columns move to native form
 * through a new protobuf_array_ColumnInput filled from the Java array, and back to Java through
 * nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression_SelectInput extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SelectClause_SelectExpression_SelectInput(NXDatatype hndl){
		cppHandle=hndl.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public SelectClause_SelectExpression_SelectInput(NXType type){
		this._nxtype = type;
	}
	public SelectClause_SelectExpression_SelectInput(){
		cppHandle = init_SelectClause_SelectExpression_SelectInput();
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
	private native long init_SelectClause_SelectExpression_SelectInput();
	/**
	 * Yields null for handle 0; otherwise it returns an array wrapper over the returned handle.
	 */
	public protobuf_array_ColumnInput getcolumns(){
		long cpphandle = native_getcolumns(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		protobuf_array_ColumnInput returnVal = new protobuf_array_ColumnInput(retObj);
		
		return returnVal; 
	}
	private native long native_getcolumns(long cppHandle);
	/**
	 * A null argument is sent as 0; a non-null array wrapper must already hold a native handle.
	 */
	public void setcolumns(protobuf_array_ColumnInput _columns){
		long cpphandle = 0;
		if(_columns != null){
			cpphandle = _columns.getcppHandle();
		}
		native_setcolumns(this.cppHandle, cpphandle);
	}
	private native void native_setcolumns(long cppHandle, long _columns);
	public void CopyFrom(SelectClause_SelectExpression_SelectInput from){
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
	 * Allocates a new native list and replaces any earlier handle before the columns are attached.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression_SelectInput();
		//Field : columns
		if(columns != null){
			// A Java array has no handle, so its elements are copied into a new native array
			// wrapper first.
			protobuf_array_ColumnInput _columns = new protobuf_array_ColumnInput();
			_columns.nxJavaArrayToCPPObject(this.columns);
			setcolumns(_columns);

		}
	}
	public void NXPopulateCPPToJObject(boolean deleteFlag){
		//Field : columns
		protobuf_array_ColumnInput _columns = getcolumns();
		// A 0 handle yields null here, and columns then keeps whatever it held before.
		if(_columns != null){
			columns = _columns.nxCPPObjectToJavaArray(false);
		}
		if(deleteFlag)

			this.delete();
		// Set after the optional delete; from here on the object carries its data only in columns.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
	/**
	 * Java copy of the selected columns; when it is null, WrapJObjectToCpp sends no array.
	 */
	public ColumnInput columns[];

}
