/*
 * Wraps a native array of AttributeMeta elements that is addressed only through the long
 * cppHandle, and the array operations pass that handle to a matching native method. Elements cross
 * the boundary as handles too. Reads wrap a returned handle in NXDatatype and then AttributeMeta.
 * The AsValue variants also call WrapJObjectToCpp before writing, or NXPopulateCPPToJObject(true)
 * after reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays
 * through pushAsValue and getAsValue, and a handle must be in place, from a constructor or
 * setcppHandle, before any of these calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AttributeMeta
{
  private native long init_protobuf_array_AttributeMeta();

  private native long init_protobuf_array_AttributeMeta(long src0);

  /**
   * Assigned only here and in the NXType constructor; no method of this class reads it.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;
  private long cppHandle;
  
  /**
   * Adopts an existing native handle without allocating, which is how splice wraps the array it
   * gets back.
   */
  public protobuf_array_AttributeMeta(NXDatatype value) {
    cppHandle = value.getcppHandle();
  }

  /**
   * Sets only the type, leaving cppHandle at 0, so setcppHandle must supply a handle before array
   * calls.
   */
  public protobuf_array_AttributeMeta(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_AttributeMeta() {
    cppHandle = init_protobuf_array_AttributeMeta();
  }

  /**
   * Fills a temporary native array through pushAsValue, then hands its handle to the one-argument
   * initializer; for {a, b} the temporary gets two pushes in that order, and a null array passes
   * handle 0 instead.
   */
  public protobuf_array_AttributeMeta(AttributeMeta[] value) {
    long valueHandle = 0;
    if (value != null) {
      protobuf_array_AttributeMeta arrValue = new protobuf_array_AttributeMeta();
      arrValue.nxJavaArrayToCPPObject(value);
      valueHandle = arrValue.getcppHandle();
    }
    cppHandle = init_protobuf_array_AttributeMeta(valueHandle);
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
   * Returns a wrapper around the element's handle without copying native fields into Java, and a 0
   * handle yields null; get behaves the same.
   */
  public AttributeMeta at(int index) {
    AttributeMeta retValue;

    long retHandle = this.native_at(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new AttributeMeta(wrapperValue0);
    return retValue;
  }
  
  private native long native_at(long cppHandle, int index);

  public AttributeMeta get(int index) {
    AttributeMeta retValue;

    long retHandle = this.native_get(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new AttributeMeta(wrapperValue0);
    return retValue;
  }
  
  private native long native_get(long cppHandle, int index);

  /**
   * Unlike get, populates the new wrapper from its native data before returning it.
   */
  public AttributeMeta getAsValue(int index) {
    long retHandle = native_getAsValue(this.cppHandle, index);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    AttributeMeta retValue = new AttributeMeta(wrapperValue0);
    retValue.NXPopulateCPPToJObject(true);
    return retValue;
  }

  private native long native_getAsValue(long cppHandle, int index);

  /**
   * Passes the element's handle as it stands, without syncing Java fields; a null element is sent
   * as handle 0.
   */
  public void push(int index, AttributeMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, index, valueHandle);
  }
  
  private native void native_push(long cppHandle, int index, long value);

  public void push(AttributeMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_push(this.cppHandle, valueHandle);
  }
  
  private native void native_push(long cppHandle, long value);

  /**
   * WrapJObjectToCpp runs first so the element's Java state reaches its native side before that
   * handle is pushed.
   */
  public void pushAsValue(AttributeMeta value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, valueHandle);
  }
  
  private native void native_pushAsValue(long cppHandle, long value);

  public void pushAsValue(int index, AttributeMeta value) {
    long valueHandle = 0;
    if (value != null) {
      value.WrapJObjectToCpp();
      valueHandle = value.getcppHandle();
    }
    native_pushAsValue(this.cppHandle, index, valueHandle);
  }

  private native void native_pushAsValue(long cppHandle, int index, long value);

  /**
   * Only the handle is passed, so the lookup is keyed on the element's native handle rather than
   * on its Java fields.
   */
  public int indexOf(AttributeMeta value)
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

  public void CopyFrom(protobuf_array_AttributeMeta src)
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

  public void replace(int index, AttributeMeta value)
  {
    long valueHandle = 0;
    if (value != null) {
      valueHandle = value.getcppHandle();
    }
    this.native_replace(this.cppHandle, index, valueHandle);
  }
  
  private native void native_replace(long cppHandle, int index, long value);

  /**
   * The native result is wrapped and converted with deletion, so delete is called on the spliced
   * array once its elements are copied out; a 0 handle gives null.
   */
  public AttributeMeta[] splice(int beginIndex, int endIndex) {
    AttributeMeta[] retValue;

    long retHandle = this.native_splice(this.cppHandle, beginIndex, endIndex);
    if(retHandle == 0) {
      return null;
    }
    NXDatatype wrapperValue0 = new NXDatatype(retHandle);
    retValue = new protobuf_array_AttributeMeta(wrapperValue0).nxCPPObjectToJavaArray(true);
    return retValue;
  }
  
  private native long native_splice(long cppHandle, int beginIndex, int endIndex);

  public void delete() {
    this.native_delete(this.cppHandle);
  }
  
  private native void native_delete(long cppHandle);

  /**
   * Sizes the result from getlength and fills it through getAsValue, so a length of 3 yields three
   * populated objects; with deleteCPPHandle, delete runs and cppHandle becomes 0, so any later
   * call passes 0.
   */
  public AttributeMeta[] nxCPPObjectToJavaArray(boolean deleteCPPHandle) {
    AttributeMeta[] retValue = new AttributeMeta[getlength()];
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
	 * Appends in input order; a null input array throws NullPointerException at input.length, and
	 * null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(AttributeMeta[] input) {
		for(int i = 0; i < input.length; i++) {
			this.pushAsValue(input[i]); 
		}
  }
}
