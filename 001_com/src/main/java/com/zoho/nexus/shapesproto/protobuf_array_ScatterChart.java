/*
 * Wraps a native array of ScatterChart objects behind a long cppHandle, forwarding each public
 * method to a private native method that receives the handle first. Reads either wrap the element
 * handle bare (at, get) or also populate it (getAsValue). Writes either send the current handle
 * (push, replace) or first call WrapJObjectToCpp (pushAsValue). Converting a whole Java array in
 * either direction loops over the value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ScatterChart {
	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Native array handle given to each native method except the init overloads; reset to 0 after
	 * nxCPPObjectToJavaArray deletes the array.
	 */
	private long cppHandle;
	
	/**
	 * Takes over refdata's handle with no native allocation, so both objects refer to the same
	 * native array.
	 */
	public protobuf_array_ScatterChart(NXDatatype refdata)
	{
		this.cppHandle = refdata.getcppHandle();
	}
	
	public protobuf_array_ScatterChart(NXType type)
	{
		_nxtype = type;
	}
	
	public protobuf_array_ScatterChart()
	{
		this.cppHandle = init_protobuf_array_ScatterChart();
	}
	/**
	 * Builds a temporary native array by pushing each element by value, then passes that array's
	 * handle to the init overload; a null sourceObj passes 0.
	 */
	public protobuf_array_ScatterChart(ScatterChart[] sourceObj)
	{
		long source_cpp_handle=0;
		if(sourceObj != null)
		{
			protobuf_array_ScatterChart source_obj_temp = new protobuf_array_ScatterChart();
			source_obj_temp.nxJavaArrayToCPPObject(sourceObj);
			source_cpp_handle =source_obj_temp.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_ScatterChart(source_cpp_handle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_ScatterChart();
	private native long init_protobuf_array_ScatterChart(long sourceObjHandle);
	public int getlength() 
	{
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instanceHandle);
	/**
	 * A zero handle from the native side becomes null; otherwise the handle is wrapped without
	 * populating fields. get mirrors this through native_get.
	 */
	public ScatterChart at(int index) 
	{
		long temphandle = native_at(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new ScatterChart(look_ahead);
	}
	private native long native_at(long instanceHandle, int index);
	public ScatterChart get(int index) 
	{
		long temphandle = native_get(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new ScatterChart(look_ahead);
	}
	private native long native_get(long instanceHandle, int index);
	/**
	 * Adds a NXPopulateCPPToJObject(true) call on the new ScatterChart before returning it.
	 */
	public ScatterChart getAsValue(int index) 
	{
		long temphandle = native_getAsValue(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		ScatterChart return_obj = new ScatterChart(look_ahead);
		return_obj.NXPopulateCPPToJObject(true);
		return return_obj;
	}
	private native long native_getAsValue(long instanceHandle, int index);

	public void push(int index, ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, index, valueCppObj);
	}
	private native void native_push(long instanceHandle, int index, long valueCppObj);
	/**
	 * Sends the element's current handle unchanged, or 0 for null, without calling
	 * WrapJObjectToCpp.
	 */
	public void push(ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, valueCppObj);
	}
	private native void native_push(long instanceHandle, long valueCppObj);
	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is the one present
	 * after that call; null sends 0.
	 */
	public void pushAsValue(ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
		{
			value.WrapJObjectToCpp();
			valueCppObj = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, valueCppObj);
	}
	private native void native_pushAsValue(long instanceHandle, long valueCppObj);
	public void pushAsValue(int index, ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
		{
			value.WrapJObjectToCpp();
			valueCppObj = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, valueCppObj);
	}
	private native void native_pushAsValue(long instanceHandle, int index, long valueCppObj);

	/**
	 * Looks the element up by its native handle, so null searches for handle 0.
	 */
	public int indexOf(ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		return native_indexOf(this.cppHandle, valueCppObj);
	}
	private native int native_indexOf(long instanceHandle, long valueCppObj);
	
	public void erase(int first, int last) 
	{
		native_erase(this.cppHandle, first, last);
	}
	private native void native_erase(long instanceHandle, int first, int last);
	
	public void CopyFrom(protobuf_array_ScatterChart sourceObj)
	{
		long source_cpp_handle=0;
		if(sourceObj != null)
			source_cpp_handle =sourceObj.getcppHandle();	
		native_CopyFrom(this.cppHandle, source_cpp_handle);
	}
	private native void native_CopyFrom(long instanceHandle, long source_cpp_handle);
	
	public void clear() 
	{
		native_clear(this.cppHandle);
	}
	private native void native_clear(long instanceHandle);
	public void replace(int index, ScatterChart value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_replace(this.cppHandle, index, valueCppObj);
	}
	private native void native_replace(long instanceHandle, int index, long valueCppObj);

	/**
	 * The spliced range arrives as its own native array handle, which nxCPPObjectToJavaArray(true)
	 * converts by value and then deletes; zero returns null.
	 */
	public ScatterChart[] splice(int from,int to)
	{
		long temphandle = native_splice(this.cppHandle, from, to);
		
		if(temphandle==0)
			return null;
		NXDatatype refData=new NXDatatype(temphandle);
		protobuf_array_ScatterChart arrayObj = new protobuf_array_ScatterChart(refData);
		ScatterChart[] tempArray = arrayObj.nxCPPObjectToJavaArray(true);
		return tempArray;
	}
	private native long native_splice(long instanceHandle, int from, int to);
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long instanceHandle);
	/**
	 * The result length is taken from getlength before the loop, and slot i gets getAsValue(i);
	 * for a native length of 4, slots 0 to 3 are filled. When doDeleteCppObject is true, the
	 * native array is deleted and cppHandle zeroed.
	 */
	public ScatterChart[] nxCPPObjectToJavaArray(boolean doDeleteCppObject)
	{
		ScatterChart[] array_nxdatatype = new ScatterChart[this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
			array_nxdatatype[i] = this.getAsValue(i);
		if(doDeleteCppObject)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return array_nxdatatype;
	}
	/**
	 * Appends each element with pushAsValue; javaObj must be non-null, and null entries are pushed
	 * as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ScatterChart[] javaObj)
	{
		for(int i = 0; i < javaObj.length; i++)
			this.pushAsValue(javaObj[i]);
	}
}
