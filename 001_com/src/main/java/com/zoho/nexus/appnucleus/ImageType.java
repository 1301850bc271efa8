/*
 * Lists image types whose integer codes come from native code, looked up by constant name when the
 * class loads.
 */
package com.zoho.nexus.appnucleus;

public enum ImageType{
  /**Undefined Image type**/
  NOTYPE(0),
  PNG(0),
  BMP(0),
  JPEG(0);
  
  
  private int nx_enum_value = 0;
  private ImageType(int nx_enum_value) {this.nx_enum_value = nx_enum_value;}
  public int getOrdinal() {return this.nx_enum_value;}
  private void setOrdinal(int value) {this.nx_enum_value = value;}
  
  static {
    // Runs once at class load and replaces each constant's value with the native value for its
    // name, e.g. PNG gets getNativeEnumValue("PNG").
    ImageType[] enum_array = ImageType.values();
    for (int i = 0; i < enum_array.length; i++) {
      enum_array[i].setOrdinal(getNativeEnumValue(enum_array[i].toString()));
    }
  }
  

  /**
   * Scans in declaration order and returns the first constant with that value, or null if none has
   * it.
   */
  public static ImageType getEnumFromOrdinal(int ordinal) {
    ImageType[] enum_array = ImageType.values();
    for(int i = 0; i < enum_array.length; i++) {
      if(enum_array[i].getOrdinal() == ordinal) {
        return enum_array[i];
      }
    }
    return null;
  }
  
  private static native int getNativeEnumValue(String enum_string);
}
