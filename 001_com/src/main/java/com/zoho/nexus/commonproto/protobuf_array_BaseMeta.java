/*
 * Wraps a native array of BaseMeta elements that is addressed only through the long cppHandle, and
 * the array operations pass that handle to a matching native method. Elements travel as their own
 * handles. Reads wrap a returned handle in NXDatatype and then BaseMeta. The AsValue variants call
 * WrapJObjectToCpp before a write, or NXPopulateCPPToJObject(true) after a read. Whole Java arrays
 * go in through nxJavaArrayToCPPObject, which uses pushAsValue, and come out through
 * nxCPPObjectToJavaArray, which uses getAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BaseMeta
{
  private native long init_protobuf_array_BaseMeta();

  private native long init_protobuf_array_BaseMeta(long src0);

  /**
   * Assigned only here and in the NXType constructor; nothing in this class reads it.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  
  /**
   * Takes over an existing native handle without allocating; splice depends on this to wrap its
   * result.
   */
  public protobuf_array_BaseMeta(NXDatatype value) {
    cppHandle = value.getcppHandle();
  }

  /**
   * Leaves cppHandle at 0, so setcppHandle must supply a handle before array calls.
   */
  public protobuf_array_BaseMeta(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_BaseMeta() {
    cppHandle = init_protobuf_array_BaseMeta();
  }

  /**
   * Pushes each element into a temporary native array through pushAsValue, then passes that
   * array's handle to the one-argument initializer; three elements mean three pushes in order, and
   * a null array passes 0.
   */
  public protobuf_array_BaseMeta(BaseMeta[] value) {
    long valueHandle = 0;
    if (value != null) {
      protobuf_array_BaseMeta arrValue = new protobuf_array_BaseMeta();
      arrValue.nxJavaArrayToCPPObject(value);
      valueHandle = arrValue.getcppHandle();
    }
    cppHandle = init_protobuf_array_BaseMeta(valueHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppHandle_) {
    this.cppHandle = cppHandle_;
  }

  public int getlength() {
    return this.native_getlength(this.cppHandle);
  }
  
  private native int native_getlength(long cppHandle);

  /**
   * Wraps the returned handle as is, with no native-to-Java population; a 0 handle gives null, and
   * get does the same.
   */
  public BaseMeta at(int index) {
    BaseMeta retValue;

    long retHandle = this.native_at(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new BaseMeta(wrapperValue0);
    return retValue;
  }
  
  private native long native_at(long cppHandle, int index);

  public BaseMeta get(int index) {
    BaseMeta retValue;

    long retHandle = this.native_get(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new BaseMeta(wrapperValue0);
    return retValue;
  }
  
  private native long native_get(long cppHandle, int index);

  /**
   * Also calls NXPopulateCPPToJObject(true), so the returned BaseMeta carries its native data in
   * Java fields.
   */
  public BaseMeta getAsValue(int index) {
    long retHandle = native_getAsValue(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    BaseMeta retValue = new BaseMeta(wrapperValue0);
    retValue.NXPopulateCPPToJObject(true);
    return retValue;
  }

  private native long native_getAsValue(long cppHandle, int index);

  /**
   * Sends the element's current handle without syncing Java fields first; null is sent as 0.
   */
  public void push(int index, BaseMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, index, valueHandle);
  }
  
  private native void native_push(long cppHandle, int index, long value);

  public void push(BaseMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, valueHandle);
  }
  
  private native void native_push(long cppHandle, long value);

  /**
   * WrapJObjectToCpp must run before getcppHandle so the handle pushed reflects the element's
   * current Java state.
   */
  public void pushAsValue(BaseMeta value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, valueHandle);
  }
  
  private native void native_pushAsValue(long cppHandle, long value);

  public void pushAsValue(int index, BaseMeta value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, index, valueHandle);
  }

  private native void native_pushAsValue(long cppHandle, int index, long value);

  /**
   * Lookup uses only the element's handle, not its Java field values.
   */
  public int indexOf(BaseMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    return this.native_indexOf(this.cppHandle, valueHandle);
  }
  
  private native int native_indexOf(long cppHandle, long value);

  public void erase(int beginIndex, int endIndex)
  {
    this.native_erase(this.cppHandle, beginIndex, endIndex);
  }
  
  private native void native_erase(long cppHandle, int beginIndex, int endIndex);

  public void CopyFrom(protobuf_array_BaseMeta src)
  {
    long srcHandle = 0;
    if (src != null) {
      srcHandle = src.getcppHandle();
    }
    this.native_CopyFrom(this.cppHandle, srcHandle);
  }
  
  private native void native_CopyFrom(long cppHandle, long src);

  public void clear()
  {
    this.native_clear(this.cppHandle);
  }
  
  private native void native_clear(long cppHandle);

  public void replace(int index, BaseMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_replace(this.cppHandle, index, valueHandle);
  }
  
  private native void native_replace(long cppHandle, int index, long value);

  /**
   * The spliced native array is converted with deletion, so delete is called on it after its
   * elements are read; a 0 handle gives null.
   */
  public BaseMeta[] splice(int beginIndex, int endIndex) {
    BaseMeta[] retValue;

    long retHandle = this.native_splice(this.cppHandle, beginIndex, endIndex);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new protobuf_array_BaseMeta(wrapperValue0).nxCPPObjectToJavaArray(true);
    return retValue;
  }
  
  private native long native_splice(long cppHandle, int beginIndex, int endIndex);

  public void delete() {
    this.native_delete(this.cppHandle);
  }
  
  private native void native_delete(long cppHandle);

  /**
   * Sizes the result with getlength and fills it with getAsValue, so length 2 yields two populated
   * objects; with deleteCPPHandle, delete runs and cppHandle is zeroed so later calls pass 0.
   */
  public BaseMeta[] nxCPPObjectToJavaArray(boolean deleteCPPHandle) {
    BaseMeta[] retValue = new BaseMeta[getlength()];
    for (int i = 0; i < getlength(); i++) {
      retValue[i] = getAsValue(i);
    }
    if(deleteCPPHandle) {
      this.delete();
      this.cppHandle = 0;
    }
    return retValue;
  }

	/**
	 * Appends elements in order; a null array throws NullPointerException at input.length, and
	 * null elements go as handle 0.
	 */
	public void nxJavaArrayToCPPObject(BaseMeta[] input) {
		for(int i = 0; i < input.length; i++) {
			this.pushAsValue(input[i]); 
		}
  }
}
