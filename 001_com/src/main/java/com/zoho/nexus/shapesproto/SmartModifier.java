/*
 * Wraps a native modifier message that holds an int index and two nested messages, a value and a
 * self-animation. Scalar access goes straight through the held handle. Nested getters wrap the
 * handle the native side returns, and nested setters pass the child's own handle. WrapJObjectToCpp
 * builds the native tree from the public fields, children first. NXPopulateCPPToJObject walks the
 * tree back into those fields before optionally deleting the native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartModifier extends Message{
      /**
       * Primitive, so it has no null state: WrapJObjectToCpp always sends it, and an unassigned
       * index goes out as 0.
       */
      public int modiferIndex;
      public SmartModifier_SmartModifierValue value;
      public AnimateThyself selfAnimate;
  
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SmartModifier(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    public SmartModifier(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartModifier()
    {
      cppHandle = init_SmartModifier();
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
  
    private native long init_SmartModifier();
  
    public int getmodiferIndex()
    {
      return  native_getmodiferIndex(cppHandle);

    }
  
    private native int native_getmodiferIndex(long m_cpp_instance);
  
    public SmartModifier_SmartModifierValue getvalue()
    {
    // A returned handle of 0 means the native side has no value object and becomes null; any other
    // handle is wrapped in a new SmartModifier_SmartModifierValue.
    long cpp_handle = native_getvalue(cppHandle);
    if(cpp_handle == 0)
    {
      return null;
    }
    NXDatatype datatype = new NXDatatype(cpp_handle);
    return new SmartModifier_SmartModifierValue(datatype);

    }
  
    private native long native_getvalue(long m_cpp_instance);
  
    public AnimateThyself getselfAnimate()
    {
    long cpp_handle = native_getselfAnimate(cppHandle);
    if(cpp_handle == 0)
    {
      return null;
    }
    NXDatatype datatype = new NXDatatype(cpp_handle);
    return new AnimateThyself(datatype);

    }
  
    private native long native_getselfAnimate(long m_cpp_instance);
  
  
    public void setmodiferIndex(int index)
    {
      native_setmodiferIndex(cppHandle, index);
    }
  
    private native void native_setmodiferIndex(long m_cpp_instance, int index);
  
    public void setvalue(SmartModifier_SmartModifierValue value)
    {
      // Null is sent as handle 0. A non-null child must already own a native handle, which
      // WrapJObjectToCpp ensures by wrapping it first.
      long ref = 0;
      if(value != null) {
        ref = value.getcppHandle();
      }
      native_setvalue(cppHandle, ref);
    }
  
    private native void native_setvalue(long m_cpp_instance, long value);
  
    public void setselfAnimate(AnimateThyself selfAnimate)
    {
      long ref = 0;
      if(selfAnimate != null) {
        ref = selfAnimate.getcppHandle();
      }
      native_setselfAnimate(cppHandle, ref);
    }
  
    private native void native_setselfAnimate(long m_cpp_instance, long selfAnimate);
  
  
    public void CopyFrom(SmartModifier smartModifier)
    {
      long ref = 0;
      if(smartModifier != null) {
        ref = smartModifier.getcppHandle();
      }
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long smartModifier);
  
    public void Clear()
    {
      native_Clear(cppHandle);
    }
  
    private native void native_Clear(long m_cpp_instance);
  
    public boolean has_modiferindex()
    {
      return native_has_modiferindex(cppHandle);
    }
  
    private native boolean native_has_modiferindex(long m_cpp_instance);
  
    public boolean has_value()
    {
      return native_has_value(cppHandle);
    }
  
    private native boolean native_has_value(long m_cpp_instance);
  
    public boolean has_selfanimate()
    {
      return native_has_selfanimate(cppHandle);
    }
  
    private native boolean native_has_selfanimate(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      _nxtype = NXType.PTR;
      cppHandle = init_SmartModifier();
          // The index is written unconditionally, while each nested field below is skipped when
          // null.
          setmodiferIndex(modiferIndex);
      if(value != null) {
        // The child needs its own native object before setvalue reads its handle. Calling setvalue
        // first would pass the child's old or 0 handle.
        value.WrapJObjectToCpp();
        setvalue(value);
      }
      if(selfAnimate != null) {
        selfAnimate.WrapJObjectToCpp();
        setselfAnimate(selfAnimate);
      }
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            modiferIndex = getmodiferIndex();
      // A child is fetched only when has_value reports it present. An absent child leaves the Java
      // field as it was instead of setting it to null.
      if(has_value()) {
        value = getvalue();
        // Passing false keeps the child's native object from being deleted on its own; the child
        // still ends with handle 0 and type VALUE.
        value.NXPopulateCPPToJObject(false);
      }
      if(has_selfanimate()) {
        selfAnimate = getselfAnimate();
        selfAnimate.NXPopulateCPPToJObject(false);
      }
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
