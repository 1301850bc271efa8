/*
 * Mirrors a message held in native memory behind a long handle, with the public fields as a
 * Java-side copy of its contents. Each getter and setter passes cppHandle to a matching native
 * method. Enum fields cross as ordinals, and message or repeated fields cross as handles, where 0
 * means absent. WrapJObjectToCpp allocates a native object and pushes the public fields into it.
 * NXPopulateCPPToJObject pulls the native values back, recurses into the nested meta-level
 * message, and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting extends Message {


    /**
     * Wraps an existing native object instead of allocating one; the handle is stored here and in
     * Message, so both refer to the same object.
     */
    public ModifyLevelSetting(NXDatatype object) {
	    this.cppHandle = object.getcppHandle();
	    super.setcppHandle(cppHandle);
	}

        /**
         * The getters and setters never touch these public fields; only WrapJObjectToCpp reads
         * them and only NXPopulateCPPToJObject writes them.
         */
        public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType modifyLevelType;
        public com.zoho.nexus.commonproto.ModifyLevelSetting_GranularModifyLevel[] modifyGranular;
        public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting metaLevel;
private long cppHandle;
private nexus.support.NXType _nxtype = NXType.PTR;


/**
 * Records only the kind and allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs.
 */
public ModifyLevelSetting(NXType type){
        _nxtype = type;
}

public ModifyLevelSetting(){
        this.cppHandle = init_ModifyLevelSetting();
        super.setcppHandle(cppHandle);
	}

public long getcppHandle() {
        return cppHandle;
}
public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
}


private native long init_ModifyLevelSetting(); 



public SettingLevelField_SettingLevelType getmodifyLevelType(){
int functionret = native_getmodifyLevelType(cppHandle);
return SettingLevelField_SettingLevelType.getEnumFromOrdinal(functionret);
}

private native int native_getmodifyLevelType(long thisPtr);
/**
 * A 0 handle from the native side yields null; otherwise the result is a new wrapper around that
 * native array.
 */
public protobuf_array_ModifyLevelSetting_GranularModifyLevel getmodifyGranular(){
long functionret = native_getmodifyGranular(cppHandle);
if (functionret == 0) return null;
nexus.support.NXDatatype datatype = new NXDatatype(functionret);
return new protobuf_array_ModifyLevelSetting_GranularModifyLevel(datatype);
}

private native long native_getmodifyGranular(long thisPtr);
public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting getmetaLevel(){
long functionret = native_getmetaLevel(cppHandle);
if (functionret == 0) return null;
nexus.support.NXDatatype datatype = new NXDatatype(functionret);
return new com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting(datatype);
}

private native long native_getmetaLevel(long thisPtr);
/**
 * Sends value.ordinal(), so a null value throws NullPointerException before any native call.
 */
public void setmodifyLevelType(SettingLevelField_SettingLevelType value) {
native_setmodifyLevelType(cppHandle,value.ordinal());
}

private native void native_setmodifyLevelType(long thisPtr,int value);
public void setmodifyGranular(protobuf_array_ModifyLevelSetting_GranularModifyLevel value) {
long valueHandle=0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_setmodifyGranular(cppHandle,valueHandle);
}

private native void native_setmodifyGranular(long thisPtr,long value);
public void setmetaLevel(ModifyLevelSetting_MetaLevelSetting value) {
long valueHandle=0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_setmetaLevel(cppHandle,valueHandle);
}

private native void native_setmetaLevel(long thisPtr,long value);
public void CopyFrom(ModifyLevelSetting value) {
long valueHandle =0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_CopyFrom(cppHandle,valueHandle);
}

private native void native_CopyFrom(long thisPtr,long value);
public void Clear() {
native_Clear(cppHandle);
}

private native void native_Clear(long thisPtr);
public boolean has_modifyleveltype() {
return native_has_modifyleveltype(cppHandle);
}

private native boolean native_has_modifyleveltype(long thisPtr);
public boolean has_metalevel() {
return native_has_metalevel(cppHandle);
}

private native boolean native_has_metalevel(long thisPtr);
public void delete(){
native_delete(cppHandle);
}

private native void native_delete(long thisPtr);

public void WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// The native object must exist before the setters below, since each one passes cppHandle.
cppHandle = init_ModifyLevelSetting();
if(modifyLevelType != null){
setmodifyLevelType(modifyLevelType);
}
if(modifyGranular != null){
// The Java array is first copied into a fresh native array wrapper, whose handle is then handed to
// the setter.
protobuf_array_ModifyLevelSetting_GranularModifyLevel modifyGranular_objMsg = new protobuf_array_ModifyLevelSetting_GranularModifyLevel();
modifyGranular_objMsg.nxJavaArrayToCPPObject(modifyGranular);
setmodifyGranular(modifyGranular_objMsg);
}
if(metaLevel != null){
// The child is wrapped first so that setmetaLevel passes the child's freshly allocated handle.
metaLevel.WrapJObjectToCpp();
setmetaLevel(metaLevel);
}
}

public void  NXPopulateCPPToJObject(boolean deleteCpp) {
// All reads come before delete() because each getter needs the live handle; the enum is read
// without a has_ check.
modifyLevelType= getmodifyLevelType();
modifyGranular= getmodifyGranular().nxCPPObjectToJavaArray(false);
// The nested message is read only when present, and it is populated with false, so that call does
// not delete its own native object.
if(has_metalevel()){
metaLevel= getmetaLevel();
metaLevel.NXPopulateCPPToJObject(false);
}
if(deleteCpp)
delete();
	// From here on the object holds plain Java values and its handle is 0, whether or not delete()
	// ran.
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;

}

}
