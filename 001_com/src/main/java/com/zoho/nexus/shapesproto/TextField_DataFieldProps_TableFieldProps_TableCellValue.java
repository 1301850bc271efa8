/*
 * Wraps a native message that holds a row id and a column id. It reaches that message through a
 * long handle, which each getter, setter, has_ check, Clear, CopyFrom and delete passes to a
 * matching native method. The public rowId and columnId fields hold the same values on the Java
 * side. WrapJObjectToCpp builds a new native message from the non-null fields.
 * NXPopulateCPPToJObject reads the native values back into the fields, can delete the native
 * message and then sets the handle to 0, switching _nxtype from PTR to VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXType;

public class TextField_DataFieldProps_TableFieldProps_TableCellValue extends nexus.support.Message {

  /**
   * Adopts the handle of an existing native value instead of allocating one, so both objects hold
   * the same handle number.
   */
  public TextField_DataFieldProps_TableFieldProps_TableCellValue(
      nexus.support.NXDatatype nexusval) {
    cppHandle = nexusval.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Returns the handle of a newly created native message; both the no-argument constructor and
   * WrapJObjectToCpp use it.
   */
  private native long init_TextField_DataFieldProps_TableFieldProps_TableCellValue();

  public long getcppHandle() {
    return this.cppHandle;
  }

  /**
   * Sets the superclass copy first and then the private field, keeping the two equal; every native
   * call in this class reads the private one.
   */
  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private long cppHandle;

  public TextField_DataFieldProps_TableFieldProps_TableCellValue() {
    cppHandle = init_TextField_DataFieldProps_TableFieldProps_TableCellValue();
    super.setcppHandle(cppHandle);
  }

  private NXType _nxtype = NXType.PTR;

  /**
   * Allocates no native message, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle gives
   * it one.
   */
  public TextField_DataFieldProps_TableFieldProps_TableCellValue(NXType nxtype) {
    this._nxtype = nxtype;
  }

  private native String native_getrowId(long cppHandle);

  public String getrowId() {
    return native_getrowId(this.cppHandle);
  }

  private native String native_getcolumnId(long cppHandle);

  public String getcolumnId() {
    return native_getcolumnId(this.cppHandle);
  }

  private native void native_setrowId(long cppHandle, String value);

  public void setrowId(String value) {
    native_setrowId(this.cppHandle, value);
  }

  private native void native_setcolumnId(long cppHandle, String value);

  public void setcolumnId(String value) {
    native_setcolumnId(this.cppHandle, value);
  }

  private native void native_CopyFrom(long cppHandle, long messageHandle);

  public void CopyFrom(TextField_DataFieldProps_TableFieldProps_TableCellValue from) {

    // A null source reaches native code as handle 0.
    long fromMessageHandle = 0;

    if (from != null)

      fromMessageHandle = from.getcppHandle();

    native_CopyFrom(this.cppHandle, fromMessageHandle);

  }

  private native void native_Clear(long cppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }

  private native boolean native_has_rowid(long cppHandle);

  public boolean has_rowid() {

    return native_has_rowid(this.cppHandle);

  }

  private native boolean native_has_columnid(long cppHandle);

  public boolean has_columnid() {

    return native_has_columnid(this.cppHandle);

  }

  private native void native_delete(long cppHandle);

  public void delete() {
    native_delete(this.cppHandle);
  }

  /**
   * Java-side copy of the row id, read by WrapJObjectToCpp and filled by NXPopulateCPPToJObject.
   */
  public String rowId;

  public String columnId;

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    // Always creates a fresh native message, replacing whatever handle was held before.
    cppHandle = init_TextField_DataFieldProps_TableFieldProps_TableCellValue();
    // Null fields are skipped rather than passed to the native setter.
    if (rowId != null) {
      setrowId(rowId);
    }
    if (columnId != null) {
      setcolumnId(columnId);
    }
  }

  public void NXPopulateCPPToJObject(boolean autodelete) {
    /* populate the Java object from the C++ object. If the argument is true,
        the C++ object will be deleted
    */
    this.rowId = getrowId();
    this.columnId = getcolumnId();
    // Deletion comes only after both values are read, since each getter needs the live handle.
    if (autodelete) {
      delete();
    }

    _nxtype = NXType.VALUE;
    // A 0 handle marks that the values now live only in the Java fields.
    cppHandle = 0;

  }
}
