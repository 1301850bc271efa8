/*
 * Wraps a native message that holds a file-format choice: a format-type enum, a picture format and
 * a document format. Each getter and setter passes the stored handle to a native method, and enums
 * cross as integer codes that getEnumFromOrdinal maps back. The class has two modes. In PTR mode,
 * cppHandle points at a native object. WrapJObjectToCpp builds a new native object from the public
 * fields, and NXPopulateCPPToJObject copies the native values into those fields and then zeroes
 * the handle, which leaves a plain VALUE-mode Java object. After a populate, the native-backed
 * calls get handle 0 until WrapJObjectToCpp runs again.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ExportOption_ExportFileOptions_FileFormat extends Message {

  /**
   * Address of the native object; the superclass keeps its own copy through super.setcppHandle. It
   * is 0 after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the handle already held by the datatype instead of allocating, so this wrapper shares
   * that native object with whoever produced it.
   */
  public ExportOption_ExportFileOptions_FileFormat (final NXDatatype datatype) { cppHandle = datatype.getcppHandle(); super.setcppHandle(cppHandle); }
  /**
   * Only records the mode; nothing is allocated and cppHandle stays 0 until WrapJObjectToCpp runs.
   */
  public ExportOption_ExportFileOptions_FileFormat(final NXType type) { _nxtype = type; }

  /**
   * Allocates a fresh native object and registers its handle both here and in the superclass.
   */
  public ExportOption_ExportFileOptions_FileFormat() { cppHandle = init_ExportOption_ExportFileOptions_FileFormat(); super.setcppHandle(cppHandle); }

  @Override public long getcppHandle() { return cppHandle; }
  /**
   * Updates both copies of the handle so getcppHandle and the superclass agree.
   */
  @Override public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

  private native long init_ExportOption_ExportFileOptions_FileFormat();

  /**
   * The native int is compared with each constant's native code; a code that matches no constant
   * yields null.
   */
  public ExportOption_ExportFileOptions_FileFormat_FileFormatType gettype() { return ExportOption_ExportFileOptions_FileFormat_FileFormatType.getEnumFromOrdinal(native_gettype(cppHandle)); }
  private native int native_gettype(long cppHandle);

  public PictureType getpictureFormat() { return PictureType.getEnumFromOrdinal(native_getpictureFormat(cppHandle)); }
  private native int native_getpictureFormat(long cppHandle);

  public ExportOption_ExportFileOptions_FileFormat_DocumentFormatType getdocumentFormat() { return ExportOption_ExportFileOptions_FileFormat_DocumentFormatType.getEnumFromOrdinal(native_getdocumentFormat(cppHandle)); }
  private native int native_getdocumentFormat(long cppHandle);

  public void settype(final ExportOption_ExportFileOptions_FileFormat_FileFormatType value) { native_settype(cppHandle, value.ordinal()); }
  private native void native_settype(long cppHandle, int value);

  public void setpictureFormat(final PictureType value) { native_setpictureFormat(cppHandle, value.ordinal()); }
  private native void native_setpictureFormat(long cppHandle, int value);

  public void setdocumentFormat(final ExportOption_ExportFileOptions_FileFormat_DocumentFormatType value) { native_setdocumentFormat(cppHandle, value.ordinal()); }
  private native void native_setdocumentFormat(long cppHandle, int value);

  /**
   * A null source is sent to native code as handle 0.
   */
  public void CopyFrom(final ExportOption_ExportFileOptions_FileFormat from) { long from_ = 0; if(from != null ) { from_ = from.getcppHandle(); } native_CopyFrom(cppHandle, from_); }
  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() { native_Clear(cppHandle); }
  private native void native_Clear(long cppHandle);

  public boolean has_type() { return native_has_type(cppHandle); }
  private native boolean native_has_type(long cppHandle);

  public boolean has_pictureformat() { return native_has_pictureformat(cppHandle); }
  private native boolean native_has_pictureformat(long cppHandle);

  public boolean has_documentformat() { return native_has_documentformat(cppHandle); }
  private native boolean native_has_documentformat(long cppHandle);

  public void delete() { native_delete(cppHandle); }
  private native void native_delete(long cppHandle);

  /**
   * Java-side copies of the fields: NXPopulateCPPToJObject fills them and WrapJObjectToCpp reads
   * them.
   */
  public ExportOption_ExportFileOptions_FileFormat_FileFormatType type;
  public PictureType pictureFormat;
  public ExportOption_ExportFileOptions_FileFormat_DocumentFormatType documentFormat;

  public void WrapJObjectToCpp() {

    _nxtype = NXType.PTR;
    // A new native object is allocated on every call. The handle is stored only in this class's
    // field here, not through setcppHandle.
    cppHandle = init_ExportOption_ExportFileOptions_FileFormat();


    // Null fields are skipped, so those fields are never written on the new native object.
    if (type != null) { settype(type); }
    if (pictureFormat != null) { setpictureFormat(pictureFormat); }
    if (documentFormat != null) { setdocumentFormat(documentFormat); }
  }

  public void NXPopulateCPPToJObject(final boolean doDelete) {
    { // populate field type
      // Fields are read without any has_ check, so an unset native field comes back as whatever
      // the native getter returns, mapped through getEnumFromOrdinal.
      type = gettype();
    }
    { // populate field pictureFormat
      pictureFormat = getpictureFormat();
    }
    { // populate field documentFormat
      documentFormat = getdocumentFormat();
    }

    // True frees the native object; pass false when the object must outlive this wrapper.
    if (doDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    // Zeroing the handle detaches the wrapper, and any native-backed call after this point
    // receives 0.
    cppHandle = 0;
  }

}
