/*
 * Holds one array of document operations in a native record reached through cppHandle. In pointer
 * mode the getter and setter read and write native memory directly. NXPopulateCPPToJObject copies
 * the native array into the public docOps field and drops the handle. WrapJObjectToCpp goes the
 * other way: it allocates a fresh native record and writes docOps into it.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.protobuf_array_DocumentOperation;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ClientOperations {

	/**
	 * Native address of the backing record; zero means the data now lives only in the public Java
	 * fields.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public protobuf_array_DocumentOperation docOps;

	public ClientOperations(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public ClientOperations(NXType nXType) {
		_nxtype = nXType;
	}

	public ClientOperations() {
		cppHandle = init_ClientOperations();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_ClientOperations();

	public protobuf_array_DocumentOperation getdocOps() {
		// A zero address from native means no array is set, so null is returned instead of
		// wrapping address zero.
		long ptrVal = native_getdocOps(cppHandle);
		if (ptrVal == 0)
			return null;
		NXDatatype nxobject = new NXDatatype(ptrVal);
		return new protobuf_array_DocumentOperation(nxobject);
	}

	private native long native_getdocOps(long cppHandle);

	public void setdocOps(protobuf_array_DocumentOperation pnativeVal) {
		long nativeVal = 0;
		// A null argument is sent to native as address zero.
		if (pnativeVal != null) nativeVal = pnativeVal.getcppHandle();
		native_setdocOps(cppHandle, nativeVal);
	}

	private native void native_setdocOps(long cppHandle, long nativeVal);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ClientOperations();
		if (docOps != null) this.setdocOps(this.docOps);
	}

	/**
	 * docOps is copied into a new native array, so it stays valid after the delete below.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		docOps = this.getdocOps();
		// The detached copy is built from a Java array read with deleteAfterCopy false, so the
		// native array is not freed by this step.
		if (docOps != null) docOps = new protobuf_array_DocumentOperation(docOps.nxCPPObjectToJavaArray(false));
		if (deleteFlag == true) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
