/*
 * Wraps a native file-description object through JNI. Getters and setters are keyed by cppHandle,
 * and a detached set of public fields sits alongside them. The nested imageDetail is converted on
 * every crossing: reading it produces a detached ImageDetail copy, and writing it builds a new
 * native ImageDetail from its Java fields. WrapJObjectToCpp and NXPopulateCPPToJObject move all
 * six values in the two directions.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapesproto.NonVisualProps_EmbedFile_EmbeddedSite;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FileDetail
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public FileDetail(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	
	

	public FileDetail(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public  FileDetail() {
		cppHandle = init_FileDetail();	
	}
	



	/**
	 * Java-side copy of the native values, kept in step only by WrapJObjectToCpp and
	 * NXPopulateCPPToJObject.
	 */
	public String clientKey;  
	public String fileId;  
	public String fileName;  
	public String fileExtn;  
	public NonVisualProps_EmbedFile_EmbeddedSite embeddedSite;  
	public ImageDetail imageDetail;  
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_FileDetail();
	
	public String getclientKey() {
		return native_getclientKey(cppHandle);
	}
	private native String native_getclientKey(long cppHandle);
	
	public String getfileId() {
		return native_getfileId(cppHandle);
	}
	private native String native_getfileId(long cppHandle);
	
	public String getfileName() {
		return native_getfileName(cppHandle);
	}
	private native String native_getfileName(long cppHandle);
	
	public String getfileExtn() {
		return native_getfileExtn(cppHandle);
	}
	private native String native_getfileExtn(long cppHandle);
	
	public NonVisualProps_EmbedFile_EmbeddedSite getembeddedSite() {
		return  NonVisualProps_EmbedFile_EmbeddedSite.getEnumFromOrdinal(native_getembeddedSite(cppHandle));	
	}
	private native int native_getembeddedSite(long cppHandle);
	
	/**
	 * A native handle of 0 means there is no image and yields null. Otherwise the handle is
	 * wrapped, its fields are read, delete is called on it, and its handle is cleared. The caller
	 * gets a value copy whose later changes do not reach the native side.
	 */
	public ImageDetail getimageDetail() {
		long __imageDetail = native_getimageDetail(cppHandle);
		if(0L == __imageDetail) return null;
		ImageDetail imageDetail = new ImageDetail(new NXDatatype(__imageDetail));
		imageDetail.NXPopulateCPPToJObject(true);
		return imageDetail;
	}
	private native long native_getimageDetail(long cppHandle);
	
	
	public void setclientKey(String clientKey) {
		native_setclientKey(cppHandle,clientKey);
	}
	private native void native_setclientKey(long cppHandle,String clientKey);
	
	public void setfileId(String fileId) {
		native_setfileId(cppHandle,fileId);
	}
	private native void native_setfileId(long cppHandle,String fileId);
	
	public void setfileName(String fileName) {
		native_setfileName(cppHandle,fileName);
	}
	private native void native_setfileName(long cppHandle,String fileName);
	
	public void setfileExtn(String fileExtn) {
		native_setfileExtn(cppHandle,fileExtn);
	}
	private native void native_setfileExtn(long cppHandle,String fileExtn);
	
	public void setembeddedSite(NonVisualProps_EmbedFile_EmbeddedSite embeddedSite) {
		native_setembeddedSite(cppHandle,(int)embeddedSite.ordinal());
	}
	private native void native_setembeddedSite(long cppHandle,int embeddedSite);
	
	/**
	 * Each call runs imageDetail.WrapJObjectToCpp, which creates a new native ImageDetail and
	 * overwrites that object's cppHandle. A null argument sends 0.
	 */
	public void setimageDetail(ImageDetail imageDetail) {
		long __imageDetail = 0L;
		if(null != imageDetail) {
			imageDetail.WrapJObjectToCpp();
			__imageDetail = imageDetail.getcppHandle();
		}
		native_setimageDetail(cppHandle,__imageDetail);
	}
	private native void native_setimageDetail(long cppHandle,long imageDetail);
	
	
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Every field here is a reference, so each is null-checked and an unset one is simply not
	 * sent. setembeddedSite would throw on null through ordinal().
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_FileDetail();
		if(this.clientKey != null)
			this.setclientKey(this.clientKey);
		if(this.fileId != null)
			this.setfileId(this.fileId);
		if(this.fileName != null)
			this.setfileName(this.fileName);
		if(this.fileExtn != null)
			this.setfileExtn(this.fileExtn);
		if(this.embeddedSite != null)
			this.setembeddedSite(this.embeddedSite);
		if(this.imageDetail != null)
			this.setimageDetail(this.imageDetail);
	}
	
	/**
	 * imageDetail is rebuilt through getimageDetail, which deletes the nested native copy it read.
	 * Delete on this object runs only after every getter has finished.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		this.clientKey = this.getclientKey();
		this.fileId = this.getfileId();
		this.fileName = this.getfileName();
		this.fileExtn = this.getfileExtn();
		this.embeddedSite = this.getembeddedSite();
		this.imageDetail = this.getimageDetail();
		if(delete)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
