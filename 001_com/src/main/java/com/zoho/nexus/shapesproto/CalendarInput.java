/*
 * Holds a calendar input made of three optional Time values: the chosen date and its maxDate and
 * minDate bounds. Pointer-mode accessors read and write each Time through cppHandle and pass
 * handles only. WrapJObjectToCpp allocates a native object and attaches each non-null Time after
 * wrapping it. NXPopulateCPPToJObject copies back each Time that native code reports as present,
 * in the order date, maxDate, minDate, and then optionally frees the native object and switches to
 * value mode.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Time;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CalendarInput extends Message{

	/**
	 * Handle for every native call in this class; it is 0 in value mode, after
	 * NXPopulateCPPToJObject or when the NXType constructor is used.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
		
	public Time date;
	public Time maxDate;
	public Time minDate;
	
	/**
	 * Attaches to an existing native object, for example the Time holder that
	 * CalendarRangeInput.getstart returns, without allocating.
	 */
	public CalendarInput(NXDatatype field){
		cppHandle = field.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Leaves cppHandle at 0 so that the three Time fields can be set in Java before
	 * WrapJObjectToCpp.
	 */
	public CalendarInput(NXType str){
		_nxtype=str;
	}
	
	/**
	 * Allocates a new native object and stores its handle both here and in Message.
	 */
	public CalendarInput(){
            cppHandle = init_CalendarInput();
            super.setcppHandle(cppHandle);
	}

    @Override
    public long getcppHandle() {return this.cppHandle;}
    
    @Override
    public void setcppHandle(long handle) {
			// Message's copy is updated first and this class's copy second; both must hold the
			// same value for native calls and Message to agree.
			super.setcppHandle(handle);
			this.cppHandle = handle;
		}
        
    private native long init_CalendarInput();
    public Time getdate() {
        // Each of the three Time getters maps a native 0 to null and otherwise wraps the returned
        // handle in a new Time.
        long val = native_getdate(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new Time(vf);
    }
    private native long native_getdate(long cppHandle);
    
    public Time getmaxDate() {
        long val = native_getmaxDate(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new Time(vf);
    }
    private native long native_getmaxDate(long cppHandle);
    
    public Time getminDate() {
        long val = native_getminDate(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new Time(vf);
    }
    private native long native_getminDate(long cppHandle);
    
    public void setdate(Time val) {
        // Each setter passes a Time's handle, or 0 for null, so the Time must already have a
        // native object, as WrapJObjectToCpp makes sure.
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setdate(cppHandle, field_val);
        
    }
    private native void native_setdate(long object, long field);
    
    public void setmaxDate(Time val) {
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setmaxDate(cppHandle, field_val);
        
    }
    private native void native_setmaxDate(long object, long field);
    
    public void setminDate(Time val) {
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setminDate(cppHandle, field_val);
        
    }
    private native void native_setminDate(long object, long field);
	
    /**
     * A null source is sent to native code as handle 0.
     */
    public void CopyFrom(CalendarInput t) {
        long field = 0;
        if(t != null)
           field = t.getcppHandle();
        native_CopyFrom(cppHandle, field);
    }
    
    private native void native_CopyFrom(long object, long field);
    
    public void Clear() {
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long object);
	
    /**
     * The three has_ checks are independent, so any mix of date, maxDate and minDate can be
     * present.
     */
    public boolean has_date() {
        boolean val = native_has_date(cppHandle);
        return val;
    }
    private native boolean native_has_date(long cppHandle);
    public boolean has_maxdate() {
        boolean val = native_has_maxdate(cppHandle);
        return val;
    }
    private native boolean native_has_maxdate(long cppHandle);
    public boolean has_mindate() {
        boolean val = native_has_mindate(cppHandle);
        return val;
    }
    private native boolean native_has_mindate(long cppHandle);

    @Override
    public void delete() {
        
        native_delete(cppHandle);
        
    }
    private native void native_delete(long cppHandle);
    

	
    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_CalendarInput();
        // Each bound is wrapped separately, so a null maxDate still lets date and minDate be
        // attached.
        if(date != null){
			date.WrapJObjectToCpp();
			setdate(date);
		}
        if(maxDate != null){
			maxDate.WrapJObjectToCpp();
			setmaxDate(maxDate);
		}
        if(minDate != null){
			minDate.WrapJObjectToCpp();
			setminDate(minDate);
		}
    }
    public void NXPopulateCPPToJObject(boolean free){
        
        // A field native code reports as absent is left as it was in Java rather than set to null;
        // false keeps each Time's native data in place for this object's delete.
        if(has_date()){
			date = getdate();
			date.NXPopulateCPPToJObject(false);
		}
		
		if(has_maxdate()){
			maxDate = getmaxDate();
			maxDate.NXPopulateCPPToJObject(false);
		}
		
		if(has_mindate()){
			minDate = getminDate();
			minDate.NXPopulateCPPToJObject(false);
		}
        // All three reads have already happened, so deleting now loses no data.
        if(free)
            delete();
            
        // After these two lines the object is in value mode, and the public fields are its only
        // data.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
}
