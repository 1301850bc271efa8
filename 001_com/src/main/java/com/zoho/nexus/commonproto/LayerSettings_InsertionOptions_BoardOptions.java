/*
 * Wraps a native board-options message whose one optional child is a Dimension, the default insert
 * size. The getter, setter and has_ check forward to native code with cppHandle. The wrap and
 * populate methods copy the child between the public field and a native message, recursing into
 * the Dimension.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_InsertionOptions_BoardOptions extends Message {
    private long cppHandle;
    private NXType _nxtype= NXType.PTR;
    /**
     * Plain-Java copy read by WrapJObjectToCpp and filled by NXPopulateCPPToJObject.
     */
    public Dimension defaultInsertSize;
    

    public LayerSettings_InsertionOptions_BoardOptions(NXDatatype other) {
      cppHandle = other.getcppHandle();
	  super.setcppHandle(cppHandle);
    }

    public LayerSettings_InsertionOptions_BoardOptions(NXType nxtyp) {
      _nxtype=nxtyp;
    }

    
    public LayerSettings_InsertionOptions_BoardOptions() {
        cppHandle=init_LayerSettings_InsertionOptions_BoardOptions();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cHandle) {
        super.setcppHandle(cHandle);
        cppHandle=cHandle;
    }
    
    private native long init_LayerSettings_InsertionOptions_BoardOptions();
    
    /**
     * Null when native code returns handle 0, otherwise a Dimension around that handle.
     */
    public Dimension getdefaultInsertSize() {
      long fHandle=native_getdefaultInsertSize(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new Dimension(lcl);
    }

    private native long native_getdefaultInsertSize(long cHandle);
    
    /**
     * Null becomes handle 0; a non-null Dimension must already have a native object, since its
     * current handle is what gets sent.
     */
    public void setdefaultInsertSize(Dimension defaultInsertSize) {
        long defaultInsertSize_ptr=0;
        if(defaultInsertSize!= null) defaultInsertSize_ptr=defaultInsertSize.getcppHandle();
        native_setdefaultInsertSize(cppHandle, defaultInsertSize_ptr);
    }

    private native void native_setdefaultInsertSize(long cHandle, long defaultInsertSize);
    
    public void CopyFrom(LayerSettings_InsertionOptions_BoardOptions other) {
      long other_ptr=0;
      if(other!=null) other_ptr=other.getcppHandle();
      native_CopyFrom(cppHandle,other_ptr);
    }

    private native void native_CopyFrom(long cHandle,long other);
    
    public void Clear() {
      native_Clear(cppHandle);
    }

    private native void native_Clear(long cHandle);
    
    public boolean has_defaultinsertsize() {
        return native_has_defaultinsertsize(cppHandle);
    }

    private native boolean native_has_defaultinsertsize(long cHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cHandle);
    
    public void WrapJObjectToCpp() {
        _nxtype= NXType.PTR;
        cppHandle=init_LayerSettings_InsertionOptions_BoardOptions();
       
        
      // Wrapping the Dimension first gives setdefaultInsertSize a live handle to send instead of
      // 0.
      if(defaultInsertSize!=null){
        defaultInsertSize.WrapJObjectToCpp();
        setdefaultInsertSize(defaultInsertSize);
      }
        
      
    }

    public void NXPopulateCPPToJObject(boolean isInternal) {
      // Skipped when absent, leaving the field as it was; the child populates with isInternal
      // false.
      if(has_defaultinsertsize()){
        defaultInsertSize=getdefaultInsertSize();
        defaultInsertSize.NXPopulateCPPToJObject(false);
      }
        
      
      // Deletion happens only when isInternal is true, and after the read that still needs
      // cppHandle.
      if(isInternal) delete();
      _nxtype=NXType.VALUE;
      cppHandle=0;
    }
    
}
