/*
 * Wraps a native object through a long handle and, beyond handle access, offers only copy, clear
 * and delete. WrapJObjectToCpp sets the PTR type and nothing else, so any handle must already
 * exist. NXPopulateCPPToJObject deletes the native object when asked, then leaves this as a value
 * with handle 0, after which native calls receive 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableField extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	


	public TableField(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public TableField(nexus.support.NXType nxtype) {
		this._nxtype = nxtype;
	}
	public TableField() {
		cppHandle = init_TableField();
		super.setcppHandle(this.cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hndle) {
		super.setcppHandle(hndle);
		cppHandle = hndle;
	}
	
	private native long init_TableField();
	
	
	
	
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(TableField obj) {
		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, newcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long newCppHandle);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	@Override
public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(final long cppHandle);

public void WrapJObjectToCpp() {
	this._nxtype = NXType.PTR;
}

public void NXPopulateCPPToJObject(boolean deleteCpp) {
	if(deleteCpp) {
		this.delete();
	}
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;
}
}
