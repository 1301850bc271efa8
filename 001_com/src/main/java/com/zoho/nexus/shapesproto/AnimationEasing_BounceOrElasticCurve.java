/*
 * Wraps a curve described by an int count and a float factor; AnimationEasing uses this class for
 * both its bounce and elastic slots. Its data sits in a native object reached through cppHandle
 * until NXPopulateCPPToJObject copies num and factor into the public fields and zeroes the handle.
 * WrapJObjectToCpp goes the other way, allocating a new native object and writing both fields into
 * it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationEasing_BounceOrElasticCurve extends Message {
  public int num;
  public float factor;
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  /**
   * Adopts an existing handle without allocating; getbounce and getelastic use this constructor to
   * expose nested objects.
   */
  public AnimationEasing_BounceOrElasticCurve(NXDatatype obj){
    this.cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }



  /**
   * Leaves cppHandle at 0 and allocates nothing.
   */
  public AnimationEasing_BounceOrElasticCurve(NXType type) {
    this._nxtype = type;
  }

  public AnimationEasing_BounceOrElasticCurve(){
    this.cppHandle = init_AnimationEasing_BounceOrElasticCurve();
    super.setcppHandle(cppHandle);
  }
  
  public long getcppHandle(){
  	return cppHandle;
  }

  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  private native long init_AnimationEasing_BounceOrElasticCurve();





  public int getnum(){
    return native_getnum(cppHandle);
  }

  private native int native_getnum(long cppHandle);





  public float getfactor(){
    return native_getfactor(cppHandle);
  }

  private native float native_getfactor(long cppHandle);






  public void setnum(int num){
    native_setnum(cppHandle, num);
  }

  private native void native_setnum(long cppHandle, int num);




  public void setfactor(float factor){
    native_setfactor(cppHandle, factor);
  }

  private native void native_setfactor(long cppHandle, float factor);





  /**
   * A null source is forwarded as handle 0.
   */
  public void CopyFrom(AnimationEasing_BounceOrElasticCurve from){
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





  public boolean has_num() {
  	return native_has_num(cppHandle);
  }
  
  private native boolean native_has_num(long cppHandle);




  public boolean has_factor() {
  	return native_has_factor(cppHandle);
  }
  
  private native boolean native_has_factor(long cppHandle);




  @Override
  public void delete(){
  	native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);



  /**
   * Both fields are primitives, so both are written even at their defaults of 0 and 0.0f.
   */
  public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AnimationEasing_BounceOrElasticCurve();
              
              setnum(num);
           
              
              setfactor(factor);
           
               
  }
  
  /**
   * AnimationEasing calls this with false, so nested instances do not free their native object
   * here; include=true frees it after the reads.
   */
  public void NXPopulateCPPToJObject(boolean include){
  num = getnum();
     
  factor = getfactor();
     
       
    if (include){
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
