/*
 * Wraps a native affix message with an enum type and two strings, prefix and suffix, stored behind
 * cppHandle. The type crosses JNI as the enum's native int, converted by getOrdinal and
 * getEnumFromOrdinal. WrapJObjectToCpp allocates a native object and sets each non-null public
 * field on it. NXPopulateCPPToJObject reads all three fields back, optionally deletes the native
 * object, and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

public class ExportOption_ExportFileOptions_Affix extends nexus.support.Message {
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType type;
/**
 * prefix and suffix, with type, form the Java-side copy; they change only in
 * NXPopulateCPPToJObject or by direct assignment, never through the setters.
 */
public String prefix;
public String suffix;



public ExportOption_ExportFileOptions_Affix(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


public ExportOption_ExportFileOptions_Affix(nexus.support.NXType type) {
this._nxtype = type;
}



public ExportOption_ExportFileOptions_Affix() {
this.cppHandle = init_ExportOption_ExportFileOptions_Affix();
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

private native long init_ExportOption_ExportFileOptions_Affix();

/**
 * Maps the native int through getEnumFromOrdinal, so an int that matches no constant returns null.
 */
public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType gettype() {
    return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType.getEnumFromOrdinal(native_gettype(this.cppHandle));
}

private native int native_gettype(long cppHandle);
/**
 * The string comes straight from the native side with no presence check, unlike has_prefix, which
 * reports whether the field is set.
 */
public String getprefix() {
    return native_getprefix(this.cppHandle);
}

private native String native_getprefix(long cppHandle);
public String getsuffix() {
    return native_getsuffix(this.cppHandle);
}

private native String native_getsuffix(long cppHandle);
/**
 * newValue must be non-null, because calling getOrdinal() on null throws NullPointerException. The
 * value sent is the constant's native value from getOrdinal().
 */
public void settype(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType newValue) {
    native_settype(this.cppHandle, newValue.getOrdinal());
}

private native void native_settype(long cppHandle, int newValue);
/**
 * The string is passed as given, with no null check on this side.
 */
public void setprefix(String newValue) {
    native_setprefix(this.cppHandle, newValue);
}

private native void native_setprefix(long cppHandle, String newValue);
public void setsuffix(String newValue) {
    native_setsuffix(this.cppHandle, newValue);
}

private native void native_setsuffix(long cppHandle, String newValue);
public void CopyFrom(ExportOption_ExportFileOptions_Affix from_message) {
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
public boolean has_type() {
    return native_has_type(this.cppHandle);
}

private native boolean native_has_type(long cppHandle);
public boolean has_prefix() {
    return native_has_prefix(this.cppHandle);
}

private native boolean native_has_prefix(long cppHandle);
public boolean has_suffix() {
    return native_has_suffix(this.cppHandle);
}

private native boolean native_has_suffix(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                this.cppHandle = init_ExportOption_ExportFileOptions_Affix();
                // Null fields are skipped, which matters most for type because settype calls
                // getOrdinal on its argument.
                if (this.type != null) {
settype(type);
}
if (this.prefix != null) {
                setprefix(prefix);
}
if (this.suffix != null) {
                setsuffix(suffix);
}
}

public void NXPopulateCPPToJObject(boolean deleteNative) {
// All three fields are overwritten unconditionally, so type may become null if the native int maps
// to no constant.
this.type = gettype();
this.prefix = getprefix();
this.suffix = getsuffix();
// Deletion comes after every read, since the getters use cppHandle.
if (deleteNative) {
delete();
}
// After this step the object is Java-only: cppHandle is 0 and the type is marked VALUE.
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
