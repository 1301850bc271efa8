/*
 * Handle-backed wrapper for a native message made of four enum fields: calendar type, date picker
 * format, time picker format and clock format. Each getter turns the native int into a constant,
 * and each setter sends the constant's getOrdinal() value. WrapJObjectToCpp creates a native
 * object and writes each non-null public field. NXPopulateCPPToJObject reads all four back into
 * the public fields, optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_CalendarFormat extends Message{

   private long cppHandle;
   private NXType _nxtype = NXType.PTR;

   public long getcppHandle() { return cppHandle;}
   public void setcppHandle(long handle) { super.setcppHandle(handle); cppHandle= handle;}

   /**
    * Adopts the handle, as UIElement_CalendarElement.getcalendar does with a nonzero native
    * result; no native object is allocated.
    */
   public UIElement_CalendarFormat(NXDatatype nxd) {
        this.cppHandle =  nxd.getcppHandle(); 
        super.setcppHandle(this.cppHandle);
   }

   /**
    * Makes no native object; cppHandle stays 0 until WrapJObjectToCpp runs.
    */
   public UIElement_CalendarFormat(NXType otype) {
     _nxtype = otype;
   }

   public UIElement_CalendarFormat() {
     this.cppHandle = init_UIElement_CalendarFormat();
     super.setcppHandle(this.cppHandle);
   }
   
   private native long init_UIElement_CalendarFormat ();

   /**
    * The native ints are the enums' native values, the same values the setters send via getOrdinal();
    * getEnumFromOrdinal maps them back to the constants.
    */
   public com.zoho.nexus.shapesproto.UIElement_CalendarFormat_CalendarType gettype() {
      return UIElement_CalendarFormat_CalendarType.getEnumFromOrdinal(native_gettype(cppHandle));
   }
   private native int native_gettype(long cppHandle);

   public com.zoho.nexus.shapesproto.UIElement_CalendarFormat_DatePickerFormat getdateFormat() {
      return UIElement_CalendarFormat_DatePickerFormat.getEnumFromOrdinal(native_getdateFormat(cppHandle));
   }
   private native int native_getdateFormat(long cppHandle);

   public com.zoho.nexus.shapesproto.UIElement_CalendarFormat_TimePickerFormat gettimeFormat() {
      return UIElement_CalendarFormat_TimePickerFormat.getEnumFromOrdinal(native_gettimeFormat(cppHandle));
   }
   private native int native_gettimeFormat(long cppHandle);

   public com.zoho.nexus.shapesproto.UIElement_CalendarFormat_ClockFormat getclockFormat() {
      return UIElement_CalendarFormat_ClockFormat.getEnumFromOrdinal(native_getclockFormat(cppHandle));
   }
   private native int native_getclockFormat(long cppHandle);

   /**
    * A null argument throws NullPointerException at getOrdinal(); the same holds for all four
    * setters.
    */
   public void settype( com.zoho.nexus.shapesproto.UIElement_CalendarFormat_CalendarType  em_type ) {
     native_settype (cppHandle, em_type.getOrdinal());
   }
   private native void native_settype ( long cppHandle, int em_type );
   
   public void setdateFormat( com.zoho.nexus.shapesproto.UIElement_CalendarFormat_DatePickerFormat  em_dateFormat ) {
     native_setdateFormat (cppHandle, em_dateFormat.getOrdinal());
   }
   private native void native_setdateFormat ( long cppHandle, int em_dateFormat );
   
   public void settimeFormat( com.zoho.nexus.shapesproto.UIElement_CalendarFormat_TimePickerFormat  em_timeFormat ) {
     native_settimeFormat (cppHandle, em_timeFormat.getOrdinal());
   }
   private native void native_settimeFormat ( long cppHandle, int em_timeFormat );
   
   public void setclockFormat( com.zoho.nexus.shapesproto.UIElement_CalendarFormat_ClockFormat  em_clockFormat ) {
     native_setclockFormat (cppHandle, em_clockFormat.getOrdinal());
   }
   private native void native_setclockFormat ( long cppHandle, int em_clockFormat );
   
   /**
    * A null rhs reaches native_CopyFrom as handle 0.
    */
   public void CopyFrom(com.zoho.nexus.shapesproto.UIElement_CalendarFormat rhs) {
    long rhsptr=0;
    if (rhs!= null) rhsptr = rhs.getcppHandle();
    native_CopyFrom(cppHandle, rhsptr);
   }
   private native void native_CopyFrom(long jni_handle, long rhs);

   /**
    * Clears the native fields only; the public enum fields keep their values.
    */
   public void Clear() {
     native_Clear(cppHandle);
   }

   private native void native_Clear(long lcpp_handle);

   public boolean has_type() {
     return native_has_type(cppHandle);
   }
   private native boolean native_has_type(long lcpp_handle);

   public boolean has_dateformat() {
     return native_has_dateformat(cppHandle);
   }
   private native boolean native_has_dateformat(long lcpp_handle);

   public boolean has_timeformat() {
     return native_has_timeformat(cppHandle);
   }
   private native boolean native_has_timeformat(long lcpp_handle);

   public boolean has_clockformat() {
     return native_has_clockformat(cppHandle);
   }
   private native boolean native_has_clockformat(long lcpp_handle);

   public void delete() {
     native_delete(cppHandle);
   }

   private native void native_delete(long lcpp_handle);

  /**
   * Enum fields need no child wrapping: after the new handle is stored, each non-null field goes
   * straight through its setter and null fields are skipped.
   */
  public void WrapJObjectToCpp() {
     _nxtype = NXType.PTR;
     this.cppHandle = init_UIElement_CalendarFormat();
     if(this.type != null) settype(this.type);
     if(this.dateFormat != null) setdateFormat(this.dateFormat);
     if(this.timeFormat != null) settimeFormat(this.timeFormat);
     if(this.clockFormat != null) setclockFormat(this.clockFormat);
 }

 /**
  * Unlike UIElement_CalendarElement, no has_ check guards these reads, so all four public fields
  * are overwritten even when the native side reports a field absent, each with whatever
  * getEnumFromOrdinal maps the native int to.
  */
 public void NXPopulateCPPToJObject(boolean delete) {
   this.type = gettype();
this.dateFormat = getdateFormat();
this.timeFormat = gettimeFormat();
this.clockFormat = getclockFormat();
   // delete runs before cppHandle is zeroed, since native_delete takes the current handle.
   if (delete) this.delete();
   _nxtype = NXType.VALUE;
   this.cppHandle = 0;
}
  
/**
 * NXPopulateCPPToJObject fills these fields and WrapJObjectToCpp reads them; the native getters
 * and setters work on the handle instead.
 */
public UIElement_CalendarFormat_CalendarType type;
public UIElement_CalendarFormat_DatePickerFormat dateFormat;
public UIElement_CalendarFormat_TimePickerFormat timeFormat;
public UIElement_CalendarFormat_ClockFormat clockFormat;
};
