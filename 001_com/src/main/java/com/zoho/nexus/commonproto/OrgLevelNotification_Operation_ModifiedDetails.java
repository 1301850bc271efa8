/*
 * Wraps a native message object that is reached through a long handle and holds a modify-operation
 * enum and a nested meta-details message. Getters, setters, has checks, copy, clear and delete
 * each pass the handle to a native method. Callers can work on the native object directly, or fill
 * the public fields and call WrapJObjectToCpp to build a new native object from them.
 * NXPopulateCPPToJObject copies native values back into the public fields, optionally deletes the
 * native object, and then zeroes the handle. Nested messages take part in both directions through
 * the same two methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelNotification_Operation_ModifiedDetails extends Message{

	/**
	 * Native address used by every native call here; it is 0 after NXPopulateCPPToJObject and
	 * after the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Adopts an existing native object instead of allocating one, and also records the handle in
	 * Message.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails(NXDatatype datatype){
		this.cppHandle=datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Only sets the type tag, so the handle stays 0 until WrapJObjectToCpp allocates a native
	 * object.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails(NXType nntype){
		this._nxtype = nntype;
	}
	
	public OrgLevelNotification_Operation_ModifiedDetails(){
		this.cppHandle=init_OrgLevelNotification_Operation_ModifiedDetails();
		super.setcppHandle(this.cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}

	private native long init_OrgLevelNotification_Operation_ModifiedDetails();

	
	public OperationFields_ModifyOperationType getmodifyOperation(){
		// The int from native code is matched against each constant's native value, not its Java
		// position; if nothing matches, the result is null.
		int returnvalue=  native_getmodifyOperation(this.cppHandle);
		return OperationFields_ModifyOperationType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getmodifyOperation(long utilCppHandle);

	
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails getmetaDetails(){
		long returnvalue=  native_getmetaDetails(this.cppHandle);
		// A zero handle means there is no nested object, so null is returned rather than a wrapper
		// around address 0.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(nnobj);
	}
	
	private native long native_getmetaDetails(long utilCppHandle);

	
	public void setmodifyOperation( OperationFields_ModifyOperationType enumtype){
		// A null enumtype throws NullPointerException before native code is reached.
		native_setmodifyOperation(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_setmodifyOperation(long utilCppHandle,int modifyOperation);

	
	public void setmetaDetails( OrgLevelNotification_Operation_ModifiedDetails_MetaDetails value){
		
		long returnval=0;
		// A null value reaches native code as handle 0.
		if( value!=null){returnval=value.getcppHandle();}
		
		native_setmetaDetails(this.cppHandle,returnval);
	}
	
	private native void  native_setmetaDetails(long utilCppHandle,long metaDetails);

	
	public void CopyFrom(  OrgLevelNotification_Operation_ModifiedDetails copyfrommsg){
		
		long returnval=0;
		if( copyfrommsg!=null){returnval=copyfrommsg.getcppHandle();}
		
		native_CopyFrom(this.cppHandle,returnval);
	}
	
	private native void  native_CopyFrom(long utilCppHandle,long orgLevelNotification_Operation_ModifiedDetails);

	
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	
	private native void  native_Clear(long utilCppHandle);

	
	
	public boolean has_modifyoperation(){
		boolean returnvalue=  native_has_modifyoperation(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_modifyoperation(long utilCppHandle);

	
	
	public boolean has_metadetails(){
		boolean returnvalue=  native_has_metadetails(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_metadetails(long utilCppHandle);

	
	@Override
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long utilCppHandle);
	
	
		public OperationFields_ModifyOperationType modifyOperation ;
		public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails metaDetails ;
	
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		this.cppHandle= init_OrgLevelNotification_Operation_ModifiedDetails();
		
		if(this.modifyOperation!=null)
			this.setmodifyOperation(this.modifyOperation);
		
			if(this.metaDetails!=null){
				// The child is wrapped first so that it has a native handle for setmetaDetails to
				// pass on.
				this.metaDetails.WrapJObjectToCpp();
				this.setmetaDetails(this.metaDetails);
			}
	}
	public void NXPopulateCPPToJObject(boolean destroy){
		// The enum is read without checking has_modifyoperation, so the field can end up null when
		// the native value matches no constant.
		this.modifyOperation = this.getmodifyOperation ();
		if(this.has_metadetails()){
			this.metaDetails = this.getmetaDetails ();
			// Passing false stops the child from deleting its own native object, so only this
			// object's delete is governed by destroy.
			this.metaDetails.NXPopulateCPPToJObject(false);
		}
		if(destroy)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
