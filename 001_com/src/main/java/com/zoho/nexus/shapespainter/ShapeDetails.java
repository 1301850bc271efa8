/*
 * Carries a shape's subtype string, its own ShapeObjectsDetails and an array of parent
 * ShapeObjectsDetails between Java and native code. The getters convert native results into Java
 * values: the nested detail is copied into a value-only instance, and the parent list passes
 * through the parentDetails list wrapper into an array. The setters go the other way and first
 * wrap nested Java objects into new native objects. WrapJObjectToCpp builds a whole native object
 * from the public fields, and NXPopulateCPPToJObject reads all three fields back before it
 * optionally deletes that object.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeDetails {

  /**
   * This is the native object the accessors use. It is zero after NXPopulateCPPToJObject, or when
   * the instance was built with the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public ShapeDetails(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public ShapeDetails(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public ShapeDetails() {
      this.cppHandle = init_ShapeDetails();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_ShapeDetails();

  public String subType;

  public ShapeObjectsDetails shapeObjectDetail;

  public ShapeObjectsDetails[] parentDetails;


  public String getsubType() {
      return native_getsubType(this.cppHandle);
  }
  private native String native_getsubType(long cppHandle);

  /**
   * The returned detail is value-only: its native counterpart is deleted after copying, so changes
   * to it do not reach this object.
   */
  public ShapeObjectsDetails getshapeObjectDetail() {
      long cppObject =  native_getshapeObjectDetail(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      ShapeObjectsDetails instantReturnValue= new ShapeObjectsDetails(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_getshapeObjectDetail(long cppHandle);

  /**
   * A zero handle means there is no list and gives null, not an empty array.
   */
  public ShapeObjectsDetails[] getparentDetails() {
      long cppObject =  native_getparentDetails(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      // Here parentDetails names the list wrapper type, not the field with the same spelling.
      parentDetails instantReturnCPPArray = new parentDetails(cppDereferenceObject);
      ShapeObjectsDetails[] nxJVector = instantReturnCPPArray.nxCPPObjectToJavaArray(true);
      return nxJVector;
  }
  private native long native_getparentDetails(long cppHandle);



  public void setsubType(String subType) {
      native_setsubType(this.cppHandle,subType);
  }
  private native void native_setsubType(long cppHandle,String subType);

  /**
   * The argument itself is changed: WrapJObjectToCpp gives it a new native handle, and that handle
   * is the one stored.
   */
  public void setshapeObjectDetail(ShapeObjectsDetails shapeObjectDetail) {
      long cppObject = 0;
      if(shapeObjectDetail!= null) {
          shapeObjectDetail.WrapJObjectToCpp();
          cppObject = shapeObjectDetail.getcppHandle();

      }
      native_setshapeObjectDetail(this.cppHandle,cppObject);
  }
  private native void native_setshapeObjectDetail(long cppHandle,long shapeObjectDetail);

  /**
   * Inside this method, parentDetails means both the parameter and the list wrapper type. The
   * array goes through the wrapper's nxJavaArrayToCPPObject, and only the wrapper's handle reaches
   * native code.
   */
  public void setparentDetails(ShapeObjectsDetails[] parentDetails) {
      long cppObject = 0;
      if(parentDetails!= null) {
          parentDetails cppVectorObject = new parentDetails();
          cppVectorObject.nxJavaArrayToCPPObject(parentDetails);
          cppObject = cppVectorObject.getcppHandle();
      }
      native_setparentDetails(this.cppHandle,cppObject);
  }
  private native void native_setparentDetails(long cppHandle,long parentDetails);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      this.cppHandle = init_ShapeDetails();

      // Null fields are skipped, which leaves those native members as init_ShapeDetails created
      // them.
      if(subType != null) {
          setsubType(subType);
      }

      if(shapeObjectDetail != null) {
          setshapeObjectDetail(shapeObjectDetail);
      }

      if(parentDetails != null) {
          setparentDetails(parentDetails);
      }

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      this.subType = this.getsubType();

      this.shapeObjectDetail = this.getshapeObjectDetail();

      this.parentDetails = this.getparentDetails();

      // All three fields are read before the delete, because each getter needs the live handle.
      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
  }
}
