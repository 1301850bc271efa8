/*
 * Wraps a native file-options message made of an affix message and a file-format message and links
 * it to the public affix and format fields. Native access goes through cppHandle. Getters build
 * new wrappers from returned handles, and setters pass a handle, or 0 for null. WrapJObjectToCpp
 * creates a native object from the fields, wrapping each nested message first.
 * NXPopulateCPPToJObject reads the nested messages back recursively, then can delete the native
 * object and detaches by zeroing cppHandle.
 */
package com.zoho.nexus.commonproto;

public class ExportOption_ExportFileOptions extends nexus.support.Message {
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix affix;
public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat format;



/**
 * Adopts an existing native object rather than allocating; the handle also goes to the superclass
 * so both copies match.
 */
public ExportOption_ExportFileOptions(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * Only records the type; cppHandle stays 0, so native getters should not be called before
 * WrapJObjectToCpp.
 */
public ExportOption_ExportFileOptions(nexus.support.NXType type) {
this._nxtype = type;
}



public ExportOption_ExportFileOptions() {
this.cppHandle = init_ExportOption_ExportFileOptions();
super.setcppHandle(this.cppHandle);
}

@Override
public long getcppHandle() {
    return this.cppHandle;
}

@Override
public void setcppHandle(long newHandle) {
    super.setcppHandle(newHandle);
    this.cppHandle = newHandle;
}

private native long init_ExportOption_ExportFileOptions();

public ExportOption_ExportFileOptions_Affix getaffix() {
    long handle = native_getaffix(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    ExportOption_ExportFileOptions_Affix obj =  new ExportOption_ExportFileOptions_Affix(dt);
    return obj;
}

private native long native_getaffix(long cppHandle);
public ExportOption_ExportFileOptions_FileFormat getformat() {
    long handle = native_getformat(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    ExportOption_ExportFileOptions_FileFormat obj =  new ExportOption_ExportFileOptions_FileFormat(dt);
    return obj;
}

private native long native_getformat(long cppHandle);
public void setaffix(ExportOption_ExportFileOptions_Affix obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setaffix(this.cppHandle, handle);
}

private native void native_setaffix(long cppHandle, long handle);
/**
 * Passes the format's current handle, or 0 when obj is null, so a non-null format must already be
 * backed by a native object.
 */
public void setformat(ExportOption_ExportFileOptions_FileFormat obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setformat(this.cppHandle, handle);
}

private native void native_setformat(long cppHandle, long handle);
/**
 * A null from_message is sent to the native copy as handle 0.
 */
public void CopyFrom(ExportOption_ExportFileOptions from_message) {
    long fromCppHandle = 0L;
    if(from_message != null) {
        fromCppHandle = from_message.getcppHandle();
    }
    native_CopyFrom(this.cppHandle, fromCppHandle);
}

private native void native_CopyFrom(long baseCppHandle, long fromCppHandle);
public void Clear() {
    native_Clear(this.cppHandle);
}

private native void native_Clear(long cppHandle);
public boolean has_affix() {
    return native_has_affix(this.cppHandle);
}

private native boolean native_has_affix(long cppHandle);
public boolean has_format() {
    return native_has_format(this.cppHandle);
}

private native boolean native_has_format(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

/**
 * A new native object replaces cppHandle on each call. affix and format are each wrapped before
 * their setter, because the setter reads getcppHandle from them.
 */
public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                this.cppHandle = init_ExportOption_ExportFileOptions();
                if (this.affix != null) {
affix.WrapJObjectToCpp();
setaffix(affix);
}
if (this.format != null) {
format.WrapJObjectToCpp();
setformat(format);
}
}

/**
 * Nested messages are read only when has_ reports them present; otherwise the Java field keeps its
 * earlier value.
 */
public void NXPopulateCPPToJObject(boolean deleteNative) {
if (this.has_affix()) {
this.affix = getaffix();
this.affix.NXPopulateCPPToJObject(false);
}
if (this.has_format()) {
this.format = getformat();
this.format.NXPopulateCPPToJObject(false);
}
// Deletion must follow the reads above; nested objects were populated with false, so only this
// object's delete is called here.
if (deleteNative) {
delete();
}
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
