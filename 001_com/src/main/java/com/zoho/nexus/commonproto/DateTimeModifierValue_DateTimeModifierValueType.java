/*
 * Maps the date, time and combined modifier types to native integer values. Each name is looked up
 * natively when the class loads, which replaces the 0 placeholder.
 */
package com.zoho.nexus.commonproto;

public enum DateTimeModifierValue_DateTimeModifierValueType {
		DATE(0),
		TIME(0),
		DATE_AND_TIME(0);

		private int nx_enum_value;

		static{
			DateTimeModifierValue_DateTimeModifierValueType enums[] = values();
			for(int i=0; i < enums.length; i++){
				enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
			}
		}

		private DateTimeModifierValue_DateTimeModifierValueType(int val){
				this.nx_enum_value = val;
		}

		public int getOrdinal(){
			return nx_enum_value;
		}
		private void setOrdinal(int ordinal){
			nx_enum_value = ordinal;
		}
		/**
		 * Example: if the native side gave 2 for DATE_AND_TIME, passing 2 returns DATE_AND_TIME; a
		 * value that no constant holds returns null.
		 */
		public static DateTimeModifierValue_DateTimeModifierValueType getEnumFromOrdinal(int ordinal){
			for(DateTimeModifierValue_DateTimeModifierValueType en : DateTimeModifierValue_DateTimeModifierValueType.values()){
				if(en.getOrdinal() == ordinal)
					return en;
			}
			return null;
		}
		private static native int getNativeEnumValue(String ordinal);
}
