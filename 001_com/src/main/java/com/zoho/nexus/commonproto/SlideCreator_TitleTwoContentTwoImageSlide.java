/*
 * Java wrapper for a native slide message with two optional layouts, stack and split, each
 * mirrored in a public field. Native-backed methods forward cppHandle to matching native calls.
 * WrapJObjectToCpp creates a native object from the fields, and NXPopulateCPPToJObject copies
 * native data back and then detaches.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentTwoImageSlide extends Message {
  /**
   * Takes over the handle held by data and registers it with the superclass so both copies refer
   * to the same native object.
   */
  public SlideCreator_TitleTwoContentTwoImageSlide(NXDatatype data) {
    this.cppHandle = data.getcppHandle();
    super.setcppHandle(cppHandle);

  }
  /**
   * Only records the kind; without a handle the object is filled through stack and split and then
   * passed to WrapJObjectToCpp.
   */
  public SlideCreator_TitleTwoContentTwoImageSlide(NXType value) {
      this._nxtype = value;
  }

  public SlideCreator_TitleTwoContentTwoImageSlide() {
    cppHandle = init_SlideCreator_TitleTwoContentTwoImageSlide();
    super.setcppHandle(cppHandle);
  }
  private native long init_SlideCreator_TitleTwoContentTwoImageSlide();

  public long getcppHandle(){
    return cppHandle;
  }
  @Override
  public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage getstack() {
    // A zero handle from the native getter means there is no stack and yields null; any other
    // handle is wrapped in a new stack object.
    long __data__handle = this.native_getstack(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(__data);
  }
  private native long native_getstack(long handle);

  public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage getsplit() {
    long __data__handle = this.native_getsplit(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(__data);
  }
  private native long native_getsplit(long handle);

  public void setstack(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage value) {
      // A null argument becomes handle 0 in the native call.
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setstack(cppHandle,valueHandle);
  }
  private native void native_setstack(long handle,long valueHandle);
  public void setsplit(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setsplit(cppHandle,valueHandle);
  }
  private native void native_setsplit(long handle,long valueHandle);

  public void CopyFrom(SlideCreator_TitleTwoContentTwoImageSlide value){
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

  public boolean has_stack() {
      return this.native_has_stack(cppHandle);
  }
  private native boolean native_has_stack(long handle);

  public boolean has_split() {
      return this.native_has_split(cppHandle);
  }
  private native boolean native_has_split(long handle);

  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /**
   * PTR while a native object backs this wrapper; it is set to VALUE once NXPopulateCPPToJObject
   * detaches.
   */
  private NXType _nxtype = NXType.PTR;
  private long cppHandle;
  public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage stack;
  public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage split;

  public void WrapJObjectToCpp(){
     _nxtype = NXType.PTR;
     // Each run allocates a new native object over the current handle. A child's WrapJObjectToCpp
     // must come before its setter so the setter passes the child's new handle and not 0.
     cppHandle = init_SlideCreator_TitleTwoContentTwoImageSlide();
        
        if(stack != null) {
          stack.WrapJObjectToCpp();
          setstack(stack);
        }

        if(split != null) {
          split.WrapJObjectToCpp();
          setsplit(split);
        }

  }

public void NXPopulateCPPToJObject(boolean dodelete) {
      // Absent parts are skipped and keep their previous Java values. Nested populate calls use
      // false, so children never delete themselves.
      if(has_stack()) {
        stack = getstack();
        
        stack.NXPopulateCPPToJObject(false);
      }

      if(has_split()) {
        split = getsplit();
        
        split.NXPopulateCPPToJObject(false);
      }

 

      // delete must precede zeroing cppHandle because it needs the handle; once the handle is
      // cleared, native accessors would receive 0.
      if (dodelete)
      delete(); 

      _nxtype = NXType.VALUE;
      cppHandle = 0;
    }  }
