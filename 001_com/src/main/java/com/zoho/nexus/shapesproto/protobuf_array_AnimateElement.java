/*
 * Wraps a native repeated container of AnimateElement messages through a long handle, forwarding
 * length, indexed access, insertion, search, erase, replace, splice, copy and clear to native
 * code. Element reads come in two forms: at and get return wrappers over native element handles,
 * while getAsValue returns a plain Java element whose native copy has been deleted.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in and out by
 * looping over pushAsValue and getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateElement {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public int length;

  public protobuf_array_AnimateElement(NXDatatype ptr) {
    cppHandle = ptr.getcppHandle();
  }

  public protobuf_array_AnimateElement(NXType nxtype) {
    _nxtype = nxtype;
  }

  public protobuf_array_AnimateElement() {
    cppHandle = init_protobuf_array_AnimateElement();
  }

  /**
   * Fills a temporary container from the array, then hands its handle to
   * init_protobuf_array_AnimateElement(long); a null array sends 0 instead.
   */
  public protobuf_array_AnimateElement(AnimateElement[] val) {
    long temp = 0L;
    if(val != null) {
      protobuf_array_AnimateElement tempval = new protobuf_array_AnimateElement();
      tempval.nxJavaArrayToCPPObject(val);
      temp = tempval.getcppHandle();
    }
    cppHandle = init_protobuf_array_AnimateElement(temp);
  }

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long cppHandle) {
    this.cppHandle = cppHandle;
  }

  private native long init_protobuf_array_AnimateElement();

  private native long init_protobuf_array_AnimateElement(long from);

  public int getlength() {
    return native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);

  public AnimateElement at(int idx) {
    long ctemp = native_at(cppHandle, idx);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new AnimateElement(nxctemp);
    }
    return null;
  }

  private native long native_at(long cppHandle, int idx);

  public AnimateElement get(int idx) {
    long ctemp = native_get(cppHandle, idx);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new AnimateElement(nxctemp);
    }
    return null;
  }

  private native long native_get(long cppHandle, int idx);

  public AnimateElement getAsValue(int idx) {
    // A 0 handle means no element and gives null. Otherwise the element is populated into its
    // public fields with clear true, which deletes its native object and leaves the returned
    // element holding handle 0.
    long ctemp = native_getAsValue(cppHandle, idx);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      AnimateElement jobj = new AnimateElement(nxctemp);
      jobj.NXPopulateCPPToJObject(true);
      return jobj;
    }
    return null;
  }

  private native long native_getAsValue(long cppHandle, int idx);

  public void push(int idx, AnimateElement val) {
    // Sends the element's current handle unchanged, without wrapping its Java fields first; null
    // or a populated element (handle 0) is sent as 0.
    native_push(cppHandle, idx, val != null ? val.getcppHandle() : 0L);
  }

  private native void native_push(long cppHandle, int idx, long val);

  public void push(AnimateElement val) {
    native_push(cppHandle, val != null ? val.getcppHandle() : 0L);
  }

  private native void native_push(long cppHandle, long val);



  public void pushAsValue(AnimateElement val) {
    if(val != null) {
      // Wrapping allocates a new native object from the element's public fields and replaces any
      // handle it held. The native call then receives that fresh handle.
      val.WrapJObjectToCpp();
    }
    native_pushAsValue(cppHandle, val != null ? val.getcppHandle() : 0L);
  }

  private native void native_pushAsValue(long cppHandle, long val);



  public void pushAsValue(int idx, AnimateElement val) {
    if(val != null) {
      val.WrapJObjectToCpp();
    }
    native_pushAsValue(cppHandle, idx, val != null ? val.getcppHandle() : 0L);
  }

  private native void native_pushAsValue(long cppHandle, int idx, long val);

  public int indexOf(AnimateElement temp) {
    // Searches by the element's handle, sending 0 for null.
    return native_indexOf(cppHandle, temp != null ? temp.getcppHandle() : 0L);
  }

  private native int native_indexOf(long cppHandle, long temp);

  public void erase(int startidx, int endidx) {
    native_erase(cppHandle, startidx, endidx);
  }

  private native void native_erase(long cppHandle, int startidx, int endidx);

  public void CopyFrom(protobuf_array_AnimateElement other) {
    native_CopyFrom(cppHandle, other != null ? other.getcppHandle() : 0L);
  }

  private native void native_CopyFrom(long cppHandle, long other);

  public void clear() {
    native_clear(cppHandle);
  }

  private native void native_clear(long cppHandle);

  public void replace(int idx, AnimateElement temp) {
    native_replace(cppHandle, idx, temp != null ? temp.getcppHandle() : 0L);
  }

  private native void native_replace(long cppHandle, int idx, long temp);

  /**
   * A non-zero result is taken as the handle of another container of this type holding the spliced
   * range. It is turned into plain Java elements and deleted, so the caller gets no native
   * handles; 0 gives null.
   */
  public AnimateElement[] splice(int startidx, int endidx) {
    long ctemp = native_splice(cppHandle, startidx, endidx);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new protobuf_array_AnimateElement(nxctemp).nxCPPObjectToJavaArray(true);
    }
    return null;
  }

  private native long native_splice(long cppHandle, int startidx, int endidx);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);



  public AnimateElement[] nxCPPObjectToJavaArray(boolean delete) {
    // getlength is called to size the array and again at each loop test. Each slot is read with
    // getAsValue, so no element in the result keeps a native handle. With delete true the
    // container is freed and its handle set to 0.
    AnimateElement[] javaarray = new AnimateElement[getlength()];
    for(int i = 0; i < getlength(); i++ ) {
      javaarray[i] = (AnimateElement)getAsValue(i);
    }
    if(delete == true) {
      delete();
      cppHandle = 0L;
    }
    return javaarray;
  }

  public void nxJavaArrayToCPPObject(AnimateElement[] javaarray) {
    // A null array throws NullPointerException at javaarray.length; null entries are pushed as
    // handle 0.
    for(int i = 0; i < javaarray.length; i++) {
      pushAsValue(javaarray[i]);
    }
  }
}
