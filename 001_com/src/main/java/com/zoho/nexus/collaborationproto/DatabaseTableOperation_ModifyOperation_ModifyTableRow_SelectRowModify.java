/*
 * Wraps a native sub-message with two optional parts, a table selection and a composite value, and
 * converts it to and from the public Java fields select and value. Both getters return null for a
 * zero native address, and both setters send zero for a null argument. WrapJObjectToCpp allocates
 * a new native object and attaches each non-null part after wrapping that part first.
 * NXPopulateCPPToJObject copies only the parts the native side reports as present, optionally
 * deletes the native object, and leaves the instance in VALUE mode with a zero handle.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.CompositeValue;
import com.zoho.nexus.commonproto.SelectTableView;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify extends nexus.support.Message {
   
   /**
    * PTR while a native object backs the instance and VALUE after NXPopulateCPPToJObject. Only the
    * conversion methods change it.
    */
   private NXType _nxtype    = NXType.PTR;
   private long   cppHandle = 0;
      
   /**
    * Attaches to an existing native object at nxdata's address without allocating.
    */
   public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(NXDatatype nxdata) {
     cppHandle = nxdata.getcppHandle();
     super.setcppHandle(cppHandle);

   }

  /**
   * Sets only the mode and leaves cppHandle at zero until WrapJObjectToCpp allocates.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(NXType type) {
    _nxtype = type;
  }
      
   public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify() 
   {
     cppHandle = init_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();
     super.setcppHandle(cppHandle);

   }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    cppHandle = newHandle;
  }

  
   private native long init_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();
   

    public SelectTableView getselect() {
   
     long address = native_getselect (cppHandle);
     // A zero address, meaning no selection is stored, is returned as null.
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new SelectTableView(datatype);
  };
  
  private native long native_getselect (long nativePointer);
  
    public com.zoho.nexus.commonproto.CompositeValue getvalue() {
   
     long address = native_getvalue (cppHandle);
     if(address == 0) return null;
       NXDatatype datatype = new NXDatatype(address);
     
     return new CompositeValue(datatype);
  };
  
  private native long native_getvalue (long nativePointer);
  
    public void setselect(SelectTableView value) {
   
     long value_pointer = 0;
     // A null selection is passed to the native side as pointer zero.
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setselect(cppHandle , value_pointer);    
  };
  
  private native void native_setselect (long nativePointer, long valuePointer);
  
    public void setvalue(CompositeValue value) {
   
     long value_pointer = 0;
     if(value != null)  {
       value_pointer =  value.getcppHandle();
     }
     
     native_setvalue(cppHandle , value_pointer);    
  };
  
  private native void native_setvalue (long nativePointer, long valuePointer);
  
    
  /**
   * Copies the native contents of value into this object, with a null source sent as zero.
   */
  public void CopyFrom (DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify value) {
   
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
  
   
  public boolean has_select() {
  
    return native_has_select(cppHandle);
  };
  
  private native boolean native_has_select(long nativePointer);
   
  public boolean has_value() {
  
    return native_has_value(cppHandle);
  };
  
  private native boolean native_has_value(long nativePointer);
  
    public void delete()
  {
    // The handle field stays set after this call, so callers other than NXPopulateCPPToJObject
    // must not reuse the accessors.
    native_delete(cppHandle);
  };
  
  private native void native_delete (long nativePointer);
  
     /**
      * These hold the data in VALUE mode and are the input of WrapJObjectToCpp.
      */
     public SelectTableView select ;
   
     public CompositeValue value ;
   

   
  public void WrapJObjectToCpp () {
    _nxtype = NXType.PTR;
    // Allocation comes first because setselect and setvalue write through cppHandle.
    cppHandle = init_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();
    if(select != null) {
     // Each nested part is wrapped before it is attached so that its getcppHandle returns a live
     // address.
     select.WrapJObjectToCpp();
     this.setselect(select);
    }
    if(value != null) {
     value.WrapJObjectToCpp();
     this.setvalue(value);
    }
    
   
   
  }

   
 
   
   
  public void NXPopulateCPPToJObject (boolean deleteCppHandle) {
    
    // A part the native side does not hold leaves the matching Java field unchanged, not set to
    // null.
    if(this.has_select())
	{
    select = this.getselect();
	// Passing false keeps the nested native object, so only the parent's handle is deleted.
	select.NXPopulateCPPToJObject(false);
    }

     if(this.has_value())
	{
    value = this.getvalue();
	value.NXPopulateCPPToJObject(false);
    }

   
   
    // Deletes the native object only on request and then drops the handle either way.
    if(deleteCppHandle == true) {
      this.delete();
    }
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
  
       
}
