/*
 * Wraps a native message holding a string id and a boolean return_ flag, and passes the object's
 * long handle to each native method. WrapJObjectToCpp allocates a new native object, sets id only
 * when the field is non-null, and always sets the flag. NXPopulateCPPToJObject reads both fields
 * back, can delete the native object, and then leaves the wrapper holding handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class HyperLink_CustomShowLink extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String id; 
	/**
	 * As a primitive, return_ has no null state and defaults to false, which is why
	 * WrapJObjectToCpp always sends it.
	 */
	public boolean return_; 
	public HyperLink_CustomShowLink(NXDatatype dataTypeObject){
		cppHandle = dataTypeObject.getcppHandle();
		super.setcppHandle(cppHandle);
		
	} 
	/**
	 * This value constructor allocates nothing and leaves cppHandle at 0.
	 */
	public HyperLink_CustomShowLink (NXType type){
		_nxtype =type; 
	}  
	public HyperLink_CustomShowLink()
	{
		cppHandle = init_HyperLink_CustomShowLink();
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

	private native long init_HyperLink_CustomShowLink();
  
	public String getid() { return native_getid(cppHandle);
	}

	private native String native_getid(long cppHandle);

	public boolean getreturn_() { return native_getreturn_(cppHandle);
	}

	private native boolean native_getreturn_(long cppHandle);

	public void setid(String auc1) {


	native_setid(cppHandle, auc1);			

	}

	private native void native_setid(long cppHandle, String auc1);		
	public void setreturn_(boolean auc1) {


	native_setreturn_(cppHandle, auc1);			

	}

	private native void native_setreturn_(long cppHandle, boolean auc1);		
	public void CopyFrom(HyperLink_CustomShowLink auc1) {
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
	public boolean has_return_() {


	return native_has_return_(cppHandle);			

	}

	private native boolean native_has_return_(long cppHandle);		
	@Override
	public void delete() {


	native_delete(cppHandle);			

	}

	private native void native_delete(long cppHandle);		





	public void WrapJObjectToCpp(){
	_nxtype = NXType.PTR; 
	cppHandle = init_HyperLink_CustomShowLink();
	if(id != null){
		setid(id); 
	} 
	// The flag is set without any check, so an object built as a value whose return_ was never
	// assigned writes false to native code.
	setreturn_(return_); 
	} 

	public void NXPopulateCPPToJObject(boolean release){
		 id = getid();
		 // Both fields are read back whether or not has_id or has_return_ report them as set.
		 return_ = getreturn_();
	// With release true the native object is deleted before the handle is zeroed, after which the
	// wrapper holds only its Java-side values.
	if(release)
	delete();
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}

}
