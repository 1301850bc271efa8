/*
 * Wraps a native row message with a string rowId and a repeated list of cell messages. Cells cross
 * between Java and native code as a protobuf_array_DatabaseTableRow_TableCell wrapper passed by
 * handle. WrapJObjectToCpp rebuilds a native row from the public fields. NXPopulateCPPToJObject
 * reads them back and detaches the wrapper by zeroing cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableRow extends Message {
  /**
   * Every accessor passes this to native code; it is 0 after NXPopulateCPPToJObject or after the
   * NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public String rowId;
  public DatabaseTableRow_TableCell[] cells;

  public DatabaseTableRow(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTableRow(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTableRow() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableRow();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTableRow();

  public String getrowId() {
    return native_getrowId(cppHandle);
  }
  private native String native_getrowId(long cppHandle);

  public protobuf_array_DatabaseTableRow_TableCell getcells() {
    // Handle 0 from native code is turned into null, not into a wrapper around 0.
    long __cppobjname__ = native_getcells(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new protobuf_array_DatabaseTableRow_TableCell(cppres);
    }
  }
  private native long native_getcells(long cppHandle);

  public void setrowId(String value) {
    native_setrowId(cppHandle, value);
  }
  private native void native_setrowId(long cppHandle, String value);

  public void setcells(protobuf_array_DatabaseTableRow_TableCell value) {
    long __cppobjname__ = 0L;
    // A null list becomes handle 0 for native code.
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setcells(cppHandle, __cppobjname__);
  }
  private native void native_setcells(long cppHandle, long value);

  public void CopyFrom(DatabaseTableRow from) {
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

  public boolean has_rowid() {
    return native_has_rowid(cppHandle);
  }

  private native boolean native_has_rowid(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableRow();
    if(rowId != null) {
      setrowId(rowId);
    }
    if(cells != null) {
      // Cells are copied into a new native array object before setcells hands over its handle; a
      // null cells field sets nothing.
      protobuf_array_DatabaseTableRow_TableCell __arrvalcells = new protobuf_array_DatabaseTableRow_TableCell();
      __arrvalcells.nxJavaArrayToCPPObject(cells);
      setcells(__arrvalcells);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    rowId = getrowId();
    // The repeated field has no has-check, so the cell array is read and converted every time.
    cells = getcells().nxCPPObjectToJavaArray(false);
    if(removecpp) {
      delete();
    }
    // This runs whether or not the native row was deleted.
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
