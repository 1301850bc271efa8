/*
 * Wraps a native slider-interval message, holding a float interval and a type enum, through the
 * handle in cppHandle. Each getter, setter, has_ check, Clear, CopyFrom and delete passes that
 * handle to a native method. The public fields hold the detached form. WrapJObjectToCpp pushes
 * them into a new native object, and NXPopulateCPPToJObject pulls the native values back, can
 * delete the native object, and sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SliderInput_SliderInterval extends Message {

	/**
	 * Handle passed to every native call; it is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
    
    public float interval;
    public SliderInput_SliderInterval_SliderIntervalType type;
    
	public SliderInput_SliderInterval(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates no native object, so cppHandle keeps its default 0 until WrapJObjectToCpp assigns
	 * one.
	 */
	public SliderInput_SliderInterval(NXType datatype){
		this._nxtype = datatype;
	}

    public SliderInput_SliderInterval(){
        this.cppHandle = init_SliderInput_SliderInterval();
        super.setcppHandle(this.cppHandle);
    }

    
    @Override
    public long getcppHandle() {
		
		return this.cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;

	}

    private native long init_SliderInput_SliderInterval();
    
    public float getinterval() {
        return native_getinterval(this.cppHandle);
    }
    private native float native_getinterval(long cppHandle);
    
    public SliderInput_SliderInterval_SliderIntervalType gettype() {
		// getEnumFromOrdinal compares the native int with each constant's native value and returns
		// null when none matches.
		SliderInput_SliderInterval_SliderIntervalType result = SliderInput_SliderInterval_SliderIntervalType.getEnumFromOrdinal(native_gettype(this.cppHandle));
		return result;
    }
	private native int native_gettype(long cppHandle);
    
    public void setinterval(float interval) {
        native_setinterval(this.cppHandle, interval);
    }
    private native void native_setinterval(long cppHandle, float interval);
    
    public void settype(SliderInput_SliderInterval_SliderIntervalType type) {
		// Sends the constant's declaration position from ordinal(); a null argument throws
		// NullPointerException before any native call.
		native_settype(this.cppHandle, type.ordinal());
    }
	private native void native_settype(long cppHandle, int type);
    public void CopyFrom(SliderInput_SliderInterval sliderinterval) {
		long cpphandleofmessage = 0L;
		if(sliderinterval != null) {
			cpphandleofmessage = sliderinterval.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cpphandleofmessage);
	}
	private native void native_CopyFrom(long cppHandle, long cpphandleofmessage);
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    
    public boolean has_interval() {
    	return native_has_interval(this.cppHandle);
    }
    private native boolean native_has_interval(long cppHandle);
    public boolean has_type() {
    	return native_has_type(this.cppHandle);
    }
    private native boolean native_has_type(long cppHandle);
	
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * interval is a primitive with no null state, so it is always written, even when it is 0; type
     * is written only when non-null because settype would throw on null.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_SliderInput_SliderInterval();
        this.setinterval(interval);
        if(type != null)
            this.settype(type);
    }
    
    /**
     * Every read comes before the optional delete, since the getters go through cppHandle;
     * afterwards only the fields hold the data.
     */
    public void NXPopulateCPPToJObject(boolean deletecppobject) {
        
        interval = this.getinterval();
        
        type = this.gettype();
        
        
        if(deletecppobject){
            delete();
        }
        this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;    
    }

}
