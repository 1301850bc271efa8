/*
 * Wraps a native array of PresetShape_PathList_FillXMLType enum values behind the long cppHandle,
 * which most methods pass to a private native counterpart. Enum values cross the boundary as
 * ordinals: writes send value.ordinal() and reads map the returned int back through
 * getEnumFromOrdinal. A Java array becomes a native array by pushing each element with
 * pushAsValue. It goes back the other way by reading each index with get, optionally deleting the
 * native array afterwards. The handle must be set by a constructor or by setcppHandle before the
 * other methods are used.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_PathList_FillXMLType {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Adopts the handle held by the NXDatatype as this wrapper's native array instead of creating
	 * a new one.
	 */
	public protobuf_array_PresetShape_PathList_FillXMLType(NXDatatype in)
	{
		cppHandle = in.getcppHandle();
	}
	
	/**
	 * Records only the type tag; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_PresetShape_PathList_FillXMLType(NXType _nxtype2) {
			_nxtype = _nxtype2;
	}
	
	public protobuf_array_PresetShape_PathList_FillXMLType()
	{
		cppHandle = init_protobuf_array_PresetShape_PathList_FillXMLType();
	}
	
	/**
	 * Fills a temporary wrapper from obj, then passes its handle to the native init overload; a
	 * null obj passes 0 instead.
	 */
	public protobuf_array_PresetShape_PathList_FillXMLType(PresetShape_PathList_FillXMLType[] obj)
	{
		long cppobj = 0;
		if(obj != null){
		protobuf_array_PresetShape_PathList_FillXMLType objCpp = new protobuf_array_PresetShape_PathList_FillXMLType();
		objCpp.nxJavaArrayToCPPObject(obj);
		cppobj = objCpp.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetShape_PathList_FillXMLType(cppobj);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}


	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_PresetShape_PathList_FillXMLType();
	private native long init_protobuf_array_PresetShape_PathList_FillXMLType(long arrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType at(int in0)
	{
		return com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType.getEnumFromOrdinal(native_at(cppHandle,in0));
	}
	private native int native_at(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType get(int in0)
	{
		return com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType.getEnumFromOrdinal(native_get(cppHandle,in0));
	}
	private native int native_get(long cppHandle,int in0);
	
	/**
	 * Sends value.ordinal(), so a null value throws NullPointerException before any native call is
	 * made.
	 */
	public void push(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		native_push(cppHandle,n,value.ordinal());
	}
	private native void native_push(long cppHandle,int n,int value);
	
	public void push(com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		native_push(cppHandle,value.ordinal());
	}
	private native void native_push(long cppHandle,int value);
	
	public void pushAsValue(com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		native_pushAsValue(cppHandle,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int value);
	
	public void pushAsValue(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		native_pushAsValue(cppHandle,n,value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle,int n,int value);
	
	public int indexOf(com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		return native_indexOf(cppHandle,value.ordinal());
	}
	private native int native_indexOf(long cppHandle,int value);
	
	public void erase(int start, int end)
	{
		native_erase(cppHandle,start,end);
	}
	private native void native_erase(long cppHandle,int start, int end);
	
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PresetShape_PathList_FillXMLType na)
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
	
	public void replace(int n, com.zoho.nexus.shapesproto.PresetShape_PathList_FillXMLType value)
	{
		native_replace(cppHandle,n,value.ordinal());
	}
	private native void native_replace(long cppHandle, int n, int value);
	
	/**
	 * A zero handle from native code yields null; otherwise the spliced range is wrapped and
	 * converted with del set, so only the Java array survives.
	 */
	public PresetShape_PathList_FillXMLType[] splice(int start, int end)
	{
		long objCpp =  native_splice(cppHandle, start, end);
		if(objCpp == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(objCpp);
		protobuf_array_PresetShape_PathList_FillXMLType obj = new protobuf_array_PresetShape_PathList_FillXMLType(obj_1);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	public PresetShape_PathList_FillXMLType[] nxCPPObjectToJavaArray(boolean del)
	{
		PresetShape_PathList_FillXMLType[] arr_obj;
		// The array is sized from a single length read, while the loop condition below reads the
		// length again on each pass; for a length of 3, indices 0, 1 and 2 are filled.
		arr_obj = new PresetShape_PathList_FillXMLType[(int)this.getlength()];
		int i = 0;
		while(i<this.getlength()){
			arr_obj[i] = get(i);
			i++;
		}
		// Zeroing the handle after delete means later calls on this wrapper pass 0 rather than the
		// deleted handle.
		if(del)
			{
			this.delete();
			cppHandle = 0;
			}
		return arr_obj;
	}
	
	/**
	 * Appends the elements in order; obj must not be null because obj.length is read directly.
	 */
	public void nxJavaArrayToCPPObject(PresetShape_PathList_FillXMLType[] obj)
	{
		int k;
		for(k=0; k<obj.length; k++){
			this.pushAsValue(obj[k]);
		}
	}
}
