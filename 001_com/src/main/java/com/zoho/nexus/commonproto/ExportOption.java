/*
 * Wraps a native export-option message with two nested messages, scale and fileOptions, each
 * reached through JNI on cppHandle. Getters hand back new wrappers around native handles or null,
 * and setters send a nested object's handle, or 0 for null. WrapJObjectToCpp converts the public
 * fields into a new native object, wrapping each nested message first. NXPopulateCPPToJObject does
 * the reverse, recursing into the nested messages before optionally deleting this native object
 * and zeroing cppHandle.
 */
package com.zoho.nexus.commonproto;

public class ExportOption extends nexus.support.Message {
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
/**
 * Together with fileOptions, this field is the plain Java copy used by WrapJObjectToCpp and filled
 * by NXPopulateCPPToJObject. The setters do not update these fields.
 */
public com.zoho.nexus.commonproto.ExportOption_ExportScale scale;
public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions fileOptions;



public ExportOption(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


public ExportOption(nexus.support.NXType type) {
this._nxtype = type;
}



public ExportOption() {
this.cppHandle = init_ExportOption();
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

private native long init_ExportOption();

/**
 * Returns null when the native side gives handle 0; otherwise the new wrapper shares the native
 * object instead of copying it.
 */
public ExportOption_ExportScale getscale() {
    long handle = native_getscale(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    ExportOption_ExportScale obj =  new ExportOption_ExportScale(dt);
    return obj;
}

private native long native_getscale(long cppHandle);
public ExportOption_ExportFileOptions getfileOptions() {
    long handle = native_getfileOptions(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    ExportOption_ExportFileOptions obj =  new ExportOption_ExportFileOptions(dt);
    return obj;
}

private native long native_getfileOptions(long cppHandle);
public void setscale(ExportOption_ExportScale obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setscale(this.cppHandle, handle);
}

private native void native_setscale(long cppHandle, long handle);
public void setfileOptions(ExportOption_ExportFileOptions obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setfileOptions(this.cppHandle, handle);
}

private native void native_setfileOptions(long cppHandle, long handle);
/**
 * A null source becomes handle 0 in the native copy call.
 */
public void CopyFrom(ExportOption from_message) {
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
public boolean has_scale() {
    return native_has_scale(this.cppHandle);
}

private native boolean native_has_scale(long cppHandle);
public boolean has_fileoptions() {
    return native_has_fileoptions(this.cppHandle);
}

private native boolean native_has_fileoptions(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                // Each call allocates a new native object; nested messages are wrapped before
                // their setter so that the handle passed is non-zero.
                this.cppHandle = init_ExportOption();
                if (this.scale != null) {
scale.WrapJObjectToCpp();
setscale(scale);
}
if (this.fileOptions != null) {
fileOptions.WrapJObjectToCpp();
setfileOptions(fileOptions);
}
}

public void NXPopulateCPPToJObject(boolean deleteNative) {
// Each nested message is read only when its has_ check is true; a missing one leaves the Java
// field unchanged.
if (this.has_scale()) {
this.scale = getscale();
this.scale.NXPopulateCPPToJObject(false);
}
if (this.has_fileoptions()) {
this.fileOptions = getfileOptions();
this.fileOptions.NXPopulateCPPToJObject(false);
}
// Must follow all the reads above, because they use cppHandle. Afterwards the handle is zeroed and
// the type is set to VALUE, marking the object as Java-only.
if (deleteNative) {
delete();
}
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
