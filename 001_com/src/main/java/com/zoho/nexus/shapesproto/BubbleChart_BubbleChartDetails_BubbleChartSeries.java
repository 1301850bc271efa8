/*
 * Holds one entry of BubbleChart_BubbleChartDetails' series array; its only field is a
 * SeriesDetails message. It uses the same two modes as the other wrappers here: accessors call
 * native code through cppHandle, WrapJObjectToCpp creates a native object from the public details
 * field, and NXPopulateCPPToJObject copies that field back and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BubbleChart_BubbleChartDetails_BubbleChartSeries extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public SeriesDetails details;
    
    /**
     * Attaches to an existing native entry, such as one reached through the array wrapper, without
     * allocating.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries(NXDatatype field){
        cppHandle = field.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Creates a value-mode holder with no native object, for filling details before
     * WrapJObjectToCpp.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries(NXType str){
        _nxtype = str;
    }

    
    
    public BubbleChart_BubbleChartDetails_BubbleChartSeries() {
        cppHandle = init_BubbleChart_BubbleChartDetails_BubbleChartSeries();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {return this.cppHandle;}

    @Override
    public void setcppHandle(long handle) { super.setcppHandle(handle); this.cppHandle = handle;}

    private native long init_BubbleChart_BubbleChartDetails_BubbleChartSeries();
    public SeriesDetails getdetails() {
        // A result of 0 means there is no native details object, and null is returned.
        long val = native_getdetails(cppHandle);
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new SeriesDetails(vf);
    }
    private native long native_getdetails(long cppHandle);

    public void setdetails(SeriesDetails val) {
        // A null SeriesDetails is sent as handle 0.
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setdetails(cppHandle, field_val);
        
    }
    private native void native_setdetails(long object, long field);


    public void CopyFrom(BubbleChart_BubbleChartDetails_BubbleChartSeries t) {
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
    
    public boolean has_details() {
        boolean val = native_has_details(cppHandle);
        return val;
    }
    private native boolean native_has_details(long cppHandle);


    @Override
    public void delete() {
        
        native_delete(cppHandle);
        
    }
    private native void native_delete(long cppHandle);
    

    public void WrapJObjectToCpp(){
        _nxtype = NXType.PTR;
        cppHandle = init_BubbleChart_BubbleChartDetails_BubbleChartSeries();
        // Nested details are wrapped before they are attached, because setdetails forwards their
        // fresh handle.
        if(details != null){
            details.WrapJObjectToCpp();
            setdetails(details);
        }
        
    }
    
	public void NXPopulateCPPToJObject(boolean free){
        // details changes only when native code reports it as present; otherwise the earlier Java
        // value stays.
        if(has_details()){
            details = getdetails();
            details.NXPopulateCPPToJObject(false);
        }
        
        // Only this entry's native object is deleted here; the nested populate above was told not
        // to free its own.
        if(free)
            delete();
            
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
