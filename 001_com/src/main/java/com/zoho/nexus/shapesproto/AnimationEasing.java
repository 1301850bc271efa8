/*
 * Wraps easing settings: two enum fields, base and curve, plus three optional nested curve objects
 * for bounce, elastic and power, where bounce and elastic share one class. Enums cross to native
 * code as ints, and nested objects as their native handles, with 0 standing for null.
 * WrapJObjectToCpp builds a new native object from the public fields, wrapping each non-null child
 * before attaching it. NXPopulateCPPToJObject reads everything back into the fields, populating
 * each present child with include=false, and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationEasing extends Message {
  public AnimationEasing_EasingBase base;
  public AnimationEasing_EasingCurve curve;
  public AnimationEasing_BounceOrElasticCurve bounce;
  public AnimationEasing_BounceOrElasticCurve elastic;
  public AnimationEasing_PowerCurve power;
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  public AnimationEasing(NXDatatype obj){
    this.cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }



  public AnimationEasing(NXType type) {
    this._nxtype = type;
  }

  public AnimationEasing(){
    this.cppHandle = init_AnimationEasing();
    super.setcppHandle(cppHandle);
  }
  
  public long getcppHandle(){
  	return cppHandle;
  }

  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  private native long init_AnimationEasing();





  /**
   * Maps the native int through getEnumFromOrdinal, so an int that matches no constant gives null.
   */
  public AnimationEasing_EasingBase getbase(){
    return AnimationEasing_EasingBase.getEnumFromOrdinal( native_getbase(cppHandle) );
  }

  private native int native_getbase(long cppHandle);




  public AnimationEasing_EasingCurve getcurve(){
    return AnimationEasing_EasingCurve.getEnumFromOrdinal( native_getcurve(cppHandle) );
  }

  private native int native_getcurve(long cppHandle);




  /**
   * A 0 handle from native code means no bounce curve and yields null; otherwise a new wrapper is
   * built on each call.
   */
  public AnimationEasing_BounceOrElasticCurve getbounce(){
    long cpp_obj = native_getbounce(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationEasing_BounceOrElasticCurve _ret = new AnimationEasing_BounceOrElasticCurve(obj);
    return _ret;
  }

  private native long native_getbounce(long cppHandle);




  /**
   * Same pattern as getbounce, returning the same wrapper class for the elastic slot.
   */
  public AnimationEasing_BounceOrElasticCurve getelastic(){
    long cpp_obj = native_getelastic(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationEasing_BounceOrElasticCurve _ret = new AnimationEasing_BounceOrElasticCurve(obj);
    return _ret;
  }

  private native long native_getelastic(long cppHandle);




  public AnimationEasing_PowerCurve getpower(){
    long cpp_obj = native_getpower(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationEasing_PowerCurve _ret = new AnimationEasing_PowerCurve(obj);
    return _ret;
  }

  private native long native_getpower(long cppHandle);






  /**
   * Passes Enum.ordinal(), the declaration position; a null argument throws NullPointerException,
   * which is why WrapJObjectToCpp checks base before calling.
   */
  public void setbase(AnimationEasing_EasingBase _base){
    native_setbase(cppHandle, _base.ordinal());
  }

  private native void native_setbase(long cppHandle, int _base);




  public void setcurve(AnimationEasing_EasingCurve _curve){
    native_setcurve(cppHandle, _curve.ordinal());
  }

  private native void native_setcurve(long cppHandle, int _curve);




  /**
   * Null becomes handle 0, and a child still in VALUE mode also has handle 0, so it is sent the
   * same as null unless it was wrapped first.
   */
  public void setbounce(AnimationEasing_BounceOrElasticCurve bounce){
  	long cpp_bounce = 0;
  	if ( bounce != null ) {
    	cpp_bounce = bounce.getcppHandle();
    }
    native_setbounce(cppHandle, cpp_bounce);
  }

  private native void native_setbounce(long cppHandle, long bounce);




  public void setelastic(AnimationEasing_BounceOrElasticCurve elastic){
  	long cpp_elastic = 0;
  	if ( elastic != null ) {
    	cpp_elastic = elastic.getcppHandle();
    }
    native_setelastic(cppHandle, cpp_elastic);
  }

  private native void native_setelastic(long cppHandle, long elastic);




  public void setpower(AnimationEasing_PowerCurve power){
  	long cpp_power = 0;
  	if ( power != null ) {
    	cpp_power = power.getcppHandle();
    }
    native_setpower(cppHandle, cpp_power);
  }

  private native void native_setpower(long cppHandle, long power);





  /**
   * A null source is forwarded as handle 0.
   */
  public void CopyFrom(AnimationEasing from){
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





  public boolean has_base() {
  	return native_has_base(cppHandle);
  }
  
  private native boolean native_has_base(long cppHandle);




  public boolean has_curve() {
  	return native_has_curve(cppHandle);
  }
  
  private native boolean native_has_curve(long cppHandle);




  public boolean has_bounce() {
  	return native_has_bounce(cppHandle);
  }
  
  private native boolean native_has_bounce(long cppHandle);




  public boolean has_elastic() {
  	return native_has_elastic(cppHandle);
  }
  
  private native boolean native_has_elastic(long cppHandle);




  public boolean has_power() {
  	return native_has_power(cppHandle);
  }
  
  private native boolean native_has_power(long cppHandle);




  @Override
  public void delete(){
  	native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);



  /**
   * Replaces cppHandle with a newly allocated native object, then writes the non-null fields into
   * it.
   */
  public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AnimationEasing();
              if(base != null){
              setbase(base);
              }
            
              
              if(curve != null){
              setcurve(curve);
              }
            
              
              // The child is wrapped first so that setbounce reads its new handle rather than 0;
              // bounce and elastic are separate fields, and each is wrapped on its own.
              if(bounce!= null){
              bounce.WrapJObjectToCpp();
              setbounce(bounce);
              }
              
              
              if(elastic!= null){
              elastic.WrapJObjectToCpp();
              setelastic(elastic);
              }
              
              
              if(power!= null){
              power.WrapJObjectToCpp();
              setpower(power);
              }
               
  }
  
  public void NXPopulateCPPToJObject(boolean include){
  // base and curve are read without has_ checks, while nested children are read only when present;
  // an absent child's field keeps its earlier value.
  base = getbase();
     
  curve = getcurve();
     
     
     	if(has_bounce()){
      	bounce = getbounce();
      	// Passing false keeps the child from freeing its native object; only include on the outer
      	// call triggers delete.
      	bounce.NXPopulateCPPToJObject(false);
      }
    
     
     	if(has_elastic()){
      	elastic = getelastic();
      	elastic.NXPopulateCPPToJObject(false);
      }
    
     
     	if(has_power()){
      	power = getpower();
      	power.NXPopulateCPPToJObject(false);
      }
       
    // Runs after all the reads, which need the live handle.
    if (include){
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
