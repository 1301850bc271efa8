/*
 * Wraps a native block that combines a three-content child, an image block and a boolean reverse
 * flag, and serves as a child of the stack variant of the slide. The message children follow the
 * same handle rules as the parent wrappers. reverse is a plain boolean that WrapJObjectToCpp
 * always writes and NXPopulateCPPToJObject always reads, without a presence check.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Takes the handle from nxd as is; this is how getthreeContentImageBlock in the stack wrapper
   * hands over a child.
   */
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(NXDatatype nxd){
    cppHandle = nxd.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Sets only the type tag, leaving cppHandle 0 until WrapJObjectToCpp runs.
   */
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(NXType _nxtype){
    this._nxtype = _nxtype;
  }

  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(){
    cppHandle = init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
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

  
  private native long init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
  

  
  public SlideCreator_ThreeContentBlock getthreeContent(){
    long result = native_getthreeContent(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_ThreeContentBlock(nxd);
  }
  private native long native_getthreeContent(long cppHandle);
  
  
  public SlideCreator_ImageBlock getimageBlock(){
    long result = native_getimageBlock(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_ImageBlock(nxd);
  }
  private native long native_getimageBlock(long cppHandle);
  
  
  /**
   * Returns the flag straight from native code; unlike the message getters, there is no 0-to-null
   * mapping.
   */
  public boolean getreverse(){
    return native_getreverse(cppHandle);
  }
  private native boolean native_getreverse(long cppHandle);
  

  
  public void setthreeContent(SlideCreator_ThreeContentBlock input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setthreeContent(cppHandle, inputHandler);
  }
  private native void native_setthreeContent(long cppHandle, long inputHandler);
  
  
  public void setimageBlock(SlideCreator_ImageBlock input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setimageBlock(cppHandle, inputHandler);
  }
  private native void native_setimageBlock(long cppHandle, long inputHandler);
  
  
  /**
   * The boolean is passed by value, so this setter has no null case.
   */
  public void setreverse(boolean reverse){
    native_setreverse(cppHandle, reverse);
  }
  private native void native_setreverse(long cppHandle, boolean reverse);
  

  
  //Message Specific Methods

  
  public void CopyFrom(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock input){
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
  
  
  
  public boolean has_threecontent(){
    return native_has_threecontent(cppHandle);
  }
  private native boolean native_has_threecontent(long cppHandle);
  
  public boolean has_imageblock(){
    return native_has_imageblock(cppHandle);
  }
  private native boolean native_has_imageblock(long cppHandle);
  
  /**
   * has_reverse exists, but neither conversion method calls it.
   */
  public boolean has_reverse(){
    return native_has_reverse(cppHandle);
  }
  private native boolean native_has_reverse(long cppHandle);
  
  
  
  
  @Override
  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);
  
  
  
//Used for wrapping between Java objects and C++ via JNI
  public SlideCreator_ThreeContentBlock threeContent;
  public SlideCreator_ImageBlock imageBlock;
  /**
   * The Java-side flag defaults to false, and WrapJObjectToCpp still sends that default.
   */
  public boolean reverse;

  
  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    // Starts a new native object, then attaches each non-null message child after converting it,
    // so each setter reads the handle that child has just received.
    this.cppHandle = init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock();
    
    
    if(threeContent != null){
      threeContent.WrapJObjectToCpp();
      setthreeContent(threeContent);
    }
    if(imageBlock != null){
      imageBlock.WrapJObjectToCpp();
      setimageBlock(imageBlock);
    }
    
    
    // Called unconditionally: for a Java object whose reverse was never assigned, setreverse is
    // still called with false.
    setreverse(reverse);
  }
  
  //Method to take CPP data and update it in java object
  
  public void NXPopulateCPPToJObject(boolean deleteCPP){

    
    
    // Children are fetched only when reported present, and they are filled with false so that
    // deletion is left to this call.
    if(has_threecontent()){
      threeContent = getthreeContent();
      threeContent.NXPopulateCPPToJObject(false);
    }
    if(has_imageblock()){
      imageBlock = getimageBlock();
      imageBlock.NXPopulateCPPToJObject(false);
    }
    
    
    // Read without a has_reverse check, so the field is overwritten with whatever native code
    // returns, even when has_reverse would return false.
    reverse = getreverse();
    // delete follows every read, including the read of reverse, because all of them go through
    // cppHandle.
    if(deleteCPP){
      delete();
    }
    // Both steps run whether or not deleteCPP is true, leaving a value object with handle 0.
    _nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
  
  
}
