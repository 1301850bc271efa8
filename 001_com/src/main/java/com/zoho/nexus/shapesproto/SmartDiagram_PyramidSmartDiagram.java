/*
 * Bridges a Java object to a native pyramid smart-diagram message that has one enum field. Each
 * instance keeps a long handle to a native object, and every accessor, CopyFrom, Clear and delete
 * passes that handle to a native method. WrapJObjectToCpp pushes the public field into a newly
 * allocated native object. NXPopulateCPPToJObject pulls it back out, then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PresetSmartDiagram_PresetPyramidSmartDiagramType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartDiagram_PyramidSmartDiagram extends Message{
      /**
       * A detached Java copy that only WrapJObjectToCpp and NXPopulateCPPToJObject touch; the
       * getter and setter skip it and go straight to the native object.
       */
      public PresetSmartDiagram_PresetPyramidSmartDiagramType pyramidSmartDiagramType;
  
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SmartDiagram_PyramidSmartDiagram(NXDatatype d)
    {
      cppHandle = d.getcppHandle();
      super.setcppHandle(cppHandle);
    }
    
    /**
     * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp runs, and any native-backed
     * call made before then passes handle 0.
     */
    public SmartDiagram_PyramidSmartDiagram(NXType nx_type)
    {
      _nxtype = nx_type;
    }

    public SmartDiagram_PyramidSmartDiagram()
    {
      cppHandle = init_SmartDiagram_PyramidSmartDiagram();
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
  
    private native long init_SmartDiagram_PyramidSmartDiagram();
  
    public PresetSmartDiagram_PresetPyramidSmartDiagramType getpyramidSmartDiagramType()
    {
      return PresetSmartDiagram_PresetPyramidSmartDiagramType.getEnumFromOrdinal(native_getpyramidSmartDiagramType(cppHandle));

    }
  
    private native int native_getpyramidSmartDiagramType(long m_cpp_instance);
  
    public void setpyramidSmartDiagramType(PresetSmartDiagram_PresetPyramidSmartDiagramType type)
    {
      // ordinal() is the constant's position in declaration order; a null argument throws
      // NullPointerException before the native call.
      native_setpyramidSmartDiagramType(cppHandle, type.ordinal());
    }
  
    private native void native_setpyramidSmartDiagramType(long m_cpp_instance, int type);
  
  
  
    public void CopyFrom(SmartDiagram_PyramidSmartDiagram pyramidDiagram)
    {
      long ref = 0;
      if(pyramidDiagram != null) {
        ref = pyramidDiagram.getcppHandle();
      }
      native_CopyFrom(cppHandle, ref);
    }
  
    private native void native_CopyFrom(long m_cpp_instance, long pyramidDiagram);
  
    public void Clear()
    {
      native_Clear(cppHandle);
    }
  
    private native void native_Clear(long m_cpp_instance);
  
    public boolean has_pyramidsmartdiagramtype()
    {
      return native_has_pyramidsmartdiagramtype(cppHandle);
    }
  
    private native boolean native_has_pyramidsmartdiagramtype(long m_cpp_instance);
  
  
    @Override
    public void delete()
    {
      native_delete(cppHandle);
    }
  
    private native void native_delete(long m_cpp_instance);
  
    public void WrapJObjectToCpp()
    {
      // Each call allocates a fresh native object and overwrites cppHandle. The enum is sent only
      // when non-null, because the setter dereferences it.
      _nxtype = NXType.PTR;
      cppHandle = init_SmartDiagram_PyramidSmartDiagram();
          if(pyramidSmartDiagramType != null) {
            setpyramidSmartDiagramType(pyramidSmartDiagramType);
          }
    }

    public void NXPopulateCPPToJObject(boolean _is_deleted)
    {
            // The field is read while cppHandle still names the native object, before the optional
            // delete and the reset to 0.
            pyramidSmartDiagramType = getpyramidSmartDiagramType();
        if(_is_deleted) {delete();}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
