/*
 * Wraps a native message whose single field is a FontDocument and moves that field between the
 * native object and the public fontDocument field. Getters return new wrappers around native
 * handles, and setters pass a handle, or 0 for null. WrapJObjectToCpp allocates and fills a native
 * object from the Java field. NXPopulateCPPToJObject reads it back, may delete the native object,
 * and then zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

public class EmbeddedFont_NonLinkedEmbed extends nexus.support.Message {
private long cppHandle;
private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
public com.zoho.nexus.commonproto.FontDocument fontDocument;



public EmbeddedFont_NonLinkedEmbed(nexus.support.NXDatatype dt) {
this.cppHandle = dt.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * No native object is allocated here; cppHandle stays 0 until WrapJObjectToCpp runs.
 */
public EmbeddedFont_NonLinkedEmbed(nexus.support.NXType type) {
this._nxtype = type;
}



public EmbeddedFont_NonLinkedEmbed() {
this.cppHandle = init_EmbeddedFont_NonLinkedEmbed();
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

private native long init_EmbeddedFont_NonLinkedEmbed();

public FontDocument getfontDocument() {
    long handle = native_getfontDocument(this.cppHandle);
    if(handle == 0L) {
        return null;
    }
    nexus.support.NXDatatype dt = new nexus.support.NXDatatype(handle);
    FontDocument obj =  new FontDocument(dt);
    return obj;
}

private native long native_getfontDocument(long cppHandle);
/**
 * A null argument is sent as handle 0; a non-null one must already hold a native handle, for
 * example after its own WrapJObjectToCpp.
 */
public void setfontDocument(FontDocument obj) {
    long handle = 0L;
    if(obj != null) {
        handle = obj.getcppHandle();
    }
    native_setfontDocument(this.cppHandle, handle);
}

private native void native_setfontDocument(long cppHandle, long handle);
/**
 * A null source is passed to the native copy as handle 0.
 */
public void CopyFrom(EmbeddedFont_NonLinkedEmbed from_message) {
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
public boolean has_fontdocument() {
    return native_has_fontdocument(this.cppHandle);
}

private native boolean native_has_fontdocument(long cppHandle);

@Override
public void delete() {
    native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

public void WrapJObjectToCpp() {
_nxtype = nexus.support.NXType.PTR;
                // fontDocument is wrapped before setfontDocument, so the handle read by the setter
                // refers to a live native object.
                this.cppHandle = init_EmbeddedFont_NonLinkedEmbed();
                if (this.fontDocument != null) {
fontDocument.WrapJObjectToCpp();
setfontDocument(fontDocument);
}
}

public void NXPopulateCPPToJObject(boolean deleteNative) {
// When the native side reports no document, the Java field keeps its previous value.
if (this.has_fontdocument()) {
this.fontDocument = getfontDocument();
this.fontDocument.NXPopulateCPPToJObject(false);
}
// Runs only after the document has been read; nested data was populated with false, so only this
// object is deleted here.
if (deleteNative) {
delete();
}
_nxtype = nexus.support.NXType.VALUE;
this.cppHandle = 0L;
}
}
