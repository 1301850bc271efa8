/*
 * Mirrors the innermost native message, which holds one document-status enum;
 * ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting keeps a repeated list of these.
 * The value crosses as an ordinal through native calls bound to cppHandle. WrapJObjectToCpp
 * allocates a native object and writes the public field into it. NXPopulateCPPToJObject reads it
 * back, optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel extends Message {


    /**
     * Adopts an existing native handle, storing it here and in Message, with no allocation.
     */
    public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(NXDatatype object) {
	    this.cppHandle = object.getcppHandle();
	    super.setcppHandle(cppHandle);
	}

        public DocumentStatusField_DocumentStatusType documentStatusOperationType;
private long cppHandle;
private nexus.support.NXType _nxtype = NXType.PTR;


/**
 * Sets only the kind; nothing is allocated, so cppHandle is 0 until WrapJObjectToCpp.
 */
public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(NXType type){
        _nxtype = type;
}

public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(){
        this.cppHandle = init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
        super.setcppHandle(cppHandle);
	}

public long getcppHandle() {
        return cppHandle;
}
public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
}


private native long init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(); 



/**
 * getEnumFromOrdinal maps the native int to an enum constant.
 */
public DocumentStatusField_DocumentStatusType getdocumentStatusOperationType(){
int functionret = native_getdocumentStatusOperationType(cppHandle);
return DocumentStatusField_DocumentStatusType.getEnumFromOrdinal(functionret);
}

private native int native_getdocumentStatusOperationType(long thisPtr);
/**
 * A null value throws NullPointerException at value.ordinal() before reaching native code.
 */
public void setdocumentStatusOperationType(DocumentStatusField_DocumentStatusType value) {
native_setdocumentStatusOperationType(cppHandle,value.ordinal());
}

private native void native_setdocumentStatusOperationType(long thisPtr,int value);
/**
 * A null source is sent as handle 0.
 */
public void CopyFrom(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel value) {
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
public boolean has_documentstatusoperationtype() {
return native_has_documentstatusoperationtype(cppHandle);
}

private native boolean native_has_documentstatusoperationtype(long thisPtr);
public void delete(){
native_delete(cppHandle);
}

private native void native_delete(long thisPtr);

public void WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// Allocation must precede the setter; when the public field is null, the native field is left
// unset.
cppHandle = init_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
if(documentStatusOperationType != null){
setdocumentStatusOperationType(documentStatusOperationType);
}
}

public void  NXPopulateCPPToJObject(boolean deleteCpp) {
// Read before delete() because the getter needs the live handle, and read whether or not
// has_documentstatusoperationtype is true.
documentStatusOperationType= getdocumentStatusOperationType();
if(deleteCpp)
delete();
	// The handle is zeroed in both cases, so this object then holds only the Java value.
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;

}

}
