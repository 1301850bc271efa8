/*
 * Wraps a native scatter-chart message behind a long handle, exposing its nested details message
 * and its scatter type through native getters, setters and has_ checks. Each accessor passes
 * cppHandle to a native method, and nested messages travel as their own handles, with 0 standing
 * for null. WrapJObjectToCpp pushes the public fields into a newly allocated native object.
 * NXPopulateCPPToJObject copies native state back into those fields and then drops the handle,
 * which turns the object into a plain Java value.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ScatterChart extends Message 
{
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public ScatterChartDetails details;
	public ScatterChart_ScatterType type;
	public ScatterChart(NXDatatype value)
	{
		// Adopts an existing native handle instead of allocating one; getdetails in other wrappers
		// builds children this way.
		cppHandle=value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public ScatterChart(NXType nxtype)
	{
		// Records only the type tag, so no native object is allocated and cppHandle stays 0 until
		// WrapJObjectToCpp runs.
		this._nxtype=nxtype;
	}
	
	public ScatterChart()
	{
		cppHandle=init_ScatterChart();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * returning the cppHandle of this class.
	 */
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * setting cpphandle of this class to java side.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}
	
	private native long init_ScatterChart();
	public ScatterChartDetails getdetails()
	{
		long cppHandle_child=native_getdetails(cppHandle);
		// A zero handle means the native side holds no details, so null is returned. Otherwise
		// each call builds a new wrapper over the same handle.
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new ScatterChartDetails(value1);
		}
	}
	private native long native_getdetails(long cppHandle);
	
	public ScatterChart_ScatterType gettype()
	{
		int nxValType=native_gettype(cppHandle);
		return ScatterChart_ScatterType.getEnumFromOrdinal(nxValType);
	}
	private native int native_gettype(long cppHandle);
	
	public void setdetails(ScatterChartDetails value)
	{
		long cppHandle_child=0;
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_setdetails(cppHandle, cppHandle_child);
	}
	private native void native_setdetails(long cppHandle, long value);
	
	public void settype(ScatterChart_ScatterType value)
	{
		// Sends value.ordinal(), the declaration index, so MARKER sends 2; a null argument throws
		// NullPointerException.
		native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long cppHandle, int value);
	
	public void CopyFrom(ScatterChart from_value)
	{
		long cppHandle_child=0;
		if(from_value!=null)
			cppHandle_child=from_value.getcppHandle();
		native_CopyFrom(cppHandle, cppHandle_child);
	}
	private native void native_CopyFrom(long cpphandle, long from_cppHandle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	
	public boolean has_details()
	{
		return native_has_details(cppHandle);
	}
	private native boolean native_has_details(long cppHandle); 
	
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle); 
	
	public void delete()
	{
		native_delete(cppHandle);
		
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Allocates a fresh native object each call, replacing whatever handle was held before.
		cppHandle=init_ScatterChart();
		
		if(this.details!=null)
		{
			// The child must be wrapped first so it has a nonzero handle for setdetails to pass.
			this.details.WrapJObjectToCpp();
			this.setdetails(details);
		}
		
		if(this.type!=null){
			this.settype(type);
		}
		
	}
	
	public void NXPopulateCPPToJObject(boolean flag)
	{
		if(this.has_details())
		{
			details=this.getdetails();
			// With false, the child does not delete its own handle; deletion is decided only by
			// the flag given to this call.
			details.NXPopulateCPPToJObject(false);
		}
		
		// Read without a has_type check, so type becomes null when the native value matches no
		// constant.
		type=this.gettype();
		
		if(flag)
		this.delete();
		
		// From here the public fields hold the data, and cppHandle 0 means later accessor calls
		// pass 0 to native code.
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
