/*
 * Wraps a native image-insertion options message with two enum fields, fit behaviour and insertion
 * behaviour, and one boolean. Getters and setters forward to native methods with cppHandle, and
 * the enum getters turn the native int into a constant. WrapJObjectToCpp creates a native message
 * and writes the public fields into it. NXPopulateCPPToJObject reads all three back, deletes the
 * native message if isInternal is true, and sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_InsertionOptions_ImageOptions extends Message {
    private long cppHandle;
    private NXType _nxtype= NXType.PTR;
    /**
     * Either enum field may be null when never assigned; WrapJObjectToCpp skips null enum fields.
     */
    public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour fitBehaviour;
    public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour insertionBehaviour;
    public boolean allowAspectChange;
    

    public LayerSettings_InsertionOptions_ImageOptions(NXDatatype other) {
      cppHandle = other.getcppHandle();
	  super.setcppHandle(cppHandle);
    }

    public LayerSettings_InsertionOptions_ImageOptions(NXType nxtyp) {
      _nxtype=nxtyp;
    }

    
    public LayerSettings_InsertionOptions_ImageOptions() {
        cppHandle=init_LayerSettings_InsertionOptions_ImageOptions();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cHandle) {
        super.setcppHandle(cHandle);
        cppHandle=cHandle;
    }
    
    private native long init_LayerSettings_InsertionOptions_ImageOptions();
    
    public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour getfitBehaviour() {
        return LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour.getEnumFromOrdinal(native_getfitBehaviour(cppHandle));
    }

    private native int native_getfitBehaviour(long cHandle);    

    
    /**
     * Maps the native int through getEnumFromOrdinal, which returns null when no constant carries
     * that value, so this getter can return null.
     */
    public LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour getinsertionBehaviour() {
        return LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour.getEnumFromOrdinal(native_getinsertionBehaviour(cppHandle));
    }

    private native int native_getinsertionBehaviour(long cHandle);    

    
    public boolean getallowAspectChange() {
        return native_getallowAspectChange(cppHandle);
    }

    private native boolean native_getallowAspectChange(long cHandle);
    
    /**
     * A null argument throws NullPointerException at the ordinal() call; WrapJObjectToCpp avoids
     * this by skipping null enum fields.
     */
    public void setfitBehaviour(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour fitBehaviour) {
        native_setfitBehaviour(cppHandle, fitBehaviour.ordinal());
    }

    private native void native_setfitBehaviour(long cHandle, int fitBehaviour);    

    
    public void setinsertionBehaviour(LayerSettings_InsertionOptions_ImageOptions_ImageInsertionBehaviour insertionBehaviour) {
        native_setinsertionBehaviour(cppHandle, insertionBehaviour.ordinal());
    }

    private native void native_setinsertionBehaviour(long cHandle, int insertionBehaviour);    

    
    public void setallowAspectChange(boolean allowAspectChange) {
        native_setallowAspectChange(cppHandle, allowAspectChange);
    }

    private native void native_setallowAspectChange(long cHandle, boolean allowAspectChange);
    
    public void CopyFrom(LayerSettings_InsertionOptions_ImageOptions other) {
      long other_ptr=0;
      if(other!=null) other_ptr=other.getcppHandle();
      native_CopyFrom(cppHandle,other_ptr);
    }

    private native void native_CopyFrom(long cHandle,long other);
    
    public void Clear() {
      native_Clear(cppHandle);
    }

    private native void native_Clear(long cHandle);
    
    public boolean has_fitbehaviour() {
        return native_has_fitbehaviour(cppHandle);
    }

    private native boolean native_has_fitbehaviour(long cHandle);
    
    public boolean has_insertionbehaviour() {
        return native_has_insertionbehaviour(cppHandle);
    }

    private native boolean native_has_insertionbehaviour(long cHandle);
    
    public boolean has_allowaspectchange() {
        return native_has_allowaspectchange(cppHandle);
    }

    private native boolean native_has_allowaspectchange(long cHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cHandle);
    
    public void WrapJObjectToCpp() {
        _nxtype= NXType.PTR;
        cppHandle=init_LayerSettings_InsertionOptions_ImageOptions();
        
       if(fitBehaviour!=null){ 
        setfitBehaviour(fitBehaviour);
      }

       if(insertionBehaviour!=null){ 
        setinsertionBehaviour(insertionBehaviour);
      }
        
      // The boolean has no null state, so it is always written; an unassigned field sends false.
      setallowAspectChange(allowAspectChange);
        
      
    }

    /**
     * Unlike the message wrappers, every field here is read without a has_ check, so unset native
     * fields still overwrite the public fields, and the insertion behaviour may come back null.
     */
    public void NXPopulateCPPToJObject(boolean isInternal) {
      fitBehaviour = getfitBehaviour();
        
      insertionBehaviour = getinsertionBehaviour();
        
      allowAspectChange = getallowAspectChange();
        
      
      // Delete follows the reads, which need cppHandle, and runs only when isInternal is true.
      if(isInternal) delete();
      _nxtype=NXType.VALUE;
      cppHandle=0;
    }
    
}
