/*
 * Wraps a native list of strings. Strings cross the JNI boundary directly in get and push_back,
 * with no wrapper object for each element, and the two nx methods loop over these calls to convert
 * whole arrays in either direction.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StringArray {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public StringArray(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public StringArray(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public StringArray() {
      this.cppHandle = init_StringArray();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_StringArray();



  public int size() {
      return native_size(this.cppHandle);
  }
  private native int native_size(long cppHandle);

  public String get(int index) {
      return native_get(this.cppHandle,index);
  }
  private native String native_get(long cppHandle,int i);



  public void push_back(String val) {
      native_push_back(this.cppHandle,val);
  }
  private native void native_push_back(long cppHandle,String val);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public String[] nxCPPObjectToJavaArray(boolean deleteCPP){
      String[] nxJVector = null;
      // For example, a native size of 2 gives a two-slot array filled by get(0) and get(1).
      nxJVector  = new String[size()];
      for(int i = 0 ; i < size() ; i++) {
          nxJVector[i] = get(i);
      }
      // The list is freed only when deleteCPP is true, so callers can keep it alive;
      // QualifiedShapeId.getShapeIds passes true.
      if(deleteCPP){
        this.delete();
        this.cppHandle = 0;
      }
      return nxJVector;
  }

  public void nxJavaArrayToCPPObject(String[] nxJVector){
      // Elements are pushed in order, and a null array throws NullPointerException at length.
      for(int i = 0 ; i < nxJVector.length ; i++) {
          push_back(nxJVector[i]);
      }
  }
}
