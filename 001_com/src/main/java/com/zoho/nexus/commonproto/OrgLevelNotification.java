/*
 * Java wrapper over a native notification message: an id, two OrgDetails messages (org and team),
 * an operation and a Time. Calls go through cppHandle to native methods. Message getters return a
 * new wrapper around the native pointer, or null when it is 0, and message setters pass the
 * child's handle, or 0 for null. WrapJObjectToCpp turns the public fields into a new native tree.
 * NXPopulateCPPToJObject turns the native tree back into fields, recursing into each nested
 * message present.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelNotification extends Message
{
  /**
   * Wraps an existing native pointer without allocating. The handle is stored both here and in the
   * Message base.
   */
  public OrgLevelNotification(NXDatatype PtrType)
  {
     cppHandle = PtrType.getcppHandle();
  super.setcppHandle(cppHandle);

  }
  public OrgLevelNotification(NXType ValueType)
  {
    _nxtype = ValueType;
  }
  public OrgLevelNotification()
  {
    cppHandle = init_OrgLevelNotification();
    super.setcppHandle(cppHandle);

  }
  public long getcppHandle()
  {
     return cppHandle;
  }
  /**
   * Updates the base-class handle and this class's own field together, because the accessors here
   * read the local field.
   */
  public void  setcppHandle(long _cppHandle)
  {
    super.setcppHandle(_cppHandle);
    cppHandle = _cppHandle;

  }
  /**
   * Starts as PTR; NXPopulateCPPToJObject switches it to VALUE once the data lives in the Java
   * fields.
   */
  private NXType _nxtype = NXType.PTR;
  private long cppHandle = 0;
  private  native long init_OrgLevelNotification();
  
  // Attributes 
  public String id;
  public com.zoho.nexus.commonproto.OrgDetails org;
  public com.zoho.nexus.commonproto.OrgDetails team;
  public com.zoho.nexus.commonproto.OrgLevelNotification_Operation operation;
  public Time time;
  
  // accessor for every field 

  
    
  public String getid()
  {
    return native_getid(cppHandle);
  }
  private native String native_getid(long cppHandle);
  
  /**
   * org and team share the OrgDetails type but are read and written through separate native
   * getters and setters.
   */
  public com.zoho.nexus.commonproto.OrgDetails getorg()
  {
     long ptrresult = native_getorg( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.OrgDetails(new NXDatatype(ptrresult));
  }
  private native long native_getorg(long cppHandle);
  
 
 
  
    
  public com.zoho.nexus.commonproto.OrgDetails getteam()
  {
     long ptrresult = native_getteam( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.OrgDetails(new NXDatatype(ptrresult));
  }
  private native long native_getteam(long cppHandle);
  
 
 
  
    
  public com.zoho.nexus.commonproto.OrgLevelNotification_Operation getoperation()
  {
     long ptrresult = native_getoperation( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.OrgLevelNotification_Operation(new NXDatatype(ptrresult));
  }
  private native long native_getoperation(long cppHandle);
  
 
 
  
    
  public Time gettime()
  {
     long ptrresult = native_gettime( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new Time(new NXDatatype(ptrresult));
  }
  private native long native_gettime(long cppHandle);
  
 
 
 
  
    
  public void setid(String _value)
  {
    native_setid(cppHandle , _value);
  }
  private native void native_setid(long cppHandle,String _value);
  
  /**
   * Passes the child's native handle, with a null child sent as 0. WrapJObjectToCpp wraps each
   * child before calling these setters so the handle passed is not 0.
   */
  public void setorg(com.zoho.nexus.commonproto.OrgDetails _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setorg(cppHandle , ptrvalue);
  }
  private native void native_setorg(long cppHandle,long _value);
  
  
 
  
    
  public void setteam(com.zoho.nexus.commonproto.OrgDetails _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setteam(cppHandle , ptrvalue);
  }
  private native void native_setteam(long cppHandle,long _value);
  
  
 
  
    
  public void setoperation(com.zoho.nexus.commonproto.OrgLevelNotification_Operation _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setoperation(cppHandle , ptrvalue);
  }
  private native void native_setoperation(long cppHandle,long _value);
  
  
 
  
    
  public void settime(Time _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_settime(cppHandle , ptrvalue);
  }
  private native void native_settime(long cppHandle,long _value);
  
  
  // Other C++ APIs within the message
  public void CopyFrom(com.zoho.nexus.commonproto.OrgLevelNotification _other)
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
   * Resets only the native message; the public Java fields keep their values.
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

  public boolean has_org()
  {
    return native_has_org(cppHandle);
  }
  
  private native boolean native_has_org(long cppHandle);

  public boolean has_team()
  {
    return native_has_team(cppHandle);
  }
  
  private native boolean native_has_team(long cppHandle);

  public boolean has_operation()
  {
    return native_has_operation(cppHandle);
  }
  
  private native boolean native_has_operation(long cppHandle);

  public boolean has_time()
  {
    return native_has_time(cppHandle);
  }
  
  private native boolean native_has_time(long cppHandle);


public void delete()
{
   native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Each nested message is wrapped before its setter so that its getcppHandle is non-zero when
 * passed. Fields left null are not set on the new native message.
 */
public void WrapJObjectToCpp()
{
	_nxtype = NXType.PTR;
    cppHandle = init_OrgLevelNotification();
    if(id != null ) 
   {
    setid(id);
   }
   
   if(org != null)
  {
     org.WrapJObjectToCpp();
     setorg(org); 
  }
  
   if(team != null)
  {
     team.WrapJObjectToCpp();
     setteam(team); 
  }
  
   if(operation != null)
  {
     operation.WrapJObjectToCpp();
     setoperation(operation); 
  }
  
   if(time != null)
  {
     time.WrapJObjectToCpp();
     settime(time); 
  }
  
  }
/**
 * id is always read, while each nested message is read only when its has_ check is true, so an
 * absent one leaves the Java field as it was. Children are populated with free=false, so their own
 * call does not delete native memory.
 */
public void NXPopulateCPPToJObject(boolean free) 
{
     	
   id = getid();
   if(has_org())
   {
     org = getorg();
     org.NXPopulateCPPToJObject(false);
   }
     
   if(has_team())
   {
     team = getteam();
     team.NXPopulateCPPToJObject(false);
   }
     
   if(has_operation())
   {
     operation = getoperation();
     operation.NXPopulateCPPToJObject(false);
   }
     
   if(has_time())
   {
     time = gettime();
     time.NXPopulateCPPToJObject(false);
   }
     
  // Deletion comes after every read because each read above passes cppHandle to native code.
  if(free) 
    {
     this.delete();
    }
      _nxtype = NXType.VALUE;
      cppHandle = 0;
}

}
