/*
 * Wraps a native record with two string fields, documentId and versionId, behind a long handle
 * that every getter, setter, has_ check, CopyFrom, Clear and delete passes to a native method.
 * WrapJObjectToCpp pushes the public Java fields into a newly created native record.
 * NXPopulateCPPToJObject pulls them back out and detaches the object, so the public fields and the
 * native record agree only right after one of those two calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserLibrary_LibraryKit_DocumentVersionMapping extends Message{
// field declarations
public String documentId;
public String versionId;
/**
 * This class's own copy of the native handle, kept equal to the superclass copy by the
 * constructors and setcppHandle; it is 0 after the NXType constructor until a handle is supplied.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
/**
 * Adopts the handle of an existing native object instead of allocating one, so this wrapper and
 * obj refer to the same native record.
 */
public UserLibrary_LibraryKit_DocumentVersionMapping(NXDatatype obj)
{
	cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
}

/**
 * Records only the type and allocates nothing, so cppHandle stays 0 until setcppHandle or
 * WrapJObjectToCpp assigns one.
 */
public UserLibrary_LibraryKit_DocumentVersionMapping(NXType type)
{
    _nxtype = type;
}

public UserLibrary_LibraryKit_DocumentVersionMapping()
{
    cppHandle = init_UserLibrary_LibraryKit_DocumentVersionMapping();
    super.setcppHandle(cppHandle);
}

public long getcppHandle() {
        return cppHandle;
}

public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
}

private native long init_UserLibrary_LibraryKit_DocumentVersionMapping();
public String getdocumentId(){
    return native_getdocumentId(cppHandle);
}
private native String native_getdocumentId(long ptr);

public String getversionId(){
    return native_getversionId(cppHandle);
}
private native String native_getversionId(long ptr);

public void setdocumentId(String val){
    native_setdocumentId(cppHandle, val);
}
private native void native_setdocumentId(long ptr, String val);

public void setversionId(String val){
    native_setversionId(cppHandle, val);
}
private native void native_setversionId(long ptr, String val);

/**
 * A null source is passed on as handle 0.
 */
public void CopyFrom(UserLibrary_LibraryKit_DocumentVersionMapping from)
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

public boolean has_documentid(){
    return native_has_documentid(cppHandle);
}
private native boolean native_has_documentid(long ptr);

public boolean has_versionid(){
    return native_has_versionid(cppHandle);
}
private native boolean native_has_versionid(long ptr);

public  void delete(){
    native_delete(cppHandle);
}
private native void native_delete(long ptr);

public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    // The handle must be assigned before the setters below, since each setter sends cppHandle;
    // null fields are skipped and keep whatever the new record starts with.
    this.cppHandle = init_UserLibrary_LibraryKit_DocumentVersionMapping();

    if(this.documentId != null) {
        this.setdocumentId(this.documentId);
    }
    if(this.versionId != null) {
        this.setversionId(this.versionId);
    }

}

/**
 * Both strings are read before delete and before the handle is zeroed, because the getters need
 * the live handle.
 */
public void NXPopulateCPPToJObject(boolean isDelete){
    this.documentId = this.getdocumentId();
    this.versionId = this.getversionId();

    if (isDelete) {
        this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;

}
}
