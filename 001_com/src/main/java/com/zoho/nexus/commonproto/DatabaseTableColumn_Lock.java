/*
 * Java side of a native lock message with an enum type and a string zuid. Native calls go through
 * cppHandle. WrapJObjectToCpp pushes the non-null public fields into a newly made native object,
 * and NXPopulateCPPToJObject reads them back, can delete the native object, and leaves a zero
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableColumn_Lock  extends Message 
{
 /**
  * Uses the native address carried by obj; nothing new is allocated.
  */
 public DatabaseTableColumn_Lock(NXDatatype obj)
 {
 	cppHandle = obj.getcppHandle();
 	super.setcppHandle(cppHandle);
 }
 
 public DatabaseTableColumn_Lock(NXType type)
 {
 	// cppHandle stays 0 until WrapJObjectToCpp or setcppHandle gives it an object.
 	_nxtype = type;   // No native object is created here
 }
 
 public DatabaseTableColumn_Lock()
 {
 	 cppHandle = init_DatabaseTableColumn_Lock();
 	 super.setcppHandle(cppHandle);
 }
 
 private long cppHandle;
 private NXType _nxtype = NXType.PTR;
 
 public long getcppHandle() {return cppHandle;}
 public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle); this.cppHandle=cppHandle;}
 private native long init_DatabaseTableColumn_Lock();
 
 public DatabaseTableColumn_Lock_LockType type;
public DatabaseTableColumn_Lock_LockType gettype()
{
	int retVal = native_gettype(cppHandle);
	// A native value that matches no constant's native-assigned value gives null.
	return DatabaseTableColumn_Lock_LockType.getEnumFromOrdinal(retVal);
}
 
 private native int native_gettype(long ptr);
 

public String zuid;
public String getzuid()
{
	return native_getzuid(cppHandle);
}
 
 private native String native_getzuid(long ptr);
 
 
 
 /**
  * type must not be null, since getOrdinal() is called on it.
  */
 public void settype(DatabaseTableColumn_Lock_LockType type)
{
	// The value sent is the native-assigned number from getOrdinal(), the same numbering gettype
	// maps back from.
	native_settype(cppHandle,type.getOrdinal());
}
 
 private native void native_settype(long ptr,int value);
 

public void setzuid(String zuid)
{
	native_setzuid(cppHandle,zuid);
}
 
 private native void native_setzuid(long ptr,String value);
 
 
 
 public void CopyFrom(DatabaseTableColumn_Lock from)
 {
 	long fromCPP = 0;
 	if(from != null) fromCPP = from.getcppHandle();
 	native_CopyFrom(cppHandle,fromCPP);
 }
 private native void native_CopyFrom(long ptr, long from);
 
 public void Clear()
 {
 	native_Clear(cppHandle);
 }
 private native void native_Clear(long ptr);
 	
 
  public boolean has_type()
 {
 	return native_has_type(cppHandle);
 }

 
 private native boolean native_has_type(long ptr);
 	 
  public boolean has_zuid()
 {
 	return native_has_zuid(cppHandle);
 }

 
 private native boolean native_has_zuid(long ptr);
 	 
  public void delete()
 {
 	native_delete(cppHandle);
 }

 
 private native void native_delete(long ptr);
 
 
 public void WrapJObjectToCpp()
 {
 	_nxtype = NXType.PTR;
 	// Replaces the handle in this class only, without deleting any earlier native object here.
 	cppHandle = init_DatabaseTableColumn_Lock();
 if(this.type!=null)
 {
	this.settype(this.type);
 }
 if(this.zuid!=null)
 {
	this.setzuid(this.zuid);
 }
}
 
public void NXPopulateCPPToJObject(boolean bDelete)
{
	// Both fields are read unconditionally, so type may end up null if the native value matches no
	// constant.
	this.type = gettype();
	this.zuid = getzuid();
	// delete runs before cppHandle is zeroed because it needs the current handle.
	if(bDelete) this.delete();
 	_nxtype=NXType.VALUE;
 	cppHandle=0;
}
 
}
