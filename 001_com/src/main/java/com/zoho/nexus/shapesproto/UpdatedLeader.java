/*
 * Wraps a native message holding two string fields, a leader id and a document id, reached through
 * a long handle that every getter, setter, presence check, copy, clear and delete passes to native
 * code. The public fields are a separate plain-Java copy of the same data. WrapJObjectToCpp pushes
 * that copy into a new native object, and NXPopulateCPPToJObject pulls native values back into it.
 * The two copies only agree right after one of those calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UpdatedLeader extends Message {
  /**
   * Kept both here and in the superclass; setcppHandle updates both, while the wrap and populate
   * methods below assign only this field.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  public String leaderId;
  public String documentId;

  public UpdatedLeader(NXDatatype datatype) {
    cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public UpdatedLeader(NXType nxtype) {
    _nxtype = nxtype;
  }

  public UpdatedLeader() {
    cppHandle = init_UpdatedLeader();
    super.setcppHandle(cppHandle);
  }

  @Override
  public long getcppHandle() {
    return this.cppHandle;
  }

  @Override
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_UpdatedLeader();

  public String getleaderId() {
    return native_getleaderId(cppHandle);
  }

  private native String native_getleaderId(long cppHandle);

  public String getdocumentId() {
    return native_getdocumentId(cppHandle);
  }

  private native String native_getdocumentId(long cppHandle);

  public void setleaderId(String leaderId) {
    native_setleaderId(cppHandle, leaderId);
  }

  private native void native_setleaderId(long cppHandle, String leaderId);

  public void setdocumentId(String documentId) {
    native_setdocumentId(cppHandle, documentId);
  }

  private native void native_setdocumentId(long cppHandle, String documentId);

  public void CopyFrom(UpdatedLeader from) {
    // A null source is sent to native code as handle 0.
    native_CopyFrom(cppHandle, from != null ? from.getcppHandle() : 0L);
  }

  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);

  public boolean has_leaderid() {
    return native_has_leaderid(cppHandle);
  }

  private native boolean native_has_leaderid(long cppHandle);

  public boolean has_documentid() {
    return native_has_documentid(cppHandle);
  }

  private native boolean native_has_documentid(long cppHandle);


  @Override
  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    // Allocates a fresh native object, replacing whatever handle was held, then writes only the
    // non-null Java fields into it; a null field is not written at all.
    cppHandle = init_UpdatedLeader();
    if(leaderId != null){
      setleaderId(leaderId);
    }
    if(documentId != null){
      setdocumentId(documentId);
    }
  }

  /**
   * Both fields are read before any delete because the reads need the live handle; afterwards the
   * handle is zeroed whether or not clear freed the native object.
   */
  public void NXPopulateCPPToJObject(boolean clear) {
    leaderId = getleaderId();
    documentId = getdocumentId();
    if(clear) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }

}
