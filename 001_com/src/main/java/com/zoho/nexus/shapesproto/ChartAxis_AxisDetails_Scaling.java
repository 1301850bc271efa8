/*
 * Java-side handle for a native scaling record that holds an orientation and min and max floats.
 * Each getter, setter and has_ check passes cppHandle to a matching native method, so the object
 * must hold a live handle when they are called. WrapJObjectToCpp and NXPopulateCPPToJObject move
 * data between the public fields at the end of the class and a native object. The first builds a
 * fresh native object from the fields; the second reads the native object back into the fields and
 * then detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_AxisDetails_Scaling extends Message {
  /**
   * Adopts the handle that nxObj already holds and records it in Message as well; no new native
   * object is created here.
   */
  public ChartAxis_AxisDetails_Scaling(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Records only the type; cppHandle stays 0, so the native accessors need WrapJObjectToCpp or
   * setcppHandle to supply a handle first.
   */
  public ChartAxis_AxisDetails_Scaling(NXType nxType)
  {
    _nxtype = nxType;
  }
  /**
   * Allocates a new native object and stores its handle in both this class and Message.
   */
  public ChartAxis_AxisDetails_Scaling() {
    cppHandle = init_ChartAxis_AxisDetails_Scaling();
    super.setcppHandle(cppHandle);
  }  @Override
  public long getcppHandle() {
    return cppHandle;
  }  @Override
  public void setcppHandle(long cppHandle) {
    // Updates both copies of the handle so Message and this class agree.
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  private native long init_ChartAxis_AxisDetails_Scaling();  public ChartAxis_AxisDetails_Scaling_Orientation getorient()
  {
        // Maps the native int to the constant whose native value matches it, and yields null when
        // none does.
        return ChartAxis_AxisDetails_Scaling_Orientation.getEnumFromOrdinal(native_getorient(cppHandle));
  } 
    private native int native_getorient (long  refObjectInst_);  public float getmin()
  {
        return native_getmin(cppHandle);
  } 
    private native float native_getmin (long  refObjectInst_);  public float getmax()
  {
        return native_getmax(cppHandle);
  } 
    private native float native_getmax (long  refObjectInst_);
  public void setorient(ChartAxis_AxisDetails_Scaling_Orientation setValue)
  {
         // Sends the Java declaration position from ordinal(), so MAXMIN sends 1; a null argument
         // throws NullPointerException.
         native_setorient(cppHandle, setValue.ordinal());
  } 
    private native void native_setorient (long  refObjectInst_, int setValue);
  public void setmin(float setValue)
  {
         native_setmin(cppHandle, setValue);
  } 
    private native void native_setmin (long  refObjectInst_, float setValue);
  public void setmax(float setValue)
  {
         native_setmax(cppHandle, setValue);
  } 
    private native void native_setmax (long  refObjectInst_, float setValue);
  public void CopyFrom (ChartAxis_AxisDetails_Scaling  targetObj)
    {
      // A null source reaches native code as handle 0.
      long targetObjHandle = 0;
      if(targetObj!=null)
        targetObjHandle = targetObj.getcppHandle();
      native_CopyFrom(cppHandle,targetObjHandle);
    }
    private native void native_CopyFrom(long  refObjectInst_, long  targetObj);  
  public void Clear()
    {
      native_Clear(cppHandle);
    }
    private native void native_Clear(long refObjectInst_);
      public boolean has_orient()
    {
      return native_has_orient(cppHandle);
    }
    private native boolean native_has_orient(long refObjectInst_);
    public boolean has_min()
    {
      return native_has_min(cppHandle);
    }
    private native boolean native_has_min(long refObjectInst_);
    public boolean has_max()
    {
      return native_has_max(cppHandle);
    }
    private native boolean native_has_max(long refObjectInst_);
  @Override
  public void delete() 
  { 
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  /**
   * Shadows the handle kept by Message; the constructors and setcppHandle keep the two in step.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    // Replaces any previous handle with a new native object, and stores it only in this class's
    // field.
    cppHandle = init_ChartAxis_AxisDetails_Scaling();

    // Skipped when null because setorient would throw on it; min and max are always written, even
    // when they are 0.
    if (orient != null)
    { 
      setorient(orient);
    }
    setmin(min);
    setmax(max);
  }
  public void NXPopulateCPPToJObject(boolean deleteCpp)
  {

    // All reads happen before delete, since each getter needs the live handle.
    orient = getorient();
    min = getmin();
    max = getmax();
    if (deleteCpp)
    {
      delete();
    }

    // From here on the public fields carry the data and the wrapper refers to no native object.
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
    public ChartAxis_AxisDetails_Scaling_Orientation orient;
    public float min;
    public float max;
}
