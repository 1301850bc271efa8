/*
 * Lists easing bases whose int codes are fetched from native code by constant name when the class
 * is first initialized.
 */
package com.zoho.nexus.shapesproto;

public enum  AnimationEasing_EasingBase {

  NONE ( 0 ),

  EASE_IN ( 0 ),

  EASE_OUT ( 0 ),

  EASE_IN_OUT ( 0 ),

	;
 static {
    AnimationEasing_EasingBase [] rpts = AnimationEasing_EasingBase.values(); 
    for (int i=0; i<rpts.length; i++) {
        rpts[i].setOrdinal(getNativeEnumValue(rpts[i].toString()));
    }
 }
	private int nx_enum_value;
  
	AnimationEasing_EasingBase (int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
	
  public int getOrdinal() {
    return nx_enum_value;
  }
  private void setOrdinal(int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
  /**
   * Scans the constants in declaration order and returns the first whose native value equals
   * index, or null if none does; if NONE got 0 and EASE_IN got 1, index 1 gives EASE_IN.
   */
  public static  AnimationEasing_EasingBase getEnumFromOrdinal(int index){
  	 for (  AnimationEasing_EasingBase rpts:  AnimationEasing_EasingBase.values()) {
    	if ( rpts.getOrdinal() == index){
         return rpts;
      }
    }
    // bad ordinal or description?
    return null;
  }
	private static native int getNativeEnumValue(String name);
}
