/*
 * Wraps a native record whose only field, teamLocale, is itself a wrapped message, linked to this
 * record by the child's own handle. WrapJObjectToCpp creates this record, has the child build its
 * native record, then links it with setteamLocale. NXPopulateCPPToJObject reads the child back
 * into Java fields recursively, optionally deletes this record, then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserState extends Message{
// field declarations
public UserState_TeamLocale teamLocale;
private long cppHandle;
private NXType _nxtype = NXType.PTR;
/**
 * Adopts an existing native handle rather than creating a new record.
 */
public UserState(NXDatatype obj)
{
	cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
}

/**
 * Sets only the type; cppHandle stays 0 until a handle is assigned.
 */
public UserState(NXType type)
{
    _nxtype = type;
}

public UserState()
{
    cppHandle = init_UserState();
    super.setcppHandle(cppHandle);
}

public long getcppHandle() {
        return cppHandle;
}

public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
}

private native long init_UserState();
public UserState_TeamLocale getteamLocale(){
    // A returned handle of 0 means there is no child and maps to null; any other value is wrapped
    // in a new UserState_TeamLocale sharing that handle.
    long ret = native_getteamLocale(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new UserState_TeamLocale(obj));
}
private native long native_getteamLocale(long ptr);

public void setteamLocale(UserState_TeamLocale val){
    // A null argument is sent as handle 0.
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setteamLocale(cppHandle, val_cppHandle);
}
private native void native_setteamLocale(long ptr, long val_cppHandle);

public void CopyFrom(UserState from)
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

public boolean has_teamlocale(){
    return native_has_teamlocale(cppHandle);
}
private native boolean native_has_teamlocale(long ptr);

public  void delete(){
    native_delete(cppHandle);
}
private native void native_delete(long ptr);

public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_UserState();

    if(this.teamLocale != null) {
        // The child is wrapped first so that setteamLocale sends the child's fresh handle rather
        // than 0 or a stale one.
        this.teamLocale.WrapJObjectToCpp();
        this.setteamLocale(this.teamLocale);
    }

}

public void NXPopulateCPPToJObject(boolean isDelete){
    // The child is read only when has_teamlocale is true; otherwise the teamLocale field keeps its
    // earlier value.
    if(this.has_teamlocale()) {
        this.teamLocale = this.getteamLocale();
        // false keeps the child from calling its own delete; only this object's delete below runs,
        // and only when isDelete is true.
        this.teamLocale.NXPopulateCPPToJObject(false);
    }

    if (isDelete) {
        this.delete();
    }
    // From here on cppHandle is 0, and a later WrapJObjectToCpp allocates a fresh native record
    // from the fields.
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;

}
}
