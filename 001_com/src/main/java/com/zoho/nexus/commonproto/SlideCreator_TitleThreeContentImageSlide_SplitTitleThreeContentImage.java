/*
 * Wraps the native split variant of the title, three-content and image slide, whose three optional
 * message children are title-three content, an image block and split options. Each getter wraps a
 * child handle in a new Java wrapper, each setter sends a child's handle, and the has_ methods
 * report whether a child is present. WrapJObjectToCpp and NXPopulateCPPToJObject move the same
 * three children between the public fields and a native object, always in the order title content,
 * image block, options.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the handle already held by nxd, which is how the getters build their results; no init
   * call is made, so this wrapper and nxd refer to the same handle.
   */
  public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(NXDatatype nxd){
    cppHandle = nxd.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Records only the type tag; cppHandle stays 0 until WrapJObjectToCpp assigns one.
   */
  public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(NXType _nxtype){
    this._nxtype = _nxtype;
  }

  public SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage(){
    cppHandle = init_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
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

  
  private native long init_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
  

  
  public SlideCreator_SplitTitleThreeContent gettitleThreeContent(){
    long result = native_gettitleThreeContent(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_SplitTitleThreeContent(nxd);
  }
  private native long native_gettitleThreeContent(long cppHandle);
  
  
  /**
   * Follows the same null-on-zero rule as the other getters: a 0 handle from native code gives
   * null instead of a wrapper around 0.
   */
  public SlideCreator_ImageBlock getimageBlock(){
    long result = native_getimageBlock(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_ImageBlock(nxd);
  }
  private native long native_getimageBlock(long cppHandle);
  
  
  public SlideCreator_SplitOptions getoptions(){
    long result = native_getoptions(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_SplitOptions(nxd);
  }
  private native long native_getoptions(long cppHandle);
  

  
  public void settitleThreeContent(SlideCreator_SplitTitleThreeContent input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_settitleThreeContent(cppHandle, inputHandler);
  }
  private native void native_settitleThreeContent(long cppHandle, long inputHandler);
  
  
  public void setimageBlock(SlideCreator_ImageBlock input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setimageBlock(cppHandle, inputHandler);
  }
  private native void native_setimageBlock(long cppHandle, long inputHandler);
  
  
  public void setoptions(SlideCreator_SplitOptions input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setoptions(cppHandle, inputHandler);
  }
  private native void native_setoptions(long cppHandle, long inputHandler);
  

  
  //Message Specific Methods

  
  public void CopyFrom(SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage input){
    // Passes this object's handle and the source's handle, or 0 when the source is null, to native
    // code.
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
  
  
  
  public boolean has_titlethreecontent(){
    return native_has_titlethreecontent(cppHandle);
  }
  private native boolean native_has_titlethreecontent(long cppHandle);
  
  public boolean has_imageblock(){
    return native_has_imageblock(cppHandle);
  }
  private native boolean native_has_imageblock(long cppHandle);
  
  public boolean has_options(){
    return native_has_options(cppHandle);
  }
  private native boolean native_has_options(long cppHandle);
  
  
  
  
  @Override
  public void delete(){
    native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);
  
  
  
//Used for wrapping between Java objects and C++ via JNI
  public SlideCreator_SplitTitleThreeContent titleThreeContent;
  public SlideCreator_ImageBlock imageBlock;
  public SlideCreator_SplitOptions options;

  
  /**
   * Replaces cppHandle with a fresh handle from the init call, then attaches each non-null child;
   * each child is converted before its setter so the setter reads the handle that the conversion
   * produced.
   */
  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    this.cppHandle = init_SlideCreator_TitleThreeContentImageSlide_SplitTitleThreeContentImage();
    
    
    if(titleThreeContent != null){
      titleThreeContent.WrapJObjectToCpp();
      settitleThreeContent(titleThreeContent);
    }
    if(imageBlock != null){
      imageBlock.WrapJObjectToCpp();
      setimageBlock(imageBlock);
    }
    if(options != null){
      options.WrapJObjectToCpp();
      setoptions(options);
    }
    
  }
  
  //Method to take CPP data and update it in java object
  //Note: Only message types can be used for CPP>JAVA population
  
  public void NXPopulateCPPToJObject(boolean deleteCPP){

    
    
    // When has_titlethreecontent is true the child is fetched and filled recursively; a false
    // result leaves titleThreeContent holding its earlier value, because nothing clears it.
    if(has_titlethreecontent()){
      titleThreeContent = gettitleThreeContent();
      titleThreeContent.NXPopulateCPPToJObject(false);
    }
    if(has_imageblock()){
      imageBlock = getimageBlock();
      imageBlock.NXPopulateCPPToJObject(false);
    }
    if(has_options()){
      options = getoptions();
      options.NXPopulateCPPToJObject(false);
    }
    // Deletion comes after all three children have been read, because each child was reached
    // through this object's handle.
    if(deleteCPP){
      delete();
    }
    // From here on the object acts as a plain value: the type becomes VALUE and cppHandle is 0, so
    // any later native-backed call passes 0.
    _nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
  
  
}
