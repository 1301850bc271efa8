/*
 * Wraps a native granular share level entry that holds a single enum share operation type, reached
 * through a long handle. The setter sends the enum's ordinal, and the getter maps the returned
 * ordinal back with getEnumFromOrdinal. WrapJObjectToCpp allocates a native object and writes the
 * public field into it. NXPopulateCPPToJObject reads the field back, optionally deletes the native
 * object, then zeroes the handle and marks the object as VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public OperationFields_ShareOperationType shareOperationType;

	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(NXDatatype dt){
			  cppHandle = dt.getcppHandle();
			  super.setcppHandle(cppHandle);
	 }
	/**
	 * Leaves cppHandle at 0; no native object exists until WrapJObjectToCpp or setcppHandle
	 * supplies one.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(NXType nxt){
		 _nxtype = nxt;
	}
	public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(){
		this.cppHandle = this.init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Updates both the superclass handle and the local one, which getcppHandle returns.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();

	public OperationFields_ShareOperationType getshareOperationType(){
	   return OperationFields_ShareOperationType.getEnumFromOrdinal(this.native_getshareOperationType(this.cppHandle));
	}

	private native int native_getshareOperationType(long cppHandle );



	public void setshareOperationType(OperationFields_ShareOperationType val){
		  // A null val throws NullPointerException from ordinal().
		  this.native_setshareOperationType(this.cppHandle, val.ordinal());
	 }

	private native void  native_setshareOperationType(long cppHandle , int val);

	 /**
	  * A null source is sent to native as handle 0.
	  */
	 public void CopyFrom(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel from){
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
	public boolean has_shareoperationtype(){
		 return this.native_has_shareoperationtype(this.cppHandle);
	 }
	private native boolean native_has_shareoperationtype(long cppHandle );
	public void delete(){
		 this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = this.init_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();
		// A null shareOperationType leaves that value unwritten in the newly allocated native
		// object.
		if(this.shareOperationType != null) {
			 this.setshareOperationType(this.shareOperationType);
		 }
	}

	public void NXPopulateCPPToJObject(boolean boClearCppObj){
		// The field is read before delete and before the handle is zeroed, because
		// getshareOperationType passes cppHandle.
		this.shareOperationType = this.getshareOperationType();
		if(boClearCppObj == true) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
