/*
 * Wraps a native array of RepresentivePieChart_SecondPlot_SplitData_SplitType enum values behind a
 * long cppHandle, with each public method delegating to a private native method that takes the
 * handle first. Values cross as int ordinals: writes send value.ordinal(), and reads turn the
 * returned int back into a constant with getEnumFromOrdinal, so no element wrappers or handles are
 * involved. Whole Java arrays are converted by looping over pushAsValue and get.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType {
	
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Native array handle passed to each native method except the init overloads; zeroed after
	 * nxCPPObjectToJavaArray deletes the array.
	 */
	private long cppHandle;
	
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(NXDatatype refdata)
	{
		this.cppHandle = refdata.getcppHandle();
	}
	
	/**
	 * Sets only _nxtype; cppHandle keeps its default 0 until setcppHandle is called.
	 */
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(NXType type)
	{
		_nxtype = type;
	}
	
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType()
	{
		this.cppHandle = init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType();
	}
	/**
	 * Pushes the Java constants into a temporary native array, hands its handle to the init
	 * overload, then deletes the temporary; a null sourceObj sends handle 0 and creates no
	 * temporary.
	 */
	public protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(RepresentivePieChart_SecondPlot_SplitData_SplitType[] sourceObj)
	{
		long source_cpp_handle=0;
		protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType source_obj_temp = null;
		if(sourceObj != null)
		{
			source_obj_temp = new protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType();
			source_obj_temp.nxJavaArrayToCPPObject(sourceObj);
			source_cpp_handle =source_obj_temp.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(source_cpp_handle);
		if(source_obj_temp != null)
			source_obj_temp.delete();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType();
	private native long init_protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(long sourceObjHandle);
	public int getlength() 
	{
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instanceHandle);
	/**
	 * Returns the constant for the ordinal the native side reports at index; get does the same
	 * through native_get. The int goes to getEnumFromOrdinal with no zero check, since 0 is an
	 * ordinal here rather than a missing element.
	 */
	public RepresentivePieChart_SecondPlot_SplitData_SplitType at(int index) 
	{
		int temphandle = native_at(this.cppHandle, index);
		return RepresentivePieChart_SecondPlot_SplitData_SplitType.getEnumFromOrdinal(temphandle);
	}
	private native int native_at(long instanceHandle, int index);
	public RepresentivePieChart_SecondPlot_SplitData_SplitType get(int index) 
	{
		int temphandle = native_get(this.cppHandle, index);
		return RepresentivePieChart_SecondPlot_SplitData_SplitType.getEnumFromOrdinal(temphandle);
	}
	private native int native_get(long instanceHandle, int index);
	/**
	 * Sends value.ordinal(), so value must be non-null; push, pushAsValue, indexOf and replace in
	 * this class all share that requirement.
	 */
	public void push(int index, RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		native_push(this.cppHandle, index, value.ordinal());
	}
	private native void native_push(long instanceHandle, int index, int valueCppObj);
	public void push(RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		native_push(this.cppHandle, value.ordinal());
	}
	private native void native_push(long instanceHandle, int valueCppObj);
	/**
	 * Sends the same ordinal as push; with no element wrapper there is no WrapJObjectToCpp step.
	 */
	public void pushAsValue(RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		native_pushAsValue(this.cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long instanceHandle, int valueCppObj);
	public void pushAsValue(int index, RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		native_pushAsValue(this.cppHandle, index, value.ordinal());
	}
	private native void native_pushAsValue(long instanceHandle, int index, int valueCppObj);

	public int indexOf(RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		return native_indexOf(this.cppHandle, value.ordinal());
	}
	private native int native_indexOf(long instanceHandle, int valueCppObj);
	
	public void erase(int first, int last) 
	{
		native_erase(this.cppHandle, first, last);
	}
	private native void native_erase(long instanceHandle, int first, int last);
	
	/**
	 * A null sourceObj is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType sourceObj)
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
	public void replace(int index, RepresentivePieChart_SecondPlot_SplitData_SplitType value) 
	{
		
		native_replace(this.cppHandle, index, value.ordinal());
	}
	private native void native_replace(long instanceHandle, int index, int valueCppObj);

	/**
	 * The spliced range comes back as a separate native array handle; it is wrapped, read out with
	 * get and deleted by nxCPPObjectToJavaArray(true). A zero handle returns null.
	 */
	public RepresentivePieChart_SecondPlot_SplitData_SplitType[] splice(int from,int to)
	{
		long temphandle = native_splice(this.cppHandle, from, to);
		
		if(temphandle==0)
			return null;
		NXDatatype refData=new NXDatatype(temphandle);
		protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType arrayObj = new protobuf_array_RepresentivePieChart_SecondPlot_SplitData_SplitType(refData);
		RepresentivePieChart_SecondPlot_SplitData_SplitType[] tempArray = arrayObj.nxCPPObjectToJavaArray(true);
		return tempArray;
	}
	private native long native_splice(long instanceHandle, int from, int to);
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long instanceHandle);
	/**
	 * Reads element i with get, because elements are plain ordinals; for a native length of 2, the
	 * result holds the constants for the ordinals at 0 and 1. When doDeleteCppObject is true, the
	 * native array is deleted and cppHandle zeroed.
	 */
	public RepresentivePieChart_SecondPlot_SplitData_SplitType[] nxCPPObjectToJavaArray(boolean doDeleteCppObject)
	{
		RepresentivePieChart_SecondPlot_SplitData_SplitType[] array_nxdatatype = new RepresentivePieChart_SecondPlot_SplitData_SplitType[this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
			array_nxdatatype[i] = this.get(i);
		if(doDeleteCppObject)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return array_nxdatatype;
	}
	/**
	 * Appends each constant's ordinal through pushAsValue; a null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(RepresentivePieChart_SecondPlot_SplitData_SplitType[] javaObj)
	{
		for(int i = 0; i < javaObj.length; i++)
			this.pushAsValue(javaObj[i]);
	}
}
