/*
 * Maps the overflow choices for a fixed scale to native integers that are resolved by name when
 * the class loads, replacing the 0 placeholders.
 */
package com.zoho.nexus.commonproto;

public enum Dimension_DimensionScale_FixedScale_FixedOverflowType {
		DEF_FIXED_OVERFLOW_TYPE(0),
		HIDDEN(0),
		VISIBLE(0);

		private int nx_enum_value;

		static{
			Dimension_DimensionScale_FixedScale_FixedOverflowType enums[] = values();
			for(int i=0; i < enums.length; i++){
				enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
			}
		}

		private Dimension_DimensionScale_FixedScale_FixedOverflowType(int val){
				this.nx_enum_value = val;
		}

		public int getOrdinal(){
			return nx_enum_value;
		}
		private void setOrdinal(int ordinal){
			nx_enum_value = ordinal;
		}
		/**
		 * Returns the first constant, in declaration order, whose native value equals the
		 * argument, or null when none does.
		 */
		public static Dimension_DimensionScale_FixedScale_FixedOverflowType getEnumFromOrdinal(int ordinal){
			for(Dimension_DimensionScale_FixedScale_FixedOverflowType en : Dimension_DimensionScale_FixedScale_FixedOverflowType.values()){
				if(en.getOrdinal() == ordinal)
					return en;
			}
			return null;
		}
		private static native int getNativeEnumValue(String ordinal);
}
