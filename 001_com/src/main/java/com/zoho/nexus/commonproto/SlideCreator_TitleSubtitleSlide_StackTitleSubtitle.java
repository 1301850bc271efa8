/*
 * Groups a title block, a subtitle block and stack options for a title-subtitle slide, stored
 * either behind a native handle or in three public fields. Getters wrap native child handles in
 * new objects and return null for 0, setters hand over a child's handle or 0 for null, and has_
 * checks report presence. WrapJObjectToCpp and NXPopulateCPPToJObject recurse into the present
 * children in the order title block, subtitle block, options. Each child is wrapped before it is
 * linked and read before this object is deleted.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleSubtitleSlide_StackTitleSubtitle extends Message {
   private NXType _nxtype = NXType.PTR;
   /**
    * Java-side copies of the three children; a null child is not sent to native code by
    * WrapJObjectToCpp.
    */
   public SlideCreator_TitleBlock titleBlock;
   public SlideCreator_SubtitleBlock subtitleBlock;
   public SlideCreator_StackOptions options;
   /**
    * No native object is created here, so cppHandle is 0 until WrapJObjectToCpp assigns one.
    */
   public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(NXType nxtype) {
      this._nxtype = nxtype;
   }
   
   /**
    * Adopts a handle created elsewhere, as SlideCreator_TitleSubtitleSlide.getstack does; _nxtype
    * keeps its default PTR.
    */
   public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(NXDatatype nxdata){
      this.cppHandle = nxdata.getcppHandle();
      super.setcppHandle(cppHandle);
   }

   public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle() {
      this.cppHandle = init_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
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
   private native long init_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
   /**
    * Handle 0 gives null; any other value gets a new wrapper, not the object stored in the
    * titleBlock field.
    */
   public SlideCreator_TitleBlock gettitleBlock()
   {
      long h = native_gettitleBlock(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_TitleBlock(nxtype);
   	}   
   }
   private native long native_gettitleBlock(long cppHandle);
   public SlideCreator_SubtitleBlock getsubtitleBlock()
   {
      long h = native_getsubtitleBlock(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_SubtitleBlock(nxtype);
   	}   
   }
   private native long native_getsubtitleBlock(long cppHandle);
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
   public void settitleBlock(SlideCreator_TitleBlock value)
   {
      // Null becomes handle 0, which is passed to the native setter as is.
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_settitleBlock(this.cppHandle, h);
   }
   private native void native_settitleBlock(long cppHandle, long value);
   public void setsubtitleBlock(SlideCreator_SubtitleBlock value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setsubtitleBlock(this.cppHandle, h);
   }
   private native void native_setsubtitleBlock(long cppHandle, long value);
   public void setoptions(SlideCreator_StackOptions value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setoptions(this.cppHandle, h);
   }
   private native void native_setoptions(long cppHandle, long value);
   public void CopyFrom(SlideCreator_TitleSubtitleSlide_StackTitleSubtitle value)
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
   public boolean has_titleblock()
   {
      return native_has_titleblock(this.cppHandle);
   }
   private native boolean native_has_titleblock(long cppHandle);
   public boolean has_subtitleblock()
   {
      return native_has_subtitleblock(this.cppHandle);
   }
   private native boolean native_has_subtitleblock(long cppHandle);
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
      // The native object must exist before the child setters run, since each setter passes
      // this.cppHandle.
      this.cppHandle = init_SlideCreator_TitleSubtitleSlide_StackTitleSubtitle();
      // Wrap before set: settitleBlock only forwards titleBlock.getcppHandle(), so the child needs
      // its own native object first.
      if(this.titleBlock != null) {
         this.titleBlock.WrapJObjectToCpp();
         this.settitleBlock(this.titleBlock);
      }
      if(this.subtitleBlock != null) {
         this.subtitleBlock.WrapJObjectToCpp();
         this.setsubtitleBlock(this.subtitleBlock);
      }
      if(this.options != null) {
         this.options.WrapJObjectToCpp();
         this.setoptions(this.options);
      }
   }
   public void NXPopulateCPPToJObject(boolean deleteCpp) {
      
      // A false has_titleblock leaves titleBlock holding its earlier Java value rather than null.
      if( this.has_titleblock()){
         this.titleBlock = this.gettitleBlock();
         // Passing false means only this object's delete below runs, after all three children have
         // been read.
         this.titleBlock.NXPopulateCPPToJObject(false);
      }
      if( this.has_subtitleblock()){
         this.subtitleBlock = this.getsubtitleBlock();
         this.subtitleBlock.NXPopulateCPPToJObject(false);
      }
      if( this.has_options()){
         this.options = this.getoptions();
         this.options.NXPopulateCPPToJObject(false);
      }
      if(deleteCpp){
         this.delete();
      }
      // VALUE plus a 0 handle marks the data as living only in the Java fields now.
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
   }
}
