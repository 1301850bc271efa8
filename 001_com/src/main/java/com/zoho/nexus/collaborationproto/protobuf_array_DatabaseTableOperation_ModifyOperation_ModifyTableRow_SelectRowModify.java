/*
 * Gives Java code a handle-based view of a native array whose elements are
 * DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify objects. The only native
 * link is the long cppHandle. Every public operation hands it to a private native method, and
 * element arguments are reduced to their own handles, with null sent as 0. Reads return raw
 * handles, which are wrapped in new element objects through NXDatatype, or become null when the
 * handle is 0. Conversion runs both ways: Java arrays are pushed element by element with
 * pushAsValue, and native arrays are read back with getAsValue, with an option to delete the
 * native array afterwards.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify {

  /**
   * Starts as NXType.PTR; only the NXType constructor replaces it.
   */
  private NXType _nxtype = NXType.PTR;
  /**
   * Adopts the handle already held by the proxy instead of allocating a new one; splice relies on
   * this to wrap the handle returned by native_splice.
   */
  public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
      NXDatatype proxy) {
    cppHandle = proxy.getcppHandle();
  }

  /**
   * Records only the type, so cppHandle keeps the Java default of 0 and native calls on this
   * instance receive 0 until setcppHandle is called.
   */
  public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
      NXType type) {
    _nxtype = type;
  }

  /**
   * Allocates through the no-argument native initializer and keeps the handle it returns.
   */
  public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify() {
    cppHandle = 
        init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();
  }

  /**
   * A null arr sends 0 to the one-argument initializer. Otherwise each element is pushed by value
   * into the temporary cppArr, and cppArr's handle is passed in. For a two-element arr, cppArr
   * gets two pushAsValue calls before init receives its handle.
   */
  public protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify arr[]) {
    long initValue = 0;
    if (arr != null) {
      protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify cppArr =
          new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();
      cppArr.nxJavaArrayToCPPObject(arr);
      initValue = cppArr.getcppHandle();
    }
    cppHandle = init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
        initValue);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    cppHandle = handle;
  }
  /**
   * Holds 0 when no native array is attached: after the NXType constructor, or after
   * nxCPPObjectToJavaArray(true) has deleted it.
   */
  private long cppHandle;

  private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify();

  private native long init_protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
      long initValue);

  private native int native_getlength(long handle);

  public int getlength() {
    return this.native_getlength(cppHandle);
  }

  private native long native_at(long handle, int index);

  /**
   * A 0 handle from native code becomes null. Any other handle is wrapped without calling
   * NXPopulateCPPToJObject, unlike getAsValue.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify at(int index) {
    long value = this.native_at(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
        new NXDatatype(value));
  }

  private native long native_get(long handle, int index);

  /**
   * Takes the same Java path as at and differs only in the native method it calls.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify get(int index) {
    long value = this.native_get(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
        new NXDatatype(value));
  }

  private native long native_getAsValue(long handle, int index);

  /**
   * Wraps the returned handle and then calls NXPopulateCPPToJObject(true) on the new element
   * before returning it. nxCPPObjectToJavaArray reads every element through this method.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify getAsValue(int index) {
    long value = this.native_getAsValue(cppHandle, index);
    if (value == 0) return null;
    DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify value1 = 
        new DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(
        new NXDatatype(value));
    value1.NXPopulateCPPToJObject(true);
    return value1;
  }

  private native void native_push(long handle, int index,
      long arg);

  /**
   * Unlike pushAsValue, reads rhs's handle without calling WrapJObjectToCpp first. A null rhs is
   * sent as 0.
   */
  public void push(int index,
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, index, value);
  }

  private native void native_push(long handle,
      long arg);

  public void push(
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, value);
  }

  private native void native_pushAsValue(long handle,
      long arg);

  /**
   * WrapJObjectToCpp must run before getcppHandle, so the handle passed on is the one rhs holds
   * after that call. A null rhs skips both and sends 0.
   */
  public void pushAsValue(
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null) {
      rhs.WrapJObjectToCpp();
      value = rhs.getcppHandle();
    }
    this.native_pushAsValue(cppHandle, value);
  }

  private native void native_pushAsValue(long handle, int index,
      long arg);

  public void pushAsValue(int index,
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null) {
      rhs.WrapJObjectToCpp();
      value = rhs.getcppHandle();
    }
    this.native_pushAsValue(cppHandle, index, value);
  }

  private native int native_indexOf(long handle,
      long arg);

  /**
   * Looks rhs up by its handle, with null sent as 0. The index comes straight from native code.
   */
  public int indexOf(
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    return this.native_indexOf(cppHandle, value);
  }

  private native void native_erase(long handle, int start, int end);

  public void erase(int start, int end) {
    this.native_erase(cppHandle, start, end);
  }

  private native void native_CopyFrom(long handle,
      long arg);

  public void CopyFrom(
      protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    this.native_CopyFrom(cppHandle, value);
  }

  private native void native_clear(long handle);

  public void clear() {
    this.native_clear(cppHandle);
  }

  private native void native_replace(long handle, int index,
      long arg);

  public void replace(int index,
      DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify buf) {
    long value  = 0;
    if (buf != null)
      value = buf.getcppHandle();
    this.native_replace(cppHandle, index, value);
  }

  private native long native_splice(long handle, int start, int end);

  /**
   * Wraps the native result in a temporary array and converts it with erase true, so that
   * temporary native array is deleted once its elements are copied out. A 0 result gives null
   * rather than an empty array.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify[] splice(int start, int end) {
    long value = this.native_splice(cppHandle, start, end);
    if (value == 0) return null;
    NXDatatype _bufProxy = new NXDatatype(value);
    protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify buffer = new protobuf_array_DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify(_bufProxy);
    return buffer.nxCPPObjectToJavaArray(true);
  }

  private native void native_delete(long handle);

  public void delete() {
    this.native_delete(cppHandle);
  }

  /**
   * Sizes retArr from one getlength() call, but the loop test calls getlength() again on each
   * pass. With a length of 3, getAsValue(0), (1) and (2) fill retArr, and then delete() runs if
   * erase is true.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify[] nxCPPObjectToJavaArray(boolean erase) {
    DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify[] retArr = new DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify[getlength()];
    for (int i = 0; i < getlength(); i++) {
      retArr[i] = this.getAsValue(i);
    }
    if (erase) {
      // cppHandle is zeroed only after delete() has used it, so later calls on this instance pass
      // 0 to native code.
      delete();
      cppHandle = 0;
    }
    return retArr;
  }

  /**
   * arr must be non-null because arr.length is read directly. Null elements are pushed as handle
   * 0, and elements are appended in index order.
   */
  public void nxJavaArrayToCPPObject(DatabaseTableOperation_ModifyOperation_ModifyTableRow_SelectRowModify[] arr) {
    for (int i = 0; i < arr.length; i++) {
      pushAsValue(arr[i]);
    }
  }

  public int length;
}
