/*
 * Carries publish details, a publish-type enum and a notes string, either in a native object
 * reached through cppHandle or in the public fields. The native accessors work while the object is
 * live. WrapJObjectToCpp and NXPopulateCPPToJObject convert between the two forms, and the latter
 * sets cppHandle to 0 afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_PublishDetails extends Message {

	
	/**
	 * Inside the NXType constructor the parameter named type shadows this field, so that
	 * constructor's assignment sets _nxtype and leaves this field untouched.
	 */
	public OperationFields_PublishOperationType type;
	public String notes;

	private long cppHandle ; // To keep track if JAVA-DATA or CPP-DATA is valid
	private NXType _nxtype=NXType.PTR;

	public ProjectLevelNotification_Operation_PublishDetails(NXDatatype copy_datatype){
		cppHandle = copy_datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ProjectLevelNotification_Operation_PublishDetails(NXType type){
		_nxtype = type;
	}

	public ProjectLevelNotification_Operation_PublishDetails(){
		cppHandle = init_ProjectLevelNotification_Operation_PublishDetails();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long ptr){
		super.setcppHandle(ptr);
		cppHandle=ptr;
	}

	private native long init_ProjectLevelNotification_Operation_PublishDetails();

	
	public OperationFields_PublishOperationType gettype(){
		// Yields null for a native value that no constant carries.
		return OperationFields_PublishOperationType.getEnumFromOrdinal(native_gettype(cppHandle));
	}	

	private native int native_gettype(long cppHandle);

	
	public String getnotes(){
		return native_getnotes(cppHandle);
	}	

	private native String native_getnotes(long cppHandle);
	
	public void settype(OperationFields_PublishOperationType val){
		// A null val throws NullPointerException before reaching native code.
		native_settype(cppHandle,val.ordinal());
	}	

	private native void native_settype(long cppHandle,int val);
	
	public void setnotes(String val){
		native_setnotes(cppHandle,val);
	}	

	private native void native_setnotes(long cppHandle,String val);


	/**
	 * A null source reaches native_CopyFrom as handle 0.
	 */
	public void CopyFrom(ProjectLevelNotification_Operation_PublishDetails copy_from){
		long handle = 0L;
		if(copy_from!=null){
			handle = copy_from.getcppHandle();
		}
		native_CopyFrom(cppHandle,handle);
	}

	private native void native_CopyFrom(long cppHandle, long from_cppHandle);

	public void Clear(){
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type(){
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_notes(){
		return native_has_notes(cppHandle);
	}

	private native boolean native_has_notes(long cppHandle);
	
	public void delete(){
		native_delete(cppHandle);		
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * Replaces cppHandle with a new native object, then fills only the fields that are non-null on
	 * the Java side.
	 */
	public void WrapJObjectToCpp(){
		_nxtype=NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_PublishDetails();

		
			if(type != null){
				settype(type);
			}

		
			if(notes != null){
				setnotes(notes);
			}

	}

	public void NXPopulateCPPToJObject(boolean shouldDelete){
		
			type = gettype();

		
			notes = getnotes();

		// Deletion comes after the reads because both getters still need the handle.
		if(shouldDelete)
		{
			this.delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle = 0L;
	}
}
