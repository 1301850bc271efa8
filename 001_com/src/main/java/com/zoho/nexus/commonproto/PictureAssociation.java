/*
 * Wraps a native message linking a client key, a repeated list of string ids and a nested
 * PicProperties, all reached through a native handle. The ids travel as a RepeatedField_string on
 * the native side and as a String array in the public ids field. WrapJObjectToCpp builds a fresh
 * native object from clientKey, ids and picProps, converting the array and wrapping the nested
 * message first. NXPopulateCPPToJObject reads them back, optionally deletes the native object and
 * zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class PictureAssociation extends Message
{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PictureAssociation(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public PictureAssociation(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PictureAssociation() {
		this.cppHandle = init_PictureAssociation();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PictureAssociation();

	public String getclientKey() {
		return native_getclientKey(this.cppHandle);
	}

	private native String native_getclientKey(long cppHandle); 

	public nexus.support.RepeatedField_string getids() {
		long idsCppHandle = native_getids(this.cppHandle);
		// Returns null for a native handle of 0; otherwise a new RepeatedField_string wrapper
		// around it.
		return (0L == idsCppHandle) ? null : new RepeatedField_string(new NXDatatype(idsCppHandle));
	}

	private native long native_getids(long cppHandle); 

	public PicProperties getpicProps() {
		long picPropsCppHandle = native_getpicProps(this.cppHandle);
		return (0L == picPropsCppHandle) ? null : new PicProperties(new NXDatatype(picPropsCppHandle));
	}

	private native long native_getpicProps(long cppHandle); 

	public void setclientKey(String clientKey) {
		native_setclientKey(this.cppHandle, clientKey);
	}

	private native void native_setclientKey(long cppHandle, String clientKey); 

	public void setids(nexus.support.RepeatedField_string ids) {
		// A null list is passed as handle 0.
		long idsCppHandle = 0;
		if(ids != null){
			idsCppHandle = ids.getcppHandle();
		}
		native_setids(this.cppHandle, idsCppHandle);
	}

	private native void native_setids(long cppHandle, long idsCppHandle); 

	public void setpicProps(PicProperties picProps) {
		long picPropsCppHandle = 0;
		if(picProps != null){
			picPropsCppHandle = picProps.getcppHandle();
		}
		native_setpicProps(this.cppHandle, picPropsCppHandle);
	}

	private native void native_setpicProps(long cppHandle, long picPropsCppHandle); 

	public void CopyFrom(PictureAssociation other) {
		long otherCppHandle = 0;
		if(other != null){
			otherCppHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherCppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherCppHandle); 

    public void Clear() {
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);


    public boolean has_clientkey() {
		return native_has_clientkey(this.cppHandle);
	}

	private native boolean native_has_clientkey(long cppHandle);


    public boolean has_picprops() {
		return native_has_picprops(this.cppHandle);
	}

	private native boolean native_has_picprops(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public String clientKey;

	/**
	 * Java-side copy of the ids; the native side keeps them in a RepeatedField_string.
	 */
	public String ids[];

	public PicProperties picProps;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_PictureAssociation();
		if(this.clientKey != null)
			setclientKey(this.clientKey);
		if(this.ids != null) {
			// A new native repeated field is filled from the array and then attached through
			// setids.
			nexus.support.RepeatedField_string newRepObj1 = new nexus.support.RepeatedField_string();
			newRepObj1.nxJavaArrayToCPPObject(this.ids);
			setids(newRepObj1);
		}
		if(this.picProps != null) {
			// picProps is wrapped before setpicProps reads its handle.
			this.picProps.WrapJObjectToCpp();
			setpicProps(this.picProps);
		}
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
		clientKey = getclientKey();
		// ids is read without a presence check, while picProps is read only when has_picprops is
		// true and otherwise keeps its previous value.
		ids = getids().nxCPPObjectToJavaArray(false);
		if(has_picprops()){
			picProps = getpicProps();
			// Passing false skips deletion in the nested call; only this message's delete() runs.
			picProps.NXPopulateCPPToJObject(false);
		}
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
