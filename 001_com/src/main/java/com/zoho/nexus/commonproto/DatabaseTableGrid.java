/*
 * Wraps a native grid message that holds one nested table message, dbTable. The getter and setter
 * exchange the nested table as a native handle wrapped in a DatabaseTable. WrapJObjectToCpp and
 * NXPopulateCPPToJObject recurse into that table, so the table moves between Java fields and
 * native objects together with the grid.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableGrid extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public DatabaseTable dbTable;

  public DatabaseTableGrid(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTableGrid(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTableGrid() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableGrid();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTableGrid();

  public DatabaseTable getdbTable() {
    // Each call wraps the returned handle in a new DatabaseTable rather than reusing a cached one.
    long __cppobjname__ = native_getdbTable(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new DatabaseTable(cppres);
    }
  }
  private native long native_getdbTable(long cppHandle);

  public void setdbTable(DatabaseTable value) {
    long __cppobjname__ = 0L;
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setdbTable(cppHandle, __cppobjname__);
  }
  private native void native_setdbTable(long cppHandle, long value);

  public void CopyFrom(DatabaseTableGrid from) {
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

  public boolean has_dbtable() {
    return native_has_dbtable(cppHandle);
  }

  private native boolean native_has_dbtable(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableGrid();
    if(dbTable != null) {
      // The nested table must get its own native object first, because setdbTable only passes its
      // handle. For example, a dbTable built with the NXType constructor has handle 0 until this
      // call.
      dbTable.WrapJObjectToCpp();
      setdbTable(dbTable);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    // has_dbtable is checked first, so an unset table leaves the dbTable field as it was. The
    // child is populated with false, so only this object's native delete is issued here.
    if(has_dbtable()) {
      dbTable = getdbTable();
      dbTable.NXPopulateCPPToJObject(false);
    }
    if(removecpp) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
