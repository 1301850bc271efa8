/*
 * Maps auto-fit kinds to the int values the native side uses, resolved by constant name when the
 * class loads.
 */
package com.zoho.nexus.shapesproto;

public enum AutoFit_AutoFitType{
        
     /**
      * Every constant starts at 0; the static block then replaces each value with the native one
      * looked up by name.
      */
     NONE (0),
        
     NORMAL (0),
        
     SHAPE (0),
        
     BEST (0),
        
     RESTRICT (0),
        ;
        AutoFit_AutoFitType(int val) {
             nx_enum_value = val;
        }

    static {
        AutoFit_AutoFitType[] values = AutoFit_AutoFitType.values();
        for(int i=0;i<values.length;i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }

        public int getOrdinal() {
            return nx_enum_value;
        }

        private void setOrdinal(int nx_enum_value) {
            this.nx_enum_value = nx_enum_value;
        }

        private int nx_enum_value;

        private native static int getNativeEnumValue(String enumName);

         /**
          * Scans linearly and returns the first constant whose native value equals ordinal, so on
          * duplicate values the earlier-declared constant wins. Returns null if none matches.
          */
         public static AutoFit_AutoFitType getEnumFromOrdinal(int ordinal) {

        AutoFit_AutoFitType[] values = AutoFit_AutoFitType.values();
        for(AutoFit_AutoFitType enum_val: values) {
            if(enum_val.getOrdinal() == ordinal) {
                return enum_val;
            }   
        }
        return null;
    }
    }
