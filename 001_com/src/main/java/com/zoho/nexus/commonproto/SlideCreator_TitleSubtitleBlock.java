/*
 * Mirrors a title, a subtitle and a reverse-order flag between public Java fields and a native
 * object reached through the long cppHandle. Getters, setters, has_ checks, CopyFrom, Clear and
 * delete each forward cppHandle to a private native method, so they touch only the native copy and
 * never the public fields. WrapJObjectToCpp pushes the fields into a newly created native object.
 * NXPopulateCPPToJObject pulls the native values back into the fields, can delete the native
 * object, and then detaches by setting the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleSubtitleBlock extends Message {
   private NXType _nxtype = NXType.PTR;
   /**
    * Java-side copies, synced only by WrapJObjectToCpp and NXPopulateCPPToJObject; settitle and
    * the other setters do not update them.
    */
   public String title;
   public String subtitle;
   public boolean reverseOrder;
   /**
    * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp runs; fill the public
    * fields first, then wrap.
    */
   public SlideCreator_TitleSubtitleBlock(NXType nxtype) {
      this._nxtype = nxtype;
   }
   
   public SlideCreator_TitleSubtitleBlock(NXDatatype nxdata){
      this.cppHandle = nxdata.getcppHandle();
      super.setcppHandle(cppHandle);
   }

   public SlideCreator_TitleSubtitleBlock() {
      this.cppHandle = init_SlideCreator_TitleSubtitleBlock();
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
   private native long init_SlideCreator_TitleSubtitleBlock();
   public String gettitle()
   {
      return native_gettitle(this.cppHandle);
   }
   private native String native_gettitle(long cppHandle);
   public String getsubtitle()
   {
      return native_getsubtitle(this.cppHandle);
   }
   private native String native_getsubtitle(long cppHandle);
   public boolean getreverseOrder()
   {
      return native_getreverseOrder(this.cppHandle);
   }
   private native boolean native_getreverseOrder(long cppHandle);
   public void settitle(String value)
   {
      native_settitle(this.cppHandle, value);
   }
   private native void native_settitle(long cppHandle, String value);
   public void setsubtitle(String value)
   {
      native_setsubtitle(this.cppHandle, value);
   }
   private native void native_setsubtitle(long cppHandle, String value);
   public void setreverseOrder(boolean value)
   {
      native_setreverseOrder(this.cppHandle, value);
   }
   private native void native_setreverseOrder(long cppHandle, boolean value);
   public void CopyFrom(SlideCreator_TitleSubtitleBlock value)
   {
      // A null source is sent to native code as handle 0.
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
   public boolean has_title()
   {
      return native_has_title(this.cppHandle);
   }
   private native boolean native_has_title(long cppHandle);
   public boolean has_subtitle()
   {
      return native_has_subtitle(this.cppHandle);
   }
   private native boolean native_has_subtitle(long cppHandle);
   public boolean has_reverseorder()
   {
      return native_has_reverseorder(this.cppHandle);
   }
   private native boolean native_has_reverseorder(long cppHandle);
   @Override
   public void delete(){
     native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   
   public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      this.cppHandle = init_SlideCreator_TitleSubtitleBlock();
      // Null strings are skipped, so the native field is left unset; e.g. title "Intro" with
      // subtitle null calls only settitle and setreverseOrder.
      if(this.title != null) {
         this.settitle(title);
      }
      if(this.subtitle != null) {
         this.setsubtitle(subtitle);
      }
      // The primitive flag has no null state and is always written, false included.
      this.setreverseOrder(this.reverseOrder);
   }
   public void NXPopulateCPPToJObject(boolean deleteCpp) {
      
      // All three values are read first, because every getter passes this.cppHandle and the handle
      // is deleted and zeroed below.
      this.title = this.gettitle();
      this.subtitle = this.getsubtitle();
      this.reverseOrder = this.getreverseOrder();
      if(deleteCpp){
         this.delete();
      }
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
   }
}
