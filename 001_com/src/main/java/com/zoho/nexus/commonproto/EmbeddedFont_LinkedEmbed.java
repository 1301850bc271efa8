/*
 * Wraps a native message holding an embedded-font id, a repeated list of font variants and a font
 * family, and reaches each field through JNI calls keyed by cppHandle. The getters and setters act
 * directly on the native object, while the public fields form a separate plain Java copy.
 * WrapJObjectToCpp pushes the public fields into a newly allocated native object.
 * NXPopulateCPPToJObject pulls native values back into the fields and then detaches by zeroing
 * cppHandle, so any later native call receives handle 0.
 */
package com.zoho.nexus.commonproto;

public class EmbeddedFont_LinkedEmbed extends nexus.support.Message {
/**
 * Address of the native message passed to every native_ call; it is zero once
 * NXPopulateCPPToJObject has detached this object.
 */
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
public String embeddedFontId;
public com.zoho.nexus.commonproto.EmbeddedFont_LinkedEmbed_EmbedFontVariant variants[];
public com.zoho.nexus.commonproto.FontFamily fontFamily;



public EmbeddedFont_LinkedEmbed(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * Allocates nothing: cppHandle stays 0 until WrapJObjectToCpp creates the native object from the
 * public fields.
 */
public EmbeddedFont_LinkedEmbed(nexus.support.NXType type) {
this._nxtype = type;
}



public EmbeddedFont_LinkedEmbed() {
this.cppHandle = init_EmbeddedFont_LinkedEmbed();
super.setcppHandle(this.cppHandle);
}

@Override
public long getcppHandle() {
    return this.cppHandle;
}

@Override
public void setcppHandle(long newHandle) {
    // Updates the superclass copy and this class's copy together, because getcppHandle and every
    // native call here read the local field.
    super.setcppHandle(newHandle);
    this.cppHandle = newHandle;
}

private native long init_EmbeddedFont_LinkedEmbed();

public String getembeddedFontId() {
    return native_getembeddedFontId(this.cppHandle);
}

private native String native_getembeddedFontId(long cppHandle);
/**
 * Each call builds a new Java wrapper around the handle the native side returns; a zero handle
 * yields null instead of a wrapper.
 */
public protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant getvariants() {
    long handle = native_getvariants(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant obj =  new protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant(dt);
    return obj;
}

private native long native_getvariants(long cppHandle);
public FontFamily getfontFamily() {
    long handle = native_getfontFamily(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    FontFamily obj =  new FontFamily(dt);
    return obj;
}

private native long native_getfontFamily(long cppHandle);
public void setembeddedFontId(String newValue) {
    native_setembeddedFontId(this.cppHandle, newValue);
}

private native void native_setembeddedFontId(long cppHandle, String newValue);
public void setvariants(protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setvariants(this.cppHandle, handle);
}

private native void native_setvariants(long cppHandle, long handle);
public void setfontFamily(FontFamily obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setfontFamily(this.cppHandle, handle);
}

private native void native_setfontFamily(long cppHandle, long handle);
public void CopyFrom(EmbeddedFont_LinkedEmbed from_message) {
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
public boolean has_embeddedfontid() {
    return native_has_embeddedfontid(this.cppHandle);
}

private native boolean native_has_embeddedfontid(long cppHandle);
public boolean has_fontfamily() {
    return native_has_fontfamily(this.cppHandle);
}

private native boolean native_has_fontfamily(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

/**
 * Null fields are skipped and stay unset in the new native object. The variants array is first
 * copied into a native array wrapper, and fontFamily is wrapped before setfontFamily so that its
 * getcppHandle is non-zero when handed over.
 */
public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                this.cppHandle = init_EmbeddedFont_LinkedEmbed();
                if (this.embeddedFontId != null) {
                setembeddedFontId(embeddedFontId);
}
if (this.variants != null) {
                protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant variants_array_obj_0 = new protobuf_array_EmbeddedFont_LinkedEmbed_EmbedFontVariant();
                variants_array_obj_0.nxJavaArrayToCPPObject(variants);
                setvariants(variants_array_obj_0);
}
if (this.fontFamily != null) {
fontFamily.WrapJObjectToCpp();
setfontFamily(fontFamily);
}
}

public void NXPopulateCPPToJObject(boolean deleteNative) {
this.embeddedFontId = getembeddedFontId();
// The id and the variants are read without a presence check, but fontFamily is read only when
// has_fontfamily is true; otherwise that field keeps whatever value it already held.
this.variants = getvariants().nxCPPObjectToJavaArray(false);
if (this.has_fontfamily()) {
this.fontFamily = getfontFamily();
this.fontFamily.NXPopulateCPPToJObject(false);
}
// Deletion comes after every read because the getters above need the native object. Nested objects
// were populated with false, so only this object's delete runs here.
if (deleteNative) {
delete();
}
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
