/*
 * Maps the time-variant choices, from base time to meridiem, to native integer values that are
 * resolved by name when the class loads.
 */
package com.zoho.nexus.commonproto;

public enum DateTimeModifierValue_TimeVariant {
		BASE_TIME(0),
		HOUR(0),
		MINUTE(0),
		SECOND(0),
		MERIDIEM(0);

		private int nx_enum_value;

		static{
			DateTimeModifierValue_TimeVariant enums[] = values();
			for(int i=0; i < enums.length; i++){
				enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
			}
		}

		private DateTimeModifierValue_TimeVariant(int val){
				this.nx_enum_value = val;
		}

		public int getOrdinal(){
			return nx_enum_value;
		}
		private void setOrdinal(int ordinal){
			nx_enum_value = ordinal;
		}
		public static DateTimeModifierValue_TimeVariant getEnumFromOrdinal(int ordinal){
			for(DateTimeModifierValue_TimeVariant en : DateTimeModifierValue_TimeVariant.values()){
				if(en.getOrdinal() == ordinal)
					return en;
			}
			return null;
		}
		private static native int getNativeEnumValue(String ordinal);
}
