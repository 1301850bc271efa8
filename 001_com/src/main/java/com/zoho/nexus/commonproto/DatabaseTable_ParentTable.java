/*
 * Wraps a native parent-table message that holds one nested DatabaseTableDefinition and a repeated
 * list of DatabaseTableRow messages. The definition crosses the native boundary as a single
 * handle, and the rows as a handle to a protobuf_array_DatabaseTableRow wrapper. WrapJObjectToCpp
 * wraps the definition, copies the row array into a new native array and attaches both.
 * NXPopulateCPPToJObject reverses this, populating the definition recursively before zeroing this
 * object's handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTable_ParentTable extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public DatabaseTableDefinition dbTableDefinition;
  public DatabaseTableRow[] rows;

  public DatabaseTable_ParentTable(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTable_ParentTable(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTable_ParentTable() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTable_ParentTable();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTable_ParentTable();

  public DatabaseTableDefinition getdbTableDefinition() {
    // Handle 0 is returned as null. Otherwise the result is a new DatabaseTableDefinition that
    // adopts the native pointer rather than copying its fields.
    long __cppobjname__ = native_getdbTableDefinition(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new DatabaseTableDefinition(cppres);
    }
  }
  private native long native_getdbTableDefinition(long cppHandle);

  public protobuf_array_DatabaseTableRow getrows() {
    long __cppobjname__ = native_getrows(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new protobuf_array_DatabaseTableRow(cppres);
    }
  }
  private native long native_getrows(long cppHandle);

  public void setdbTableDefinition(DatabaseTableDefinition value) {
    long __cppobjname__ = 0L;
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setdbTableDefinition(cppHandle, __cppobjname__);
  }
  private native void native_setdbTableDefinition(long cppHandle, long value);

  public void setrows(protobuf_array_DatabaseTableRow value) {
    long __cppobjname__ = 0L;
    // A null row list is passed as handle 0.
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setrows(cppHandle, __cppobjname__);
  }
  private native void native_setrows(long cppHandle, long value);

  public void CopyFrom(DatabaseTable_ParentTable from) {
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

  public boolean has_dbtabledefinition() {
    return native_has_dbtabledefinition(cppHandle);
  }

  private native boolean native_has_dbtabledefinition(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTable_ParentTable();
    if(dbTableDefinition != null) {
      // The definition needs its own native object before setdbTableDefinition can forward its
      // handle. For example, a definition with an id and two columns first gets a fresh native
      // object holding both, and only then is attached.
      dbTableDefinition.WrapJObjectToCpp();
      setdbTableDefinition(dbTableDefinition);
    }
    if(rows != null) {
      // Rows go through a new native array built from the Java array; a null rows field attaches
      // nothing.
      protobuf_array_DatabaseTableRow __arrvalrows = new protobuf_array_DatabaseTableRow();
      __arrvalrows.nxJavaArrayToCPPObject(rows);
      setrows(__arrvalrows);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    // The definition is read only when present, while rows are read unconditionally because the
    // repeated field has no has-check.
    if(has_dbtabledefinition()) {
      dbTableDefinition = getdbTableDefinition();
      dbTableDefinition.NXPopulateCPPToJObject(false);
    }
    rows = getrows().nxCPPObjectToJavaArray(false);
    if(removecpp) {
      delete();
    }
    // This runs even when removecpp is false, so a kept native object stays reachable only through
    // handles obtained earlier.
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
