/*
 * Holds the vertical origin anchors, each tied to an int that native code reports when the enum
 * class initialises, and converts such ints back to constants for TransformOrigin.
 */
package com.zoho.nexus.shapesproto;

public enum TransformOrigin_YPosition  {

	TOP(0),BOTTOM(0),MIDDLE(0),CUSTOM_Y(0);

    private int nx_enum_value;

    static {
      // Looks each constant up by name; the native method must be linked by the first use of the
      // enum, or class initialisation fails.
      for (TransformOrigin_YPosition e : TransformOrigin_YPosition.values()) {
        int  result = getNativeEnumValue(e.toString());
        e.setOrdinal(result);
      }  
    }

    public static TransformOrigin_YPosition getEnumFromOrdinal(int ordinal) {
      // Returns the first match in declaration order, so when two constants share a value the
      // earlier one wins; no match yields null.
      for (TransformOrigin_YPosition e : TransformOrigin_YPosition.values()) {
         if(e.getOrdinal() == ordinal) {
            return e;
          }
      }
      return null;
    }

    TransformOrigin_YPosition(int value){
    nx_enum_value = value;
    }

    public int getOrdinal(){

      return nx_enum_value;
    }

    private void setOrdinal(int ordinal){

      nx_enum_value = ordinal;
    }

    private static native int  getNativeEnumValue(String name);

}
