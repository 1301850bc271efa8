/*
 * Java wrapper over a native owner-info message that holds a name string and two URL messages.
 * Each getter and setter forwards to a native method keyed by cppHandle, while the public fields
 * hold a detached Java copy of the data. WrapJObjectToCpp pushes those fields into a freshly
 * allocated native object, wrapping the nested URLs first. NXPopulateCPPToJObject pulls the native
 * values back into the fields, can free the native object, and leaves cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.URL;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureValue_LicenseDetails_OwnerInfo extends Message {
  /**
   * Address of the native object that every native_ call acts on; it is 0 after the NXType
   * constructor and after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  
  /**
   * PTR while the data lives in native memory, VALUE once NXPopulateCPPToJObject has moved it into
   * the public fields.
   */
  private NXType _nxtype = NXType.PTR;
  
  /**
   * Adopts the handle of an existing native object without allocating a new one.
   */
  public PictureValue_LicenseDetails_OwnerInfo(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public PictureValue_LicenseDetails_OwnerInfo(NXType type){
    // cppHandle stays at its default 0, so the native accessors would receive handle 0 until
    // WrapJObjectToCpp allocates an object.
    _nxtype = type;
  }

  public PictureValue_LicenseDetails_OwnerInfo(){
    cppHandle = init_PictureValue_LicenseDetails_OwnerInfo();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    // Sets both the superclass copy and this class's field so the two handles stay equal.
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_PictureValue_LicenseDetails_OwnerInfo();
  
  public String name;

  //Get value from C++ object
  
			public java.lang.String getname() {
			java.lang.String jobject = native_getname(cppHandle);
			return jobject;
		}
		private native java.lang.String native_getname(long cppHandle);
	
  public URL profileUrl;

  //Get handle from C++ object
  
			public com.zoho.nexus.commonproto.URL getprofileUrl() {
			// A returned handle of 0 means the URL is absent and yields null; otherwise the URL
			// wrapper is bound to the returned native object rather than to a new one.
			long handle = native_getprofileUrl(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.commonproto.URL jobject = new com.zoho.nexus.commonproto.URL(msg);
			return jobject;
		}
		private native long native_getprofileUrl(long cppHandle);
	
  public URL albumUrl;

  //Get handle from C++ object
  
			public com.zoho.nexus.commonproto.URL getalbumUrl() {
			long handle = native_getalbumUrl(cppHandle);
			if(handle == 0) //NULL type
				return null;
			
			NXDatatype msg = new NXDatatype(handle);
			com.zoho.nexus.commonproto.URL jobject = new com.zoho.nexus.commonproto.URL(msg);
			return jobject;
		}
		private native long native_getalbumUrl(long cppHandle);
	
  //Set object in CPP
  
			public void setname(java.lang.String jobject) {
			native_setname(cppHandle,jobject);
		}
		private native void native_setname(long pbptr,java.lang.String jobject);
	
  
			public void setprofileUrl(com.zoho.nexus.commonproto.URL jobject) {
			
			long nxcppobject = 0;
			
			// A null URL is passed to native code as handle 0.
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setprofileUrl(cppHandle,nxcppobject);
		}
		private native void native_setprofileUrl(long pbptr,long jobject);
	
  
			public void setalbumUrl(com.zoho.nexus.commonproto.URL jobject) {
			
			long nxcppobject = 0;
			
			if(jobject != null)
				nxcppobject = jobject.getcppHandle();
			
			native_setalbumUrl(cppHandle,nxcppobject);
		}
		private native void native_setalbumUrl(long pbptr,long jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.PictureValue_LicenseDetails_OwnerInfo other) {
    
    long nxcppobj = 0;
    // The copy itself is done by native code; a null source is passed as handle 0.
    if(other != null)
      nxcppobj = other.getcppHandle();

    native_CopyFrom(cppHandle,nxcppobj);    
  }
  private native void native_CopyFrom(long pbptr, long pboffsetptr);
  
  public void Clear() {
    native_Clear(cppHandle);
  }
	  
  private native void native_Clear(long pbptr);
  
  
			public boolean has_name() {
			
			boolean value =  native_has_name(cppHandle);
			return value;
		}
		
		private native boolean native_has_name(long cppHandle);
	
  
			public boolean has_profileurl() {
			
			boolean value =  native_has_profileurl(cppHandle);
			return value;
		}
		
		private native boolean native_has_profileurl(long cppHandle);
	
  
			public boolean has_albumurl() {
			
			boolean value =  native_has_albumurl(cppHandle);
			return value;
		}
		
		private native boolean native_has_albumurl(long cppHandle);
	
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // Each call allocates a new native object and overwrites cppHandle; null fields are skipped,
    // so their native counterparts are never set.
    cppHandle = init_PictureValue_LicenseDetails_OwnerInfo();
    
		if(name != null)
		setname(name);
		
		if(profileUrl != null){
		// The nested URL is wrapped first so that it has a native handle before setprofileUrl
		// passes that handle to this object.
		profileUrl.WrapJObjectToCpp();
		setprofileUrl(profileUrl);
	}
		
		if(albumUrl != null){
		albumUrl.WrapJObjectToCpp();
		setalbumUrl(albumUrl);
	}
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
		// The string is copied whatever has_name reports, whereas the URLs below are fetched only
		// when they are present.
		name = getname();
	
	if(has_profileurl()){
	profileUrl = getprofileUrl();
	// Passing false keeps the nested call from deleting its native object; freeing, when it is
	// requested, happens once below for this object.
	profileUrl.NXPopulateCPPToJObject(false);
}
	
	if(has_albumurl()){
	albumUrl = getalbumUrl();
	albumUrl.NXPopulateCPPToJObject(false);
}
	
    // Runs only after every field has been read, so no read touches a deleted object; cppHandle is
    // then zeroed so it no longer holds the old address.
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
    
  }

}
