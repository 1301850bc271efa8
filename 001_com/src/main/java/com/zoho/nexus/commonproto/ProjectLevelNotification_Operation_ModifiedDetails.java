/*
 * Bridges a modification record, holding a modify-operation enum and a frame id string, between
 * public Java fields and a native object addressed by cppHandle. Getters and setters call native
 * methods with that handle. WrapJObjectToCpp pushes the non-null Java fields into a newly
 * allocated native object. NXPopulateCPPToJObject pulls the native values back, optionally deletes
 * the native object, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_ModifiedDetails extends Message {

	
	public OperationFields_ModifyOperationType modifyOperation;
	public String frameId;

	private long cppHandle ; // To keep track if JAVA-DATA or CPP-DATA is valid
	private NXType _nxtype=NXType.PTR;

	/**
	 * Shares the given datatype's native object; nothing is allocated here.
	 */
	public ProjectLevelNotification_Operation_ModifiedDetails(NXDatatype copy_datatype){
		cppHandle = copy_datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ProjectLevelNotification_Operation_ModifiedDetails(NXType type){
		_nxtype = type;
	}

	public ProjectLevelNotification_Operation_ModifiedDetails(){
		cppHandle = init_ProjectLevelNotification_Operation_ModifiedDetails();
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

	private native long init_ProjectLevelNotification_Operation_ModifiedDetails();

	
	public OperationFields_ModifyOperationType getmodifyOperation(){
		// Returns null when the native integer matches no constant's native value.
		return OperationFields_ModifyOperationType.getEnumFromOrdinal(native_getmodifyOperation(cppHandle));
	}	

	private native int native_getmodifyOperation(long cppHandle);

	
	public String getframeId(){
		return native_getframeId(cppHandle);
	}	

	private native String native_getframeId(long cppHandle);
	
	public void setmodifyOperation(OperationFields_ModifyOperationType val){
		// Sends val.ordinal(); a null argument throws NullPointerException.
		native_setmodifyOperation(cppHandle,val.ordinal());
	}	

	private native void native_setmodifyOperation(long cppHandle,int val);
	
	public void setframeId(String val){
		native_setframeId(cppHandle,val);
	}	

	private native void native_setframeId(long cppHandle,String val);


	/**
	 * A copy source of null is passed to native_CopyFrom as handle 0.
	 */
	public void CopyFrom(ProjectLevelNotification_Operation_ModifiedDetails copy_from){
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

	public boolean has_modifyoperation(){
		return native_has_modifyoperation(cppHandle);
	}

	private native boolean native_has_modifyoperation(long cppHandle);

	public boolean has_frameid(){
		return native_has_frameid(cppHandle);
	}

	private native boolean native_has_frameid(long cppHandle);
	
	public void delete(){
		native_delete(cppHandle);		
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * For an object built with the NXType constructor, this is what first gives cppHandle a native
	 * object; until then every accessor passes 0.
	 */
	public void WrapJObjectToCpp(){
		_nxtype=NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_ModifiedDetails();

		
			// Null Java fields are skipped, so their native counterparts are never written.
			if(modifyOperation != null){
				setmodifyOperation(modifyOperation);
			}

		
			if(frameId != null){
				setframeId(frameId);
			}

	}

	/**
	 * With shouldDelete true the native object is freed after the reads; with false it is left
	 * alive, but cppHandle is zeroed either way, so this wrapper no longer reaches it.
	 */
	public void NXPopulateCPPToJObject(boolean shouldDelete){
		
			modifyOperation = getmodifyOperation();

		
			frameId = getframeId();

		if(shouldDelete)
		{
			this.delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle = 0L;
	}
}
