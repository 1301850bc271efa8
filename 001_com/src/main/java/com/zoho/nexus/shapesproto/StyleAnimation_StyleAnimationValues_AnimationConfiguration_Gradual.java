/*
 * Ties the UNTIL_PROP and UNTIL_END constants to integers read from native code by constant name
 * in the static block, overwriting the 0 each constructor sets. getOrdinal gives a constant's
 * native value, and getEnumFromOrdinal maps a native value back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual {
	UNTIL_PROP(0),
	UNTIL_END(0), ;
	private int nx_enum_value = -1;

	StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual.values();
		for (int i = 0; i < enums.length; ++i)
		{
			// Sends the constant name, e.g. "UNTIL_END"; this runs once, when the enum class is
			// initialised.
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}

	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Linear scan that returns the first constant with a matching native value, or null; if both
	 * values were equal, UNTIL_PROP would be returned.
	 */
	public static StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual getEnumFromOrdinal(int ordinal)
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_Gradual.values();
		for (int i = 0; i < enums.length; ++i)
		{
			if (enums[i].getOrdinal() == ordinal)
			{
				return enums[i];
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String enumvalue);
}
