/*
 * Wraps a native message holding one boolean, renameDuplicatedLayers, with the same handle scheme
 * as the other option wrappers. Calls forward to native code with cppHandle, WrapJObjectToCpp
 * builds a new native object from the public field, and NXPopulateCPPToJObject copies the native
 * value back and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_CutCopyPasteDuplicateOptions extends Message {
    private long cppHandle;
    private NXType _nxtype= NXType.PTR;
    public boolean renameDuplicatedLayers;
    

    /**
     * Shares the given handle instead of allocating a new native message.
     */
    public LayerSettings_CutCopyPasteDuplicateOptions(NXDatatype other) {
      cppHandle = other.getcppHandle();
	  super.setcppHandle(cppHandle);
    }

    public LayerSettings_CutCopyPasteDuplicateOptions(NXType nxtyp) {
      _nxtype=nxtyp;
    }

    
    public LayerSettings_CutCopyPasteDuplicateOptions() {
        cppHandle=init_LayerSettings_CutCopyPasteDuplicateOptions();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cHandle) {
        super.setcppHandle(cHandle);
        cppHandle=cHandle;
    }
    
    private native long init_LayerSettings_CutCopyPasteDuplicateOptions();
    
    public boolean getrenameDuplicatedLayers() {
        return native_getrenameDuplicatedLayers(cppHandle);
    }

    private native boolean native_getrenameDuplicatedLayers(long cHandle);
    
    public void setrenameDuplicatedLayers(boolean renameDuplicatedLayers) {
        native_setrenameDuplicatedLayers(cppHandle, renameDuplicatedLayers);
    }

    private native void native_setrenameDuplicatedLayers(long cHandle, boolean renameDuplicatedLayers);
    
    public void CopyFrom(LayerSettings_CutCopyPasteDuplicateOptions other) {
      long other_ptr=0;
      if(other!=null) other_ptr=other.getcppHandle();
      native_CopyFrom(cppHandle,other_ptr);
    }

    private native void native_CopyFrom(long cHandle,long other);
    
    public void Clear() {
      native_Clear(cppHandle);
    }

    private native void native_Clear(long cHandle);
    
    public boolean has_renameduplicatedlayers() {
        return native_has_renameduplicatedlayers(cppHandle);
    }

    private native boolean native_has_renameduplicatedlayers(long cHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cHandle);
    
    public void WrapJObjectToCpp() {
        _nxtype= NXType.PTR;
        cppHandle=init_LayerSettings_CutCopyPasteDuplicateOptions();
        
        
      // Being a primitive, the field is always written, so a wrapper whose field was never
      // assigned sends false.
      setrenameDuplicatedLayers(renameDuplicatedLayers);
        
      
    }

    public void NXPopulateCPPToJObject(boolean isInternal) {
      // Read without a has_ check, so even an unset native field overwrites the public field with
      // whatever the native getter returns.
      renameDuplicatedLayers = getrenameDuplicatedLayers();
        
      
      // Deletion happens only when isInternal is true, and only after the read, which needs the
      // live handle.
      if(isInternal) delete();
      _nxtype=NXType.VALUE;
      cppHandle=0;
    }
    
}
