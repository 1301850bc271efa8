/*
 * Wraps a native record with two string fields and one nested message, projectLocale, behind a
 * long handle used by every accessor. Strings go straight through native getters and setters,
 * while the nested message is passed as its own handle. WrapJObjectToCpp copies the non-null Java
 * fields into a new native record, wrapping the child first. NXPopulateCPPToJObject reads them
 * back, recursing into the child only when the native record reports one, then optionally deletes
 * the record and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserState_TeamLocale extends Message{
// field declarations
public UserState_TeamLocale_ProjectLocale projectLocale;
public String defaultTeamId;
public String lastAccessedTeamId;
private long cppHandle;
private NXType _nxtype = NXType.PTR;
/**
 * Adopts the handle of an existing native object, so both wrappers see the same record.
 */
public UserState_TeamLocale(NXDatatype obj)
{
	cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
}

/**
 * Sets only the type; no native record is made and cppHandle stays 0.
 */
public UserState_TeamLocale(NXType type)
{
    _nxtype = type;
}

public UserState_TeamLocale()
{
    cppHandle = init_UserState_TeamLocale();
    super.setcppHandle(cppHandle);
}

public long getcppHandle() {
        return cppHandle;
}

/**
 * Updates the superclass copy and this class's copy of the handle together so they stay equal.
 */
public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
}

private native long init_UserState_TeamLocale();
public String getdefaultTeamId(){
    return native_getdefaultTeamId(cppHandle);
}
private native String native_getdefaultTeamId(long ptr);

public String getlastAccessedTeamId(){
    return native_getlastAccessedTeamId(cppHandle);
}
private native String native_getlastAccessedTeamId(long ptr);

public UserState_TeamLocale_ProjectLocale getprojectLocale(){
    // A returned handle of 0 maps to null; otherwise a new wrapper is built around the returned
    // handle.
    long ret = native_getprojectLocale(cppHandle);
    if(ret == 0)
        return null;
        NXDatatype obj = new NXDatatype(ret);
        return(new UserState_TeamLocale_ProjectLocale(obj));
}
private native long native_getprojectLocale(long ptr);

public void setdefaultTeamId(String val){
    native_setdefaultTeamId(cppHandle, val);
}
private native void native_setdefaultTeamId(long ptr, String val);

public void setlastAccessedTeamId(String val){
    native_setlastAccessedTeamId(cppHandle, val);
}
private native void native_setlastAccessedTeamId(long ptr, String val);

public void setprojectLocale(UserState_TeamLocale_ProjectLocale val){
    // A null value is sent as handle 0.
    long val_cppHandle = 0;
    if(val !=  null)
    {
        val_cppHandle = val.getcppHandle();
    }
    native_setprojectLocale(cppHandle, val_cppHandle);
}
private native void native_setprojectLocale(long ptr, long val_cppHandle);

public void CopyFrom(UserState_TeamLocale from)
{
	// A null source is sent as handle 0.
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

public boolean has_defaultteamid(){
    return native_has_defaultteamid(cppHandle);
}
private native boolean native_has_defaultteamid(long ptr);

public boolean has_lastaccessedteamid(){
    return native_has_lastaccessedteamid(cppHandle);
}
private native boolean native_has_lastaccessedteamid(long ptr);

public boolean has_projectlocale(){
    return native_has_projectlocale(cppHandle);
}
private native boolean native_has_projectlocale(long ptr);

public  void delete(){
    native_delete(cppHandle);
}
private native void native_delete(long ptr);

public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    // The handle is set before any setter runs, because each setter passes cppHandle to native
    // code.
    this.cppHandle = init_UserState_TeamLocale();

    if(this.defaultTeamId != null) {
        this.setdefaultTeamId(this.defaultTeamId);
    }
    if(this.lastAccessedTeamId != null) {
        this.setlastAccessedTeamId(this.lastAccessedTeamId);
    }
    if(this.projectLocale != null) {
        // Wrapping the child first gives it a current handle for setprojectLocale to send.
        this.projectLocale.WrapJObjectToCpp();
        this.setprojectLocale(this.projectLocale);
    }

}

public void NXPopulateCPPToJObject(boolean isDelete){
    // The two strings are read whether or not has_ reports them, so they take whatever the native
    // getter returns.
    this.defaultTeamId = this.getdefaultTeamId();
    this.lastAccessedTeamId = this.getlastAccessedTeamId();
    // The child is read only when present; otherwise projectLocale keeps its earlier Java value.
    if(this.has_projectlocale()) {
        this.projectLocale = this.getprojectLocale();
        // Passing false means the child is not deleted on its own; only this object's delete below
        // runs, when isDelete is true.
        this.projectLocale.NXPopulateCPPToJObject(false);
    }

    // Delete and the zeroing of the handle come after all reads, since the getters need the live
    // handle.
    if (isDelete) {
        this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;

}
}
