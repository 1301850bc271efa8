/*
 * Lists the ways a dimension can be scaled and maps each one to the integer the native side uses.
 * The values are assigned by name in the static block, replacing the 0 given to every constant.
 */
package com.zoho.nexus.commonproto;

public enum Dimension_DimensionScale_DimensionScaleType {
		DEFAULT_DIMENSION_TYPE(0),
		SCALE(0),
		REL_FIXED(0),
		AUTO(0),
		FILL_AVAILABLE(0),
		FIXED(0);

		private int nx_enum_value;

		static{
			Dimension_DimensionScale_DimensionScaleType enums[] = values();
			for(int i=0; i < enums.length; i++){
				enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
			}
		}

		private Dimension_DimensionScale_DimensionScaleType(int val){
				this.nx_enum_value = val;
		}

		public int getOrdinal(){
			return nx_enum_value;
		}
		private void setOrdinal(int ordinal){
			nx_enum_value = ordinal;
		}
		/**
		 * Linear search by native value that returns the first match in declaration order, or
		 * null; for example, a value that no constant holds gives null.
		 */
		public static Dimension_DimensionScale_DimensionScaleType getEnumFromOrdinal(int ordinal){
			for(Dimension_DimensionScale_DimensionScaleType en : Dimension_DimensionScale_DimensionScaleType.values()){
				if(en.getOrdinal() == ordinal)
					return en;
			}
			return null;
		}
		private static native int getNativeEnumValue(String ordinal);
}
