/*
 * Holds two strings and two int flags in a native record reached through cppHandle, mirrored by
 * public fields for a detached copy. Getters and setters call native directly. WrapJObjectToCpp
 * builds a native record from the fields, and NXPopulateCPPToJObject reads it back into them and
 * zeroes the handle. ColumnInfos relies on both calls when it moves elements in and out of its
 * native list.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnInfo {

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public  String  columnName;
	public  String  dataType;
	/**
	 * isPrimaryKey and isNotNull are plain ints and pass to native unchanged; no range is checked
	 * on the Java side.
	 */
	public int isPrimaryKey;
	public int isNotNull;

	public ColumnInfo(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public ColumnInfo(NXType nXType) {
		_nxtype = nXType;
	}

	public ColumnInfo() {
		cppHandle = init_ColumnInfo();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_ColumnInfo();

	public  String  getcolumnName() {
		return native_getcolumnName(cppHandle);
	}

	private native String  native_getcolumnName(long cppHandle);

	public  String  getdataType() {
		return native_getdataType(cppHandle);
	}

	private native String  native_getdataType(long cppHandle);

	public int getisPrimaryKey() {
		return native_getisPrimaryKey(cppHandle);
	}

	private native int native_getisPrimaryKey(long cppHandle);

	public int getisNotNull() {
		return native_getisNotNull(cppHandle);
	}

	private native int native_getisNotNull(long cppHandle);


	public void setcolumnName( String  nativeVal) {
		native_setcolumnName(cppHandle, nativeVal);
	}

	private native void native_setcolumnName(long cppHandle,  String  nativeVal);

	public void setdataType( String  nativeVal) {
		native_setdataType(cppHandle, nativeVal);
	}

	private native void native_setdataType(long cppHandle,  String  nativeVal);

	public void setisPrimaryKey(int nativeVal) {
		native_setisPrimaryKey(cppHandle, nativeVal);
	}

	private native void native_setisPrimaryKey(long cppHandle,int nativeVal);

	public void setisNotNull(int nativeVal) {
		native_setisNotNull(cppHandle, nativeVal);
	}

	private native void native_setisNotNull(long cppHandle,int nativeVal);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Only non-null strings are written, but both int flags are always sent, so a default object
	 * sends 0 for each.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ColumnInfo();
		if (columnName != null) this.setcolumnName(this.columnName);
		if (dataType != null) this.setdataType(this.dataType);
		this.setisPrimaryKey(isPrimaryKey);
		this.setisNotNull(isNotNull);
	}

	/**
	 * ColumnInfos.get calls this with deleteFlag true, which turns each element into a detached
	 * Java copy and frees the record that native_get returned. Reads must come before delete
	 * because they use cppHandle.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		columnName = this.getcolumnName();
		dataType = this.getdataType();
		isPrimaryKey = this.getisPrimaryKey();
		isNotNull = this.getisNotNull();
		if (deleteFlag == true) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
