/*
 * Wraps a native message with three float settings, a default, a maximum and a minimum, reached
 * through the handle in cppHandle. Each getter and setter passes cppHandle to one native call for
 * one float. WrapJObjectToCpp allocates a new native object and writes the three public fields
 * into it. NXPopulateCPPToJObject reads them back, optionally deletes the native object and then
 * sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RatingInput extends Message {

  private long cppHandle;
  /**
   * PTR while the values live natively; it becomes VALUE after NXPopulateCPPToJObject.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Floats have no unset state on the Java side, so WrapJObjectToCpp always writes all three and
   * an unassigned field sends 0.0f. The order of minVal, defVal and maxVal is not checked anywhere
   * here.
   */
  public float defVal;
  public float maxVal;
  public float minVal;


  public RatingInput(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle provides one.
   */
  public RatingInput(NXType type){
    this._nxtype = type;
  }
  public RatingInput() 
  {
    cppHandle = init_RatingInput();
    super.setcppHandle(cppHandle);
  }
  private native long init_RatingInput();

  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /*********INTERFACE Methods**********/

    public float getdefVal()
    {
      return native_getdefVal(cppHandle);
    }
    private native float native_getdefVal(long cppHandle);
    public float getmaxVal()
    {
      return native_getmaxVal(cppHandle);
    }
    private native float native_getmaxVal(long cppHandle);
    public float getminVal()
    {
      return native_getminVal(cppHandle);
    }
    private native float native_getminVal(long cppHandle);

    public void setdefVal(float defVal)
    {
      native_setdefVal(cppHandle,defVal);
    }
    private native void native_setdefVal(long cppHandle, float defVal);

    public void setmaxVal(float maxVal)
    {
      native_setmaxVal(cppHandle,maxVal);
    }
    private native void native_setmaxVal(long cppHandle, float maxVal);

    public void setminVal(float minVal)
    {
      native_setminVal(cppHandle,minVal);
    }
    private native void native_setminVal(long cppHandle, float minVal);

  public void CopyFrom(RatingInput value)
  {
    // The source's handle is passed, or 0 when value is null.
    long nrating = 0;
    if (value != null)
    {
      nrating = value.getcppHandle();
    }
    native_CopyFrom(cppHandle, nrating );
  }
    private native void native_CopyFrom(long cppHandle, long rating);

  public void Clear() 
  {
    native_Clear(cppHandle);
  }
    private native void native_Clear(long cppHandle);


  public boolean has_defval() 
  {
    // NXPopulateCPPToJObject never consults these checks; it reads all three values regardless.
    return native_has_defval(cppHandle);
  }
    private native boolean native_has_defval(long cppHandle);

  public boolean has_maxval() 
  {
    return native_has_maxval(cppHandle);
  }
    private native boolean native_has_maxval(long cppHandle);

  public boolean has_minval() 
  {
    return native_has_minval(cppHandle);
  }
    private native boolean native_has_minval(long cppHandle);


  //interface to delete instance
  public void delete()
  {
    native_delete(cppHandle);

  }
  private native void native_delete(long cppHandle);

  //method to wrap data
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
	  // A new native object is allocated on each call, then filled from the fields.
	  this.cppHandle = init_RatingInput();
      this.setdefVal(this.defVal);
      this.setmaxVal(this.maxVal);
      this.setminVal(this.minVal);
      
  }

  //method to populate data
  public void NXPopulateCPPToJObject(boolean deleteAfter) {

            this.defVal = this.getdefVal();
            this.maxVal = this.getmaxVal();
            this.minVal = this.getminVal();
  		// Deletion follows the three reads, which still need the native object.
  		if(deleteAfter){
        this.delete();
      }
      // From here on the values exist only in the public fields, and native calls would receive
      // handle 0.
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
    
  }


}
