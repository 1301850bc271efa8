/*
 * Wraps a native message object, reached through a long handle, that holds one repeated field of
 * placeholder-leader entries. Each accessor passes the handle to a matching native method. The
 * nested array type comes back as a new container around the handle the native side returns, or as
 * null when that handle is 0. WrapJObjectToCpp builds a new native object from the public Java
 * array. NXPopulateCPPToJObject goes the other way: it copies the native list into that array, may
 * delete the native object, and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower_PlaceholderData extends Message{
	
	/**
	 * Address of the native object that every native call receives. It is set to 0 once
	 * NXPopulateCPPToJObject has copied the data into the public field.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Adopts an existing native object instead of allocating one, so no init call is made; Message
	 * and this class store the same handle.
	 */
	public ElementCategory_ElementFollower_PlaceholderData(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Records only the type tag; no native object is allocated, and cppHandle keeps its default of
	 * 0 until WrapJObjectToCpp runs.
	 */
	public ElementCategory_ElementFollower_PlaceholderData(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementFollower_PlaceholderData() {
		
		cppHandle = init_ElementCategory_ElementFollower_PlaceholderData();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Keeps the parent's copy and the local field in step, because getcppHandle reads only the
	 * local field.
	 */
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;	
	}
	
private native long init_ElementCategory_ElementFollower_PlaceholderData();
	
	public protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader getplaceholderLeader() {
	     
		long nx_object = native_getplaceholderLeader(cppHandle);
	    
	    // A 0 handle from the native side means there is no list object, which is reported as
	    // null.
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader r = new protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader(nx);
		  return r;
	}
	private native long native_getplaceholderLeader(long cppHandle);
    public void setplaceholderLeader(protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader placeholderLeader) {
		
		// A null argument is sent to the native side as handle 0.
		long obj_handle = 0;
		
		if (placeholderLeader != null)
		{
			obj_handle = placeholderLeader.getcppHandle();
		}
		
		native_setplaceholderLeader(cppHandle, obj_handle);
	}
	private native void native_setplaceholderLeader(long cppHandle, long byteArrays);
	public void CopyFrom(ElementCategory_ElementFollower_PlaceholderData msg) {
		
		long obj_handle = 0;
		
		if (msg != null)
		{
			obj_handle = msg.getcppHandle();
		}

		native_CopyFrom(cppHandle, obj_handle);
	}
	private native void native_CopyFrom(long cppHandle, long other_cppHandle);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates a fresh native object into cppHandle. When placeholderLeader is set, the Java
	 * array is converted into a new native container, which is attached by its handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ElementCategory_ElementFollower_PlaceholderData();
		
	    if(placeholderLeader != null)
	    {
	    	protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader array_container = new protobuf_array_ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader();
	    	array_container.nxJavaArrayToCPPObject(placeholderLeader);
	    	setplaceholderLeader(array_container);
	    }
	    
	}
	/**
	 * b chooses whether the native object is deleted after its data is read. Either way the
	 * wrapper then switches to VALUE mode with handle 0, so the public field holds the data.
	 */
	public void NXPopulateCPPToJObject(boolean b)
	{            
	    this.placeholderLeader = this.getplaceholderLeader().nxCPPObjectToJavaArray(false);
	    
	    if(b)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

	 public ElementCategory_ElementFollower_PlaceholderData_PlaceholderLeader[] placeholderLeader;
}
