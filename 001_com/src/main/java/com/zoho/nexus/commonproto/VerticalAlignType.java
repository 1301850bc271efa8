/*
 * Lists vertical alignment constants whose numeric codes are fetched from native code by name when
 * the class loads. getEnumFromOrdinal maps a native code back to its constant.
 */
package com.zoho.nexus.commonproto;

public enum VerticalAlignType{

			//setting the ordinals to zero as they are not used to read/write the enum
			MIDDLE(0),
			TOP(0),
			BOTTOM(0);

			private int nx_enum_value;

			static {
				// Class initialisation overwrites every placeholder 0 before any lookup can run.
				VerticalAlignType enums[] = VerticalAlignType.values();
				for(int i=0; i<enums.length; i++){
					enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
				}
			}

			private VerticalAlignType(int ordinal){
				this.nx_enum_value = ordinal;
			}

			public int getOrdinal(){
				return this.nx_enum_value;
			}

			private void setOrdinal(int ordinal){
				this.nx_enum_value = ordinal;
			}

			/**
			 * Linear scan that returns the first constant with a matching code. It returns null if
			 * no constant matches, and the earlier-declared constant wins on a duplicate code.
			 */
			public static VerticalAlignType getEnumFromOrdinal(int ordinal){
				VerticalAlignType list[] = VerticalAlignType.values();

				for(VerticalAlignType val : list){
					if(val.getOrdinal() == ordinal)
						return val;
				}

				return null;
			}

			private native static int getNativeEnumValue(String javaEnum);
	
}
