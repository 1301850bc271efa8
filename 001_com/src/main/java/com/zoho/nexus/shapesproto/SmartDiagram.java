/*
 * Wraps a native smart-diagram message holding a preset type, three ints (steps, min, max) and up
 * to four nested diagram messages: process, pyramid, cycle and list. While attached, every
 * accessor forwards cppHandle to a native method, and the nested getters wrap the child handles
 * that native code returns. In the detached form the public fields hold the data. WrapJObjectToCpp
 * builds a native tree from the fields, children first, and NXPopulateCPPToJObject walks that tree
 * back into the fields and then releases the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PresetSmartDiagram_PresetSmartDiagramType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartDiagram extends Message {

	/**
	 * Native handle used by every call below; it is 0 while the object is detached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
    
    public PresetSmartDiagram_PresetSmartDiagramType smartDiagramType;
    public int steps;
    public int min;
    public int max;
    /**
     * These nested fields are used only in the detached form: NXPopulateCPPToJObject fills them,
     * and WrapJObjectToCpp sends them to native code.
     */
    public SmartDiagram_ProcessSmartDiagram processSmartDiagram;
    public SmartDiagram_PyramidSmartDiagram pyramidSmartDiagram;
    public SmartDiagram_CycleSmartDiagram cycleSmartDiagram;
    public SmartDiagram_ListSmartDiagram listSmartDiagram;
    
	public SmartDiagram(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Leaves cppHandle at 0; the object holds data only in its public fields until
	 * WrapJObjectToCpp runs.
	 */
	public SmartDiagram(NXType datatype){
		this._nxtype = datatype;
	}

    public SmartDiagram(){
        this.cppHandle = init_SmartDiagram();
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

    private native long init_SmartDiagram();
    
    public PresetSmartDiagram_PresetSmartDiagramType getsmartDiagramType() {
		// Returns null when the native int matches no constant's value.
		PresetSmartDiagram_PresetSmartDiagramType result = PresetSmartDiagram_PresetSmartDiagramType.getEnumFromOrdinal(native_getsmartDiagramType(this.cppHandle));
		return result;
    }
	private native int native_getsmartDiagramType(long cppHandle);
    
    public int getsteps() {
        return native_getsteps(this.cppHandle);
    }
    private native int native_getsteps(long cppHandle);
    
    public int getmin() {
        return native_getmin(this.cppHandle);
    }
    private native int native_getmin(long cppHandle);
    
    public int getmax() {
        return native_getmax(this.cppHandle);
    }
    private native int native_getmax(long cppHandle);
    
    
    /**
     * A 0 handle from native code means the child is absent and gives null. Otherwise each call
     * builds a new wrapper around the same child handle, so setters on it reach that native child.
     */
    public SmartDiagram_ProcessSmartDiagram getprocessSmartDiagram() {
        long cpphandleofmessage = native_getprocessSmartDiagram(this.cppHandle);
        if (cpphandleofmessage == 0)
            return null;

        NXDatatype nxdatatype = new NXDatatype(cpphandleofmessage);
        SmartDiagram_ProcessSmartDiagram message = new SmartDiagram_ProcessSmartDiagram(nxdatatype);
        return message;
    }
    private native long native_getprocessSmartDiagram(long cppHandle);
    
    
    /**
     * Same pattern as getprocessSmartDiagram: 0 gives null, else a fresh wrapper over the returned
     * handle.
     */
    public SmartDiagram_PyramidSmartDiagram getpyramidSmartDiagram() {
        long cpphandleofmessage = native_getpyramidSmartDiagram(this.cppHandle);
        if (cpphandleofmessage == 0)
            return null;

        NXDatatype nxdatatype = new NXDatatype(cpphandleofmessage);
        SmartDiagram_PyramidSmartDiagram message = new SmartDiagram_PyramidSmartDiagram(nxdatatype);
        return message;
    }
    private native long native_getpyramidSmartDiagram(long cppHandle);
    
    
    /**
     * Same 0-means-null handling as the other nested getters.
     */
    public SmartDiagram_CycleSmartDiagram getcycleSmartDiagram() {
        long cpphandleofmessage = native_getcycleSmartDiagram(this.cppHandle);
        if (cpphandleofmessage == 0)
            return null;

        NXDatatype nxdatatype = new NXDatatype(cpphandleofmessage);
        SmartDiagram_CycleSmartDiagram message = new SmartDiagram_CycleSmartDiagram(nxdatatype);
        return message;
    }
    private native long native_getcycleSmartDiagram(long cppHandle);
    
    
    /**
     * Same 0-means-null handling as the other nested getters.
     */
    public SmartDiagram_ListSmartDiagram getlistSmartDiagram() {
        long cpphandleofmessage = native_getlistSmartDiagram(this.cppHandle);
        if (cpphandleofmessage == 0)
            return null;

        NXDatatype nxdatatype = new NXDatatype(cpphandleofmessage);
        SmartDiagram_ListSmartDiagram message = new SmartDiagram_ListSmartDiagram(nxdatatype);
        return message;
    }
    private native long native_getlistSmartDiagram(long cppHandle);
    
    public void setsmartDiagramType(PresetSmartDiagram_PresetSmartDiagramType smartDiagramType) {
		// Passes the constant's getOrdinal() value, not its declaration position; a null argument
		// throws NullPointerException.
		native_setsmartDiagramType(this.cppHandle, smartDiagramType.getOrdinal());
    }
	private native void native_setsmartDiagramType(long cppHandle, int smartDiagramType);
    
    public void setsteps(int steps) {
        native_setsteps(this.cppHandle, steps);
    }
    private native void native_setsteps(long cppHandle, int steps);
    
    public void setmin(int min) {
        native_setmin(this.cppHandle, min);
    }
    private native void native_setmin(long cppHandle, int min);
    
    public void setmax(int max) {
        native_setmax(this.cppHandle, max);
    }
    private native void native_setmax(long cppHandle, int max);
    
    
    
    /**
     * A null child and a detached child whose handle is 0 both reach native code as 0L.
     */
    public void setprocessSmartDiagram(SmartDiagram_ProcessSmartDiagram processSmartDiagram) {
        long cpphandleofmessage = 0L;
	    if(processSmartDiagram != null) {
		    cpphandleofmessage = processSmartDiagram.getcppHandle();
	    }
        native_setprocessSmartDiagram(this.cppHandle, cpphandleofmessage);
    }
    private native void native_setprocessSmartDiagram(long cppHandle, long cpphandleofmessage);
    
    
    public void setpyramidSmartDiagram(SmartDiagram_PyramidSmartDiagram pyramidSmartDiagram) {
        long cpphandleofmessage = 0L;
	    if(pyramidSmartDiagram != null) {
		    cpphandleofmessage = pyramidSmartDiagram.getcppHandle();
	    }
        native_setpyramidSmartDiagram(this.cppHandle, cpphandleofmessage);
    }
    private native void native_setpyramidSmartDiagram(long cppHandle, long cpphandleofmessage);
    
    
    public void setcycleSmartDiagram(SmartDiagram_CycleSmartDiagram cycleSmartDiagram) {
        long cpphandleofmessage = 0L;
	    if(cycleSmartDiagram != null) {
		    cpphandleofmessage = cycleSmartDiagram.getcppHandle();
	    }
        native_setcycleSmartDiagram(this.cppHandle, cpphandleofmessage);
    }
    private native void native_setcycleSmartDiagram(long cppHandle, long cpphandleofmessage);
    
    
    public void setlistSmartDiagram(SmartDiagram_ListSmartDiagram listSmartDiagram) {
        long cpphandleofmessage = 0L;
	    if(listSmartDiagram != null) {
		    cpphandleofmessage = listSmartDiagram.getcppHandle();
	    }
        native_setlistSmartDiagram(this.cppHandle, cpphandleofmessage);
    }
    private native void native_setlistSmartDiagram(long cppHandle, long cpphandleofmessage);
    
    
    /**
     * A null source reaches native code as handle 0L.
     */
    public void CopyFrom(SmartDiagram smartdiagram) {
		long cpphandleofmessage = 0L;
		if(smartdiagram != null) {
			cpphandleofmessage = smartdiagram.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cpphandleofmessage);
	}
	private native void native_CopyFrom(long cppHandle, long cpphandleofmessage);
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    
    public boolean has_smartdiagramtype() {
    	return native_has_smartdiagramtype(this.cppHandle);
    }
    private native boolean native_has_smartdiagramtype(long cppHandle);
    public boolean has_steps() {
    	return native_has_steps(this.cppHandle);
    }
    private native boolean native_has_steps(long cppHandle);
    public boolean has_min() {
    	return native_has_min(this.cppHandle);
    }
    private native boolean native_has_min(long cppHandle);
    public boolean has_max() {
    	return native_has_max(this.cppHandle);
    }
    private native boolean native_has_max(long cppHandle);
    
    
    public boolean has_processsmartdiagram() {
    	return native_has_processsmartdiagram(this.cppHandle);
    }
    private native boolean native_has_processsmartdiagram(long cppHandle);
    
    
    public boolean has_pyramidsmartdiagram() {
    	return native_has_pyramidsmartdiagram(this.cppHandle);
    }
    private native boolean native_has_pyramidsmartdiagram(long cppHandle);
    
    
    public boolean has_cyclesmartdiagram() {
    	return native_has_cyclesmartdiagram(this.cppHandle);
    }
    private native boolean native_has_cyclesmartdiagram(long cppHandle);
    
    
    public boolean has_listsmartdiagram() {
    	return native_has_listsmartdiagram(this.cppHandle);
    }
    private native boolean native_has_listsmartdiagram(long cppHandle);
    
	
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Each call makes a new native object and stores its handle in cppHandle before any setter
     * runs, because every setter reads that field.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_SmartDiagram();
        // Guarded because setsmartDiagramType calls getOrdinal on its argument and would throw on
        // null.
        if(smartDiagramType != null)
            this.setsmartDiagramType(smartDiagramType);
        // Primitives have no null state, so all three are always written, including a Java default
        // of 0.
        this.setsteps(steps);
        this.setmin(min);
        this.setmax(max);
        if(processSmartDiagram != null) {
            // The child must get its own native object first. setprocessSmartDiagram reads the
            // child's handle, and a detached child still holding 0 would be sent as 0L, the same
            // as null.
            processSmartDiagram.WrapJObjectToCpp();
            this.setprocessSmartDiagram(processSmartDiagram);
        }
        if(pyramidSmartDiagram != null) {
            pyramidSmartDiagram.WrapJObjectToCpp();
            this.setpyramidSmartDiagram(pyramidSmartDiagram);
        }
        if(cycleSmartDiagram != null) {
            cycleSmartDiagram.WrapJObjectToCpp();
            this.setcycleSmartDiagram(cycleSmartDiagram);
        }
        if(listSmartDiagram != null) {
            listSmartDiagram.WrapJObjectToCpp();
            this.setlistSmartDiagram(listSmartDiagram);
        }
    }
    
    /**
     * Scalar fields are read without a has_ check, while each nested message is read only when its
     * has_ check passes.
     */
    public void NXPopulateCPPToJObject(boolean deletecppobject) {
        
        smartDiagramType = this.getsmartDiagramType();
        
        steps = this.getsteps();
        
        min = this.getmin();
        
        max = this.getmax();
        
        // When this check fails the field is not assigned, so it keeps whatever value it held
        // before the call.
        if (this.has_processsmartdiagram()) {
            processSmartDiagram = this.getprocessSmartDiagram();
            // Passes false so the child does not delete the native object it wraps; only this
            // object's delete below may run, and only after all children are read.
            processSmartDiagram.NXPopulateCPPToJObject(false);
        }
        if (this.has_pyramidsmartdiagram()) {
            pyramidSmartDiagram = this.getpyramidSmartDiagram();
            pyramidSmartDiagram.NXPopulateCPPToJObject(false);
        }
        if (this.has_cyclesmartdiagram()) {
            cycleSmartDiagram = this.getcycleSmartDiagram();
            cycleSmartDiagram.NXPopulateCPPToJObject(false);
        }
        if (this.has_listsmartdiagram()) {
            listSmartDiagram = this.getlistSmartDiagram();
            listSmartDiagram.NXPopulateCPPToJObject(false);
        }
        
        // Must come after every getter above, since those read through cppHandle.
        if(deletecppobject){
            delete();
        }
        this._nxtype = NXType.VALUE;
	    // From here on, native accessors would receive handle 0; WrapJObjectToCpp is needed before
	    // using them again.
	    this.cppHandle = 0;    
    }

}
