/*
 * Mirrors a native modify operation in Java: an operated-on enum plus three lists of table
 * modifications, column operations and row modifications. Each getter and setter passes the stored
 * handle to a native method. The enum is exchanged as an ordinal and each list as the handle of a
 * native array wrapper, where 0 means none. WrapJObjectToCpp creates a fresh native object from
 * the non-null public fields. NXPopulateCPPToJObject copies the native values back into those
 * fields, can delete the native object, and then leaves the instance with a zero handle.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseField_DataOperatedOn;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  DatabaseTableOperation_ModifyOperation extends Message{
  /**
   * Native object address used by every call; kept in step with the superclass through
   * setcppHandle and set to 0 at the end of NXPopulateCPPToJObject.
   */
  private long cppHandle;

  /**
   * PTR while a native handle backs the object, VALUE once the data lives in the public fields.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Plain copies read by WrapJObjectToCpp and written by NXPopulateCPPToJObject; nothing else in
   * the class uses them.
   */
  public  DatabaseField_DataOperatedOn operatedOn;
  public  DatabaseTableOperation_ModifyOperation_ModifyTable[] tables;
  public  DatabaseTableOperation_TableColumnOperation[] columns;
  public  DatabaseTableOperation_ModifyOperation_ModifyTableRow[] rows;

  /**
   * Shares an existing native object by taking over the datatype's handle.
   */
  public  DatabaseTableOperation_ModifyOperation(NXDatatype _dataobj) {
    cppHandle = _dataobj.getcppHandle();
    super.setcppHandle(cppHandle);
	_nxtype=NXType.PTR;
  }
  /**
   * Creates no native object, so the handle stays 0 until WrapJObjectToCpp allocates one.
   */
  public DatabaseTableOperation_ModifyOperation(NXType _n) {
    this._nxtype=_n;
  }
  /**
   * Allocates a native object and registers its handle with the superclass.
   */
  public  DatabaseTableOperation_ModifyOperation() {
	cppHandle = init_DatabaseTableOperation_ModifyOperation();
    super.setcppHandle(cppHandle);
  }    

  public long  getcppHandle() {
	  return cppHandle;
  }

  /**
   * Both copies of the handle change together, so superclass code and this class address the same
   * native object.
   */
  public void setcppHandle(long handle) { 
    super.setcppHandle(handle);
    cppHandle = handle;
  }    

  private native long init_DatabaseTableOperation_ModifyOperation();     
  //*************************************************************
  //Field : DatabaseField_DataOperatedOn operatedOn
	public  DatabaseField_DataOperatedOn getoperatedOn() {
		// The native getter yields an ordinal, which getEnumFromOrdinal turns back into the enum.
		return DatabaseField_DataOperatedOn.getEnumFromOrdinal(native_getoperatedOn(cppHandle));
	}

	private native int native_getoperatedOn(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.ModifyOperation.ModifyTable tables
	public  protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable gettables() {
        long cpp_repeatedfield_tables=native_gettables(cppHandle);
	// A 0 handle from the native side is returned as null, with no wrapper created.
	if(cpp_repeatedfield_tables==0)
		return null;
		// The returned handle is wrapped first in an NXDatatype and then in the typed array
		// wrapper.
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_tables);
		return new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable(_dataobj);
	}

	private native long native_gettables(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableColumnOperation columns
	public  protobuf_array_DatabaseTableOperation_TableColumnOperation getcolumns() {
        long cpp_repeatedfield_columns=native_getcolumns(cppHandle);
	if(cpp_repeatedfield_columns==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_columns);
		return new protobuf_array_DatabaseTableOperation_TableColumnOperation(_dataobj);
	}

	private native long native_getcolumns(long handle);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.ModifyOperation.ModifyTableRow rows
	public  protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow getrows() {
        long cpp_repeatedfield_rows=native_getrows(cppHandle);
	if(cpp_repeatedfield_rows==0)
		return null;
		NXDatatype _dataobj = new NXDatatype(cpp_repeatedfield_rows);
		return new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow(_dataobj);
	}

	private native long native_getrows(long handle);

	//*************************************************************
  //Field : DatabaseField_DataOperatedOn operatedOn
	public void setoperatedOn(DatabaseField_DataOperatedOn value) {
		// Only the ordinal is sent, so a null value throws NullPointerException at ordinal().
		native_setoperatedOn(cppHandle,value.ordinal());
	}

	private native void native_setoperatedOn(long handle,int value);

	//*************************************************************
  //Field : repeated DatabaseTableOperation.ModifyOperation.ModifyTable tables
	public void settables( protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable valuearr) {
    long address=0;
    // A null array goes over as address 0.
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_settables(cppHandle, address);
	}

    private native void native_settables(long handle,long address);
	//*************************************************************
  //Field : repeated DatabaseTableOperation.TableColumnOperation columns
	public void setcolumns( protobuf_array_DatabaseTableOperation_TableColumnOperation valuearr) {
    long address=0;
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_setcolumns(cppHandle, address);
	}

    private native void native_setcolumns(long handle,long address);
	//*************************************************************
  //Field : repeated DatabaseTableOperation.ModifyOperation.ModifyTableRow rows
	public void setrows( protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow valuearr) {
    long address=0;
    if(valuearr!=null)
	address=valuearr.getcppHandle();
	native_setrows(cppHandle, address);
	}

    private native void native_setrows(long handle,long address);
	//*************************************************************
	public void CopyFrom(DatabaseTableOperation_ModifyOperation col) {
    // A null source becomes address 0 before the native copy runs.
    long address=0;
    if(col!=null)
	address=col.getcppHandle();
	native_CopyFrom(cppHandle, address);
	}
    private native void native_CopyFrom(long handle,long address);
	//*************************************************************
	public void Clear() {
	// Clears the native object only; the public Java fields are left as they were.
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
	// A new native object is allocated and its handle stored before the setters below need it.
	cppHandle=init_DatabaseTableOperation_ModifyOperation();
		// operatedOn is written only when non-null. Each non-null array becomes a native array
		// wrapper via nxJavaArrayToCPPObject and is attached by its handle; a null array is
		// skipped.
		if(operatedOn!=null) setoperatedOn(operatedOn);  		if(tables!=null) {
		protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable  cpp_tables=new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable();
		cpp_tables.nxJavaArrayToCPPObject(tables);
		settables(cpp_tables);
		}
		if(columns!=null) {
		protobuf_array_DatabaseTableOperation_TableColumnOperation  cpp_columns=new protobuf_array_DatabaseTableOperation_TableColumnOperation();
		cpp_columns.nxJavaArrayToCPPObject(columns);
		setcolumns(cpp_columns);
		}
		if(rows!=null) {
		protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow  cpp_rows=new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
		cpp_rows.nxJavaArrayToCPPObject(rows);
		setrows(cpp_rows);
		}
	}

	public void NXPopulateCPPToJObject(boolean mydeleteNative)
	{
                // No has_operatedon check is made here, whereas each list below is null-checked
                // before conversion.
                operatedOn=getoperatedOn();
                // Each repeated getter result is converted to a Java array; a null result leaves
                // the field null.
                protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTable cpp_tables=gettables();
                tables=(cpp_tables==null)?null:cpp_tables.nxCPPObjectToJavaArray(false);
                protobuf_array_DatabaseTableOperation_TableColumnOperation cpp_columns=getcolumns();
                columns=(cpp_columns==null)?null:cpp_columns.nxCPPObjectToJavaArray(false);
                protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow cpp_rows=getrows();
                rows=(cpp_rows==null)?null:cpp_rows.nxCPPObjectToJavaArray(false);
		// Deleting uses the current handle, so it has to happen before the handle is set to 0.
		if(mydeleteNative)
			delete();
	// From here on the object holds only Java values; WrapJObjectToCpp must run again before any
	// native-backed call.
	_nxtype =NXType.VALUE;
	cppHandle=0;
	}
};
