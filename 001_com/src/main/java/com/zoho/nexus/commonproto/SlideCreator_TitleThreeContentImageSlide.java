/*
 * Wraps a native slide message that has two optional sub-messages, stack and split, behind a long
 * handle that every accessor passes to native code. An object is either handle-backed, where
 * getters and setters call native code, or a plain Java value held in the public stack and split
 * fields. WrapJObjectToCpp builds a new native object from those fields, and
 * NXPopulateCPPToJObject copies the present children out and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentImageSlide extends Message {

  /**
   * The handle that every native call here receives; setcppHandle keeps it equal to the copy in
   * Message, and it stays 0 for an object built with the NXType constructor until WrapJObjectToCpp
   * runs.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public SlideCreator_TitleThreeContentImageSlide(NXDatatype nxd){
    cppHandle = nxd.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  public SlideCreator_TitleThreeContentImageSlide(NXType _nxtype){
    this._nxtype = _nxtype;
  }

  public SlideCreator_TitleThreeContentImageSlide(){
    cppHandle = init_SlideCreator_TitleThreeContentImageSlide();
    super.setcppHandle(cppHandle);
  }

  @Override
  public long getcppHandle(){
    return cppHandle;
  }

  @Override
  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  
  private native long init_SlideCreator_TitleThreeContentImageSlide();
  

  
  /**
   * A 0 result gives null; any other result becomes a new wrapper that refers to the same handle,
   * and its public fields stay empty until its own NXPopulateCPPToJObject runs.
   */
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage getstack(){
    long result = native_getstack(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(nxd);
  }
  private native long native_getstack(long cppHandle);
  
  
  public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage getsplit(){
    long result = native_getsplit(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(nxd);
  }
  private native long native_getsplit(long cppHandle);
  

  
  public void setstack(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage input){
    // A null input is sent to native code as handle 0.
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setstack(cppHandle, inputHandler);
  }
  private native void native_setstack(long cppHandle, long inputHandler);
  
  
  public void setsplit(SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setsplit(cppHandle, inputHandler);
  }
  private native void native_setsplit(long cppHandle, long inputHandler);
  

  
  //Message Specific Methods

  
  public void CopyFrom(SlideCreator_TitleThreeContentImageSlide input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_CopyFrom(cppHandle, inputHandler);
  }
  private native void native_CopyFrom(long cppHandle, long inputHandler);
  
  
  
  public void Clear(){
    native_Clear(cppHandle);
  }
  private native void native_Clear(long cppHandle);
  
  
  
  public boolean has_stack(){
    return native_has_stack(cppHandle);
  }
  private native boolean native_has_stack(long cppHandle);
  
  public boolean has_split(){
    return native_has_split(cppHandle);
  }
  private native boolean native_has_split(long cppHandle);
  
  
  
  
  @Override
  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);
  
  
  
//Used for wrapping between Java objects and C++ via JNI
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage stack;
  public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage split;

  
  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    this.cppHandle = init_SlideCreator_TitleThreeContentImageSlide();
    
    
    // Each child is converted before its setter runs, so getcppHandle returns the handle from that
    // child's own init call; a stack built with the NXType constructor and not converted would
    // still report 0.
    if(stack != null){
      stack.WrapJObjectToCpp();
      setstack(stack);
    }
    if(split != null){
      split.WrapJObjectToCpp();
      setsplit(split);
    }
    
  }
  
  //Method to take CPP data and update it in java object
  //Note: Only message types can be used for CPP>JAVA population
  
  public void NXPopulateCPPToJObject(boolean deleteCPP){

    
    
    // Only children reported present are fetched, so a field whose child is absent keeps its
    // earlier Java value. Children are filled with false, so the only delete call comes from this
    // method, after every child has been read through this object's handle.
    if(has_stack()){
      stack = getstack();
      stack.NXPopulateCPPToJObject(false);
    }
    if(has_split()){
      split = getsplit();
      split.NXPopulateCPPToJObject(false);
    }
    if(deleteCPP){
      delete();
    }
    _nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
  
  
}
