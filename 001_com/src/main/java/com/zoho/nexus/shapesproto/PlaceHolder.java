/*
 * Wraps a native placeholder message with an enum type, two strings relId and text, and an enum
 * textSource. Enum getters turn the native int into a constant through getEnumFromOrdinal, while
 * enum setters send the ordinal() of the given constant. WrapJObjectToCpp writes the non-null
 * public fields into a new native object, and NXPopulateCPPToJObject reads all four back and may
 * then free the native object.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ShapeField_PlaceHolderType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PlaceHolder extends Message {
  /**
   * Native address used by every accessor; 0 before WrapJObjectToCpp when built with the NXType
   * constructor, and again after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  
  private NXType _nxtype = NXType.PTR;
  
  public PlaceHolder(NXDatatype nxcppobject){
    cppHandle = nxcppobject.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  //Initialize primitive CPP message handle only
  public PlaceHolder(NXType type){
    _nxtype = type;
  }

  public PlaceHolder(){
    cppHandle = init_PlaceHolder();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  
  private native long init_PlaceHolder();
  
  public ShapeField_PlaceHolderType type;

  //Get value from C++ object
  
			public com.zoho.nexus.commonproto.ShapeField_PlaceHolderType gettype() {
			// If the native int matches no constant's native value, getEnumFromOrdinal returns
			// null, so the result is null.
			int ordinal = native_gettype(cppHandle);
			com.zoho.nexus.commonproto.ShapeField_PlaceHolderType jobject = com.zoho.nexus.commonproto.ShapeField_PlaceHolderType.getEnumFromOrdinal(ordinal);
			return jobject;
		}
		private native int native_gettype(long cppHandle);
	
  public String relId;

  //Get value from C++ object
  
			public java.lang.String getrelId() {
			java.lang.String jobject = native_getrelId(cppHandle);
			return jobject;
		}
		private native java.lang.String native_getrelId(long cppHandle);
	
  public String text;

  //Get value from C++ object
  
			public java.lang.String gettext() {
			java.lang.String jobject = native_gettext(cppHandle);
			return jobject;
		}
		private native java.lang.String native_gettext(long cppHandle);
	
  public PlaceHolder_TextSource textSource;

  //Get value from C++ object
  
			public com.zoho.nexus.shapesproto.PlaceHolder_TextSource gettextSource() {
			// Follows the same lookup as gettype, so a value that matches no constant yields null.
			int ordinal = native_gettextSource(cppHandle);
			com.zoho.nexus.shapesproto.PlaceHolder_TextSource jobject = com.zoho.nexus.shapesproto.PlaceHolder_TextSource.getEnumFromOrdinal(ordinal);
			return jobject;
		}
		private native int native_gettextSource(long cppHandle);
	
  //Set object in CPP
  
			public void settype(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType jobject) {
			// Sends Java's ordinal() for the constant; a null argument throws NullPointerException
			// before native code is reached.
			native_settype(cppHandle,jobject.ordinal());
		}
		private native void native_settype(long pbptr,int jobject);
	
  
			public void setrelId(java.lang.String jobject) {
			// The string goes straight to native code with no null check in Java.
			native_setrelId(cppHandle,jobject);
		}
		private native void native_setrelId(long pbptr,java.lang.String jobject);
	
  
			public void settext(java.lang.String jobject) {
			native_settext(cppHandle,jobject);
		}
		private native void native_settext(long pbptr,java.lang.String jobject);
	
  
			public void settextSource(com.zoho.nexus.shapesproto.PlaceHolder_TextSource jobject) {
			// Like settype, this dereferences its argument, so it throws NullPointerException on
			// null.
			native_settextSource(cppHandle,jobject.ordinal());
		}
		private native void native_settextSource(long pbptr,int jobject);
	

  public void CopyFrom(com.zoho.nexus.shapesproto.PlaceHolder other) {
    
    long nxcppobj = 0;
    // A null source becomes handle 0 for the native copy.
    if(other != null)
      nxcppobj = other.getcppHandle();

    native_CopyFrom(cppHandle,nxcppobj);    
  }
  private native void native_CopyFrom(long pbptr, long pboffsetptr);
  
  public void Clear() {
    native_Clear(cppHandle);
  }
	  
  private native void native_Clear(long pbptr);
  
  
			public boolean has_type() {
			
			boolean value =  native_has_type(cppHandle);
			return value;
		}
		
		private native boolean native_has_type(long cppHandle);
	
  
			public boolean has_relid() {
			
			boolean value =  native_has_relid(cppHandle);
			return value;
		}
		
		private native boolean native_has_relid(long cppHandle);
	
  
			public boolean has_text() {
			
			boolean value =  native_has_text(cppHandle);
			return value;
		}
		
		private native boolean native_has_text(long cppHandle);
	
  
			public boolean has_textsource() {
			
			boolean value =  native_has_textsource(cppHandle);
			return value;
		}
		
		private native boolean native_has_textsource(long cppHandle);
	
  
  public void delete() {
    native_delete(cppHandle);
  }
  
  private native void native_delete(long pbptr);

  /**
   *  Intermediate methods
   */

  public void WrapJObjectToCpp(){
    
    _nxtype = NXType.PTR;
    // Allocates the native object that the setters below write into; it must come first or the
    // setters would use the old handle.
    cppHandle = init_PlaceHolder();
    
		// These null checks keep settype and settextSource from receiving null, which would throw,
		// and leave unset strings absent on the native side.
		if(type != null)
		settype(type);
		
		if(relId != null)
		setrelId(relId);
		
		if(text != null)
		settext(text);
		
		if(textSource != null)
		settextSource(textSource);
	
    
  }
  
  public void NXPopulateCPPToJObject(boolean freeCPPObject){
    
    
		// All four fields are read without has_ checks, so each Java field is overwritten even
		// when the native field is unset.
		type = gettype();
	
		relId = getrelId();
	
		text = gettext();
	
		textSource = gettextSource();
	
    // Runs only after every getter has read from native memory; then the handle is cleared and the
    // object is marked VALUE.
    if(freeCPPObject) delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
    
  }

}
