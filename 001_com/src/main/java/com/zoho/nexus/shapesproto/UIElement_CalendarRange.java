/*
 * Wraps a native calendar range message with two optional parts, a calendar format and a range
 * input; each accessor forwards the stored handle to a native method. WrapJObjectToCpp allocates a
 * native object and copies the public fields into it. NXPopulateCPPToJObject copies native data
 * back into those fields and then detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_CalendarRange extends Message
  {
	  	/**
	  	 * Address of the native object, passed to every native call. It is 0 when this instance is
	  	 * not attached to one.
	  	 */
	  	private long cppHandle;
	  	private NXType _nxtype = NXType.PTR;
      
      /**
       * Java-side copies of the message parts. They are written only by NXPopulateCPPToJObject and
       * read only by WrapJObjectToCpp, so they can differ from the native object in between.
       */
      public UIElement_CalendarFormat calendar;
      public CalendarRangeInput calendarRangeInput;

		public UIElement_CalendarRange(NXDatatype nxObject) 
        {
          	cppHandle = nxObject.getcppHandle();
          	super.setcppHandle(cppHandle);
      	}

		/**
		 * Leaves the handle at 0, so WrapJObjectToCpp must run before any native accessor is
		 * called.
		 */
		public UIElement_CalendarRange(NXType type)
		{
			_nxtype = type; 
		}

		public UIElement_CalendarRange()
		{
          	cppHandle = init_UIElement_CalendarRange();
        	super.setcppHandle(cppHandle);
		}
		
		public long getcppHandle()
        {
          	return cppHandle;
        }
		
		public void setcppHandle(long newcppHandle)
		{
          	super.setcppHandle(newcppHandle);
		  	cppHandle = newcppHandle;
		}

		private native long init_UIElement_CalendarRange();

       /**
        * A 0 handle from native code means the part is absent, and the method returns null.
        * Otherwise each call returns a new wrapper around the handle native code returned.
        */
       public UIElement_CalendarFormat getcalendar() 
		{ 
			long nxValueHandle = native_getcalendar(cppHandle);
			if(nxValueHandle==0l)
			{
				return null;
			}
				
			NXDatatype nxObject = new NXDatatype(nxValueHandle);
			return new UIElement_CalendarFormat(nxObject); 
		}
		private native long native_getcalendar(long nativeHandle);
       public CalendarRangeInput getcalendarRangeInput() 
		{ 
			long nxValueHandle = native_getcalendarRangeInput(cppHandle);
			if(nxValueHandle==0l)
			{
				return null;
			}
				
			NXDatatype nxObject = new NXDatatype(nxValueHandle);
			return new CalendarRangeInput(nxObject); 
		}
		private native long native_getcalendarRangeInput(long nativeHandle);
        /**
         * A null value reaches native code as handle 0.
         */
        public void setcalendar(UIElement_CalendarFormat value) 
		{
			long nxValueHandle = 0l; 
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
					
			native_setcalendar(cppHandle, nxValueHandle); 
		}
		private native void native_setcalendar(long nativeHandle, long value);
        public void setcalendarRangeInput(CalendarRangeInput value) 
		{
			long nxValueHandle = 0l; 
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
					
			native_setcalendarRangeInput(cppHandle, nxValueHandle); 
		}
		private native void native_setcalendarRangeInput(long nativeHandle, long value);
        public void CopyFrom(UIElement_CalendarRange value)
		{
			long nxValueHandle = 0l;
			if(value!=null)
			{
				nxValueHandle = value.getcppHandle();
			}
			native_CopyFrom(cppHandle, nxValueHandle);
		}
		private native void native_CopyFrom(long nativeHandle, long value);
		public void Clear()
		{
			native_Clear(cppHandle);
		}
		private native void native_Clear(long nativeHandle);
        public boolean has_calendar() 
		{ 
			return native_has_calendar(cppHandle); 
		}
		private native boolean native_has_calendar(long nativeHandle);
        public boolean has_calendarrangeinput() 
		{ 
			return native_has_calendarrangeinput(cppHandle); 
		}
		private native boolean native_has_calendarrangeinput(long nativeHandle);
		public void delete() 
		{ 
			native_delete(cppHandle);
		}
		private native void native_delete(long nativeHandle);

      	/**
      	 * Each child is wrapped before it is set, so the setter receives the child's newly
      	 * allocated handle instead of the 0 an unwrapped child would hold.
      	 */
      	public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;

			cppHandle = init_UIElement_CalendarRange();
			
if(calendar!=null)
{	

	calendar.WrapJObjectToCpp();
	
	setcalendar(calendar);
}
				
if(calendarRangeInput!=null)
{	

	calendarRangeInput.WrapJObjectToCpp();
	
	setcalendarRangeInput(calendarRangeInput);
}
				
		}
		
		/**
		 * A child is fetched only when its has_ check is true, which avoids calling
		 * NXPopulateCPPToJObject on a null getter result. Children are populated with false, so
		 * delete runs at most once, on this object. Afterwards the handle is 0, and the public
		 * fields hold the only copy.
		 */
		public void NXPopulateCPPToJObject(boolean nxDelete)
		{
			
if(has_calendar())
{


	calendar = getcalendar();
	
	calendar.NXPopulateCPPToJObject(false);
}
			
if(has_calendarrangeinput())
{


	calendarRangeInput = getcalendarRangeInput();
	
	calendarRangeInput.NXPopulateCPPToJObject(false);
}
			
			if(nxDelete)
			{
				delete();
			}
			
			_nxtype = NXType.VALUE;
			cppHandle = 0l;
		}
  } //UIElement_CalendarRange
