/*
 * Mirrors a native message holding an enum level type and a repeated list of document-status
 * granular entries, with no single nested message. Calls go through cppHandle to matching native
 * methods. Enums pass as ordinals, the list passes as the handle of a native array wrapper, and 0
 * stands for no array. WrapJObjectToCpp fills a newly allocated native object from the two public
 * fields, and NXPopulateCPPToJObject copies them back and releases the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting extends Message {


    /**
     * Adopts an existing handle without allocating, as
     * ModifyLevelSetting_MetaLevelSetting.getdocumentStatusLevel does.
     */
    public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(NXDatatype object) {
	    this.cppHandle = object.getcppHandle();
	    super.setcppHandle(cppHandle);
	}

        /**
         * These are read only by WrapJObjectToCpp and written only by NXPopulateCPPToJObject; the
         * native getters and setters bypass them.
         */
        public com.zoho.nexus.commonproto.SettingLevelField_SettingLevelType documentStatusLevelType;
        public com.zoho.nexus.commonproto.ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] documentStatusGranular;
private long cppHandle;
private nexus.support.NXType _nxtype = NXType.PTR;


public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(NXType type){
        _nxtype = type;
}

/**
 * Allocates a fresh native object and registers its handle with Message.
 */
public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(){
        this.cppHandle = init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting();
        super.setcppHandle(cppHandle);
	}

public long getcppHandle() {
        return cppHandle;
}
public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
}


private native long init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(); 



/**
 * The native side returns an int ordinal, and getEnumFromOrdinal turns it back into a constant.
 */
public SettingLevelField_SettingLevelType getdocumentStatusLevelType(){
int functionret = native_getdocumentStatusLevelType(cppHandle);
return SettingLevelField_SettingLevelType.getEnumFromOrdinal(functionret);
}

private native int native_getdocumentStatusLevelType(long thisPtr);
/**
 * Returns null for a 0 handle; otherwise it returns a new wrapper around the native array.
 */
public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel getdocumentStatusGranular(){
long functionret = native_getdocumentStatusGranular(cppHandle);
if (functionret == 0) return null;
nexus.support.NXDatatype datatype = new NXDatatype(functionret);
return new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(datatype);
}

private native long native_getdocumentStatusGranular(long thisPtr);
/**
 * A null value throws NullPointerException at value.ordinal(); WrapJObjectToCpp checks for null
 * first.
 */
public void setdocumentStatusLevelType(SettingLevelField_SettingLevelType value) {
native_setdocumentStatusLevelType(cppHandle,value.ordinal());
}

private native void native_setdocumentStatusLevelType(long thisPtr,int value);
/**
 * A null array is sent as handle 0.
 */
public void setdocumentStatusGranular(protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel value) {
long valueHandle=0L;
if (value != null) {
valueHandle =value.getcppHandle();
}
native_setdocumentStatusGranular(cppHandle,valueHandle);
}

private native void native_setdocumentStatusGranular(long thisPtr,long value);
public void CopyFrom(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting value) {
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
public boolean has_documentstatusleveltype() {
return native_has_documentstatusleveltype(cppHandle);
}

private native boolean native_has_documentstatusleveltype(long thisPtr);
public void delete(){
native_delete(cppHandle);
}

private native void native_delete(long thisPtr);

public void WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// The native object is created before the setters, since they pass cppHandle.
cppHandle = init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting();
if(documentStatusLevelType != null){
setdocumentStatusLevelType(documentStatusLevelType);
}
if(documentStatusGranular != null){
// The Java array is copied into a new native array wrapper, and only its handle is stored via
// setdocumentStatusGranular.
protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel documentStatusGranular_objMsg = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
documentStatusGranular_objMsg.nxJavaArrayToCPPObject(documentStatusGranular);
setdocumentStatusGranular(documentStatusGranular_objMsg);
}
}

public void  NXPopulateCPPToJObject(boolean deleteCpp) {
documentStatusLevelType= getdocumentStatusLevelType();
// Both fields are read before delete(), since the getters need the live handle; the enum has no
// has_ check here.
documentStatusGranular= getdocumentStatusGranular().nxCPPObjectToJavaArray(false);
if(deleteCpp)
delete();
	// Afterwards only the Java values remain, and cppHandle is 0 even when deleteCpp is false.
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;

}

}
