/*
 * Wraps a native message with a single string id, and every native call receives the object's long
 * handle. WrapJObjectToCpp allocates a new native object and sets id from the public field when
 * that field is non-null. NXPopulateCPPToJObject reads id back, can delete the native object, and
 * leaves the wrapper holding handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink_AnchorPointLink extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String id; 
	public HyperLink_AnchorPointLink(NXDatatype dataTypeObject){
		cppHandle = dataTypeObject.getcppHandle();
		super.setcppHandle(cppHandle);
		
	} 
	/**
	 * This value constructor makes no native allocation, so the handle stays 0 until
	 * WrapJObjectToCpp runs.
	 */
	public HyperLink_AnchorPointLink (NXType type){
		_nxtype =type; 
	}  
	public HyperLink_AnchorPointLink()
	{
		cppHandle = init_HyperLink_AnchorPointLink();
		super.setcppHandle(cppHandle);
    	
	} 

	@Override
	public long getcppHandle() {
		 
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
			
		super.setcppHandle(cppHandle);
		this.cppHandle =cppHandle;
		
	}

	private native long init_HyperLink_AnchorPointLink();
  
	public String getid() { return native_getid(cppHandle);
	}

	private native String native_getid(long cppHandle);

	public void setid(String auc1) {


	native_setid(cppHandle, auc1);			

	}

	private native void native_setid(long cppHandle, String auc1);		
	public void CopyFrom(HyperLink_AnchorPointLink auc1) {
	long auc2 = 0; 

	// A null auc1 is passed to native code as handle 0.
	if(auc1 != null)
		auc2 = auc1.getcppHandle();

	native_CopyFrom(cppHandle, auc2);			

	}

	private native void native_CopyFrom(long cppHandle, long auc2);		
	public void Clear() {


	native_Clear(cppHandle);			

	}

	private native void native_Clear(long cppHandle);		
	public boolean has_id() {


	return native_has_id(cppHandle);			

	}

	private native boolean native_has_id(long cppHandle);		
	@Override
	public void delete() {


	native_delete(cppHandle);			

	}

	private native void native_delete(long cppHandle);		





	public void WrapJObjectToCpp(){
	_nxtype = NXType.PTR; 
	// The new native object starts empty, so a null id leaves the id field unset on it.
	cppHandle = init_HyperLink_AnchorPointLink();
	if(id != null){
		setid(id); 
	} 
	} 

	public void NXPopulateCPPToJObject(boolean release){
		 // The id is copied whether or not has_id reports it as set.
		 id = getid();
	// With release true the native object is deleted before the handle is cleared to 0.
	if(release)
	delete();
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}

}
