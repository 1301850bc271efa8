/*
 * Exposes a native list of image descriptions through JNI, moving elements as detached ImageDetail
 * copies in either direction.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ImageDetails
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public ImageDetails(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public ImageDetails(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public  ImageDetails() {
		cppHandle = init_ImageDetails();	
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_ImageDetails();
	
	public int size() {
		return native_size(cppHandle);
	}
	private native int native_size(long cppHandle);
	
	/**
	 * A 0 handle gives null. Otherwise the element's values are copied into a new ImageDetail, and
	 * delete is called on the element handle before it is returned.
	 */
	public ImageDetail get(int index) {
		long __imageDetail = native_get(cppHandle,index);
		if(0L == __imageDetail) return null;
		ImageDetail imageDetail = new ImageDetail(new NXDatatype(__imageDetail));
		imageDetail.NXPopulateCPPToJObject(true);
		return imageDetail;
	}
	private native long native_get(long cppHandle,int index);
	
	
	/**
	 * Wrapping allocates a new native object for the element and overwrites its cppHandle; null
	 * pushes 0.
	 */
	public void push_back(ImageDetail imageDetail) {
		long __imageDetail = 0L;
		if(null != imageDetail) {
			imageDetail.WrapJObjectToCpp();
			__imageDetail = imageDetail.getcppHandle();
		}
		native_push_back(cppHandle,__imageDetail);
	}
	private native void native_push_back(long cppHandle,long imageDetail);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates an array of the current size and fills it through get, calling size() on each
	 * pass. When isDeletedInCPP is true, the list is deleted and its handle zeroed afterwards.
	 */
	public ImageDetail[] nxCPPObjectToJavaArray(boolean isDeletedInCPP) {
		ImageDetail[] imageDetail = new ImageDetail[size()];
		for (int i = 0; i < size(); i++) {
			imageDetail[i] = this.get(i);
		}
		if (isDeletedInCPP) {
			this.delete();
			cppHandle = 0L;
		}
		return imageDetail;
	}
	
	/**
	 * Appends in array order, so the new elements follow any already in the list.
	 */
	public void nxJavaArrayToCPPObject(ImageDetail[] imageDetail) {
		for (int i = 0; i < imageDetail.length; i++) {
			this.push_back(imageDetail[i]);
		}
	}
}
