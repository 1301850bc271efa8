/*
 * Wraps a native message that holds a single unicode string. It reaches that message through a
 * long handle, which the getter, setter, has_unicode, Clear, CopyFrom and delete each hand to a
 * native method. The public unicode field holds the same value on the Java side. WrapJObjectToCpp
 * builds a new native message from that field. NXPopulateCPPToJObject copies the native value back
 * into the field, can delete the native message and then sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class TextField_EmojiField extends nexus.support.Message {

  /**
   * Shares the handle of an existing native value rather than creating a new message.
   */
  public TextField_EmojiField(nexus.support.NXDatatype nexusval) {
    cppHandle = nexusval.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  private native long init_TextField_EmojiField();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private long cppHandle;

  public TextField_EmojiField() {
    cppHandle = init_TextField_EmojiField();
    super.setcppHandle(cppHandle);
  }

  private NXType _nxtype = NXType.PTR;

  /**
   * Creates no native message; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle assigns
   * one.
   */
  public TextField_EmojiField(NXType nxtype) {
    this._nxtype = nxtype;
  }

  private native String native_getunicode(long cppHandle);

  public String getunicode() {
    return native_getunicode(this.cppHandle);
  }

  private native void native_setunicode(long cppHandle, String value);

  public void setunicode(String value) {
    native_setunicode(this.cppHandle, value);
  }

  private native void native_CopyFrom(long cppHandle, long messageHandle);

  public void CopyFrom(TextField_EmojiField from) {

    long fromMessageHandle = 0;

    // A null source is sent to native code as handle 0.
    if (from != null)

      fromMessageHandle = from.getcppHandle();

    native_CopyFrom(this.cppHandle, fromMessageHandle);

  }

  private native void native_Clear(long cppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }

  private native boolean native_has_unicode(long cppHandle);

  public boolean has_unicode() {

    return native_has_unicode(this.cppHandle);

  }

  private native void native_delete(long cppHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }

  public String unicode;

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    // Every call creates a new native message and drops the previous handle.
    cppHandle = init_TextField_EmojiField();
    // A null unicode is not passed to the setter, so the new message keeps its own initial value.
    if (unicode != null) {
      setunicode(unicode);
    }
  }

  public void NXPopulateCPPToJObject(boolean autodelete) {
    /* populate the Java object from the C++ object. If the argument is true,
        the C++ object will be deleted
    */
    this.unicode = getunicode();
    // The value is read before deletion because getunicode needs the handle.
    if (autodelete) {
      delete();
    }

    _nxtype = NXType.VALUE;
    cppHandle = 0;

  }
}
