/*
 * Wraps a native list of points and moves points across the JNI boundary one at a time. push_back
 * turns a Java GLPoint into a new native object through WrapJObjectToCpp and passes that handle to
 * the list. get fetches an element handle and copies its coordinates into a fresh GLPoint through
 * NXPopulateCPPToJObject(true), which deletes the native object at that handle. The two nx methods
 * loop over these calls to convert whole arrays in either direction.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GLPoints {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public GLPoints(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public GLPoints(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public GLPoints() {
      this.cppHandle = init_GLPoints();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_GLPoints();



  public int size() {
      return native_size(this.cppHandle);
  }
  private native int native_size(long cppHandle);

  public GLPoint get(int index) {
      long cppObject =  native_get(this.cppHandle,index);
      // A zero handle from native code becomes null instead of being wrapped.
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      GLPoint instantReturnValue= new GLPoint(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_get(long cppHandle,int i);



  public void push_back(GLPoint point) {
      // A null point is sent as handle 0.
      long cppObject = 0;
      if(point!= null) {
          point.WrapJObjectToCpp();
          cppObject = point.getcppHandle();

      }
      native_push_back(this.cppHandle,cppObject);
  }
  private native void native_push_back(long cppHandle,long point);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public GLPoint[] nxCPPObjectToJavaArray(boolean deleteCPP){
      GLPoint[] nxJVector = null;
      // The array is sized from size() before the loop, so a native size of 3 gives slots 0 to 2,
      // each filled by get, and a slot is null wherever get sees a zero handle.
      nxJVector  = new GLPoint[size()];
      for(int i = 0 ; i < size() ; i++) {
          nxJVector[i] = get(i);
      }
      // With deleteCPP set, the list itself is freed and the handle is zeroed, so this wrapper no
      // longer refers to it.
      if(deleteCPP){
        this.delete();
        this.cppHandle = 0;
      }
      return nxJVector;
  }

  public void nxJavaArrayToCPPObject(GLPoint[] nxJVector){
      // A null array throws NullPointerException at length, and null elements are pushed as handle
      // 0.
      for(int i = 0 ; i < nxJVector.length ; i++) {
          push_back(nxJVector[i]);
      }
  }
}
