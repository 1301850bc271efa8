/*
 * Holds one nested stack message for a slide, either behind a native handle or in the public stack
 * field. getstack and setstack move handles between the parent and child wrappers, and the two
 * transfer methods walk the child recursively. WrapJObjectToCpp builds the child's native object
 * before linking it, and NXPopulateCPPToJObject copies the child into Java before the parent is
 * deleted and detached.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleSubtitleImageSlide extends Message {
   private NXType _nxtype = NXType.PTR;
   public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage stack;
   public SlideCreator_TitleSubtitleImageSlide(NXType nxtype) {
      this._nxtype = nxtype;
   }
   
   public SlideCreator_TitleSubtitleImageSlide(NXDatatype nxdata){
      this.cppHandle = nxdata.getcppHandle();
      super.setcppHandle(cppHandle);
   }

   public SlideCreator_TitleSubtitleImageSlide() {
      this.cppHandle = init_SlideCreator_TitleSubtitleImageSlide();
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
   private native long init_SlideCreator_TitleSubtitleImageSlide();
   /**
    * Each call wraps the returned handle in a new object through the NXDatatype constructor;
    * handle 0 means there is no native child and yields null.
    */
   public SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage getstack()
   {
      long h = native_getstack(this.cppHandle);
      if (h == 0) {
         return null;
      }
   	else {
   		NXDatatype nxtype = new NXDatatype(h);
   		return new SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage(nxtype);
   	}   
   }
   private native long native_getstack(long cppHandle);
   public void setstack(SlideCreator_TitleSubtitleImageSlide_StackTitleSubtitleImage value)
   {
      long h = 0;
      if (value != null) {
         h = value.getcppHandle();
      }
      native_setstack(this.cppHandle, h);
   }
   private native void native_setstack(long cppHandle, long value);
   public void CopyFrom(SlideCreator_TitleSubtitleImageSlide value)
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
      this.cppHandle = init_SlideCreator_TitleSubtitleImageSlide();
      // The child is wrapped first so its getcppHandle returns a live handle; a child built with
      // the NXType constructor, or one already populated, would otherwise hand setstack a 0.
      if(this.stack != null) {
         this.stack.WrapJObjectToCpp();
         this.setstack(this.stack);
      }
   }
   public void NXPopulateCPPToJObject(boolean deleteCpp) {
      
      // When has_stack is false the stack field is left as it was, not set to null.
      if( this.has_stack()){
         this.stack = this.getstack();
         // Passing false keeps the child from deleting anything itself; only this object's handle
         // is deleted, and only when deleteCpp is true.
         this.stack.NXPopulateCPPToJObject(false);
      }
      if(deleteCpp){
         this.delete();
      }
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
   }
}
