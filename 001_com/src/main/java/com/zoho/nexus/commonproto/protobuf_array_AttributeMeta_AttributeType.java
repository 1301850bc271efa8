/*
 * Wraps a native array of AttributeMeta_AttributeType enum values that is addressed only through
 * the long cppHandle. Values cross the boundary as ordinals: writes send value.ordinal() and reads
 * turn the returned int back through AttributeMeta_AttributeType.getEnumFromOrdinal. There is no
 * native object per element, so no wrap or populate step is needed. nxCPPObjectToJavaArray reads
 * with plain get. splice still returns a handle, which is converted and then deleted.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AttributeMeta_AttributeType
{
  private native long init_protobuf_array_AttributeMeta_AttributeType();

  private native long init_protobuf_array_AttributeMeta_AttributeType(long src0);

  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  
  public protobuf_array_AttributeMeta_AttributeType(NXDatatype value) {
    cppHandle = value.getcppHandle();
  }

  /**
   * Sets only the type; cppHandle stays 0 until setcppHandle provides one.
   */
  public protobuf_array_AttributeMeta_AttributeType(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_AttributeMeta_AttributeType() {
    cppHandle = init_protobuf_array_AttributeMeta_AttributeType();
  }

  /**
   * Builds a temporary native array by pushing each constant's ordinal, then passes its handle to
   * the one-argument initializer; a null array passes 0.
   */
  public protobuf_array_AttributeMeta_AttributeType(AttributeMeta_AttributeType[] value) {
    long valueHandle = 0;
    if (value != null) {
      protobuf_array_AttributeMeta_AttributeType arrValue = new protobuf_array_AttributeMeta_AttributeType();
      arrValue.nxJavaArrayToCPPObject(value);
      valueHandle = arrValue.getcppHandle();
    }
    cppHandle = init_protobuf_array_AttributeMeta_AttributeType(valueHandle);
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
   * The native side returns an ordinal, which getEnumFromOrdinal maps back to a constant, so index
   * 1 holding ordinal 2 gives the third declared constant.
   */
  public AttributeMeta_AttributeType at(int index) {
    return AttributeMeta_AttributeType.getEnumFromOrdinal(this.native_at(this.cppHandle, index));
  }
  
  private native int native_at(long cppHandle, int index);

  public AttributeMeta_AttributeType get(int index) {
    return AttributeMeta_AttributeType.getEnumFromOrdinal(this.native_get(this.cppHandle, index));
  }
  
  private native int native_get(long cppHandle, int index);

  /**
   * Sends value.ordinal(), so a null value throws NullPointerException before any native call;
   * push, pushAsValue, indexOf and replace behave the same.
   */
  public void push(int index, AttributeMeta_AttributeType value) {
    this.native_push(this.cppHandle, index, value.ordinal());
  }
  
  private native void native_push(long cppHandle, int index, int value);

  public void push(AttributeMeta_AttributeType value) {
    this.native_push(this.cppHandle, value.ordinal());
  }
  
  private native void native_push(long cppHandle, int value);

  /**
   * Same ordinal transfer as push; an enum has no native object to sync first.
   */
  public void pushAsValue(AttributeMeta_AttributeType value) {
    native_pushAsValue(this.cppHandle, value.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int value);

  public void pushAsValue(int index, AttributeMeta_AttributeType value) {
    native_pushAsValue(this.cppHandle, index, value.ordinal());
  }
  
  private native void native_pushAsValue(long cppHandle, int index, int value);

  /**
   * Matching is by ordinal, so any two uses of the same constant compare equal here.
   */
  public int indexOf(AttributeMeta_AttributeType value) {
    return this.native_indexOf(this.cppHandle, value.ordinal());
  }
  
  private native int native_indexOf(long cppHandle, int value);

  public void erase(int beginIndex, int endIndex) {
    this.native_erase(this.cppHandle, beginIndex, endIndex);
  }
  
  private native void native_erase(long cppHandle, int beginIndex, int endIndex);

  /**
   * A null source is passed as handle 0 rather than rejected in Java.
   */
  public void CopyFrom(protobuf_array_AttributeMeta_AttributeType src) {
    long srcHandle = 0;
    if (src != null) {
      srcHandle = src.getcppHandle();
    }
    this.native_CopyFrom(this.cppHandle, srcHandle);
  }
  
  private native void native_CopyFrom(long cppHandle, long src);

  public void clear() {
    this.native_clear(this.cppHandle);
  }
  
  private native void native_clear(long cppHandle);

  public void replace(int index, AttributeMeta_AttributeType value) {
    this.native_replace(this.cppHandle, index, value.ordinal());
  }
  
  private native void native_replace(long cppHandle, int index, int value);

  /**
   * A 0 handle gives null; otherwise the spliced native array is converted and then deleted.
   */
  public AttributeMeta_AttributeType[] splice(int beginIndex, int endIndex) {
    AttributeMeta_AttributeType[] retValue;

    long retHandle = this.native_splice(this.cppHandle, beginIndex, endIndex);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new protobuf_array_AttributeMeta_AttributeType(wrapperValue0).nxCPPObjectToJavaArray(true);
    return retValue;
  }
  
  private native long native_splice(long cppHandle, int beginIndex, int endIndex);

  public void delete() {
    this.native_delete(this.cppHandle);
  }
  
  private native void native_delete(long cppHandle);

  /**
   * Allocates from getlength and fills with get, since enum reads need no population step;
   * deleteCPPHandle deletes the native array and zeroes cppHandle.
   */
  public AttributeMeta_AttributeType[] nxCPPObjectToJavaArray(boolean deleteCPPHandle) {
    AttributeMeta_AttributeType[] retValue = new AttributeMeta_AttributeType[getlength()];
    for (int i = 0; i < getlength(); i++) {
      retValue[i] = get(i);
    }
    if(deleteCPPHandle) {
      this.delete();
      this.cppHandle = 0;
    }
    return retValue;
  }

	/**
	 * Pushes each constant's ordinal in order; a null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(AttributeMeta_AttributeType[] input) {
		for(int i = 0; i < input.length; i++) {
			this.pushAsValue(input[i]); 
		}
  }
}
