/*
 * Represents project settings, a setting-level enum plus a repeated list of granular settings,
 * stored either in a native object referenced by cppHandle or in the public fields. The enum
 * travels through native int getters and setters. The list travels as a
 * protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting wrapper. WrapJObjectToCpp builds
 * a new native object from the non-null fields, and NXPopulateCPPToJObject reads both fields back,
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings extends Message {

	
	public SettingLevelField_SettingLevelType projectLevel;
	/**
	 * Java array form of the repeated field; null and an empty array differ here, since null skips
	 * native list creation entirely.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting[] granularProjectLevelSetting;

	private long cppHandle ; // To keep track if JAVA-DATA or CPP-DATA is valid
	private NXType _nxtype=NXType.PTR;

	/**
	 * Points at the same native object as copy_datatype instead of allocating a new one.
	 */
	public ProjectLevelSettings(NXDatatype copy_datatype){
		cppHandle = copy_datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ProjectLevelSettings(NXType type){
		_nxtype = type;
	}

	public ProjectLevelSettings(){
		cppHandle = init_ProjectLevelSettings();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long ptr){
		super.setcppHandle(ptr);
		cppHandle=ptr;
	}

	private native long init_ProjectLevelSettings();

	
	public SettingLevelField_SettingLevelType getprojectLevel(){
		// Native values that match no constant map to null.
		return SettingLevelField_SettingLevelType.getEnumFromOrdinal(native_getprojectLevel(cppHandle));
	}	

	private native int native_getprojectLevel(long cppHandle);

	
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting getgranularProjectLevelSetting(){
		// A 0 from native code means no list and returns null; any other value becomes an array
		// wrapper built from an NXDatatype.
		long ret = native_getgranularProjectLevelSetting(cppHandle);
		if(ret == 0L){
			return null;
		}
		NXDatatype retValue = new NXDatatype(ret);
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(retValue);
	}

	private native long native_getgranularProjectLevelSetting(long cppHandle);
	
	public void setprojectLevel(SettingLevelField_SettingLevelType val){
		native_setprojectLevel(cppHandle,val.ordinal());
	}	

	private native void native_setprojectLevel(long cppHandle,int val);

	/**
	 * Passing null sends handle 0 to native_setgranularProjectLevelSetting.
	 */
	public void setgranularProjectLevelSetting(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting val){
		long handle = 0L;
		if(val != null){
			handle = val.getcppHandle();
		}
		native_setgranularProjectLevelSetting(cppHandle,handle);
	}	

	private native void native_setgranularProjectLevelSetting(long cppHandle,long val);


	public void CopyFrom(ProjectLevelSettings copy_from){
		long handle = 0L;
		if(copy_from!=null){
			handle = copy_from.getcppHandle();
		}
		native_CopyFrom(cppHandle,handle);
	}

	private native void native_CopyFrom(long cppHandle, long from_cppHandle);

	public void Clear(){
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	/**
	 * Only projectLevel has a presence check; none is exposed for the list.
	 */
	public boolean has_projectlevel(){
		return native_has_projectlevel(cppHandle);
	}

	private native boolean native_has_projectlevel(long cppHandle);
	
	public void delete(){
		native_delete(cppHandle);		
	}
	private native void native_delete(long cppHandle);

	
	public void WrapJObjectToCpp(){
		_nxtype=NXType.PTR;
		// Starts from a freshly allocated native object, so values held in any previously
		// referenced native object are not carried over.
		cppHandle = init_ProjectLevelSettings();

		
			if(projectLevel != null){
				setprojectLevel(projectLevel);
			}

		
			if(granularProjectLevelSetting != null){
				// A new wrapper is filled from the Java array, and its handle is then stored in
				// the settings object.
				protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting granularProjectLevelSetting_array = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting();
				granularProjectLevelSetting_array.nxJavaArrayToCPPObject(granularProjectLevelSetting);
				setgranularProjectLevelSetting(granularProjectLevelSetting_array);
			}

	}

	public void NXPopulateCPPToJObject(boolean shouldDelete){
		
			projectLevel = getprojectLevel();

		
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting granularProjectLevelSetting_array = getgranularProjectLevelSetting();
			// A null wrapper gives a null Java array.
			granularProjectLevelSetting = granularProjectLevelSetting_array == null ? null : granularProjectLevelSetting_array.nxCPPObjectToJavaArray(false);

		if(shouldDelete)
		{
			this.delete();
		}
		// Zeroing the handle after the optional delete leaves only the Java fields as the data
		// source.
		_nxtype=NXType.VALUE;
		cppHandle = 0L;
	}
}
