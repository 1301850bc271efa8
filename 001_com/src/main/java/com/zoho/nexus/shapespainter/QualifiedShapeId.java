/*
 * Holds a single string id, fId, either in a Java field or in a native object reached through
 * cppHandle. fromShapeIds turns a Java string array into a native StringArray, passes it to native
 * code together with this instance's handle, and turns the native result into a new value-only
 * QualifiedShapeId. getShapeIds goes the other way and reads a native string list into a Java
 * String[]. WrapJObjectToCpp and NXPopulateCPPToJObject move fId between the field and the native
 * side.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class QualifiedShapeId {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public QualifiedShapeId(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public QualifiedShapeId(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public QualifiedShapeId() {
      this.cppHandle = init_QualifiedShapeId();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_QualifiedShapeId();

  public String fId;


  public String getfId() {
      return native_getfId(this.cppHandle);
  }
  private native String native_getfId(long cppHandle);



  public void setfId(String fId) {
      native_setfId(this.cppHandle,fId);
  }
  private native void native_setfId(long cppHandle,String fId);



  /**
   * This is an instance method because native code also receives this.cppHandle, and a null array
   * is passed as 0. The result is a new value-only instance whose native object has been deleted,
   * or null when native code returns 0.
   */
  public QualifiedShapeId fromShapeIds(String[] shapeIds) {
      long cppObject = 0;
      if(shapeIds!= null) {
          StringArray cppVectorObject = new StringArray();
          cppVectorObject.nxJavaArrayToCPPObject(shapeIds);
          cppObject = cppVectorObject.getcppHandle();
      }
      long cppReturn = native_fromShapeIds(this.cppHandle,cppObject);
      if(cppReturn == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppReturn);
      QualifiedShapeId instantReturnValue= new QualifiedShapeId(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_fromShapeIds(long cppHandle,long shapeIds);



  public String[] getShapeIds() {
      long cppObject =  native_getShapeIds(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      StringArray instantReturnCPPArray = new StringArray(cppDereferenceObject);
      // Passing true makes the StringArray free the native list after copying it, so the returned
      // array holds no native memory.
      String[] nxJVector = instantReturnCPPArray.nxCPPObjectToJavaArray(true);
      return nxJVector;
  }
  private native long native_getShapeIds(long cppHandle);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      // Each call creates a new native object, and that object becomes the current handle.
      this.cppHandle = init_QualifiedShapeId();

      // A null fId is skipped, so the native string stays as init_QualifiedShapeId left it.
      if(fId != null) {
          setfId(fId);
      }

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      this.fId = this.getfId();

      // fId is read before any delete, because the getter needs the live handle.
      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
  }
}
