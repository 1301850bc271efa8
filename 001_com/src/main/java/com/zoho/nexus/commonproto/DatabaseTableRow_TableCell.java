/*
 * Wraps a native cell message that holds two nested messages: a ColumnIdentifier in cell and a
 * CompositeValue in value. Each accessor moves a nested message as a raw handle. Non-zero results
 * are wrapped in a fresh Java object, and null is sent as 0. WrapJObjectToCpp and
 * NXPopulateCPPToJObject recurse into both nested messages, so they are converted along with the
 * cell.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableRow_TableCell extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public ColumnIdentifier cell;
  public CompositeValue value;

  public DatabaseTableRow_TableCell(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTableRow_TableCell(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTableRow_TableCell() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableRow_TableCell();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTableRow_TableCell();

  public ColumnIdentifier getcell() {
    // Returns null for handle 0, otherwise a new ColumnIdentifier around the native pointer.
    // Repeated calls give distinct Java objects for the same native data.
    long __cppobjname__ = native_getcell(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new ColumnIdentifier(cppres);
    }
  }
  private native long native_getcell(long cppHandle);

  public CompositeValue getvalue() {
    long __cppobjname__ = native_getvalue(cppHandle);
    if(__cppobjname__ == 0L) {
      return null;
    }
    else {
      NXDatatype cppres = new NXDatatype(__cppobjname__);
      return new CompositeValue(cppres);
    }
  }
  private native long native_getvalue(long cppHandle);

  public void setcell(ColumnIdentifier value) {
    long __cppobjname__ = 0L;
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setcell(cppHandle, __cppobjname__);
  }
  private native void native_setcell(long cppHandle, long value);

  public void setvalue(CompositeValue value) {
    long __cppobjname__ = 0L;
    // A null value sends handle 0 to native code.
    if(value != null) {
      __cppobjname__ = value.getcppHandle();
    }
    native_setvalue(cppHandle, __cppobjname__);
  }
  private native void native_setvalue(long cppHandle, long value);

  public void CopyFrom(DatabaseTableRow_TableCell from) {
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

  public boolean has_cell() {
    return native_has_cell(cppHandle);
  }

  private native boolean native_has_cell(long cppHandle);

  public boolean has_value() {
    return native_has_value(cppHandle);
  }

  private native boolean native_has_value(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableRow_TableCell();
    // Both nested messages are wrapped before their setters run, because the setters only forward
    // handles. Without this step a nested message would send whatever handle it held, which is 0
    // for one built with the NXType constructor.
    if(cell != null) {
      cell.WrapJObjectToCpp();
      setcell(cell);
    }
    if(value != null) {
      value.WrapJObjectToCpp();
      setvalue(value);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    // Each nested message is read only if has_cell or has_value reports it set, so unset parts
    // leave their fields untouched. Nested objects are populated with false, so they do not delete
    // their own native data.
    if(has_cell()) {
      cell = getcell();
      cell.NXPopulateCPPToJObject(false);
    }
    if(has_value()) {
      value = getvalue();
      value.NXPopulateCPPToJObject(false);
    }
    if(removecpp) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
