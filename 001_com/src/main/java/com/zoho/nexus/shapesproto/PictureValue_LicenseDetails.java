/*
 * Wraps a native license message with a search-source enum, a Creative Commons license enum, a
 * long date, a URL message and an owner message. The public fields mirror the native ones.
 * WrapJObjectToCpp allocates native storage and pushes the fields into it, recursing into url and
 * owner. NXPopulateCPPToJObject reads everything back, recursing into the nested messages present
 * on the native side, then detaches by zeroing the handle and deletes the native object only if
 * asked.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureValue_LicenseDetails extends nexus.support.Message
{
	/**
	 * Handle shared by every native accessor; it is 0 after detaching.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native handle without allocating.
	 */
	public PictureValue_LicenseDetails(NXDatatype nxdatatype) {
		cppHandle = nxdatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Records only the type; the handle stays 0 until WrapJObjectToCpp.
	 */
	public PictureValue_LicenseDetails(NXType type) {
		_nxtype = type;
	}
	private native long init_PictureValue_LicenseDetails();
	public PictureValue_LicenseDetails() {
		cppHandle = init_PictureValue_LicenseDetails();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_SearchedFrom getfrom() {
		int temp = native_getfrom(cppHandle);

		// Maps the native integer through
		// PictureValue_LicenseDetails_SearchedFrom.getEnumFromOrdinal.
		return PictureValue_LicenseDetails_SearchedFrom.getEnumFromOrdinal(temp);
	}
	private native int native_getfrom(long cPtr);
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_CreativeCommonsLicense gettype() {
		int temp = native_gettype(cppHandle);

		// Maps the native integer through
		// PictureValue_LicenseDetails_CreativeCommonsLicense.getEnumFromOrdinal.
		return PictureValue_LicenseDetails_CreativeCommonsLicense.getEnumFromOrdinal(temp);
	}
	private native int native_gettype(long cPtr);
	public long getdate() {
		// Returns the raw long stored natively, with no unit conversion here.
		long temp = native_getdate(cppHandle);

		return temp;
	}
	private native long native_getdate(long cPtr);
	public com.zoho.nexus.commonproto.URL geturl() { 
		long temp = native_geturl(cppHandle);
		// A handle of 0 means no URL message and maps to null.
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.commonproto.URL(tempObj);
	}
	private native long native_geturl(long cPtr);
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_OwnerInfo getowner() { 
		long temp = native_getowner(cppHandle);
		// A handle of 0 means no owner message and maps to null.
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_OwnerInfo(tempObj);
	}
	private native long native_getowner(long cPtr);

	public void setfrom(com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_SearchedFrom value) {
		native_setfrom(cppHandle, value.ordinal());
	}
	private native void native_setfrom(long cPtr, int propVal);
	public void settype(com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_CreativeCommonsLicense value) {
		native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long cPtr, int propVal);
	public void setdate(long value) {
		native_setdate(cppHandle, value);
	}
	private native void native_setdate(long cPtr, long propVal);
	public void seturl(com.zoho.nexus.commonproto.URL value) {
		// A null URL reaches native code as handle 0.
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_seturl(cppHandle, childCPtr);
	}
	private native void native_seturl(long cPtr, long propVal);
	public void setowner(com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_OwnerInfo value) {
		// A null owner is passed as handle 0; a non-null owner must already hold a native object.
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setowner(cppHandle, childCPtr);
	}
	private native void native_setowner(long cPtr, long propVal);

	public void CopyFrom(final PictureValue_LicenseDetails from)
	{
		// A null source is sent as handle 0.
		long childCPtr = 0;
		if (from != null) {
			childCPtr = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, childCPtr);
	}
	private native void native_CopyFrom(long cPtr, long propVal);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cPtr);

	public boolean has_from() {
		boolean temp = native_has_from(cppHandle);

		return temp;
	}
	private native boolean native_has_from(long cPtr);
	public boolean has_type() {
		boolean temp = native_has_type(cppHandle);

		return temp;
	}
	private native boolean native_has_type(long cPtr);
	public boolean has_date() {
		boolean temp = native_has_date(cppHandle);

		return temp;
	}
	private native boolean native_has_date(long cPtr);
	public boolean has_url() {
		boolean temp = native_has_url(cppHandle);

		return temp;
	}
	private native boolean native_has_url(long cPtr);
	public boolean has_owner() {
		boolean temp = native_has_owner(cppHandle);

		return temp;
	}
	private native boolean native_has_owner(long cPtr);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cPtr);
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_SearchedFrom from;
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_CreativeCommonsLicense type;
	public long date;
	public com.zoho.nexus.commonproto.URL url;
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_OwnerInfo owner;

	/**
	 * from and type are sent only when non-null. date is a primitive, so it is always sent,
	 * including 0. url and owner are wrapped before their setters so that their handles are live
	 * when attached.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PictureValue_LicenseDetails();
		if(from != null){
			setfrom(from);
		}
		if(type != null){
			settype(type);
		}
		setdate(date);
		if(url != null){
			url.WrapJObjectToCpp();
			seturl(url);
		}
		if(owner != null){
			owner.WrapJObjectToCpp();
			setowner(owner);
		}
	}

	/**
	 * from, type and date are read without presence checks. url and owner are fetched only when
	 * has_url or has_owner is true; otherwise the fields keep their earlier values. Children are
	 * populated with false, so they are not deleted individually.
	 */
	public void NXPopulateCPPToJObject(boolean flag) {
		from = getfrom();
		type = gettype();
		date = getdate();
		if (has_url()) {
			url = geturl();
			url.NXPopulateCPPToJObject(false);
		}
		if (has_owner()) {
			owner = getowner();
			owner.NXPopulateCPPToJObject(false);
		}
		// Deleting is optional, so a caller that does not own the native object can pass false and
		// leave it intact.
		if(flag) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
