/*
 * Wraps a native message holding a file-level setting type and a repeated list of granular file
 * settings, and moves both between that object and public Java fields. The list travels as a
 * protobuf_array wrapper whose handle is passed to the native setter or built around the pointer
 * the native getter returns. WrapJObjectToCpp converts the Java array into such a wrapper before
 * attaching it. NXPopulateCPPToJObject turns the native list back into a Java array, may free the
 * native object, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a project's file-level setting and its granular file operation settings.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting extends Message{
	
	/**
	 * Pointer passed to each native method; 0 once NXPopulateCPPToJObject has run or after the
	 * NXType constructor.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the given pointer without allocating and mirrors it into the base.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * No native object is made here, so cppHandle stays 0 until one is supplied.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(NXType type)
	{
		_nxtype = type;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Both handle copies are updated together so overridden getcppHandle matches the base.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();

	/**
	 * getEnumFromOrdinal converts the native int back to a constant.
	 */
	public SettingLevelField_SettingLevelType getfileLevelType(){

		return SettingLevelField_SettingLevelType.getEnumFromOrdinal(native_getfileLevelType(cppHandle));
	}
	private native int native_getfileLevelType(long cppHandle);

	/**
	 * A zero pointer from the native side yields null; otherwise each call builds a new wrapper
	 * around the same native list.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel getfileGranular(){

		long ptr = native_getfileGranular(cppHandle);
		if(ptr == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(datatype);
	}
	private native long native_getfileGranular(long cppHandle);

	/**
	 * Stores fileLevelType's ordinal, which depends on the enum's declaration order; the argument
	 * must be non-null.
	 */
	public void setfileLevelType(SettingLevelField_SettingLevelType fileLevelType){

		 native_setfileLevelType(cppHandle,fileLevelType.ordinal());
	}
	private native void native_setfileLevelType(long cppHandle,int fileLevelType);

	/**
	 * A null list is sent as pointer 0; otherwise only the wrapper's handle crosses to the native
	 * side.
	 */
	public void setfileGranular(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel fileGranular){

		long ptr = 0;
		if(fileGranular != null)
		{
			ptr = fileGranular.getcppHandle();
		}
		native_setfileGranular(cppHandle,ptr);
	}
	private native void native_setfileGranular(long cppHandle,long fileGranular);

	/**
	 * Passing null sends pointer 0 to the native copy.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting object)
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
	 * Has-check exists only for the level type; the repeated list has none here.
	 */
	public boolean has_fileleveltype()
	{
		return native_has_fileleveltype(cppHandle);
	}
	private native boolean native_has_fileleveltype(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Value-mode fields; fileGranular holds plain Java element objects, not a wrapper.
	 */
	public SettingLevelField_SettingLevelType fileLevelType;
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel[] fileGranular;
	
	/**
	 * Each non-null field is copied into a fresh native object. The Java array is first converted
	 * into a new protobuf_array, and then that array's handle is attached.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();
		if(this.fileLevelType != null)
		{
			setfileLevelType(this.fileLevelType);
		}
		if(this.fileGranular != null)
		{
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel protoBufArray = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
			protoBufArray.nxJavaArrayToCPPObject(this.fileGranular);
			setfileGranular(protoBufArray);
		}
	}

	/**
	 * The list is converted with nxCPPObjectToJavaArray(false) and both fields are read before the
	 * optional delete, because delete frees their source; cppHandle is zeroed afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		fileLevelType = getfileLevelType();
		fileGranular = getfileGranular().nxCPPObjectToJavaArray(false);
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
