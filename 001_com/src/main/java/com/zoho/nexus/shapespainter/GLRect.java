/*
 * Mirrors a native rectangle given by four float edges: fLeft, fTop, fRight and fBottom. Either
 * these public fields hold the values in Java, or cppHandle refers to a native object that each
 * getter and setter reaches through JNI. WrapJObjectToCpp creates a new native object and writes
 * all four fields into it. NXPopulateCPPToJObject reads all four back, optionally deletes the
 * native object and zeroes the handle, which leaves a value-only rectangle.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GLRect {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * True only when this instance created its native object itself, so WrapJObjectToCpp knows
   * whether the old handle is its own to delete.
   */
  private boolean ownsCppHandle;

  /**
   * Adopts an existing native handle without taking ownership.
   */
  public GLRect(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public GLRect(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public GLRect() {
      this.cppHandle = init_GLRect();
      this.ownsCppHandle = true;
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
      this.ownsCppHandle = false;
  }

  private native long init_GLRect();

  public float fLeft;

  public float fTop;

  public float fRight;

  public float fBottom;


  public float getfLeft() {
      return native_getfLeft(this.cppHandle);
  }
  private native float native_getfLeft(long cppHandle);

  public float getfTop() {
      return native_getfTop(this.cppHandle);
  }
  private native float native_getfTop(long cppHandle);

  public float getfRight() {
      return native_getfRight(this.cppHandle);
  }
  private native float native_getfRight(long cppHandle);

  public float getfBottom() {
      return native_getfBottom(this.cppHandle);
  }
  private native float native_getfBottom(long cppHandle);



  public void setfLeft(float fLeft) {
      native_setfLeft(this.cppHandle,fLeft);
  }
  private native void native_setfLeft(long cppHandle,float fLeft);

  public void setfTop(float fTop) {
      native_setfTop(this.cppHandle,fTop);
  }
  private native void native_setfTop(long cppHandle,float fTop);

  public void setfRight(float fRight) {
      native_setfRight(this.cppHandle,fRight);
  }
  private native void native_setfRight(long cppHandle,float fRight);

  public void setfBottom(float fBottom) {
      native_setfBottom(this.cppHandle,fBottom);
  }
  private native void native_setfBottom(long cppHandle,float fBottom);



  public void delete() {
      native_delete(this.cppHandle);
      this.ownsCppHandle = false;
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      // Frees the previous native object only when this instance created it; an adopted handle is
      // left alone.
      if (this.ownsCppHandle && this.cppHandle != 0) { this.delete(); }
      this.cppHandle = init_GLRect();
      this.ownsCppHandle = true;

      // All four edges are written without any check, so an edge that was never assigned reaches
      // native code as the Java default 0.0.
      setfLeft(fLeft);

      setfTop(fTop);

      setfRight(fRight);

      setfBottom(fBottom);

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      this.fLeft = this.getfLeft();

      this.fTop = this.getfTop();

      this.fRight = this.getfRight();

      this.fBottom = this.getfBottom();

      // All four edges are read first, because each getter needs the live handle.
      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      // The handle is zeroed whether or not deleteCPP was set, so this instance stops referring to
      // the native object either way.
      this.cppHandle = 0;
  }
}
