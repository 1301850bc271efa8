/*
 * Ties the two cyclic category constants to integers supplied by native code. Each constant gets 0
 * from its constructor, and the static block overwrites it with getNativeEnumValue of the
 * constant's name when the enum is initialised. getOrdinal and getEnumFromOrdinal then translate
 * between constants and those native values, which differ from Java's ordinal().
 */
package com.zoho.nexus.shapesproto;

public enum StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory {
	TOGGLE(0),
	PEAK_AND_RETURN(0), ;
	/**
	 * Starts at -1, but the constructor and then the static block overwrite it.
	 */
	private int nx_enum_value = -1;

	StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory.values();
		for (int i = 0; i < enums.length; ++i)
		{
			// The enum does not override toString, so the name is sent, e.g. "TOGGLE". The native
			// method must be linked before the enum is first used, or initialisation fails.
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}

	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose native value equals
	 * ordinal, or null if none does; if both had the same value, TOGGLE would win.
	 */
	public static StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory getEnumFromOrdinal(int ordinal)
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_Cyclic_CyclicCategory.values();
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
