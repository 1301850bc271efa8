/*
 * Wraps a native meta-details message made of a meta-operation type enum and an optional nested
 * RenameDetails message. Every accessor forwards the stored handle to a native method. Enum values
 * cross the boundary as ints, and nested messages cross as handles, with 0 standing for none.
 * WrapJObjectToCpp builds a new native object from the public fields, wrapping the nested message
 * first. NXPopulateCPPToJObject reads everything back into those fields and leaves the instance
 * holding Java values only.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelNotification_Operation_ModifiedDetails_MetaDetails extends Message{

	/**
	 * Address of the native message. Every native call takes it, and NXPopulateCPPToJObject sets
	 * it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Shares an already allocated native object; nothing is allocated here.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(NXDatatype datatype){
		this.cppHandle=datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * No native object exists after this constructor; call WrapJObjectToCpp before using any
	 * native-backed method.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(NXType nntype){
		this._nxtype = nntype;
	}
	
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(){
		this.cppHandle=init_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();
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

	private native long init_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();

	
	public OperationFields_MetaOperationType gettype(){
		int returnvalue=  native_gettype(this.cppHandle);
		// The lookup compares native values that the enum loads by name, so an unmatched int gives
		// null.
		return OperationFields_MetaOperationType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_gettype(long utilCppHandle);

	
	public RenameDetails getrenameDetails(){
		long returnvalue=  native_getrenameDetails(this.cppHandle);
		// A return of 0 from native code means there is no rename details object, and null is
		// returned for it.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new RenameDetails(nnobj);
	}
	
	private native long native_getrenameDetails(long utilCppHandle);

	
	public void settype( OperationFields_MetaOperationType enumtype){
		// Throws NullPointerException if enumtype is null.
		native_settype(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_settype(long utilCppHandle,int type);

	
	public void setrenameDetails( RenameDetails value){
		
		long returnval=0;
		// Clearing through null sends handle 0 to native code.
		if( value!=null){returnval=value.getcppHandle();}
		
		native_setrenameDetails(this.cppHandle,returnval);
	}
	
	private native void  native_setrenameDetails(long utilCppHandle,long renameDetails);

	
	public void CopyFrom(  OrgLevelNotification_Operation_ModifiedDetails_MetaDetails copyfrommsg){
		
		long returnval=0;
		if( copyfrommsg!=null){returnval=copyfrommsg.getcppHandle();}
		
		native_CopyFrom(this.cppHandle,returnval);
	}
	
	private native void  native_CopyFrom(long utilCppHandle,long orgLevelNotification_Operation_ModifiedDetails_MetaDetails);

	
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	
	private native void  native_Clear(long utilCppHandle);

	
	
	public boolean has_type(){
		boolean returnvalue=  native_has_type(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_type(long utilCppHandle);

	
	
	public boolean has_renamedetails(){
		boolean returnvalue=  native_has_renamedetails(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_renamedetails(long utilCppHandle);

	
	@Override
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long utilCppHandle);
	
	
		public OperationFields_MetaOperationType type ;
		public RenameDetails renameDetails ;
	
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		this.cppHandle= init_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();
		
		if(this.type!=null)
			this.settype(this.type);
		
			if(this.renameDetails!=null){
				// RenameDetails gets its own native object before its handle is stored in this
				// one.
				this.renameDetails.WrapJObjectToCpp();
				this.setrenameDetails(this.renameDetails);
			}
	}
	public void NXPopulateCPPToJObject(boolean destroy){
		this.type = this.gettype ();
		// The nested message is read only when native code reports it present, so renameDetails
		// keeps its earlier Java value otherwise.
		if(this.has_renamedetails()){
			this.renameDetails = this.getrenameDetails ();
			// false leaves the child's native object in place; only this object is deleted, and
			// only when destroy is true.
			this.renameDetails.NXPopulateCPPToJObject(false);
		}
		if(destroy)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
