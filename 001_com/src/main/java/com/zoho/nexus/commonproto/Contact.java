/*
 * Wraps a native contact record that holds a name, a list of phones, an email and a URL, and
 * reaches it through a long handle passed to native methods. The getters turn returned native
 * handles into new wrapper objects, and the setters pass the argument's handle, with 0 standing
 * for null. WrapJObjectToCpp builds a fresh native object from the public Java fields, wrapping
 * each nested message first. NXPopulateCPPToJObject reads native data back into those fields, can
 * delete the native object, and then detaches this object by zeroing its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Contact extends Message {
	
	/**
	 * Native address used by every native call; it stays 0 for an object made with the NXType
	 * constructor until WrapJObjectToCpp runs, and it is set back to 0 after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives in native storage; NXPopulateCPPToJObject switches it to VALUE once
	 * the data lives only in the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copies of the fields: WrapJObjectToCpp reads them and NXPopulateCPPToJObject
	 * writes them, while the getters and setters never touch them.
	 */
	public Contact_ContactName name;
	public Contact_Phone[] phones;
	public Email email;
	public URL url;
	
	/**
	 * Adopts an existing native object through its handle, as the getters of parent messages do;
	 * no new native storage is allocated here.
	 */
	public Contact(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Leaves the handle at 0, so the public fields must be filled and WrapJObjectToCpp called
	 * before any method that goes to native code.
	 */
	public Contact(NXType nxtype){
		this._nxtype = nxtype;
	}
	
	public Contact(){
		this.cppHandle = init_Contact();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	/**
	 * Updates the superclass copy and this class's copy together so that the two stay equal.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Contact();
	
	/**
	 * Returns null when the native getter yields 0; otherwise wraps the returned handle without
	 * copying anything on the Java side.
	 */
	public Contact_ContactName getname(){
 		long cppvalue = native_getname(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new Contact_ContactName(nxfield);   
		}
	}
	
	private native long native_getname(long cppHandle);
	
	/**
	 * The repeated phone field comes back as a native array wrapper, and the same rule applies: a
	 * handle of 0 gives null.
	 */
	public protobuf_array_Contact_Phone getphones(){
 		long cppvalue = native_getphones(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new protobuf_array_Contact_Phone(nxfield);   
		}
	}
	
	private native long native_getphones(long cppHandle);
	
	public Email getemail(){
 		long cppvalue = native_getemail(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new Email(nxfield);   
		}
	}
	
	private native long native_getemail(long cppHandle);
	
	public URL geturl(){
 		long cppvalue = native_geturl(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new URL(nxfield);   
		}
	}
	
	private native long native_geturl(long cppHandle);
	
	
	/**
	 * Sends the argument's handle, or 0 for null. An unwrapped object built with the NXType
	 * constructor also has handle 0, so it is indistinguishable from null here.
	 */
	public void setname(Contact_ContactName name){
		long cppvalue = 0;
		if(name != null){
		cppvalue = name.getcppHandle();
		}
		native_setname(this.cppHandle, cppvalue);
	}
	
	private native void native_setname(long cppHandle,long cppvalue);
	public void setphones(protobuf_array_Contact_Phone phones){
		long cppvalue = 0;
		if(phones != null){
		cppvalue = phones.getcppHandle();
		}
		native_setphones(this.cppHandle, cppvalue);
	}
	
	private native void native_setphones(long cppHandle,long cppvalue);
	public void setemail(Email email){
		long cppvalue = 0;
		if(email != null){
		cppvalue = email.getcppHandle();
		}
		native_setemail(this.cppHandle, cppvalue);
	}
	
	private native void native_setemail(long cppHandle,long cppvalue);
	public void seturl(URL url){
		long cppvalue = 0;
		if(url != null){
		cppvalue = url.getcppHandle();
		}
		native_seturl(this.cppHandle, cppvalue);
	}
	
	private native void native_seturl(long cppHandle,long cppvalue);
	
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(Contact value){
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
	
	/**
	 * Presence checks exist for name, email and url, but not for the repeated phones field.
	 */
	public boolean has_name(){
		return native_has_name(this.cppHandle);
	}
	
	private native boolean native_has_name(long cppHandle);
	
	public boolean has_email(){
		return native_has_email(this.cppHandle);
	}
	
	private native boolean native_has_email(long cppHandle);
	
	public boolean has_url(){
		return native_has_url(this.cppHandle);
	}
	
	private native boolean native_has_url(long cppHandle);
	
	/**
	 * Leaves cppHandle unchanged after the native delete.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	/**
	 * Replaces any previous handle with a newly allocated native Contact, then sends each non-null
	 * field; null fields are never sent. A nested message is wrapped before its setter runs,
	 * because the setter reads that message's handle, and without the wrap it would pass 0.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_Contact();
		
		if(name != null){
			name.WrapJObjectToCpp();
			setname(this.name);
		}
		
		if(phones != null){
			// Copies the Java phone array into a new native array wrapper, which is then handed
			// over by handle.
			protobuf_array_Contact_Phone phones_PhoneArray = new protobuf_array_Contact_Phone();
			phones_PhoneArray.nxJavaArrayToCPPObject(this.phones);
			setphones(phones_PhoneArray);
		}
		
		if(email != null){
			email.WrapJObjectToCpp();
			setemail(this.email);
		}
		
		if(url != null){
			url.WrapJObjectToCpp();
			seturl(this.url);
		}	
	}


	/**
	 * Each nested message is filled with deleteafter false, so when deletion is asked for, only
	 * this object's delete is called. A field whose has_ check is false keeps its previous Java
	 * value.
	 */
	public void NXPopulateCPPToJObject(boolean deleteafter) {
		if(has_name()) {
			this.name = this.getname();
			this.name.NXPopulateCPPToJObject(false);
		}
		
		// The phone list is converted through the array wrapper's nxCPPObjectToJavaArray without a
		// presence check.
		this.phones = getphones().nxCPPObjectToJavaArray(false);
		
		if(has_email()) {
			this.email = this.getemail();
			this.email.NXPopulateCPPToJObject(false);
		}
		
		if(has_url()) {
			this.url = this.geturl();
			this.url.NXPopulateCPPToJObject(false);
		}
		
		if(deleteafter){
			this.delete();
		}
		
		// This step must stay after delete, because delete still uses the old handle.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
