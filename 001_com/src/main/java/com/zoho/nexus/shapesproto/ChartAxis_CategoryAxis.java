/*
 * Java-side handle for a native category-axis record: nested axis details, a label alignment, a
 * label offset and two skip counts. Accessors pass cppHandle to native methods, and details
 * crosses as another wrapped native object rather than as a plain value. WrapJObjectToCpp builds a
 * native object from the public fields and wraps details first so that it has a handle to attach.
 * NXPopulateCPPToJObject reads the native state back into the fields, recursing into details, then
 * drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.HorizontalAlignType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_CategoryAxis extends Message {
  /**
   * Wraps the existing handle held by nxObj and records it in Message too.
   */
  public ChartAxis_CategoryAxis(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Sets only the type and leaves cppHandle at 0, with no native object behind it.
   */
  public ChartAxis_CategoryAxis(NXType nxType)
  {
    _nxtype = nxType;
  }
  /**
   * Creates a new native object and shares its handle with Message.
   */
  public ChartAxis_CategoryAxis() {
    cppHandle = init_ChartAxis_CategoryAxis();
    super.setcppHandle(cppHandle);
  }  @Override
  public long getcppHandle() {
    return cppHandle;
  }  @Override
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  private native long init_ChartAxis_CategoryAxis();  public ChartAxis_AxisDetails getdetails()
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
      // Otherwise each call builds a new wrapper around the returned handle.
      NXDatatype st = new NXDatatype(returnHandle);
      returnValue =  new ChartAxis_AxisDetails(st);
    }
    return returnValue;
  } 
    private native long native_getdetails (long  refObjectInst_);  public HorizontalAlignType getlblAlign()
  {
        return HorizontalAlignType.getEnumFromOrdinal(native_getlblAlign(cppHandle));
  } 
    private native int native_getlblAlign (long  refObjectInst_);  public float getlblOffset()
  {
        return native_getlblOffset(cppHandle);
  } 
    private native float native_getlblOffset (long  refObjectInst_);  public int getskipTickLabel()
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
      // A null argument is sent as handle 0.
      long setValueHandle = 0;
      if (setValue!=null)
        setValueHandle = setValue.getcppHandle();
       native_setdetails(cppHandle, setValueHandle);
  } 
    private native void native_setdetails (long  refObjectInst_, long setValue);
  public void setlblAlign(HorizontalAlignType setValue)
  {
         // Sends the declaration position from ordinal(); a null argument throws
         // NullPointerException.
         native_setlblAlign(cppHandle, setValue.ordinal());
  } 
    private native void native_setlblAlign (long  refObjectInst_, int setValue);
  public void setlblOffset(float setValue)
  {
         native_setlblOffset(cppHandle, setValue);
  } 
    private native void native_setlblOffset (long  refObjectInst_, float setValue);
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
  public void CopyFrom (ChartAxis_CategoryAxis  targetObj)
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
    public boolean has_lblalign()
    {
      return native_has_lblalign(cppHandle);
    }
    private native boolean native_has_lblalign(long refObjectInst_);
    public boolean has_lbloffset()
    {
      return native_has_lbloffset(cppHandle);
    }
    private native boolean native_has_lbloffset(long refObjectInst_);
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
    cppHandle = init_ChartAxis_CategoryAxis();

    // details must be wrapped first, because after NXPopulateCPPToJObject its handle is 0 and
    // setdetails would then pass 0.
    if (details != null)
    {
      details.WrapJObjectToCpp();
      setdetails(details);
    }
    // Skipped when null since the setter would throw; the offset and skip counts are always
    // written, even when they are 0.
    if (lblAlign != null)
    { 
      setlblAlign(lblAlign);
    }
    setlblOffset(lblOffset);
    setskipTickLabel(skipTickLabel);
    setskipTickMark(skipTickMark);
  }
  public void NXPopulateCPPToJObject(boolean deleteCpp)
  {

    // Read only when present, so an absent details leaves the field with its previous value.
    if (has_details())
    {
      details = getdetails();
      // Passing false means no delete runs on the nested handle; only this object's delete runs
      // below, and only when deleteCpp is true.
      details.NXPopulateCPPToJObject(false);
    }
    lblAlign = getlblAlign();
    lblOffset = getlblOffset();
    skipTickLabel = getskipTickLabel();
    skipTickMark = getskipTickMark();
    // Every getter above has already run, because each one needs the handle that delete is given.
    if (deleteCpp)
    {
      delete();
    }

    // The wrapper now holds only Java values and no native handle.
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
    public ChartAxis_AxisDetails details;
    public HorizontalAlignType lblAlign;
    public float lblOffset;
    public int skipTickLabel;
    public int skipTickMark;
}
