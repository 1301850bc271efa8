/*
 * Wraps a native message holding a publish-level setting type and a repeated list of granular
 * publish settings, and copies both to and from public Java fields. The list crosses as a
 * protobuf_array wrapper: the getter wraps the pointer the native side returns, and the setter
 * forwards a wrapper's handle. WrapJObjectToCpp builds that wrapper from the Java array.
 * NXPopulateCPPToJObject converts the native list back to a Java array, optionally frees the
 * native object and drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a project's publish-level setting and its granular publish operation settings.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting extends Message{
	
	/**
	 * Native pointer given to each native method; 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes over an existing pointer, allocating nothing, and mirrors it into the base.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * Allocates nothing, so native calls would receive pointer 0 until a handle is set.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(NXType type)
	{
		_nxtype = type;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Keeps the base handle and this field identical so the overridden getter matches.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();

	/**
	 * The native int is turned into a constant by getEnumFromOrdinal.
	 */
	public SettingLevelField_SettingLevelType getpublishLevelType(){

		return SettingLevelField_SettingLevelType.getEnumFromOrdinal(native_getpublishLevelType(cppHandle));
	}
	private native int native_getpublishLevelType(long cppHandle);

	/**
	 * A native pointer of 0 means no list and yields null; any other pointer is wrapped in a new
	 * wrapper object on each call.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel getpublishGranular(){

		long ptr = native_getpublishGranular(cppHandle);
		if(ptr == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(ptr);
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(datatype);
	}
	private native long native_getpublishGranular(long cppHandle);

	/**
	 * The constant's ordinal is stored, so its position in the enum fixes the stored number; the
	 * argument must be non-null.
	 */
	public void setpublishLevelType(SettingLevelField_SettingLevelType publishLevelType){

		 native_setpublishLevelType(cppHandle,publishLevelType.ordinal());
	}
	private native void native_setpublishLevelType(long cppHandle,int publishLevelType);

	/**
	 * Null clears the link by sending pointer 0; otherwise the wrapper's handle is passed.
	 */
	public void setpublishGranular(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel publishGranular){

		long ptr = 0;
		if(publishGranular != null)
		{
			ptr = publishGranular.getcppHandle();
		}
		native_setpublishGranular(cppHandle,ptr);
	}
	private native void native_setpublishGranular(long cppHandle,long publishGranular);

	/**
	 * A null source is passed as pointer 0.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting object)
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
	 * Only the level type has a has-check; the list has none.
	 */
	public boolean has_publishleveltype()
	{
		return native_has_publishleveltype(cppHandle);
	}
	private native boolean native_has_publishleveltype(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Value-mode fields; publishGranular is a plain Java array of element messages.
	 */
	public SettingLevelField_SettingLevelType publishLevelType;
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] publishGranular;
	
	/**
	 * Non-null fields are written into a new native object. The Java array is converted into a
	 * fresh protobuf_array first, because the setter takes only that wrapper's handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();
		if(this.publishLevelType != null)
		{
			setpublishLevelType(this.publishLevelType);
		}
		if(this.publishGranular != null)
		{
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel protoBufArray = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();
			protoBufArray.nxJavaArrayToCPPObject(this.publishGranular);
			setpublishGranular(protoBufArray);
		}
	}

	/**
	 * Both fields, including the list converted by nxCPPObjectToJavaArray(false), are read before
	 * delete frees their native source; cppHandle is set to 0 at the end.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		publishLevelType = getpublishLevelType();
		publishGranular = getpublishGranular().nxCPPObjectToJavaArray(false);
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
