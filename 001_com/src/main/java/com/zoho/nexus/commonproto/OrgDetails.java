/*
 * Java wrapper over a native message that holds an id string and a nested ResourceMeta, addressed
 * through the long cppHandle. Every accessor forwards to a native method with that handle, so
 * accessors work only while it points at a live native object. WrapJObjectToCpp and
 * NXPopulateCPPToJObject move data between the public fields and the native object. The first
 * allocates a fresh native object and pushes the fields into it; the second reads the object back
 * into the fields and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgDetails extends Message
{
  public OrgDetails(NXDatatype PtrType)
  {
     cppHandle = PtrType.getcppHandle();
  super.setcppHandle(cppHandle);

  }
  /**
   * Creates a wrapper with no native object, so cppHandle stays 0; only the mode flag is set.
   */
  public OrgDetails(NXType ValueType)
  {
    _nxtype = ValueType;
  }
  public OrgDetails()
  {
    cppHandle = init_OrgDetails();
    super.setcppHandle(cppHandle);

  }
  public long getcppHandle()
  {
     return cppHandle;
  }
  public void  setcppHandle(long _cppHandle)
  {
    super.setcppHandle(_cppHandle);
    cppHandle = _cppHandle;

  }
  private NXType _nxtype = NXType.PTR;
  private long cppHandle = 0;
  private  native long init_OrgDetails();
  
  // Attributes 
  public String id;
  public com.zoho.nexus.commonproto.ResourceMeta meta;
  
  // accessor for every field 

  
    
  public String getid()
  {
    return native_getid(cppHandle);
  }
  private native String native_getid(long cppHandle);
  
  /**
   * Each call builds a new ResourceMeta wrapper around the returned pointer; a 0 pointer yields
   * null.
   */
  public com.zoho.nexus.commonproto.ResourceMeta getmeta()
  {
     long ptrresult = native_getmeta( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.ResourceMeta(new NXDatatype(ptrresult));
  }
  private native long native_getmeta(long cppHandle);
  
 
 
 
  
    
  public void setid(String _value)
  {
    native_setid(cppHandle , _value);
  }
  private native void native_setid(long cppHandle,String _value);
  
  public void setmeta(com.zoho.nexus.commonproto.ResourceMeta _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setmeta(cppHandle , ptrvalue);
  }
  private native void native_setmeta(long cppHandle,long _value);
  
  
  // Other C++ APIs within the message
  public void CopyFrom(com.zoho.nexus.commonproto.OrgDetails _other)
  {
  	 long ptrother = 0L;
     if(_other != null) 
      {
     	ptrother = _other.getcppHandle();
      }
  	native_CopyFrom(cppHandle , ptrother);
  }
  private native void native_CopyFrom(long cppHandle,long _other);
 
 
 
  
  /**
   * Clears only the native message; the public id and meta fields are not touched.
   */
  public void Clear()
  {
    native_Clear(cppHandle);
  }
  private native void native_Clear(long cppHandle);
 

 
 
  
  // HAS functions
  
  public boolean has_id()
  {
    return native_has_id(cppHandle);
  }
  
  private native boolean native_has_id(long cppHandle);

  public boolean has_meta()
  {
    return native_has_meta(cppHandle);
  }
  
  private native boolean native_has_meta(long cppHandle);


public void delete()
{
   native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Assigns cppHandle a newly allocated native object. meta is wrapped first so that its
 * getcppHandle returns a real pointer for setmeta. Null fields are skipped.
 */
public void WrapJObjectToCpp()
{
	_nxtype = NXType.PTR;
    cppHandle = init_OrgDetails();
    if(id != null ) 
   {
    setid(id);
   }
   
   if(meta != null)
  {
     meta.WrapJObjectToCpp();
     setmeta(meta); 
  }
  
  }
public void NXPopulateCPPToJObject(boolean free) 
{
     	
   id = getid();
   if(has_meta())
   {
     meta = getmeta();
     meta.NXPopulateCPPToJObject(false);
   }
     
  // Native memory is released only when free is true. Either way the handle is zeroed afterwards,
  // so accessors should not be used until WrapJObjectToCpp runs again.
  if(free) 
    {
     this.delete();
    }
      _nxtype = NXType.VALUE;
      cppHandle = 0;
}

}
