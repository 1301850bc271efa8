/*
 * Java side of a native message holding a nested CompositeValue and a string customRendererId.
 * Every accessor is a JNI call on the object at cppHandle. WrapJObjectToCpp builds a new native
 * object, wrapping the nested value first so its handle exists before it is attached.
 * NXPopulateCPPToJObject reads the fields back, recursing into the nested value only when it is
 * present, then can delete the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableColumn_ParentColumn  extends Message 
{
 /**
  * Uses the native address carried by obj, so no new native object is made.
  */
 public DatabaseTableColumn_ParentColumn(NXDatatype obj)
 {
 	cppHandle = obj.getcppHandle();
 	super.setcppHandle(cppHandle);
 }
 
 public DatabaseTableColumn_ParentColumn(NXType type)
 {
 	// cppHandle stays 0 until WrapJObjectToCpp or setcppHandle assigns one.
 	_nxtype = type;   // No native object is created here
 }
 
 public DatabaseTableColumn_ParentColumn()
 {
 	 cppHandle = init_DatabaseTableColumn_ParentColumn();
 	 super.setcppHandle(cppHandle);
 }
 
 private long cppHandle;
 private NXType _nxtype = NXType.PTR;
 
 public long getcppHandle() {return cppHandle;}
 public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle); this.cppHandle=cppHandle;}
 private native long init_DatabaseTableColumn_ParentColumn();
 
 public CompositeValue columnValue;
public CompositeValue getcolumnValue()
{
	long retVal = native_getcolumnValue(cppHandle);
	// A zero pointer means no nested value is set, so null is returned instead of a wrapper around
	// address 0.
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	CompositeValue	returnVal = new CompositeValue(tempdata);
	return returnVal;
}
 
 private native long native_getcolumnValue(long ptr);
 

public String customRendererId;
public String getcustomRendererId()
{
	return native_getcustomRendererId(cppHandle);
}
 
 private native String native_getcustomRendererId(long ptr);
 
 
 
 public void setcolumnValue(CompositeValue columnValue)
{
	long colPtr = 0;
	// A null columnValue is sent to native code as a zero pointer.
	if(columnValue != null) colPtr = columnValue.getcppHandle();
	native_setcolumnValue(cppHandle,colPtr);
}
 
 private native void native_setcolumnValue(long ptr,long value);
 

public void setcustomRendererId(String customRendererId)
{
	native_setcustomRendererId(cppHandle,customRendererId);
}
 
 private native void native_setcustomRendererId(long ptr,String value);
 
 
 
 public void CopyFrom(DatabaseTableColumn_ParentColumn from)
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
 	
 
  public boolean has_columnvalue()
 {
 	return native_has_columnvalue(cppHandle);
 }

 
 private native boolean native_has_columnvalue(long ptr);
 	 
  public boolean has_customrendererid()
 {
 	return native_has_customrendererid(cppHandle);
 }

 
 private native boolean native_has_customrendererid(long ptr);
 	 
  public void delete()
 {
 	native_delete(cppHandle);
 }

 
 private native void native_delete(long ptr);
 
 
 public void WrapJObjectToCpp()
 {
 	_nxtype = NXType.PTR;
 	// Sets only this class's handle field; any earlier native object is overwritten here, not
 	// deleted.
 	cppHandle = init_DatabaseTableColumn_ParentColumn();
 if(this.columnValue!=null)
 {
	// The nested value needs its own native object before setcolumnValue reads its handle.
	this.columnValue.WrapJObjectToCpp();
	this.setcolumnValue(this.columnValue);
 }
 if(this.customRendererId!=null)
 {
	this.setcustomRendererId(this.customRendererId);
 }
}
 
public void NXPopulateCPPToJObject(boolean bDelete)
{
  // has_columnvalue guards the read because getcolumnValue returns null when the field is absent,
  // and the recursive call would then throw.
  if(this.has_columnvalue())
 {
	this.columnValue = getcolumnValue();
	// Populated with false, so the nested value's native object is not deleted by its own call.
	this.columnValue.NXPopulateCPPToJObject(false);
 }
	this.customRendererId = getcustomRendererId();
	// delete has to happen before cppHandle is cleared, since it passes the handle to native code.
	if(bDelete) this.delete();
 	_nxtype=NXType.VALUE;
 	cppHandle=0;
}
 
}
