/*
 * Wraps a native row-modification message that holds a table id, a row category, an array of rows
 * and an optional select sub-message, and converts it to and from plain Java fields. Each getter
 * and setter forwards to a native method using cppHandle. A zero address from a native getter
 * becomes null, and a null argument to a setter is sent as zero. WrapJObjectToCpp builds a fresh
 * native object from the public fields. NXPopulateCPPToJObject copies the native fields back into
 * those public fields and then sets the handle to zero, so the native-backed accessors need
 * another WrapJObjectToCpp call before they are used again.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseTableRow;
import com.zoho.nexus.commonproto.protobuf_array_DatabaseTableRow;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableOperation_ModifyOperation_ModifyTableRow extends nexus.support.Message {
   
   /**
    * Records whether the instance is backed by a native object (PTR) or holds its data in the
    * public fields (VALUE). WrapJObjectToCpp sets PTR and NXPopulateCPPToJObject sets VALUE.
    */
   private NXType _nxtype    = NXType.PTR;
   /**
    * Native address that every accessor passes to native code, with zero meaning no native object.
    * The constructors and setcppHandle keep it equal to the superclass copy.
    */
   private long   cppHandle = 0;
      
   /**
    * Wraps the native object already at nxdata's address and allocates nothing, which is how the
    * getters return nested messages.
    */
   public DatabaseTableOperation_ModifyOperation_ModifyTableRow(NXDatatype nxdata) {
     cppHandle = nxdata.getcppHandle();
     super.setcppHandle(cppHandle);

   }

  /**
   * Sets only the mode, so no native object exists and cppHandle stays zero. Fill the public
   * fields and call WrapJObjectToCpp before using any accessor.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow(NXType type) {
    _nxtype = type;
  }
      
   public DatabaseTableOperation_ModifyOperation_ModifyTableRow() 
   {
     cppHandle = init_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
     super.setcppHandle(cppHandle);

   }

  public long getcppHandle() {
    return cppHandle;
  }

  /**
   * Writes both the superclass copy and the local field so the two never disagree.
   */
  public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    cppHandle = newHandle;
  }

  
   private native long init_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
   

    public java.lang.String gettableId() {
   
     return native_gettableId (cppHandle);
    
  };
  
  private native java.lang.String native_gettableId (long nativePointer);
  
    public com.zoho.nexus.collaborationproto.DatabaseTableOperation_TableRowOperationCategory getcategory() {
   
           
    // Maps the native integer back through getEnumFromOrdinal, which returns null when no constant
    // carries that value.
    return com.zoho.nexus.collaborationproto.DatabaseTableOperation_TableRowOperationCategory.getEnumFromOrdinal(native_getcategory (cppHandle) );
       
  };
  
  private native int native_getcategory (long nativePointer);
  
    public protobuf_array_DatabaseTableRow getrows() {
   
     long address = native_getrows (cppHandle);
     // A zero address means the native side holds no row array, so null is returned instead of a
     // wrapper around address zero.
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new protobuf_array_DatabaseTableRow(datatype);
  };
  
  private native long native_getrows (long nativePointer);
  
    public com.zoho.nexus.collaborationproto.DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify getselect() {
   
     long address = native_getselect (cppHandle);
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(datatype);
  };
  
  private native long native_getselect (long nativePointer);
  
    public void settableId(java.lang.String value) {
   native_settableId(cppHandle , value );    
  };
  
  private native void native_settableId (long nativePointer, java.lang.String value );
  
    public void setcategory(com.zoho.nexus.collaborationproto.DatabaseTableOperation_TableRowOperationCategory value) {
   // A null value throws NullPointerException at ordinal().
   native_setcategory(cppHandle , value.ordinal() );    
  };
  
  private native void native_setcategory (long nativePointer, int enumValue );
  
    public void setrows(protobuf_array_DatabaseTableRow value) {
   
     long value_pointer = 0;
     // A null array is sent as pointer zero, and the native side decides what zero means for the
     // field.
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setrows(cppHandle , value_pointer);    
  };
  
  private native void native_setrows (long nativePointer, long valuePointer);
  
    public void setselect(com.zoho.nexus.collaborationproto.DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setselect(cppHandle , value_pointer);    
  };
  
  private native void native_setselect (long nativePointer, long valuePointer);
  
    
  /**
   * Copies from value's native object into this one. A null source is sent as pointer zero.
   */
  public void CopyFrom (DatabaseTableOperation_ModifyOperation_ModifyTableRow value) {
   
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
  
   
  public boolean has_tableid() {
  
    return native_has_tableid(cppHandle);
  };
  
  private native boolean native_has_tableid(long nativePointer);
   
  public boolean has_category() {
  
    return native_has_category(cppHandle);
  };
  
  private native boolean native_has_category(long nativePointer);
   
  public boolean has_select() {
  
    return native_has_select(cppHandle);
  };
  
  private native boolean native_has_select(long nativePointer);
  
    public void delete()
  {
    // cppHandle is not cleared here. NXPopulateCPPToJObject zeroes it right after calling delete,
    // but direct callers must stop using the accessors themselves.
    native_delete(cppHandle);
  };
  
  private native void native_delete (long nativePointer);
  
     /**
      * The public fields hold the data in VALUE mode. WrapJObjectToCpp reads them and
      * NXPopulateCPPToJObject writes them.
      */
     public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify select ;
   
     public DatabaseTableRow[] rows ;
   
     public com.zoho.nexus.collaborationproto.DatabaseTableOperation_TableRowOperationCategory category ;
   
     public java.lang.String tableId ;
   

   
  public void WrapJObjectToCpp () {
    _nxtype = NXType.PTR;
    // The new native object has to exist before the setters run, because each setter writes
    // through cppHandle.
    cppHandle = init_DatabaseTableOperation_ModifyOperation_ModifyTableRow();
    if(tableId != null) {
      
       this.settableId(tableId);
    }
    if (category != null) {
      
        this.setcategory(category);
    }
    if (rows != null) {
      
        // Converts the Java row array into a new native array object, and setrows then passes that
        // object's handle.
        protobuf_array_DatabaseTableRow protobuf_array_DatabaseTableRow_object = new protobuf_array_DatabaseTableRow();
       protobuf_array_DatabaseTableRow_object.nxJavaArrayToCPPObject(rows);
       this.setrows(protobuf_array_DatabaseTableRow_object);
    }
    if(select != null) {
     // The nested message is wrapped first so it has a live handle. Without this, setselect would
     // pass its current handle, which is zero after a previous population.
     select.WrapJObjectToCpp();
     this.setselect(select);
    }
    
   
   
  }

   
 
   
   
  public void NXPopulateCPPToJObject (boolean deleteCppHandle) {
    
    // tableId and rows are read without a has_ check, while select is read only when has_select
    // reports it present. Otherwise the select field keeps whatever it held before.
    tableId = this.gettableId();
  
    category = this.getcategory();
  
    com.zoho.nexus.commonproto.protobuf_array_DatabaseTableRow rows_nxtype_val = this.getrows();
    rows = rows_nxtype_val.nxCPPObjectToJavaArray(false);
  
    if(this.has_select())
	{
    select = this.getselect();
	// Passing false keeps the nested message's native object, so only this message's own handle
	// can be deleted below.
	select.NXPopulateCPPToJObject(false);
    }

   
   
    // When this is true, the native object is deleted. When false, it is left for other holders of
    // the address.
    if(deleteCppHandle == true) {
      this.delete();
    }
    // From here on the instance is a plain value, and the zero handle marks that no native object
    // is attached.
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
  
       
}
