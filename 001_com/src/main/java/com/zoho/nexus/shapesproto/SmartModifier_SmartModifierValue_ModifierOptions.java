/*
 * Wraps a native options message holding two floats, a minimum and a maximum. Every accessor,
 * copy, clear and delete call passes a long handle to a native method. WrapJObjectToCpp allocates
 * a native object and writes both public fields into it. NXPopulateCPPToJObject reads both back,
 * then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartModifier_SmartModifierValue_ModifierOptions extends Message{
      /**
       * Primitive float with default 0.0f, so WrapJObjectToCpp sends 0.0 for a field that was
       * never assigned.
       */
      public float minimum;
      public float maximum;
  
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SmartModifier_SmartModifierValue_ModifierOptions(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    /**
     * Leaves cppHandle at 0 and does not touch the base class. The public fields hold the data
     * until WrapJObjectToCpp allocates a native object.
     */
    public SmartModifier_SmartModifierValue_ModifierOptions(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartModifier_SmartModifierValue_ModifierOptions()
    {
      cppHandle = init_SmartModifier_SmartModifierValue_ModifierOptions();
      super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle()
    {
      return cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle)
    {
      super.setcppHandle(cppHandle);
      this.cppHandle = cppHandle;
    }
  
    private native long init_SmartModifier_SmartModifierValue_ModifierOptions();
  
    public float getminimum()
    {
      return  native_getminimum(cppHandle);

    }
  
    private native float native_getminimum(long m_cpp_instance);
  
    public float getmaximum()
    {
      return  native_getmaximum(cppHandle);

    }
  
    private native float native_getmaximum(long m_cpp_instance);
  
  
    public void setminimum(float minimum)
    {
      // Writes straight to the native object; the public minimum field is not updated.
      native_setminimum(cppHandle, minimum);
    }
  
    private native void native_setminimum(long m_cpp_instance, float minimum);
  
    public void setmaximum(float maximum)
    {
      native_setmaximum(cppHandle, maximum);
    }
  
    private native void native_setmaximum(long m_cpp_instance, float maximum);
  
  
    public void CopyFrom(SmartModifier_SmartModifierValue_ModifierOptions modifierValueRange)
    {
      // Null becomes handle 0 for native_CopyFrom.
      long ref = 0;
      if(modifierValueRange != null) {
        ref = modifierValueRange.getcppHandle();
      }
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long modifierValueRange);
  
    public void Clear()
    {
      native_Clear(cppHandle);
    }
  
    private native void native_Clear(long m_cpp_instance);
  
    /**
     * Reports presence on the native side; NXPopulateCPPToJObject never consults it and reads both
     * floats regardless.
     */
    public boolean has_minimum()
    {
      return native_has_minimum(cppHandle);
    }
  
    private native boolean native_has_minimum(long m_cpp_instance);
  
    public boolean has_maximum()
    {
      return native_has_maximum(cppHandle);
    }
  
    private native boolean native_has_maximum(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      _nxtype = NXType.PTR;
      cppHandle = init_SmartModifier_SmartModifierValue_ModifierOptions();
          // Both values are primitives, so there is no null case and each call writes both.
          setminimum(minimum);
          setmaximum(maximum);
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            // Both floats are copied out before delete can run, since cppHandle is 0 afterwards.
            minimum = getminimum();
      maximum = getmaximum();
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
