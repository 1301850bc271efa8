/*
 * Wraps a native message holding one edit operation type and copies it to and from the public
 * editOperationType field. Each accessor forwards cppHandle to its native counterpart, so a live
 * native object is needed first. WrapJObjectToCpp allocates a native object and fills it from the
 * field. NXPopulateCPPToJObject reads the field back, optionally frees the native object and sets
 * the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a granular edit operation setting of a project's edit-level settings.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel extends Message{
	
	/**
	 * Native pointer used by every accessor; it is 0 after the NXType constructor or
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes over a pointer owned elsewhere without allocating, and mirrors it into the base.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * Leaves cppHandle at 0; native calls get a zero pointer until a handle is supplied.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(NXType type)
	{
		_nxtype = type;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Writes the same handle to the base and to this class so getcppHandle and the native calls
	 * agree.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();

	/**
	 * The native int is mapped back to the enum by getEnumFromOrdinal.
	 */
	public OperationFields_EditOperationType geteditOperationType(){

		return OperationFields_EditOperationType.getEnumFromOrdinal(native_geteditOperationType(cppHandle));
	}
	private native int native_geteditOperationType(long cppHandle);

	/**
	 * The stored number is the constant's ordinal, so reordering the enum's constants changes what
	 * is stored; passing null fails when ordinal() is called.
	 */
	public void seteditOperationType(OperationFields_EditOperationType editOperationType){

		 native_seteditOperationType(cppHandle,editOperationType.ordinal());
	}
	private native void native_seteditOperationType(long cppHandle,int editOperationType);

	/**
	 * Null becomes pointer 0 on the native side.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel object)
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
	 * Reports whether the field was set, which the getter alone cannot show.
	 */
	public boolean has_editoperationtype()
	{
		return native_has_editoperationtype(cppHandle);
	}
	private native boolean native_has_editoperationtype(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public OperationFields_EditOperationType editOperationType;
	
	/**
	 * Allocates a new native object in place of the old handle; editOperationType is copied only
	 * when non-null, so null leaves it unset.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
		if(this.editOperationType != null)
		{
			seteditOperationType(this.editOperationType);
		}
	}

	/**
	 * The getter runs before delete, since delete frees the object it reads; the handle is zeroed
	 * afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		editOperationType = geteditOperationType();
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
