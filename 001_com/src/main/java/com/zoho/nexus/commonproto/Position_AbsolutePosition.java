/*
 * Wraps a native record made of three nested messages: constraints, horizontal and vertical. Every
 * accessor forwards the instance's handle to a native method. WrapJObjectToCpp builds a fresh
 * native object from the public fields, wrapping each non-null child first so it has a handle to
 * attach. NXPopulateCPPToJObject reads present children back into the fields, optionally deletes
 * the native object, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class Position_AbsolutePosition extends nexus.support.Message  {
  /**
   * Handle of the backing native object. It is 0 for NXType-built instances and after
   * NXPopulateCPPToJObject.
   */
  private long	cppHandle;
  /**
   * PTR while backed by a native object and VALUE after population.
   */
  private nexus.support.NXType	_nxtype = nexus.support.NXType.PTR;
  /**
   * Java-side copies used only by WrapJObjectToCpp and NXPopulateCPPToJObject.
   */
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints	constraints;
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_HorizontalAnchorPosition	horizontal;
  public com.zoho.nexus.commonproto.Position_AbsolutePosition_VerticalAnchorPosition	vertical;
  
  
  /**
   * Adopts an existing native handle and allocates nothing.
   */
  public Position_AbsolutePosition(NXDatatype m) {
    cppHandle = m.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Leaves the handle at 0; populate the fields and call WrapJObjectToCpp before any native-backed
   * call.
   */
  public Position_AbsolutePosition(nexus.support.NXType type) {
    _nxtype = type;
  }

  /**
   * Allocates a fresh native object.
   */
  public Position_AbsolutePosition() {
    cppHandle = init_Position_AbsolutePosition();
    super.setcppHandle(cppHandle);
  }
  
  public long	getcppHandle() { return cppHandle; }
  /**
   * Updates both the local handle and the superclass copy so they stay equal.
   */
  public void 	setcppHandle(long handle) { super.setcppHandle(handle); cppHandle = handle; }

  private native long init_Position_AbsolutePosition();

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints getconstraints() {
    // Each call returns a new wrapper over the native child handle, or null when that handle is 0.
    long m = native_getconstraints(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints(_nxdata);
  }
  
  
  private native long native_getconstraints(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_HorizontalAnchorPosition gethorizontal() {
    long m = native_gethorizontal(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition_HorizontalAnchorPosition(_nxdata);
  }
  
  
  private native long native_gethorizontal(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_AbsolutePosition_VerticalAnchorPosition getvertical() {
    long m = native_getvertical(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition_VerticalAnchorPosition(_nxdata);
  }
  
  
  private native long native_getvertical(long cpp_handle);

  public void setconstraints(com.zoho.nexus.commonproto.Position_AbsolutePosition_Constraints constraints) {
    // A null child is sent as handle 0.
    native_setconstraints(this.cppHandle, (constraints == null) ? 0 : constraints.getcppHandle());
  }
  
  
  private native void native_setconstraints(long cpp_handle, long constraints);

  public void sethorizontal(com.zoho.nexus.commonproto.Position_AbsolutePosition_HorizontalAnchorPosition horizontal) {
    native_sethorizontal(this.cppHandle, (horizontal == null) ? 0 : horizontal.getcppHandle());
  }
  
  
  private native void native_sethorizontal(long cpp_handle, long horizontal);

  public void setvertical(com.zoho.nexus.commonproto.Position_AbsolutePosition_VerticalAnchorPosition vertical) {
    native_setvertical(this.cppHandle, (vertical == null) ? 0 : vertical.getcppHandle());
  }
  
  
  private native void native_setvertical(long cpp_handle, long vertical);

  public void CopyFrom(com.zoho.nexus.commonproto.Position_AbsolutePosition Position_AbsolutePosition) {
    // A null source is sent as handle 0.
    native_CopyFrom(this.cppHandle, (Position_AbsolutePosition == null) ? 0 : Position_AbsolutePosition.getcppHandle());
  }
  
  
  private native void native_CopyFrom(long cpp_handle, long Position_AbsolutePosition);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  
  
  private native void native_Clear(long cpp_handle);

  public boolean has_constraints() {
    return native_has_constraints(this.cppHandle);
  }
  
  
  private native boolean native_has_constraints(long cpp_handle);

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
    // Replaces any previous handle with a newly allocated native object.
    cppHandle = init_Position_AbsolutePosition();
    if(constraints != null) {
      // The child must be wrapped before it is attached so that its getcppHandle is non-zero; null
      // children are left unset.
      constraints.WrapJObjectToCpp();
      setconstraints(constraints);
    }
    if(horizontal != null) {
      horizontal.WrapJObjectToCpp();
      sethorizontal(horizontal);
    }
    if(vertical != null) {
      vertical.WrapJObjectToCpp();
      setvertical(vertical);
    }
  }

  public void NXPopulateCPPToJObject(boolean deleteknownheap) { 
    // Each child is read only if has_ reports it present; otherwise the field keeps its earlier
    // value. Children get false, so they do not delete their own native objects.
    if(has_constraints()) {
      constraints = getconstraints();
      constraints.NXPopulateCPPToJObject(false);
    }
    if(has_horizontal()) {
      horizontal = gethorizontal();
      horizontal.NXPopulateCPPToJObject(false);
    }
    if(has_vertical()) {
      vertical = getvertical();
      vertical.NXPopulateCPPToJObject(false);
    }
    // The delete happens only on request. The instance is then detached by switching to VALUE and
    // zeroing the handle.
    if(deleteknownheap) delete();
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
}
