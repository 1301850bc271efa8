/*
 * Wraps a native object holding one audit-type field, with a plain public field that can carry the
 * same value on the Java side. Accessors read and write the native object through cppHandle.
 * WrapJObjectToCpp creates a fresh native object and pushes the public field into it.
 * NXPopulateCPPToJObject pulls the value back into the field, deletes the native object only when
 * asked, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTableColumn_SystemManage extends Message {
  /**
   * Every accessor passes this to native code; it is 0 after NXPopulateCPPToJObject or after the
   * NXType constructor, so those objects need WrapJObjectToCpp before any getter or setter.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public DatabaseTableColumn_SystemManage_AuditType auditType;

  public DatabaseTableColumn_SystemManage(NXDatatype cppptr) {
    cppHandle = cppptr.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public DatabaseTableColumn_SystemManage(NXType nxtype) {
    _nxtype = nxtype;
  }

  public DatabaseTableColumn_SystemManage() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableColumn_SystemManage();
    super.setcppHandle(cppHandle);
  }

  public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long cppObj) {
    super.setcppHandle(cppObj);
    cppHandle = cppObj;
  }

  private native long init_DatabaseTableColumn_SystemManage();

  public DatabaseTableColumn_SystemManage_AuditType getauditType() {
    // The native integer is mapped back by matching getOrdinal values, so an integer that matches
    // no constant yields null.
    return DatabaseTableColumn_SystemManage_AuditType.getEnumFromOrdinal(native_getauditType(cppHandle));
  }
  private native int native_getauditType(long cppHandle);

  public void setauditType(DatabaseTableColumn_SystemManage_AuditType value) {
    // A null value throws NullPointerException here, before any native call is made.
    native_setauditType(cppHandle, value.getOrdinal());
  }
  private native void native_setauditType(long cppHandle, int value);

  public void CopyFrom(DatabaseTableColumn_SystemManage from) {
    long fromcppHandle = 0L;
    if(from != null) {
      fromcppHandle = from.getcppHandle();
    }
    native_CopyFrom(cppHandle, fromcppHandle);
  }

  private native void native_CopyFrom(long thiscppHandle, long fromcppHandle);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);

  public boolean has_audittype() {
    return native_has_audittype(cppHandle);
  }

  private native boolean native_has_audittype(long cppHandle);

  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_DatabaseTableColumn_SystemManage();
    if(auditType != null) {
      setauditType(auditType);
    }
  }

  public void NXPopulateCPPToJObject(boolean removecpp) {
    auditType = getauditType();
    if(removecpp) {
      delete();
    }
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }
}
