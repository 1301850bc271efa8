/*
 * Java wrapper over a native operation record. It holds an operation type, a member-operation
 * type, the acting user's id and details, a list of MemberDetails, the previous and new member
 * roles, an edit type and modified details. Enum fields cross the native boundary as ints and are
 * decoded with each enum's getEnumFromOrdinal. Nested messages cross as pointers, and the member
 * list crosses as a protobuf_array_MemberDetails handle. WrapJObjectToCpp builds a new native
 * object from the public fields. NXPopulateCPPToJObject fills the fields back from native,
 * optionally freeing it, and always clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelNotification_Operation extends Message
{
  public OrgLevelNotification_Operation(NXDatatype PtrType)
  {
     cppHandle = PtrType.getcppHandle();
  super.setcppHandle(cppHandle);

  }
  /**
   * Creates a wrapper without native storage; cppHandle stays 0 until WrapJObjectToCpp allocates
   * one.
   */
  public OrgLevelNotification_Operation(NXType ValueType)
  {
    _nxtype = ValueType;
  }
  public OrgLevelNotification_Operation()
  {
    cppHandle = init_OrgLevelNotification_Operation();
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
  private  native long init_OrgLevelNotification_Operation();
  
  // Attributes 
  public OperationFields_OperationFieldType type;
  /**
   * These public fields are Java-side copies. They are synced with native only by WrapJObjectToCpp
   * and NXPopulateCPPToJObject, not by the individual getters and setters.
   */
  public OperationFields_MemberOperationType functionalType;
  public String by;
  public UserDetails byMeta;
  /**
   * This plain array is converted to and from the native repeated field only in WrapJObjectToCpp
   * and NXPopulateCPPToJObject. The getter and setter work on protobuf_array_MemberDetails
   * instead.
   */
  public MemberDetails[] memberDetails;
  public MemberField_MemberRoleType previousRole;
  public MemberField_MemberRoleType role;
  public OperationFields_EditOperationType editType;
  public OrgLevelNotification_Operation_ModifiedDetails modifiedDetails;
  
  // accessor for every field 

  
    
  public OperationFields_OperationFieldType gettype()
  {
    // The native int is matched against each constant's native value; a value with no matching
    // constant gives null.
    return com.zoho.nexus.commonproto.OperationFields_OperationFieldType.getEnumFromOrdinal(native_gettype( cppHandle));
  }
  
  private native int native_gettype(long cppHandle);
  
  
 
 
  
    
  public OperationFields_MemberOperationType getfunctionalType()
  {
    return com.zoho.nexus.commonproto.OperationFields_MemberOperationType.getEnumFromOrdinal(native_getfunctionalType( cppHandle));
  }
  
  private native int native_getfunctionalType(long cppHandle);
  
  
 
 
  
    
  public String getby()
  {
    return native_getby(cppHandle);
  }
  private native String native_getby(long cppHandle);
  
  public com.zoho.nexus.commonproto.UserDetails getbyMeta()
  {
     long ptrresult = native_getbyMeta( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.UserDetails(new NXDatatype(ptrresult));
  }
  private native long native_getbyMeta(long cppHandle);
  
 
 
  
    
  /**
   * Returns a wrapper over the native repeated field rather than a Java array;
   * nxCPPObjectToJavaArray on it yields MemberDetails[].
   */
  public com.zoho.nexus.commonproto.protobuf_array_MemberDetails getmemberDetails()
  {
       long ptrresult = native_getmemberDetails( cppHandle);
       if(ptrresult == 0) 
 		 return null;
     return new com.zoho.nexus.commonproto.protobuf_array_MemberDetails(new NXDatatype(ptrresult));
  }
  private native long native_getmemberDetails(long cppHandle);
  
 
 
  
    
  public MemberField_MemberRoleType getpreviousRole()
  {
    return com.zoho.nexus.commonproto.MemberField_MemberRoleType.getEnumFromOrdinal(native_getpreviousRole( cppHandle));
  }
  
  private native int native_getpreviousRole(long cppHandle);
  
  
 
 
  
    
  public MemberField_MemberRoleType getrole()
  {
    return com.zoho.nexus.commonproto.MemberField_MemberRoleType.getEnumFromOrdinal(native_getrole( cppHandle));
  }
  
  private native int native_getrole(long cppHandle);
  
  
 
 
  
    
  public OperationFields_EditOperationType geteditType()
  {
    return com.zoho.nexus.commonproto.OperationFields_EditOperationType.getEnumFromOrdinal(native_geteditType( cppHandle));
  }
  
  private native int native_geteditType(long cppHandle);
  
  
 
 
  
    
  public com.zoho.nexus.commonproto.OrgLevelNotification_Operation_ModifiedDetails getmodifiedDetails()
  {
     long ptrresult = native_getmodifiedDetails( cppHandle);
     if(ptrresult == 0) 
     return null;
     return new com.zoho.nexus.commonproto.OrgLevelNotification_Operation_ModifiedDetails(new NXDatatype(ptrresult));
  }
  private native long native_getmodifiedDetails(long cppHandle);
  
 
 
 
  
    
  /**
   * _value must be non-null, since ordinal() is called on it. WrapJObjectToCpp checks each enum
   * field for null before calling its setter.
   */
  public void settype(OperationFields_OperationFieldType _value)
  {
    native_settype(cppHandle , _value.ordinal());
  }
  
  private native void native_settype(long cppHandle, int _value);
  
  
 
  
    
  public void setfunctionalType(OperationFields_MemberOperationType _value)
  {
    native_setfunctionalType(cppHandle , _value.ordinal());
  }
  
  private native void native_setfunctionalType(long cppHandle, int _value);
  
  
 
  
    
  public void setby(String _value)
  {
    native_setby(cppHandle , _value);
  }
  private native void native_setby(long cppHandle,String _value);
  
  public void setbyMeta(com.zoho.nexus.commonproto.UserDetails _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setbyMeta(cppHandle , ptrvalue);
  }
  private native void native_setbyMeta(long cppHandle,long _value);
  
  
 
  
    
  /**
   * Hands over the array wrapper's native handle, or 0 for null.
   */
  public void setmemberDetails( com.zoho.nexus.commonproto.protobuf_array_MemberDetails _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setmemberDetails(cppHandle , ptrvalue);
  }
  private native void native_setmemberDetails(long cppHandle,long  _value);
  
  
 
  
    
  public void setpreviousRole(MemberField_MemberRoleType _value)
  {
    native_setpreviousRole(cppHandle , _value.ordinal());
  }
  
  private native void native_setpreviousRole(long cppHandle, int _value);
  
  
 
  
    
  public void setrole(MemberField_MemberRoleType _value)
  {
    native_setrole(cppHandle , _value.ordinal());
  }
  
  private native void native_setrole(long cppHandle, int _value);
  
  
 
  
    
  public void seteditType(OperationFields_EditOperationType _value)
  {
    native_seteditType(cppHandle , _value.ordinal());
  }
  
  private native void native_seteditType(long cppHandle, int _value);
  
  
 
  
    
  public void setmodifiedDetails(com.zoho.nexus.commonproto.OrgLevelNotification_Operation_ModifiedDetails _value)
  {
     long ptrvalue = 0L;
     if(_value != null) 
     {
     	ptrvalue = _value.getcppHandle();
     }
     native_setmodifiedDetails(cppHandle , ptrvalue);
  }
  private native void native_setmodifiedDetails(long cppHandle,long _value);
  
  
  // Other C++ APIs within the message
  public void CopyFrom(com.zoho.nexus.commonproto.OrgLevelNotification_Operation _other)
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
   * Clears only the native message; the public Java fields are not touched.
   */
  public void Clear()
  {
    native_Clear(cppHandle);
  }
  private native void native_Clear(long cppHandle);
 

 
 
  
  // HAS functions
  
  public boolean has_type()
  {
    return native_has_type(cppHandle);
  }
  
  private native boolean native_has_type(long cppHandle);

  public boolean has_functionaltype()
  {
    return native_has_functionaltype(cppHandle);
  }
  
  private native boolean native_has_functionaltype(long cppHandle);

  public boolean has_by()
  {
    return native_has_by(cppHandle);
  }
  
  private native boolean native_has_by(long cppHandle);

  public boolean has_bymeta()
  {
    return native_has_bymeta(cppHandle);
  }
  
  private native boolean native_has_bymeta(long cppHandle);

  public boolean has_previousrole()
  {
    return native_has_previousrole(cppHandle);
  }
  
  private native boolean native_has_previousrole(long cppHandle);

  public boolean has_role()
  {
    return native_has_role(cppHandle);
  }
  
  private native boolean native_has_role(long cppHandle);

  public boolean has_edittype()
  {
    return native_has_edittype(cppHandle);
  }
  
  private native boolean native_has_edittype(long cppHandle);

  public boolean has_modifieddetails()
  {
    return native_has_modifieddetails(cppHandle);
  }
  
  private native boolean native_has_modifieddetails(long cppHandle);


public void delete()
{
   native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Allocates a fresh native object, then sets only the non-null fields. Nested messages are wrapped
 * before their setters so their handles are non-zero. The member array is copied into a newly
 * created protobuf_array_MemberDetails by nxJavaArrayToCPPObject before being attached.
 */
public void WrapJObjectToCpp()
{
	_nxtype = NXType.PTR;
    cppHandle = init_OrgLevelNotification_Operation();
    if( (type != null))
    {
    settype( type);
    }
     
    if( (functionalType != null))
    {
    setfunctionalType( functionalType);
    }
     
    if(by != null ) 
   {
    setby(by);
   }
   
   if(byMeta != null)
  {
     byMeta.WrapJObjectToCpp();
     setbyMeta(byMeta); 
  }
  
  if(memberDetails != null)
    {
    	protobuf_array_MemberDetails ptrmemberDetails= new com.zoho.nexus.commonproto.protobuf_array_MemberDetails();
        ptrmemberDetails.nxJavaArrayToCPPObject( memberDetails);
     	setmemberDetails( ptrmemberDetails);
    }
     
    if( (previousRole != null))
    {
    setpreviousRole( previousRole);
    }
     
    if( (role != null))
    {
    setrole( role);
    }
     
    if( (editType != null))
    {
    seteditType( editType);
    }
     
   if(modifiedDetails != null)
  {
     modifiedDetails.WrapJObjectToCpp();
     setmodifiedDetails(modifiedDetails); 
  }
  
  }
/**
 * Enum fields and by are read without has_ checks, so they take whatever the native getters
 * return. byMeta and modifiedDetails are read only when present; otherwise those Java fields keep
 * their previous values.
 */
public void NXPopulateCPPToJObject(boolean free) 
{
     	
   type = gettype( );
     
   functionalType = getfunctionalType( );
     
   by = getby();
   if(has_bymeta())
   {
     byMeta = getbyMeta();
     byMeta.NXPopulateCPPToJObject(false);
   }
     
   memberDetails = getmemberDetails().nxCPPObjectToJavaArray(false);
   previousRole = getpreviousRole( );
     
   role = getrole( );
     
   editType = geteditType( );
     
   if(has_modifieddetails())
   {
     modifiedDetails = getmodifiedDetails();
     modifiedDetails.NXPopulateCPPToJObject(false);
   }
     
  // Freeing comes last because every read above passes cppHandle to native code. Afterwards the
  // handle is 0 and _nxtype is VALUE, so this wrapper holds the data only in its public fields.
  if(free) 
    {
     this.delete();
    }
      _nxtype = NXType.VALUE;
      cppHandle = 0;
}

}
