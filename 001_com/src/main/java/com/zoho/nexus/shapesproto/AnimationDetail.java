/*
 * Wraps an animation's settings (delay, duration, repeat, text variant and easing), whose data
 * lives either in a native object reached through cppHandle or in the public fields. Getters,
 * setters, has_ checks, CopyFrom, Clear and delete all forward cppHandle to native methods. Nested
 * message objects cross over as their own handles, with 0 standing for null in both directions.
 * WrapJObjectToCpp copies the public fields into a newly allocated native object, wrapping each
 * non-null child first. NXPopulateCPPToJObject does the reverse: it reads the native values into
 * the fields and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationDetail extends Message {
  public float delay;
  public float duration;
  public AnimationRepeat repeat;
  public AnimationDetail_TextAnimationVariant textVariant;
  public AnimationEasing easing;
  /**
   * Address of the native object; it is 0 after NXPopulateCPPToJObject has run or when the object
   * was built by the NXType constructor.
   */
  private long cppHandle;
  /**
   * Set to PTR while data is read through cppHandle, and to VALUE once it has been copied into the
   * public fields.
   */
  private NXType _nxtype = NXType.PTR;


  /**
   * Adopts an existing native handle without allocating; the child getters in these classes expose
   * nested objects the same way.
   */
  public AnimationDetail(NXDatatype obj){
    this.cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }



  /**
   * Allocates nothing and leaves cppHandle at 0, so native accessors receive 0 until
   * WrapJObjectToCpp or setcppHandle supplies a handle.
   */
  public AnimationDetail(NXType type) {
    this._nxtype = type;
  }

  /**
   * Allocates a fresh native object and records its handle both here and in the Message base.
   */
  public AnimationDetail(){
    this.cppHandle = init_AnimationDetail();
    super.setcppHandle(cppHandle);
  }
  
  public long getcppHandle(){
  	return cppHandle;
  }

  /**
   * Updates the base class's copy first, then this class's own field, so both hold the same
   * handle.
   */
  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  private native long init_AnimationDetail();





  public float getdelay(){
    return native_getdelay(cppHandle);
  }

  private native float native_getdelay(long cppHandle);





  public float getduration(){
    return native_getduration(cppHandle);
  }

  private native float native_getduration(long cppHandle);





  /**
   * A 0 handle from the native side means no repeat is present and yields null; otherwise a new
   * wrapper is built on each call.
   */
  public AnimationRepeat getrepeat(){
    long cpp_obj = native_getrepeat(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationRepeat _ret = new AnimationRepeat(obj);
    return _ret;
  }

  private native long native_getrepeat(long cppHandle);





  public AnimationDetail_TextAnimationVariant gettextVariant(){
    long cpp_obj = native_gettextVariant(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationDetail_TextAnimationVariant _ret = new AnimationDetail_TextAnimationVariant(obj);
    return _ret;
  }

  private native long native_gettextVariant(long cppHandle);





  public AnimationEasing geteasing(){
    long cpp_obj = native_geteasing(cppHandle);
    if ( cpp_obj == 0) {
    	return null;
    }
    NXDatatype obj = new NXDatatype(cpp_obj);
    AnimationEasing _ret = new AnimationEasing(obj);
    return _ret;
  }

  private native long native_geteasing(long cppHandle);






  public void setdelay(float delay){
    native_setdelay(cppHandle, delay);
  }

  private native void native_setdelay(long cppHandle, float delay);




  public void setduration(float duration){
    native_setduration(cppHandle, duration);
  }

  private native void native_setduration(long cppHandle, float duration);




  /**
   * Null is sent as handle 0; an argument still in VALUE mode also has handle 0 and is sent the
   * same way unless WrapJObjectToCpp runs on it first.
   */
  public void setrepeat(AnimationRepeat repeat){
  	long cpp_repeat = 0;
  	if ( repeat != null ) {
    	cpp_repeat = repeat.getcppHandle();
    }
    native_setrepeat(cppHandle, cpp_repeat);
  }

  private native void native_setrepeat(long cppHandle, long repeat);




  public void settextVariant(AnimationDetail_TextAnimationVariant textVariant){
  	long cpp_textVariant = 0;
  	if ( textVariant != null ) {
    	cpp_textVariant = textVariant.getcppHandle();
    }
    native_settextVariant(cppHandle, cpp_textVariant);
  }

  private native void native_settextVariant(long cppHandle, long textVariant);




  public void seteasing(AnimationEasing easing){
  	long cpp_easing = 0;
  	if ( easing != null ) {
    	cpp_easing = easing.getcppHandle();
    }
    native_seteasing(cppHandle, cpp_easing);
  }

  private native void native_seteasing(long cppHandle, long easing);








  /**
   * A null source is forwarded as handle 0 to the native copy.
   */
  public void CopyFrom(AnimationDetail from){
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





  public boolean has_delay() {
  	return native_has_delay(cppHandle);
  }
  
  private native boolean native_has_delay(long cppHandle);




  public boolean has_duration() {
  	return native_has_duration(cppHandle);
  }
  
  private native boolean native_has_duration(long cppHandle);




  public boolean has_repeat() {
  	return native_has_repeat(cppHandle);
  }
  
  private native boolean native_has_repeat(long cppHandle);




  public boolean has_textvariant() {
  	return native_has_textvariant(cppHandle);
  }
  
  private native boolean native_has_textvariant(long cppHandle);




  public boolean has_easing() {
  	return native_has_easing(cppHandle);
  }
  
  private native boolean native_has_easing(long cppHandle);




  /**
   * Frees the native object through the current handle; NXPopulateCPPToJObject(true) calls this
   * before it zeroes cppHandle.
   */
  @Override
  public void delete(){
  	native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);



  /**
   * Replaces cppHandle with a newly allocated native object, then pushes each public field into
   * it.
   */
  public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AnimationDetail();
              
              // delay and duration are primitives, so they are always written, even while still at
              // their default of 0.0f.
              setdelay(delay);
           
              
              setduration(duration);
           
              
              // Each child is wrapped before its setter runs, so getcppHandle returns the child's
              // new handle; reversing the two steps would pass the child's 0 handle.
              if(repeat!= null){
              repeat.WrapJObjectToCpp();
              setrepeat(repeat);
              }
              
              
              if(textVariant!= null){
              textVariant.WrapJObjectToCpp();
              settextVariant(textVariant);
              }
              
              
              if(easing!= null){
              easing.WrapJObjectToCpp();
              seteasing(easing);
              }
               
  }
  
  /**
   * Nested calls pass false, so only the top-level call can free a native object.
   */
  public void NXPopulateCPPToJObject(boolean include){
  delay = getdelay();
     
  duration = getduration();
     
     
     	// Message-typed fields are read only when has_ reports them set; otherwise each field
     	// keeps whatever it held before.
     	if(has_repeat()){
      	repeat = getrepeat();
      	repeat.NXPopulateCPPToJObject(false);
      }
    
     
     	if(has_textvariant()){
      	textVariant = gettextVariant();
      	textVariant.NXPopulateCPPToJObject(false);
      }
    
     
     	if(has_easing()){
      	easing = geteasing();
      	easing.NXPopulateCPPToJObject(false);
      }
       
    // Freeing comes after every read, because the getters above still need the live handle.
    if (include){
      delete();
    }
    // From here on the public fields hold the data, and any later native accessor receives a 0
    // handle.
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
