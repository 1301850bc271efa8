/*
 * Wraps a native share-level settings object behind a long handle, exposing its enum share level
 * type and its repeated granular share level entries. Accessors pass cppHandle to native methods,
 * so they work only while the handle refers to a native object. WrapJObjectToCpp moves the public
 * Java fields into a newly allocated native object. NXPopulateCPPToJObject copies native values
 * back into those fields, optionally deletes the native object, then sets the handle to 0 and the
 * type to VALUE. The enum crosses the native boundary as its ordinal.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting extends Message{
	/**
	 * Native object address; it is 0 after NXPopulateCPPToJObject, or when the object was built
	 * with the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SettingLevelField_SettingLevelType shareLevelType;
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] shareGranular;

	/**
	 * Adopts the handle of an existing native object rather than allocating one.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(NXDatatype dt){
			  cppHandle = dt.getcppHandle();
			  super.setcppHandle(cppHandle);
	 }
	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle gives it a
	 * native object.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(NXType nxt){
		 _nxtype = nxt;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(){
		this.cppHandle = this.init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Keeps the superclass copy and this class's copy of the handle in step.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();

	/**
	 * The native side returns an ordinal that getEnumFromOrdinal maps back, so a stored 1 yields
	 * the constant whose ordinal is 1.
	 */
	public SettingLevelField_SettingLevelType getshareLevelType(){
	   return SettingLevelField_SettingLevelType.getEnumFromOrdinal(this.native_getshareLevelType(this.cppHandle));
	}

	private native int native_getshareLevelType(long cppHandle );

	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel getshareGranular(){
		long temp = this.native_getshareGranular(this.cppHandle );
		 // A 0 handle from native is reported as null; otherwise the address is wrapped in an
		 // NXDatatype for the array wrapper's constructor.
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel j_obj = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(tmpobj);
		 return j_obj;
	}

	private native long native_getshareGranular(long cppHandle );


	public void setshareLevelType(SettingLevelField_SettingLevelType val){
		  // val must be non-null, since ordinal() is called on it.
		  this.native_setshareLevelType(this.cppHandle, val.ordinal());
	 }

	private native void  native_setshareLevelType(long cppHandle , int val);

	public void setshareGranular(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel val){
		  // A null argument is sent to native as handle 0.
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setshareGranular(this.cppHandle, temp);
	 }
	 private native void native_setshareGranular(long cppHandle , long value );
	 public void CopyFrom(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting from){
		long temp = 0;
		 if(from != null) {
		   temp = from.getcppHandle();
		 }
		 this.native_CopyFrom(this.cppHandle, temp);
	 }
	 private native void native_CopyFrom(long cppHandle , long from );
	public void Clear(){
		 this.native_Clear(this.cppHandle);
	 }
	private native void native_Clear(long cppHandle );
	public boolean has_shareleveltype(){
		 return this.native_has_shareleveltype(this.cppHandle);
	 }
	private native boolean native_has_shareleveltype(long cppHandle );
	public void delete(){
		 this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = this.init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();
		// Only non-null fields are written, so a null field leaves that value unwritten in the
		// fresh native object.
		if(this.shareLevelType != null) {
			 this.setshareLevelType(this.shareLevelType);
		 }
		if(this.shareGranular != null) {
			  // The Java array is first converted into a native repeated array, and
			  // setshareGranular then passes on that array's handle.
			  protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel tmpobj_list = new  protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.shareGranular);
			  this.setshareGranular(tmpobj_list);
		 }
	}

	public void NXPopulateCPPToJObject(boolean boClearCppObj){
		// All reads happen before delete and before cppHandle is zeroed, since every getter passes
		// the current handle.
		this.shareLevelType = this.getshareLevelType();
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel shareGranular_list = this.getshareGranular();
		// If the native array handle is 0, shareGranular keeps its previous Java value.
		if(shareGranular_list != null) {
			this.shareGranular = shareGranular_list.nxCPPObjectToJavaArray(false);
		}
		if(boClearCppObj == true) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
