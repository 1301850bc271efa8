/*
 * Wraps a native granular project-level setting record reached through cppHandle, and mirrors its
 * six fields in public Java fields. Each getter, setter and has_ check forwards to a native method
 * with the handle. Message-typed getters wrap the returned handle in a new Java object that shares
 * the native data, and return null when that handle is 0. WrapJObjectToCpp pushes the public
 * fields into a freshly created native record, recursing into nested settings.
 * NXPopulateCPPToJObject pulls native data back into the fields and then detaches from the native
 * side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings_GranularProjectLevelSetting extends Message{
	/**
	 * Native address of the wrapped record. A value of 0 means no native record is attached, as
	 * after the NXType constructor or after NXPopulateCPPToJObject; the constructors and
	 * setcppHandle keep it in step with the copy held in Message.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by native data, VALUE once NXPopulateCPPToJObject has copied
	 * everything into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * The public fields hold the plain-Java form of the record. They are read only by
	 * WrapJObjectToCpp and written only by NXPopulateCPPToJObject; the native getters and setters
	 * never touch them.
	 */
	public com.zoho.nexus.commonproto.OperationFields_OperationFieldType opType;
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting shareLevel;
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting fileLevel;
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting publishLevel;
	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting editLevel;
	public com.zoho.nexus.commonproto.MemberLevelSetting memberLevel;


	/**
	 * Adopts an existing native handle without allocating, so this wrapper and the source of obj
	 * address the same native record; the message getters below use this to wrap child handles.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Records the type only: no native record is created and cppHandle stays 0, so this form is
	 * filled through the public fields and then WrapJObjectToCpp.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting(NXType type){
		this._nxtype = type;
	}

	/**
	 * Allocates a fresh native record and stores its handle both here and in Message.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting(){
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Updates both handle copies so inherited Message code and this class's native calls address
	 * the same record.
	 */
	public void setcppHandle(long cpphandle) {
		super.setcppHandle(cpphandle);
		this.cppHandle = cpphandle;
	}

	private native long init_ProjectLevelSettings_GranularProjectLevelSetting();
	public com.zoho.nexus.commonproto.OperationFields_OperationFieldType getopType()
	{
		// The native side returns the enum as an int and getEnumFromOrdinal maps it back, so the
		// Java enum order must match the native numbering.
		int enumValue = native_getopType(cppHandle);
		return com.zoho.nexus.commonproto.OperationFields_OperationFieldType.getEnumFromOrdinal(enumValue);
	}
	private native int native_getopType(long cppHandle);

	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting getshareLevel()
	{
	   long returnValue = native_getshareLevel(cppHandle);
	   // A 0 handle means the native field is absent, and it is reported as null rather than as a
	   // wrapper around address 0.
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting cppObj = new com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getshareLevel(long cppHandle);

	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting getfileLevel()
	{
	   long returnValue = native_getfileLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting cppObj = new com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getfileLevel(long cppHandle);

	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting getpublishLevel()
	{
	   long returnValue = native_getpublishLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting cppObj = new com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getpublishLevel(long cppHandle);

	public com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting geteditLevel()
	{
	   long returnValue = native_geteditLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting cppObj = new com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(obj);
	   return cppObj;
	}
	private native long native_geteditLevel(long cppHandle);

	public com.zoho.nexus.commonproto.MemberLevelSetting getmemberLevel()
	{
	   long returnValue = native_getmemberLevel(cppHandle);
	   if(returnValue == 0)
	       return null;
	   NXDatatype obj=new NXDatatype(returnValue);
	   com.zoho.nexus.commonproto.MemberLevelSetting cppObj = new com.zoho.nexus.commonproto.MemberLevelSetting(obj);
	   return cppObj;
	}
	private native long native_getmemberLevel(long cppHandle);

	public void setopType(com.zoho.nexus.commonproto.OperationFields_OperationFieldType para)
	{
		// The enum crosses to native code as its ordinal, the inverse of the mapping in getopType.
		native_setopType(cppHandle, para.ordinal());
		return;
	}
	private native void native_setopType(long cppHandle, int para);
	public void setshareLevel(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting para)
	{
		// A null argument is sent as handle 0; the native setter decides what 0 means.
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setshareLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setshareLevel(long cppHandle, long para);
	public void setfileLevel(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setfileLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setfileLevel(long cppHandle, long para);
	public void setpublishLevel(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setpublishLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setpublishLevel(long cppHandle, long para);
	public void seteditLevel(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_seteditLevel(cppHandle,nativepara);
		return;
	}
	private native void native_seteditLevel(long cppHandle, long para);
	public void setmemberLevel(com.zoho.nexus.commonproto.MemberLevelSetting para)
	{
		long nativepara = 0;
		if(para != null)
			nativepara = (long) para.getcppHandle();
		native_setmemberLevel(cppHandle,nativepara);
		return;
	}
	private native void native_setmemberLevel(long cppHandle, long para);

	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelSettings_GranularProjectLevelSetting from) {
		long fromcpp = 0;
		// As in the setters, a null source is passed as handle 0.
		if(from != null)
			fromcpp = (long) from.getcppHandle();
		native_CopyFrom(cppHandle,fromcpp);
	}
	private native void native_CopyFrom(long cppHandle,long from);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_optype()
	{
		return native_has_optype(cppHandle);
	}
	private native boolean native_has_optype(long cppHandle);

	public boolean has_sharelevel()
	{
		return native_has_sharelevel(cppHandle);
	}
	private native boolean native_has_sharelevel(long cppHandle);

	public boolean has_filelevel()
	{
		return native_has_filelevel(cppHandle);
	}
	private native boolean native_has_filelevel(long cppHandle);

	public boolean has_publishlevel()
	{
		return native_has_publishlevel(cppHandle);
	}
	private native boolean native_has_publishlevel(long cppHandle);

	public boolean has_editlevel()
	{
		return native_has_editlevel(cppHandle);
	}
	private native boolean native_has_editlevel(long cppHandle);

	public boolean has_memberlevel()
	{
		return native_has_memberlevel(cppHandle);
	}
	private native boolean native_has_memberlevel(long cppHandle);

	/**
	 * Passes the handle to native_delete but does not reset cppHandle; NXPopulateCPPToJObject
	 * zeroes it right after calling this.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		// Each call starts a new native record, replacing the previous handle, then copies every
		// non-null public field into it; null fields stay unset on the native side.
		_nxtype = NXType.PTR;
		cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting();
		if(opType != null)
			setopType(opType);
		if(shareLevel != null)
		{
			// The child must be wrapped first so it holds its own native handle; setshareLevel
			// then passes that handle, whereas a child left in VALUE form would still hold 0.
			shareLevel.WrapJObjectToCpp();
			setshareLevel(shareLevel);
		}
		if(fileLevel != null)
		{
			fileLevel.WrapJObjectToCpp();
			setfileLevel(fileLevel);
		}
		if(publishLevel != null)
		{
			publishLevel.WrapJObjectToCpp();
			setpublishLevel(publishLevel);
		}
		if(editLevel != null)
		{
			editLevel.WrapJObjectToCpp();
			seteditLevel(editLevel);
		}
		if(memberLevel != null)
		{
			memberLevel.WrapJObjectToCpp();
			setmemberLevel(memberLevel);
		}

	}

	public void NXPopulateCPPToJObject(boolean copy)
	{
		// opType is copied unconditionally. The nested settings are copied only when their has_
		// check reports them set, so absent children keep their previous field values.
		opType = getopType();
		if(has_sharelevel())
		{
			shareLevel = getshareLevel();
			// Children are populated with false so they never call delete on handles obtained from
			// this record's getters; only the copy argument of the outer call decides whether this
			// native record is freed.
			shareLevel.NXPopulateCPPToJObject(false);
		}
		if(has_filelevel())
		{
			fileLevel = getfileLevel();
			fileLevel.NXPopulateCPPToJObject(false);
		}
		if(has_publishlevel())
		{
			publishLevel = getpublishLevel();
			publishLevel.NXPopulateCPPToJObject(false);
		}
		if(has_editlevel())
		{
			editLevel = geteditLevel();
			editLevel.NXPopulateCPPToJObject(false);
		}
		if(has_memberlevel())
		{
			memberLevel = getmemberLevel();
			memberLevel.NXPopulateCPPToJObject(false);
		}
		// With copy true the native record is deleted once its data sits in Java fields. In both
		// cases the handle is then zeroed and the type set to VALUE, so later getter or setter
		// calls pass handle 0 instead of the old record.
		if(copy)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
