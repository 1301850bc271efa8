/*
 * Mirrors a native export-settings object through JNI. cppHandle names the native object, and the
 * getters and setters read and write it directly through private native methods. The twelve public
 * fields are a separate Java copy that those accessors never touch. WrapJObjectToCpp pushes the
 * fields into a newly created native object, and NXPopulateCPPToJObject pulls them back and then
 * clears the handle to 0. Enum values cross the boundary as ints and are converted on each side.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ExportDetails
{
	/**
	 * Handle of the native object that every accessor works on. It is 0 after
	 * NXPopulateCPPToJObject, and also after the NXType constructor until WrapJObjectToCpp or
	 * setcppHandle supplies one.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is bound to a native handle; VALUE once its fields hold a detached
	 * copy.
	 */
	private NXType _nxtype = NXType.PTR;
	

	/**
	 * Adopts the handle of an existing wrapper instead of allocating a new native object.
	 */
	public ExportDetails(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public ExportDetails(NXType nxtype) {
		this._nxtype = nxtype;
	}

	/**
	 * Allocates a new native object but leaves the public fields at their Java defaults.
	 */
	public  ExportDetails() {
		cppHandle = init_ExportDetails();	
	}
	



	/**
	 * Java copy of the native values, filled by NXPopulateCPPToJObject and read by
	 * WrapJObjectToCpp. setwidth and the other setters do not update these fields.
	 */
	public int width;  
	public int height;  
	public float clarityScale;  
	public float contentScale;  
	public String shapeId;  
	public String callbackId;  
	public ImageType imageType;  
	public String exportId;  
	public AssetType type;  
	public boolean isAspectRatio;  
	public boolean withProps;  
	public boolean useNLCacheExport;  
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_ExportDetails();
	
	public int getwidth() {
		return native_getwidth(cppHandle);
	}
	private native int native_getwidth(long cppHandle);
	
	public int getheight() {
		return native_getheight(cppHandle);
	}
	private native int native_getheight(long cppHandle);
	
	public float getclarityScale() {
		return native_getclarityScale(cppHandle);
	}
	private native float native_getclarityScale(long cppHandle);
	
	public float getcontentScale() {
		return native_getcontentScale(cppHandle);
	}
	private native float native_getcontentScale(long cppHandle);
	
	public String getshapeId() {
		return native_getshapeId(cppHandle);
	}
	private native String native_getshapeId(long cppHandle);
	
	public String getcallbackId() {
		return native_getcallbackId(cppHandle);
	}
	private native String native_getcallbackId(long cppHandle);
	
	public ImageType getimageType() {
		return  ImageType.getEnumFromOrdinal(native_getimageType(cppHandle));	
	}
	private native int native_getimageType(long cppHandle);
	
	public String getexportId() {
		return native_getexportId(cppHandle);
	}
	private native String native_getexportId(long cppHandle);
	
	public AssetType gettype() {
		return  AssetType.getEnumFromOrdinal(native_gettype(cppHandle));	
	}
	private native int native_gettype(long cppHandle);
	
	public boolean getisAspectRatio() {
		return native_getisAspectRatio(cppHandle);
	}
	private native boolean native_getisAspectRatio(long cppHandle);
	
	public boolean getwithProps() {
		return native_getwithProps(cppHandle);
	}
	private native boolean native_getwithProps(long cppHandle);
	
	public boolean getuseNLCacheExport() {
		return native_getuseNLCacheExport(cppHandle);
	}
	private native boolean native_getuseNLCacheExport(long cppHandle);
	
	
	public void setwidth(int width) {
		native_setwidth(cppHandle,width);
	}
	private native void native_setwidth(long cppHandle,int width);
	
	public void setheight(int height) {
		native_setheight(cppHandle,height);
	}
	private native void native_setheight(long cppHandle,int height);
	
	public void setclarityScale(float clarityScale) {
		native_setclarityScale(cppHandle,clarityScale);
	}
	private native void native_setclarityScale(long cppHandle,float clarityScale);
	
	public void setcontentScale(float contentScale) {
		native_setcontentScale(cppHandle,contentScale);
	}
	private native void native_setcontentScale(long cppHandle,float contentScale);
	
	public void setshapeId(String shapeId) {
		native_setshapeId(cppHandle,shapeId);
	}
	private native void native_setshapeId(long cppHandle,String shapeId);
	
	public void setcallbackId(String callbackId) {
		native_setcallbackId(cppHandle,callbackId);
	}
	private native void native_setcallbackId(long cppHandle,String callbackId);
	
	public void setimageType(ImageType imageType) {
		// Sends the Java declaration index from ordinal(), so the native numbering must follow the
		// enum's declaration order. A null argument throws NullPointerException.
		native_setimageType(cppHandle,(int)imageType.ordinal());
	}
	private native void native_setimageType(long cppHandle,int imageType);
	
	public void setexportId(String exportId) {
		native_setexportId(cppHandle,exportId);
	}
	private native void native_setexportId(long cppHandle,String exportId);
	
	public void settype(AssetType type) {
		native_settype(cppHandle,(int)type.ordinal());
	}
	private native void native_settype(long cppHandle,int type);
	
	public void setisAspectRatio(boolean isAspectRatio) {
		native_setisAspectRatio(cppHandle,isAspectRatio);
	}
	private native void native_setisAspectRatio(long cppHandle,boolean isAspectRatio);
	
	public void setwithProps(boolean withProps) {
		native_setwithProps(cppHandle,withProps);
	}
	private native void native_setwithProps(long cppHandle,boolean withProps);
	
	public void setuseNLCacheExport(boolean useNLCacheExport) {
		native_setuseNLCacheExport(cppHandle,useNLCacheExport);
	}
	private native void native_setuseNLCacheExport(long cppHandle,boolean useNLCacheExport);
	
	
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Creates a new native object, replaces cppHandle with it, then copies the fields across.
	 * Primitive fields are always sent. The five reference fields are sent only when non-null,
	 * because the enum setters call ordinal() and the string setters are not meant to receive
	 * null. For example, wrapping a new object with only shapeId set sends width 0, height 0, both
	 * scales 0.0, the three flags false, and shapeId. The other four reference fields are skipped.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ExportDetails();
		this.setwidth(this.width);
		this.setheight(this.height);
		this.setclarityScale(this.clarityScale);
		this.setcontentScale(this.contentScale);
		if(this.shapeId != null)
			this.setshapeId(this.shapeId);
		if(this.callbackId != null)
			this.setcallbackId(this.callbackId);
		if(this.imageType != null)
			this.setimageType(this.imageType);
		if(this.exportId != null)
			this.setexportId(this.exportId);
		if(this.type != null)
			this.settype(this.type);
		this.setisAspectRatio(this.isAspectRatio);
		this.setwithProps(this.withProps);
		this.setuseNLCacheExport(this.useNLCacheExport);
	}
	
	/**
	 * All twelve values are read while the handle is still live. Only then is delete called, if
	 * requested, and the handle is cleared last. After this the getters and setters run against
	 * handle 0 until the object is wrapped again. Passing false reads the same values but does not
	 * call delete.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		this.width = this.getwidth();
		this.height = this.getheight();
		this.clarityScale = this.getclarityScale();
		this.contentScale = this.getcontentScale();
		this.shapeId = this.getshapeId();
		this.callbackId = this.getcallbackId();
		this.imageType = this.getimageType();
		this.exportId = this.getexportId();
		this.type = this.gettype();
		this.isAspectRatio = this.getisAspectRatio();
		this.withProps = this.getwithProps();
		this.useNLCacheExport = this.getuseNLCacheExport();
		if(delete)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
