/*
 * Wraps a native delta response with three optional sub-messages: success, error and partial-save
 * status. It converts them to and from the matching public Java fields. Each getter wraps the
 * sub-message's native address and returns null when the address is zero. Each setter sends a null
 * sub-message as zero. WrapJObjectToCpp allocates a native response and attaches every non-null
 * sub-message after wrapping it. NXPopulateCPPToJObject fills only the sub-messages the native
 * side reports as present, optionally deletes the native object, and ends in VALUE mode with a
 * zero handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DeltaResponse extends nexus.support.Message {
   
   /**
    * PTR while a native response backs the instance and VALUE after NXPopulateCPPToJObject.
    */
   private NXType _nxtype    = NXType.PTR;
   /**
    * Address of the native response used by every accessor. The constructors and setcppHandle keep
    * it in step with the superclass copy.
    */
   private long   cppHandle = 0;
      
   /**
    * Attaches to an existing native response, which is how a parent message's getter hands one
    * out.
    */
   public DeltaResponse(NXDatatype nxdata) {
     cppHandle = nxdata.getcppHandle();
     super.setcppHandle(cppHandle);

   }

  /**
   * Sets only the mode and allocates nothing, so the sub-message fields must be set before
   * WrapJObjectToCpp.
   */
  public DeltaResponse(NXType type) {
    _nxtype = type;
  }
      
   public DeltaResponse() 
   {
     cppHandle = init_DeltaResponse();
     super.setcppHandle(cppHandle);

   }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    cppHandle = newHandle;
  }

  
   private native long init_DeltaResponse();
   

    public com.zoho.nexus.collaborationproto.SuccessResponse getsuccess() {
   
     long address = native_getsuccess (cppHandle);
     // A zero address means no success part is stored, and null is returned in that case.
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new SuccessResponse(datatype);
  };
  
  private native long native_getsuccess (long nativePointer);
  
    public com.zoho.nexus.collaborationproto.ErrorResponse geterror() {
   
     long address = native_geterror (cppHandle);
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new ErrorResponse(datatype);
  };
  
  private native long native_geterror (long nativePointer);
  
    public com.zoho.nexus.collaborationproto.ResponseForPartialRequest getpartialSaveStatus() {
   
     long address = native_getpartialSaveStatus (cppHandle);
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new ResponseForPartialRequest(datatype);
  };
  
  private native long native_getpartialSaveStatus (long nativePointer);
  
    public void setsuccess(SuccessResponse value) {
   
     long value_pointer = 0;
     // A null sub-message is passed to the native side as pointer zero.
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setsuccess(cppHandle , value_pointer);    
  };
  
  private native void native_setsuccess (long nativePointer, long valuePointer);
  
    public void seterror(ErrorResponse value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_seterror(cppHandle , value_pointer);    
  };
  
  private native void native_seterror (long nativePointer, long valuePointer);
  
    public void setpartialSaveStatus(ResponseForPartialRequest value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setpartialSaveStatus(cppHandle , value_pointer);    
  };
  
  private native void native_setpartialSaveStatus (long nativePointer, long valuePointer);
  
    
  /**
   * Copies value's native contents into this response, sending zero for a null source.
   */
  public void CopyFrom (DeltaResponse value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_CopyFrom(cppHandle , value_pointer);    
  };
  
  private native void native_CopyFrom (long nativePointer, long valuePointer);
  
    
  public void Clear () {
   native_Clear(cppHandle );    
  };
  
  private native void native_Clear (long nativePointer );
  
   
  /**
   * Each has_ method asks the native side whether that sub-message is present.
   * NXPopulateCPPToJObject relies on these checks to skip absent parts.
   */
  public boolean has_success() {
  
    return native_has_success(cppHandle);
  };
  
  private native boolean native_has_success(long nativePointer);
   
  public boolean has_error() {
  
    return native_has_error(cppHandle);
  };
  
  private native boolean native_has_error(long nativePointer);
   
  public boolean has_partialsavestatus() {
  
    return native_has_partialsavestatus(cppHandle);
  };
  
  private native boolean native_has_partialsavestatus(long nativePointer);
  
    public void delete()
  {
    // cppHandle is not cleared here. NXPopulateCPPToJObject zeroes it after calling delete.
    native_delete(cppHandle);
  };
  
  private native void native_delete (long nativePointer);
  
     /**
      * These hold the response data in VALUE mode and are the input of WrapJObjectToCpp.
      */
     public SuccessResponse success ;
   
     public ErrorResponse error ;
   
     public ResponseForPartialRequest partialSaveStatus ;
   

   
  public void WrapJObjectToCpp () {
    _nxtype = NXType.PTR;
    // The native response must be allocated before any setter, since each setter writes through
    // cppHandle.
    cppHandle = init_DeltaResponse();
    if(success != null) {
     // Each sub-message is wrapped before it is attached so its handle is live. Otherwise a
     // sub-message that was previously populated would pass zero.
     success.WrapJObjectToCpp();
     this.setsuccess(success);
    }
    if(error != null) {
     error.WrapJObjectToCpp();
     this.seterror(error);
    }
    if(partialSaveStatus != null) {
     partialSaveStatus.WrapJObjectToCpp();
     this.setpartialSaveStatus(partialSaveStatus);
    }
    
   
   
  }

   
 
   
   
  public void NXPopulateCPPToJObject (boolean deleteCppHandle) {
    
    // Absent sub-messages leave their Java fields unchanged rather than setting them to null.
    if(this.has_success())
	{
    success = this.getsuccess();
	// Passing false keeps the nested native object, so only the response's own handle is deleted
	// below.
	success.NXPopulateCPPToJObject(false);
    }

     if(this.has_error())
	{
    error = this.geterror();
	error.NXPopulateCPPToJObject(false);
    }

     if(this.has_partialsavestatus())
	{
    partialSaveStatus = this.getpartialSaveStatus();
	partialSaveStatus.NXPopulateCPPToJObject(false);
    }

   
   
    // Deletes the native response only on request, and in both cases the handle is then dropped.
    if(deleteCppHandle == true) {
      this.delete();
    }
    // From here the instance is a plain value, and the native-backed accessors need a new
    // WrapJObjectToCpp first.
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
  
       
}
