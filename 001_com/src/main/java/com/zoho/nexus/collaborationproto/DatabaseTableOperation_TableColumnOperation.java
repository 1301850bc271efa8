/*
 * Wraps a native column operation that carries a table id and an array of table columns, and
 * converts it to and from the public fields tableId and columns. Accessors forward to native
 * methods using cppHandle, with zero addresses mapped to null on read and null arguments sent as
 * zero on write. WrapJObjectToCpp allocates a native object, then sets the id and a native copy of
 * the column array. NXPopulateCPPToJObject reads both back into the Java fields, optionally
 * deletes the native object, and switches to VALUE mode with a zero handle.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseTableColumn;
import com.zoho.nexus.commonproto.protobuf_array_DatabaseTableColumn;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableOperation_TableColumnOperation extends nexus.support.Message {
   
   /**
    * Tracks whether data lives in the native object (PTR) or in the public fields (VALUE).
    */
   private NXType _nxtype    = NXType.PTR;
   private long   cppHandle = 0;
      
   /**
    * Attaches to the native object at nxdata's address and allocates nothing.
    */
   public DatabaseTableOperation_TableColumnOperation(NXDatatype nxdata) {
     cppHandle = nxdata.getcppHandle();
     super.setcppHandle(cppHandle);

   }

  /**
   * Creates no native object, so cppHandle stays zero until WrapJObjectToCpp runs.
   */
  public DatabaseTableOperation_TableColumnOperation(NXType type) {
    _nxtype = type;
  }
      
   public DatabaseTableOperation_TableColumnOperation() 
   {
     cppHandle = init_DatabaseTableOperation_TableColumnOperation();
     super.setcppHandle(cppHandle);

   }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    cppHandle = newHandle;
  }

  
   private native long init_DatabaseTableOperation_TableColumnOperation();
   

    public java.lang.String gettableId() {
   
     return native_gettableId (cppHandle);
    
  };
  
  private native java.lang.String native_gettableId (long nativePointer);
  
    public protobuf_array_DatabaseTableColumn getcolumns() {
   
     long address = native_getcolumns (cppHandle);
     // A zero address means no column array, so null is returned rather than a wrapper around
     // zero.
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new protobuf_array_DatabaseTableColumn(datatype);
  };
  
  private native long native_getcolumns (long nativePointer);
  
    public void settableId(java.lang.String value) {
   native_settableId(cppHandle , value );    
  };
  
  private native void native_settableId (long nativePointer, java.lang.String value );
  
    public void setcolumns(protobuf_array_DatabaseTableColumn value) {
   
     long value_pointer = 0;
     // A null array is sent to the native side as pointer zero.
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setcolumns(cppHandle , value_pointer);    
  };
  
  private native void native_setcolumns (long nativePointer, long valuePointer);
  
    
  /**
   * Copies value's native contents into this object, with a null source passed as zero.
   */
  public void CopyFrom (DatabaseTableOperation_TableColumnOperation value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_CopyFrom(cppHandle , value_pointer);    
  };
  
  private native void native_CopyFrom (long nativePointer, long valuePointer);
  
    
  public void Clear () {
   native_Clear(cppHandle );    
  };
  
  private native void native_Clear (long nativePointer );
  
   
  /**
   * Only the table id has a presence check, and columns has none.
   */
  public boolean has_tableid() {
  
    return native_has_tableid(cppHandle);
  };
  
  private native boolean native_has_tableid(long nativePointer);
  
    public void delete()
  {
    // The handle is not zeroed here. NXPopulateCPPToJObject clears it after calling delete.
    native_delete(cppHandle);
  };
  
  private native void native_delete (long nativePointer);
  
     public DatabaseTableColumn[] columns ;
   
     public java.lang.String tableId ;
   

   
  public void WrapJObjectToCpp () {
    _nxtype = NXType.PTR;
    // Allocation must happen before the setters, because both write through cppHandle.
    cppHandle = init_DatabaseTableOperation_TableColumnOperation();
    if(tableId != null) {
      
       this.settableId(tableId);
    }
    if (columns != null) {
      
        // The Java column array is turned into a new native array object, and setcolumns passes
        // that object's handle.
        protobuf_array_DatabaseTableColumn protobuf_array_DatabaseTableColumn_object = new protobuf_array_DatabaseTableColumn();
       protobuf_array_DatabaseTableColumn_object.nxJavaArrayToCPPObject(columns);
       this.setcolumns(protobuf_array_DatabaseTableColumn_object);
    }
    
   
   
  }

   
 
   
   
  public void NXPopulateCPPToJObject (boolean deleteCppHandle) {
    
    // Both fields are read without a presence check.
    tableId = this.gettableId();
  
    com.zoho.nexus.commonproto.protobuf_array_DatabaseTableColumn columns_nxtype_val = this.getcolumns();
    columns = columns_nxtype_val.nxCPPObjectToJavaArray(false);
  
     
   
   
    // Deletes the native object only when asked, and in either case the handle is zeroed below.
    if(deleteCppHandle == true) {
      this.delete();
    }
    // Marks the instance as a plain value whose data now lives only in the public fields.
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
  
       
}
