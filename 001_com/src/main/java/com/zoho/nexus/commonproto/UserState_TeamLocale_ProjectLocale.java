/*
 * Wraps a native record holding one string, lastAccessedProjectId, behind a long handle passed to
 * each native accessor. WrapJObjectToCpp creates a new record and writes the string into it if it
 * is non-null; NXPopulateCPPToJObject reads it back, optionally deletes the record and zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserState_TeamLocale_ProjectLocale extends Message{
// field declarations
public String lastAccessedProjectId;
private long cppHandle;
private NXType _nxtype = NXType.PTR;
/**
 * Adopts the handle of an existing native object instead of allocating a new record.
 */
public UserState_TeamLocale_ProjectLocale(NXDatatype obj)
{
	cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
}

/**
 * Sets only the type; cppHandle stays 0 until setcppHandle or WrapJObjectToCpp supplies one.
 */
public UserState_TeamLocale_ProjectLocale(NXType type)
{
    _nxtype = type;
}

public UserState_TeamLocale_ProjectLocale()
{
    cppHandle = init_UserState_TeamLocale_ProjectLocale();
    super.setcppHandle(cppHandle);
}

public long getcppHandle() {
        return cppHandle;
}

public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
}

private native long init_UserState_TeamLocale_ProjectLocale();
public String getlastAccessedProjectId(){
    return native_getlastAccessedProjectId(cppHandle);
}
private native String native_getlastAccessedProjectId(long ptr);

public void setlastAccessedProjectId(String val){
    native_setlastAccessedProjectId(cppHandle, val);
}
private native void native_setlastAccessedProjectId(long ptr, String val);

/**
 * A null source is sent as handle 0.
 */
public void CopyFrom(UserState_TeamLocale_ProjectLocale from)
{
	long from_cppPtr = 0;
	if(from != null)
	{
		from_cppPtr = from.getcppHandle();
	}
	native_CopyFrom(cppHandle , from_cppPtr);
}
private native void native_CopyFrom(long ptr, long from_cppPtr);

public void Clear()
{
	native_Clear(cppHandle );
}
private native void native_Clear(long ptr);

public boolean has_lastaccessedprojectid(){
    return native_has_lastaccessedprojectid(cppHandle);
}
private native boolean native_has_lastaccessedprojectid(long ptr);

public  void delete(){
    native_delete(cppHandle);
}
private native void native_delete(long ptr);

public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    // The handle must exist before setlastAccessedProjectId runs, since the setter sends
    // cppHandle.
    this.cppHandle = init_UserState_TeamLocale_ProjectLocale();

    if(this.lastAccessedProjectId != null) {
        this.setlastAccessedProjectId(this.lastAccessedProjectId);
    }

}

public void NXPopulateCPPToJObject(boolean isDelete){
    // The read comes before delete and before the handle is zeroed; afterwards the object holds
    // only the Java value.
    this.lastAccessedProjectId = this.getlastAccessedProjectId();

    if (isDelete) {
        this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;

}
}
