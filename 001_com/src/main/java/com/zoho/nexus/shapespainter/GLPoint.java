/*
 * Mirrors a native point in Java: either the public fields fX and fY hold the coordinates, or
 * cppHandle refers to a native object that the getters and setters read and write through JNI.
 * WrapJObjectToCpp copies the Java fields into a newly created native object, and
 * NXPopulateCPPToJObject copies the native values back into the fields and drops the handle, so
 * callers must know which side is current before they read.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GLPoint {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * True only when this instance created its native object through init_GLPoint, so
   * WrapJObjectToCpp knows whether the old handle is its own to delete.
   */
  private boolean ownsCppHandle;

  /**
   * Adopts an existing native handle without taking ownership, so ownsCppHandle stays false.
   */
  public GLPoint(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public GLPoint(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public GLPoint() {
      this.cppHandle = init_GLPoint();
      this.ownsCppHandle = true;
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
      this.ownsCppHandle = false;
  }

  private native long init_GLPoint();

  public float fX;

  public float fY;


  public float getfX() {
      return native_getfX(this.cppHandle);
  }
  private native float native_getfX(long cppHandle);

  public float getfY() {
      return native_getfY(this.cppHandle);
  }
  private native float native_getfY(long cppHandle);



  public void setfX(float fX) {
      native_setfX(this.cppHandle,fX);
  }
  private native void native_setfX(long cppHandle,float fX);

  public void setfY(float fY) {
      native_setfY(this.cppHandle,fY);
  }
  private native void native_setfY(long cppHandle,float fY);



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
      this.cppHandle = init_GLPoint();
      this.ownsCppHandle = true;

      setfX(fX);

      setfY(fY);

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      this.fX = this.getfX();

      this.fY = this.getfY();

      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      // After the handle is zeroed, the instance is value-only, and later getter or setter calls
      // would pass handle 0 to native code.
      this.cppHandle = 0;
  }
}
