/*
 * Wraps a native vertical-constraint record with one enum field, type, reached through the
 * instance's native handle. gettype converts the native integer with getEnumFromOrdinal.
 * WrapJObjectToCpp allocates a fresh native object and writes type when it is non-null.
 * NXPopulateCPPToJObject reads type back, optionally deletes the native object, and then detaches
 * by zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class Position_AbsolutePosition_Constraints_VerticalConstraint extends nexus.support.Message  {
  /**
   * Native handle, which is 0 for NXType-built instances and after population.
   */
  private long	cppHandle;
  private nexus.support.NXType	_nxtype = nexus.support.NXType.PTR;
  /**
   * Java-side copy of the enum, exchanged by the wrap and populate methods.
   */
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType	type;
  
  
  /**
   * Adopts an existing native handle.
   */
  public Position_AbsolutePosition_Constraints_VerticalConstraint(NXDatatype m) {
    cppHandle = m.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * The handle stays 0 until WrapJObjectToCpp.
   */
  public Position_AbsolutePosition_Constraints_VerticalConstraint(nexus.support.NXType type) {
    _nxtype = type;
  }

  public Position_AbsolutePosition_Constraints_VerticalConstraint() {
    cppHandle = init_Position_AbsolutePosition_Constraints_VerticalConstraint();
    super.setcppHandle(cppHandle);
  }
  
  public long	getcppHandle() { return cppHandle; }
  public void 	setcppHandle(long handle) { super.setcppHandle(handle); cppHandle = handle; }

  private native long init_Position_AbsolutePosition_Constraints_VerticalConstraint();

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType gettype() {
    // Yields null when the native integer matches no constant.
    return com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType.getEnumFromOrdinal(native_gettype(this.cppHandle));
  }
  
  
  private native int native_gettype(long cpp_handle);

  public void settype(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType type) {
    native_settype(this.cppHandle, type.ordinal());
  }
  
  
  private native void native_settype(long cpp_handle, int type);

  public void CopyFrom(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint Position_AbsolutePosition_Constraints_VerticalConstraint) {
    native_CopyFrom(this.cppHandle, (Position_AbsolutePosition_Constraints_VerticalConstraint == null) ? 0 : Position_AbsolutePosition_Constraints_VerticalConstraint.getcppHandle());
  }
  
  
  private native void native_CopyFrom(long cpp_handle, long Position_AbsolutePosition_Constraints_VerticalConstraint);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  
  
  private native void native_Clear(long cpp_handle);

  public boolean has_type() {
    return native_has_type(this.cppHandle);
  }
  
  
  private native boolean native_has_type(long cpp_handle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  
  
  private native void native_delete(long cpp_handle);

  public void WrapJObjectToCpp() { 
    _nxtype = nexus.support.NXType.PTR;
    cppHandle = init_Position_AbsolutePosition_Constraints_VerticalConstraint();
    // A null type is skipped.
    if(type != null) settype(type);
  }

  public void NXPopulateCPPToJObject(boolean deleteknownheap) { 
    // May store null for an unmatched native value.
    type = gettype();
    // The delete happens only on request; the instance then becomes a VALUE with handle 0.
    if(deleteknownheap) delete();
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
}
