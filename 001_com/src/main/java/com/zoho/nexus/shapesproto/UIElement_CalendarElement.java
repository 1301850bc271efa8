/*
 * Handle-backed wrapper for a native message that holds two optional sub-messages, a calendar
 * format and a calendar input. Getters return null for a 0 native handle and otherwise wrap the
 * handle in a new object; setters pass the argument's handle, or 0 for null. WrapJObjectToCpp
 * rebuilds a native object from the two public fields, wrapping each child before setting it.
 * NXPopulateCPPToJObject does the reverse: it reads only the children reported present and then
 * zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_CalendarElement extends Message{

   private long cppHandle;
   private NXType _nxtype = NXType.PTR;

   public long getcppHandle() { return cppHandle;}
   public void setcppHandle(long handle) { super.setcppHandle(handle); cppHandle= handle;}

   public UIElement_CalendarElement(NXDatatype nxd) {
        this.cppHandle =  nxd.getcppHandle(); 
        super.setcppHandle(this.cppHandle);
   }

   public UIElement_CalendarElement(NXType otype) {
     _nxtype = otype;
   }

   public UIElement_CalendarElement() {
     this.cppHandle = init_UIElement_CalendarElement();
     super.setcppHandle(this.cppHandle);
   }
   
   private native long init_UIElement_CalendarElement ();

   public  com.zoho.nexus.shapesproto.UIElement_CalendarFormat getcalendar() {
    long ret = native_getcalendar(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.UIElement_CalendarFormat(nxd);
   }
   private native long native_getcalendar(long cppHandle);

   public  com.zoho.nexus.shapesproto.CalendarInput getcalendarInput() {
    long ret = native_getcalendarInput(cppHandle);
    if (ret == 0) return null;
    NXDatatype nxd = new  NXDatatype(ret);
    return new com.zoho.nexus.shapesproto.CalendarInput(nxd);
   }
   private native long native_getcalendarInput(long cppHandle);

   public void setcalendar(com.zoho.nexus.shapesproto.UIElement_CalendarFormat m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setcalendar (cppHandle, val);
   }
   private native void native_setcalendar ( long cppHandle, long handle );

   public void setcalendarInput(com.zoho.nexus.shapesproto.CalendarInput m) {
   long val = 0; 
       if (m!= null) val= m.getcppHandle(); 
       native_setcalendarInput (cppHandle, val);
   }
   private native void native_setcalendarInput ( long cppHandle, long handle );

   public void CopyFrom(com.zoho.nexus.shapesproto.UIElement_CalendarElement rhs) {
    long rhsptr=0;
    if (rhs!= null) rhsptr = rhs.getcppHandle();
    native_CopyFrom(cppHandle, rhsptr);
   }
   private native void native_CopyFrom(long jni_handle, long rhs);

   public void Clear() {
     native_Clear(cppHandle);
   }

   private native void native_Clear(long lcpp_handle);

   public boolean has_calendar() {
     return native_has_calendar(cppHandle);
   }
   private native boolean native_has_calendar(long lcpp_handle);

   public boolean has_calendarinput() {
     return native_has_calendarinput(cppHandle);
   }
   private native boolean native_has_calendarinput(long lcpp_handle);

   public void delete() {
     native_delete(cppHandle);
   }

   private native void native_delete(long lcpp_handle);

  /**
   * The new handle is stored before the setters run because they write through cppHandle. Each
   * child is wrapped first so that its handle is nonzero when it is passed.
   */
  public void WrapJObjectToCpp() {
     _nxtype = NXType.PTR;
     this.cppHandle = init_UIElement_CalendarElement();
     if(this.calendar != null) { this.calendar.WrapJObjectToCpp() ; setcalendar(this.calendar); }
     if(this.calendarInput != null) { this.calendarInput.WrapJObjectToCpp() ; setcalendarInput(this.calendarInput); }
 }

 /**
  * Children are populated with false so only this object's delete runs. A field whose has_ check
  * is false keeps its earlier Java value rather than being set to null.
  */
 public void NXPopulateCPPToJObject(boolean delete) {
if(has_calendar()){
this.calendar = getcalendar();
this.calendar.NXPopulateCPPToJObject(false);
}
if(has_calendarinput()){
this.calendarInput = getcalendarInput();
this.calendarInput.NXPopulateCPPToJObject(false);
}
   // delete must come before zeroing the handle, since it reads cppHandle.
   if (delete) this.delete();
   _nxtype = NXType.VALUE;
   this.cppHandle = 0;
}
  
public UIElement_CalendarFormat calendar;
public CalendarInput calendarInput;
};
