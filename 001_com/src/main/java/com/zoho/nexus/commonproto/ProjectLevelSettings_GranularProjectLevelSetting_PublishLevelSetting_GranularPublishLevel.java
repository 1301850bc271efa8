/*
 * Wraps a native message holding one publish operation type, one element of a publish-level
 * setting's granular list, and copies it to and from the public publishOperationType field. Every
 * accessor forwards cppHandle to a native method, so the handle must point at a live object.
 * WrapJObjectToCpp allocates one and fills it from the field. NXPopulateCPPToJObject reads the
 * value back, optionally frees the native object and resets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a granular publish operation setting of a project.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel extends Message{
	
	/**
	 * Pointer used by all native calls; 0 after the NXType constructor or NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts a pointer without allocating and gives the base the same value.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * No native object is created, so cppHandle remains 0.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(NXType type)
	{
		_nxtype = type;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Sets the handle in the base and in this class so both stay equal.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();

	/**
	 * getEnumFromOrdinal turns the stored int back into a constant.
	 */
	public OperationFields_PublishOperationType getpublishOperationType(){

		return OperationFields_PublishOperationType.getEnumFromOrdinal(native_getpublishOperationType(cppHandle));
	}
	private native int native_getpublishOperationType(long cppHandle);

	/**
	 * The ordinal is what gets stored (the first declared constant is 0), so the value depends on
	 * declaration order; null fails at ordinal().
	 */
	public void setpublishOperationType(OperationFields_PublishOperationType publishOperationType){

		 native_setpublishOperationType(cppHandle,publishOperationType.ordinal());
	}
	private native void native_setpublishOperationType(long cppHandle,int publishOperationType);

	/**
	 * A null argument reaches the native copy as pointer 0.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel object)
	{
		long ptr = 0;
		if(object != null)
		{
			ptr = object.getcppHandle();
		}
		native_CopyFrom(cppHandle,ptr);
	}
	private native void native_CopyFrom(long cpp,long ptr);

	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * Shows whether the field was ever set, which the getter cannot reveal.
	 */
	public boolean has_publishoperationtype()
	{
		return native_has_publishoperationtype(cppHandle);
	}
	private native boolean native_has_publishoperationtype(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public OperationFields_PublishOperationType publishOperationType;
	
	/**
	 * Replaces the handle with a new native object; publishOperationType is written only when
	 * non-null.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();
		if(this.publishOperationType != null)
		{
			setpublishOperationType(this.publishOperationType);
		}
	}

	/**
	 * The value must be read before the optional delete frees the native object; the handle is
	 * zeroed afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		publishOperationType = getpublishOperationType();
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
