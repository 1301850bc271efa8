/*
 * Wraps a native array of Cast elements that is addressed only through the long cppHandle, and the
 * array operations pass that handle to a matching native method. Elements are exchanged as
 * handles. Reads wrap a returned handle in NXDatatype and then Cast. The AsValue variants also
 * call WrapJObjectToCpp before writing, or NXPopulateCPPToJObject(true) after reading. Bulk
 * conversion pairs nxJavaArrayToCPPObject, which uses pushAsValue, with nxCPPObjectToJavaArray,
 * which uses getAsValue and can delete the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Cast
{
  private native long init_protobuf_array_Cast();

  private native long init_protobuf_array_Cast(long src0);

  /**
   * Assigned only here and in the NXType constructor; no method of this class reads it.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  
  /**
   * Uses an existing native handle without allocating, which lets splice wrap its returned array.
   */
  public protobuf_array_Cast(NXDatatype value) {
    cppHandle = value.getcppHandle();
  }

  /**
   * Only sets the type; cppHandle remains 0 until setcppHandle is called.
   */
  public protobuf_array_Cast(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_Cast() {
    cppHandle = init_protobuf_array_Cast();
  }

  /**
   * Fills a temporary native array with pushAsValue and passes its handle to the one-argument
   * initializer; a null array passes 0 instead.
   */
  public protobuf_array_Cast(Cast[] value) {
    long valueHandle = 0;
    if (value != null) {
      protobuf_array_Cast arrValue = new protobuf_array_Cast();
      arrValue.nxJavaArrayToCPPObject(value);
      valueHandle = arrValue.getcppHandle();
    }
    cppHandle = init_protobuf_array_Cast(valueHandle);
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
   * Returns a wrapper over the element's handle with no population from native data; a 0 handle
   * yields null, as in get.
   */
  public Cast at(int index) {
    Cast retValue;

    long retHandle = this.native_at(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new Cast(wrapperValue0);
    return retValue;
  }
  
  private native long native_at(long cppHandle, int index);

  public Cast get(int index) {
    Cast retValue;

    long retHandle = this.native_get(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new Cast(wrapperValue0);
    return retValue;
  }
  
  private native long native_get(long cppHandle, int index);

  /**
   * Differs from get by populating the wrapper's Java fields from the native object before
   * returning.
   */
  public Cast getAsValue(int index) {
    long retHandle = native_getAsValue(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    Cast retValue = new Cast(wrapperValue0);
    retValue.NXPopulateCPPToJObject(true);
    return retValue;
  }

  private native long native_getAsValue(long cppHandle, int index);

  /**
   * The element's handle goes as is, with its Java fields not synced; null goes as 0.
   */
  public void push(int index, Cast value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, index, valueHandle);
  }
  
  private native void native_push(long cppHandle, int index, long value);

  public void push(Cast value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, valueHandle);
  }
  
  private native void native_push(long cppHandle, long value);

  /**
   * Calls WrapJObjectToCpp before reading the handle, so the native side matches the element's
   * Java state when pushed.
   */
  public void pushAsValue(Cast value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, valueHandle);
  }
  
  private native void native_pushAsValue(long cppHandle, long value);

  public void pushAsValue(int index, Cast value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, index, valueHandle);
  }

  private native void native_pushAsValue(long cppHandle, int index, long value);

  /**
   * Passes only the element's handle, so the search is keyed on handles rather than Java field
   * values.
   */
  public int indexOf(Cast value)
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

  public void CopyFrom(protobuf_array_Cast src)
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

  public void replace(int index, Cast value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_replace(this.cppHandle, index, valueHandle);
  }
  
  private native void native_replace(long cppHandle, int index, long value);

  /**
   * Converts the returned native array with deletion, so delete is called on it once its elements
   * are copied; a 0 handle gives null.
   */
  public Cast[] splice(int beginIndex, int endIndex) {
    Cast[] retValue;

    long retHandle = this.native_splice(this.cppHandle, beginIndex, endIndex);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new protobuf_array_Cast(wrapperValue0).nxCPPObjectToJavaArray(true);
    return retValue;
  }
  
  private native long native_splice(long cppHandle, int beginIndex, int endIndex);

  public void delete() {
    this.native_delete(this.cppHandle);
  }
  
  private native void native_delete(long cppHandle);

  /**
   * Allocates from getlength and fills through getAsValue, so length 4 gives four populated Cast
   * objects; with deleteCPPHandle, delete runs and cppHandle is set to 0.
   */
  public Cast[] nxCPPObjectToJavaArray(boolean deleteCPPHandle) {
    Cast[] retValue = new Cast[getlength()];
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
	 * Appends in input order; a null array throws NullPointerException, and null elements are
	 * pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Cast[] input) {
		for(int i = 0; i < input.length; i++) {
			this.pushAsValue(input[i]); 
		}
  }
}
