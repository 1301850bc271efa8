/*
 * Wraps a native message that holds an image block, a two-content block and a reverse-order flag,
 * and mirrors it in public Java fields. The get, set, has_, CopyFrom, Clear and delete methods
 * each pass the stored cppHandle to a native method, and none of them touches the public fields.
 * WrapJObjectToCpp builds a new native object from the fields and wraps the child blocks first.
 * NXPopulateCPPToJObject copies native values back into the fields, can delete the native object,
 * and then detaches by zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock extends Message {
  /**
   * Adopts an existing native object: the handle is taken from data and registered with the
   * superclass, so both copies agree.
   */
  public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(NXDatatype data) {
    this.cppHandle = data.getcppHandle();
    super.setcppHandle(cppHandle);

  }
  /**
   * Leaves cppHandle at its default of 0 and records only the kind, so native accessors have no
   * object until WrapJObjectToCpp allocates one.
   */
  public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(NXType value) {
      this._nxtype = value;
  }

  public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock() {
    cppHandle = init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();
    super.setcppHandle(cppHandle);
  }
  private native long init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();

  public long getcppHandle(){
    return cppHandle;
  }
  @Override
  public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  public SlideCreator_ImageBlock getimageBlock() {
    // A returned handle of 0 means there is no child and is reported as null; any other value is
    // wrapped in a new SlideCreator_ImageBlock.
    long __data__handle = this.native_getimageBlock(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_ImageBlock(__data);
  }
  private native long native_getimageBlock(long handle);

  public SlideCreator_TwoContentBlock gettwoContentBlock() {
    long __data__handle = this.native_gettwoContentBlock(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_TwoContentBlock(__data);
  }
  private native long native_gettwoContentBlock(long handle);

  public boolean getreverseOrder() {
    return this.native_getreverseOrder(cppHandle);
  }
  private native boolean native_getreverseOrder(long handle);

  public void setimageBlock(SlideCreator_ImageBlock value) {
      // A null value is sent to the native side as handle 0.
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setimageBlock(cppHandle,valueHandle);
  }
  private native void native_setimageBlock(long handle,long valueHandle);
  public void settwoContentBlock(SlideCreator_TwoContentBlock value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_settwoContentBlock(cppHandle,valueHandle);
  }
  private native void native_settwoContentBlock(long handle,long valueHandle);
  public void setreverseOrder(boolean value) {
      this.native_setreverseOrder(cppHandle,value);
  }
  private native void native_setreverseOrder(long handle,boolean value);

  public void CopyFrom(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock value){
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

  public boolean has_imageblock() {
      return this.native_has_imageblock(cppHandle);
  }
  private native boolean native_has_imageblock(long handle);

  public boolean has_twocontentblock() {
      return this.native_has_twocontentblock(cppHandle);
  }
  private native boolean native_has_twocontentblock(long handle);

  public boolean has_reverseorder() {
      return this.native_has_reverseorder(cppHandle);
  }
  private native boolean native_has_reverseorder(long handle);

  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /**
   * PTR while the object is backed by a native handle; NXPopulateCPPToJObject switches it to VALUE
   * once it detaches.
   */
  private NXType _nxtype = NXType.PTR;
  private long cppHandle;
  /**
   * Mirror fields: NXPopulateCPPToJObject fills them and WrapJObjectToCpp reads them.
   */
  public SlideCreator_ImageBlock imageBlock;
  public SlideCreator_TwoContentBlock twoContentBlock;
  public boolean reverseOrder;

  public void WrapJObjectToCpp(){
     _nxtype = NXType.PTR;
     // Each call allocates a new native object and overwrites the previous handle. Each child is
     // wrapped before its setter runs, so the setter gets the child's fresh handle and not 0 or a
     // stale one.
     cppHandle = init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock();
        
        if(imageBlock != null) {
          imageBlock.WrapJObjectToCpp();
          setimageBlock(imageBlock);
        }

        if(twoContentBlock != null) {
          twoContentBlock.WrapJObjectToCpp();
          settwoContentBlock(twoContentBlock);
        }

        // reverseOrder is a primitive, so it is written on every call, false included, while null
        // object fields are skipped.
        setreverseOrder(reverseOrder);

  }

public void NXPopulateCPPToJObject(boolean dodelete) {
      // If a has_ check fails, the field is not assigned and keeps whatever value it held before.
      // Children receive false, so only this object's delete can run.
      if(has_imageblock()) {
        imageBlock = getimageBlock();
        
        imageBlock.NXPopulateCPPToJObject(false);
      }

      if(has_twocontentblock()) {
        twoContentBlock = gettwoContentBlock();
        
        twoContentBlock.NXPopulateCPPToJObject(false);
      }

      // Read without a has_reverseorder check, so this field is reassigned on every call.
      reverseOrder = getreverseOrder();
 

      // delete still needs the handle, so it must run before cppHandle is zeroed; afterwards
      // native accessors would receive handle 0.
      if (dodelete)
      delete(); 

      _nxtype = NXType.VALUE;
      cppHandle = 0;
    }  }
