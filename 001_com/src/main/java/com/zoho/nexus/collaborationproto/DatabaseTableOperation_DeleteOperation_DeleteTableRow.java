/*
 * Mirrors a native delete-table-row record in Java. Every getter and setter passes the stored
 * handle to a native method, so field values live on the native side and not in the public Java
 * fields. The public fields are a separate plain-value copy: WrapJObjectToCpp pushes them into a
 * newly allocated native object, and NXPopulateCPPToJObject fills them back from one. Enums cross
 * the boundary as ordinals, and nested or repeated values cross as handles, where 0 means absent.
 * Once NXPopulateCPPToJObject runs, the handle is 0, so handle-based calls belong before it or
 * after a new WrapJObjectToCpp.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.SelectTableView;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class  DatabaseTableOperation_DeleteOperation_DeleteTableRow extends Message{
  /**
   * Address of the native object that every native call receives. setcppHandle keeps it equal to
   * the superclass copy, and it becomes 0 after NXPopulateCPPToJObject.
   */
  private long cppHandle;

  /**
   * PTR while a native handle backs the object, VALUE once its contents have been copied into the
   * public fields.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Plain Java copies of the record. Only WrapJObjectToCpp reads them and only
   * NXPopulateCPPToJObject writes them; the getters and setters never touch them.
   */
  public String tableId;
  public  DatabaseTableOperation_TableRowOperationCategory category;
  public  String[] rowIds;
  public  SelectTableView select;

  /**
   * Adopts the handle already held by the datatype instead of allocating, which is how
   * getselect-style getters hand out nested records.
   */
  public  DatabaseTableOperation_DeleteOperation_DeleteTableRow(NXDatatype _dataobj) {
    cppHandle = _dataobj.getcppHandle();
    super.setcppHandle(cppHandle);
	_nxtype=NXType.PTR;
  }
  /**
   * Allocates nothing and leaves the handle at 0, so values go into the public fields and
   * WrapJObjectToCpp before any handle-based call.
   */
  public DatabaseTableOperation_DeleteOperation_DeleteTableRow(NXType _n) {
    this._nxtype=_n;
  }
  /**
   * Allocates a new native object and registers its handle with the superclass as well.
   */
  public  DatabaseTableOperation_DeleteOperation_DeleteTableRow() {
	cppHandle = init_DatabaseTableOperation_DeleteOperation_DeleteTableRow();
    super.setcppHandle(cppHandle);
  }    

  public long  getcppHandle() {
	  return cppHandle;
  }

  public void setcppHandle(long handle) { 
    super.setcppHandle(handle);
    cppHandle = handle;
  }    

  private native long init_DatabaseTableOperation_DeleteOperation_DeleteTableRow();     
  //*************************************************************
  //Field : string tableId
	public  String gettableId() {
		return native_gettableId(cppHandle);
	}

	private native String native_gettableId(long handle);

	//*************************************************************
  //Field : DatabaseTableOperation_TableRowOperationCategory category
	public  DatabaseTableOperation_TableRowOperationCategory getcategory() {
		// The native side returns the stored ordinal, which getEnumFromOrdinal maps back to a
		// constant.
		return DatabaseTableOperation_TableRowOperationCategory.getEnumFromOrdinal(native_getcategory(cppHandle));
	}

	private native int native_getcategory(long handle);

	//*************************************************************
  //Field : repeated string rowIds
	public  RepeatedField_string getrowIds() {
        long cpp_repeatedfield_rowIds=native_getrowIds(cppHandle);
	// A handle of 0 means there is no native array, and the getter reports that as null.
	if(cpp_repeatedfield_rowIds==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_rowIds);
		return new RepeatedField_string(_dataobj);
	}

	private native long native_getrowIds(long handle);

	//*************************************************************
  //Field : SelectTableView select
	public  SelectTableView getselect() {
        long cpp_message_select=native_getselect(cppHandle);
	if(cpp_message_select==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_message_select);
		return new SelectTableView(_dataobj); 
	}

	private native long native_getselect(long handle);

	//*************************************************************
  //Field : string tableId
	public void settableId(String value) {
		native_settableId(cppHandle,value);
	}

	private native void native_settableId(long handle,String value);

	//*************************************************************
  //Field : DatabaseTableOperation_TableRowOperationCategory category
	public void setcategory(DatabaseTableOperation_TableRowOperationCategory value) {
		// The enum crosses as its ordinal, so value must not be null, since ordinal() on null
		// throws NullPointerException.
		native_setcategory(cppHandle,value.ordinal());
	}

	private native void native_setcategory(long handle,int value);

	//*************************************************************
  //Field : repeated string rowIds
	public void setrowIds( RepeatedField_string valuearr) {
    long address=0;
    // A null argument is sent as address 0.
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_setrowIds(cppHandle, address);
	}

    private native void native_setrowIds(long handle,long address);
	//*************************************************************
  //Field : SelectTableView select
	public void setselect( SelectTableView value) {
    long address=0;
    if(value!=null)
	address=value.getcppHandle();
	native_setselect(cppHandle, address);
	}

    private native void native_setselect(long handle,long address);
	//*************************************************************
	public void CopyFrom(DatabaseTableOperation_DeleteOperation_DeleteTableRow col) {
    long address=0;
    if(col!=null)
	address=col.getcppHandle();
	native_CopyFrom(cppHandle, address);
	}
    private native void native_CopyFrom(long handle,long address);
	//*************************************************************
	public void Clear() {
	native_Clear(cppHandle);
	}
    private native void native_Clear(long handle);
	//*************************************************************
	public boolean has_tableid() {
        return native_has_tableid(cppHandle);
	}
    private native boolean native_has_tableid(long handle);           
	//*************************************************************
	public boolean has_category() {
        return native_has_category(cppHandle);
	}
    private native boolean native_has_category(long handle);           
	//*************************************************************
	public boolean has_select() {
        return native_has_select(cppHandle);
	}
    private native boolean native_has_select(long handle);           
	//*************************************************************
	public void delete() {
		native_delete(cppHandle);
	}    
    private native void native_delete(long handle);           
    
	public void WrapJObjectToCpp() {
	_nxtype=NXType.PTR;
	cppHandle=init_DatabaseTableOperation_DeleteOperation_DeleteTableRow();
		// Each field is pushed only when non-null, so null fields stay unset on the new native
		// object. The string array is first built into a native array and then attached by its
		// handle.
		if(tableId!=null) settableId(tableId);  		if(category!=null) setcategory(category);  		if(rowIds!=null) {
		RepeatedField_string cpp_rowIds=new RepeatedField_string();
		cpp_rowIds.nxJavaArrayToCPPObject(rowIds);
		setrowIds(cpp_rowIds);
		}
		if(select!=null) {
			// The nested record must be wrapped first so that it owns a handle before setselect
			// reads it through getcppHandle.
			select.WrapJObjectToCpp();
			setselect(select);
		}
	}

	public void NXPopulateCPPToJObject(boolean mydeleteNative)
	{
                tableId=gettableId();
                category=getcategory();
                rowIds=getrowIds().nxCPPObjectToJavaArray(false);
                // The has_select guard keeps an unset nested record null instead of wrapping and
                // populating it.
                if(has_select()) {
		select=getselect();
			  // Passes false, so the nested wrapper never calls delete on its own handle.
			  select.NXPopulateCPPToJObject(false);
		}
		// delete runs before the handle is zeroed because it needs the live handle.
		if(mydeleteNative)
			delete();
	_nxtype =NXType.VALUE;
	cppHandle=0;
	}
};
