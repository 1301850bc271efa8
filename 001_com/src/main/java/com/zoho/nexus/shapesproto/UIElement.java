/*
 * Java-side wrapper for a native message that holds a type enum and eleven optional sub-messages,
 * reached through the long handle kept in cppHandle. Each sub-message getter asks native code for
 * a child handle and wraps a nonzero one in a new Java object built on that handle. Each setter
 * passes the child's current handle, or 0 for null. WrapJObjectToCpp and NXPopulateCPPToJObject
 * convert between this handle-backed form and the public fields at the end of the class: the first
 * builds a fresh native object from the fields, and the second copies native state into the fields
 * and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement extends Message{

   /**
    * Local copy of the native handle; getcppHandle and every native call in this class read this
    * field. It is 0 for objects built with the NXType constructor and after NXPopulateCPPToJObject
    * has run.
    */
   private long cppHandle;
   /**
    * Set to PTR when WrapJObjectToCpp creates a native object and to VALUE once
    * NXPopulateCPPToJObject has moved the data into the public fields and zeroed the handle; no
    * method in this class reads it.
    */
   private NXType _nxtype = NXType.PTR;

   public long getcppHandle() { return cppHandle;}
   /**
    * Writes the handle to both the superclass and the local field so the two agree; setting only
    * one would leave getcppHandle and the superclass naming different native objects.
    */
   public void setcppHandle(long handle) { super.setcppHandle(handle); cppHandle= handle;}

   /**
    * Adopts an existing native handle, as the getters do with a nonzero pointer returned by native
    * code; no new native object is allocated.
    */
   public UIElement(NXDatatype nxd) {
        this.cppHandle =  nxd.getcppHandle(); 
        super.setcppHandle(this.cppHandle);
   }

   /**
    * Records only the kind; no native object is made and cppHandle stays 0, so the public fields
    * are the only storage until WrapJObjectToCpp allocates one.
    */
   public UIElement(NXType otype) {
     _nxtype = otype;
   }

   /**
    * Allocates a fresh native object through init_UIElement and stores its handle in both this
    * class and the superclass.
    */
   public UIElement() {
     this.cppHandle = init_UIElement();
     super.setcppHandle(this.cppHandle);
   }
   
   private native long init_UIElement ();

   /**
    * There is no zero check here: the native int goes straight to getEnumFromOrdinal, whatever
    * value it holds.
    */
   public com.zoho.nexus.shapesproto.UIElement_UIElementType gettype() {
      return UIElement_UIElementType.getEnumFromOrdinal(native_gettype(cppHandle));
   }
   private native int native_gettype(long cppHandle);

   /**
    * All eleven sub-message getters follow this pattern. A native result of 0 means no child and
    * yields null; any other value is wrapped in an NXDatatype and passed to the child's adopting
    * constructor, so each call returns a new Java object on the child's handle.
    */
   public  com.zoho.nexus.commonproto.Dimension getdim() {
    long ret = native_getdim(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.commonproto.Dimension(nxd);
   }
   private native long native_getdim(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_UserElement getuserElement() {
    long ret = native_getuserElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_UserElement(nxd);
   }
   private native long native_getuserElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_SelectionElement getselectionElement() {
    long ret = native_getselectionElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_SelectionElement(nxd);
   }
   private native long native_getselectionElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_SliderElement getsliderElement() {
    long ret = native_getsliderElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_SliderElement(nxd);
   }
   private native long native_getsliderElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_CalendarElement getcalendarElement() {
    long ret = native_getcalendarElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_CalendarElement(nxd);
   }
   private native long native_getcalendarElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_ToggleElement gettoggleElement() {
    long ret = native_gettoggleElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_ToggleElement(nxd);
   }
   private native long native_gettoggleElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_StepperElement getstepperElement() {
    long ret = native_getstepperElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_StepperElement(nxd);
   }
   private native long native_getstepperElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.LabelElement getlabelElement() {
    long ret = native_getlabelElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.LabelElement(nxd);
   }
   private native long native_getlabelElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_RatingElement getratingElement() {
    long ret = native_getratingElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_RatingElement(nxd);
   }
   private native long native_getratingElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_ButtonElement getbuttonElement() {
    long ret = native_getbuttonElement(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_ButtonElement(nxd);
   }
   private native long native_getbuttonElement(long cppHandle);

   public  com.zoho.nexus.shapesproto.UIElement_CalendarRange getcalendarRange() {
    long ret = native_getcalendarRange(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_CalendarRange(nxd);
   }
   private native long native_getcalendarRange(long cppHandle);

   /**
    * Sends em_type.ordinal(), the constant's position in its enum declaration; a null argument
    * throws NullPointerException before any native call.
    */
   public void settype( com.zoho.nexus.shapesproto.UIElement_UIElementType  em_type ) {
     native_settype (cppHandle, em_type.ordinal());
   }
   private native void native_settype ( long cppHandle, int em_type );
   
   /**
    * All eleven sub-message setters follow this pattern. A null argument becomes handle 0;
    * otherwise the argument's current handle is passed, so the argument must already be
    * native-backed. An argument whose handle was zeroed by NXPopulateCPPToJObject sends 0, exactly
    * as null would.
    */
   public void setdim(com.zoho.nexus.commonproto.Dimension m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setdim (cppHandle, val);
   }
   private native void native_setdim ( long cppHandle, long handle );

   public void setuserElement(com.zoho.nexus.shapesproto.UIElement_UserElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setuserElement (cppHandle, val);
   }
   private native void native_setuserElement ( long cppHandle, long handle );

   public void setselectionElement(com.zoho.nexus.shapesproto.UIElement_SelectionElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setselectionElement (cppHandle, val);
   }
   private native void native_setselectionElement ( long cppHandle, long handle );

   public void setsliderElement(com.zoho.nexus.shapesproto.UIElement_SliderElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setsliderElement (cppHandle, val);
   }
   private native void native_setsliderElement ( long cppHandle, long handle );

   public void setcalendarElement(com.zoho.nexus.shapesproto.UIElement_CalendarElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setcalendarElement (cppHandle, val);
   }
   private native void native_setcalendarElement ( long cppHandle, long handle );

   public void settoggleElement(com.zoho.nexus.shapesproto.UIElement_ToggleElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_settoggleElement (cppHandle, val);
   }
   private native void native_settoggleElement ( long cppHandle, long handle );

   public void setstepperElement(com.zoho.nexus.shapesproto.UIElement_StepperElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setstepperElement (cppHandle, val);
   }
   private native void native_setstepperElement ( long cppHandle, long handle );

   public void setlabelElement(com.zoho.nexus.shapesproto.LabelElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setlabelElement (cppHandle, val);
   }
   private native void native_setlabelElement ( long cppHandle, long handle );

   public void setratingElement(com.zoho.nexus.shapesproto.UIElement_RatingElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setratingElement (cppHandle, val);
   }
   private native void native_setratingElement ( long cppHandle, long handle );

   public void setbuttonElement(com.zoho.nexus.shapesproto.UIElement_ButtonElement m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setbuttonElement (cppHandle, val);
   }
   private native void native_setbuttonElement ( long cppHandle, long handle );

   public void setcalendarRange(com.zoho.nexus.shapesproto.UIElement_CalendarRange m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setcalendarRange (cppHandle, val);
   }
   private native void native_setcalendarRange ( long cppHandle, long handle );

   /**
    * A null rhs is passed to native_CopyFrom as handle 0 instead of being rejected in Java.
    */
   public void CopyFrom(com.zoho.nexus.shapesproto.UIElement rhs) {
    long rhsptr=0;
    if (rhs!= null) rhsptr = rhs.getcppHandle();
    native_CopyFrom(cppHandle, rhsptr);
   }
   private native void native_CopyFrom(long jni_handle, long rhs);

   /**
    * Acts on the native object only; the public fields keep their values.
    */
   public void Clear() {
     native_Clear(cppHandle);
   }

   private native void native_Clear(long lcpp_handle);

   /**
    * These presence checks are native. NXPopulateCPPToJObject uses the sub-message checks to
    * decide which public fields to fill, but it does not consult has_type.
    */
   public boolean has_type() {
     return native_has_type(cppHandle);
   }
   private native boolean native_has_type(long lcpp_handle);

   public boolean has_dim() {
     return native_has_dim(cppHandle);
   }
   private native boolean native_has_dim(long lcpp_handle);

   public boolean has_userelement() {
     return native_has_userelement(cppHandle);
   }
   private native boolean native_has_userelement(long lcpp_handle);

   public boolean has_selectionelement() {
     return native_has_selectionelement(cppHandle);
   }
   private native boolean native_has_selectionelement(long lcpp_handle);

   public boolean has_sliderelement() {
     return native_has_sliderelement(cppHandle);
   }
   private native boolean native_has_sliderelement(long lcpp_handle);

   public boolean has_calendarelement() {
     return native_has_calendarelement(cppHandle);
   }
   private native boolean native_has_calendarelement(long lcpp_handle);

   public boolean has_toggleelement() {
     return native_has_toggleelement(cppHandle);
   }
   private native boolean native_has_toggleelement(long lcpp_handle);

   public boolean has_stepperelement() {
     return native_has_stepperelement(cppHandle);
   }
   private native boolean native_has_stepperelement(long lcpp_handle);

   public boolean has_labelelement() {
     return native_has_labelelement(cppHandle);
   }
   private native boolean native_has_labelelement(long lcpp_handle);

   public boolean has_ratingelement() {
     return native_has_ratingelement(cppHandle);
   }
   private native boolean native_has_ratingelement(long lcpp_handle);

   public boolean has_buttonelement() {
     return native_has_buttonelement(cppHandle);
   }
   private native boolean native_has_buttonelement(long lcpp_handle);

   public boolean has_calendarrange() {
     return native_has_calendarrange(cppHandle);
   }
   private native boolean native_has_calendarrange(long lcpp_handle);

   /**
    * Leaves cppHandle as it is; NXPopulateCPPToJObject zeroes it right after calling delete.
    */
   public void delete() {
     native_delete(cppHandle);
   }

   private native void native_delete(long lcpp_handle);

  /**
   * Builds a new native object from the public fields: the handle from init_UIElement replaces
   * cppHandle, then each non-null field is written and null fields are skipped. Each child is
   * wrapped before its setter runs, because the setter passes the child's current handle.
   */
  public void WrapJObjectToCpp() {
     _nxtype = NXType.PTR;
     this.cppHandle = init_UIElement();
     // Runs after the new handle is stored, since settype and every setter below write to whatever
     // cppHandle names.
     if(this.type != null) settype(this.type);
     // Example: a dim filled in Java has handle 0. Its WrapJObjectToCpp gives it a native object,
     // so setdim then passes a nonzero handle instead of 0.
     if(this.dim != null) { this.dim.WrapJObjectToCpp() ; setdim(this.dim); }
     if(this.userElement != null) { this.userElement.WrapJObjectToCpp() ; setuserElement(this.userElement); }
     if(this.selectionElement != null) { this.selectionElement.WrapJObjectToCpp() ; setselectionElement(this.selectionElement); }
     if(this.sliderElement != null) { this.sliderElement.WrapJObjectToCpp() ; setsliderElement(this.sliderElement); }
     if(this.calendarElement != null) { this.calendarElement.WrapJObjectToCpp() ; setcalendarElement(this.calendarElement); }
     if(this.toggleElement != null) { this.toggleElement.WrapJObjectToCpp() ; settoggleElement(this.toggleElement); }
     if(this.stepperElement != null) { this.stepperElement.WrapJObjectToCpp() ; setstepperElement(this.stepperElement); }
     if(this.labelElement != null) { this.labelElement.WrapJObjectToCpp() ; setlabelElement(this.labelElement); }
     if(this.ratingElement != null) { this.ratingElement.WrapJObjectToCpp() ; setratingElement(this.ratingElement); }
     if(this.buttonElement != null) { this.buttonElement.WrapJObjectToCpp() ; setbuttonElement(this.buttonElement); }
     if(this.calendarRange != null) { this.calendarRange.WrapJObjectToCpp() ; setcalendarRange(this.calendarRange); }
 }

 /**
  * Copies native state into the public fields and recurses into each present child with
  * delete=false, so only this object's delete runs, and only when delete is true. A field whose
  * has_ check is false keeps its earlier Java value rather than becoming null. Afterwards
  * cppHandle is 0, so later native calls on this object pass 0 until WrapJObjectToCpp assigns a
  * new handle.
  */
 public void NXPopulateCPPToJObject(boolean delete) {
   // type is read without a has_type check, so it always receives whatever getEnumFromOrdinal
   // returns for the native value.
   this.type = gettype();
// If getdim returned null here the next line would throw NullPointerException, so this step relies
// on has_dim agreeing with a nonzero native result.
if(has_dim()){
this.dim = getdim();
this.dim.NXPopulateCPPToJObject(false);
}
if(has_userelement()){
this.userElement = getuserElement();
this.userElement.NXPopulateCPPToJObject(false);
}
if(has_selectionelement()){
this.selectionElement = getselectionElement();
this.selectionElement.NXPopulateCPPToJObject(false);
}
if(has_sliderelement()){
this.sliderElement = getsliderElement();
this.sliderElement.NXPopulateCPPToJObject(false);
}
if(has_calendarelement()){
this.calendarElement = getcalendarElement();
this.calendarElement.NXPopulateCPPToJObject(false);
}
if(has_toggleelement()){
this.toggleElement = gettoggleElement();
this.toggleElement.NXPopulateCPPToJObject(false);
}
if(has_stepperelement()){
this.stepperElement = getstepperElement();
this.stepperElement.NXPopulateCPPToJObject(false);
}
if(has_labelelement()){
this.labelElement = getlabelElement();
this.labelElement.NXPopulateCPPToJObject(false);
}
if(has_ratingelement()){
this.ratingElement = getratingElement();
this.ratingElement.NXPopulateCPPToJObject(false);
}
if(has_buttonelement()){
this.buttonElement = getbuttonElement();
this.buttonElement.NXPopulateCPPToJObject(false);
}
if(has_calendarrange()){
this.calendarRange = getcalendarRange();
this.calendarRange.NXPopulateCPPToJObject(false);
}
   // delete runs before the handle is zeroed because it passes cppHandle to native_delete;
   // swapping the two lines would send 0.
   if (delete) this.delete();
   _nxtype = NXType.VALUE;
   this.cppHandle = 0;
}
  
/**
 * Value-mode fields: NXPopulateCPPToJObject fills them and WrapJObjectToCpp reads them, while the
 * native getters and setters work on the handle instead.
 */
public UIElement_UIElementType type;
public com.zoho.nexus.commonproto.Dimension dim;
public UIElement_UserElement userElement;
public UIElement_SelectionElement selectionElement;
public UIElement_SliderElement sliderElement;
public UIElement_CalendarElement calendarElement;
public UIElement_ToggleElement toggleElement;
public UIElement_StepperElement stepperElement;
public LabelElement labelElement;
public UIElement_RatingElement ratingElement;
public UIElement_ButtonElement buttonElement;
public UIElement_CalendarRange calendarRange;
};
