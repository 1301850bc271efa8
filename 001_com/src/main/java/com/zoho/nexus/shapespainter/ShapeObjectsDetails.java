/*
 * Pairs a ShapeObject and a Transform with a shape Type and an int index, kept in a native object.
 * Unlike the nested details elsewhere, ShapeObject and Transform cross by handle only: the setters
 * pass their existing handles, and the getters wrap returned handles without copying fields. The
 * Type enum crosses as its ordinal. WrapJObjectToCpp creates a native object and fills it from the
 * public fields, and NXPopulateCPPToJObject reads them back and zeroes this instance's handle.
 */
package com.zoho.nexus.shapespainter;

import com.zoho.nexus.shapesproto.ShapeObject;
import com.zoho.nexus.shapesproto.Transform;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObjectsDetails {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public ShapeObjectsDetails(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public ShapeObjectsDetails(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public ShapeObjectsDetails() {
      this.cppHandle = init_ShapeObjectsDetails();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_ShapeObjectsDetails();

  public ShapeObject shapeObject;

  /**
   * This is stored natively as an ordinal, so the order of the enum constants must match what
   * native code expects.
   */
  public Type shapeType;

  public Transform gTrans;

  public int index;



  public Type getType() {
      // Native code returns an int, and Type.getEnumFromOrdinal turns it back into a Type.
      Type shapeType = Type.getEnumFromOrdinal(native_getType(this.cppHandle));
      return shapeType;
  }
  private native int native_getType(long cppHandle);

  public int getindex() {
      return native_getindex(this.cppHandle);
  }
  private native int native_getindex(long cppHandle);

  /**
   * No populate step runs here, so the returned ShapeObject is built on the native handle itself,
   * with no field copy.
   */
  public ShapeObject getshapeObject() {
      long cppObject =  native_getshapeObject(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      ShapeObject instantReturnValue= new ShapeObject(cppDereferenceObject);
      return instantReturnValue;
  }
  private native long native_getshapeObject(long cppHandle);

  /**
   * Like getshapeObject, this wraps the returned handle directly.
   */
  public Transform getgTrans() {
      long cppObject =  native_getgTrans(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      Transform instantReturnValue= new Transform(cppDereferenceObject);
      return instantReturnValue;
  }
  private native long native_getgTrans(long cppHandle);



  public void setType(Type shapeType) {
      // A null shapeType throws NullPointerException here, and WrapJObjectToCpp avoids that by
      // checking for null first.
      native_setType(this.cppHandle,shapeType.ordinal());
  }
  private native void native_setType(long cppHandle,int shapeType);

  public void setindex(int index) {
      native_setindex(this.cppHandle,index);
  }
  private native void native_setindex(long cppHandle,int index);

  public void setshapeObject(ShapeObject shapeObject) {
      long cppObject = 0;
      if(shapeObject!= null) {
          // The ShapeObject's current handle is passed as it is, so the object must already be
          // backed by a native one. A null argument sends 0.
          cppObject = shapeObject.getcppHandle();

      }
      native_setshapeObject(this.cppHandle,cppObject);
  }
  private native void native_setshapeObject(long cppHandle,long shapeObject);

  public void setgTrans(Transform gTrans) {
      long cppObject = 0;
      if(gTrans!= null) {
          cppObject = gTrans.getcppHandle();

      }
      native_setgTrans(this.cppHandle,cppObject);
  }
  private native void native_setgTrans(long cppHandle,long gTrans);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      this.cppHandle = init_ShapeObjectsDetails();

      if(shapeObject != null) {
          setshapeObject(shapeObject);
      }

      if(shapeType != null) {
          setType(shapeType);
      }

      if(gTrans != null) {
          setgTrans(gTrans);
      }

      // index is a primitive and is always written, so an unassigned field sends 0.
      setindex(index);

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      // The objects assigned here keep their native handles, unlike shapeType and index, which are
      // plain values.
      this.shapeObject = this.getshapeObject();

      this.shapeType = this.getType();

      this.gTrans = this.getgTrans();

      this.index = this.getindex();

      // All four values are read before the delete, because each getter needs the live handle.
      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
  }
}
