/*
 * Wraps a native settings message holding an org-level enum and a repeated list of granular
 * settings. Scalar access goes through native getters and setters keyed by the stored handle. The
 * repeated field travels as a protobuf_array wrapper on the native side and as a plain Java array
 * in the public field. WrapJObjectToCpp converts the Java array into a new native array wrapper
 * and attaches it. NXPopulateCPPToJObject converts it back and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class OrgLevelSettings extends Message{

	/**
	 * Native address for all calls on this message; zeroed once values are copied into the Java
	 * fields.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public OrgLevelSettings(NXDatatype datatype){
		this.cppHandle=datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Leaves the handle at 0; only the type tag is set.
	 */
	public OrgLevelSettings(NXType nntype){
		this._nxtype = nntype;
	}
	
	public OrgLevelSettings(){
		this.cppHandle=init_OrgLevelSettings();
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

	private native long init_OrgLevelSettings();

	
	public SettingLevelField_SettingLevelType getorgLevel(){
		int returnvalue=  native_getorgLevel(this.cppHandle);
		// Maps the native int through each constant's native value; an unmatched int returns null.
		return SettingLevelField_SettingLevelType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getorgLevel(long utilCppHandle);

	
	public protobuf_array_OrgLevelSettings_GranularOrgLevelSetting getgranularOrgLevelSetting(){
		long returnvalue=  native_getgranularOrgLevelSetting(this.cppHandle);
		// No native array means null here, not an empty wrapper.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(nnobj);
	}
	
	private native long native_getgranularOrgLevelSetting(long utilCppHandle);

	
	public void setorgLevel( SettingLevelField_SettingLevelType enumtype){
		// enumtype must not be null, or ordinal() throws.
		native_setorgLevel(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_setorgLevel(long utilCppHandle,int orgLevel);

	
	public void setgranularOrgLevelSetting(protobuf_array_OrgLevelSettings_GranularOrgLevelSetting param){
		
		long returnval=0;
		// A null array is passed on as handle 0.
		if(param!=null){returnval=param.getcppHandle();}
		native_setgranularOrgLevelSetting(this.cppHandle,returnval);
	}
	
	private native void  native_setgranularOrgLevelSetting(long utilCppHandle,long granularOrgLevelSetting);

	
	public void CopyFrom(  OrgLevelSettings copyfrommsg){
		
		long returnval=0;
		if( copyfrommsg!=null){returnval=copyfrommsg.getcppHandle();}
		
		native_CopyFrom(this.cppHandle,returnval);
	}
	
	private native void  native_CopyFrom(long utilCppHandle,long orgLevelSettings);

	
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	
	private native void  native_Clear(long utilCppHandle);

	
	
	public boolean has_orglevel(){
		boolean returnvalue=  native_has_orglevel(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_orglevel(long utilCppHandle);

	

	
	@Override
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long utilCppHandle);
	
	
		public SettingLevelField_SettingLevelType orgLevel ;
		/**
		 * Java-side copy of the repeated field, filled by NXPopulateCPPToJObject and read by
		 * WrapJObjectToCpp.
		 */
		public OrgLevelSettings_GranularOrgLevelSetting[] granularOrgLevelSetting ;
	
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		this.cppHandle= init_OrgLevelSettings();
		
		if(this.orgLevel!=null)
			this.setorgLevel(this.orgLevel);
		
			if(this.granularOrgLevelSetting!=null){
				// A fresh native array wrapper is filled from the Java array and then attached to
				// this message.
				protobuf_array_OrgLevelSettings_GranularOrgLevelSetting carr = new protobuf_array_OrgLevelSettings_GranularOrgLevelSetting();
    			carr.nxJavaArrayToCPPObject(this.granularOrgLevelSetting);
    			this.setgranularOrgLevelSetting(carr);
			}
	}
	public void NXPopulateCPPToJObject(boolean destroy){
		this.orgLevel = this.getorgLevel ();
		{
			protobuf_array_OrgLevelSettings_GranularOrgLevelSetting carr = this.getgranularOrgLevelSetting();
 			// The list is converted without any has check, since none exists for this field; false
 			// matches the nested calls that leave native objects for this object's own delete.
 			this.granularOrgLevelSetting = carr.nxCPPObjectToJavaArray(false);
 		}
		if(destroy)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
