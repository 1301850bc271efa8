/*
 * Ties the CYCLIC and GRADUAL constants to integers that the static block fetches from native code
 * by constant name, replacing the 0 set by each constructor. These native values, not Java's
 * ordinal(), are what getEnumFromOrdinal matches when AnimationConfiguration.getcategory converts
 * a native int.
 */
package com.zoho.nexus.shapesproto;

public enum StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory {
	CYCLIC(0),
	GRADUAL(0), ;
	private int nx_enum_value = -1;

	StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory.values();
		for (int i = 0; i < enums.length; ++i)
		{
			// Sends the name, e.g. "GRADUAL", because toString is not overridden; the native
			// method has to be linked before the enum is first used.
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}

	private void setOrdinal(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}

	/**
	 * Returns the first constant in declaration order whose native value equals ordinal, or null
	 * for an unknown value; if CYCLIC and GRADUAL shared a value, CYCLIC would be returned.
	 */
	public static StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory getEnumFromOrdinal(int ordinal)
	{
		StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory[] enums = StyleAnimation_StyleAnimationValues_AnimationConfiguration_StyleAnimationCategory.values();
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
