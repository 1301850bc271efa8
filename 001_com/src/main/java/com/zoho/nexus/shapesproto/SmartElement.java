/*
 * Wraps a native smart-element message that holds one geometry enum. It forwards every accessor,
 * copy, clear and delete call through a long handle to the native object. The public field is a
 * detached copy that WrapJObjectToCpp and NXPopulateCPPToJObject move to and from native storage.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartElement extends Message{
      public GeometryField_PresetSmartShapeGeometry smartElementType;
  
    private long cppHandle;
    /**
     * PTR once WrapJObjectToCpp allocates a native object; VALUE after NXPopulateCPPToJObject has
     * dropped the handle.
     */
    private NXType _nxtype = NXType.PTR;

    public SmartElement(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    public SmartElement(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartElement()
    {
      // Only this constructor allocates; the other two reuse a given handle or leave it at 0.
      cppHandle = init_SmartElement();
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
      // Keeps the base-class handle and this class's own copy in step, since getcppHandle reads
      // only the local one.
      super.setcppHandle(cppHandle);
      this.cppHandle = cppHandle;
    }
  
    private native long init_SmartElement();
  
    public GeometryField_PresetSmartShapeGeometry getsmartElementType()
    {
      return GeometryField_PresetSmartShapeGeometry.getEnumFromOrdinal(native_getsmartElementType(cppHandle));

    }
  
    private native int native_getsmartElementType(long m_cpp_instance);
  
    public void setsmartElementType(GeometryField_PresetSmartShapeGeometry type)
    {
      native_setsmartElementType(cppHandle, type.ordinal());
    }
  
    private native void native_setsmartElementType(long m_cpp_instance, int type);
  
  
  
    public void CopyFrom(SmartElement smartElement)
    {
      long ref = 0;
      if(smartElement != null) {
        ref = smartElement.getcppHandle();
      }
      // With a null argument, ref stays 0, and that is what the native copy receives.
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long smartElement);
  
    public void Clear()
    {
      native_Clear(cppHandle);
    }
  
    private native void native_Clear(long m_cpp_instance);
  
    public boolean has_smartelementtype()
    {
      return native_has_smartelementtype(cppHandle);
    }
  
    private native boolean native_has_smartelementtype(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      _nxtype = NXType.PTR;
      cppHandle = init_SmartElement();
          // The field is skipped when null because setsmartElementType calls ordinal() on it.
          if(smartElementType != null) {
            setsmartElementType(smartElementType);
          }
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            smartElementType = getsmartElementType();
        // delete runs only at the caller's request, after the field has been read; cppHandle
        // becomes 0 either way.
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
