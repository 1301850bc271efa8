/*
 * A native list of ColumnInfo records, reached through cppHandle. push_back gives each element its
 * own native record before appending it. get returns detached Java copies. The two array methods
 * loop over these calls to move whole Java arrays in and out of the list.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnInfos {

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

	public ColumnInfos(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public ColumnInfos(NXType nXType) {
		_nxtype = nXType;
	}

	public ColumnInfos() {
		cppHandle = init_ColumnInfos();
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_ColumnInfos();

	public int size() {
		return native_size(cppHandle);
	}

	private native int native_size(long cppHandle);

	public ColumnInfo get(int pos) {
		// pos goes to native unchecked; a zero address comes back as null rather than as an empty
		// ColumnInfo.
		long ptrVal = native_get(cppHandle, pos);
		if (ptrVal == 0)
			return null;
		NXDatatype nxobject = new NXDatatype(ptrVal);
		ColumnInfo nxResponse =  new ColumnInfo(nxobject);
		nxResponse.NXPopulateCPPToJObject(true);
		return nxResponse;
	}

	private native long native_get(long cppHandle,int pos);

	public void push_back(ColumnInfo pnativeVal) {
		long nativeVal = 0;
		if (pnativeVal != null) {
			// This replaces the argument's cppHandle with a new native record built from its
			// fields. A null element is pushed as address zero.
			pnativeVal.WrapJObjectToCpp();
			nativeVal = pnativeVal.getcppHandle();
		}
		native_push_back(cppHandle, nativeVal);
	}

	private native void native_push_back(long cppHandle, long nativeVal);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public ColumnInfo[] nxCPPObjectToJavaArray(boolean deleteAfterCopy) {
		int size = this.size();
		ColumnInfo[] nxJavaArray = new ColumnInfo[size];
		for (int count = 0; count < size; count++) {
			nxJavaArray[count] = this.get(count);
		}
		// With deleteAfterCopy set, the list is freed and the handle zeroed only after every
		// element is copied. Later calls then pass a zero handle.
		if (deleteAfterCopy == true) {
			this.delete();
			cppHandle = 0;
		}
		return nxJavaArray;
	}

	public void nxJavaArrayToCPPObject(ColumnInfo[] nxJavaArray) {
		// A null nxJavaArray throws NullPointerException at .length; null elements inside it are
		// pushed as zero.
		for (int count = 0; count < nxJavaArray.length; count++) {
			this.push_back(nxJavaArray[count]);
		}
	}
}
