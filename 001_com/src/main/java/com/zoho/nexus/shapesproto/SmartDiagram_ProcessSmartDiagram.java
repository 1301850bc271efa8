/*
 * Wraps a native process-diagram message holding a process preset type plus steps and max ints,
 * addressed through cppHandle. Each getter, setter, has_ check, Clear, CopyFrom and delete hands
 * that handle to native code. The public fields form the detached copy. WrapJObjectToCpp writes
 * them into a newly made native object, and NXPopulateCPPToJObject reads them back, optionally
 * deletes the native object and sets the handle to 0. SmartDiagram uses this class as its process
 * child and drives both conversions on it.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PresetSmartDiagram_PresetProcessSmartDiagramType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartDiagram_ProcessSmartDiagram extends Message {

	private long cppHandle;
	/**
	 * Detached-form values, written by NXPopulateCPPToJObject and read by WrapJObjectToCpp.
	 */
	private NXType _nxtype = NXType.PTR;
    
    public PresetSmartDiagram_PresetProcessSmartDiagramType processSmartDiagramType;
    public int steps;
    public int max;
    
	/**
	 * Points at an existing native object through the datatype's handle instead of creating one.
	 */
	public SmartDiagram_ProcessSmartDiagram(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * No native object is created; cppHandle stays 0 until WrapJObjectToCpp.
	 */
	public SmartDiagram_ProcessSmartDiagram(NXType datatype){
		this._nxtype = datatype;
	}

    public SmartDiagram_ProcessSmartDiagram(){
        this.cppHandle = init_SmartDiagram_ProcessSmartDiagram();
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

    private native long init_SmartDiagram_ProcessSmartDiagram();
    
    public PresetSmartDiagram_PresetProcessSmartDiagramType getprocessSmartDiagramType() {
		// Returns null when the native int matches no constant's value.
		PresetSmartDiagram_PresetProcessSmartDiagramType result = PresetSmartDiagram_PresetProcessSmartDiagramType.getEnumFromOrdinal(native_getprocessSmartDiagramType(this.cppHandle));
		return result;
    }
	private native int native_getprocessSmartDiagramType(long cppHandle);
    
    public int getsteps() {
        return native_getsteps(this.cppHandle);
    }
    private native int native_getsteps(long cppHandle);
    
    public int getmax() {
        return native_getmax(this.cppHandle);
    }
    private native int native_getmax(long cppHandle);
    
    
    public void setprocessSmartDiagramType(PresetSmartDiagram_PresetProcessSmartDiagramType processSmartDiagramType) {
		// Sends the declaration position from ordinal(); a null argument throws
		// NullPointerException.
		native_setprocessSmartDiagramType(this.cppHandle, processSmartDiagramType.ordinal());
    }
	private native void native_setprocessSmartDiagramType(long cppHandle, int processSmartDiagramType);
    
    public void setsteps(int steps) {
        native_setsteps(this.cppHandle, steps);
    }
    private native void native_setsteps(long cppHandle, int steps);
    
    public void setmax(int max) {
        native_setmax(this.cppHandle, max);
    }
    private native void native_setmax(long cppHandle, int max);
    
    
    
    
    
    /**
     * Passes 0L in place of a null source.
     */
    public void CopyFrom(SmartDiagram_ProcessSmartDiagram smartdiagram_processsmartdiagram) {
		long cpphandleofmessage = 0L;
		if(smartdiagram_processsmartdiagram != null) {
			cpphandleofmessage = smartdiagram_processsmartdiagram.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cpphandleofmessage);
	}
	private native void native_CopyFrom(long cppHandle, long cpphandleofmessage);
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    
    public boolean has_processsmartdiagramtype() {
    	return native_has_processsmartdiagramtype(this.cppHandle);
    }
    private native boolean native_has_processsmartdiagramtype(long cppHandle);
    public boolean has_steps() {
    	return native_has_steps(this.cppHandle);
    }
    private native boolean native_has_steps(long cppHandle);
    public boolean has_max() {
    	return native_has_max(this.cppHandle);
    }
    private native boolean native_has_max(long cppHandle);
	
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * A new native object is created and its handle stored first, since the setters below read
     * cppHandle.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_SmartDiagram_ProcessSmartDiagram();
        // Guarded because setprocessSmartDiagramType would throw on null.
        if(processSmartDiagramType != null)
            this.setprocessSmartDiagramType(processSmartDiagramType);
        // steps and max are always written, including a default of 0, because an int has no unset
        // state on the Java side.
        this.setsteps(steps);
        this.setmax(max);
    }
    
    /**
     * When SmartDiagram calls this with false, the native object stays alive and only this
     * wrapper's handle is reset to 0.
     */
    public void NXPopulateCPPToJObject(boolean deletecppobject) {
        
        processSmartDiagramType = this.getprocessSmartDiagramType();
        
        steps = this.getsteps();
        
        max = this.getmax();
        
        
        // Runs after all three reads, which need the handle to still be valid.
        if(deletecppobject){
            delete();
        }
        this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;    
    }

}
