/*
 * Wraps a native array of RepresentivePieChart_SecondPlot_SplitData elements behind a long
 * cppHandle, and each public method forwards to a private native method that takes that handle
 * first. Elements cross either as bare handles (at, get, push, replace, indexOf) or through value
 * steps: getAsValue populates the Java wrapper, and pushAsValue calls WrapJObjectToCpp before
 * sending the handle. Whole-array conversion loops over those value methods, and the array
 * constructor and splice build on it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_RepresentivePieChart_SecondPlot_SplitData {
	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Native array handle passed to each native method except the init overloads;
	 * nxCPPObjectToJavaArray resets it to 0 after deleting.
	 */
	private long cppHandle;
	
	/**
	 * Adopts the handle held by refdata without allocating, so this wrapper and refdata refer to
	 * the same native array.
	 */
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData(NXDatatype refdata)
	{
		this.cppHandle = refdata.getcppHandle();
	}
	
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData(NXType type)
	{
		_nxtype = type;
	}
	
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData()
	{
		this.cppHandle = init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData();
	}
	/**
	 * Copies a Java array into native form in two steps: the elements are pushed by value into a
	 * temporary native array, and that array's handle goes to the init overload. A null sourceObj
	 * passes handle 0 instead.
	 */
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData(RepresentivePieChart_SecondPlot_SplitData[] sourceObj)
	{
		long source_cpp_handle=0;
		protobuf_array_RepresentivePieChart_SecondPlot_SplitData source_obj_temp = null;
		if(sourceObj != null)
		{
			source_obj_temp = new protobuf_array_RepresentivePieChart_SecondPlot_SplitData();
			source_obj_temp.nxJavaArrayToCPPObject(sourceObj);
			source_cpp_handle =source_obj_temp.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData(source_cpp_handle);
		// The temporary array is deleted only after init has received its handle.
		if(source_obj_temp != null)
			source_obj_temp.delete();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData();
	private native long init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData(long sourceObjHandle);
	public int getlength() 
	{
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instanceHandle);
	/**
	 * Wraps the returned element handle in a new object without populating it; a zero handle
	 * yields null. get follows the same path through native_get.
	 */
	public RepresentivePieChart_SecondPlot_SplitData at(int index) 
	{
		long temphandle = native_at(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new RepresentivePieChart_SecondPlot_SplitData(look_ahead);
	}
	private native long native_at(long instanceHandle, int index);
	public RepresentivePieChart_SecondPlot_SplitData get(int index) 
	{
		long temphandle = native_get(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new RepresentivePieChart_SecondPlot_SplitData(look_ahead);
	}
	private native long native_get(long instanceHandle, int index);
	/**
	 * Like get, but calls NXPopulateCPPToJObject(true) on the new wrapper before returning it;
	 * this is the form nxCPPObjectToJavaArray stores.
	 */
	public RepresentivePieChart_SecondPlot_SplitData getAsValue(int index) 
	{
		long temphandle = native_getAsValue(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		RepresentivePieChart_SecondPlot_SplitData return_obj = new RepresentivePieChart_SecondPlot_SplitData(look_ahead);
		return_obj.NXPopulateCPPToJObject(true);
		return return_obj;
	}
	private native long native_getAsValue(long instanceHandle, int index);

	/**
	 * Passes the element's current handle as is, or 0 for null, with no WrapJObjectToCpp step.
	 */
	public void push(int index, RepresentivePieChart_SecondPlot_SplitData value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, index, valueCppObj);
	}
	private native void native_push(long instanceHandle, int index, long valueCppObj);
	public void push(RepresentivePieChart_SecondPlot_SplitData value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, valueCppObj);
	}
	private native void native_push(long instanceHandle, long valueCppObj);
	/**
	 * Calls WrapJObjectToCpp on the element before reading its handle, so the handle sent is the
	 * one present after that call; null sends 0.
	 */
	public void pushAsValue(RepresentivePieChart_SecondPlot_SplitData value) 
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
	public void pushAsValue(int index, RepresentivePieChart_SecondPlot_SplitData value) 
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

	public int indexOf(RepresentivePieChart_SecondPlot_SplitData value) 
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
	
	public void CopyFrom(protobuf_array_RepresentivePieChart_SecondPlot_SplitData sourceObj)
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
	public void replace(int index, RepresentivePieChart_SecondPlot_SplitData value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_replace(this.cppHandle, index, valueCppObj);
	}
	private native void native_replace(long instanceHandle, int index, long valueCppObj);

	/**
	 * The native call returns a separate array handle for the spliced range, which
	 * nxCPPObjectToJavaArray(true) reads out by value and then deletes. A zero handle returns
	 * null.
	 */
	public RepresentivePieChart_SecondPlot_SplitData[] splice(int from,int to)
	{
		long temphandle = native_splice(this.cppHandle, from, to);
		
		if(temphandle==0)
			return null;
		NXDatatype refData=new NXDatatype(temphandle);
		protobuf_array_RepresentivePieChart_SecondPlot_SplitData arrayObj = new protobuf_array_RepresentivePieChart_SecondPlot_SplitData(refData);
		RepresentivePieChart_SecondPlot_SplitData[] tempArray = arrayObj.nxCPPObjectToJavaArray(true);
		return tempArray;
	}
	private native long native_splice(long instanceHandle, int from, int to);
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long instanceHandle);
	/**
	 * Sizes the result from getlength, then fills slot i with getAsValue(i); a native length of 3
	 * gives populated wrappers in slots 0, 1 and 2. With doDeleteCppObject true, the native array
	 * is then deleted and cppHandle set to 0.
	 */
	public RepresentivePieChart_SecondPlot_SplitData[] nxCPPObjectToJavaArray(boolean doDeleteCppObject)
	{
		RepresentivePieChart_SecondPlot_SplitData[] array_nxdatatype = new RepresentivePieChart_SecondPlot_SplitData[this.getlength()];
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
	 * Appends each element through pushAsValue in order; javaObj itself must be non-null, while
	 * null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(RepresentivePieChart_SecondPlot_SplitData[] javaObj)
	{
		for(int i = 0; i < javaObj.length; i++)
			this.pushAsValue(javaObj[i]);
	}
}
