/*
 * Wraps a native number-value message with a number-kind enum and a float value. It keeps the
 * native object's handle and forwards every accessor, copy, clear and delete call to native
 * methods. settype encodes with getOrdinal and gettype decodes with getEnumFromOrdinal, so both
 * use the enum's native values. WrapJObjectToCpp writes the public fields into a new native
 * object, and NXPopulateCPPToJObject reads them back and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartModifier_SmartModifierValue_NumberValue extends Message{
      public SmartModifier_SmartModifierValue_NumberValue_NumberValueType type;
      /**
       * Primitive, so WrapJObjectToCpp always writes it, as 0.0f when unassigned.
       */
      public float value;
  
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SmartModifier_SmartModifierValue_NumberValue(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    public SmartModifier_SmartModifierValue_NumberValue(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartModifier_SmartModifierValue_NumberValue()
    {
      cppHandle = init_SmartModifier_SmartModifierValue_NumberValue();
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
  
    private native long init_SmartModifier_SmartModifierValue_NumberValue();
  
    public SmartModifier_SmartModifierValue_NumberValue_NumberValueType gettype()
    {
      // Yields null when the native int matches no constant's native value, and
      // NXPopulateCPPToJObject stores that null into type.
      return SmartModifier_SmartModifierValue_NumberValue_NumberValueType.getEnumFromOrdinal(native_gettype(cppHandle));

    }
  
    private native int native_gettype(long m_cpp_instance);
  
    public float getvalue()
    {
      return  native_getvalue(cppHandle);

    }
  
    private native float native_getvalue(long m_cpp_instance);
  
  
    /**
     * Sends the native value from getOrdinal(). A null type
     * throws NullPointerException.
     */
    public void settype(SmartModifier_SmartModifierValue_NumberValue_NumberValueType type)
    {
      // The value sent is the one fixed when the enum class initialised, not the declaration
      // position that ordinal() gives.
      native_settype(cppHandle, type.getOrdinal());
    }
  
    private native void native_settype(long m_cpp_instance, int type);
  
    public void setvalue(float value)
    {
      native_setvalue(cppHandle, value);
    }
  
    private native void native_setvalue(long m_cpp_instance, float value);
  
  
    public void CopyFrom(SmartModifier_SmartModifierValue_NumberValue modifierNumberValue)
    {
      // ref stays 0 for null, so the native copy receives 0.
      long ref = 0;
      if(modifierNumberValue != null) {
        ref = modifierNumberValue.getcppHandle();
      }
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long modifierNumberValue);
  
    public void Clear()
    {
      native_Clear(cppHandle);
    }
  
    private native void native_Clear(long m_cpp_instance);
  
    public boolean has_type()
    {
      return native_has_type(cppHandle);
    }
  
    private native boolean native_has_type(long m_cpp_instance);
  
    public boolean has_value()
    {
      return native_has_value(cppHandle);
    }
  
    private native boolean native_has_value(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      _nxtype = NXType.PTR;
      cppHandle = init_SmartModifier_SmartModifierValue_NumberValue();
          // type is skipped when null because settype would throw; value is always sent.
          if(type != null) {
            settype(type);
          }
          setvalue(value);
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            // Both fields are read without has_ checks, before the optional delete and the reset
            // of the handle.
            type = gettype();
      value = getvalue();
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
