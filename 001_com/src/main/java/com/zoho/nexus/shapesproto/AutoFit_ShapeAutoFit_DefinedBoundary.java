/*
 * Wraps a native record holding a maximum Dimension and two float scales, reached through the long
 * handle cppHandle. Each getter and setter forwards to a native method keyed by that handle, so it
 * needs a handle from the no-argument or NXDatatype constructor or from WrapJObjectToCpp. The
 * public fields are a separate Java-side copy. WrapJObjectToCpp builds a fresh native record from
 * them. NXPopulateCPPToJObject reads the native record back into them, optionally deletes it, and
 * zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AutoFit_ShapeAutoFit_DefinedBoundary extends Message{

	/**
	 * Handle of the native record. It is 0 after NXPopulateCPPToJObject, and also 0 after the
	 * NXType constructor until WrapJObjectToCpp runs.
	 */
	private long cppHandle;
	/**
	 * Set to PTR when a native record is built, and to VALUE once the fields are populated and the
	 * handle is zeroed.
	 */
	private NXType _nxtype = NXType.PTR;
	public Dimension maxDim;
	public float fontScale;
	public float lineSpaceScale;
	
	/**
	 * Takes an existing handle from arg instead of allocating a new native record.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary(NXDatatype arg){
        
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);

	}
	/**
	 * Allocates nothing and leaves cppHandle at 0, so the public fields must be set and
	 * WrapJObjectToCpp called before any accessor is used.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary(NXType arg){
        
		_nxtype = arg;

	}
	public AutoFit_ShapeAutoFit_DefinedBoundary(){
    
        cppHandle = init_AutoFit_ShapeAutoFit_DefinedBoundary();
		super.setcppHandle(cppHandle);

	}

	public long getcppHandle(){

		return cppHandle;

    }

	/**
	 * Keeps the superclass copy and this class's own cppHandle in step. The accessors here read
	 * the local field.
	 */
	public void setcppHandle(long interfaceHandle){

		super.setcppHandle(interfaceHandle);
		cppHandle = interfaceHandle;

    }

	
	private native long init_AutoFit_ShapeAutoFit_DefinedBoundary();

    

	// :: begin getters ::

    
	
	public Dimension getmaxDim(){

		long cppStructHandle;

		// A 0 handle from native code means no sub-record and is returned as null. Otherwise a new
		// Dimension wraps the returned handle.
		cppStructHandle = native_getmaxDim(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new Dimension(_datatype_wrapper_));

	}
	private native long native_getmaxDim(long interfaceHandle);



	
	public float getfontScale(){

		float cppStructHandle;

		cppStructHandle = native_getfontScale(this.cppHandle);

		return cppStructHandle;

	}
	private native float native_getfontScale(long interfaceHandle);



	
	public float getlineSpaceScale(){

		float cppStructHandle;

		cppStructHandle = native_getlineSpaceScale(this.cppHandle);

		return cppStructHandle;

	}
	private native float native_getlineSpaceScale(long interfaceHandle);


	// :: end getters ::

	// :: begin setters ::

	

	
	
	public void setmaxDim(Dimension value){
		// A null value is passed to native code as handle 0.
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setmaxDim(this.cppHandle, argumentHandle_value);
	}
	private native void native_setmaxDim(long interfaceHandle, long structHandle);



	
	
	public void setfontScale(float value){
		native_setfontScale(this.cppHandle, value);
	}
	private native void native_setfontScale(long interfaceHandle, float value);



	
	
	public void setlineSpaceScale(float value){
		native_setlineSpaceScale(this.cppHandle, value);
	}
	private native void native_setlineSpaceScale(long interfaceHandle, float value);



	// :: end setters ::

	
	public void CopyFrom(AutoFit_ShapeAutoFit_DefinedBoundary from){
		// A null source is passed as handle 0.
		long copyFromHandle = 0;
		if(from != null)
		{
			copyFromHandle = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, copyFromHandle);
	}
	private native void native_CopyFrom(long interfaceHandle, long from);


	public void Clear(){
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long interfaceHandle);


	
    /**
     * NXPopulateCPPToJObject uses this native presence check to decide whether to read maxDim.
     */
    public boolean has_maxdim(){
        return native_has_maxdim(this.cppHandle);
    }
    private native boolean native_has_maxdim(long interfaceHandle);
    
    public boolean has_fontscale(){
        return native_has_fontscale(this.cppHandle);
    }
    private native boolean native_has_fontscale(long interfaceHandle);
    
    public boolean has_linespacescale(){
        return native_has_linespacescale(this.cppHandle);
    }
    private native boolean native_has_linespacescale(long interfaceHandle);
    

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long interfaceHandle);

    
	public void WrapJObjectToCpp() {		
		_nxtype = NXType.PTR;
		// Every call allocates a new native record and replaces any handle already held. maxDim is
		// wrapped first, so that it has its own handle by the time setmaxDim reads it.
		cppHandle = init_AutoFit_ShapeAutoFit_DefinedBoundary();
		
		if(maxDim != null)
		{
			maxDim.WrapJObjectToCpp();
			setmaxDim(maxDim);
		}			
		// The floats are written every time, so a default 0 is stored as an explicit value.
		setfontScale(fontScale);
		setlineSpaceScale(lineSpaceScale);

    }

	public void NXPopulateCPPToJObject(boolean delete) {		

		// maxDim is read only when present; otherwise the field keeps its earlier Java value. The
		// child is populated with delete=false.
		if(has_maxdim()){
			maxDim = getmaxDim();
			maxDim.NXPopulateCPPToJObject(false);
		}			
		fontScale = getfontScale();
		lineSpaceScale = getlineSpaceScale();

        // With delete=true the native record is freed before the handle is dropped. With false the
        // record is left alone and this object simply stops referring to it.
        if(delete)
        {
            delete();
        }

        _nxtype = NXType.VALUE;
        cppHandle = 0;

    }

}
