/*
 * Holds a bubble chart whose single field is a BubbleChart_BubbleChartDetails, using the same
 * pointer mode and value mode as the other wrappers here. Pointer-mode accessors pass cppHandle to
 * native code. WrapJObjectToCpp builds a native object from the public details field, wrapping
 * details first. NXPopulateCPPToJObject copies native details back into that field and then
 * releases the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BubbleChart extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public BubbleChart_BubbleChartDetails details;
    
	
    public BubbleChart(NXDatatype field){
        cppHandle = field.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    public BubbleChart(NXType str){
        _nxtype = str;
    }
    
    /**
     * Allocates a new, empty native object and records its handle both here and in Message.
     */
    public BubbleChart() {
        
        cppHandle = init_BubbleChart();
        super.setcppHandle(cppHandle);
		
    }
    
    @Override
    public long getcppHandle() {return this.cppHandle;}

    @Override
    public void setcppHandle(long handle) {
		// Both copies are updated together because Message keeps its own handle, while the native
		// calls in this class read cppHandle.
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}

    
    private native long init_BubbleChart();
    public BubbleChart_BubbleChartDetails getdetails() {
        long val = native_getdetails(cppHandle);
        // A handle of 0 from native code becomes null rather than a wrapper around address 0.
        if(val == 0)
            return null;
        NXDatatype vf = new NXDatatype(val);
        return new BubbleChart_BubbleChartDetails(vf);
    }
    private native long native_getdetails(long cppHandle);

    
    public void setdetails(BubbleChart_BubbleChartDetails val) {
        long field_val = 0;
        if(val != null)
           field_val = val.getcppHandle();
        native_setdetails(cppHandle, field_val);
        
    }
    private native void native_setdetails(long object, long field);

    
    
    public void CopyFrom(BubbleChart t) {
        long field = 0;
        // A null source is passed to native code as handle 0.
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
        cppHandle = init_BubbleChart();
        // details has to be wrapped before setdetails, because setdetails reads its handle; when
        // details is null, nothing is passed at all.
        if(details != null){
			details.WrapJObjectToCpp();
			setdetails(details);
		}
        
    }
	
	public void NXPopulateCPPToJObject(boolean free){
        
        // details is replaced only when native code reports it as set, and the false argument
        // leaves its native data in place for this object's own delete.
        if(has_details()){
			details = getdetails();
			details.NXPopulateCPPToJObject(false);
		}
        
        if(free)
            delete();
            
        // From here on cppHandle is 0, so any accessor would pass handle 0 to native code until
        // WrapJObjectToCpp allocates again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
    
    
}
