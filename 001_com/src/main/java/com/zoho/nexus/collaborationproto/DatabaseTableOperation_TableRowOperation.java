/*
 * Wraps a native row operation made of a table id and an array of table rows, and moves that data
 * between the native object and the public fields tableId and rows. Reads map a zero native
 * address to null, and writes send null as zero. WrapJObjectToCpp allocates a fresh native object
 * and fills it from the non-null fields, converting the row array into a native array first.
 * NXPopulateCPPToJObject reads both fields back, optionally deletes the native object, and sets
 * the handle to zero so the instance becomes a plain value.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseTableRow;
import com.zoho.nexus.commonproto.protobuf_array_DatabaseTableRow;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableOperation_TableRowOperation extends nexus.support.Message {
   
   /**
    * PTR while the data lives in native memory and VALUE after NXPopulateCPPToJObject has moved it
    * into the public fields.
    */
   private NXType _nxtype    = NXType.PTR;
   private long   cppHandle = 0;
      
   /**
    * Attaches to the existing native object at nxdata's address without allocating.
    */
   public DatabaseTableOperation_TableRowOperation(NXDatatype nxdata) {
     cppHandle = nxdata.getcppHandle();
     super.setcppHandle(cppHandle);

   }

  /**
   * Sets only the mode, so cppHandle stays zero until WrapJObjectToCpp.
   */
  public DatabaseTableOperation_TableRowOperation(NXType type) {
    _nxtype = type;
  }
      
   public DatabaseTableOperation_TableRowOperation() 
   {
     cppHandle = init_DatabaseTableOperation_TableRowOperation();
     super.setcppHandle(cppHandle);

   }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    cppHandle = newHandle;
  }

  
   private native long init_DatabaseTableOperation_TableRowOperation();
   

    public java.lang.String gettableId() {
   
     return native_gettableId (cppHandle);
    
  };
  
  private native java.lang.String native_gettableId (long nativePointer);
  
    public protobuf_array_DatabaseTableRow getrows() {
   
     long address = native_getrows (cppHandle);
     // A zero address means no row array is stored, so the result is null.
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new protobuf_array_DatabaseTableRow(datatype);
  };
  
  private native long native_getrows (long nativePointer);
  
    public void settableId(java.lang.String value) {
   native_settableId(cppHandle , value );    
  };
  
  private native void native_settableId (long nativePointer, java.lang.String value );
  
    public void setrows(protobuf_array_DatabaseTableRow value) {
   
     long value_pointer = 0;
     // A null row array reaches the native side as pointer zero.
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setrows(cppHandle , value_pointer);    
  };
  
  private native void native_setrows (long nativePointer, long valuePointer);
  
    
  /**
   * Copies value's native contents into this object, passing zero for a null source.
   */
  public void CopyFrom (DatabaseTableOperation_TableRowOperation value) {
   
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
   * The table id is the only field with a presence check, and rows has none.
   */
  public boolean has_tableid() {
  
    return native_has_tableid(cppHandle);
  };
  
  private native boolean native_has_tableid(long nativePointer);
  
    public void delete()
  {
    // Leaves cppHandle set, so a caller that uses delete directly must drop the instance
    // afterwards.
    native_delete(cppHandle);
  };
  
  private native void native_delete (long nativePointer);
  
     public java.lang.String tableId ;
   
     public DatabaseTableRow[] rows ;
   

   
  public void WrapJObjectToCpp () {
    _nxtype = NXType.PTR;
    // The native object must exist before settableId and setrows, which both write through
    // cppHandle.
    cppHandle = init_DatabaseTableOperation_TableRowOperation();
    if(tableId != null) {
      
       this.settableId(tableId);
    }
    if (rows != null) {
      
        // Builds a native array object from the Java rows, and setrows then passes its handle.
        protobuf_array_DatabaseTableRow protobuf_array_DatabaseTableRow_object = new protobuf_array_DatabaseTableRow();
       protobuf_array_DatabaseTableRow_object.nxJavaArrayToCPPObject(rows);
       this.setrows(protobuf_array_DatabaseTableRow_object);
    }
    
   
   
  }

   
 
   
   
  public void NXPopulateCPPToJObject (boolean deleteCppHandle) {
    
    // Reads both fields unconditionally, so an absent id comes back as whatever the native getter
    // returns.
    tableId = this.gettableId();
  
    com.zoho.nexus.commonproto.protobuf_array_DatabaseTableRow rows_nxtype_val = this.getrows();
    rows = rows_nxtype_val.nxCPPObjectToJavaArray(false);
  
     
   
   
    // The native object is deleted only on request, and the handle is dropped in both cases.
    if(deleteCppHandle == true) {
      this.delete();
    }
    // Switches to VALUE mode so the public fields are the only copy of the data.
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
  
       
}
