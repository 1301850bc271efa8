/*
 * Mirrors a native insert operation in Java: an operated-on enum plus three lists of table
 * definitions, column operations and row operations. Getters and setters pass the stored handle to
 * native methods. The enum travels as an ordinal and each list as the handle of a native array
 * wrapper, with 0 standing for absent. WrapJObjectToCpp allocates a new native object and copies
 * the non-null public fields into it. NXPopulateCPPToJObject reads the native fields back into
 * those public fields, optionally deletes the native object, then drops the handle.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseField_DataOperatedOn;
import com.zoho.nexus.commonproto.DatabaseTableDefinition;
import com.zoho.nexus.commonproto.protobuf_array_DatabaseTableDefinition;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  DatabaseTableOperation_InsertOperation extends Message{
  /**
   * Handle passed to every native call. It matches the superclass copy through setcppHandle and is
   * reset to 0 once the contents move into the public fields.
   */
  private long cppHandle;

  /**
   * PTR while backed by a native object, VALUE after NXPopulateCPPToJObject.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Plain-value copies used only by WrapJObjectToCpp and NXPopulateCPPToJObject; the getters and
   * setters work on the native object instead.
   */
  public  DatabaseField_DataOperatedOn operatedOn;
  public  DatabaseTableDefinition[] tables;
  public  DatabaseTableOperation_TableColumnOperation[] tableColumns;
  public  DatabaseTableOperation_TableRowOperation[] tableRows;

  /**
   * Wraps an existing native object by adopting its handle, allocating nothing.
   */
  public  DatabaseTableOperation_InsertOperation(NXDatatype _dataobj) {
    cppHandle = _dataobj.getcppHandle();
    super.setcppHandle(cppHandle);
	_nxtype=NXType.PTR;
  }
  /**
   * Leaves the handle at 0, so the public fields and WrapJObjectToCpp must supply a native object
   * before any getter or setter.
   */
  public DatabaseTableOperation_InsertOperation(NXType _n) {
    this._nxtype=_n;
  }
  /**
   * Allocates a new native object and records its handle both here and in the superclass.
   */
  public  DatabaseTableOperation_InsertOperation() {
	cppHandle = init_DatabaseTableOperation_InsertOperation();
    super.setcppHandle(cppHandle);
  }    

  public long  getcppHandle() {
	  return cppHandle;
  }

  /**
   * Updates both copies of the handle so that superclass code and this class's native calls stay
   * on the same object.
   */
  public void setcppHandle(long handle) { 
    super.setcppHandle(handle);
    cppHandle = handle;
  }    

  private native long init_DatabaseTableOperation_InsertOperation();     
  //*************************************************************
  //Field : DatabaseField_DataOperatedOn operatedOn
	public  DatabaseField_DataOperatedOn getoperatedOn() {
		// Converts the native ordinal back to an enum constant via getEnumFromOrdinal.
		return DatabaseField_DataOperatedOn.getEnumFromOrdinal(native_getoperatedOn(cppHandle));
	}

	private native int native_getoperatedOn(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableDefinition tables
	public  protobuf_array_DatabaseTableDefinition gettables() {
        long cpp_repeatedfield_tables=native_gettables(cppHandle);
	// A handle of 0 means the native side has no array for this field, and the getter reports that
	// as null.
	if(cpp_repeatedfield_tables==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_tables);
		return new protobuf_array_DatabaseTableDefinition(_dataobj);
	}

	private native long native_gettables(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableColumnOperation tableColumns
	public  protobuf_array_DatabaseTableOperation_TableColumnOperation gettableColumns() {
        long cpp_repeatedfield_tableColumns=native_gettableColumns(cppHandle);
	if(cpp_repeatedfield_tableColumns==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_tableColumns);
		return new protobuf_array_DatabaseTableOperation_TableColumnOperation(_dataobj);
	}

	private native long native_gettableColumns(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableRowOperation tableRows
	public  protobuf_array_DatabaseTableOperation_TableRowOperation gettableRows() {
        long cpp_repeatedfield_tableRows=native_gettableRows(cppHandle);
	if(cpp_repeatedfield_tableRows==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_tableRows);
		return new protobuf_array_DatabaseTableOperation_TableRowOperation(_dataobj);
	}

	private native long native_gettableRows(long handle);

	//*************************************************************
  //Field : DatabaseField_DataOperatedOn operatedOn
	public void setoperatedOn(DatabaseField_DataOperatedOn value) {
		// Sends the enum's ordinal. A null value throws NullPointerException here instead of
		// clearing the field.
		native_setoperatedOn(cppHandle,value.ordinal());
	}

	private native void native_setoperatedOn(long handle,int value);

	//*************************************************************
  //Field : repeated DatabaseTableDefinition tables
	public void settables( protobuf_array_DatabaseTableDefinition valuearr) {
    long address=0;
    // A null array is passed as address 0.
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_settables(cppHandle, address);
	}

    private native void native_settables(long handle,long address);
	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableColumnOperation tableColumns
	public void settableColumns( protobuf_array_DatabaseTableOperation_TableColumnOperation valuearr) {
    long address=0;
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_settableColumns(cppHandle, address);
	}

    private native void native_settableColumns(long handle,long address);
	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableRowOperation tableRows
	public void settableRows( protobuf_array_DatabaseTableOperation_TableRowOperation valuearr) {
    long address=0;
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_settableRows(cppHandle, address);
	}

    private native void native_settableRows(long handle,long address);
	//*************************************************************
	public void CopyFrom(DatabaseTableOperation_InsertOperation col) {
    // A null source is sent as address 0, leaving the native side to handle it.
    long address=0;
    if(col!=null)
	address=col.getcppHandle();
	native_CopyFrom(cppHandle, address);
	}
    private native void native_CopyFrom(long handle,long address);
	//*************************************************************
	public void Clear() {
	// Acts on the native object only; the public fields keep their values.
	native_Clear(cppHandle);
	}
    private native void native_Clear(long handle);
	//*************************************************************
	public boolean has_operatedon() {
        return native_has_operatedon(cppHandle);
	}
    private native boolean native_has_operatedon(long handle);           
	//*************************************************************
	public void delete() {
		native_delete(cppHandle);
	}    
    private native void native_delete(long handle);           
    
	public void WrapJObjectToCpp() {
	_nxtype=NXType.PTR;
	// Allocates a new native object on each call and stores its handle before any setter uses it.
	cppHandle=init_DatabaseTableOperation_InsertOperation();
		// operatedOn is set only when non-null. Each non-null array is converted with
		// nxJavaArrayToCPPObject into a native array wrapper and attached by its handle, and null
		// arrays leave the native field unset.
		if(operatedOn!=null) setoperatedOn(operatedOn);  		if(tables!=null) {
		protobuf_array_DatabaseTableDefinition  cpp_tables=new protobuf_array_DatabaseTableDefinition();
		cpp_tables.nxJavaArrayToCPPObject(tables);
		settables(cpp_tables);
		}
		if(tableColumns!=null) {
		protobuf_array_DatabaseTableOperation_TableColumnOperation  cpp_tableColumns=new protobuf_array_DatabaseTableOperation_TableColumnOperation();
		cpp_tableColumns.nxJavaArrayToCPPObject(tableColumns);
		settableColumns(cpp_tableColumns);
		}
		if(tableRows!=null) {
		protobuf_array_DatabaseTableOperation_TableRowOperation  cpp_tableRows=new protobuf_array_DatabaseTableOperation_TableRowOperation();
		cpp_tableRows.nxJavaArrayToCPPObject(tableRows);
		settableRows(cpp_tableRows);
		}
	}

	public void NXPopulateCPPToJObject(boolean mydeleteNative)
	{
                // Read without a has_operatedon check, unlike the lists below, which are checked
                // for null.
                operatedOn=getoperatedOn();
                // Each repeated getter result is converted to a Java array; a null result leaves
                // the Java field null.
                protobuf_array_DatabaseTableDefinition cpp_tables=gettables();
                tables=cpp_tables!=null?cpp_tables.nxCPPObjectToJavaArray(false):null;
                protobuf_array_DatabaseTableOperation_TableColumnOperation cpp_tableColumns=gettableColumns();
                tableColumns=cpp_tableColumns!=null?cpp_tableColumns.nxCPPObjectToJavaArray(false):null;
                protobuf_array_DatabaseTableOperation_TableRowOperation cpp_tableRows=gettableRows();
                tableRows=cpp_tableRows!=null?cpp_tableRows.nxCPPObjectToJavaArray(false):null;
		// delete needs the live handle, so it must run before the handle is zeroed.
		if(mydeleteNative)
			delete();
	// Once the handle is 0, handle-based calls need a fresh WrapJObjectToCpp first.
	_nxtype =NXType.VALUE;
	cppHandle=0;
	}
};
