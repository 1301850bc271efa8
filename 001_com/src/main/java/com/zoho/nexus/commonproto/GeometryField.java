/*
 * Java wrapper around a native geometry object reached through a long handle, which is kept both
 * here and in Message through setcppHandle. The no-argument constructor allocates the native
 * object, the NXDatatype constructor adopts another object's handle, and the NXType constructor
 * allocates nothing. CopyFrom, Clear and delete each pass the handle to a native call.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GeometryField extends Message {
	
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;   
	
	
    public GeometryField(NXDatatype datatype)
    {
		
      cppHandle = datatype.getcppHandle();
      super.setcppHandle(cppHandle);
    }

  	public GeometryField(NXType isPtr)
	{
		
	   _nxtype = isPtr;
	}
    
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cpppHandle) {
        super.setcppHandle(cpppHandle);
        this.cppHandle=cpppHandle;
        
    }
	
	
	private native long init_GeometryField();
	public GeometryField()
	{
		cppHandle = init_GeometryField();
		super.setcppHandle(cppHandle);
	}	
	
	public void CopyFrom(GeometryField from)
	{
		// A null source reaches native code as handle 0 rather than throwing.
		long fromCppHandle = 0;
		if(from != null)
		{
			fromCppHandle = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, fromCppHandle);
	}
	private native void native_CopyFrom(long this_cppHandle, long from_cppHandle);
	
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long this_cppHandle);
	

    public void delete() {   	
		native_delete(this.cppHandle);
    } 
	private native void native_delete(long this_cppHandle);
	
	
	/////////////////////// Methods to read/write JObject to Cpp//////////////////////////////////////////
	public void WrapJObjectToCpp()
	{
	
  		_nxtype = NXType.PTR;
	}
	
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
	    // Delete runs while the handle is still live; after this method the handle is 0, so later
	    // native calls get 0.
	    if(deleteCpp)
          this.delete();
    	_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
	
    
}
