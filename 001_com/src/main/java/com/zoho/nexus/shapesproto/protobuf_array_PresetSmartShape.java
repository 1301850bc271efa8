/*
 * Exposes a native array of PresetSmartShape objects through the long cppHandle, translating each
 * Java call into a private native call on that handle. Elements are exchanged as handles. Read
 * methods wrap a nonzero returned handle in a new PresetSmartShape, and getAsValue additionally
 * populates it with NXPopulateCPPToJObject(true). Write methods send the element's handle, and the
 * AsValue variants call WrapJObjectToCpp on the element first. The two nx methods convert whole
 * Java arrays to and from the native array using those AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetSmartShape {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Takes over the native handle stored in the given NXDatatype.
	 */
	public protobuf_array_PresetSmartShape(NXDatatype in)
	{
		cppHandle = in.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0, so setcppHandle must supply a handle before use.
	 */
	public protobuf_array_PresetSmartShape(NXType _nxtype2) {
			_nxtype = _nxtype2;
	}
	
	public protobuf_array_PresetSmartShape()
	{
		cppHandle = init_protobuf_array_PresetSmartShape();
	}
	
	/**
	 * Builds the native array by pushing each element through a temporary wrapper, then passes
	 * that wrapper's handle to the native init overload; a null obj passes 0.
	 */
	public protobuf_array_PresetSmartShape(PresetSmartShape[] obj)
	{
		long cppobj = 0;
		if(obj != null){
		protobuf_array_PresetSmartShape objCpp = new protobuf_array_PresetSmartShape();
		objCpp.nxJavaArrayToCPPObject(obj);
		cppobj = objCpp.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetSmartShape(cppobj);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}


	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_PresetSmartShape();
	private native long init_protobuf_array_PresetSmartShape(long arrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape at(int in0)
	{
		// Returns null for a zero handle; otherwise a new wrapper is built on each call, without
		// populating it from native data.
		long null_ptr = native_at(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetSmartShape(obj_1);
		return (com.zoho.nexus.shapesproto.PresetSmartShape) obj1;
	}
	private native long native_at(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape get(int in0)
	{
		long null_ptr = native_get(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetSmartShape(obj_1);
		return (com.zoho.nexus.shapesproto.PresetSmartShape) obj1;
	}
	private native long native_get(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape getAsValue(int in0)
	{
		long null_ptr = native_getAsValue(cppHandle,in0);
		if(null_ptr == 0){
			return null;
		}
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		// Populates the wrapper from native data before returning it, which at and get do not do.
		Object obj1 = new PresetSmartShape(obj_1);
		((com.zoho.nexus.shapesproto.PresetSmartShape)obj1).NXPopulateCPPToJObject(true);
		return (com.zoho.nexus.shapesproto.PresetSmartShape) obj1;
	}
	private native long native_getAsValue(long cppHandle,int in0);
	
	/**
	 * Sends the element's existing handle unchanged; a null element becomes handle 0.
	 */
	public void push(int n, com.zoho.nexus.shapesproto.PresetSmartShape value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,n,na_ptr);
	}
	private native void native_push(long cppHandle,int n,long value);
	
	public void push(com.zoho.nexus.shapesproto.PresetSmartShape value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,na_ptr);
	}
	private native void native_push(long cppHandle,long value);
	
	/**
	 * Calls WrapJObjectToCpp on the element before its handle is read; a null element skips that
	 * call and sends 0.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.PresetSmartShape value)
	{
		long na_ptr = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			na_ptr = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,na_ptr);
	}
	private native void native_pushAsValue(long cppHandle,long value);
	
	public void pushAsValue(int n, com.zoho.nexus.shapesproto.PresetSmartShape value)
	{
		long na_ptr = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			na_ptr = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,n,na_ptr);
	}
	private native void native_pushAsValue(long cppHandle,int n,long value);
	
	public int indexOf(com.zoho.nexus.shapesproto.PresetSmartShape value)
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
	
	/**
	 * A null source is sent to native code as handle 0.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape na)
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
	
	/**
	 * Replaces index n using the element's current handle, with 0 standing in for null.
	 */
	public void replace(int n, com.zoho.nexus.shapesproto.PresetSmartShape value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_replace(cppHandle,n,na_ptr);
	}
	private native void native_replace(long cppHandle, int n, long value);
	
	public PresetSmartShape[] splice(int start, int end)
	{
		// A zero handle gives null; otherwise the spliced range is read out with getAsValue and
		// its native array is deleted because del is true.
		long objCpp =  native_splice(cppHandle, start, end);
		if(objCpp == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(objCpp);
		protobuf_array_PresetSmartShape obj = new protobuf_array_PresetSmartShape(obj_1);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	public PresetSmartShape[] nxCPPObjectToJavaArray(boolean del)
	{
		PresetSmartShape[] arr_obj;
		// The array length comes from one getlength call, and the loop re-reads the length on each
		// pass; with a length of 2, getAsValue(0) and getAsValue(1) fill it.
		arr_obj = new PresetSmartShape[(int)this.getlength()];
		int i = 0;
		while(i<this.getlength()){
			arr_obj[i] = getAsValue(i);
			i++;
		}
		if(del)
			{
			// The handle is zeroed after delete so this wrapper no longer passes the deleted
			// handle.
			this.delete();
			cppHandle = 0;
			}
		return arr_obj;
	}
	
	/**
	 * Adds elements in array order; a null obj throws on obj.length.
	 */
	public void nxJavaArrayToCPPObject(PresetSmartShape[] obj)
	{
		int k;
		for(k=0; k<obj.length; k++){
			this.pushAsValue(obj[k]);
		}
	}
}
