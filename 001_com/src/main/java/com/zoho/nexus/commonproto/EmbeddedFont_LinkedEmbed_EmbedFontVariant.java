/*
 * Wraps a native font-variant message whose only field is a FontStyle. Callers can read and write
 * that field through JNI on cppHandle, or convert to and from the public style field.
 * WrapJObjectToCpp builds a new native object from style. NXPopulateCPPToJObject copies the native
 * style back, optionally deletes the native object, and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

public class EmbeddedFont_LinkedEmbed_EmbedFontVariant extends nexus.support.Message {
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
public com.zoho.nexus.commonproto.FontStyle style;



/**
 * Adopts an existing native object, such as one returned by a parent getter, instead of allocating
 * a new one.
 */
public EmbeddedFont_LinkedEmbed_EmbedFontVariant(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


public EmbeddedFont_LinkedEmbed_EmbedFontVariant(nexus.support.NXType type) {
this._nxtype = type;
}



public EmbeddedFont_LinkedEmbed_EmbedFontVariant() {
this.cppHandle = init_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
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

private native long init_EmbeddedFont_LinkedEmbed_EmbedFontVariant();

public FontStyle getstyle() {
    long handle = native_getstyle(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    FontStyle obj =  new FontStyle(dt);
    return obj;
}

private native long native_getstyle(long cppHandle);
/**
 * A null style is sent as handle 0; otherwise the style's current handle is passed, so the style
 * must already be backed by a native object.
 */
public void setstyle(FontStyle obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setstyle(this.cppHandle, handle);
}

private native void native_setstyle(long cppHandle, long handle);
public void CopyFrom(EmbeddedFont_LinkedEmbed_EmbedFontVariant from_message) {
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
public boolean has_style() {
    return native_has_style(this.cppHandle);
}

private native boolean native_has_style(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                // A new native object is allocated on each call, and style is wrapped before
                // setstyle so that its handle is non-zero.
                this.cppHandle = init_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
                if (this.style != null) {
style.WrapJObjectToCpp();
setstyle(style);
}
}

public void NXPopulateCPPToJObject(boolean deleteNative) {
// When has_style is false, the style field is left as it was rather than reset to null.
if (this.has_style()) {
this.style = getstyle();
this.style.NXPopulateCPPToJObject(false);
}
if (deleteNative) {
delete();
}
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
