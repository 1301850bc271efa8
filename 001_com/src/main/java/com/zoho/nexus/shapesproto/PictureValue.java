/*
 * Represents a picture entry through a native message handle. The entry carries string fields (id,
 * url, pictureName, relId, clientKey, altText), a PictureValue_PictureType, a nested
 * PictureValue_LicenseDetails and two nested URL messages. Getters and setters forward to native
 * methods keyed by cppHandle; nested messages come back as new wrapper objects around child
 * handles, or as null when the handle is 0. WrapJObjectToCpp and NXPopulateCPPToJObject move the
 * whole tree between native storage and the public Java fields, recursing into the nested messages
 * in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureValue extends nexus.support.Message
{
	/**
	 * Native handle read by every accessor; it is 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Attaches to an existing native object by handle; nothing is allocated.
	 */
	public PictureValue(NXDatatype nxdatatype) {
		cppHandle = nxdatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Leaves cppHandle at 0; call WrapJObjectToCpp before using the native accessors.
	 */
	public PictureValue(NXType type) {
		_nxtype = type;
	}
	private native long init_PictureValue();
	public PictureValue() {
		cppHandle = init_PictureValue();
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

	public String getid() {
		// The string is produced by native code; PictureValue does no conversion or null handling
		// of its own.
		String temp = native_getid(cppHandle);

		return temp;
	}
	private native String native_getid(long cPtr);
	public com.zoho.nexus.shapesproto.PictureValue_PictureType gettype() {
		int temp = native_gettype(cppHandle);

		// Converts the native integer through PictureValue_PictureType.getEnumFromOrdinal.
		return PictureValue_PictureType.getEnumFromOrdinal(temp);
	}
	private native int native_gettype(long cPtr);
	public String geturl() {
		String temp = native_geturl(cppHandle);

		return temp;
	}
	private native String native_geturl(long cPtr);
	public String getpictureName() {
		String temp = native_getpictureName(cppHandle);

		return temp;
	}
	private native String native_getpictureName(long cPtr);
	public String getrelId() {
		String temp = native_getrelId(cppHandle);

		return temp;
	}
	private native String native_getrelId(long cPtr);
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails getlicense() { 
		long temp = native_getlicense(cppHandle);
		// A handle of 0 means no license message and yields null; otherwise a new wrapper around
		// that handle is returned.
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.PictureValue_LicenseDetails(tempObj);
	}
	private native long native_getlicense(long cPtr);
	public com.zoho.nexus.commonproto.URL getpictureUrl() { 
		// Same rule as getlicense: a handle of 0 gives null.
		long temp = native_getpictureUrl(cppHandle);
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.commonproto.URL(tempObj);
	}
	private native long native_getpictureUrl(long cPtr);
	public com.zoho.nexus.commonproto.URL getstaticUrl() { 
		long temp = native_getstaticUrl(cppHandle);
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.commonproto.URL(tempObj);
	}
	private native long native_getstaticUrl(long cPtr);
	public String getclientKey() {
		String temp = native_getclientKey(cppHandle);

		return temp;
	}
	private native String native_getclientKey(long cPtr);
	public String getaltText() {
		String temp = native_getaltText(cppHandle);

		return temp;
	}
	private native String native_getaltText(long cPtr);

	public void setid(String value) {
		native_setid(cppHandle, value);
	}
	private native void native_setid(long cPtr, String propVal);
	public void settype(com.zoho.nexus.shapesproto.PictureValue_PictureType value) {
		native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long cPtr, int propVal);
	public void seturl(String value) {
		native_seturl(cppHandle, value);
	}
	private native void native_seturl(long cPtr, String propVal);
	public void setpictureName(String value) {
		native_setpictureName(cppHandle, value);
	}
	private native void native_setpictureName(long cPtr, String propVal);
	public void setrelId(String value) {
		native_setrelId(cppHandle, value);
	}
	private native void native_setrelId(long cPtr, String propVal);
	/**
	 * Passes the child's handle, or 0 for null, so the child must already hold a native object,
	 * for example after its own WrapJObjectToCpp.
	 */
	public void setlicense(com.zoho.nexus.shapesproto.PictureValue_LicenseDetails value) {
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setlicense(cppHandle, childCPtr);
	}
	private native void native_setlicense(long cPtr, long propVal);
	public void setpictureUrl(com.zoho.nexus.commonproto.URL value) {
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setpictureUrl(cppHandle, childCPtr);
	}
	private native void native_setpictureUrl(long cPtr, long propVal);
	public void setstaticUrl(com.zoho.nexus.commonproto.URL value) {
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setstaticUrl(cppHandle, childCPtr);
	}
	private native void native_setstaticUrl(long cPtr, long propVal);
	public void setclientKey(String value) {
		native_setclientKey(cppHandle, value);
	}
	private native void native_setclientKey(long cPtr, String propVal);
	public void setaltText(String value) {
		native_setaltText(cppHandle, value);
	}
	private native void native_setaltText(long cPtr, String propVal);

	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(final PictureValue from)
	{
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

	/**
	 * The presence checks below use lower-case names, such as has_picturename for pictureName and
	 * has_alttext for altText.
	 */
	public boolean has_id() {
		boolean temp = native_has_id(cppHandle);

		return temp;
	}
	private native boolean native_has_id(long cPtr);
	public boolean has_type() {
		boolean temp = native_has_type(cppHandle);

		return temp;
	}
	private native boolean native_has_type(long cPtr);
	public boolean has_url() {
		boolean temp = native_has_url(cppHandle);

		return temp;
	}
	private native boolean native_has_url(long cPtr);
	public boolean has_picturename() {
		boolean temp = native_has_picturename(cppHandle);

		return temp;
	}
	private native boolean native_has_picturename(long cPtr);
	public boolean has_relid() {
		boolean temp = native_has_relid(cppHandle);

		return temp;
	}
	private native boolean native_has_relid(long cPtr);
	public boolean has_license() {
		boolean temp = native_has_license(cppHandle);

		return temp;
	}
	private native boolean native_has_license(long cPtr);
	public boolean has_pictureurl() {
		boolean temp = native_has_pictureurl(cppHandle);

		return temp;
	}
	private native boolean native_has_pictureurl(long cPtr);
	public boolean has_staticurl() {
		boolean temp = native_has_staticurl(cppHandle);

		return temp;
	}
	private native boolean native_has_staticurl(long cPtr);
	public boolean has_clientkey() {
		boolean temp = native_has_clientkey(cppHandle);

		return temp;
	}
	private native boolean native_has_clientkey(long cPtr);
	public boolean has_alttext() {
		boolean temp = native_has_alttext(cppHandle);

		return temp;
	}
	private native boolean native_has_alttext(long cPtr);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cPtr);
	public String id;
	public com.zoho.nexus.shapesproto.PictureValue_PictureType type;
	public String url;
	public String pictureName;
	public String relId;
	public com.zoho.nexus.shapesproto.PictureValue_LicenseDetails license;
	public com.zoho.nexus.commonproto.URL pictureUrl;
	public com.zoho.nexus.commonproto.URL staticUrl;
	public String clientKey;
	public String altText;

	/**
	 * Allocates new native storage, then copies each non-null field into it. Null fields are
	 * skipped. The three message fields are wrapped into native objects of their own before their
	 * setters attach their handles.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PictureValue();
		if(id != null){
			setid(id);
		}
		if(type != null){
			settype(type);
		}
		if(url != null){
			seturl(url);
		}
		if(pictureName != null){
			setpictureName(pictureName);
		}
		if(relId != null){
			setrelId(relId);
		}
		// The child is wrapped before setlicense, because setlicense reads the child's current
		// handle.
		if(license != null){
			license.WrapJObjectToCpp();
			setlicense(license);
		}
		if(pictureUrl != null){
			pictureUrl.WrapJObjectToCpp();
			setpictureUrl(pictureUrl);
		}
		if(staticUrl != null){
			staticUrl.WrapJObjectToCpp();
			setstaticUrl(staticUrl);
		}
		if(clientKey != null){
			setclientKey(clientKey);
		}
		if(altText != null){
			setaltText(altText);
		}
	}

	/**
	 * String and enum fields are read unconditionally. The three message fields are read only when
	 * their has_ check is true; otherwise they keep their previous Java values. Each child is
	 * populated with false, so only this object's delete can run, and only when flag is true.
	 */
	public void NXPopulateCPPToJObject(boolean flag) {
		id = getid();
		type = gettype();
		url = geturl();
		pictureName = getpictureName();
		relId = getrelId();
		if (has_license()) {
			license = getlicense();
			license.NXPopulateCPPToJObject(false);
		}
		if (has_pictureurl()) {
			pictureUrl = getpictureUrl();
			pictureUrl.NXPopulateCPPToJObject(false);
		}
		if (has_staticurl()) {
			staticUrl = getstaticUrl();
			staticUrl.NXPopulateCPPToJObject(false);
		}
		clientKey = getclientKey();
		altText = getaltText();
		if(flag) {
			delete();
		}
		// From here on the object is a plain Java value; accessors would receive handle 0.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
