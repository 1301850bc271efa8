/*
 * Wraps a native array of DatabaseTableOperation_TableRowOperation elements behind one long
 * cppHandle. Each public method passes that handle to a private native counterpart. Element
 * arguments travel as their handles, with null as 0, and returned handles become new element
 * wrappers or null when 0. The by-value paths, pushAsValue and getAsValue, add a WrapJObjectToCpp
 * or NXPopulateCPPToJObject call around the handle exchange and carry the bulk conversions between
 * Java arrays and the native array.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_TableRowOperation {

  /**
   * Set to NXType.PTR unless the NXType constructor supplies another value.
   */
  private NXType _nxtype = NXType.PTR;
  /**
   * Takes over the proxy's handle without allocating; splice uses this to wrap its native result.
   */
  public protobuf_array_DatabaseTableOperation_TableRowOperation(NXDatatype proxy)
  {
    cppHandle = proxy.getcppHandle();
  }

  /**
   * Sets only the type, leaving cppHandle at 0 until setcppHandle is called.
   */
  public protobuf_array_DatabaseTableOperation_TableRowOperation(NXType type)
  {
    _nxtype = type;
  }

  public protobuf_array_DatabaseTableOperation_TableRowOperation() {
    cppHandle = init_protobuf_array_DatabaseTableOperation_TableRowOperation();
  }

  /**
   * Builds the contents in a temporary wrapper by pushing each element by value, then hands that
   * wrapper's handle to the one-argument initializer. A null arr hands over 0.
   */
  public protobuf_array_DatabaseTableOperation_TableRowOperation(DatabaseTableOperation_TableRowOperation arr[]) {
    long initValue = 0;
    if (arr != null) {
      protobuf_array_DatabaseTableOperation_TableRowOperation cppArr = new protobuf_array_DatabaseTableOperation_TableRowOperation();
      cppArr.nxJavaArrayToCPPObject(arr);
      initValue = cppArr.getcppHandle();
    }
    cppHandle = init_protobuf_array_DatabaseTableOperation_TableRowOperation(initValue);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    cppHandle = handle;
  }
  /**
   * Zero means no native array is attached; nxCPPObjectToJavaArray(true) sets it back to 0 after
   * deleting.
   */
  private long cppHandle;
  private native long init_protobuf_array_DatabaseTableOperation_TableRowOperation();

  private native long init_protobuf_array_DatabaseTableOperation_TableRowOperation(long initValue);

  private native int native_getlength(long handle);

  public int getlength() {
    return this.native_getlength(cppHandle);
  }

  private native long native_at(long handle, int index);

  /**
   * Wraps a nonzero handle without NXPopulateCPPToJObject; 0 yields null.
   */
  public DatabaseTableOperation_TableRowOperation at(int index) {
    long value = this.native_at(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_TableRowOperation(new NXDatatype(value));
  }

  private native long native_get(long handle, int index);

  public DatabaseTableOperation_TableRowOperation get(int index) {
    long value = this.native_get(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_TableRowOperation(new NXDatatype(value));
  }

  private native long native_getAsValue(long handle, int index);


  /**
   * Calls NXPopulateCPPToJObject(true) on the new wrapper before returning it. Every element that
   * nxCPPObjectToJavaArray returns comes through here.
   */
  public DatabaseTableOperation_TableRowOperation getAsValue(int index) {
    long value = this.native_getAsValue(cppHandle, index);
    if (value == 0) return null;
    DatabaseTableOperation_TableRowOperation value1 = new DatabaseTableOperation_TableRowOperation(new NXDatatype(value));
    value1.NXPopulateCPPToJObject(true);

    return value1;
  }

  private native void native_push(long handle, int index, long arg);


  /**
   * Passes rhs's handle as it stands, without WrapJObjectToCpp; null is sent as 0.
   */
  public void push(int index, DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, index, value);
  }

  private native void native_push(long handle, long arg);


  public void push(DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, value);
  }


  private native void native_pushAsValue(long handle, long arg);

  /**
   * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one rhs holds after that
   * call. Null sends 0.
   */
  public void pushAsValue(DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null) {
      rhs.WrapJObjectToCpp();
      value = rhs.getcppHandle();
    }
    this.native_pushAsValue(cppHandle, value);
  }

  private native void native_pushAsValue(long handle, int index, long arg);


  public void pushAsValue(int index, DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null) {
      rhs.WrapJObjectToCpp();
      value = rhs.getcppHandle();
    }
    this.native_pushAsValue(cppHandle, index, value);
  }

  private native int native_indexOf(long handle, long arg);
  public int indexOf(DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null)
      value = rhs.getcppHandle();
    return this.native_indexOf(cppHandle, value);
  }

  private native void native_erase(long handle, int start, int end);
  public void erase(int start, int end) {
    this.native_erase(cppHandle, start, end);
  }

  private native void native_CopyFrom(long handle, long arg);
  public void CopyFrom(protobuf_array_DatabaseTableOperation_TableRowOperation rhs) {
    long value  = 0;
    if(rhs != null)
      value = rhs.getcppHandle();
    this.native_CopyFrom(cppHandle, value);
  }

  private native void native_clear(long handle);
  public void clear() {
    this.native_clear(cppHandle);
  }

  private native void native_replace(long handle, int index, long arg);
  /**
   * Replaces by handle; a null buf is sent as 0.
   */
  public void replace(int index, DatabaseTableOperation_TableRowOperation buf) {
    long value  = 0;
    if(buf != null)
      value = buf.getcppHandle();
    this.native_replace(cppHandle, index, value);
  }

  private native long native_splice(long handle, int start, int end);
  /**
   * A 0 native result returns null. Otherwise the result is read through a temporary wrapper with
   * erase true, so its native array is deleted after the elements are copied into the returned
   * Java array.
   */
  public DatabaseTableOperation_TableRowOperation[] splice(int start, int end) {
    long value = this.native_splice(cppHandle, start, end);
    if (value == 0) return null;
      NXDatatype _bufProxy = new NXDatatype(value);
    protobuf_array_DatabaseTableOperation_TableRowOperation buffer = new protobuf_array_DatabaseTableOperation_TableRowOperation(_bufProxy);
    return buffer.nxCPPObjectToJavaArray(true);
  }

  private native void native_delete(long handle);

  public void delete() {
    this.native_delete(cppHandle);
  }

  /**
   * The result size comes from the first getlength() call, and the loop re-checks getlength() on
   * each pass. For a length of 4, getAsValue(0) through getAsValue(3) fill retArr before any
   * optional delete.
   */
  public DatabaseTableOperation_TableRowOperation[] nxCPPObjectToJavaArray(boolean erase) {
    DatabaseTableOperation_TableRowOperation[] retArr = new DatabaseTableOperation_TableRowOperation[getlength()];
    for(int i = 0; i < getlength(); i++) {
      retArr[i] = this.getAsValue(i);
    }

    // Deletes with the still-valid handle, then clears it so later calls pass 0.
    if(erase) {
      this.delete();
      this.cppHandle = 0;
    }
    return retArr;
  }

  /**
   * A null arr throws NullPointerException on arr.length. Null elements are pushed as handle 0, in
   * index order.
   */
  public void nxJavaArrayToCPPObject(DatabaseTableOperation_TableRowOperation[] arr) {
    for (int i = 0; i < arr.length; i++)
    {
      {
        this.pushAsValue(arr[i]);
      }
    }
  }

  public int length;
}
