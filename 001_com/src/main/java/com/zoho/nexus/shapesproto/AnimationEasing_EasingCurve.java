/*
 * Lists easing curve kinds, from sine through power, with native-assigned int codes and a reverse
 * lookup built the same way as the easing base enum.
 */
package com.zoho.nexus.shapesproto;

public enum  AnimationEasing_EasingCurve {

  DEF_ANIMATION_EASING_CURVE ( 0 ),

  SINE ( 0 ),

  CUBIC ( 0 ),

  QUINTIC ( 0 ),

  CIRCLE ( 0 ),

  QUADRATIC ( 0 ),

  QUARTIC ( 0 ),

  EXPONENTIAL ( 0 ),

  BACK ( 0 ),

  BOUNCE ( 0 ),

  ELASTIC ( 0 ),

  POWER ( 0 ),

	;
 static {
    AnimationEasing_EasingCurve [] rpts = AnimationEasing_EasingCurve.values(); 
    for (int i=0; i<rpts.length; i++) {
        rpts[i].setOrdinal(getNativeEnumValue(rpts[i].toString()));
    }
 }
	private int nx_enum_value;
  
	AnimationEasing_EasingCurve (int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
	
  public int getOrdinal() {
    return nx_enum_value;
  }
  private void setOrdinal(int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
  /**
   * If two constants received the same native value, the one declared first wins, because the loop
   * returns on the first match; an unmatched index gives null.
   */
  public static  AnimationEasing_EasingCurve getEnumFromOrdinal(int index){
  	 for (  AnimationEasing_EasingCurve rpts:  AnimationEasing_EasingCurve.values()) {
    	if ( rpts.getOrdinal() == index){
         return rpts;
      }
    }
    // bad ordinal or description?
    return null;
  }
	private static native int getNativeEnumValue(String name);
}
