/*
 * Maps the modifier's constant options to the integer values used by the native side. Every
 * constant is built with 0, and the static block then replaces that with the value the native side
 * returns for the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum DateTimeModifierValue_DateTimeModifierValueConstant {
		FIXED(0),
		REAL(0);

		private int nx_enum_value;

		static{
			DateTimeModifierValue_DateTimeModifierValueConstant enums[] = values();
			for(int i=0; i < enums.length; i++){
				enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
			}
		}

		private DateTimeModifierValue_DateTimeModifierValueConstant(int val){
				this.nx_enum_value = val;
		}

		public int getOrdinal(){
			return nx_enum_value;
		}
		private void setOrdinal(int ordinal){
			nx_enum_value = ordinal;
		}
		/**
		 * Scans the constants in declaration order and returns the first one whose native value
		 * matches; returns null when none matches.
		 */
		public static DateTimeModifierValue_DateTimeModifierValueConstant getEnumFromOrdinal(int ordinal){
			for(DateTimeModifierValue_DateTimeModifierValueConstant en : DateTimeModifierValue_DateTimeModifierValueConstant.values()){
				if(en.getOrdinal() == ordinal)
					return en;
			}
			return null;
		}
		private static native int getNativeEnumValue(String ordinal);
}
