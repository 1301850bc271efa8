/*
 * Wraps a native repeated field of AnimateThyself_AnimateThyselfType enum values behind a long
 * handle. Values cross to native code as their ordinal ints and come back through
 * getEnumFromOrdinal. List operations (length, access, insert, search, erase, replace, splice,
 * copy and clear) forward to native code with the handle. Enum values have no native object of
 * their own, so pushAsValue sends the ordinal directly and array conversion reads with get; unlike
 * the message arrays, nothing is wrapped or deleted per element.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateThyself_AnimateThyselfType {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

  public protobuf_array_AnimateThyself_AnimateThyselfType(NXDatatype ptr) {
    cppHandle = ptr.getcppHandle();
  }

  public protobuf_array_AnimateThyself_AnimateThyselfType(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_AnimateThyself_AnimateThyselfType() {
    cppHandle = init_protobuf_array_AnimateThyself_AnimateThyselfType();
  }

  /**
   * Fills a temporary container from the array and passes its handle to
   * init_protobuf_array_AnimateThyself_AnimateThyselfType(long); a null array passes 0.
   */
  public protobuf_array_AnimateThyself_AnimateThyselfType(AnimateThyself_AnimateThyselfType[] val) {
    long temp = 0L;
    if(val != null) {
      protobuf_array_AnimateThyself_AnimateThyselfType tempval = new protobuf_array_AnimateThyself_AnimateThyselfType();
      tempval.nxJavaArrayToCPPObject(val);
      temp = tempval.getcppHandle();
    }
    cppHandle = init_protobuf_array_AnimateThyself_AnimateThyselfType(temp);
  }

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    this.cppHandle = cppHandle;
  }

  private native long init_protobuf_array_AnimateThyself_AnimateThyselfType();

  private native long init_protobuf_array_AnimateThyself_AnimateThyselfType(long from);

  public int getlength() {
    return native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);

  public AnimateThyself_AnimateThyselfType at(int idx) {
    // Native code returns the stored int, which getEnumFromOrdinal maps back to a constant.
    int ctemp = native_at(cppHandle, idx);
    return AnimateThyself_AnimateThyselfType.getEnumFromOrdinal(ctemp);
  }

  private native int native_at(long cppHandle, int idx);

  public AnimateThyself_AnimateThyselfType get(int idx) {
    int ctemp = native_get(cppHandle, idx);
    return AnimateThyself_AnimateThyselfType.getEnumFromOrdinal(ctemp);
  }

  private native int native_get(long cppHandle, int idx);

  public void push(int idx, AnimateThyself_AnimateThyselfType val) {
    // Sends val.ordinal(), so a null val throws NullPointerException before native code runs; the
    // same holds for every push, pushAsValue, indexOf and replace here. Because ordinals follow
    // declaration order, reordering the enum's constants changes the ints stored.
    native_push(cppHandle, idx, val.ordinal());
  }

  private native void native_push(long cppHandle, int idx, int val);

  public void push(AnimateThyself_AnimateThyselfType val) {
    native_push(cppHandle, val.ordinal());
  }

  private native void native_push(long cppHandle, int val);



  public void pushAsValue(AnimateThyself_AnimateThyselfType val) {
    native_pushAsValue(cppHandle, val.ordinal());
  }

  private native void native_pushAsValue(long cppHandle, int val);



  public void pushAsValue(int idx, AnimateThyself_AnimateThyselfType val) {
    native_pushAsValue(cppHandle, idx, val.ordinal());
  }

  private native void native_pushAsValue(long cppHandle, int idx, int val);

  public int indexOf(AnimateThyself_AnimateThyselfType temp) {
    return native_indexOf(cppHandle, temp.ordinal());
  }

  private native int native_indexOf(long cppHandle, int temp);

  public void erase(int startidx, int endidx) {
    native_erase(cppHandle, startidx, endidx);
  }

  private native void native_erase(long cppHandle, int startidx, int endidx);

  public void CopyFrom(protobuf_array_AnimateThyself_AnimateThyselfType other) {
    // Only the container argument is null-checked, and a null other is sent as 0.
    native_CopyFrom(cppHandle, other != null ? other.getcppHandle() : 0L);
  }

  private native void native_CopyFrom(long cppHandle, long other);

  public void clear() {
    native_clear(cppHandle);
  }

  private native void native_clear(long cppHandle);

  public void replace(int idx, AnimateThyself_AnimateThyselfType temp) {
    native_replace(cppHandle, idx, temp.ordinal());
  }

  private native void native_replace(long cppHandle, int idx, int temp);

  public AnimateThyself_AnimateThyselfType[] splice(int startidx, int endidx) {
    // A non-zero result is taken as a handle to another container of this type holding the spliced
    // range. Its values are copied into a Java array and the container is deleted; 0 gives null.
    long ctemp = native_splice(cppHandle, startidx, endidx);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new protobuf_array_AnimateThyself_AnimateThyselfType(nxctemp).nxCPPObjectToJavaArray(true);
    }
    return null;
  }

  private native long native_splice(long cppHandle, int startidx, int endidx);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);



  public AnimateThyself_AnimateThyselfType[] nxCPPObjectToJavaArray(boolean delete) {
    // getlength is read for the size and again on each loop test. Slots are filled with get, since
    // there is no per-element native object to free. With delete true the container is freed and
    // its handle zeroed.
    AnimateThyself_AnimateThyselfType[] javaarray = new AnimateThyself_AnimateThyselfType[getlength()];
    for(int i = 0; i < getlength(); i++ ) {
      javaarray[i] = (AnimateThyself_AnimateThyselfType)get(i);
    }
    if(delete == true) {
      delete();
      cppHandle = 0L;
    }
    return javaarray;
  }

  public void nxJavaArrayToCPPObject(AnimateThyself_AnimateThyselfType[] javaarray) {
    // A null array throws NullPointerException at javaarray.length, and a null entry throws inside
    // pushAsValue when its ordinal is taken.
    for(int i = 0; i < javaarray.length; i++) {
      pushAsValue(javaarray[i]);
    }
  }
}
