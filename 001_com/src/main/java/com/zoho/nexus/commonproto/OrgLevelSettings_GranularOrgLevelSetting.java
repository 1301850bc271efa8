/*
 * Wraps a native granular-setting message holding an operation-type enum and an optional nested
 * MemberLevelSetting. Each accessor hands the stored handle to a matching native method. Enums are
 * exchanged as ints and looked up by native value, and the nested message is exchanged as a
 * handle, with 0 meaning absent. WrapJObjectToCpp creates a native object from the public fields.
 * NXPopulateCPPToJObject reads it back into them and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelSettings_GranularOrgLevelSetting extends Message{

	/**
	 * Handle of the native object behind this wrapper; 0 when no native object is attached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Wraps the given native object without copying it.
	 */
	public OrgLevelSettings_GranularOrgLevelSetting(NXDatatype datatype){
		this.cppHandle=datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * No native allocation happens, so native-backed calls need WrapJObjectToCpp first.
	 */
	public OrgLevelSettings_GranularOrgLevelSetting(NXType nntype){
		this._nxtype = nntype;
	}
	
	public OrgLevelSettings_GranularOrgLevelSetting(){
		this.cppHandle=init_OrgLevelSettings_GranularOrgLevelSetting();
		super.setcppHandle(this.cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}

	private native long init_OrgLevelSettings_GranularOrgLevelSetting();

	
	public OperationFields_OperationFieldType getopType(){
		int returnvalue=  native_getopType(this.cppHandle);
		// Returns null if the native int matches no constant's native value.
		return OperationFields_OperationFieldType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getopType(long utilCppHandle);

	
	public MemberLevelSetting getmemberLevel(){
		long returnvalue=  native_getmemberLevel(this.cppHandle);
		// 0 from native code signals no member level, so null is returned.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new MemberLevelSetting(nnobj);
	}
	
	private native long native_getmemberLevel(long utilCppHandle);

	
	public void setopType( OperationFields_OperationFieldType enumtype){
		// Passing null throws NullPointerException at ordinal().
		native_setopType(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_setopType(long utilCppHandle,int opType);

	
	public void setmemberLevel( MemberLevelSetting value){
		
		long returnval=0;
		// null becomes handle 0 on the native side.
		if( value!=null){returnval=value.getcppHandle();}
		
		native_setmemberLevel(this.cppHandle,returnval);
	}
	
	private native void  native_setmemberLevel(long utilCppHandle,long memberLevel);

	
	public void CopyFrom(  OrgLevelSettings_GranularOrgLevelSetting copyfrommsg){
		
		long returnval=0;
		if( copyfrommsg!=null){returnval=copyfrommsg.getcppHandle();}
		
		native_CopyFrom(this.cppHandle,returnval);
	}
	
	private native void  native_CopyFrom(long utilCppHandle,long orgLevelSettings_GranularOrgLevelSetting);

	
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	
	private native void  native_Clear(long utilCppHandle);

	
	
	public boolean has_optype(){
		boolean returnvalue=  native_has_optype(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_optype(long utilCppHandle);

	
	
	public boolean has_memberlevel(){
		boolean returnvalue=  native_has_memberlevel(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_memberlevel(long utilCppHandle);

	
	@Override
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long utilCppHandle);
	
	
		public OperationFields_OperationFieldType opType ;
		public MemberLevelSetting memberLevel ;
	
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		this.cppHandle= init_OrgLevelSettings_GranularOrgLevelSetting();
		
		if(this.opType!=null)
			this.setopType(this.opType);
		
			if(this.memberLevel!=null){
				// memberLevel must own a native object before its handle can be stored.
				this.memberLevel.WrapJObjectToCpp();
				this.setmemberLevel(this.memberLevel);
			}
	}
	public void NXPopulateCPPToJObject(boolean destroy){
		// Read unconditionally, so opType becomes null when the native value matches nothing.
		this.opType = this.getopType ();
		if(this.has_memberlevel()){
			this.memberLevel = this.getmemberLevel ();
			// The nested populate runs with false so the child's native object is left in place
			// and the child is not deleted by itself.
			this.memberLevel.NXPopulateCPPToJObject(false);
		}
		if(destroy)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
