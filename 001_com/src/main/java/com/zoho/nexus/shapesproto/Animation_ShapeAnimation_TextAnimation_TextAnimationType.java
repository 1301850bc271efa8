/*
 * Lists the text-animation types. Each constant is built with 0 and then, during class
 * initialization, gets its integer from native code, looked up by the constant's name. getOrdinal
 * returns that native integer. getEnumFromOrdinal scans the constants for the first whose integer
 * matches and returns null when none does.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_ShapeAnimation_TextAnimation_TextAnimationType {            BOX(0),            PARA(0),            LEVEL(0);            private int nx_enum_value;            static {                Animation_ShapeAnimation_TextAnimation_TextAnimationType [] values = Animation_ShapeAnimation_TextAnimation_TextAnimationType.values();                for(int i = 0; i < values.length; i++) {                    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));                }            }
            private Animation_ShapeAnimation_TextAnimation_TextAnimationType(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }
            /**
             * If native code gives two constants the same value, the constant declared first wins
             * the lookup.
             */
            public int getOrdinal() {                return this.nx_enum_value;            }            private void setOrdinal(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }                public static Animation_ShapeAnimation_TextAnimation_TextAnimationType getEnumFromOrdinal(int ordinal) {                for (Animation_ShapeAnimation_TextAnimation_TextAnimationType e : values()) {                    if(e.getOrdinal() == ordinal) return e;                }                return null;            }
            private native static int getNativeEnumValue(String name);            }
