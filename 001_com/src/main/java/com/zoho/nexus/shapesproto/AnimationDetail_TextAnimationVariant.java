/*
 * Wraps a text animation variant made of a category, a float delay and a value-variant tag, using
 * the same native-handle and public-field modes as the other message classes. The two enum fields
 * cross the native boundary as ints: setters send Enum.ordinal(), and getters map the returned int
 * back through getEnumFromOrdinal. WrapJObjectToCpp and NXPopulateCPPToJObject move the three
 * fields between a new native object and the public fields. There are no nested message children.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.CommonField_ValueVariant;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimationDetail_TextAnimationVariant extends Message {
  public TextAnimationCategory type;
  public float delay;
  public CommonField_ValueVariant delayVariant;
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  /**
   * Adopts the handle held by obj without allocating native storage.
   */
  public AnimationDetail_TextAnimationVariant(NXDatatype obj){
    this.cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }



  public AnimationDetail_TextAnimationVariant(NXType type) {
    this._nxtype = type;
  }

  public AnimationDetail_TextAnimationVariant(){
    this.cppHandle = init_AnimationDetail_TextAnimationVariant();
    super.setcppHandle(cppHandle);
  }
  
  public long getcppHandle(){
  	return cppHandle;
  }

  public void setcppHandle(long _cppHandle){
    super.setcppHandle(_cppHandle);
    this.cppHandle = _cppHandle;
  }

  private native long init_AnimationDetail_TextAnimationVariant();





  /**
   * getEnumFromOrdinal returns null when no constant's native value matches, so the result here
   * can be null.
   */
  public TextAnimationCategory gettype(){
    return TextAnimationCategory.getEnumFromOrdinal( native_gettype(cppHandle) );
  }

  private native int native_gettype(long cppHandle);





  public float getdelay(){
    return native_getdelay(cppHandle);
  }

  private native float native_getdelay(long cppHandle);





  /**
   * Uses the same int-to-constant mapping as gettype, so an unmatched int also gives null.
   */
  public CommonField_ValueVariant getdelayVariant(){
    return CommonField_ValueVariant.getEnumFromOrdinal( native_getdelayVariant(cppHandle) );
  }

  private native int native_getdelayVariant(long cppHandle);






  /**
   * Sends the declaration position from Enum.ordinal(), not getOrdinal(); a null argument throws
   * NullPointerException.
   */
  public void settype(TextAnimationCategory _type){
    native_settype(cppHandle, _type.ordinal());
  }

  private native void native_settype(long cppHandle, int _type);




  public void setdelay(float delay){
    native_setdelay(cppHandle, delay);
  }

  private native void native_setdelay(long cppHandle, float delay);




  public void setdelayVariant(CommonField_ValueVariant delayVariant){
    native_setdelayVariant(cppHandle, delayVariant.ordinal());
  }

  private native void native_setdelayVariant(long cppHandle, int delayVariant);








  public void CopyFrom(AnimationDetail_TextAnimationVariant from){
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





  public boolean has_type() {
  	return native_has_type(cppHandle);
  }
  
  private native boolean native_has_type(long cppHandle);




  public boolean has_delay() {
  	return native_has_delay(cppHandle);
  }
  
  private native boolean native_has_delay(long cppHandle);




  public boolean has_delayvariant() {
  	return native_has_delayvariant(cppHandle);
  }
  
  private native boolean native_has_delayvariant(long cppHandle);




  @Override
  public void delete(){
  	native_delete(cppHandle);
  }
  private native void native_delete(long cppHandle);



  public void WrapJObjectToCpp(){
    this._nxtype = NXType.PTR;
    this.cppHandle = init_AnimationDetail_TextAnimationVariant();
              // Enum fields are skipped when null because settype and setdelayVariant dereference
              // their argument.
              if(type != null){
              settype(type);
              }
            
              
              // delay is a primitive and is always written, even at 0.0f.
              setdelay(delay);
           
              if(delayVariant != null){
              setdelayVariant(delayVariant);
              }
            
               
  }
  
  /**
   * All three fields are read with no has_ checks, and the enum fields can come back null when the
   * native int matches no constant.
   */
  public void NXPopulateCPPToJObject(boolean include){
  type = gettype();
     
  delay = getdelay();
     
  delayVariant = getdelayVariant();
     
       
    // The native object is freed only after all three reads, which need the live handle.
    if (include){
      delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }
}
