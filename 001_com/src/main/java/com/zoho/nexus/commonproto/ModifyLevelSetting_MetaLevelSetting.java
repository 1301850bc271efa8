/*
 * Mirrors a nested native message with an enum level type, a repeated granular list and an
 * optional document-status child, all reached through cppHandle. Getters map a 0 native handle to
 * null and otherwise wrap it, and setters send a null argument as handle 0. WrapJObjectToCpp
 * builds the native object from the public fields, converting the array through a native array
 * wrapper and wrapping the child first. NXPopulateCPPToJObject reverses this and recurses into the
 * child only when it is present.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting_MetaLevelSetting extends Message {


    /**
     * Adopts an existing native handle without allocating; ModifyLevelSetting.getmetaLevel uses
     * this constructor to wrap the handle it gets back.
     */
    public ModifyLevelSetting_MetaLevelSetting(NXDatatype object) {
	    this.cppHandle = object.getcppHandle();
	    super.setcppHandle(cppHandle);
	}

        /**
         * These Java-side values are used only by the two conversion methods, never by the native
         * getters and setters.
         */
        public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType metaLevelType;
        public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel[] metaGranular;
        public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting documentStatusLevel;
private long cppHandle;
private nexus.support.NXType _nxtype = NXType.PTR;


/**
 * Allocates nothing, so cppHandle remains 0 until WrapJObjectToCpp.
 */
public ModifyLevelSetting_MetaLevelSetting(NXType type){
        _nxtype = type;
}

public ModifyLevelSetting_MetaLevelSetting(){
        this.cppHandle = init_ModifyLevelSetting_MetaLevelSetting();
        super.setcppHandle(cppHandle);
	}

public long getcppHandle() {
        return cppHandle;
}
public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
}


private native long init_ModifyLevelSetting_MetaLevelSetting(); 



/**
 * Maps the native int ordinal back to an enum constant.
 */
public SettingLevelField_SettingLevelType getmetaLevelType(){
int functionret = native_getmetaLevelType(cppHandle);
return SettingLevelField_SettingLevelType.getEnumFromOrdinal(functionret);
}

private native int native_getmetaLevelType(long thisPtr);
/**
 * Returns null for a 0 handle; otherwise it returns a new wrapper over the native array, which
 * NXPopulateCPPToJObject turns into a Java array.
 */
public protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel getmetaGranular(){
long functionret = native_getmetaGranular(cppHandle);
if (functionret == 0) return null;
nexus.support.NXDatatype datatype = new NXDatatype(functionret);
return new protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(datatype);
}

private native long native_getmetaGranular(long thisPtr);
public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting getdocumentStatusLevel(){
long functionret = native_getdocumentStatusLevel(cppHandle);
if (functionret == 0) return null;
nexus.support.NXDatatype datatype = new NXDatatype(functionret);
return new com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(datatype);
}

private native long native_getdocumentStatusLevel(long thisPtr);
public void setmetaLevelType(SettingLevelField_SettingLevelType value) {
native_setmetaLevelType(cppHandle,value.ordinal());
}

private native void native_setmetaLevelType(long thisPtr,int value);
public void setmetaGranular(protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel value) {
long valueHandle=0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_setmetaGranular(cppHandle,valueHandle);
}

private native void native_setmetaGranular(long thisPtr,long value);
/**
 * Passes the child's current handle, so the child must already be backed by a native object, as
 * WrapJObjectToCpp arranges.
 */
public void setdocumentStatusLevel(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting value) {
long valueHandle=0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_setdocumentStatusLevel(cppHandle,valueHandle);
}

private native void native_setdocumentStatusLevel(long thisPtr,long value);
/**
 * A null source is sent to the native copy as handle 0.
 */
public void CopyFrom(ModifyLevelSetting_MetaLevelSetting value) {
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
public boolean has_metaleveltype() {
return native_has_metaleveltype(cppHandle);
}

private native boolean native_has_metaleveltype(long thisPtr);
public boolean has_documentstatuslevel() {
return native_has_documentstatuslevel(cppHandle);
}

private native boolean native_has_documentstatuslevel(long thisPtr);
public void delete(){
native_delete(cppHandle);
}

private native void native_delete(long thisPtr);

public void WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// Allocated before any setter, because every setter passes cppHandle.
cppHandle = init_ModifyLevelSetting_MetaLevelSetting();
if(metaLevelType != null){
setmetaLevelType(metaLevelType);
}
if(metaGranular != null){
// The Java array is copied into a new native array wrapper, and only that wrapper's handle is
// stored.
protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel metaGranular_objMsg = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();
metaGranular_objMsg.nxJavaArrayToCPPObject(metaGranular);
setmetaGranular(metaGranular_objMsg);
}
if(documentStatusLevel != null){
// Wrapping the child first gives it a native handle for setdocumentStatusLevel to pass.
documentStatusLevel.WrapJObjectToCpp();
setdocumentStatusLevel(documentStatusLevel);
}
}

public void  NXPopulateCPPToJObject(boolean deleteCpp) {
// The enum is read without a has_metaleveltype check, unlike the child below, and every read comes
// before delete().
metaLevelType= getmetaLevelType();
metaGranular= getmetaGranular().nxCPPObjectToJavaArray(false);
// The child is read only when present and is populated with false, so that call does not delete
// its native object.
if(has_documentstatuslevel()){
documentStatusLevel= getdocumentStatusLevel();
documentStatusLevel.NXPopulateCPPToJObject(false);
}
if(deleteCpp)
delete();
	// The handle is zeroed whether or not delete() ran.
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;

}

}
