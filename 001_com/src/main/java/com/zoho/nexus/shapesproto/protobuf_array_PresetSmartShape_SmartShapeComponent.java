/*
 * Holds a native array of PresetSmartShape_SmartShapeComponent objects through the long cppHandle,
 * and most methods forward that handle to a matching private native method. Elements travel as
 * handles in both directions. at and get wrap a nonzero returned handle in a new component object,
 * and getAsValue also calls NXPopulateCPPToJObject(true) on it. push, replace and indexOf pass an
 * element's current handle. The pushAsValue overloads call WrapJObjectToCpp on the element before
 * taking its handle. Whole Java arrays are converted by nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, built on pushAsValue and getAsValue. The constructor taking a Java array
 * and splice both depend on that conversion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetSmartShape_SmartShapeComponent {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Uses the handle inside the NXDatatype as this wrapper's native array.
	 */
	public protobuf_array_PresetSmartShape_SmartShapeComponent(NXDatatype in)
	{
		cppHandle = in.getcppHandle();
	}
	
	/**
	 * Stores only the type tag; cppHandle remains 0 until setcppHandle assigns one.
	 */
	public protobuf_array_PresetSmartShape_SmartShapeComponent(NXType _nxtype2) {
			_nxtype = _nxtype2;
	}
	
	public protobuf_array_PresetSmartShape_SmartShapeComponent()
	{
		cppHandle = init_protobuf_array_PresetSmartShape_SmartShapeComponent();
	}
	
	/**
	 * A temporary wrapper is filled element by element with pushAsValue and its handle is given to
	 * the native init overload; a null array sends 0.
	 */
	public protobuf_array_PresetSmartShape_SmartShapeComponent(PresetSmartShape_SmartShapeComponent[] obj)
	{
		long cppobj = 0;
		if(obj != null){
		protobuf_array_PresetSmartShape_SmartShapeComponent objCpp = new protobuf_array_PresetSmartShape_SmartShapeComponent();
		objCpp.nxJavaArrayToCPPObject(obj);
		cppobj = objCpp.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetSmartShape_SmartShapeComponent(cppobj);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}


	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_PresetSmartShape_SmartShapeComponent();
	private native long init_protobuf_array_PresetSmartShape_SmartShapeComponent(long arrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent at(int in0)
	{
		// A handle of 0 returns null; otherwise a new unpopulated wrapper is made on every call.
		long null_ptr = native_at(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetSmartShape_SmartShapeComponent(obj_1);
		return (com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent) obj1;
	}
	private native long native_at(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent get(int in0)
	{
		long null_ptr = native_get(cppHandle,in0);
		if(null_ptr == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetSmartShape_SmartShapeComponent(obj_1);
		return (com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent) obj1;
	}
	private native long native_get(long cppHandle,int in0);
	
	public com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent getAsValue(int in0)
	{
		long null_ptr = native_getAsValue(cppHandle,in0);
		if(null_ptr == 0){
			return null;
		}
		// The wrapper is populated from native data by NXPopulateCPPToJObject(true), which is what
		// separates getAsValue from get.
		NXDatatype obj_1 = new NXDatatype(null_ptr);
		Object obj1 = new PresetSmartShape_SmartShapeComponent(obj_1);
		((com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent)obj1).NXPopulateCPPToJObject(true);
		return (com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent) obj1;
	}
	private native long native_getAsValue(long cppHandle,int in0);
	
	/**
	 * Inserts using the element's existing handle without calling WrapJObjectToCpp; null is sent
	 * as 0.
	 */
	public void push(int n, com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,n,na_ptr);
	}
	private native void native_push(long cppHandle,int n,long value);
	
	public void push(com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_push(cppHandle,na_ptr);
	}
	private native void native_push(long cppHandle,long value);
	
	/**
	 * WrapJObjectToCpp is called before getcppHandle, so the handle sent reflects that call; for
	 * null the call is skipped and 0 is sent.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
	{
		long na_ptr = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			na_ptr = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,na_ptr);
	}
	private native void native_pushAsValue(long cppHandle,long value);
	
	public void pushAsValue(int n, com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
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
	 * Searches with the element's handle, or 0 for null, and returns the native result directly.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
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
	 * Passes the source wrapper's handle to native code, or 0 when the source is null.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PresetSmartShape_SmartShapeComponent na)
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
	 * Sends the element's current handle for index n, using 0 for a null element.
	 */
	public void replace(int n, com.zoho.nexus.shapesproto.PresetSmartShape_SmartShapeComponent value)
	{
		long na_ptr = 0;
		if(value != null){
			na_ptr = value.getcppHandle();
		}
		native_replace(cppHandle,n,na_ptr);
	}
	private native void native_replace(long cppHandle, int n, long value);
	
	public PresetSmartShape_SmartShapeComponent[] splice(int start, int end)
	{
		// A zero result handle returns null; a nonzero one is converted with del set, so the
		// spliced native array is deleted once its elements are read.
		long objCpp =  native_splice(cppHandle, start, end);
		if(objCpp == 0)
			return null;
		NXDatatype obj_1 = new NXDatatype(objCpp);
		protobuf_array_PresetSmartShape_SmartShapeComponent obj = new protobuf_array_PresetSmartShape_SmartShapeComponent(obj_1);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	
	public PresetSmartShape_SmartShapeComponent[] nxCPPObjectToJavaArray(boolean del)
	{
		PresetSmartShape_SmartShapeComponent[] arr_obj;
		// Allocated from one length read, then filled while the loop re-reads the length; an index
		// whose native handle is 0 stays null.
		arr_obj = new PresetSmartShape_SmartShapeComponent[(int)this.getlength()];
		int i = 0;
		while(i<this.getlength()){
			arr_obj[i] = getAsValue(i);
			i++;
		}
		if(del)
			{
			// After delete the handle is reset to 0 so the deleted handle is not reused.
			this.delete();
			cppHandle = 0;
			}
		return arr_obj;
	}
	
	/**
	 * Pushes elements in array order; obj itself must be non-null, while null entries go in as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(PresetSmartShape_SmartShapeComponent[] obj)
	{
		int k;
		for(k=0; k<obj.length; k++){
			this.pushAsValue(obj[k]);
		}
	}
}
