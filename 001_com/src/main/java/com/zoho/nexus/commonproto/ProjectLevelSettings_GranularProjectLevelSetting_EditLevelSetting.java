/*
 * Wraps the native edit-level setting of a granular project setting: an enum level type, a
 * repeated list of granular edit levels, and nested modify and comment settings. Accessors forward
 * to native methods using cppHandle, turning 0 handles into null and wrapping other handles in new
 * Java objects that share the native data. The repeated field travels through a protobuf_array
 * wrapper, built from a Java array in WrapJObjectToCpp and turned back into one in
 * NXPopulateCPPToJObject. The two nested messages are converted recursively by their own methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting extends Message{
	/**
	 * Native address of the record; 0 once NXPopulateCPPToJObject has detached or when built with
	 * the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType editLevelType;
	/**
	 * Plain-Java copy of the repeated field. Native code never sees this array directly, only the
	 * protobuf_array object that WrapJObjectToCpp builds from it.
	 */
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel[] editGranular;
	public com.zoho.nexus.commonproto.ModifyLevelSetting modifyLevel;
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting commentLevel;


	/**
	 * Shares the given native handle instead of allocating; used by the parent's geteditLevel.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native record is created here, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(NXType type){
		this._nxtype = type;
	}

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(){
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		super.setcppHandle(cpphandle);
		this.cppHandle = cpphandle;
	}

	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();
	public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType geteditLevelType()
	{
		// The int from native code is mapped through getEnumFromOrdinal, so the enum order must
		// match the native numbering.
		int enumValue = native_geteditLevelType(cppHandle);
		return com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType.getEnumFromOrdinal(enumValue);
	}
	private native int native_geteditLevelType(long cppHandle);

	/**
	 * Returns a wrapper over the native repeated field rather than a Java array;
	 * NXPopulateCPPToJObject turns it into an array with nxCPPObjectToJavaArray.
	 */
	public com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel geteditGranular()
	{
	   long returnValue = native_geteditGranular(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel cppObj = new com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(obj);
	   return cppObj;
	}
	private native long native_geteditGranular(long cppHandle);

	public com.zoho.nexus.commonproto.ModifyLevelSetting getmodifyLevel()
	{
	   long returnValue = native_getmodifyLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ModifyLevelSetting cppObj = new com.zoho.nexus.commonproto.ModifyLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getmodifyLevel(long cppHandle);

	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting getcommentLevel()
	{
	   long returnValue = native_getcommentLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting cppObj = new com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getcommentLevel(long cppHandle);

	public void seteditLevelType(com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType para)
	{
		// Sends the enum as its ordinal, mirroring geteditLevelType.
		native_seteditLevelType(cppHandle, para.ordinal());
		return;
	}
	private native void native_seteditLevelType(long cppHandle, int para);
	public void seteditGranular(com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel para)
	{
		// A null argument becomes handle 0 for the native setter.
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_seteditGranular(cppHandle,nativepara);
		return;
	}
	private native void native_seteditGranular(long cppHandle, long para);
	public void setmodifyLevel(com.zoho.nexus.commonproto.ModifyLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setmodifyLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setmodifyLevel(long cppHandle, long para);
	public void setcommentLevel(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setcommentLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setcommentLevel(long cppHandle, long para);

	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting from) {
		long fromcpp = 0;
		if(from != null)
			fromcpp = (long) from.getcppHandle();
		native_CopyFrom(cppHandle,fromcpp);
	}
	private native void native_CopyFrom(long cppHandle,long from);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * Only the three singular fields have has_ checks; the repeated editGranular has none and is
	 * always read by NXPopulateCPPToJObject.
	 */
	public boolean has_editleveltype()
	{
		return native_has_editleveltype(cppHandle);
	}
	private native boolean native_has_editleveltype(long cppHandle);

	public boolean has_modifylevel()
	{
		return native_has_modifylevel(cppHandle);
	}
	private native boolean native_has_modifylevel(long cppHandle);

	public boolean has_commentlevel()
	{
		return native_has_commentlevel(cppHandle);
	}
	private native boolean native_has_commentlevel(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// A new native record is created on every call, and only non-null public fields are
		// written into it.
		cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();
		if(editLevelType != null)
			seteditLevelType(editLevelType);
		if(editGranular != null)
		{
			// A new native array object is filled from the Java array and its handle is set. An
			// empty Java array still produces and sets an array object, while null skips the field
			// entirely.
			com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel cppObj = new com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
			cppObj.nxJavaArrayToCPPObject(editGranular);
			seteditGranular(cppObj);
		}
		if(modifyLevel != null)
		{
			// Wrapping the child first gives it a native handle; otherwise setmodifyLevel would
			// pass whatever handle the child still held.
			modifyLevel.WrapJObjectToCpp();
			setmodifyLevel(modifyLevel);
		}
		if(commentLevel != null)
		{
			commentLevel.WrapJObjectToCpp();
			setcommentLevel(commentLevel);
		}

	}

	public void NXPopulateCPPToJObject(boolean copy)
	{
		editLevelType = geteditLevelType();
		// The repeated field is read without a has_ check and converted with the flag false, just
		// as the nested messages are populated with false. Only this method's copy argument leads
		// to delete.
		editGranular = geteditGranular().nxCPPObjectToJavaArray(false);
		if(has_modifylevel())
		{
			modifyLevel = getmodifyLevel();
			modifyLevel.NXPopulateCPPToJObject(false);
		}
		if(has_commentlevel())
		{
			commentLevel = getcommentLevel();
			commentLevel.NXPopulateCPPToJObject(false);
		}
		// Deletes the native record only when copy is true; in both cases the handle is then
		// zeroed and the type set to VALUE.
		if(copy)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
