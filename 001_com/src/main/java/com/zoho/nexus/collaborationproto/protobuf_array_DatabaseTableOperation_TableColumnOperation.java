/*
 * Exposes a native array of DatabaseTableOperation_TableColumnOperation elements to Java through
 * the single long cppHandle. Each public method forwards that handle, along with any index, range
 * or element handle, to a matching private native method. Returned element handles are wrapped via
 * NXDatatype, and 0 maps to null. Whole arrays move between Java and native form through
 * nxJavaArrayToCPPObject, which pushes each element by value, and nxCPPObjectToJavaArray, which
 * reads each element by value and can delete the native array afterwards.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_TableColumnOperation {

  /**
   * Defaults to NXType.PTR and changes only through the NXType constructor.
   */
  private NXType _nxtype = NXType.PTR;
  /**
   * Shares the proxy's existing handle; nothing is allocated here.
   */
  public protobuf_array_DatabaseTableOperation_TableColumnOperation(
      NXDatatype proxy) {
    cppHandle = proxy.getcppHandle();
  }

  /**
   * Leaves cppHandle at its default 0, so this instance refers to no native array until
   * setcppHandle assigns one.
   */
  public protobuf_array_DatabaseTableOperation_TableColumnOperation(
      NXType type) {
    _nxtype = type;
  }

  public protobuf_array_DatabaseTableOperation_TableColumnOperation() {
    cppHandle = 
        init_protobuf_array_DatabaseTableOperation_TableColumnOperation();
  }

  /**
   * Fills a temporary wrapper from arr when arr is non-null and passes that wrapper's handle to
   * the one-argument initializer. A null arr passes 0 instead.
   */
  public protobuf_array_DatabaseTableOperation_TableColumnOperation(
      DatabaseTableOperation_TableColumnOperation arr[]) {
    long initValue = 0;
    if (arr != null) {
      protobuf_array_DatabaseTableOperation_TableColumnOperation cppArr =
          new protobuf_array_DatabaseTableOperation_TableColumnOperation();
      cppArr.nxJavaArrayToCPPObject(arr);
      initValue = cppArr.getcppHandle();
    }
    cppHandle = init_protobuf_array_DatabaseTableOperation_TableColumnOperation(
        initValue);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long handle) {
    cppHandle = handle;
  }
  /**
   * 0 means no attached native array; nxCPPObjectToJavaArray(true) resets it to 0 after deleting.
   */
  private long cppHandle;

  private native long init_protobuf_array_DatabaseTableOperation_TableColumnOperation();

  private native long init_protobuf_array_DatabaseTableOperation_TableColumnOperation(
      long initValue);

  private native int native_getlength(long handle);

  public int getlength() {
    return this.native_getlength(cppHandle);
  }

  private native long native_at(long handle, int index);

  /**
   * Returns null for a 0 handle. Otherwise it wraps the handle without populating the element,
   * which getAsValue does.
   */
  public DatabaseTableOperation_TableColumnOperation at(int index) {
    long value = this.native_at(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_TableColumnOperation(
        new NXDatatype(value));
  }

  private native long native_get(long handle, int index);

  public DatabaseTableOperation_TableColumnOperation get(int index) {
    long value = this.native_get(cppHandle, index);
    if (value == 0) return null;
    return new DatabaseTableOperation_TableColumnOperation(
        new NXDatatype(value));
  }

  private native long native_getAsValue(long handle, int index);

  /**
   * Calls NXPopulateCPPToJObject(true) on the wrapped element before returning it; a 0 handle
   * returns null before any wrapper is made.
   */
  public DatabaseTableOperation_TableColumnOperation getAsValue(int index) {
    long value = this.native_getAsValue(cppHandle, index);
    if (value == 0) return null;
    DatabaseTableOperation_TableColumnOperation value1 = 
        new DatabaseTableOperation_TableColumnOperation(
        new NXDatatype(value));
    value1.NXPopulateCPPToJObject(true);
    return value1;
  }

  private native void native_push(long handle, int index,
      long arg);

  /**
   * Sends rhs's current handle without WrapJObjectToCpp; null becomes 0.
   */
  public void push(int index,
      DatabaseTableOperation_TableColumnOperation rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, index, value);
  }

  private native void native_push(long handle,
      long arg);

  public void push(
      DatabaseTableOperation_TableColumnOperation rhs) {
    long value  = 0;
    if (rhs != null)
      value = rhs.getcppHandle();
    this.native_push(cppHandle, value);
  }

  private native void native_pushAsValue(long handle,
      long arg);

  /**
   * Calls WrapJObjectToCpp on rhs before reading its handle, so the handle sent is the one held
   * after that call. Null skips both steps and sends 0.
   */
  public void pushAsValue(
      DatabaseTableOperation_TableColumnOperation rhs) {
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
      DatabaseTableOperation_TableColumnOperation rhs) {
    long value  = 0;
    if (rhs != null) {
      rhs.WrapJObjectToCpp();
      value = rhs.getcppHandle();
    }
    this.native_pushAsValue(cppHandle, index, value);
  }

  private native int native_indexOf(long handle,
      long arg);

  public int indexOf(
      DatabaseTableOperation_TableColumnOperation rhs) {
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

  /**
   * Copies from rhs by its handle; a null rhs sends 0 to native_CopyFrom.
   */
  public void CopyFrom(
      protobuf_array_DatabaseTableOperation_TableColumnOperation rhs) {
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
      DatabaseTableOperation_TableColumnOperation buf) {
    long value  = 0;
    if (buf != null)
      value = buf.getcppHandle();
    this.native_replace(cppHandle, index, value);
  }

  private native long native_splice(long handle, int start, int end);

  /**
   * Converts the spliced native result through a temporary wrapper with erase true, which deletes
   * that temporary native array after the elements are read. A 0 result returns null.
   */
  public DatabaseTableOperation_TableColumnOperation[] splice(int start, int end) {
    long value = this.native_splice(cppHandle, start, end);
    if (value == 0) return null;
    NXDatatype _bufProxy = new NXDatatype(value);
    protobuf_array_DatabaseTableOperation_TableColumnOperation buffer = new protobuf_array_DatabaseTableOperation_TableColumnOperation(_bufProxy);
    return buffer.nxCPPObjectToJavaArray(true);
  }

  private native void native_delete(long handle);

  public void delete() {
    this.native_delete(cppHandle);
  }

  /**
   * Evaluates getlength() once for the array size and again on every loop test. For a length of 2,
   * retArr[0] and retArr[1] come from getAsValue, and delete() follows only when erase is true.
   */
  public DatabaseTableOperation_TableColumnOperation[] nxCPPObjectToJavaArray(boolean erase) {
    DatabaseTableOperation_TableColumnOperation[] retArr = new DatabaseTableOperation_TableColumnOperation[getlength()];
    for (int i = 0; i < getlength(); i++) {
      retArr[i] = this.getAsValue(i);
    }
    if (erase) {
      // delete() needs the live handle, so zeroing comes second; afterwards this instance passes 0
      // to native code.
      delete();
      cppHandle = 0;
    }
    return retArr;
  }

  /**
   * Throws NullPointerException for a null arr because arr.length is read directly. Each element,
   * including null ones sent as 0, is appended in order by the one-argument pushAsValue.
   */
  public void nxJavaArrayToCPPObject(DatabaseTableOperation_TableColumnOperation[] arr) {
    for (int i = 0; i < arr.length; i++) {
      pushAsValue(arr[i]);
    }
  }

  public int length;
}
