/*
 * Wraps a native record holding a float width and height plus five boolean flags about minimum and
 * maximum limits. Getters and setters call native code through the stored handle, and the public
 * fields are a Java copy of the same data. WrapJObjectToCpp allocates a new native object and
 * writes all seven fields into it. NXPopulateCPPToJObject reads all seven back, can free the
 * native object, and sets the handle to 0, after which the wrapper is in value form.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MinMaxDetails {
  /**
   * Address of the native record; every accessor passes it. It is 0 after NXPopulateCPPToJObject
   * or after the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Shares the pointer held by the wrapper; nothing is allocated or copied.
   */
  public MinMaxDetails(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public MinMaxDetails(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  /**
   * Allocates a new native record and keeps its address.
   */
  public MinMaxDetails() {
    this.cppHandle = init_MinMaxDetails();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_MinMaxDetails();
  
  
  
  public float getwidth () {
          return native_getwidth(this.cppHandle);
  }
  
  private native float native_getwidth (long ptr);
  
  public float getheight () {
          return native_getheight(this.cppHandle);
  }
  
  private native float native_getheight (long ptr);
  
  public boolean getmaxHeightReached () {
          return native_getmaxHeightReached(this.cppHandle);
  }
  
  private native boolean native_getmaxHeightReached (long ptr);
  
  public boolean getmaxWidthReached () {
          return native_getmaxWidthReached(this.cppHandle);
  }
  
  private native boolean native_getmaxWidthReached (long ptr);
  
  public boolean getminWidthReached () {
          return native_getminWidthReached(this.cppHandle);
  }
  
  private native boolean native_getminWidthReached (long ptr);
  
  /**
   * Read straight from native storage; the Java side computes nothing from the other four flags.
   */
  public boolean getminOrMaxReached () {
          return native_getminOrMaxReached(this.cppHandle);
  }
  
  private native boolean native_getminOrMaxReached (long ptr);
  
  public boolean getminHeightReached () {
          return native_getminHeightReached(this.cppHandle);
  }
  
  private native boolean native_getminHeightReached (long ptr);
  
  
  
  public void setwidth (float width) {
          native_setwidth(this.cppHandle,width);
  }
  
  private native void native_setwidth (long ptr,float width);
  
  public void setheight (float height) {
          native_setheight(this.cppHandle,height);
  }
  
  private native void native_setheight (long ptr,float height);
  
  public void setmaxHeightReached (boolean maxHeightReached) {
          native_setmaxHeightReached(this.cppHandle,maxHeightReached);
  }
  
  private native void native_setmaxHeightReached (long ptr,boolean maxHeightReached);
  
  public void setmaxWidthReached (boolean maxWidthReached) {
          native_setmaxWidthReached(this.cppHandle,maxWidthReached);
  }
  
  private native void native_setmaxWidthReached (long ptr,boolean maxWidthReached);
  
  public void setminWidthReached (boolean minWidthReached) {
          native_setminWidthReached(this.cppHandle,minWidthReached);
  }
  
  private native void native_setminWidthReached (long ptr,boolean minWidthReached);
  
  public void setminOrMaxReached (boolean minOrMaxReached) {
          native_setminOrMaxReached(this.cppHandle,minOrMaxReached);
  }
  
  private native void native_setminOrMaxReached (long ptr,boolean minOrMaxReached);
  
  public void setminHeightReached (boolean minHeightReached) {
          native_setminHeightReached(this.cppHandle,minHeightReached);
  }
  
  private native void native_setminHeightReached (long ptr,boolean minHeightReached);
  
  
  
  /**
   * Frees the native record but leaves cppHandle unchanged, so the wrapper must not make native
   * calls after this.
   */
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  
  /**
   * Java copies of the native members, meaningful after NXPopulateCPPToJObject or as input to
   * WrapJObjectToCpp.
   */
  public float width;
  
  public float height;
  
  public boolean maxHeightReached;
  
  public boolean maxWidthReached;
  
  public boolean minWidthReached;
  
  public boolean minOrMaxReached;
  
  public boolean minHeightReached;
  
  
  
  
  /**
   * Every field is written because none can be null; a fresh Java copy writes 0.0 sizes and false
   * flags. Any earlier handle is overwritten without being freed.
   */
  public void WrapJObjectToCpp () {
    
    _nxtype = NXType.PTR;
    cppHandle = init_MinMaxDetails();
    
    this.setwidth(width);
    this.setheight(height);
    this.setmaxHeightReached(maxHeightReached);
    this.setmaxWidthReached(maxWidthReached);
    this.setminWidthReached(minWidthReached);
    this.setminOrMaxReached(minOrMaxReached);
    this.setminHeightReached(minHeightReached);
  }
  
  /**
   * Reads all seven values before any delete, since the getters need the native record to still
   * exist.
   */
  public void NXPopulateCPPToJObject (boolean deleteCpp) {
    
    this.width = this.getwidth();
    this.height = this.getheight();
    this.maxHeightReached = this.getmaxHeightReached();
    this.maxWidthReached = this.getmaxWidthReached();
    this.minWidthReached = this.getminWidthReached();
    this.minOrMaxReached = this.getminOrMaxReached();
    this.minHeightReached = this.getminHeightReached();
    
    if(deleteCpp)
      this.delete();
    
    // From here the fields hold the data and native accessors would receive handle 0.
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
