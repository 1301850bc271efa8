/*
 * Wraps a native list of ShapeDetails and converts between it and Java arrays. push_back wraps
 * each Java ShapeDetails, including its nested details and parent array, into new native objects
 * and passes the top-level handle to the list. get copies an element fully into a value-only
 * ShapeDetails through NXPopulateCPPToJObject(true), which deletes the native object at the
 * returned handle. The two nx methods loop over get and push_back to move whole arrays.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeDetailsVector {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public ShapeDetailsVector(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public ShapeDetailsVector(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public ShapeDetailsVector() {
      this.cppHandle = init_ShapeDetailsVector();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_ShapeDetailsVector();



  public int size() {
      return native_size(this.cppHandle);
  }
  private native int native_size(long cppHandle);

  public ShapeDetails get(int index) {
      long cppObject =  native_get(this.cppHandle,index);
      // A zero handle from native code becomes null instead of being wrapped.
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      ShapeDetails instantReturnValue= new ShapeDetails(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_get(long cppHandle,int i);



  public void push_back(ShapeDetails val) {
      // A null element is sent as handle 0.
      long cppObject = 0;
      if(val!= null) {
          // This replaces the argument's own handle with the newly created one.
          val.WrapJObjectToCpp();
          cppObject = val.getcppHandle();

      }
      native_push_back(this.cppHandle,cppObject);
  }
  private native void native_push_back(long cppHandle,long val);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public ShapeDetails[] nxCPPObjectToJavaArray(boolean deleteCPP){
      ShapeDetails[] nxJVector = null;
      // The array is sized from size(), so a native size of 4 gives slots 0 to 3, each filled by
      // get.
      nxJVector  = new ShapeDetails[size()];
      for(int i = 0 ; i < size() ; i++) {
          nxJVector[i] = get(i);
      }
      // With deleteCPP set, the list is freed and the handle zeroed, leaving only the Java copies.
      if(deleteCPP){
        this.delete();
        this.cppHandle = 0;
      }
      return nxJVector;
  }

  public void nxJavaArrayToCPPObject(ShapeDetails[] nxJVector){
      // A null array throws NullPointerException at length.
      for(int i = 0 ; i < nxJVector.length ; i++) {
          push_back(nxJVector[i]);
      }
  }
}
