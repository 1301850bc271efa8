/*
 * Wraps a native phone record made of a type enum, an extension code and a number, reached through
 * a long handle. The enum travels as the native integer code from getOrdinal and is mapped back
 * with getEnumFromOrdinal, and the strings go straight through. WrapJObjectToCpp sends the
 * non-null public fields into a newly allocated native object. NXPopulateCPPToJObject reads all
 * three back, can delete the native object, and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Contact_Phone extends Message {
	
	/**
	 * The handle is 0 for an NXType-constructed object until it is wrapped, and it is set back to
	 * 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Crosses the native boundary as the code assigned at class load, not as Java's declaration
	 * position.
	 */
	public Contact_Phone_PhoneType type;
	public String extensionCode;
	public String number;
	
	/**
	 * Adopts an existing native object without allocating a new one.
	 */
	public Contact_Phone(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public Contact_Phone(NXType nxtype){
		this._nxtype = nxtype;
	}
	
	public Contact_Phone(){
		this.cppHandle = init_Contact_Phone();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Contact_Phone();
	
	/**
	 * getEnumFromOrdinal returns null when no constant carries the native value, so this getter
	 * can return null.
	 */
	public Contact_Phone_PhoneType gettype(){
 		return Contact_Phone_PhoneType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	
	private native int native_gettype(long cppHandle);
	
	public String getextensionCode(){
 		return native_getextensionCode(cppHandle);
	}
	
	private native String native_getextensionCode(long cppHandle);
	
	public String getnumber(){
 		return native_getnumber(cppHandle);
	}
	
	private native String native_getnumber(long cppHandle);
	
	
	/**
	 * value must be non-null; calling getOrdinal() on null throws NullPointerException.
	 */
	public void settype(Contact_Phone_PhoneType value){
		// Sends the native-assigned code from getOrdinal.
		native_settype(this.cppHandle, value.getOrdinal());
	}
	
	private native void native_settype(long cppHandle,int ordinal);
	public void setextensionCode(String value){
		native_setextensionCode(this.cppHandle, value);
	}
	
	private native void native_setextensionCode(long cppHandle,String value);
	public void setnumber(String value){
		native_setnumber(this.cppHandle, value);
	}
	
	private native void native_setnumber(long cppHandle,String value);
	
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(Contact_Phone value){
		long cppvalue = 0;
		if(value != null){
		cppvalue = value.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,cppvalue);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppvalue);

	public void Clear(){
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_type(){
		return native_has_type(this.cppHandle);
	}
	
	private native boolean native_has_type(long cppHandle);
	
	public boolean has_extensioncode(){
		return native_has_extensioncode(this.cppHandle);
	}
	
	private native boolean native_has_extensioncode(long cppHandle);
	
	public boolean has_number(){
		return native_has_number(this.cppHandle);
	}
	
	private native boolean native_has_number(long cppHandle);
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	/**
	 * Checking type for null first means settype is never reached with null here.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_Contact_Phone();
		
		if(type != null)
			settype(this.type);
		if(extensionCode != null)
			setextensionCode(this.extensionCode);
		if(number != null)
			setnumber(this.number);
			
	}


	/**
	 * Reads every field without has_ checks. An unmatched native enum code leaves type null, and
	 * with deleteafter true the native object is freed before the handle is zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteafter) {
		this.type = this.gettype();
		this.extensionCode = this.getextensionCode();
		this.number = this.getnumber();
		
		if(deleteafter){
			this.delete();
		}
		
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
