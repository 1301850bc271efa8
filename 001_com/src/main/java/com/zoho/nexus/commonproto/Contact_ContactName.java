/*
 * Wraps a native name record with first, middle and last strings, reached through a long handle.
 * The string getters and setters go straight to native code. WrapJObjectToCpp and
 * NXPopulateCPPToJObject copy the three strings between native storage and the public String
 * fields.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Contact_ContactName extends Message {
	
	/**
	 * The handle is 0 for an object made with the NXType constructor until it is wrapped, and it
	 * is set back to 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String first;
	public String middle;
	public String last;
	
	public Contact_ContactName(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates a Java-only instance with handle 0, meant to be filled through the public fields and
	 * then passed to WrapJObjectToCpp.
	 */
	public Contact_ContactName(NXType nxtype){
		this._nxtype = nxtype;
	}
	
	public Contact_ContactName(){
		this.cppHandle = init_Contact_ContactName();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Contact_ContactName();
	
	public String getfirst(){
 		return native_getfirst(cppHandle);
	}
	
	private native String native_getfirst(long cppHandle);
	
	public String getmiddle(){
 		return native_getmiddle(cppHandle);
	}
	
	private native String native_getmiddle(long cppHandle);
	
	public String getlast(){
 		return native_getlast(cppHandle);
	}
	
	private native String native_getlast(long cppHandle);
	
	
	/**
	 * Passes the String through without a null check; WrapJObjectToCpp calls this setter only for
	 * non-null fields.
	 */
	public void setfirst(String value){
		native_setfirst(this.cppHandle, value);
	}
	
	private native void native_setfirst(long cppHandle,String value);
	public void setmiddle(String value){
		native_setmiddle(this.cppHandle, value);
	}
	
	private native void native_setmiddle(long cppHandle,String value);
	public void setlast(String value){
		native_setlast(this.cppHandle, value);
	}
	
	private native void native_setlast(long cppHandle,String value);
	
	/**
	 * A null source goes to native code as handle 0.
	 */
	public void CopyFrom(Contact_ContactName value){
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
	
	public boolean has_first(){
		return native_has_first(this.cppHandle);
	}
	
	private native boolean native_has_first(long cppHandle);
	
	public boolean has_middle(){
		return native_has_middle(this.cppHandle);
	}
	
	private native boolean native_has_middle(long cppHandle);
	
	public boolean has_last(){
		return native_has_last(this.cppHandle);
	}
	
	private native boolean native_has_last(long cppHandle);
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native object, replacing any earlier handle, and copies each non-null string
	 * into it; null fields are never sent.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_Contact_ContactName();
		
		if(first != null)
			setfirst(this.first);
		if(middle != null)
			setmiddle(this.middle);
		if(last != null)
			setlast(this.last);
			
	}


	/**
	 * Reads all three strings without has_ checks, so each field gets exactly what the native
	 * getter returns, whether or not that field is set natively.
	 */
	public void NXPopulateCPPToJObject(boolean deleteafter) {
		this.first = this.getfirst();
		this.middle = this.getmiddle();
		this.last = this.getlast();
		
		if(deleteafter){
			this.delete();
		}
		
		// Zeroing comes after delete, because delete needs the handle.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
