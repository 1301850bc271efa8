/*
 * Wraps a native array of Scale objects behind a long cppHandle; each public method forwards to a
 * private native method that takes the handle first. Elements pass as native handles, either bare
 * (at, get, push, replace, indexOf) or through the value methods. getAsValue populates a new Scale
 * with NXPopulateCPPToJObject(true), and pushAsValue calls WrapJObjectToCpp before sending the
 * handle. Whole-array conversion loops over those value methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Scale {
	
	private NXType _nxtype = NXType.PTR;
	public int length;
	private long cppHandle;
	
	public protobuf_array_Scale(NXDatatype refdata)
	{
		this.cppHandle = refdata.getcppHandle();
	}
	
	/**
	 * Sets only _nxtype; cppHandle keeps its default 0 until setcppHandle is called.
	 */
	public protobuf_array_Scale(NXType type)
	{
		_nxtype = type;
	}
	
	public protobuf_array_Scale()
	{
		this.cppHandle = init_protobuf_array_Scale();
	}
	/**
	 * Pushes the Java elements by value into a temporary native array and passes its handle to the
	 * init overload; for a null sourceObj, handle 0 is passed and no temporary is made.
	 */
	public protobuf_array_Scale(Scale[] sourceObj)
	{
		long source_cpp_handle=0;
		if(sourceObj != null)
		{
			protobuf_array_Scale source_obj_temp = new protobuf_array_Scale();
			source_obj_temp.nxJavaArrayToCPPObject(sourceObj);
			source_cpp_handle =source_obj_temp.getcppHandle();
		}	
		this.cppHandle = init_protobuf_array_Scale(source_cpp_handle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_Scale();
	private native long init_protobuf_array_Scale(long sourceObjHandle);
	public int getlength() 
	{
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instanceHandle);
	/**
	 * Wraps the element handle without populating the Scale; a zero handle yields null. get does
	 * the same through native_get.
	 */
	public Scale at(int index) 
	{
		long temphandle = native_at(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new Scale(look_ahead);
	}
	private native long native_at(long instanceHandle, int index);
	public Scale get(int index) 
	{
		long temphandle = native_get(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		return new Scale(look_ahead);
	}
	private native long native_get(long instanceHandle, int index);
	/**
	 * Like get, but the new Scale is populated through NXPopulateCPPToJObject(true) before it is
	 * returned.
	 */
	public Scale getAsValue(int index) 
	{
		long temphandle = native_getAsValue(this.cppHandle, index);
		if(temphandle==0)
			return null;
		NXDatatype look_ahead = new NXDatatype(temphandle);
		Scale return_obj = new Scale(look_ahead);
		return_obj.NXPopulateCPPToJObject(true);
		return return_obj;
	}
	private native long native_getAsValue(long instanceHandle, int index);

	public void push(int index, Scale value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, index, valueCppObj);
	}
	private native void native_push(long instanceHandle, int index, long valueCppObj);
	public void push(Scale value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_push(this.cppHandle, valueCppObj);
	}
	private native void native_push(long instanceHandle, long valueCppObj);
	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one present after
	 * that call; null sends 0.
	 */
	public void pushAsValue(Scale value) 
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
	public void pushAsValue(int index, Scale value) 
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

	public int indexOf(Scale value) 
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
	
	/**
	 * A null sourceObj is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_Scale sourceObj)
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
	public void replace(int index, Scale value) 
	{
		long valueCppObj = 0;
		if(value!=null)
			valueCppObj = value.getcppHandle();
		native_replace(this.cppHandle, index, valueCppObj);
	}
	private native void native_replace(long instanceHandle, int index, long valueCppObj);

	/**
	 * The native call yields a separate array handle for the range; nxCPPObjectToJavaArray(true)
	 * reads it out by value and deletes it. A zero handle returns null.
	 */
	public Scale[] splice(int from,int to)
	{
		long temphandle = native_splice(this.cppHandle, from, to);
		
		if(temphandle==0)
			return null;
		NXDatatype refData=new NXDatatype(temphandle);
		protobuf_array_Scale arrayObj = new protobuf_array_Scale(refData);
		Scale[] tempArray = arrayObj.nxCPPObjectToJavaArray(true);
		return tempArray;
	}
	private native long native_splice(long instanceHandle, int from, int to);
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long instanceHandle);
	/**
	 * Sizes the result from getlength, then stores getAsValue(i) in each slot; a native length of
	 * 2 yields two populated Scale objects. With doDeleteCppObject true, the native array is then
	 * deleted and cppHandle set to 0.
	 */
	public Scale[] nxCPPObjectToJavaArray(boolean doDeleteCppObject)
	{
		Scale[] array_nxdatatype = new Scale[this.getlength()];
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
	 * Appends each element through pushAsValue in array order; null elements are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Scale[] javaObj)
	{
		for(int i = 0; i < javaObj.length; i++)
			this.pushAsValue(javaObj[i]);
	}
}
