/*
 * Lists status constants whose numeric codes come from native code when the class loads. Each
 * constant starts at a placeholder 0, and getEnumFromOrdinal turns a native code back into a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum Value_ValueMeta_Status{

			//setting the ordinals to zero as they are not used to read/write the enum
			DEFAULT_STATUS(0),
			ACTIVE(0),
			INACTIVE(0),
			DELETED(0);

			private int nx_enum_value;

			static {
				// Runs once during class initialisation and replaces each placeholder with the
				// native code looked up by the constant's name.
				Value_ValueMeta_Status enums[] = Value_ValueMeta_Status.values();
				for(int i=0; i<enums.length; i++){
					enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
				}
			}

			private Value_ValueMeta_Status(int ordinal){
				this.nx_enum_value = ordinal;
			}

			public int getOrdinal(){
				return this.nx_enum_value;
			}

			private void setOrdinal(int ordinal){
				this.nx_enum_value = ordinal;
			}

			/**
			 * Scans in declaration order and returns the first constant whose code matches. It
			 * returns null when none matches, and the earlier constant wins if two share a code.
			 */
			public static Value_ValueMeta_Status getEnumFromOrdinal(int ordinal){
				Value_ValueMeta_Status list[] = Value_ValueMeta_Status.values();

				for(Value_ValueMeta_Status val : list){
					if(val.getOrdinal() == ordinal)
						return val;
				}

				return null;
			}

			private native static int getNativeEnumValue(String javaEnum);
	
}
