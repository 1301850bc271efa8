/*
 * Exposes a native list of file descriptions through JNI. It converts between that list and a Java
 * FileDetail array one element at a time, with elements crossing as detached copies in both
 * directions.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FileDetails
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public FileDetails(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public FileDetails(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public  FileDetails() {
		cppHandle = init_FileDetails();	
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_FileDetails();
	
	public int size() {
		return native_size(cppHandle);
	}
	private native int native_size(long cppHandle);
	
	/**
	 * Returns null for a 0 element handle. Otherwise the element is copied out, and delete is
	 * called on its handle.
	 */
	public FileDetail get(int index) {
		long __fileDetail = native_get(cppHandle,index);
		if(0L == __fileDetail) return null;
		FileDetail fileDetail = new FileDetail(new NXDatatype(__fileDetail));
		fileDetail.NXPopulateCPPToJObject(true);
		return fileDetail;
	}
	private native long native_get(long cppHandle,int index);
	
	
	/**
	 * A null element is pushed as handle 0.
	 */
	public void push_back(FileDetail fileDetail) {
		long __fileDetail = 0L;
		if(null != fileDetail) {
			fileDetail.WrapJObjectToCpp();
			__fileDetail = fileDetail.getcppHandle();
		}
		native_push_back(cppHandle,__fileDetail);
	}
	private native void native_push_back(long cppHandle,long fileDetail);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * size() is queried again on every loop pass, and an empty list yields a zero-length array.
	 * When isDeletedInCPP is true, the list is deleted and its handle zeroed after all elements
	 * are copied.
	 */
	public FileDetail[] nxCPPObjectToJavaArray(boolean isDeletedInCPP) {
		FileDetail[] fileDetail = new FileDetail[size()];
		for (int i = 0; i < size(); i++) {
			fileDetail[i] = this.get(i);
		}
		if (isDeletedInCPP) {
			this.delete();
			cppHandle = 0L;
		}
		return fileDetail;
	}
	
	public void nxJavaArrayToCPPObject(FileDetail[] fileDetail) {
		for (int i = 0; i < fileDetail.length; i++) {
			this.push_back(fileDetail[i]);
		}
	}
}
