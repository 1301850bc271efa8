/*
 * Holds one nested title-subtitle stack for a slide, either behind a native handle or in the
 * public stack field. getstack and setstack exchange handles with the child wrapper.
 * WrapJObjectToCpp creates this native object and then wraps and links the child.
 * NXPopulateCPPToJObject copies the child into Java before optionally deleting this object and
 * zeroing its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleSubtitleSlide extends Message {
   private NXType _nxtype = NXType.PTR;
   /**
    * Java-side child, read and written only by the two transfer methods.
    */
   public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle stack;
   public SlideCreator_TitleSubtitleSlide(NXType nxtype) {
      this._nxtype = nxtype;
   }
   
   public SlideCreator_TitleSubtitleSlide(NXDatatype nxdata){
      this.cppHandle = nxdata.getcppHandle();
      super.setcppHandle(cppHandle);
   }

   public SlideCreator_TitleSubtitleSlide() {
      this.cppHandle = init_SlideCreator_TitleSubtitleSlide();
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
   private native long init_SlideCreator_TitleSubtitleSlide();
   /**
    * Returns null for handle 0; otherwise builds a new wrapper around the handle on each call,
    * with that wrapper's _nxtype left at its default PTR.
    */
   public SlideCreator_TitleSubtitleSlide_StackTitleSubtitle getstack()
   {
      long h = native_getstack(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_TitleSubtitleSlide_StackTitleSubtitle(nxtype);
   	}   
   }
   private native long native_getstack(long cppHandle);
   public void setstack(SlideCreator_TitleSubtitleSlide_StackTitleSubtitle value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setstack(this.cppHandle, h);
   }
   private native void native_setstack(long cppHandle, long value);
   public void CopyFrom(SlideCreator_TitleSubtitleSlide value)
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
   public boolean has_stack()
   {
      return native_has_stack(this.cppHandle);
   }
   private native boolean native_has_stack(long cppHandle);
   @Override
   public void delete(){
     native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      this.cppHandle = init_SlideCreator_TitleSubtitleSlide();
      // Wrapping the child first gives setstack a live handle instead of the 0 that a child built
      // with the NXType constructor, or an already populated child, carries.
      if(this.stack != null) {
         this.stack.WrapJObjectToCpp();
         this.setstack(this.stack);
      }
   }
   public void NXPopulateCPPToJObject(boolean deleteCpp) {
      
      // If has_stack is false, stack keeps its previous Java value.
      if( this.has_stack()){
         this.stack = this.getstack();
         // With false the child does not delete; deleting this object's handle below is left to
         // deleteCpp.
         this.stack.NXPopulateCPPToJObject(false);
      }
      if(deleteCpp){
         this.delete();
      }
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
   }
}
