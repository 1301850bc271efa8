/*
 * Keeps two strings and a long in a native record reached through cppHandle, with matching public
 * fields for a detached Java copy. Accessors go straight to native. NXPopulateCPPToJObject pulls
 * all three values into the fields and clears the handle. WrapJObjectToCpp allocates a new record
 * and pushes the fields back into it.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CollabDetail {

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public  String  id;
	public  String  name;
	public  long  color;

	public CollabDetail(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public CollabDetail(NXType nXType) {
		_nxtype = nXType;
	}

	public CollabDetail() {
		cppHandle = init_CollabDetail();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_CollabDetail();

	public  String  getid() {
		return native_getid(cppHandle);
	}

	private native String  native_getid(long cppHandle);

	public  String  getname() {
		return native_getname(cppHandle);
	}

	private native String  native_getname(long cppHandle);

	public  long  getcolor() {
		return native_getcolor(cppHandle);
	}

	private native long  native_getcolor(long cppHandle);


	public void setid( String  nativeVal) {
		native_setid(cppHandle, nativeVal);
	}

	private native void native_setid(long cppHandle,  String  nativeVal);

	public void setname( String  nativeVal) {
		native_setname(cppHandle, nativeVal);
	}

	private native void native_setname(long cppHandle,  String  nativeVal);

	public void setcolor( long  nativeVal) {
		native_setcolor(cppHandle, nativeVal);
	}

	private native void native_setcolor(long cppHandle,  long  nativeVal);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Null strings are skipped, so they stay as the fresh native record starts. color is always
	 * written, so an unset field sends 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_CollabDetail();
		if (id != null) this.setid(this.id);
		if (name != null) this.setname(this.name);
		this.setcolor(this.color);
	}

	/**
	 * The values are read before the optional delete because the getters need the live handle;
	 * afterwards cppHandle is 0 and the fields hold the only copy.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		id = this.getid();
		name = this.getname();
		color = this.getcolor();
		if (deleteFlag == true) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
