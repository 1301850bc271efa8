/*
 * Mirrors a native position record in Java: each instance holds a handle to a native object, and
 * every get, set, has, Clear, CopyFrom and delete call passes that handle to a matching native
 * method. The public fields are a separate Java-side copy, and the per-field getters and setters
 * never read or write them. WrapJObjectToCpp pushes those fields into a freshly allocated native
 * object, wrapping the nested absolute and natural parts first so they have handles to attach.
 * NXPopulateCPPToJObject works the other way: it pulls native values into the fields, optionally
 * deletes the native object, and detaches the instance by zeroing its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class Position extends nexus.support.Message  {
  /**
   * Handle of the backing native object. It is 0 when the instance was built from an NXType alone,
   * or after NXPopulateCPPToJObject detaches it.
   */
  private long	cppHandle;
  /**
   * PTR while the instance is backed by a native object; NXPopulateCPPToJObject switches it to
   * VALUE and WrapJObjectToCpp switches it back.
   */
  private nexus.support.NXType	_nxtype = nexus.support.NXType.PTR;
  /**
   * Java-side copy of the data: read by WrapJObjectToCpp and written by NXPopulateCPPToJObject,
   * with the plain getters and setters bypassing it.
   */
  public float	left;
  public float	top;
  public int	zindex;
  public com.zoho.nexus.commonproto.Position_PositionType	positionType;
  public com.zoho.nexus.commonproto.Position_AbsolutePosition	absolutePosition;
  public com.zoho.nexus.commonproto.Position_NaturalPosition	naturalPosition;
  
  
  /**
   * Wraps an existing native object through its handle without allocating a new one.
   */
  public Position(NXDatatype m) {
    cppHandle = m.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Allocates no native object, so the handle stays 0. Fill the public fields and call
   * WrapJObjectToCpp before using any native-backed method.
   */
  public Position(nexus.support.NXType type) {
    _nxtype = type;
  }

  /**
   * Allocates a new native object and records its handle both here and in the superclass.
   */
  public Position() {
    cppHandle = init_Position();
    super.setcppHandle(cppHandle);
  }
  
  public long	getcppHandle() { return cppHandle; }
  /**
   * Keeps this class's handle and the superclass's copy equal; getcppHandle reads only the local
   * one.
   */
  public void 	setcppHandle(long handle) { super.setcppHandle(handle); cppHandle = handle; }

  private native long init_Position();

  public float getleft() {
    return native_getleft(this.cppHandle);
  }
  
  
  private native float native_getleft(long cpp_handle);

  public float gettop() {
    return native_gettop(this.cppHandle);
  }
  
  
  private native float native_gettop(long cpp_handle);

  public int getzindex() {
    return native_getzindex(this.cppHandle);
  }
  
  
  private native int native_getzindex(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_PositionType getpositionType() {
    // Maps the native integer back to a constant by matching getOrdinal, returning null when no
    // constant matches.
    return com.zoho.nexus.commonproto.Position_PositionType.getEnumFromOrdinal(native_getpositionType(this.cppHandle));
  }
  
  
  private native int native_getpositionType(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_AbsolutePosition getabsolutePosition() {
    // Each call builds a new Java wrapper over the returned handle, and a 0 handle comes back as
    // null.
    long m = native_getabsolutePosition(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_AbsolutePosition(_nxdata);
  }
  
  
  private native long native_getabsolutePosition(long cpp_handle);

  public com.zoho.nexus.commonproto.Position_NaturalPosition getnaturalPosition() {
    long m = native_getnaturalPosition(this.cppHandle);
    if(m == 0) return null;
     
    nexus.support.NXDatatype _nxdata = new nexus.support.NXDatatype(m);
    return new com.zoho.nexus.commonproto.Position_NaturalPosition(_nxdata);
  }
  
  
  private native long native_getnaturalPosition(long cpp_handle);

  public void setleft(float left) {
    native_setleft(this.cppHandle, left);
  }
  
  
  private native void native_setleft(long cpp_handle, float left);

  public void settop(float top) {
    native_settop(this.cppHandle, top);
  }
  
  
  private native void native_settop(long cpp_handle, float top);

  public void setzindex(int zindex) {
    native_setzindex(this.cppHandle, zindex);
  }
  
  
  private native void native_setzindex(long cpp_handle, int zindex);

  public void setpositionType(com.zoho.nexus.commonproto.Position_PositionType positionType) {
    // Sends the constant's native value. A null positionType throws NullPointerException.
    native_setpositionType(this.cppHandle, positionType.getOrdinal());
  }
  
  
  private native void native_setpositionType(long cpp_handle, int positionType);

  public void setabsolutePosition(com.zoho.nexus.commonproto.Position_AbsolutePosition absolutePosition) {
    // A null argument is sent as handle 0.
    native_setabsolutePosition(this.cppHandle, (absolutePosition == null) ? 0 : absolutePosition.getcppHandle());
  }
  
  
  private native void native_setabsolutePosition(long cpp_handle, long absolutePosition);

  public void setnaturalPosition(com.zoho.nexus.commonproto.Position_NaturalPosition naturalPosition) {
    native_setnaturalPosition(this.cppHandle, (naturalPosition == null) ? 0 : naturalPosition.getcppHandle());
  }
  
  
  private native void native_setnaturalPosition(long cpp_handle, long naturalPosition);

  public void CopyFrom(com.zoho.nexus.commonproto.Position Position) {
    // A null source is sent as handle 0.
    native_CopyFrom(this.cppHandle, (Position == null) ? 0 : Position.getcppHandle());
  }
  
  
  private native void native_CopyFrom(long cpp_handle, long Position);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  
  
  private native void native_Clear(long cpp_handle);

  public boolean has_left() {
    return native_has_left(this.cppHandle);
  }
  
  
  private native boolean native_has_left(long cpp_handle);

  public boolean has_top() {
    return native_has_top(this.cppHandle);
  }
  
  
  private native boolean native_has_top(long cpp_handle);

  public boolean has_zindex() {
    return native_has_zindex(this.cppHandle);
  }
  
  
  private native boolean native_has_zindex(long cpp_handle);

  public boolean has_positiontype() {
    return native_has_positiontype(this.cppHandle);
  }
  
  
  private native boolean native_has_positiontype(long cpp_handle);

  public boolean has_absoluteposition() {
    return native_has_absoluteposition(this.cppHandle);
  }
  
  
  private native boolean native_has_absoluteposition(long cpp_handle);

  public boolean has_naturalposition() {
    return native_has_naturalposition(this.cppHandle);
  }
  
  
  private native boolean native_has_naturalposition(long cpp_handle);

  public void delete() {
    native_delete(this.cppHandle);
  }
  
  
  private native void native_delete(long cpp_handle);

  public void WrapJObjectToCpp() { 
    _nxtype = nexus.support.NXType.PTR;
    // Allocates a new native object on every call, replacing whatever handle the instance held
    // before.
    cppHandle = init_Position();
    // The three scalars are written unconditionally, so any field never assigned sends its Java
    // default of 0.
    setleft(left);
    settop(top);
    setzindex(zindex);
    // A null positionType is skipped, because setpositionType would throw on it.
    if(positionType != null) setpositionType(positionType);
    if(absolutePosition != null) {
      // The nested object is wrapped first so that getcppHandle returns its new native handle when
      // it is attached.
      absolutePosition.WrapJObjectToCpp();
      setabsolutePosition(absolutePosition);
    }
    if(naturalPosition != null) {
      naturalPosition.WrapJObjectToCpp();
      setnaturalPosition(naturalPosition);
    }
  }

  public void NXPopulateCPPToJObject(boolean deleteknownheap) { 
    left = getleft();
    top = gettop();
    zindex = getzindex();
    // Can be null when the native value matches no constant.
    positionType = getpositionType();
    // Nested parts are read only when present; otherwise the field keeps its previous value.
    // Children are populated with false, so they keep their own native objects and only this
    // object's can be deleted here.
    if(has_absoluteposition()) {
      absolutePosition = getabsolutePosition();
      absolutePosition.NXPopulateCPPToJObject(false);
    }
    if(has_naturalposition()) {
      naturalPosition = getnaturalPosition();
      naturalPosition.NXPopulateCPPToJObject(false);
    }
    // The delete happens only on request. Afterwards the instance is marked as a value and its
    // handle is dropped, so it no longer refers to native data.
    if(deleteknownheap) delete();
    _nxtype = nexus.support.NXType.VALUE;
    cppHandle = 0;
  }
}
