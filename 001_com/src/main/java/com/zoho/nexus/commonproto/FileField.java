/*
 * Wraps a native message that has no fields of its own and offers only copy, clear and delete on
 * the native object. Its lifecycle matches the other wrappers. WrapJObjectToCpp makes sure a
 * native object exists. NXPopulateCPPToJObject has nothing to copy, so it can only delete the
 * object and drop the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FileField extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public FileField (final NXDatatype datatype) { cppHandle = datatype.getcppHandle(); super.setcppHandle(cppHandle); }
  public FileField(final NXType type) { _nxtype = type; }

  public FileField() { cppHandle = init_FileField(); super.setcppHandle(cppHandle); }

  @Override public long getcppHandle() { return cppHandle; }
  @Override public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

  private native long init_FileField();

  /**
   * A null source is sent to native code as handle 0.
   */
  public void CopyFrom(final FileField from) { long from_ = 0; if(from != null ) { from_ = from.getcppHandle(); } native_CopyFrom(cppHandle, from_); }
  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() { native_Clear(cppHandle); }
  private native void native_Clear(long cppHandle);

  public void delete() { native_delete(cppHandle); }
  private native void native_delete(long cppHandle);

  /**
   * Switches to PTR mode, allocating a native object if none is held.
   */
  public void WrapJObjectToCpp() {

    // The existing handle is reused, so calling this twice does not allocate a second object; a
    // new handle is also registered with the superclass.
    if (cppHandle == 0) {
      cppHandle = init_FileField();
      super.setcppHandle(cppHandle);
    }
    _nxtype = NXType.PTR;

  }

  public void NXPopulateCPPToJObject(final boolean doDelete) {

    if (doDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    // After this reset, the next WrapJObjectToCpp allocates a new native object.
    cppHandle = 0;
  }

}
