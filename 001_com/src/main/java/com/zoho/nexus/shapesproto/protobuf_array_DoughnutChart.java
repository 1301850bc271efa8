/*
 * Gives Java code list-style access to a native array of DoughnutChart, addressed only by
 * cppHandle. Each public method forwards that handle to a matching native method and wraps any
 * returned element handle in a DoughnutChart. The value forms, pushAsValue and getAsValue, sync an
 * element's Java fields with native data. The plain forms only pass or wrap handles. The array
 * constructor and nxCPPObjectToJavaArray use the value forms to move whole arrays across.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DoughnutChart
{
	private NXType _nxtype = NXType.PTR;
	
	private long cppHandle; 
	/**
	 * Adopts an existing native handle instead of creating a new array. splice uses this to wrap
	 * its native result.
	 */
	public protobuf_array_DoughnutChart(NXDatatype nxtype) { cppHandle = nxtype.getcppHandle(); }
	
	/**
	 * Creates no native array, so cppHandle keeps Java's default of 0.
	 */
	public protobuf_array_DoughnutChart(NXType nxtype) { _nxtype = nxtype; }
	
	public protobuf_array_DoughnutChart() { cppHandle = init_protobuf_array_DoughnutChart(); }
	/**
	 * A null array passes 0 to the init overload. Otherwise its elements are pushed by value into
	 * a temporary array, and that array's handle is passed to init.
	 */
	public protobuf_array_DoughnutChart(DoughnutChart[] value) 
	{ 
		long p_cppHandle = 0;
		if(value != null)
		{
			protobuf_array_DoughnutChart obj = new protobuf_array_DoughnutChart();
			obj.nxJavaArrayToCPPObject(value);
			p_cppHandle = obj.getcppHandle();
		}

		cppHandle = init_protobuf_array_DoughnutChart(p_cppHandle);
	}
	
	public long getcppHandle() { return cppHandle; }
	/**
	 * Replaces the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long h) { cppHandle = h; }
	private native long init_protobuf_array_DoughnutChart();
	private native long init_protobuf_array_DoughnutChart(long cpphandle);
	
	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long cppHandle);
	
	public DoughnutChart at(int index)
	{
		long ncppHandle = native_at(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DoughnutChart obj1 = new DoughnutChart(obj);
			return obj1;
		}
		return null;
	}
	private native long native_at(long cppHandle,int index);
	
	public DoughnutChart get(int index)
	{
		long ncppHandle = native_get(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DoughnutChart obj1 = new DoughnutChart(obj);
			return obj1;
		}
		return null;
	}
	private native long native_get(long cppHandle,int index);
	
	/**
	 * NXPopulateCPPToJObject(true) runs before returning, so the Java fields hold the native
	 * values. at and get skip this step.
	 */
	public DoughnutChart getAsValue(int index)
	{
		long ncppHandle = native_getAsValue(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DoughnutChart obj1 = new DoughnutChart(obj);
			
			obj1.NXPopulateCPPToJObject(true);
				
			return obj1;
		}
		return null;
	}
	private native long native_getAsValue(long cppHandle,int index);
	
	/**
	 * A null value is sent as handle 0. The element's handle is passed as is, with no
	 * WrapJObjectToCpp, so edits made only to its Java fields are not carried over.
	 */
	public void push(int index,DoughnutChart value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle,index, p_cppHandle);
	}
	private native void native_push(long cppHandle,int index,long p_cppHandle);
	
	public void push(DoughnutChart value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle, p_cppHandle);
	}
	private native void native_push(long cppHandle,long p_cppHandle);
	
	/**
	 * Calling WrapJObjectToCpp before reading the handle pushes the element's Java fields to
	 * native first.
	 */
	public void pushAsValue(DoughnutChart obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			p_cppHandle = obj.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,p_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long p_cppHandle);
	
	public void pushAsValue(int index,DoughnutChart obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			p_cppHandle = obj.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index, p_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int index,long p_cppHandle);
	
	public int indexOf(DoughnutChart i_element)
	{
		long p_cppHandle = 0;
		if(i_element != null)
			p_cppHandle = i_element.getcppHandle();
		
		return native_indexOf(cppHandle,p_cppHandle);
	}
	private native int native_indexOf(long cppHandle,long p_cppHandle);
	
	public void erase(int index,int length15)
	{
		native_erase(cppHandle,index,length15);
	}
	private native void native_erase(long cppHandle,int index,int length15);
	
	public void CopyFrom(protobuf_array_DoughnutChart value16)
	{
		long p_cppHandle = 0;
		if(value16 != null)
			p_cppHandle = value16.getcppHandle();
		
		 native_CopyFrom(cppHandle, p_cppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long p_cppHandle);
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	public void replace(int index,DoughnutChart obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
			p_cppHandle = obj.getcppHandle();
		
		native_replace(cppHandle, index, p_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long p_cppHandle);
	
	/**
	 * Returns null when native gives 0. Otherwise the result is converted with del set to true,
	 * which deletes its native side after conversion.
	 */
	public DoughnutChart[] splice(int start,int end)
	{
		long ncppHandle = native_splice(cppHandle,start,end);
		DoughnutChart[] rtnary = null;
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			protobuf_array_DoughnutChart obj1 = new protobuf_array_DoughnutChart(obj);
			rtnary = obj1.nxCPPObjectToJavaArray(true);
		}
		return rtnary;
	}
	private native long native_splice(long cppHandle,int start,int end);
	
	private native void native_delete(long cppHandle);
	
	public void delete() {
		native_delete(cppHandle);
	};
	
	/**
	 * Allocates getlength slots and fills each through getAsValue. When del is true, the native
	 * array is deleted and cppHandle is set to 0 so later calls pass 0.
	 */
	public DoughnutChart[] nxCPPObjectToJavaArray(boolean del)
	{
		DoughnutChart[] rtnary = new DoughnutChart[getlength()];
		for(int i = 0; i < getlength(); i++)
			rtnary[i] = getAsValue(i);

		if(del)
		{
			delete();
			cppHandle = 0;
		}

		return rtnary;
	}
	
	/**
	 * Each element goes through pushAsValue in order. The array itself must not be null, or the
	 * loop throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DoughnutChart[] value)
	{
		for(DoughnutChart x: value)
			pushAsValue(x);
	}
}
