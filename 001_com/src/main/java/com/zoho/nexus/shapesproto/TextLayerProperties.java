/*
 * Wraps a native text-layer message holding fills, strokes, effects, alpha, blur, blend mode and a
 * style reference, each read and written through native methods keyed by this object's handle.
 * Message-typed getters wrap the returned handle in a new Java object, or return null when that
 * handle is 0, and setters pass the argument's handle, or 0 for null. WrapJObjectToCpp pushes the
 * public fields into a new native message, first turning arrays into native containers and
 * wrapping nested messages so they have handles. NXPopulateCPPToJObject pulls everything back,
 * populating nested messages without deleting them, then may delete this message and zero the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ShapeField_BlendMode;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextLayerProperties extends nexus.support.Message {

  /**
   * Takes over an existing native handle instead of allocating a new message.
   */
  public TextLayerProperties(nexus.support.NXDatatype nexusval) {
    cppHandle = nexusval.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  private native long init_TextLayerProperties();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private long cppHandle;

  public TextLayerProperties() {
    cppHandle = init_TextLayerProperties();
    super.setcppHandle(cppHandle);
  }

  private NXType _nxtype = NXType.PTR;

  /**
   * Creates no native message; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies
   * one.
   */
  public TextLayerProperties(NXType nxtype) {
    this._nxtype = nxtype;
  }

  private native long native_getfills(long cppHandle);

  /**
   * Wraps whatever handle native code returns for the fills; a 0 handle yields null instead of an
   * empty wrapper.
   */
  public protobuf_array_Fill getfills() {
    long msgHandle = native_getfills(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new protobuf_array_Fill(nxData);
  }

  private native long native_getstrokes(long cppHandle);

  public protobuf_array_Stroke getstrokes() {
    long msgHandle = native_getstrokes(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new protobuf_array_Stroke(nxData);
  }

  private native long native_geteffects(long cppHandle);

  public Effects geteffects() {
    long msgHandle = native_geteffects(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new Effects(nxData);
  }

  private native float native_getalpha(long cppHandle);

  /**
   * Returns a plain float with no null case; has_alpha is the only way here to ask whether alpha
   * is set.
   */
  public float getalpha() {
    return native_getalpha(this.cppHandle);
  }

  private native long native_getblur(long cppHandle);

  public Blur getblur() {
    long msgHandle = native_getblur(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new Blur(nxData);
  }

  private native int native_getblend(long cppHandle);

  /**
   * Native code returns the blend as an int, which ShapeField_BlendMode.getEnumFromOrdinal maps
   * back to a constant.
   */
  public ShapeField_BlendMode getblend() {
    return ShapeField_BlendMode.getEnumFromOrdinal(native_getblend(this.cppHandle));
  }

  private native long native_getstyleRef(long cppHandle);

  public StyleReferenceDetails getstyleRef() {
    long msgHandle = native_getstyleRef(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new StyleReferenceDetails(nxData);
  }

  private native void native_setfills(long cppHandle, long value);

  public void setfills(protobuf_array_Fill value) {
    // A null list is sent to native code as handle 0.
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setfills(this.cppHandle, msgHandle);
  }

  private native void native_setstrokes(long cppHandle, long value);

  public void setstrokes(protobuf_array_Stroke value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setstrokes(this.cppHandle, msgHandle);
  }

  private native void native_seteffects(long cppHandle, long value);

  public void seteffects(Effects value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_seteffects(this.cppHandle, msgHandle);
  }

  private native void native_setalpha(long cppHandle, float value);

  public void setalpha(float value) {
    native_setalpha(this.cppHandle, value);
  }

  private native void native_setblur(long cppHandle, long value);

  public void setblur(Blur value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setblur(this.cppHandle, msgHandle);
  }

  private native void native_setblend(long cppHandle, int value);

  /**
   * getOrdinal() is called on value directly, so a null blend throws NullPointerException;
   * WrapJObjectToCpp checks for null first.
   */
  public void setblend(ShapeField_BlendMode value) {
    native_setblend(this.cppHandle, value.getOrdinal());
  }

  private native void native_setstyleRef(long cppHandle, long value);

  public void setstyleRef(StyleReferenceDetails value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setstyleRef(this.cppHandle, msgHandle);
  }

  private native void native_CopyFrom(long cppHandle, long messageHandle);

  public void CopyFrom(TextLayerProperties from) {

    long fromMessageHandle = 0;

    if (from != null)

      fromMessageHandle = from.getcppHandle();

    native_CopyFrom(this.cppHandle, fromMessageHandle);

  }

  private native void native_Clear(long cppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }

  private native boolean native_has_effects(long cppHandle);

  public boolean has_effects() {

    return native_has_effects(this.cppHandle);

  }

  private native boolean native_has_alpha(long cppHandle);

  public boolean has_alpha() {

    return native_has_alpha(this.cppHandle);

  }

  private native boolean native_has_blur(long cppHandle);

  public boolean has_blur() {

    return native_has_blur(this.cppHandle);

  }

  private native boolean native_has_blend(long cppHandle);

  public boolean has_blend() {

    return native_has_blend(this.cppHandle);

  }

  private native boolean native_has_styleref(long cppHandle);

  public boolean has_styleref() {

    return native_has_styleref(this.cppHandle);

  }

  private native void native_delete(long cppHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }

  /**
   * Java-side values used by WrapJObjectToCpp and NXPopulateCPPToJObject; fills and strokes are
   * plain arrays here but native containers on the other side.
   */
  public Fill[] fills;

  public Stroke[] strokes;

  public Effects effects;

  /**
   * A float cannot be null, so WrapJObjectToCpp always writes it; an untouched field stores 0.0f.
   */
  public float alpha;

  public Blur blur;

  public ShapeField_BlendMode blend;

  public StyleReferenceDetails styleRef;

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    // Always allocates a fresh native message, replacing any earlier handle.
    cppHandle = init_TextLayerProperties();
    if (fills != null) {
      // The array is first copied into a native container so that setfills has a handle to pass.
      protobuf_array_Fill fillSet = new protobuf_array_Fill();
      fillSet.nxJavaArrayToCPPObject(fills);
      setfills(fillSet);
    }
    if (strokes != null) {
      protobuf_array_Stroke strokeSet = new protobuf_array_Stroke();
      strokeSet.nxJavaArrayToCPPObject(strokes);
      setstrokes(strokeSet);
    }
    if (effects != null) {
      // The nested message needs its own native handle before seteffects can pass it on.
      effects.WrapJObjectToCpp();
      seteffects(effects);
    }
    // Written without a check, unlike the nullable fields around it.
    setalpha(alpha);
    if (blur != null) {
      blur.WrapJObjectToCpp();
      setblur(blur);
    }
    // Enums carry no handle, so a null check is the only guard before setblend.
    if (blend != null) {
      setblend(blend);
    }
    if (styleRef != null) {
      styleRef.WrapJObjectToCpp();
      setstyleRef(styleRef);
    }
  }

  public void NXPopulateCPPToJObject(boolean autodelete) {
    /* populate the Java object from the C++ object. If the argument is true,
        the C++ object will be deleted
    */
    this.fills = getfills().nxCPPObjectToJavaArray(false);
    this.strokes = getstrokes().nxCPPObjectToJavaArray(false);
    // Nested messages are read only when present; otherwise the field keeps whatever it held
    // before this call.
    if (has_effects()) {
      this.effects = geteffects();
      // Passing false means this call never deletes the nested native object.
      this.effects.NXPopulateCPPToJObject(false);
    }
    this.alpha = getalpha();
    if (has_blur()) {
      this.blur = getblur();
      this.blur.NXPopulateCPPToJObject(false);
    }
    this.blend = getblend();
    if (has_styleref()) {
      this.styleRef = getstyleRef();
      this.styleRef.NXPopulateCPPToJObject(false);
    }
    // Deletion comes last because every getter above needs the live handle.
    if (autodelete) {
      delete();
    }

    _nxtype = NXType.VALUE;
    // A 0 handle marks that the data now lives only in the public fields.
    cppHandle = 0;

  }
}
