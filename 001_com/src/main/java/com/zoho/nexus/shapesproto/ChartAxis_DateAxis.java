/*
 * Java-side handle for a native date-axis record: nested axis details, a label offset, major and
 * minor floats, and three time units. Accessors pass cppHandle to native methods, and the time
 * units convert through ChartAxis_DateAxis_TimeUnit. WrapJObjectToCpp creates a native object from
 * the public fields, wrapping details before it is attached. NXPopulateCPPToJObject reads
 * everything back into the fields, recursing into details, optionally deletes the native object
 * and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartAxis_DateAxis extends Message {
  /**
   * Adopts the handle held by nxObj and also records it in Message; no allocation happens.
   */
  public ChartAxis_DateAxis(NXDatatype nxObj)
  {
    cppHandle = nxObj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  /**
   * Records only the type; cppHandle stays 0 until a handle is supplied.
   */
  public ChartAxis_DateAxis(NXType nxType)
  {
    _nxtype = nxType;
  }
  /**
   * Allocates a new native object and stores its handle in both places.
   */
  public ChartAxis_DateAxis() {
    cppHandle = init_ChartAxis_DateAxis();
    super.setcppHandle(cppHandle);
  }  @Override
  public long getcppHandle() {
    return cppHandle;
  }  @Override
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }
  private native long init_ChartAxis_DateAxis();  public ChartAxis_AxisDetails getdetails()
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
      // Otherwise each call returns a new wrapper around the handle from native code.
      NXDatatype st = new NXDatatype(returnHandle);
      returnValue =  new ChartAxis_AxisDetails(st);
    }
    return returnValue;
  } 
    private native long native_getdetails (long  refObjectInst_);  public float getlblOffset()
  {
        return native_getlblOffset(cppHandle);
  } 
    private native float native_getlblOffset (long  refObjectInst_);  public float getmajor()
  {
        return native_getmajor(cppHandle);
  } 
    private native float native_getmajor (long  refObjectInst_);  public float getminor()
  {
        return native_getminor(cppHandle);
  } 
    private native float native_getminor (long  refObjectInst_);  public ChartAxis_DateAxis_TimeUnit getbaseTimeUnit()
  {
        // Looks up the constant by native value; if none matches, the result is null.
        return ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal(native_getbaseTimeUnit(cppHandle));
  } 
    private native int native_getbaseTimeUnit (long  refObjectInst_);  public ChartAxis_DateAxis_TimeUnit getmajorTimeUnit()
  {
        return ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal(native_getmajorTimeUnit(cppHandle));
  } 
    private native int native_getmajorTimeUnit (long  refObjectInst_);  public ChartAxis_DateAxis_TimeUnit getminorTimeUnit()
  {
        return ChartAxis_DateAxis_TimeUnit.getEnumFromOrdinal(native_getminorTimeUnit(cppHandle));
  } 
    private native int native_getminorTimeUnit (long  refObjectInst_);
  public void setdetails(ChartAxis_AxisDetails setValue)
  {
      long setValueHandle = 0;
      // A null argument becomes handle 0.
      if (setValue!=null)
        setValueHandle = setValue.getcppHandle();
       native_setdetails(cppHandle, setValueHandle);
  } 
    private native void native_setdetails (long  refObjectInst_, long setValue);
  public void setlblOffset(float setValue)
  {
         native_setlblOffset(cppHandle, setValue);
  } 
    private native void native_setlblOffset (long  refObjectInst_, float setValue);
  public void setmajor(float setValue)
  {
         native_setmajor(cppHandle, setValue);
  } 
    private native void native_setmajor (long  refObjectInst_, float setValue);
  public void setminor(float setValue)
  {
         native_setminor(cppHandle, setValue);
  } 
    private native void native_setminor (long  refObjectInst_, float setValue);
  public void setbaseTimeUnit(ChartAxis_DateAxis_TimeUnit setValue)
  {
         // Sends the Java declaration position, so DAYS sends 0 and YEARS sends 2; a null argument
         // throws NullPointerException.
         native_setbaseTimeUnit(cppHandle, setValue.ordinal());
  } 
    private native void native_setbaseTimeUnit (long  refObjectInst_, int setValue);
  public void setmajorTimeUnit(ChartAxis_DateAxis_TimeUnit setValue)
  {
         // Same mapping as setbaseTimeUnit: MONTHS sends 1, and null throws.
         native_setmajorTimeUnit(cppHandle, setValue.ordinal());
  } 
    private native void native_setmajorTimeUnit (long  refObjectInst_, int setValue);
  public void setminorTimeUnit(ChartAxis_DateAxis_TimeUnit setValue)
  {
         // Same mapping as setbaseTimeUnit; null throws.
         native_setminorTimeUnit(cppHandle, setValue.ordinal());
  } 
    private native void native_setminorTimeUnit (long  refObjectInst_, int setValue);
  public void CopyFrom (ChartAxis_DateAxis  targetObj)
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
    public boolean has_lbloffset()
    {
      return native_has_lbloffset(cppHandle);
    }
    private native boolean native_has_lbloffset(long refObjectInst_);
    public boolean has_major()
    {
      return native_has_major(cppHandle);
    }
    private native boolean native_has_major(long refObjectInst_);
    public boolean has_minor()
    {
      return native_has_minor(cppHandle);
    }
    private native boolean native_has_minor(long refObjectInst_);
    public boolean has_basetimeunit()
    {
      return native_has_basetimeunit(cppHandle);
    }
    private native boolean native_has_basetimeunit(long refObjectInst_);
    public boolean has_majortimeunit()
    {
      return native_has_majortimeunit(cppHandle);
    }
    private native boolean native_has_majortimeunit(long refObjectInst_);
    public boolean has_minortimeunit()
    {
      return native_has_minortimeunit(cppHandle);
    }
    private native boolean native_has_minortimeunit(long refObjectInst_);
  @Override
  public void delete() 
  { 
    native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  
  /**
   * Shadows the handle in Message; the constructors and setcppHandle keep both copies equal.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    // Starts from a new native object, whatever handle was held before.
    cppHandle = init_ChartAxis_DateAxis();

    // details is wrapped first, because once it has been populated its handle is 0 and setdetails
    // would pass that 0.
    if (details != null)
    {
      details.WrapJObjectToCpp();
      setdetails(details);
    }
    // The float fields are always written, even at their default of 0.
    setlblOffset(lblOffset);
    setmajor(major);
    setminor(minor);
    // Each time unit is skipped when null because its setter would throw on null.
    if (baseTimeUnit != null)
    { 
      setbaseTimeUnit(baseTimeUnit);
    }
    if (majorTimeUnit != null)
    { 
      setmajorTimeUnit(majorTimeUnit);
    }
    if (minorTimeUnit != null)
    { 
      setminorTimeUnit(minorTimeUnit);
    }
  }
  public void NXPopulateCPPToJObject(boolean deleteCpp)
  {

    // Read only when present, so an absent details leaves the field with its previous value.
    if (has_details())
    {
      details = getdetails();
      // false keeps the nested handle from being deleted by this call; only this object's delete
      // runs, and only when deleteCpp is true.
      details.NXPopulateCPPToJObject(false);
    }
    lblOffset = getlblOffset();
    major = getmajor();
    minor = getminor();
    // Each time unit comes back null when no constant matches the native value, and a later
    // WrapJObjectToCpp then skips it.
    baseTimeUnit = getbaseTimeUnit();
    majorTimeUnit = getmajorTimeUnit();
    minorTimeUnit = getminorTimeUnit();
    // All reads are done by now, since every getter needs the handle passed to delete.
    if (deleteCpp)
    {
      delete();
    }

    _nxtype = NXType.VALUE;
    // The wrapper now holds Java values only, and no native handle.
    cppHandle = 0;
  }
    public ChartAxis_AxisDetails details;
    public float lblOffset;
    public float major;
    public float minor;
    public ChartAxis_DateAxis_TimeUnit baseTimeUnit;
    public ChartAxis_DateAxis_TimeUnit majorTimeUnit;
    public ChartAxis_DateAxis_TimeUnit minorTimeUnit;
}
