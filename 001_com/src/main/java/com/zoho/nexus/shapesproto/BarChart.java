/*
 * Wraps a native record addressed by cppHandle that holds a bar type enum from commonproto,
 * BarChartDetails, a float overlap and a list of ChartLine. Getters and setters forward to native
 * methods keyed by the handle. The enum crosses as an int, and the list crosses as a
 * protobuf_array_ChartLine wrapper. WrapJObjectToCpp builds a new native record from the public
 * fields. NXPopulateCPPToJObject reads it back into them, optionally deletes it, and zeroes the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_BarChartField_BarType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class BarChart extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are plain Java values. They reach native code only through
	 * WrapJObjectToCpp.
	 */
	public ChartField_BarChartField_BarType type;
	public BarChartDetails details;
	public float overlap;
	public ChartLine[] seriesLines;
	
	public BarChart(NXDatatype arg){
        
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);

	}
	public BarChart(NXType arg){
        
		_nxtype = arg;

	}
	public BarChart(){
    
        cppHandle = init_BarChart();
		super.setcppHandle(cppHandle);

	}

	public long getcppHandle(){

		return cppHandle;

    }

	public void setcppHandle(long interfaceHandle){

		super.setcppHandle(interfaceHandle);
		cppHandle = interfaceHandle;

    }

	
	private native long init_BarChart();

    

	// :: begin getters ::

    
	
	public ChartField_BarChartField_BarType gettype(){

		int cppStructHandle;

		// Maps the native int back to a constant through getEnumFromOrdinal. A value that matches
		// no constant gives null.
		cppStructHandle = native_gettype(this.cppHandle);

		return ChartField_BarChartField_BarType.getEnumFromOrdinal(cppStructHandle);

	}
	private native int native_gettype(long interfaceHandle);



	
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



	
	public float getoverlap(){

		float cppStructHandle;

		cppStructHandle = native_getoverlap(this.cppHandle);

		return cppStructHandle;

	}
	private native float native_getoverlap(long interfaceHandle);



	
	public protobuf_array_ChartLine getseriesLines(){

		long cppStructHandle;

		cppStructHandle = native_getseriesLines(this.cppHandle);

		if(cppStructHandle == 0)
		{
			return null;
		}
		NXDatatype _datatype_wrapper_ = new NXDatatype(cppStructHandle);
		return (new protobuf_array_ChartLine(_datatype_wrapper_));

	}
	private native long native_getseriesLines(long interfaceHandle);


	// :: end getters ::

	// :: begin setters ::

	
	
	public void settype(ChartField_BarChartField_BarType value){
	
		// Sends ordinal(), which is the declaration index. value must not be null.
		int ordinal = value.ordinal();
        native_settype(this.cppHandle, ordinal);

	}
	private native void native_settype(long interfaceHandle, int ordinal);



	
	
	public void setdetails(BarChartDetails value){
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setdetails(this.cppHandle, argumentHandle_value);
	}
	private native void native_setdetails(long interfaceHandle, long structHandle);



	
	
	public void setoverlap(float value){
		native_setoverlap(this.cppHandle, value);
	}
	private native void native_setoverlap(long interfaceHandle, float value);



	
	
	public void setseriesLines(protobuf_array_ChartLine value){
		// The whole list goes over as a single wrapper handle, and null is sent as 0.
		long argumentHandle_value = 0;
		if(value != null)
		{
			argumentHandle_value = value.getcppHandle();
		}
		native_setseriesLines(this.cppHandle, argumentHandle_value);
	}
	private native void native_setseriesLines(long interfaceHandle, long structHandle);



	// :: end setters ::

	
	public void CopyFrom(BarChart from){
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
     * There is no has_ method for seriesLines, so NXPopulateCPPToJObject converts it
     * unconditionally.
     */
    public boolean has_type(){
        return native_has_type(this.cppHandle);
    }
    private native boolean native_has_type(long interfaceHandle);
    
    public boolean has_details(){
        return native_has_details(this.cppHandle);
    }
    private native boolean native_has_details(long interfaceHandle);
    
    public boolean has_overlap(){
        return native_has_overlap(this.cppHandle);
    }
    private native boolean native_has_overlap(long interfaceHandle);
    

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long interfaceHandle);

    
	public void WrapJObjectToCpp() {		
		_nxtype = NXType.PTR;
		// Each call allocates a new record and replaces cppHandle, so this object no longer refers
		// to any earlier record.
		cppHandle = init_BarChart();
		
		// type is written only when set, because settype dereferences its argument.
		if(type != null)
		{
			settype(type);
		}
		
		if(details != null)
		{
			details.WrapJObjectToCpp();
			setdetails(details);
		}			
		// overlap is written every time, including a default of 0.
		setoverlap(overlap);
		
		if(seriesLines != null)
		{
			// A fresh wrapper is filled from the Java array and its handle is handed to
			// setseriesLines. A null array leaves the list unset.
			protobuf_array_ChartLine _zoho_array = new protobuf_array_ChartLine();
			_zoho_array.nxJavaArrayToCPPObject(seriesLines);
			setseriesLines(_zoho_array);
		}

    }

	public void NXPopulateCPPToJObject(boolean delete) {		

		// type is read without a presence check, whereas details is fetched only when has_details
		// reports it.
		type = gettype();
		
		if(has_details()){
			details = getdetails();
			details.NXPopulateCPPToJObject(false);
		}			
		overlap = getoverlap();
		// Converts the native list back into a Java array and casts it to ChartLine[].
		Object seriesLines_object = getseriesLines().nxCPPObjectToJavaArray(false);
		seriesLines = (ChartLine[])seriesLines_object;

        if(delete)
        {
            delete();
        }

        // After this, cppHandle is 0 whether or not the record was deleted, so native accessors
        // receive 0 until WrapJObjectToCpp runs again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;

    }

}
