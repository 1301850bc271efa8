/*
 * Lists three cell delivery models. Each constant starts at 0, and the static block replaces that
 * with an integer fetched from native code by the constant's name. getEnumFromOrdinal maps a
 * native integer back to the first constant holding it, or to null.
 */
package com.zoho.nexus.shapesproto;

public enum Animation_TableAnimation_CellDeliveryModel {            DEF_TABLECELL_DELIVERY_MODEL(0),            ROW_WISE(0),            COLUMN_WISE(0);            private int nx_enum_value;            static {                Animation_TableAnimation_CellDeliveryModel [] values = Animation_TableAnimation_CellDeliveryModel.values();                for(int i = 0; i < values.length; i++) {                    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));                }            }
            private Animation_TableAnimation_CellDeliveryModel(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }
            /**
             * Animation_TableAnimation.getcell uses this lookup, which checks the three constants
             * in declaration order.
             */
            public int getOrdinal() {                return this.nx_enum_value;            }            private void setOrdinal(int nx_enum_value) {                this.nx_enum_value = nx_enum_value;            }                public static Animation_TableAnimation_CellDeliveryModel getEnumFromOrdinal(int ordinal) {                for (Animation_TableAnimation_CellDeliveryModel e : values()) {                    if(e.getOrdinal() == ordinal) return e;                }                return null;            }
            private native static int getNativeEnumValue(String name);            }
