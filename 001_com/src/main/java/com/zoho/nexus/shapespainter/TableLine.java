/*
 * Describes one table cell's border flags for the left, top, right and bottom lines, plus the
 * cell's ShapeDetails, and moves them between Java fields and a native object. The boolean flags
 * cross JNI directly. cellDetails is converted in depth: it is wrapped into a new native object
 * when set and copied into a value-only ShapeDetails when read. WrapJObjectToCpp builds a native
 * object from the public fields, and NXPopulateCPPToJObject copies everything back and zeroes the
 * handle, after which the accessors would pass handle 0.
 */
package com.zoho.nexus.shapespainter;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableLine {

  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public TableLine(NXDatatype cppHandleObject){
      cppHandle = cppHandleObject.getcppHandle();

  }

  public TableLine(NXType nxtype) {
      this._nxtype = nxtype;
  }

  public TableLine() {
      this.cppHandle = init_TableLine();
  }

  public long getcppHandle() {
      return cppHandle;
  }

  public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
  }

  private native long init_TableLine();

  public boolean leftLine;

  public boolean topLine;

  public boolean rightLine;

  /**
   * Between populate calls this is a value-only copy, so editing it does not change the native
   * cell until setcellDetails or WrapJObjectToCpp runs again.
   */
  public ShapeDetails cellDetails;

  public boolean bottomLine;


  public boolean getleftLine() {
      return native_getleftLine(this.cppHandle);
  }
  private native boolean native_getleftLine(long cppHandle);

  public boolean gettopLine() {
      return native_gettopLine(this.cppHandle);
  }
  private native boolean native_gettopLine(long cppHandle);

  public boolean getrightLine() {
      return native_getrightLine(this.cppHandle);
  }
  private native boolean native_getrightLine(long cppHandle);

  /**
   * Each call returns a new copy and deletes the native object behind the returned handle after
   * reading it, so two calls give two separate objects.
   */
  public ShapeDetails getcellDetails() {
      long cppObject =  native_getcellDetails(this.cppHandle);
      if(cppObject == 0)
      return null;
      NXDatatype cppDereferenceObject = new NXDatatype(cppObject);
      ShapeDetails instantReturnValue= new ShapeDetails(cppDereferenceObject);
      instantReturnValue.NXPopulateCPPToJObject(true);
      return instantReturnValue;
  }
  private native long native_getcellDetails(long cppHandle);

  public boolean getbottomLine() {
      return native_getbottomLine(this.cppHandle);
  }
  private native boolean native_getbottomLine(long cppHandle);



  public void setleftLine(boolean leftLine) {
      native_setleftLine(this.cppHandle,leftLine);
  }
  private native void native_setleftLine(long cppHandle,boolean leftLine);

  public void settopLine(boolean topLine) {
      native_settopLine(this.cppHandle,topLine);
  }
  private native void native_settopLine(long cppHandle,boolean topLine);

  public void setrightLine(boolean rightLine) {
      native_setrightLine(this.cppHandle,rightLine);
  }
  private native void native_setrightLine(long cppHandle,boolean rightLine);

  /**
   * Wraps the given ShapeDetails into a new native object first, so its fields, including its
   * nested and parent details, are sent in full and the argument's own handle is replaced.
   */
  public void setcellDetails(ShapeDetails cellDetails) {
      long cppObject = 0;
      if(cellDetails!= null) {
          cellDetails.WrapJObjectToCpp();
          cppObject = cellDetails.getcppHandle();

      }
      native_setcellDetails(this.cppHandle,cppObject);
  }
  private native void native_setcellDetails(long cppHandle,long cellDetails);

  public void setbottomLine(boolean bottomLine) {
      native_setbottomLine(this.cppHandle,bottomLine);
  }
  private native void native_setbottomLine(long cppHandle,boolean bottomLine);



  public void delete() {
      native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
      this._nxtype = NXType.PTR;
      this.cppHandle = init_TableLine();

      // The flags are written whether or not they were set, so an unassigned flag sends false.
      setleftLine(leftLine);

      settopLine(topLine);

      setrightLine(rightLine);

      // A null cell is skipped rather than sent as handle 0.
      if(cellDetails != null) {
          setcellDetails(cellDetails);
      }

      setbottomLine(bottomLine);

  }

  public void NXPopulateCPPToJObject(boolean deleteCPP){

      this.leftLine = this.getleftLine();

      this.topLine = this.gettopLine();

      this.rightLine = this.getrightLine();

      // Reading cellDetails runs ShapeDetails population, which in turn reads its nested
      // ShapeObjectsDetails and parent list.
      this.cellDetails = this.getcellDetails();

      this.bottomLine = this.getbottomLine();

      // Everything is read before the delete, because each getter needs the live handle.
      if(deleteCPP) { this.delete();}
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
  }
}
