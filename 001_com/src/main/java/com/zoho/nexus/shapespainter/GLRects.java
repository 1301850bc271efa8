/*
 * Wraps a native list of rectangles and converts between it and Java GLRect arrays. push_back
 * turns each Java rectangle into a new native object through WrapJObjectToCpp and passes that
 * handle to the list. get copies an element's edges into a fresh GLRect through
 * NXPopulateCPPToJObject(true), which deletes the native object at the returned handle.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray loop over these two calls to move whole
 * arrays.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class GLRects {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public GLRects(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public GLRects(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public GLRects() {
      this.cppHandle = init_GLRects();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_GLRects();



  public int size() {
      return native_size(this.cppHandle);
  }
  private native int native_size(long cppHandle);

  public GLRect get(int index) {
      long cppObject =  native_get(this.cppHandle,index);
      // A zero handle from native code becomes null instead of being wrapped.
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      GLRect instantReturnValue= new GLRect(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_get(long cppHandle,int i);



  public void push_back(GLRect rect) {
      // A null rect is sent as handle 0.
      long cppObject = 0;
      if(rect!= null) {
          rect.WrapJObjectToCpp();
          cppObject = rect.getcppHandle();

      }
      native_push_back(this.cppHandle,cppObject);
  }
  private native void native_push_back(long cppHandle,long rect);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public GLRect[] nxCPPObjectToJavaArray(boolean deleteCPP){
      GLRect[] nxJVector = null;
      // The array is sized from size(), so a native size of 2 gives slots 0 and 1, filled by
      // get(0) and get(1).
      nxJVector  = new GLRect[size()];
      for(int i = 0 ; i < size() ; i++) {
          nxJVector[i] = get(i);
      }
      // Freeing the list and zeroing the handle keeps this wrapper from pointing at released
      // memory.
      if(deleteCPP){
        this.delete();
        this.cppHandle = 0;
      }
      return nxJVector;
  }

  public void nxJavaArrayToCPPObject(GLRect[] nxJVector){
      // A null array throws NullPointerException at length, and null elements are pushed as handle
      // 0.
      for(int i = 0 ; i < nxJVector.length ; i++) {
          push_back(nxJVector[i]);
      }
  }
}
