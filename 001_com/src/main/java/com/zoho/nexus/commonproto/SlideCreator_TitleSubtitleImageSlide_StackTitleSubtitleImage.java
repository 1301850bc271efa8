/*
 * Groups a title-subtitle block, an image block and stack options, held either behind a native
 * handle or in three public fields. Each child has a getter that wraps a native handle in a new
 * object, a setter that passes the child's handle (0 for null) and a has_ check. WrapJObjectToCpp
 * and NXPopulateCPPToJObject recurse into whichever children are present, in the fixed order
 * title-subtitle block, image block, options. The parent is deleted only after every child has
 * been copied.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage extends Message {
   private NXType _nxtype = NXType.PTR;
   /**
    * Java-side copies of the children; any of them may be null, and the setters do not update
    * them.
    */
   public SlideCreator_TitleSubtitleBlock titleSubtitleBlock;
   public SlideCreator_ImageBlock imageBlock;
   public SlideCreator_StackOptions options;
   /**
    * Allocates nothing native: cppHandle stays 0, so set the public fields and call
    * WrapJObjectToCpp before using the native accessors.
    */
   public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(NXType nxtype) {
      this._nxtype = nxtype;
   }
   
   /**
    * Adopts an existing native handle, as the enclosing slide's getstack does.
    */
   public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(NXDatatype nxdata){
      this.cppHandle = nxdata.getcppHandle();
      super.setcppHandle(cppHandle);
   }

   public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage() {
      this.cppHandle = init_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();
      super.setcppHandle(cppHandle);
   }

   private long cppHandle;
   @Override
   public long getcppHandle() {
      return cppHandle;
   }
   @Override
   public void setcppHandle(long cppHandle) {
      super.setcppHandle(cppHandle);
      this.cppHandle = cppHandle;
   }

   // instance methods
   private native long init_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();
   /**
    * A 0 handle from native code means the child is absent and returns null; otherwise a fresh
    * wrapper is built on each call, so two calls give two distinct Java objects.
    */
   public SlideCreator_TitleSubtitleBlock gettitleSubtitleBlock()
   {
      long h = native_gettitleSubtitleBlock(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_TitleSubtitleBlock(nxtype);
   	}   
   }
   private native long native_gettitleSubtitleBlock(long cppHandle);
   public SlideCreator_ImageBlock getimageBlock()
   {
      long h = native_getimageBlock(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_ImageBlock(nxtype);
   	}   
   }
   private native long native_getimageBlock(long cppHandle);
   public SlideCreator_StackOptions getoptions()
   {
      long h = native_getoptions(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_StackOptions(nxtype);
   	}   
   }
   private native long native_getoptions(long cppHandle);
   public void settitleSubtitleBlock(SlideCreator_TitleSubtitleBlock value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_settitleSubtitleBlock(this.cppHandle, h);
   }
   private native void native_settitleSubtitleBlock(long cppHandle, long value);
   public void setimageBlock(SlideCreator_ImageBlock value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setimageBlock(this.cppHandle, h);
   }
   private native void native_setimageBlock(long cppHandle, long value);
   public void setoptions(SlideCreator_StackOptions value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setoptions(this.cppHandle, h);
   }
   private native void native_setoptions(long cppHandle, long value);
   public void CopyFrom(SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_CopyFrom(this.cppHandle, h);
   }
   private native void native_CopyFrom(long thisHandle, long otherHandle);
   public void Clear()
   {
      native_Clear(this.cppHandle);
   }
   private native void native_Clear(long cppHandle);
   public boolean has_titlesubtitleblock()
   {
      return native_has_titlesubtitleblock(this.cppHandle);
   }
   private native boolean native_has_titlesubtitleblock(long cppHandle);
   public boolean has_imageblock()
   {
      return native_has_imageblock(this.cppHandle);
   }
   private native boolean native_has_imageblock(long cppHandle);
   public boolean has_options()
   {
      return native_has_options(this.cppHandle);
   }
   private native boolean native_has_options(long cppHandle);
   @Override
   public void delete(){
     native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      // A new native object is created before the children are linked, so the setters below write
      // into it rather than into an old or zero handle.
      this.cppHandle = init_SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage();
      // Each child is wrapped before its setter because the setter only reads the child's
      // getcppHandle; e.g. a titleSubtitleBlock built with its NXType constructor has handle 0
      // until its own WrapJObjectToCpp runs.
      if(this.titleSubtitleBlock != null) {
         this.titleSubtitleBlock.WrapJObjectToCpp();
         this.settitleSubtitleBlock(this.titleSubtitleBlock);
      }
      if(this.imageBlock != null) {
         this.imageBlock.WrapJObjectToCpp();
         this.setimageBlock(this.imageBlock);
      }
      if(this.options != null) {
         this.options.WrapJObjectToCpp();
         this.setoptions(this.options);
      }
   }
   public void NXPopulateCPPToJObject(boolean deleteCpp) {
      
      // Absent children are skipped and keep whatever Java value the field already had.
      if( this.has_titlesubtitleblock()){
         this.titleSubtitleBlock = this.gettitleSubtitleBlock();
         // Populated with false so a child never deletes on its own; the only delete is this
         // object's, below, after all three children are read.
         this.titleSubtitleBlock.NXPopulateCPPToJObject(false);
      }
      if( this.has_imageblock()){
         this.imageBlock = this.getimageBlock();
         this.imageBlock.NXPopulateCPPToJObject(false);
      }
      if( this.has_options()){
         this.options = this.getoptions();
         this.options.NXPopulateCPPToJObject(false);
      }
      if(deleteCpp){
         this.delete();
      }
      this._nxtype = NXType.VALUE;
      // Zeroing the handle detaches the wrapper; later native accessor calls would receive 0.
      this.cppHandle = 0;
   }
}
