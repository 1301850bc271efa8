/*
 * Mirrors a single-field native message whose only value is an operation-type enum, kept in native
 * memory behind cppHandle. The enum crosses as an ordinal in both directions. WrapJObjectToCpp
 * allocates a native object and writes the public field into it. NXPopulateCPPToJObject reads the
 * field back, optionally deletes the native object and sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting_GranularModifyLevel extends Message {


    /**
     * Adopts the handle of an existing native object without allocating; the handle is kept here
     * and in Message.
     */
    public ModifyLevelSetting_GranularModifyLevel(NXDatatype object) {
	    this.cppHandle = object.getcppHandle();
	    super.setcppHandle(cppHandle);
	}

        public OperationFields_ModifyOperationType modifyOperationType;
private long cppHandle;
private nexus.support.NXType _nxtype = NXType.PTR;


public ModifyLevelSetting_GranularModifyLevel(NXType type){
        _nxtype = type;
}

/**
 * Allocates a new native object and registers its handle with Message.
 */
public ModifyLevelSetting_GranularModifyLevel(){
        this.cppHandle = init_ModifyLevelSetting_GranularModifyLevel();
        super.setcppHandle(cppHandle);
	}

public long getcppHandle() {
        return cppHandle;
}
public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
}


private native long init_ModifyLevelSetting_GranularModifyLevel(); 



/**
 * The native int ordinal is mapped back to an enum constant by getEnumFromOrdinal.
 */
public OperationFields_ModifyOperationType getmodifyOperationType(){
int functionret = native_getmodifyOperationType(cppHandle);
return OperationFields_ModifyOperationType.getEnumFromOrdinal(functionret);
}

private native int native_getmodifyOperationType(long thisPtr);
/**
 * A null value throws NullPointerException at value.ordinal(); WrapJObjectToCpp checks for null
 * before calling this.
 */
public void setmodifyOperationType(OperationFields_ModifyOperationType value) {
native_setmodifyOperationType(cppHandle,value.ordinal());
}

private native void native_setmodifyOperationType(long thisPtr,int value);
public void CopyFrom(ModifyLevelSetting_GranularModifyLevel value) {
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
public boolean has_modifyoperationtype() {
return native_has_modifyoperationtype(cppHandle);
}

private native boolean native_has_modifyoperationtype(long thisPtr);
public void delete(){
native_delete(cppHandle);
}

private native void native_delete(long thisPtr);

public void WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// Allocation must precede the setter, which passes cppHandle; a null public field leaves the
// native field unset.
cppHandle = init_ModifyLevelSetting_GranularModifyLevel();
if(modifyOperationType != null){
setmodifyOperationType(modifyOperationType);
}
}

public void  NXPopulateCPPToJObject(boolean deleteCpp) {
// Read before delete() since the getter needs the live handle; with deleteCpp false, the native
// object stays allocated but this object no longer refers to it.
modifyOperationType= getmodifyOperationType();
if(deleteCpp)
delete();
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;

}

}
