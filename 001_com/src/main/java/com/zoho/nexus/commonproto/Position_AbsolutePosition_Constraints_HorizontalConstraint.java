/*
 * Wraps a native horizontal-constraint record with one enum field, type, reached through the
 * instance's native handle. The enum crosses the boundary as its native integer via getOrdinal and
 * getEnumFromOrdinal. WrapJObjectToCpp allocates a new native object and writes type if it is set.
 * NXPopulateCPPToJObject reads it back, optionally deletes the native object, and zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class Position_AbsolutePosition_Constraints_HorizontalConstraint extends nexus.support.Message  {
  /**
   * Native handle, which is 0 for NXType-built instances and after population.
   */
  private long	cppHandle;
  private nexus.support.NXType	_nxtype = nexus.support.NXType.PTR;
  /**
   * Java-side copy of the enum, used by the wrap and populate methods.
   */
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType	type;
  
  
  /**
   * Adopts an existing native handle.
   */
  public Position_AbsolutePosition_Constraints_HorizontalConstraint(NXDatatype m) {
    cppHandle = m.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Leaves the handle at 0 until WrapJObjectToCpp.
   */
  public Position_AbsolutePosition_Constraints_HorizontalConstraint(nexus.support.NXType type) {
    _nxtype = type;
  }

  public Position_AbsolutePosition_Constraints_HorizontalConstraint() {
    cppHandle = init_Position_AbsolutePosition_Constraints_HorizontalConstraint();
    super.setcppHandle(cppHandle);
  }
  
  public long	getcppHandle() { return cppHandle; }
  public void 	setcppHandle(long handle) { super.setcppHandle(handle); cppHandle = handle; }

  private native long init_Position_AbsolutePosition_Constraints_HorizontalConstraint();

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType gettype() {
    // Returns null if the native integer matches no constant.
    return com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType.getEnumFromOrdinal(native_gettype(this.cppHandle));
  }
  
  
  private native int native_gettype(long cpp_handle);

  public void settype(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType type) {
    // Sends getOrdinal(), the native value. A null type throws NullPointerException.
    native_settype(this.cppHandle, type.getOrdinal());
  }
  
  
  private native void native_settype(long cpp_handle, int type);

  public void CopyFrom(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint Position_AbsolutePosition_Constraints_HorizontalConstraint) {
    native_CopyFrom(this.cppHandle, (Position_AbsolutePosition_Constraints_HorizontalConstraint == null) ? 0 : Position_AbsolutePosition_Constraints_HorizontalConstraint.getcppHandle());
  }
  
  
  private native void native_CopyFrom(long cpp_handle, long Position_AbsolutePosition_Constraints_HorizontalConstraint);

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
    cppHandle = init_Position_AbsolutePosition_Constraints_HorizontalConstraint();
    // A null type is skipped, because settype would throw on it.
    if(type != null) settype(type);
  }

  public void NXPopulateCPPToJObject(boolean deleteknownheap) { 
    // May store null if the native value is unmatched.
    type = gettype();
    // The delete is optional; afterwards the instance is a VALUE with handle 0.
    if(deleteknownheap) delete();
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
}
