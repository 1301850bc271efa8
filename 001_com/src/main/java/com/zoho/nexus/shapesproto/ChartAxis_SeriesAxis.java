/*
 * Java-side handle for a native series-axis record: nested axis details plus skip counts for tick
 * labels and tick marks. Accessors pass cppHandle to native methods, and details crosses as a
 * separately wrapped native object. WrapJObjectToCpp builds a new native object from the public
 * fields, wrapping details first so it has a handle to attach. NXPopulateCPPToJObject copies the
 * native values back into the fields, recursing into details, then optionally deletes the native
 * object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_SeriesAxis extends Message {
  /**
   * Adopts the handle held by nxObj and records it in Message too.
   */
  public ChartAxis_SeriesAxis(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Sets only the type; cppHandle remains 0, with no native object behind it.
   */
  public ChartAxis_SeriesAxis(NXType nxType)
  {
    _nxtype = nxType;
  }
  /**
   * Allocates a new native object and shares its handle with Message.
   */
  public ChartAxis_SeriesAxis() {
    cppHandle = init_ChartAxis_SeriesAxis();
    super.setcppHandle(cppHandle);
  }  @Override
  public long getcppHandle() {
    return cppHandle;
  }  @Override
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  private native long init_ChartAxis_SeriesAxis();  public ChartAxis_AxisDetails getdetails()
  {
    long returnHandle;
    ChartAxis_AxisDetails returnValue;
    returnHandle = native_getdetails(cppHandle);
    // Handle 0 means no details object is available, and it is reported as null.
    if (returnHandle==0) 
    {
      returnValue = null;
    }
    else 
    {
      // Otherwise a new wrapper is built around the returned handle on each call.
      NXDatatype st = new NXDatatype(returnHandle);
      returnValue =  new ChartAxis_AxisDetails(st);
    }
    return returnValue;
  } 
    private native long native_getdetails (long  refObjectInst_);  public int getskipTickLabel()
  {
        return native_getskipTickLabel(cppHandle);
  } 
    private native int native_getskipTickLabel (long  refObjectInst_);  public int getskipTickMark()
  {
        return native_getskipTickMark(cppHandle);
  } 
    private native int native_getskipTickMark (long  refObjectInst_);
  public void setdetails(ChartAxis_AxisDetails setValue)
  {
      long setValueHandle = 0;
      // A null argument is sent as handle 0.
      if (setValue!=null)
        setValueHandle = setValue.getcppHandle();
       native_setdetails(cppHandle, setValueHandle);
  } 
    private native void native_setdetails (long  refObjectInst_, long setValue);
  public void setskipTickLabel(int setValue)
  {
         native_setskipTickLabel(cppHandle, setValue);
  } 
    private native void native_setskipTickLabel (long  refObjectInst_, int setValue);
  public void setskipTickMark(int setValue)
  {
         native_setskipTickMark(cppHandle, setValue);
  } 
    private native void native_setskipTickMark (long  refObjectInst_, int setValue);
  public void CopyFrom (ChartAxis_SeriesAxis  targetObj)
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
      public boolean has_details()
    {
      return native_has_details(cppHandle);
    }
    private native boolean native_has_details(long refObjectInst_);
    public boolean has_skipticklabel()
    {
      return native_has_skipticklabel(cppHandle);
    }
    private native boolean native_has_skipticklabel(long refObjectInst_);
    public boolean has_skiptickmark()
    {
      return native_has_skiptickmark(cppHandle);
    }
    private native boolean native_has_skiptickmark(long refObjectInst_);
  @Override
  public void delete() 
  { 
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  /**
   * Shadows the handle in Message; the constructors and setcppHandle keep both in step.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    // Starts from a new native object, whatever handle was held before.
    cppHandle = init_ChartAxis_SeriesAxis();

    // details is wrapped first because a populated details has handle 0, which setdetails would
    // otherwise pass on.
    if (details != null)
    {
      details.WrapJObjectToCpp();
      setdetails(details);
    }
    // Both skip counts are always written, including a default of 0.
    setskipTickLabel(skipTickLabel);
    setskipTickMark(skipTickMark);
  }
  public void NXPopulateCPPToJObject(boolean deleteCpp)
  {

    // Read only when present; otherwise details keeps its earlier value.
    if (has_details())
    {
      details = getdetails();
      // false keeps the nested handle from being deleted here; only this object's delete runs when
      // deleteCpp is true.
      details.NXPopulateCPPToJObject(false);
    }
    skipTickLabel = getskipTickLabel();
    skipTickMark = getskipTickMark();
    // Both getters have already run, since they need the handle that delete is given.
    if (deleteCpp)
    {
      delete();
    }

    _nxtype = NXType.VALUE;
    // The wrapper now holds only Java values and no native handle.
    cppHandle = 0;
  }
    public ChartAxis_AxisDetails details;
    public int skipTickLabel;
    public int skipTickMark;
}
