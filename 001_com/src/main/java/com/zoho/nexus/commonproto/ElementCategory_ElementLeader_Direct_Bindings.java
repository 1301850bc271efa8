/*
 * Wraps a native message with one repeated string field of attribute ids, addressed by a long
 * handle. The field moves as a RepeatedField_string: the getter wraps the native handle, or
 * returns null for 0, and the setter passes a container's handle, with 0 for null.
 * WrapJObjectToCpp fills a fresh native object from the public String array.
 * NXPopulateCPPToJObject copies the native list back into that array, optionally deletes the
 * native object, and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class ElementCategory_ElementLeader_Direct_Bindings extends Message{
	
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Adopts an existing native object without allocating one.
	 */
	public ElementCategory_ElementLeader_Direct_Bindings(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public ElementCategory_ElementLeader_Direct_Bindings(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementLeader_Direct_Bindings() {
		
		cppHandle = init_ElementCategory_ElementLeader_Direct_Bindings();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;	
	}
	
private native long init_ElementCategory_ElementLeader_Direct_Bindings();
	
	public RepeatedField_string getattributeids() {
	     
		long nx_object = native_getattributeids(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  RepeatedField_string r = new RepeatedField_string(nx);
		  return r;
	}
	private native long native_getattributeids(long cppHandle);
    public void setattributeids(RepeatedField_string byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setattributeids(cppHandle, obj_handle);
	}
	private native void native_setattributeids(long cppHandle, long byteArrays);
	public void CopyFrom(ElementCategory_ElementLeader_Direct_Bindings msg) {
		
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
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ElementCategory_ElementLeader_Direct_Bindings();
		
	    if(attributeids != null)
	    {
	    	// The String array is loaded into a new RepeatedField_string container, which is then
	    	// attached by its handle.
	    	RepeatedField_string array_container = new RepeatedField_string();
	    	array_container.nxJavaArrayToCPPObject(attributeids);
	    	setattributeids(array_container);
	    }
	    
	}
	public void NXPopulateCPPToJObject(boolean b)
	{            
	    // The native list must exist here, because the result of getattributeids is dereferenced
	    // without a null check.
	    this.attributeids = this.getattributeids().nxCPPObjectToJavaArray(false);
	    
	    if(b)
		{
			delete();
		}
		// From here on the wrapper is in VALUE mode, and attributeids is the only data it carries.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

	 public String[] attributeids;
}
