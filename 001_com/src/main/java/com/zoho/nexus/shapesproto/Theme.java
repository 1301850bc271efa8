/*
 * Wraps a native theme message: a name and a theme id as strings, plus font, color, background
 * fill, fill and stroke schemes as nested messages. All of these are accessed through native
 * methods keyed by this object's handle. Scheme getters wrap the returned handle in a new Java
 * object, or return null for handle 0, and scheme setters pass the argument's handle, or 0 for
 * null. WrapJObjectToCpp creates a native message and fills it from the public fields, wrapping
 * each non-null scheme first. NXPopulateCPPToJObject does the reverse, populating each present
 * scheme without deleting it, then can delete this message and clear the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Theme extends nexus.support.Message {

  /**
   * Reuses the handle of an existing native value rather than creating a new theme message.
   */
  public Theme(nexus.support.NXDatatype nexusval) {
    cppHandle = nexusval.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  private native long init_Theme();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /**
   * Handle passed to every native call here; it is 0 after NXPopulateCPPToJObject and in objects
   * built with the NXType constructor.
   */
  private long cppHandle;

  public Theme() {
    cppHandle = init_Theme();
    super.setcppHandle(cppHandle);
  }

  private NXType _nxtype = NXType.PTR;

  /**
   * Allocates nothing natively, so cppHandle stays 0 until a handle is assigned.
   */
  public Theme(NXType nxtype) {
    this._nxtype = nxtype;
  }

  private native String native_getname(long cppHandle);

  public String getname() {
    return native_getname(this.cppHandle);
  }

  private native long native_getfontScheme(long cppHandle);

  /**
   * Wraps the handle native code returns; 0 becomes null, so callers must check has_fontscheme or
   * null before use.
   */
  public FontScheme getfontScheme() {
    long msgHandle = native_getfontScheme(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new FontScheme(nxData);
  }

  private native long native_getcolorScheme(long cppHandle);

  public ColorScheme getcolorScheme() {
    long msgHandle = native_getcolorScheme(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new ColorScheme(nxData);
  }

  private native long native_getbgFillScheme(long cppHandle);

  /**
   * Background fill and plain fill share the FillScheme type but come from separate native
   * getters, so they are independent values.
   */
  public FillScheme getbgFillScheme() {
    long msgHandle = native_getbgFillScheme(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new FillScheme(nxData);
  }

  private native long native_getfillScheme(long cppHandle);

  public FillScheme getfillScheme() {
    long msgHandle = native_getfillScheme(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new FillScheme(nxData);
  }

  private native long native_getstrokeScheme(long cppHandle);

  public StrokeScheme getstrokeScheme() {
    long msgHandle = native_getstrokeScheme(this.cppHandle);
    if (msgHandle == 0) {
      return null;
    }
    NXDatatype nxData = new NXDatatype(msgHandle);
    return new StrokeScheme(nxData);
  }

  private native String native_getthemeId(long cppHandle);

  public String getthemeId() {
    return native_getthemeId(this.cppHandle);
  }

  private native void native_setname(long cppHandle, String value);

  public void setname(String value) {
    native_setname(this.cppHandle, value);
  }

  private native void native_setfontScheme(long cppHandle, long value);

  public void setfontScheme(FontScheme value) {
    // A null scheme reaches native code as handle 0.
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setfontScheme(this.cppHandle, msgHandle);
  }

  private native void native_setcolorScheme(long cppHandle, long value);

  public void setcolorScheme(ColorScheme value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setcolorScheme(this.cppHandle, msgHandle);
  }

  private native void native_setbgFillScheme(long cppHandle, long value);

  public void setbgFillScheme(FillScheme value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setbgFillScheme(this.cppHandle, msgHandle);
  }

  private native void native_setfillScheme(long cppHandle, long value);

  public void setfillScheme(FillScheme value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setfillScheme(this.cppHandle, msgHandle);
  }

  private native void native_setstrokeScheme(long cppHandle, long value);

  public void setstrokeScheme(StrokeScheme value) {
    long msgHandle = 0;
    if (value != null) {
      msgHandle = value.getcppHandle();
    }
    native_setstrokeScheme(this.cppHandle, msgHandle);
  }

  private native void native_setthemeId(long cppHandle, String value);

  public void setthemeId(String value) {
    native_setthemeId(this.cppHandle, value);
  }

  private native void native_CopyFrom(long cppHandle, long messageHandle);

  public void CopyFrom(Theme from) {

    // A null source is passed to native code as handle 0.
    long fromMessageHandle = 0;

    if (from != null)

      fromMessageHandle = from.getcppHandle();

    native_CopyFrom(this.cppHandle, fromMessageHandle);

  }

  private native void native_Clear(long cppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }

  private native boolean native_has_name(long cppHandle);

  public boolean has_name() {

    return native_has_name(this.cppHandle);

  }

  private native boolean native_has_fontscheme(long cppHandle);

  public boolean has_fontscheme() {

    return native_has_fontscheme(this.cppHandle);

  }

  private native boolean native_has_colorscheme(long cppHandle);

  public boolean has_colorscheme() {

    return native_has_colorscheme(this.cppHandle);

  }

  private native boolean native_has_bgfillscheme(long cppHandle);

  public boolean has_bgfillscheme() {

    return native_has_bgfillscheme(this.cppHandle);

  }

  private native boolean native_has_fillscheme(long cppHandle);

  public boolean has_fillscheme() {

    return native_has_fillscheme(this.cppHandle);

  }

  private native boolean native_has_strokescheme(long cppHandle);

  public boolean has_strokescheme() {

    return native_has_strokescheme(this.cppHandle);

  }

  private native boolean native_has_themeid(long cppHandle);

  public boolean has_themeid() {

    return native_has_themeid(this.cppHandle);

  }

  private native void native_delete(long cppHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }

  /**
   * Java-side values; a null one is skipped by WrapJObjectToCpp, so the native field is left
   * untouched.
   */
  public String name;

  public FontScheme fontScheme;

  public ColorScheme colorScheme;

  public FillScheme bgFillScheme;

  public FillScheme fillScheme;

  public StrokeScheme strokeScheme;

  public String themeId;

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    // Every call builds a fresh native message and drops the previous handle.
    cppHandle = init_Theme();
    if (name != null) {
      setname(name);
    }
    if (fontScheme != null) {
      // The scheme must be wrapped before its handle is handed over; otherwise the setter would
      // get its old handle, which is 0 after NXPopulateCPPToJObject.
      fontScheme.WrapJObjectToCpp();
      setfontScheme(fontScheme);
    }
    if (colorScheme != null) {
      colorScheme.WrapJObjectToCpp();
      setcolorScheme(colorScheme);
    }
    if (bgFillScheme != null) {
      bgFillScheme.WrapJObjectToCpp();
      setbgFillScheme(bgFillScheme);
    }
    if (fillScheme != null) {
      fillScheme.WrapJObjectToCpp();
      setfillScheme(fillScheme);
    }
    if (strokeScheme != null) {
      strokeScheme.WrapJObjectToCpp();
      setstrokeScheme(strokeScheme);
    }
    if (themeId != null) {
      setthemeId(themeId);
    }
  }

  public void NXPopulateCPPToJObject(boolean autodelete) {
    /* populate the Java object from the C++ object. If the argument is true,
        the C++ object will be deleted
    */
    this.name = getname();
    if (has_fontscheme()) {
      // An absent scheme leaves its field holding whatever it held before, since nothing resets it
      // to null.
      this.fontScheme = getfontScheme();
      // Passing false keeps the nested native scheme alive, so deletion here can only come from
      // this object's autodelete.
      this.fontScheme.NXPopulateCPPToJObject(false);
    }
    if (has_colorscheme()) {
      this.colorScheme = getcolorScheme();
      this.colorScheme.NXPopulateCPPToJObject(false);
    }
    if (has_bgfillscheme()) {
      this.bgFillScheme = getbgFillScheme();
      this.bgFillScheme.NXPopulateCPPToJObject(false);
    }
    if (has_fillscheme()) {
      this.fillScheme = getfillScheme();
      this.fillScheme.NXPopulateCPPToJObject(false);
    }
    if (has_strokescheme()) {
      this.strokeScheme = getstrokeScheme();
      this.strokeScheme.NXPopulateCPPToJObject(false);
    }
    this.themeId = getthemeId();
    // Deletion comes last because every getter above needs the live handle.
    if (autodelete) {
      delete();
    }

    _nxtype = NXType.VALUE;
    // Zeroing the handle marks that the theme data now lives in the Java fields.
    cppHandle = 0;

  }
}
