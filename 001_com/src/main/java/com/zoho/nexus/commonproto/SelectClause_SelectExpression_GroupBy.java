/*
 * Wraps a native group-by entry that holds a single ColumnInput message, using the shared handle
 * pattern: getters wrap the returned handles, setters pass handles down, and two transfer methods
 * move the field between Java and native form. WrapJObjectToCpp wraps columnInput before attaching
 * it so that its handle exists, and NXPopulateCPPToJObject reads the field back only when
 * has_columninput reports it present.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression_GroupBy extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SelectClause_SelectExpression_GroupBy(NXDatatype hndl){
		cppHandle=hndl.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	public SelectClause_SelectExpression_GroupBy(NXType type){
		this._nxtype = type;
	}
	public SelectClause_SelectExpression_GroupBy(){
		cppHandle = init_SelectClause_SelectExpression_GroupBy();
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
	private native long init_SelectClause_SelectExpression_GroupBy();
	/**
	 * Yields null for handle 0; otherwise it returns a ColumnInput that shares the returned native
	 * handle.
	 */
	public ColumnInput getcolumnInput(){
		long cpphandle = native_getcolumnInput(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		ColumnInput returnVal = new ColumnInput(retObj);
		
		return returnVal; 
	}
	private native long native_getcolumnInput(long cppHandle);
	/**
	 * A null argument is sent as 0; a non-null argument must already have a native handle.
	 */
	public void setcolumnInput(ColumnInput _columnInput){
		long cpphandle = 0;
		if(_columnInput != null){
			cpphandle = _columnInput.getcppHandle();
		}
		native_setcolumnInput(this.cppHandle, cpphandle);
	}
	private native void native_setcolumnInput(long cppHandle, long _columnInput);
	public void CopyFrom(SelectClause_SelectExpression_GroupBy from){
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
	public boolean has_columninput(){
		return native_has_columninput(this.cppHandle);
	}
	private native boolean native_has_columninput(long cppHandle);
	@Override
	public void delete(){
			native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates a new native entry and discards any earlier handle held in cppHandle.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression_GroupBy();
		//Field : columnInput
		if(columnInput != null){
			// Gives the child its own native object first, so setcolumnInput passes a real handle.
			columnInput.WrapJObjectToCpp();
			setcolumnInput(columnInput);

		}
	}
	public void NXPopulateCPPToJObject(boolean deleteFlag){
		//Field : columnInput
		if(has_columninput()){
			columnInput = getcolumnInput();
			// Passes false so the child's native object is not deleted; only this entry's delete
			// below may run.
			columnInput.NXPopulateCPPToJObject(false);

		}
		if(deleteFlag)

			this.delete();
		this._nxtype = NXType.VALUE;
		// Zeroing the handle after the optional delete means any later native-backed call on this
		// object passes handle 0.
		this.cppHandle = 0;
	}
	/**
	 * Java copy of the grouped column; when it is null, WrapJObjectToCpp sends nothing for it.
	 */
	public ColumnInput columnInput;

}
