/*
 * Wraps a native modifier-value message: a value-kind enum plus three optional nested messages
 * (range options, a number value and a date-time value). Each accessor forwards the held handle to
 * a native method. Nested getters turn a returned handle into a new wrapper, or into null for 0,
 * and nested setters send the child's handle, or 0 for null. WrapJObjectToCpp copies the public
 * fields into a freshly allocated native object, wrapping each non-null child first.
 * NXPopulateCPPToJObject reads the fields back, visiting a child only when its has_ check is true.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.DateTimeModifierValue;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartModifier_SmartModifierValue extends Message{
      /**
       * Filled by NXPopulateCPPToJObject through gettype without a has_type check, so it can end
       * up null when the native int matches no constant.
       */
      public SmartModifier_SmartModifierValue_ModifierValueType type;
      public SmartModifier_SmartModifierValue_ModifierOptions options;
      public SmartModifier_SmartModifierValue_NumberValue number;
      public DateTimeModifierValue datetime;
  
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SmartModifier_SmartModifierValue(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    public SmartModifier_SmartModifierValue(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartModifier_SmartModifierValue()
    {
      cppHandle = init_SmartModifier_SmartModifierValue();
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
  
    private native long init_SmartModifier_SmartModifierValue();
  
    public SmartModifier_SmartModifierValue_ModifierValueType gettype()
    {
      // The native int is matched against each constant's native value, not its ordinal(). For
      // example, if NUMBER was assigned 1 when the enum initialised, a native 1 yields NUMBER.
      return SmartModifier_SmartModifierValue_ModifierValueType.getEnumFromOrdinal(native_gettype(cppHandle));

    }
  
    private native int native_gettype(long m_cpp_instance);
  
    public SmartModifier_SmartModifierValue_ModifierOptions getoptions()
    {
    // Handle 0 stands for absent options and is returned as null.
    long cpp_handle = native_getoptions(cppHandle);
    if(cpp_handle == 0)
    {
      return null;
    }
    NXDatatype datatype = new NXDatatype(cpp_handle);
    return new SmartModifier_SmartModifierValue_ModifierOptions(datatype);

    }
  
    private native long native_getoptions(long m_cpp_instance);
  
    public SmartModifier_SmartModifierValue_NumberValue getnumber()
    {
    long cpp_handle = native_getnumber(cppHandle);
    if(cpp_handle == 0)
    {
      return null;
    }
    NXDatatype datatype = new NXDatatype(cpp_handle);
    return new SmartModifier_SmartModifierValue_NumberValue(datatype);

    }
  
    private native long native_getnumber(long m_cpp_instance);
  
    public DateTimeModifierValue getdatetime()
    {
    long cpp_handle = native_getdatetime(cppHandle);
    if(cpp_handle == 0)
    {
      return null;
    }
    NXDatatype datatype = new NXDatatype(cpp_handle);
    return new DateTimeModifierValue(datatype);

    }
  
    private native long native_getdatetime(long m_cpp_instance);
  
  
    public void settype(SmartModifier_SmartModifierValue_ModifierValueType type)
    {
      // Sends type.ordinal(), the position in declaration order; a null type throws
      // NullPointerException.
      native_settype(cppHandle, type.ordinal());
    }
  
    private native void native_settype(long m_cpp_instance, int type);
  
    public void setoptions(SmartModifier_SmartModifierValue_ModifierOptions options)
    {
      // ref stays 0 for a null argument, so native_setoptions receives 0 in place of a handle.
      long ref = 0;
      if(options != null) {
        ref = options.getcppHandle();
      }
      native_setoptions(cppHandle, ref);
    }
  
    private native void native_setoptions(long m_cpp_instance, long options);
  
    public void setnumber(SmartModifier_SmartModifierValue_NumberValue number)
    {
      long ref = 0;
      if(number != null) {
        ref = number.getcppHandle();
      }
      native_setnumber(cppHandle, ref);
    }
  
    private native void native_setnumber(long m_cpp_instance, long number);
  
    public void setdatetime(DateTimeModifierValue datetime)
    {
      long ref = 0;
      if(datetime != null) {
        ref = datetime.getcppHandle();
      }
      native_setdatetime(cppHandle, ref);
    }
  
    private native void native_setdatetime(long m_cpp_instance, long datetime);
  
  
    public void CopyFrom(SmartModifier_SmartModifierValue modifierValue)
    {
      // A null source reaches native_CopyFrom as handle 0.
      long ref = 0;
      if(modifierValue != null) {
        ref = modifierValue.getcppHandle();
      }
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long modifierValue);
  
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
  
    public boolean has_options()
    {
      return native_has_options(cppHandle);
    }
  
    private native boolean native_has_options(long m_cpp_instance);
  
    public boolean has_number()
    {
      return native_has_number(cppHandle);
    }
  
    private native boolean native_has_number(long m_cpp_instance);
  
    public boolean has_datetime()
    {
      return native_has_datetime(cppHandle);
    }
  
    private native boolean native_has_datetime(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      _nxtype = NXType.PTR;
      // Each call allocates a new native object and overwrites whatever handle was held.
      cppHandle = init_SmartModifier_SmartModifierValue();
          // type is sent only when set, because settype dereferences it.
          if(type != null) {
            settype(type);
          }
      if(options != null) {
        // Every child is wrapped before its setter, so getcppHandle returns the child's new native
        // handle and not 0 or an older one.
        options.WrapJObjectToCpp();
        setoptions(options);
      }
      if(number != null) {
        number.WrapJObjectToCpp();
        setnumber(number);
      }
      if(datetime != null) {
        datetime.WrapJObjectToCpp();
        setdatetime(datetime);
      }
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            // type is read unconditionally, unlike the nested fields that follow.
            type = gettype();
      // A child missing on the native side leaves the Java field untouched, so a value from
      // earlier use of this object survives.
      if(has_options()) {
        options = getoptions();
        // false zeroes the child's handle without deleting its native object.
        options.NXPopulateCPPToJObject(false);
      }
      if(has_number()) {
        number = getnumber();
        number.NXPopulateCPPToJObject(false);
      }
      if(has_datetime()) {
        datetime = getdatetime();
        datetime.NXPopulateCPPToJObject(false);
      }
        // The native object is deleted only on request, and only after every field above has been
        // read.
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
