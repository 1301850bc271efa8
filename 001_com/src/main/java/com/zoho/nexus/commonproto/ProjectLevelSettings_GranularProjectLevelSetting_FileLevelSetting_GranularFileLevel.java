/*
 * Wraps a native message holding one file operation type, one element of a file-level setting's
 * granular list, and copies it to and from the public fileOperationType field. Every accessor
 * passes cppHandle to a native method, so a native object must exist first. WrapJObjectToCpp
 * allocates and fills one from the field. NXPopulateCPPToJObject reads it back, can free it, and
 * resets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a granular file operation setting of a project.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel extends Message{
	
	/**
	 * Native pointer for every accessor; 0 after the NXType constructor or NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Uses a pointer allocated elsewhere and does not allocate; the base gets the same pointer.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * cppHandle stays 0 because nothing is allocated.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(NXType type)
	{
		_nxtype = type;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Updates the base handle and this class's handle together.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();

	/**
	 * getEnumFromOrdinal maps the native int back to a constant.
	 */
	public OperationFields_FileOperationType getfileOperationType(){

		return OperationFields_FileOperationType.getEnumFromOrdinal(native_getfileOperationType(cppHandle));
	}
	private native int native_getfileOperationType(long cppHandle);

	/**
	 * Writes the ordinal, so the second declared constant is stored as 1; null is rejected by the
	 * ordinal() call.
	 */
	public void setfileOperationType(OperationFields_FileOperationType fileOperationType){

		 native_setfileOperationType(cppHandle,fileOperationType.ordinal());
	}
	private native void native_setfileOperationType(long cppHandle,int fileOperationType);

	/**
	 * A null source goes to the native side as pointer 0.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel object)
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
	 * Separates an unset operation type from a set one that equals the getter's default.
	 */
	public boolean has_fileoperationtype()
	{
		return native_has_fileoperationtype(cppHandle);
	}
	private native boolean native_has_fileoperationtype(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public OperationFields_FileOperationType fileOperationType;
	
	/**
	 * A fresh native object replaces the handle; a null fileOperationType is not written and stays
	 * unset.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
		if(this.fileOperationType != null)
		{
			setfileOperationType(this.fileOperationType);
		}
	}

	/**
	 * The value is read before the optional delete frees the native object; the handle is cleared
	 * last.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		fileOperationType = getfileOperationType();
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
