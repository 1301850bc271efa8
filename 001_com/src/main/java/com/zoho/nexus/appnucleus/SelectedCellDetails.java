/*
 * Mirrors a native record that holds a row index and a cell index, reached through cppHandle. The
 * getters and setters call native code directly, WrapJObjectToCpp creates a native copy of the two
 * public fields, and NXPopulateCPPToJObject copies the native values back into them.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectedCellDetails   {
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int rowIndex;
	public int cellIndex;

	public SelectedCellDetails(NXDatatype datatype) {
			this.cppHandle = datatype.getcppHandle();
	}

	public SelectedCellDetails(NXType nxtype) {
		this._nxtype = nxtype;
	}
	 
	public SelectedCellDetails(){
		this.cppHandle = init_SelectedCellDetails();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	 
	private native long init_SelectedCellDetails();
	
	public int getrowIndex() {
		return native_getrowIndex(cppHandle);
	}
	
	private native int native_getrowIndex(long cppHandle);
	
	public int getcellIndex() {
		return native_getcellIndex(cppHandle);
	}
	
	private native int native_getcellIndex(long cppHandle);
	
	public void setrowIndex(int _rowIndex) {
		native_setrowIndex(cppHandle,_rowIndex);
	}
	
	private native void native_setrowIndex(long cppHandle,int _rowIndex);
	
	public void setcellIndex(int _cellIndex) {
		native_setcellIndex(cppHandle,_cellIndex);
	}
	
	private native void native_setcellIndex(long cppHandle,int _cellIndex);
	
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native record and writes rowIndex and then cellIndex into it; if the fields
	 * still hold their default 0, both native indices become 0.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_SelectedCellDetails();

		setrowIndex(this.rowIndex);
		setcellIndex(this.cellIndex);

	}

	/**
	 * Reads both indices before the optional delete, then marks the instance VALUE and drops the
	 * handle.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{

		this.rowIndex = getrowIndex();
		this.cellIndex = getcellIndex();
		if(delete){
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
