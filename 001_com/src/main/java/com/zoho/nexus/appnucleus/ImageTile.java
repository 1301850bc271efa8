/*
 * Wraps a native tile record reached through a long handle, and gives it two forms. While the
 * handle is live, each get/set call goes straight to native code through it. The public fields are
 * a plain Java copy of the same data. WrapJObjectToCpp allocates a new native object and writes
 * the fields into it. NXPopulateCPPToJObject reads native values into the fields, can free the
 * native object, and sets the handle to 0, so callers use one form at a time and convert between
 * them.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ImageTile {
  /**
   * Address of the native object, passed as the first argument of every native call; it is 0 once
   * the data has been copied into the public fields.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public ImageTile(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  /**
   * Leaves cppHandle at 0, so the native accessors need WrapJObjectToCpp or setcppHandle first.
   */
  public ImageTile(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public ImageTile() {
    this.cppHandle = init_ImageTile();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_ImageTile();
  
  
  
  public long gettexID () {
          return native_gettexID(this.cppHandle);
  }
  
  private native long native_gettexID (long ptr);
  
  public int getcol () {
          return native_getcol(this.cppHandle);
  }
  
  private native int native_getcol (long ptr);
  
  public int getrow () {
          return native_getrow(this.cppHandle);
  }
  
  private native int native_getrow (long ptr);
  
  public int getwidth () {
          return native_getwidth(this.cppHandle);
  }
  
  private native int native_getwidth (long ptr);
  
  public int getheight () {
          return native_getheight(this.cppHandle);
  }
  
  private native int native_getheight (long ptr);
  
  
  
  public void settexID (long texID) {
          native_settexID(this.cppHandle,texID);
  }
  
  private native void native_settexID (long ptr,long texID);
  
  public void setcol (int col) {
          native_setcol(this.cppHandle,col);
  }
  
  private native void native_setcol (long ptr,int col);
  
  public void setrow (int row) {
          native_setrow(this.cppHandle,row);
  }
  
  private native void native_setrow (long ptr,int row);
  
  public void setwidth (int width) {
          native_setwidth(this.cppHandle,width);
  }
  
  private native void native_setwidth (long ptr,int width);
  
  public void setheight (int height) {
          native_setheight(this.cppHandle,height);
  }
  
  private native void native_setheight (long ptr,int height);
  
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  
  public long texID;
  
  public int col;
  
  public int row;
  
  public int width;
  
  public int height;
  
  
  
  
  /**
   * Any handle held before is overwritten without being freed; all five fields are written, since
   * primitives have no null case.
   */
  public void WrapJObjectToCpp () {
    
    _nxtype = NXType.PTR;
    cppHandle = init_ImageTile();
    
    this.settexID(texID);
    this.setcol(col);
    this.setrow(row);
    this.setwidth(width);
    this.setheight(height);
  }
  
  public void NXPopulateCPPToJObject (boolean deleteCpp) {
    
    this.texID = this.gettexID();
    this.col = this.getcol();
    this.row = this.getrow();
    this.width = this.getwidth();
    this.height = this.getheight();
    
    // After this block the handle is 0, so reading through the getters again needs a new
    // WrapJObjectToCpp.
    if(deleteCpp)
      this.delete();
    
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
