/*
 * Wraps a native message that ties a client key string to a list of string ids and a nested
 * FileProperties message. The key crosses as a Java String. The ids cross through a
 * RepeatedField_string, built from a Java array on wrap and turned back into an array on populate.
 * fileProps is a child message that is wrapped before it is attached and is populated only when
 * has_fileprops reports it. The handle follows the same PTR/VALUE lifecycle as the other wrappers.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class FileAssociation extends Message {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public FileAssociation (final NXDatatype datatype) { cppHandle = datatype.getcppHandle(); super.setcppHandle(cppHandle); }
  public FileAssociation(final NXType type) { _nxtype = type; }

  public FileAssociation() { cppHandle = init_FileAssociation(); super.setcppHandle(cppHandle); }

  @Override public long getcppHandle() { return cppHandle; }
  @Override public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

  private native long init_FileAssociation();

  public String getclientKey() { return native_getclientKey(cppHandle); }
  private native String native_getclientKey(long cppHandle);

  /**
   * A handle of 0 yields null; otherwise the returned list wrapper shares the native list instead
   * of copying it.
   */
  public RepeatedField_string getids() { long ids = native_getids(cppHandle); if(ids == 0) { return null; } NXDatatype datatype = new NXDatatype(ids); return new RepeatedField_string(datatype); }
  private native long native_getids(long cppHandle);

  /**
   * Same zero-handle rule as getids; the FileProperties wrapper shares the native child.
   */
  public FileProperties getfileProps() { long fileProps = native_getfileProps(cppHandle); if(fileProps == 0) { return null; } NXDatatype datatype = new NXDatatype(fileProps); return new FileProperties(datatype); }
  private native long native_getfileProps(long cppHandle);

  public void setclientKey(final String value) { native_setclientKey(cppHandle, value); }
  private native void native_setclientKey(long cppHandle, String value);

  /**
   * A null list is sent to native code as handle 0.
   */
  public void setids(final RepeatedField_string value) { long value_ = 0; if(value != null ) { value_ = value.getcppHandle(); } native_setids(cppHandle, value_); }
  private native void native_setids(long cppHandle, long value);

  public void setfileProps(final FileProperties value) { long value_ = 0; if(value != null ) { value_ = value.getcppHandle(); } native_setfileProps(cppHandle, value_); }
  private native void native_setfileProps(long cppHandle, long value);

  public void CopyFrom(final FileAssociation from) { long from_ = 0; if(from != null ) { from_ = from.getcppHandle(); } native_CopyFrom(cppHandle, from_); }
  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() { native_Clear(cppHandle); }
  private native void native_Clear(long cppHandle);

  public boolean has_clientkey() { return native_has_clientkey(cppHandle); }
  private native boolean native_has_clientkey(long cppHandle);

  public boolean has_fileprops() { return native_has_fileprops(cppHandle); }
  private native boolean native_has_fileprops(long cppHandle);

  public void delete() { native_delete(cppHandle); }
  private native void native_delete(long cppHandle);

  public String clientKey;
  /**
   * Plain Java array mirroring the native repeated string field.
   */
  public String[] ids;
  public FileProperties fileProps;

  public void WrapJObjectToCpp() {

    _nxtype = NXType.PTR;
    cppHandle = init_FileAssociation();


    if (clientKey != null) { setclientKey(clientKey); }
    // Builds a new native string list from the Java array and attaches its handle; a null array
    // leaves ids unwritten.
    if(ids != null) { RepeatedField_string ids_ = new RepeatedField_string(); ids_.nxJavaArrayToCPPObject(ids); setids(ids_); }
    if (fileProps != null) {
      // The child must be wrapped first so that setfileProps passes a live handle instead of 0.
      fileProps.WrapJObjectToCpp();
      setfileProps(fileProps);
    }

  }

  public void NXPopulateCPPToJObject(final boolean doDelete) {
    { // populate field clientKey
        clientKey = getclientKey();
    }
    { // populate field ids
        // There is no has_ query for the repeated field, so the ids are read unconditionally.
        ids = getids().nxCPPObjectToJavaArray(false);
    }
    { // populate field fileProps
      // When the child is absent, fileProps keeps its earlier Java value.
      if(has_fileprops()) {
      fileProps = getfileProps();
      // Passes false so the child's native object is not freed separately.
      fileProps.NXPopulateCPPToJObject(false);
      }
    }

    // True frees the native object; false leaves it to its other owner.
    if (doDelete) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
