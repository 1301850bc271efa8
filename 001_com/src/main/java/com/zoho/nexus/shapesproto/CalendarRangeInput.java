/*
 * Holds a date range as two CalendarInput values, start and end, each of which holds up to three
 * Time values. Pointer-mode accessors exchange the two CalendarInput handles with native code.
 * WrapJObjectToCpp and NXPopulateCPPToJObject each recurse two levels. For example, wrapping a
 * range whose start has a date calls start.WrapJObjectToCpp, which calls date.WrapJObjectToCpp
 * before setdate and then setstart.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CalendarRangeInput extends Message{
    
    /**
     * Native address used by every accessor; it is 0 in value mode.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public CalendarInput start;
    public CalendarInput end;
    
    /**
     * Attaches to an existing native range without allocating.
     */
    public CalendarRangeInput(NXDatatype field){
        cppHandle = field.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Creates a value-mode range; start and end are filled in Java and then sent to native code
     * with WrapJObjectToCpp.
     */
    public CalendarRangeInput(NXType str){
        _nxtype=str;
    }
    
    /**
     * Allocates a new, empty native range and records its handle both here and in Message.
     */
    public CalendarRangeInput(){
        cppHandle = init_CalendarRangeInput();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle(){return this.cppHandle;}
    
    @Override
    public void setcppHandle(long handle) {
        // Keeps Message's handle and this class's handle the same.
        super.setcppHandle(handle); this.cppHandle = handle;
    }
    
    private native long init_CalendarRangeInput();
    
    public CalendarInput getstart(){
        // Returns null when native code gives 0; otherwise the result is a CalendarInput attached
        // to the returned handle, with nothing allocated.
        long val = native_getstart(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new CalendarInput(vf);
    }
    private native long native_getstart(long cppHandle);
    
    public CalendarInput getend(){
        long val = native_getend(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new CalendarInput(vf);
    }
    private native long native_getend(long cppHandle);
    
    public void setstart(CalendarInput val){
        // start and end are passed by handle, 0 for null, so each must already be wrapped.
        long field_val = 0;
        if(val != null)
            field_val = val.getcppHandle();
        native_setstart(cppHandle, field_val);
        
    }
    private native void native_setstart(long object, long field);
    
    public void setend(CalendarInput val){
        long field_val = 0;
        if(val != null)
            field_val = val.getcppHandle();
        native_setend(cppHandle, field_val);
        
    }
    private native void native_setend(long object, long field);
    
    public void CopyFrom(CalendarRangeInput t){
        long field = 0;
        // A null source is sent to native code as handle 0.
        if(t != null)
            field = t.getcppHandle();
        native_CopyFrom(cppHandle, field);
    }
    private native void native_CopyFrom(long object, long field);
    
    public void Clear(){
        native_Clear(cppHandle);
    }
    private native void native_Clear(long object);

    /**
     * has_start and has_end are checked separately, so a range can have one end without the other.
     */
    public boolean has_start(){
        boolean val = native_has_start(cppHandle);
        return val;
    }  
    private native boolean native_has_start(long cppHandle);
    public boolean has_end(){
        boolean val = native_has_end(cppHandle);
        return val;
    }  
    private native boolean native_has_end(long cppHandle);
    

    @Override
    public void delete(){
        native_delete(cppHandle);        
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_CalendarRangeInput();
        // start and end are handled independently: each is wrapped, which also wraps its Time
        // fields, and then attached only when it is not null.
        if(start != null){
            start.WrapJObjectToCpp();
            setstart(start);
        }
        if(end != null){
            end.WrapJObjectToCpp();
            setend(end);
        }
    }
    public void NXPopulateCPPToJObject(boolean free){
       
        // Only ends that native code reports as present are copied back; a missing one keeps its
        // Java value. Each nested populate gets false, so only this object's delete can free
        // native data.
        if(has_start()){
            start = getstart();
            start.NXPopulateCPPToJObject(false);
        }
        if(has_end()){
            end = getend();
            end.NXPopulateCPPToJObject(false);
        }

        // Comes after both reads, because getstart and getend need the handle.
        if(free)
            delete();

        // From here on cppHandle is 0 and start and end hold the data in value mode.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
