/*
 * Wraps a native constraints record holding a horizontal and a vertical sub-message, each reached
 * through the instance's native handle. WrapJObjectToCpp allocates a new native object and
 * attaches each non-null child after wrapping it. NXPopulateCPPToJObject copies present children
 * into the public fields, optionally deletes the native object, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class Position_AbsolutePosition_Constraints extends nexus.support.Message  {
  /**
   * Native handle, which is 0 for NXType-built instances and after population.
   */
  private long	cppHandle;
  /**
   * PTR while native-backed and VALUE after NXPopulateCPPToJObject.
   */
  private nexus.support.NXType	_nxtype = nexus.support.NXType.PTR;
  /**
   * Java-side copies exchanged with the native object only by the wrap and populate methods.
   */
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint	horizontal;
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint	vertical;
  
  
  /**
   * Adopts an existing native handle without allocating.
   */
  public Position_AbsolutePosition_Constraints(NXDatatype m) {
    cppHandle = m.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Creates a Java-only instance whose handle remains 0 until WrapJObjectToCpp.
   */
  public Position_AbsolutePosition_Constraints(nexus.support.NXType type) {
    _nxtype = type;
  }

  /**
   * Allocates a fresh native object and stores its handle in both places.
   */
  public Position_AbsolutePosition_Constraints() {
    cppHandle = init_Position_AbsolutePosition_Constraints();
    super.setcppHandle(cppHandle);
  }
  
  public long	getcppHandle() { return cppHandle; }
  public void 	setcppHandle(long handle) { super.setcppHandle(handle); cppHandle = handle; }

  private native long init_Position_AbsolutePosition_Constraints();

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint gethorizontal() {
    // Builds a new wrapper on each call; a 0 handle from the native side gives null.
    long m = native_gethorizontal(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint(_nxdata);
  }
  
  
  private native long native_gethorizontal(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint getvertical() {
    long m = native_getvertical(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint(_nxdata);
  }
  
  
  private native long native_getvertical(long cpp_handle);

  public void sethorizontal(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_HorizontalConstraint horizontal) {
    // A null child is sent as handle 0.
    native_sethorizontal(this.cppHandle, (horizontal == null) ? 0 : horizontal.getcppHandle());
  }
  
  
  private native void native_sethorizontal(long cpp_handle, long horizontal);

  public void setvertical(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints_VerticalConstraint vertical) {
    native_setvertical(this.cppHandle, (vertical == null) ? 0 : vertical.getcppHandle());
  }
  
  
  private native void native_setvertical(long cpp_handle, long vertical);

  public void CopyFrom(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints Position_AbsolutePosition_Constraints) {
    // A null source is sent as handle 0.
    native_CopyFrom(this.cppHandle, (Position_AbsolutePosition_Constraints == null) ? 0 : Position_AbsolutePosition_Constraints.getcppHandle());
  }
  
  
  private native void native_CopyFrom(long cpp_handle, long Position_AbsolutePosition_Constraints);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  
  
  private native void native_Clear(long cpp_handle);

  public boolean has_horizontal() {
    return native_has_horizontal(this.cppHandle);
  }
  
  
  private native boolean native_has_horizontal(long cpp_handle);

  public boolean has_vertical() {
    return native_has_vertical(this.cppHandle);
  }
  
  
  private native boolean native_has_vertical(long cpp_handle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  
  
  private native void native_delete(long cpp_handle);

  public void WrapJObjectToCpp() { 
    _nxtype = nexus.support.NXType.PTR;
    // Always allocates a new native object, overwriting the previous handle.
    cppHandle = init_Position_AbsolutePosition_Constraints();
    if(horizontal != null) {
      // The child is wrapped first so that its handle exists when attached; a null child is
      // skipped.
      horizontal.WrapJObjectToCpp();
      sethorizontal(horizontal);
    }
    if(vertical != null) {
      vertical.WrapJObjectToCpp();
      setvertical(vertical);
    }
  }

  public void NXPopulateCPPToJObject(boolean deleteknownheap) { 
    // Only present children are read, and absent ones leave the field unchanged. Children are
    // populated with false so that their native objects are not deleted by them.
    if(has_horizontal()) {
      horizontal = gethorizontal();
      horizontal.NXPopulateCPPToJObject(false);
    }
    if(has_vertical()) {
      vertical = getvertical();
      vertical.NXPopulateCPPToJObject(false);
    }
    // The delete is optional; either way the instance ends detached as a VALUE with handle 0.
    if(deleteknownheap) delete();
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
}
