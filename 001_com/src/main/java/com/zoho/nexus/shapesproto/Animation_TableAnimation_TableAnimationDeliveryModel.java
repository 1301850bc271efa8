/*
 * Lists four table delivery types. Each constant starts at 0, and the static block replaces that
 * with an integer fetched from native code by the constant's name. getEnumFromOrdinal maps a
 * native integer back to the first constant holding it, or to null.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_TableAnimation_TableAnimationDeliveryModel {            WHOLE(0),            ROW(0),            COLUMN(0),            CELL(0);            private int nx_enum_value;            static {                Animation_TableAnimation_TableAnimationDeliveryModel [] values = Animation_TableAnimation_TableAnimationDeliveryModel.values();                for(int i = 0; i < values.length; i++) {                    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));                }            }
            private Animation_TableAnimation_TableAnimationDeliveryModel(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }
            /**
             * Animation_TableAnimation.gettype uses this lookup, which checks the four constants
             * in declaration order.
             */
            public int getOrdinal() {                return this.nx_enum_value;            }            private void setOrdinal(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }                public static Animation_TableAnimation_TableAnimationDeliveryModel getEnumFromOrdinal(int ordinal) {                for (Animation_TableAnimation_TableAnimationDeliveryModel e : values()) {                    if(e.getOrdinal() == ordinal) return e;                }                return null;            }
            private native static int getNativeEnumValue(String name);            }
