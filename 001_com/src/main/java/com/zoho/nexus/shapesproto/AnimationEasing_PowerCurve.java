/*
 * Wraps a single float value and fills the power slot of AnimationEasing. Reads and writes go
 * through the native object at cppHandle. WrapJObjectToCpp allocates a new native object and
 * writes value into it, and NXPopulateCPPToJObject copies value into the public field and drops
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationEasing_PowerCurve extends Message {
  public float value;
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  /**
   * Adopts an existing handle, as getpower does for nested objects.
   */
  public AnimationEasing_PowerCurve(NXDatatype obj){
    this.cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }



  public AnimationEasing_PowerCurve(NXType type) {
    this._nxtype = type;
  }

  /**
   * Allocates native storage immediately, unlike the NXType constructor, which leaves cppHandle at
   * 0.
   */
  public AnimationEasing_PowerCurve(){
    this.cppHandle = init_AnimationEasing_PowerCurve();
    super.setcppHandle(cppHandle);
  }
  
  public long getcppHandle(){
  	return cppHandle;
  }

  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  private native long init_AnimationEasing_PowerCurve();





  public float getvalue(){
    return native_getvalue(cppHandle);
  }

  private native float native_getvalue(long cppHandle);






  public void setvalue(float value){
    native_setvalue(cppHandle, value);
  }

  private native void native_setvalue(long cppHandle, float value);





  /**
   * A null source is forwarded as handle 0.
   */
  public void CopyFrom(AnimationEasing_PowerCurve from){
  	long cpp_from = 0;
  	if ( from != null ) {
    	cpp_from = from.getcppHandle();
    }
    native_CopyFrom(cppHandle, cpp_from);
  }

  private native void native_CopyFrom(long cppHandle, long from);





  public void Clear(){
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);





  public boolean has_value() {
  	return native_has_value(cppHandle);
  }
  
  private native boolean native_has_value(long cppHandle);




  @Override
  public void delete(){
  	native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);



  /**
   * Replaces cppHandle with a newly allocated native object; value is always written, even at
   * 0.0f.
   */
  public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AnimationEasing_PowerCurve();
              
              setvalue(value);
           
               
  }
  
  /**
   * Reads value before the optional delete, since the read needs the live handle; afterwards
   * cppHandle is 0 and _nxtype is VALUE.
   */
  public void NXPopulateCPPToJObject(boolean include){
  value = getvalue();
     
       
    if (include){
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
