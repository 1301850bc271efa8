/*
 * Wraps a native options message that holds a direction enum and a reverse-order flag. The enum
 * crosses into native code as its int value from getOrdinal and comes back through
 * SlideCreator_Direction.getEnumFromOrdinal. WrapJObjectToCpp pushes the public fields into a new
 * native object, and NXPopulateCPPToJObject pulls them back and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_StackOptions extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public SlideCreator_Direction direction;
    public boolean reverseOrder;
    public SlideCreator_StackOptions(NXDatatype message) {
        cppHandle = message.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Leaves cppHandle at 0; set direction and reverseOrder and call WrapJObjectToCpp before any
     * native accessor.
     */
    public SlideCreator_StackOptions(NXType itype) {
        this._nxtype = itype;
    }

    public SlideCreator_StackOptions() {
        cppHandle = init_SlideCreator_StackOptions();
        super.setcppHandle(cppHandle);
    } 
    public long getcppHandle() {
        return cppHandle;
    }
    
    public void setcppHandle(long cppHandle){
    	super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
        
    
    private native long init_SlideCreator_StackOptions();
    
    /**
     * Returns null when the native int matches no SlideCreator_Direction value.
     */
    public SlideCreator_Direction getdirection() {
        return SlideCreator_Direction.getEnumFromOrdinal(native_getdirection(cppHandle));
    }
    
    private native int native_getdirection(long o);
    
    public boolean getreverseOrder() {
        return  native_getreverseOrder(cppHandle);
    }
    
    private native boolean native_getreverseOrder(long o);
    
    /**
     * value must not be null, because getOrdinal is called on it directly.
     */
    public void setdirection(SlideCreator_Direction value) {
        native_setdirection(cppHandle, value.getOrdinal());
    }
    
    
    private native void native_setdirection(long o, int value);
    
    public void setreverseOrder(boolean value) {
        native_setreverseOrder(cppHandle, value);
    }
    
    
    private native void native_setreverseOrder(long o, boolean value);
    
    public void CopyFrom(SlideCreator_StackOptions p) { 
        long _jp = 0L;
        if (p  !=  null) _jp = p.getcppHandle() ;
        native_CopyFrom(cppHandle,_jp);
    }
    
    private native void native_CopyFrom(long o,long p);
    
    public void Clear() {
        native_Clear(cppHandle);
    } 
    
    private native void native_Clear(long o);
    
    
    public boolean has_direction() {
        return  native_has_direction(cppHandle);
    }
    
    private native  boolean native_has_direction(long o);
    
    
    public boolean has_reverseorder() {
        return  native_has_reverseorder(cppHandle);
    }
    
    private native  boolean native_has_reverseorder(long o);
    

    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long o);
    
    public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
cppHandle = init_SlideCreator_StackOptions();       
        // The guard is needed because setdirection dereferences its argument; a null direction
        // leaves the native field unset.
        if(direction!= null){
    		setdirection(this.direction);
    	}
    	
        // Written every time, since a primitive boolean cannot be null; an untouched field sends
        // false.
        setreverseOrder(this.reverseOrder);
    	
                
	}
	
	/**
	 * Both values are read without has_ checks, so even an unset native field overwrites the Java
	 * field with whatever the getter returns.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
       	direction = getdirection();
    	reverseOrder = getreverseOrder();
    	if (release) {
    		delete();
    	}
    	this._nxtype = NXType.VALUE;
    	
        this.cppHandle = 0;

    	
	}
    
    
}
