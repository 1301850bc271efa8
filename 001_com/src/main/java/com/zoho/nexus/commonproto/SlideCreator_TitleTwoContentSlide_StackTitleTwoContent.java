/*
 * Wraps a native stacked-layout message with four optional parts: a title block, two content
 * blocks of the same type and stack options. Every get, set and has_ method passes cppHandle to
 * its own native method, so firstContent and secondContent stay distinct even though they share a
 * type. The public fields hold a detached Java copy: WrapJObjectToCpp allocates a native object
 * and copies each non-null field into it, and NXPopulateCPPToJObject reads present fields back,
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentSlide_StackTitleTwoContent extends Message {
  /**
   * Wraps an already existing native object and keeps the superclass handle in step with the local
   * one.
   */
  public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(NXDatatype data) {
    this.cppHandle = data.getcppHandle();
    super.setcppHandle(cppHandle);

  }
  /**
   * Sets only the kind; cppHandle remains 0, so this form is meant to be filled through the public
   * fields and then wrapped.
   */
  public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent(NXType value) {
      this._nxtype = value;
  }

  public SlideCreator_TitleTwoContentSlide_StackTitleTwoContent() {
    cppHandle = init_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();
    super.setcppHandle(cppHandle);
  }
  private native long init_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();

  public long getcppHandle(){
    return cppHandle;
  }
  @Override
  public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  public SlideCreator_TitleBlock gettitleBlock() {
    long __data__handle = this.native_gettitleBlock(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_TitleBlock(__data);
  }
  private native long native_gettitleBlock(long handle);

  public SlideCreator_ContentBlock getfirstContent() {
    // Returns null when the native getter reports handle 0; otherwise it builds a
    // SlideCreator_ContentBlock around the returned handle.
    long __data__handle = this.native_getfirstContent(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_ContentBlock(__data);
  }
  private native long native_getfirstContent(long handle);

  public SlideCreator_ContentBlock getsecondContent() {
    // Same type as getfirstContent but a separate native getter, so each returns its own slot.
    long __data__handle = this.native_getsecondContent(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_ContentBlock(__data);
  }
  private native long native_getsecondContent(long handle);

  public SlideCreator_StackOptions getoptions() {
    long __data__handle = this.native_getoptions(cppHandle);
    if(__data__handle == 0) return null;
    NXDatatype __data = new NXDatatype(__data__handle);
    return new SlideCreator_StackOptions(__data);
  }
  private native long native_getoptions(long handle);

  public void settitleBlock(SlideCreator_TitleBlock value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_settitleBlock(cppHandle,valueHandle);
  }
  private native void native_settitleBlock(long handle,long valueHandle);
  public void setfirstContent(SlideCreator_ContentBlock value) {
      // null maps to handle 0 before the native call, so passing null sends 0 in place of a child
      // handle.
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setfirstContent(cppHandle,valueHandle);
  }
  private native void native_setfirstContent(long handle,long valueHandle);
  public void setsecondContent(SlideCreator_ContentBlock value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setsecondContent(cppHandle,valueHandle);
  }
  private native void native_setsecondContent(long handle,long valueHandle);
  public void setoptions(SlideCreator_StackOptions value) {
      long valueHandle  = 0;
      if(value != null)
        valueHandle = value.getcppHandle();
      this.native_setoptions(cppHandle,valueHandle);
  }
  private native void native_setoptions(long handle,long valueHandle);

  public void CopyFrom(SlideCreator_TitleTwoContentSlide_StackTitleTwoContent value){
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

  public boolean has_titleblock() {
      return this.native_has_titleblock(cppHandle);
  }
  private native boolean native_has_titleblock(long handle);

  public boolean has_firstcontent() {
      return this.native_has_firstcontent(cppHandle);
  }
  private native boolean native_has_firstcontent(long handle);

  public boolean has_secondcontent() {
      return this.native_has_secondcontent(cppHandle);
  }
  private native boolean native_has_secondcontent(long handle);

  public boolean has_options() {
      return this.native_has_options(cppHandle);
  }
  private native boolean native_has_options(long handle);

  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /**
   * PTR marks a native-backed object; it becomes VALUE after NXPopulateCPPToJObject detaches.
   */
  private NXType _nxtype = NXType.PTR;
  private long cppHandle;
  /**
   * Public mirror fields; the native get and set methods do not read or update them.
   */
  public SlideCreator_TitleBlock titleBlock;
  public SlideCreator_ContentBlock firstContent;
  public SlideCreator_ContentBlock secondContent;
  public SlideCreator_StackOptions options;

  public void WrapJObjectToCpp(){
     _nxtype = NXType.PTR;
     // A new native object is allocated on each call. For example, with only firstContent and
     // options non-null, only setfirstContent and setoptions run, and titleBlock and secondContent
     // are never set on the new object. Each child is wrapped first so that its handle is valid
     // when it is passed.
     cppHandle = init_SlideCreator_TitleTwoContentSlide_StackTitleTwoContent();
        
        if(titleBlock != null) {
          titleBlock.WrapJObjectToCpp();
          settitleBlock(titleBlock);
        }

        if(firstContent != null) {
          firstContent.WrapJObjectToCpp();
          setfirstContent(firstContent);
        }

        if(secondContent != null) {
          secondContent.WrapJObjectToCpp();
          setsecondContent(secondContent);
        }

        if(options != null) {
          options.WrapJObjectToCpp();
          setoptions(options);
        }

  }

public void NXPopulateCPPToJObject(boolean dodelete) {
      // Each part is copied only when its has_ check is true, and an absent part leaves its field
      // unchanged. Children get false, so the delete decision belongs only to this call's
      // dodelete.
      if(has_titleblock()) {
        titleBlock = gettitleBlock();
        
        titleBlock.NXPopulateCPPToJObject(false);
      }

      if(has_firstcontent()) {
        firstContent = getfirstContent();
        
        firstContent.NXPopulateCPPToJObject(false);
      }

      if(has_secondcontent()) {
        secondContent = getsecondContent();
        
        secondContent.NXPopulateCPPToJObject(false);
      }

      if(has_options()) {
        options = getoptions();
        
        options.NXPopulateCPPToJObject(false);
      }

 

      // Ordering matters: delete reads cppHandle, which is zeroed just after.
      if (dodelete)
      delete(); 

      _nxtype = NXType.VALUE;
      cppHandle = 0;
    }  }
