/*
 * Java side of a native message holding two string fields, tableId and columnId. Accessors call
 * native code through cppHandle. WrapJObjectToCpp builds a new native object from the non-null
 * public fields, and NXPopulateCPPToJObject copies the native strings back into those fields, then
 * drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableColumn_ChildColumn  extends Message 
{
 /**
  * Shares the native address carried by obj instead of allocating a new object.
  */
 public DatabaseTableColumn_ChildColumn(NXDatatype obj)
 {
 	cppHandle = obj.getcppHandle();
 	super.setcppHandle(cppHandle);
 }
 
 public DatabaseTableColumn_ChildColumn(NXType type)
 {
 	// cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies one.
 	_nxtype = type;   // No native object is created here
 }
 
 public DatabaseTableColumn_ChildColumn()
 {
 	 cppHandle = init_DatabaseTableColumn_ChildColumn();
 	 super.setcppHandle(cppHandle);
 }
 
 private long cppHandle;
 private NXType _nxtype = NXType.PTR;
 
 public long getcppHandle() {return cppHandle;}
 /**
  * Updates both this class's handle and the one Message keeps.
  */
 public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle); this.cppHandle=cppHandle;}
 private native long init_DatabaseTableColumn_ChildColumn();
 
 public String tableId;
public String gettableId()
{
	return native_gettableId(cppHandle);
}
 
 private native String native_gettableId(long ptr);
 

public String columnId;
public String getcolumnId()
{
	return native_getcolumnId(cppHandle);
}
 
 private native String native_getcolumnId(long ptr);
 
 
 
 public void settableId(String tableId)
{
	native_settableId(cppHandle,tableId);
}
 
 private native void native_settableId(long ptr,String value);
 

public void setcolumnId(String columnId)
{
	native_setcolumnId(cppHandle,columnId);
}
 
 private native void native_setcolumnId(long ptr,String value);
 
 
 
 public void CopyFrom(DatabaseTableColumn_ChildColumn from)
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
 	
 
  public boolean has_tableid()
 {
 	return native_has_tableid(cppHandle);
 }

 
 private native boolean native_has_tableid(long ptr);
 	 
  public boolean has_columnid()
 {
 	return native_has_columnid(cppHandle);
 }

 
 private native boolean native_has_columnid(long ptr);
 	 
  public void delete()
 {
 	native_delete(cppHandle);
 }

 
 private native void native_delete(long ptr);
 
 
 public void WrapJObjectToCpp()
 {
 	_nxtype = NXType.PTR;
 	// Only this class's field receives the new handle; the earlier handle is overwritten without
 	// being deleted here.
 	cppHandle = init_DatabaseTableColumn_ChildColumn();
 if(this.tableId!=null)
 {
	this.settableId(this.tableId);
 }
 if(this.columnId!=null)
 {
	this.setcolumnId(this.columnId);
 }
}
 
/**
 * Reads both strings unconditionally, then optionally deletes the native object before zeroing the
 * handle, which delete still needs.
 */
public void NXPopulateCPPToJObject(boolean bDelete)
{
	this.tableId = gettableId();
	this.columnId = getcolumnId();
	if(bDelete) this.delete();
 	_nxtype=NXType.VALUE;
 	cppHandle=0;
}
 
}
