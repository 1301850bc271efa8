/*
 * Wraps a native child-table message that carries a single string, tableId, with the getter,
 * setter and presence check forwarded through cppHandle. WrapJObjectToCpp allocates a new native
 * object and copies tableId into it. NXPopulateCPPToJObject copies it back, deletes the native
 * object only when asked, and resets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTable_ChildTable extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public String tableId;

  /**
   * Adopts an existing native object instead of allocating one, and also stores the handle in the
   * Message base.
   */
  public DatabaseTable_ChildTable(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTable_ChildTable(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTable_ChildTable() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTable_ChildTable();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTable_ChildTable();

  public String gettableId() {
    return native_gettableId(cppHandle);
  }
  private native String native_gettableId(long cppHandle);

  public void settableId(String value) {
    native_settableId(cppHandle, value);
  }
  private native void native_settableId(long cppHandle, String value);

  public void CopyFrom(DatabaseTable_ChildTable from) {
    long fromcppHandle = 0L;
    if(from != null) {
      fromcppHandle = from.getcppHandle();
    }
    native_CopyFrom(cppHandle, fromcppHandle);
  }

  private native void native_CopyFrom(long thiscppHandle, long fromcppHandle);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);

  public boolean has_tableid() {
    return native_has_tableid(cppHandle);
  }

  private native boolean native_has_tableid(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTable_ChildTable();
    // A null tableId is skipped, leaving the new native field as native code initialised it.
    if(tableId != null) {
      settableId(tableId);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    // Read without checking has_tableid, so the field takes whatever native code returns for an
    // unset id.
    tableId = gettableId();
    if(removecpp) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
