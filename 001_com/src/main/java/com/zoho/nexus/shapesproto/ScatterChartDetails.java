/*
 * Wraps a native message holding two repeated fields, line-chart series and category animations,
 * each exposed through a protobuf_array wrapper over a native handle. Getters return null for a
 * zero child handle, and setters send 0 for null. WrapJObjectToCpp converts the public Java arrays
 * into native array wrappers and attaches them to a freshly allocated object.
 * NXPopulateCPPToJObject converts them back, optionally deletes the native object, and clears the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ScatterChartDetails extends Message 
{
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public LineChartSeries[] series;
	public AnimationData[] catAnim;
	public ScatterChartDetails(NXDatatype value)
	{
		// Shares an existing native object rather than creating one.
		cppHandle=value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public ScatterChartDetails(NXType nxtype)
	{
		// Sets only the type tag; cppHandle stays 0 until WrapJObjectToCpp allocates a native
		// object.
		this._nxtype=nxtype;
	}
	
	public ScatterChartDetails()
	{
		cppHandle=init_ScatterChartDetails();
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
		// Both the base class and the local field are updated, since every accessor here reads the
		// local cppHandle.
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}
	
	private native long init_ScatterChartDetails();
	public protobuf_array_LineChartSeries getseries()
	{
		long cppHandle_child=native_getseries(cppHandle);
		// A zero handle from native code means no series array is attached, giving null.
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new protobuf_array_LineChartSeries(value1);
		}
	}
	private native long native_getseries(long cppHandle);
	
	public protobuf_array_AnimationData getcatAnim()
	{
		long cppHandle_child=native_getcatAnim(cppHandle);
		// Same rule as getseries: 0 yields null, and otherwise a new wrapper is built over the
		// returned handle.
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new protobuf_array_AnimationData(value1);
		}
	}
	private native long native_getcatAnim(long cppHandle);
	
	public void setseries(protobuf_array_LineChartSeries value)
	{
		long cppHandle_child=0;
		// A null argument detaches the array by passing handle 0.
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_setseries(cppHandle, cppHandle_child);
	}
	private native void native_setseries(long cppHandle, long value);
	
	public void setcatAnim(protobuf_array_AnimationData value)
	{
		long cppHandle_child=0;
		// As in setseries, null becomes handle 0.
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_setcatAnim(cppHandle, cppHandle_child);
	}
	private native void native_setcatAnim(long cppHandle, long value);
	
	public void CopyFrom(ScatterChartDetails from_value)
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
	
	public void delete()
	{
		native_delete(cppHandle);
		
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Each call allocates a new native object before any field is written into it.
		cppHandle=init_ScatterChartDetails();
		
		if(this.series!=null)
		{
			// The Java array is converted into a new native array wrapper, and setseries then
			// attaches it by its handle.
			protobuf_array_LineChartSeries value1=new protobuf_array_LineChartSeries();
			value1.nxJavaArrayToCPPObject(this.series);
			this.setseries(value1);
		}

		// A null Java array is skipped, so the native field is left as the fresh object holds it.
		if(this.catAnim!=null)
		{
			protobuf_array_AnimationData value1=new protobuf_array_AnimationData();
			value1.nxJavaArrayToCPPObject(this.catAnim);
			this.setcatAnim(value1);
		}

	}
	
	public void NXPopulateCPPToJObject(boolean flag)
	{
		// Both arrays are read unconditionally, passing false as nested messages do elsewhere, so
		// deletion stays with this method's flag.
		this.series=this.getseries().nxCPPObjectToJavaArray(false);
		this.catAnim=this.getcatAnim().nxCPPObjectToJavaArray(false);
		// delete comes after both reads, so every conversion uses the handle before it is
		// released.
		if(flag)
		this.delete();
		
		// The object is now a plain Java value with handle 0.
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
