/*
 * Java mirror of a native query result that holds an array of DBQueryRow. Rows cross the boundary
 * as a DBQueryRows native list. WrapJObjectToCpp and NXPopulateCPPToJObject move the rows field to
 * and from a new native result in the usual way.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DBQueryResult {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Detached copy, filled by NXPopulateCPPToJObject and read by WrapJObjectToCpp.
	 */
	public DBQueryRow[] rows;

	public DBQueryResult(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public DBQueryResult(NXType type){
		super();
		_nxtype = type;
		}

	public DBQueryResult(){
		super();
		this.cppHandle = init_DBQueryResult();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_DBQueryResult();
	/**
	 * A native result of 0 gives null; otherwise the DBQueryRows list is converted to an array
	 * with flag true.
	 */
	public DBQueryRow[] getrows() {
		long result = native_getrows(cppHandle);
		if(result != 0){
		NXDatatype childComp = new NXDatatype(result);
		DBQueryRows res = new DBQueryRows(childComp);
		return res.nxCPPObjectToJavaArray(true);
		}
		return null;
	}
	private native long native_getrows(long cppHandle);

	/**
	 * Builds a new DBQueryRows list from the array and passes its handle; a null array sends 0.
	 */
	public void setrows(DBQueryRow[] rows) {
		long param = 0;
		if(rows != null){
		DBQueryRows value = new DBQueryRows();
		value.nxJavaArrayToCPPObject(rows);
			param = value.getcppHandle();
		}
		native_setrows(cppHandle, param);
	}
	private native void native_setrows(long cppHandle, long rows);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
			cppHandle = init_DBQueryResult();

		if(rows != null)
			setrows(rows);
		}
		/**
		 * With flag true the native result is deleted after the rows have been copied out.
		 */
		public void NXPopulateCPPToJObject(boolean flag){
			rows = getrows();
			if(flag)
			delete();
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
}
