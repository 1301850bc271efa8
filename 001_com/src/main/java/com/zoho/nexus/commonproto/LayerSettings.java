/*
 * Wraps a native layer-settings message made of four optional child messages: insertion, movement,
 * selection and cut/copy/paste/duplicate options. Getters, setters, has_ checks, Clear, CopyFrom
 * and delete all forward to native methods with cppHandle, and a handle of 0 stands for an absent
 * message. The public fields are a plain-Java copy of the same data. WrapJObjectToCpp builds a new
 * native message from them, wrapping each non-null child first. NXPopulateCPPToJObject reads the
 * native data back into them and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings extends Message {
    /**
     * First argument of every native call; it is 0 after NXPopulateCPPToJObject and after the
     * NXType constructor.
     */
    private long cppHandle;
    private NXType _nxtype= NXType.PTR;
    /**
     * The public fields are read only by WrapJObjectToCpp and written only by
     * NXPopulateCPPToJObject; the getters and setters go to native code and leave them untouched.
     */
    public LayerSettings_InsertionOptions insertionOptions;
    public LayerSettings_MovementOptions movementOptions;
    public LayerSettings_SelectionOptions selectionOptions;
    public LayerSettings_CutCopyPasteDuplicateOptions copyPasteOptions;
    

    /**
     * Adopts another wrapper's handle without allocating, so both refer to the same native
     * message; the getters build their results this way.
     */
    public LayerSettings(NXDatatype other) {
      cppHandle = other.getcppHandle();
	  super.setcppHandle(cppHandle);
    }

    /**
     * Allocates nothing and leaves cppHandle at 0, for data filled in through the public fields.
     */
    public LayerSettings(NXType nxtyp) {
      _nxtype=nxtyp;
    }

    
    public LayerSettings() {
        cppHandle=init_LayerSettings();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cHandle) {
        super.setcppHandle(cHandle);
        cppHandle=cHandle;
    }
    
    private native long init_LayerSettings();
    
    /**
     * Returns null when the native call yields handle 0, otherwise a new wrapper around the
     * returned handle.
     */
    public LayerSettings_InsertionOptions getinsertionOptions() {
      long fHandle=native_getinsertionOptions(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_InsertionOptions(lcl);
    }

    private native long native_getinsertionOptions(long cHandle);
    
    public LayerSettings_MovementOptions getmovementOptions() {
      long fHandle=native_getmovementOptions(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_MovementOptions(lcl);
    }

    private native long native_getmovementOptions(long cHandle);
    
    public LayerSettings_SelectionOptions getselectionOptions() {
      long fHandle=native_getselectionOptions(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_SelectionOptions(lcl);
    }

    private native long native_getselectionOptions(long cHandle);
    
    public LayerSettings_CutCopyPasteDuplicateOptions getcopyPasteOptions() {
      long fHandle=native_getcopyPasteOptions(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_CutCopyPasteDuplicateOptions(lcl);
    }

    private native long native_getcopyPasteOptions(long cHandle);
    
    /**
     * Null is sent to native code as handle 0; otherwise the argument's own handle is sent, so the
     * argument must already be backed by a native object.
     */
    public void setinsertionOptions(LayerSettings_InsertionOptions insertionOptions) {
        long insertionOptions_ptr=0;
        if(insertionOptions!= null) insertionOptions_ptr=insertionOptions.getcppHandle();
        native_setinsertionOptions(cppHandle, insertionOptions_ptr);
    }

    private native void native_setinsertionOptions(long cHandle, long insertionOptions);
    
    public void setmovementOptions(LayerSettings_MovementOptions movementOptions) {
        long movementOptions_ptr=0;
        if(movementOptions!= null) movementOptions_ptr=movementOptions.getcppHandle();
        native_setmovementOptions(cppHandle, movementOptions_ptr);
    }

    private native void native_setmovementOptions(long cHandle, long movementOptions);
    
    public void setselectionOptions(LayerSettings_SelectionOptions selectionOptions) {
        long selectionOptions_ptr=0;
        if(selectionOptions!= null) selectionOptions_ptr=selectionOptions.getcppHandle();
        native_setselectionOptions(cppHandle, selectionOptions_ptr);
    }

    private native void native_setselectionOptions(long cHandle, long selectionOptions);
    
    public void setcopyPasteOptions(LayerSettings_CutCopyPasteDuplicateOptions copyPasteOptions) {
        long copyPasteOptions_ptr=0;
        if(copyPasteOptions!= null) copyPasteOptions_ptr=copyPasteOptions.getcppHandle();
        native_setcopyPasteOptions(cppHandle, copyPasteOptions_ptr);
    }

    private native void native_setcopyPasteOptions(long cHandle, long copyPasteOptions);
    
    public void CopyFrom(LayerSettings other) {
      long other_ptr=0;
      if(other!=null) other_ptr=other.getcppHandle();
      native_CopyFrom(cppHandle,other_ptr);
    }

    private native void native_CopyFrom(long cHandle,long other);
    
    public void Clear() {
      native_Clear(cppHandle);
    }

    private native void native_Clear(long cHandle);
    
    public boolean has_insertionoptions() {
        return native_has_insertionoptions(cppHandle);
    }

    private native boolean native_has_insertionoptions(long cHandle);
    
    public boolean has_movementoptions() {
        return native_has_movementoptions(cppHandle);
    }

    private native boolean native_has_movementoptions(long cHandle);
    
    public boolean has_selectionoptions() {
        return native_has_selectionoptions(cppHandle);
    }

    private native boolean native_has_selectionoptions(long cHandle);
    
    public boolean has_copypasteoptions() {
        return native_has_copypasteoptions(cppHandle);
    }

    private native boolean native_has_copypasteoptions(long cHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cHandle);
    
    /**
     * Points cppHandle at a newly allocated native message, then copies each non-null child field
     * into it.
     */
    public void WrapJObjectToCpp() {
        _nxtype= NXType.PTR;
        cppHandle=init_LayerSettings();
       
        
      // The child is wrapped before the setter because the setter sends the child's current
      // handle; a child still in VALUE mode has handle 0, which would be sent as an absent child.
      if(insertionOptions!=null){
        insertionOptions.WrapJObjectToCpp();
        setinsertionOptions(insertionOptions);
      }
        
      if(movementOptions!=null){
        movementOptions.WrapJObjectToCpp();
        setmovementOptions(movementOptions);
      }
        
      if(selectionOptions!=null){
        selectionOptions.WrapJObjectToCpp();
        setselectionOptions(selectionOptions);
      }
        
      if(copyPasteOptions!=null){
        copyPasteOptions.WrapJObjectToCpp();
        setcopyPasteOptions(copyPasteOptions);
      }
        
      
    }

    /**
     * Children whose has_ check is false keep their previous field value. Each present child is
     * populated with isInternal false, so the only native message deleted is this object's, and
     * only when isInternal is true.
     */
    public void NXPopulateCPPToJObject(boolean isInternal) {
      if(has_insertionoptions()){
        insertionOptions=getinsertionOptions();
        insertionOptions.NXPopulateCPPToJObject(false);
      }
        
      if(has_movementoptions()){
        movementOptions=getmovementOptions();
        movementOptions.NXPopulateCPPToJObject(false);
      }
        
      if(has_selectionoptions()){
        selectionOptions=getselectionOptions();
        selectionOptions.NXPopulateCPPToJObject(false);
      }
        
      if(has_copypasteoptions()){
        copyPasteOptions=getcopyPasteOptions();
        copyPasteOptions.NXPopulateCPPToJObject(false);
      }
        
      
      // Deletion follows the child reads because they use cppHandle; resetting the handle to 0
      // keeps later native-backed calls from reusing a handle that may have been deleted.
      if(isInternal) delete();
      _nxtype=NXType.VALUE;
      cppHandle=0;
    }
    
}
