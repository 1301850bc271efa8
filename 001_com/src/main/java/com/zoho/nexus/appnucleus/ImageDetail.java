/*
 * Wraps a native image-description object through JNI. Five getters and setters forward directly
 * to the native object named by cppHandle, while the public fields hold a separate Java copy.
 * WrapJObjectToCpp pushes that copy into a newly created native object. NXPopulateCPPToJObject
 * reads the native values back, optionally deletes the native object, and clears the handle.
 * FileDetail and ImageDetails use these two methods to move images across the boundary.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ImageDetail
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	/**
	 * Adopts an existing native handle, as FileDetail.getimageDetail and ImageDetails.get do
	 * before copying the values out.
	 */
	public ImageDetail(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public ImageDetail(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public  ImageDetail() {
		cppHandle = init_ImageDetail();	
	}
	



	/**
	 * Detached copy of the native values; the setters below do not touch these fields.
	 */
	public String clientKey;  
	public String imageId;  
	public String imageName;  
	public float imageWidth;  
	public float imageHeight;  
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_ImageDetail();
	
	public String getclientKey() {
		return native_getclientKey(cppHandle);
	}
	private native String native_getclientKey(long cppHandle);
	
	public String getimageId() {
		return native_getimageId(cppHandle);
	}
	private native String native_getimageId(long cppHandle);
	
	public String getimageName() {
		return native_getimageName(cppHandle);
	}
	private native String native_getimageName(long cppHandle);
	
	public float getimageWidth() {
		return native_getimageWidth(cppHandle);
	}
	private native float native_getimageWidth(long cppHandle);
	
	public float getimageHeight() {
		return native_getimageHeight(cppHandle);
	}
	private native float native_getimageHeight(long cppHandle);
	
	
	public void setclientKey(String clientKey) {
		native_setclientKey(cppHandle,clientKey);
	}
	private native void native_setclientKey(long cppHandle,String clientKey);
	
	public void setimageId(String imageId) {
		native_setimageId(cppHandle,imageId);
	}
	private native void native_setimageId(long cppHandle,String imageId);
	
	public void setimageName(String imageName) {
		native_setimageName(cppHandle,imageName);
	}
	private native void native_setimageName(long cppHandle,String imageName);
	
	public void setimageWidth(float imageWidth) {
		native_setimageWidth(cppHandle,imageWidth);
	}
	private native void native_setimageWidth(long cppHandle,float imageWidth);
	
	public void setimageHeight(float imageHeight) {
		native_setimageHeight(cppHandle,imageHeight);
	}
	private native void native_setimageHeight(long cppHandle,float imageHeight);
	
	
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * The three strings are skipped when null. Width and height always go across, so an unset
	 * object sends 0.0 for both.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ImageDetail();
		if(this.clientKey != null)
			this.setclientKey(this.clientKey);
		if(this.imageId != null)
			this.setimageId(this.imageId);
		if(this.imageName != null)
			this.setimageName(this.imageName);
		this.setimageWidth(this.imageWidth);
		this.setimageHeight(this.imageHeight);
	}
	
	/**
	 * Every getter runs before delete, and the handle is zeroed last, after which this object acts
	 * only as a plain value.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		this.clientKey = this.getclientKey();
		this.imageId = this.getimageId();
		this.imageName = this.getimageName();
		this.imageWidth = this.getimageWidth();
		this.imageHeight = this.getimageHeight();
		if(delete)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
