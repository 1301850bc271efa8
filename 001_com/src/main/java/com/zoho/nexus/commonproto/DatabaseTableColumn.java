/*
 * Gives Java access to a native column-description message. Each get, set and has method is a JNI
 * call on the native object whose address is held in cppHandle. The public fields hold a plain
 * Java copy of the same data. WrapJObjectToCpp moves data from Java to native: it makes a new
 * native object and writes each non-null public field into it, wrapping nested messages first.
 * NXPopulateCPPToJObject moves data the other way: it reads the fields back into the public
 * fields, recurses into nested messages, can delete the native object, and leaves this object in
 * value mode with a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableColumn  extends Message 
{
 /**
  * Wraps an existing native object by taking the handle from obj, so no new native object is made
  * here.
  */
 public DatabaseTableColumn(NXDatatype obj)
 {
 	cppHandle = obj.getcppHandle();
 	super.setcppHandle(cppHandle);
 }
 
 /**
  * cppHandle stays 0 here, so native accessors get a zero handle until WrapJObjectToCpp or
  * setcppHandle assigns a real one.
  */
 public DatabaseTableColumn(NXType type)
 {
 	_nxtype = type;   // No native object is created here
 }
 
 /**
  * Makes a fresh native object and records its handle both in this class and in Message.
  */
 public DatabaseTableColumn()
 {
 	 cppHandle = init_DatabaseTableColumn();
 	 super.setcppHandle(cppHandle);
 }
 
 /**
  * Native address passed to every native_ call; it is 0 after the NXType constructor and after
  * NXPopulateCPPToJObject.
  */
 private long cppHandle;
 /**
  * PTR while a native object backs this instance, VALUE once NXPopulateCPPToJObject has moved the
  * data into the public fields.
  */
 private NXType _nxtype = NXType.PTR;
 
 public long getcppHandle() {return cppHandle;}
 /**
  * Keeps this field and the handle held by Message in step; WrapJObjectToCpp uses it to install
  * its new native object.
  */
 public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle); this.cppHandle=cppHandle;}
 private native long init_DatabaseTableColumn();
 
 /**
  * The public fields are the Java-side copy: NXPopulateCPPToJObject fills them and
  * WrapJObjectToCpp reads them, while the getters read native state, not these fields.
  */
 public ColumnIdentifier column;
public ColumnIdentifier getcolumn()
{
	long retVal = native_getcolumn(cppHandle);
	// A zero native pointer means the nested message is absent, so callers get null rather than a
	// wrapper around address 0.
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	// The result wraps whatever address the native call returned, passed through an NXDatatype.
	ColumnIdentifier	returnVal = new ColumnIdentifier(tempdata);
	return returnVal;
}
 
 private native long native_getcolumn(long ptr);
 

public String name;
public String getname()
{
	return native_getname(cppHandle);
}
 
 private native String native_getname(long ptr);
 

public DatabaseField_TableOrColumnCategory category;
public DatabaseField_TableOrColumnCategory getcategory()
{
	int retVal = native_getcategory(cppHandle);
	// getEnumFromOrdinal compares the native value with each constant's native-assigned value and
	// returns null when none matches.
	return DatabaseField_TableOrColumnCategory.getEnumFromOrdinal(retVal);
}
 
 private native int native_getcategory(long ptr);
 

public DatabaseTableColumn_ParentColumn parent;
public DatabaseTableColumn_ParentColumn getparent()
{
	long retVal = native_getparent(cppHandle);
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	DatabaseTableColumn_ParentColumn	returnVal = new DatabaseTableColumn_ParentColumn(tempdata);
	return returnVal;
}
 
 private native long native_getparent(long ptr);
 

public DatabaseTableColumn_ChildColumn child;
public DatabaseTableColumn_ChildColumn getchild()
{
	long retVal = native_getchild(cppHandle);
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	DatabaseTableColumn_ChildColumn	returnVal = new DatabaseTableColumn_ChildColumn(tempdata);
	return returnVal;
}
 
 private native long native_getchild(long ptr);
 

/**
 * Primitive, so it defaults to false and is always written by WrapJObjectToCpp, even if it was
 * never set.
 */
public boolean hide;
public boolean gethide()
{
	return native_gethide(cppHandle);
}
 
 private native boolean native_gethide(long ptr);
 

public String dbColumnId;
public String getdbColumnId()
{
	return native_getdbColumnId(cppHandle);
}
 
 private native String native_getdbColumnId(long ptr);
 

public DatabaseTableColumn_ColumnConstraint constraint;
public DatabaseTableColumn_ColumnConstraint getconstraint()
{
	int retVal = native_getconstraint(cppHandle);
	return DatabaseTableColumn_ColumnConstraint.getEnumFromOrdinal(retVal);
}
 
 private native int native_getconstraint(long ptr);
 

public DatabaseTableColumn_Lock lock;
public DatabaseTableColumn_Lock getlock()
{
	long retVal = native_getlock(cppHandle);
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	DatabaseTableColumn_Lock	returnVal = new DatabaseTableColumn_Lock(tempdata);
	return returnVal;
}
 
 private native long native_getlock(long ptr);
 

public DatabaseTableColumn_ColumnType type;
public DatabaseTableColumn_ColumnType gettype()
{
	int retVal = native_gettype(cppHandle);
	return DatabaseTableColumn_ColumnType.getEnumFromOrdinal(retVal);
}
 
 private native int native_gettype(long ptr);
 

public DatabaseTableColumn_SystemManage system;
public DatabaseTableColumn_SystemManage getsystem()
{
	long retVal = native_getsystem(cppHandle);
	if(retVal == 0) return null;
	NXDatatype tempdata = new NXDatatype(retVal);
	DatabaseTableColumn_SystemManage	returnVal = new DatabaseTableColumn_SystemManage(tempdata);
	return returnVal;
}
 
 private native long native_getsystem(long ptr);
 
 
 
 public void setcolumn(ColumnIdentifier column)
{
	long colPtr = 0;
	// A null column is sent to native code as a zero pointer.
	if(column != null) colPtr = column.getcppHandle();
	native_setcolumn(cppHandle,colPtr);
}
 
 private native void native_setcolumn(long ptr,long value);
 

public void setname(String name)
{
	native_setname(cppHandle,name);
}
 
 private native void native_setname(long ptr,String value);
 

public void setcategory(DatabaseField_TableOrColumnCategory category)
{
	// category must not be null, since ordinal() is called on it; the value sent is the constant's
	// declaration position.
	native_setcategory(cppHandle,category.ordinal());
}
 
 private native void native_setcategory(long ptr,int value);
 

public void setparent(DatabaseTableColumn_ParentColumn parent)
{
	long colPtr = 0;
	if(parent != null) colPtr = parent.getcppHandle();
	native_setparent(cppHandle,colPtr);
}
 
 private native void native_setparent(long ptr,long value);
 

public void setchild(DatabaseTableColumn_ChildColumn child)
{
	long colPtr = 0;
	if(child != null) colPtr = child.getcppHandle();
	native_setchild(cppHandle,colPtr);
}
 
 private native void native_setchild(long ptr,long value);
 

public void sethide(boolean hide)
{
	native_sethide(cppHandle,hide);
}
 
 private native void native_sethide(long ptr,boolean value);
 

public void setdbColumnId(String dbColumnId)
{
	native_setdbColumnId(cppHandle,dbColumnId);
}
 
 private native void native_setdbColumnId(long ptr,String value);
 

public void setconstraint(DatabaseTableColumn_ColumnConstraint constraint)
{
	native_setconstraint(cppHandle,constraint.ordinal());
}
 
 private native void native_setconstraint(long ptr,int value);
 

public void setlock(DatabaseTableColumn_Lock lock)
{
	long colPtr = 0;
	if(lock != null) colPtr = lock.getcppHandle();
	native_setlock(cppHandle,colPtr);
}
 
 private native void native_setlock(long ptr,long value);
 

public void settype(DatabaseTableColumn_ColumnType type)
{
	native_settype(cppHandle,type.ordinal());
}
 
 private native void native_settype(long ptr,int value);
 

public void setsystem(DatabaseTableColumn_SystemManage system)
{
	long colPtr = 0;
	if(system != null) colPtr = system.getcppHandle();
	native_setsystem(cppHandle,colPtr);
}
 
 private native void native_setsystem(long ptr,long value);
 
 
 
 /**
  * A null source reaches native code as a zero handle.
  */
 public void CopyFrom(DatabaseTableColumn from)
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
 	
 
  public boolean has_column()
 {
 	return native_has_column(cppHandle);
 }

 
 private native boolean native_has_column(long ptr);
 	 
  public boolean has_name()
 {
 	return native_has_name(cppHandle);
 }

 
 private native boolean native_has_name(long ptr);
 	 
  public boolean has_category()
 {
 	return native_has_category(cppHandle);
 }

 
 private native boolean native_has_category(long ptr);
 	 
  public boolean has_parent()
 {
 	return native_has_parent(cppHandle);
 }

 
 private native boolean native_has_parent(long ptr);
 	 
  public boolean has_child()
 {
 	return native_has_child(cppHandle);
 }

 
 private native boolean native_has_child(long ptr);
 	 
  public boolean has_hide()
 {
 	return native_has_hide(cppHandle);
 }

 
 private native boolean native_has_hide(long ptr);
 	 
  public boolean has_dbcolumnid()
 {
 	return native_has_dbcolumnid(cppHandle);
 }

 
 private native boolean native_has_dbcolumnid(long ptr);
 	 
  public boolean has_constraint()
 {
 	return native_has_constraint(cppHandle);
 }

 
 private native boolean native_has_constraint(long ptr);
 	 
  public boolean has_lock()
 {
 	return native_has_lock(cppHandle);
 }

 
 private native boolean native_has_lock(long ptr);
 	 
  public boolean has_type()
 {
 	return native_has_type(cppHandle);
 }

 
 private native boolean native_has_type(long ptr);
 	 
  public boolean has_system()
 {
 	return native_has_system(cppHandle);
 }

 
 private native boolean native_has_system(long ptr);
 	 
  /**
   * Leaves cppHandle unchanged; NXPopulateCPPToJObject zeroes it after calling this.
   */
  public void delete()
 {
 	native_delete(cppHandle);
 }

 
 private native void native_delete(long ptr);
 
 
 public void WrapJObjectToCpp()
 {
 	_nxtype = NXType.PTR;
 	// Goes through setcppHandle so Message sees the new native object as well; any earlier handle
 	// is simply replaced here.
 	setcppHandle(init_DatabaseTableColumn());
 if(this.column!=null)
 {
	// The nested message needs its own native object first, because setcolumn sends
	// column.getcppHandle().
	this.column.WrapJObjectToCpp();
	this.setcolumn(this.column);
 }
 if(this.name!=null)
 {
	this.setname(this.name);
 }
 if(this.category!=null)
 {
	this.setcategory(this.category);
 }
 if(this.parent!=null)
 {
	this.parent.WrapJObjectToCpp();
	this.setparent(this.parent);
 }
 if(this.child!=null)
 {
	this.child.WrapJObjectToCpp();
	this.setchild(this.child);
 }
	 // No null check is possible for a boolean, so hide is written on every call.
	 this.sethide(this.hide);
 if(this.dbColumnId!=null)
 {
	this.setdbColumnId(this.dbColumnId);
 }
 if(this.constraint!=null)
 {
	this.setconstraint(this.constraint);
 }
 if(this.lock!=null)
 {
	this.lock.WrapJObjectToCpp();
	this.setlock(this.lock);
 }
 if(this.type!=null)
 {
	this.settype(this.type);
 }
 if(this.system!=null)
 {
	this.system.WrapJObjectToCpp();
	this.setsystem(this.system);
 }
}
 
/**
 * When bDelete is false, the native object is kept but this instance still drops its handle;
 * nested messages are always populated with false.
 */
public void NXPopulateCPPToJObject(boolean bDelete)
{
  // Nested messages are read only when present, because their getters return null for an absent
  // field and the next call would then throw; scalar fields are read unconditionally.
  if(this.has_column())
 {
	this.column = getcolumn();
	this.column.NXPopulateCPPToJObject(false);
 }
	this.name = getname();
	this.category = getcategory();
  if(this.has_parent())
 {
	this.parent = getparent();
	this.parent.NXPopulateCPPToJObject(false);
 }
  if(this.has_child())
 {
	this.child = getchild();
	this.child.NXPopulateCPPToJObject(false);
 }
	this.hide = gethide();
	this.dbColumnId = getdbColumnId();
	this.constraint = getconstraint();
  if(this.has_lock())
 {
	this.lock = getlock();
	this.lock.NXPopulateCPPToJObject(false);
 }
	this.type = gettype();
  if(this.has_system())
 {
	this.system = getsystem();
	this.system.NXPopulateCPPToJObject(false);
 }
	// delete has to run before the handle is cleared, since it passes cppHandle to native code.
	if(bDelete) this.delete();
 	_nxtype=NXType.VALUE;
 	// From here on, get, set and has calls pass a zero handle, and the data lives only in the
 	// public fields.
 	cppHandle=0;
}
 
}
