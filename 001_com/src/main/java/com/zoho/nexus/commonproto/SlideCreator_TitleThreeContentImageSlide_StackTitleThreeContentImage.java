/*
 * Wraps the native stack variant of the title, three-content and image slide, which has an
 * optional title block, an optional three-content-and-image block and optional stack options. The
 * middle child is the wrapper type whose fields hold three-content, image and a reverse flag, so
 * conversion in either direction also recurses through that type. Getters, setters and has_ checks
 * each take this object's cppHandle, and WrapJObjectToCpp and NXPopulateCPPToJObject walk the
 * three children in declaration order.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage extends Message {

  /**
   * The handle passed to every native call here; setcppHandle keeps it equal to Message's copy,
   * and NXPopulateCPPToJObject sets it to 0.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(NXDatatype nxd){
    cppHandle = nxd.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(NXType _nxtype){
    this._nxtype = _nxtype;
  }

  /**
   * Gets a fresh handle from the init call and registers it with Message.
   */
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage(){
    cppHandle = init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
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

  
  private native long init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
  

  
  public SlideCreator_TitleBlock gettitleBlock(){
    long result = native_gettitleBlock(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_TitleBlock(nxd);
  }
  private native long native_gettitleBlock(long cppHandle);
  
  
  /**
   * A 0 result maps to null; any other result becomes a new wrapper that refers to the same
   * handle, with its public fields still empty.
   */
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock getthreeContentImageBlock(){
    long result = native_getthreeContentImageBlock(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock(nxd);
  }
  private native long native_getthreeContentImageBlock(long cppHandle);
  
  
  public SlideCreator_StackOptions getoptions(){
    long result = native_getoptions(cppHandle);
    if(result == 0)
      return(null);
    NXDatatype nxd = new NXDatatype(result);
    return new SlideCreator_StackOptions(nxd);
  }
  private native long native_getoptions(long cppHandle);
  

  
  public void settitleBlock(SlideCreator_TitleBlock input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_settitleBlock(cppHandle, inputHandler);
  }
  private native void native_settitleBlock(long cppHandle, long inputHandler);
  
  
  /**
   * Sends this object's handle together with the child's handle, or with 0 when input is null.
   */
  public void setthreeContentImageBlock(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setthreeContentImageBlock(cppHandle, inputHandler);
  }
  private native void native_setthreeContentImageBlock(long cppHandle, long inputHandler);
  
  
  public void setoptions(SlideCreator_StackOptions input){
    long inputHandler = 0;
    if(input != null){
      inputHandler = input.getcppHandle();
    }
    native_setoptions(cppHandle, inputHandler);
  }
  private native void native_setoptions(long cppHandle, long inputHandler);
  

  
  //Message Specific Methods

  
  public void CopyFrom(SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage input){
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
  
  
  
  /**
   * NXPopulateCPPToJObject relies on these presence checks: a child is fetched only when its has_
   * method returns true.
   */
  public boolean has_titleblock(){
    return native_has_titleblock(cppHandle);
  }
  private native boolean native_has_titleblock(long cppHandle);
  
  public boolean has_threecontentimageblock(){
    return native_has_threecontentimageblock(cppHandle);
  }
  private native boolean native_has_threecontentimageblock(long cppHandle);
  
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
  public SlideCreator_TitleBlock titleBlock;
  public SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage_ThreeContentImageBlock threeContentImageBlock;
  public SlideCreator_StackOptions options;

  
  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    this.cppHandle = init_SlideCreator_TitleThreeContentImageSlide_StackTitleThreeContentImage();
    
    
    if(titleBlock != null){
      titleBlock.WrapJObjectToCpp();
      settitleBlock(titleBlock);
    }
    // The block's NXType constructor leaves its handle 0, so without WrapJObjectToCpp first,
    // setthreeContentImageBlock would send 0 for a block built that way.
    if(threeContentImageBlock != null){
      threeContentImageBlock.WrapJObjectToCpp();
      setthreeContentImageBlock(threeContentImageBlock);
    }
    if(options != null){
      options.WrapJObjectToCpp();
      setoptions(options);
    }
    
  }
  
  //Method to take CPP data and update it in java object
  //Note: Only message types can be used for CPP>JAVA population
  
  public void NXPopulateCPPToJObject(boolean deleteCPP){

    
    
    // Each present child is fetched as a handle-backed wrapper and then filled with false, so no
    // child's populate call runs delete; absent children leave their fields unchanged.
    if(has_titleblock()){
      titleBlock = gettitleBlock();
      titleBlock.NXPopulateCPPToJObject(false);
    }
    if(has_threecontentimageblock()){
      threeContentImageBlock = getthreeContentImageBlock();
      threeContentImageBlock.NXPopulateCPPToJObject(false);
    }
    if(has_options()){
      options = getoptions();
      options.NXPopulateCPPToJObject(false);
    }
    // delete runs only after all three reads, because every child was fetched through this handle.
    if(deleteCPP){
      delete();
    }
    // cppHandle becomes 0 even when deleteCPP is false, so the Java object stops referring to the
    // native object in both cases.
    _nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
  
  
}
