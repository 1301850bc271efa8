/*
 * Wraps a native table-definition message with string fields id, name and dbId and a repeated list
 * of columns. Getters and setters forward to native code through cppHandle, and the column list
 * travels as a handle to a separate native array wrapper. WrapJObjectToCpp builds a new native
 * object from the public fields. NXPopulateCPPToJObject copies the native values back into them
 * and leaves the handle at 0 until the object is wrapped again.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableDefinition extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public String id;
  public String name;
  public DatabaseTableColumn[] columns;
  public String dbId;

  public DatabaseTableDefinition(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp runs.
   */
  public DatabaseTableDefinition(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTableDefinition() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableDefinition();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTableDefinition();

  public String getid() {
    return native_getid(cppHandle);
  }
  private native String native_getid(long cppHandle);

  public String getname() {
    return native_getname(cppHandle);
  }
  private native String native_getname(long cppHandle);

  public protobuf_array_DatabaseTableColumn getcolumns() {
    // When native code returns handle 0, the getter returns null instead of a wrapper around 0.
    long __cppobjname__ = native_getcolumns(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new protobuf_array_DatabaseTableColumn(cppres);
    }
  }
  private native long native_getcolumns(long cppHandle);

  public String getdbId() {
    return native_getdbId(cppHandle);
  }
  private native String native_getdbId(long cppHandle);

  public void setid(String value) {
    native_setid(cppHandle, value);
  }
  private native void native_setid(long cppHandle, String value);

  public void setname(String value) {
    native_setname(cppHandle, value);
  }
  private native void native_setname(long cppHandle, String value);

  public void setcolumns(protobuf_array_DatabaseTableColumn value) {
    // A null list is sent to native code as handle 0.
    long __cppobjname__ = 0L;
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setcolumns(cppHandle, __cppobjname__);
  }
  private native void native_setcolumns(long cppHandle, long value);

  public void setdbId(String value) {
    native_setdbId(cppHandle, value);
  }
  private native void native_setdbId(long cppHandle, String value);

  public void CopyFrom(DatabaseTableDefinition from) {
    long fromcppHandle = 0L;
    if(from != null) {
      fromcppHandle = from.getcppHandle();
    }
    // Passing a null source sends handle 0 to native code.
    native_CopyFrom(cppHandle, fromcppHandle);
  }

  private native void native_CopyFrom(long thiscppHandle, long fromcppHandle);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);

  public boolean has_id() {
    return native_has_id(cppHandle);
  }

  private native boolean native_has_id(long cppHandle);

  public boolean has_name() {
    return native_has_name(cppHandle);
  }

  private native boolean native_has_name(long cppHandle);

  public boolean has_dbid() {
    return native_has_dbid(cppHandle);
  }

  private native boolean native_has_dbid(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableDefinition();
    if(id != null) {
      setid(id);
    }
    if(name != null) {
      setname(name);
    }
    // The Java array is first copied into a new native array object, and setcolumns then passes on
    // that object's handle. A null array leaves columns unset, while an empty one still goes
    // through the copy.
    if(columns != null) {
      protobuf_array_DatabaseTableColumn __arrvalcolumns = new protobuf_array_DatabaseTableColumn();
      __arrvalcolumns.nxJavaArrayToCPPObject(columns);
      setcolumns(__arrvalcolumns);
    }
    if(dbId != null) {
      setdbId(dbId);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    id = getid();
    name = getname();
    // The strings are read back whether or not has_* reports them set. The column list is
    // converted to a Java array through its native array wrapper.
    columns = getcolumns().nxCPPObjectToJavaArray(false);
    dbId = getdbId();
    if(removecpp) {
      delete();
    }
    // Switching to VALUE and zeroing the handle happen even when removecpp is false, so the native
    // object can then no longer be reached through this wrapper.
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
