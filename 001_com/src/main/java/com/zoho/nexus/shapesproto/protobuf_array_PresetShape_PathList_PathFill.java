/*
 * Wraps a native array of PresetShape_PathList_PathFill objects behind the long cppHandle, which
 * most methods pass, together with element handles, to a private native counterpart. Reads return
 * raw handles. at and get wrap a nonzero handle in a new element object as it is, while getAsValue
 * also calls NXPopulateCPPToJObject(true) on that object. Writes also send handles. push, replace
 * and indexOf pass the element's current handle, while pushAsValue first calls WrapJObjectToCpp on
 * the element. Java arrays convert inward through pushAsValue and outward through getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_PathList_PathFill {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Adopts the handle carried by the NXDatatype rather than creating a native array.
	 */
	public protobuf_array_PresetShape_PathList_PathFill(NXDatatype in)
	{
		cppHandle = in.getcppHandle();
	}
	
	/**
	 * Sets only the type tag, leaving cppHandle at 0 until setcppHandle is called.
	 */
	public protobuf_array_PresetShape_PathList_PathFill(NXType _nxtype2) {
			_nxtype = _nxtype2;
	}
	
	public protobuf_array_PresetShape_PathList_PathFill()
	{
		cppHandle = init_protobuf_array_PresetShape_PathList_PathFill();
	}
	
	/**
	 * Pushes each element into a temporary wrapper with pushAsValue, then hands that wrapper's
	 * handle to the native init overload; a null array sends 0.
	 */
	public protobuf_array_PresetShape_PathList_PathFill(PresetShape_PathList_PathFill[] obj)
	{
		long cppobj = 0;
		if(obj != null){
		protobuf_array_PresetShape_PathList_PathFill objCpp = new protobuf_array_PresetShape_PathList_PathFill();
		objCpp.nxJavaArrayToCPPObject(obj);
		cppobj = objCpp.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetShape_PathList_PathFill(cppobj);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}


	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_PresetShape_PathList_PathFill();
	private native long init_protobuf_array_PresetShape_PathList_PathFill(long arrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill at(int in0)
	{
		// A zero handle maps to null; each call builds a fresh wrapper, so two calls for the same
		// index return distinct Java objects.
		long null_ptr = native_at(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetShape_PathList_PathFill(obj_1);
		return (com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill) obj1;
	}
	private native long native_at(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill get(int in0)
	{
		long null_ptr = native_get(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetShape_PathList_PathFill(obj_1);
		return (com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill) obj1;
	}
	private native long native_get(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill getAsValue(int in0)
	{
		long null_ptr = native_getAsValue(cppHandle,in0);
		if(null_ptr == 0){
			return null;
		}
		// Unlike get, the new wrapper is filled with NXPopulateCPPToJObject(true) before it is
		// returned.
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetShape_PathList_PathFill(obj_1);
		((com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill)obj1).NXPopulateCPPToJObject(true);
		return (com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill) obj1;
	}
	private native long native_getAsValue(long cppHandle,int in0);
	
	/**
	 * Only the element's current handle is sent, with no WrapJObjectToCpp call first; a null value
	 * is sent as handle 0.
	 */
	public void push(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,n,na_ptr);
	}
	private native void native_push(long cppHandle,int n,long value);
	
	public void push(com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,na_ptr);
	}
	private native void native_push(long cppHandle,long value);
	
	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent is whatever that call
	 * leaves on the element; a null value sends 0 without that call.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			na_ptr = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,na_ptr);
	}
	private native void native_pushAsValue(long cppHandle,long value);
	
	public void pushAsValue(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			na_ptr = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,n,na_ptr);
	}
	private native void native_pushAsValue(long cppHandle,int n,long value);
	
	/**
	 * The element's handle, or 0 for null, is the search key, and the index comes straight from
	 * native code.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		return native_indexOf(cppHandle,na_ptr);
	}
	private native int native_indexOf(long cppHandle,long value);
	
	public void erase(int start, int end)
	{
		native_erase(cppHandle,start,end);
	}
	private native void native_erase(long cppHandle,int start, int end);
	
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PresetShape_PathList_PathFill na)
	{
		long na_ptr = 0;
		if(na != null){
			na_ptr = na.getcppHandle();
		}
		native_CopyFrom(cppHandle, na_ptr);
	}
	private native void native_CopyFrom(long cppHandle, long na);
	
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	public void replace(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_PathFill value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_replace(cppHandle,n,na_ptr);
	}
	private native void native_replace(long cppHandle, int n, long value);
	
	/**
	 * A zero handle gives null; otherwise the range is read out through getAsValue with del set,
	 * deleting the spliced native array afterwards.
	 */
	public PresetShape_PathList_PathFill[] splice(int start, int end)
	{
		long objCpp =  native_splice(cppHandle, start, end);
		if(objCpp == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(objCpp);
		protobuf_array_PresetShape_PathList_PathFill obj = new protobuf_array_PresetShape_PathList_PathFill(obj_1);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	public PresetShape_PathList_PathFill[] nxCPPObjectToJavaArray(boolean del)
	{
		PresetShape_PathList_PathFill[] arr_obj;
		// Sized from one length read; any index whose native handle is 0 stays null in the result.
		arr_obj = new PresetShape_PathList_PathFill[(int)this.getlength()];
		int i = 0;
		while(i<this.getlength()){
			arr_obj[i] = getAsValue(i);
			i++;
		}
		if(del)
			{
			// Clearing the handle after delete keeps later calls from passing the deleted handle.
			this.delete();
			cppHandle = 0;
			}
		return arr_obj;
	}
	
	/**
	 * obj must not be null, but null entries are allowed and are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PresetShape_PathList_PathFill[] obj)
	{
		int k;
		for(k=0; k<obj.length; k++){
			this.pushAsValue(obj[k]);
		}
	}
}
