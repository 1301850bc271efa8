/*
 * Wraps the native comment-level setting nested in the edit-level setting, which holds an enum
 * level type and a repeated list of granular comment levels. Getters and setters forward to native
 * methods through cppHandle, and the repeated field is exchanged as a protobuf_array wrapper
 * rather than a Java array. WrapJObjectToCpp builds a new native record from the two public
 * fields. NXPopulateCPPToJObject copies both back and then detaches from the native record.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType commentLevelType;
	/**
	 * Java-side copy of the repeated field, converted to and from a protobuf_array object by the
	 * two conversion methods.
	 */
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel[] commentGranular;


	/**
	 * Adopts an existing native handle, as the parent's getcommentLevel does, so both wrappers
	 * address the same record.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0; the public fields must be set and WrapJObjectToCpp called before
	 * native access has a record.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(NXType type){
		this._nxtype = type;
	}

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(){
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cpphandle) {
		super.setcppHandle(cpphandle);
		this.cppHandle = cpphandle;
	}

	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();
	public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType getcommentLevelType()
	{
		// Maps the native int back to the enum, so both sides must agree on the numbering.
		int enumValue = native_getcommentLevelType(cppHandle);
		return com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType.getEnumFromOrdinal(enumValue);
	}
	private native int native_getcommentLevelType(long cppHandle);

	public com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel getcommentGranular()
	{
	   long returnValue = native_getcommentGranular(cppHandle);
	   // Handle 0 means the native repeated field is absent, and it is returned as null.
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel cppObj = new com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(obj);
	   return cppObj;
	}
	private native long native_getcommentGranular(long cppHandle);

	public void setcommentLevelType(com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType para)
	{
		// The enum is sent as its ordinal, the inverse of getcommentLevelType.
		native_setcommentLevelType(cppHandle, para.ordinal());
		return;
	}
	private native void native_setcommentLevelType(long cppHandle, int para);
	public void setcommentGranular(com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel para)
	{
		// A null argument is passed as handle 0.
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setcommentGranular(cppHandle,nativepara);
		return;
	}
	private native void native_setcommentGranular(long cppHandle, long para);

	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting from) {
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
	 * Only the enum has a has_ check; the repeated commentGranular has none.
	 */
	public boolean has_commentleveltype()
	{
		return native_has_commentleveltype(cppHandle);
	}
	private native boolean native_has_commentleveltype(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Each call replaces the handle with a newly created native record before copying the
		// fields into it.
		cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();
		if(commentLevelType != null)
			setcommentLevelType(commentLevelType);
		if(commentGranular != null)
		{
			// The Java array is copied into a new native array object, and that object's handle is
			// stored in this record; a null array leaves the field unset.
			com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel cppObj = new com.zoho.nexus.commonproto.protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
			cppObj.nxJavaArrayToCPPObject(commentGranular);
			setcommentGranular(cppObj);
		}

	}

	public void NXPopulateCPPToJObject(boolean copy)
	{
		commentLevelType = getcommentLevelType();
		// Both fields are read without has_ checks, and the array conversion gets false, matching
		// how parents populate their children.
		commentGranular = getcommentGranular().nxCPPObjectToJavaArray(false);
		// When copy is true the native record is deleted after the read. The handle is then zeroed
		// and the type set to VALUE, so later native calls pass 0.
		if(copy)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
