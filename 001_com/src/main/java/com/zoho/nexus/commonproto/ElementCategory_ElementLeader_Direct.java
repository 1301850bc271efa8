/*
 * Wraps a native message holding a single repeated field of LeaderAttribute entries, addressed by
 * a long handle. getattributes wraps the returned native list handle in a
 * protobuf_array_LeaderAttribute, or gives null for 0, and setattributes passes such a container's
 * handle back. WrapJObjectToCpp converts the public attributes array into a new native container.
 * NXPopulateCPPToJObject converts the native list back into that array before dropping the handle.
 * ElementCategory_ElementLeader calls both methods for its direct field.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader_Direct extends Message{
	
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Wraps the handle returned by ElementCategory_ElementLeader.getdirect; no native allocation
	 * happens here.
	 */
	public ElementCategory_ElementLeader_Direct(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public ElementCategory_ElementLeader_Direct(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementLeader_Direct() {
		
		cppHandle = init_ElementCategory_ElementLeader_Direct();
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
	
private native long init_ElementCategory_ElementLeader_Direct();
	
	public protobuf_array_LeaderAttribute getattributes() {
	     
		long nx_object = native_getattributes(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  protobuf_array_LeaderAttribute r = new protobuf_array_LeaderAttribute(nx);
		  return r;
	}
	private native long native_getattributes(long cppHandle);
    public void setattributes(protobuf_array_LeaderAttribute byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setattributes(cppHandle, obj_handle);
	}
	private native void native_setattributes(long cppHandle, long byteArrays);
	public void CopyFrom(ElementCategory_ElementLeader_Direct msg) {
		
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
		cppHandle = init_ElementCategory_ElementLeader_Direct();
		
	    // With a null array, no list is attached to the new native object.
	    if(attributes != null)
	    {
	    	protobuf_array_LeaderAttribute array_container = new protobuf_array_LeaderAttribute();
	    	array_container.nxJavaArrayToCPPObject(attributes);
	    	setattributes(array_container);
	    }
	    
	}
	public void NXPopulateCPPToJObject(boolean b)
	{            
	    // getattributes must return a non-zero handle here, because its result is dereferenced
	    // directly.
	    this.attributes = this.getattributes().nxCPPObjectToJavaArray(false);
	    
	    if(b)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

	 public LeaderAttribute[] attributes;
}
