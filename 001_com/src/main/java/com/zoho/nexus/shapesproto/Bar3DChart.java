/*
 * Wraps a native record addressed by cppHandle that holds BarChartDetails, a float depth and a
 * Bar3DChart_BarShapeType. Accessors forward to native methods keyed by the handle, and the enum
 * crosses as an int. WrapJObjectToCpp builds a fresh native record from the public fields.
 * NXPopulateCPPToJObject copies that record back into the fields, optionally deletes it, and
 * zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Bar3DChart extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public BarChartDetails details;
	public float depth;
	public Bar3DChart_BarShapeType shape;
	
	public Bar3DChart(NXDatatype arg){
        
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);

	}
	/**
	 * Leaves cppHandle at 0, so the native accessors are usable only after WrapJObjectToCpp
	 * allocates a record.
	 */
	public Bar3DChart(NXType arg){
        
		_nxtype = arg;

	}
	public Bar3DChart(){
    
        cppHandle = init_Bar3DChart();
		super.setcppHandle(cppHandle);

	}

	public long getcppHandle(){

		return cppHandle;

    }

	public void setcppHandle(long interfaceHandle){

		super.setcppHandle(interfaceHandle);
		cppHandle = interfaceHandle;

    }

	
	private native long init_Bar3DChart();

    

	// :: begin getters ::

    
	
	public BarChartDetails getdetails(){

		long cppStructHandle;

		cppStructHandle = native_getdetails(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new BarChartDetails(_datatype_wrapper_));

	}
	private native long native_getdetails(long interfaceHandle);



	
	public float getdepth(){

		float cppStructHandle;

		cppStructHandle = native_getdepth(this.cppHandle);

		return cppStructHandle;

	}
	private native float native_getdepth(long interfaceHandle);



	
	public Bar3DChart_BarShapeType getshape(){

		int cppStructHandle;

		// The native int is mapped back through getEnumFromOrdinal. That method compares it with
		// each constant's native-assigned value and returns null if none matches.
		cppStructHandle = native_getshape(this.cppHandle);

		return Bar3DChart_BarShapeType.getEnumFromOrdinal(cppStructHandle);

	}
	private native int native_getshape(long interfaceHandle);


	// :: end getters ::

	// :: begin setters ::

	
	
	public void setdetails(BarChartDetails value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setdetails(this.cppHandle, argumentHandle_value);
	}
	private native void native_setdetails(long interfaceHandle, long structHandle);



	
	
	public void setdepth(float value){
		native_setdepth(this.cppHandle, value);
	}
	private native void native_setdepth(long interfaceHandle, float value);



	
	
	public void setshape(Bar3DChart_BarShapeType value){
	
		// Sends the Java declaration index from ordinal(), for example 2 for CYLINDER. value must
		// not be null, because ordinal() is called on it.
		int ordinal = value.ordinal();
        native_setshape(this.cppHandle, ordinal);

	}
	private native void native_setshape(long interfaceHandle, int ordinal);



	// :: end setters ::

	
	public void CopyFrom(Bar3DChart from){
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


	
    public boolean has_details(){
        return native_has_details(this.cppHandle);
    }
    private native boolean native_has_details(long interfaceHandle);
    
    public boolean has_depth(){
        return native_has_depth(this.cppHandle);
    }
    private native boolean native_has_depth(long interfaceHandle);
    
    public boolean has_shape(){
        return native_has_shape(this.cppHandle);
    }
    private native boolean native_has_shape(long interfaceHandle);
    

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long interfaceHandle);

    
	public void WrapJObjectToCpp() {		
		_nxtype = NXType.PTR;
		// Allocates a new record that replaces cppHandle, then pushes the fields into it.
		cppHandle = init_Bar3DChart();
		
		if(details != null)
		{
			// details is wrapped into its own native record first, so that setdetails has a handle
			// to pass.
			details.WrapJObjectToCpp();
			setdetails(details);
		}			
		// depth is written even when it is 0.
		setdepth(depth);
		
		// The null check is needed because setshape dereferences its argument.
		if(shape != null)
		{
			setshape(shape);
		}

    }

	public void NXPopulateCPPToJObject(boolean delete) {		

		// details is fetched only when present, and its child is populated with delete=false.
		if(has_details()){
			details = getdetails();
			details.NXPopulateCPPToJObject(false);
		}			
		depth = getdepth();
		// shape is read without a presence check. It may come back null if no constant holds the
		// returned native value.
		shape = getshape();

        if(delete)
        {
            delete();
        }

        // The handle is zeroed whether or not the record was deleted.
        _nxtype = NXType.VALUE;
        cppHandle = 0;

    }

}
