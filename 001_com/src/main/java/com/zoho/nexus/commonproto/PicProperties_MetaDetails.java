/*
 * Wraps a native message holding a picture name and a PictureType, reached through a native
 * handle. Getters and setters forward that handle to native methods. WrapJObjectToCpp copies the
 * public name and type fields into a newly allocated native object, and NXPopulateCPPToJObject
 * copies them back, optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PicProperties_MetaDetails extends Message
{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PicProperties_MetaDetails(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public PicProperties_MetaDetails(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PicProperties_MetaDetails() {
		this.cppHandle = init_PicProperties_MetaDetails();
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

	private native long init_PicProperties_MetaDetails();

	public String getname() {
		return native_getname(this.cppHandle);
	}

	private native String native_getname(long cppHandle); 

	public PictureType gettype() {
		// The native integer is matched against each constant's native value by
		// getEnumFromOrdinal; an unmatched value gives null.
		return PictureType.getEnumFromOrdinal(native_gettype(this.cppHandle));
	}

	private native int native_gettype(long cppHandle); 

	public void setname(String name) {
		native_setname(this.cppHandle, name);
	}

	private native void native_setname(long cppHandle, String name); 

	public void settype(PictureType enumval) {
		// Throws NullPointerException for a null enumval, since ordinal() is called on it.
		native_settype(this.cppHandle, enumval.ordinal());
	}

	private native void native_settype(long cppHandle,int enumval); 

	public void CopyFrom(PicProperties_MetaDetails other) {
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


    public boolean has_name() {
		return native_has_name(this.cppHandle);
	}

	private native boolean native_has_name(long cppHandle);


    public boolean has_type() {
		return native_has_type(this.cppHandle);
	}

	private native boolean native_has_type(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public String name;

	public PictureType type;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_PicProperties_MetaDetails();
		// Each field is written only when non-null, so a null field leaves the fresh native
		// object's value as init_PicProperties_MetaDetails produced it.
		if(this.name != null)
			setname(this.name);
		if(this.type != null)
			settype(this.type);
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
		// Both values are read before delete(), which passes the same handle to native_delete.
		name = getname();
		type = gettype();
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
