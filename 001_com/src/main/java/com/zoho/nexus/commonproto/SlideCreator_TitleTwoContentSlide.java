/*
 * Java wrapper for a native slide message with two optional sub-messages, split and stack, each
 * mirrored in a public field. Accessors forward the stored cppHandle to native methods.
 * WrapJObjectToCpp pushes the fields into a freshly allocated native object, and
 * NXPopulateCPPToJObject pulls them back and then detaches. Calling WrapJObjectToCpp, then using
 * native accessors, then NXPopulateCPPToJObject round-trips the data.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * <p>
 * 	Model for slide with two content blocks with title.
 * </p>
 */
public class SlideCreator_TitleTwoContentSlide extends Message {
  /**
   * Shares the given native handle instead of allocating, and passes it to the superclass as well.
   */
  public SlideCreator_TitleTwoContentSlide(NXDatatype data) {
    this.cppHandle = data.getcppHandle();
    super.setcppHandle(cppHandle);

  }
  /**
   * No native object exists after this constructor; cppHandle stays 0 until WrapJObjectToCpp runs.
   */
  public SlideCreator_TitleTwoContentSlide(NXType value) {
      this._nxtype = value;
  }

  public SlideCreator_TitleTwoContentSlide() {
    cppHandle = init_SlideCreator_TitleTwoContentSlide();
    super.setcppHandle(cppHandle);
  }
  private native long init_SlideCreator_TitleTwoContentSlide();

  public long getcppHandle(){
    return cppHandle;
  }
  @Override
  public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  public SlideCreator_SplitTitleTwoContent getsplit() {
    // The 0 handle is the native signal for an absent split and turns into null here.
    long __data__handle = this.native_getsplit(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_SplitTitleTwoContent(__data);
  }
  private native long native_getsplit(long handle);

  public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent getstack() {
    long __data__handle = this.native_getstack(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(__data);
  }
  private native long native_getstack(long handle);

  public void setsplit(SlideCreator_SplitTitleTwoContent value) {
      // Passing null sends 0, which the native setter receives in place of a child handle.
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setsplit(cppHandle,valueHandle);
  }
  private native void native_setsplit(long handle,long valueHandle);
  public void setstack(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setstack(cppHandle,valueHandle);
  }
  private native void native_setstack(long handle,long valueHandle);

  public void CopyFrom(SlideCreator_TitleTwoContentSlide value){
    long valueHandle  = 0;
    if(value != null)
      valueHandle = value.getcppHandle();
    this.native_CopyFrom(cppHandle, valueHandle);
  }
  private native void native_CopyFrom(long handle,long valueHandle);

  public void Clear(){
     this.native_Clear(cppHandle);
  }
  private native void native_Clear(long handle);

  public boolean has_split() {
      return this.native_has_split(cppHandle);
  }
  private native boolean native_has_split(long handle);

  public boolean has_stack() {
      return this.native_has_stack(cppHandle);
  }
  private native boolean native_has_stack(long handle);

  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  private NXType _nxtype = NXType.PTR;
  private long cppHandle;
  public SlideCreator_SplitTitleTwoContent split;
  public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent stack;

  public void WrapJObjectToCpp(){
     _nxtype = NXType.PTR;
     // Replaces cppHandle with a new native object, so the handle from any earlier construction is
     // no longer held here. Each child is wrapped before it is set, so its handle is nonzero when
     // passed.
     cppHandle = init_SlideCreator_TitleTwoContentSlide();
        
        if(split != null) {
          split.WrapJObjectToCpp();
          setsplit(split);
        }

        if(stack != null) {
          stack.WrapJObjectToCpp();
          setstack(stack);
        }

  }

public void NXPopulateCPPToJObject(boolean dodelete) {
      // Only fields whose has_ check passes are overwritten; for example, with split present and
      // stack absent, stack keeps its earlier Java value. Children are populated with false, so
      // they are not deleted individually.
      if(has_split()) {
        split = getsplit();
        
        split.NXPopulateCPPToJObject(false);
      }

      if(has_stack()) {
        stack = getstack();
        
        stack.NXPopulateCPPToJObject(false);
      }

 

      // delete uses cppHandle, so it comes before the handle is cleared; with dodelete false the
      // native object is left in place but no longer referenced here.
      if (dodelete)
      delete(); 

      _nxtype = NXType.VALUE;
      cppHandle = 0;
    }  }
