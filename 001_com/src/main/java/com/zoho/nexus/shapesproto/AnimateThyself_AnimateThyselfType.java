/*
 * Lists the kinds of AnimateThyself animation, each with an integer fetched from the native side
 * by constant name when the enum loads; the declared 0 values are only placeholders.
 */
package com.zoho.nexus.shapesproto;

public enum AnimateThyself_AnimateThyselfType
{
	DEF_ANIMATE_THYSELF_TYPE(0),
	MODIFIERS(0),
	TEXTFIELD(0),
	GROUPSHAPE(0);

	private int nx_enum_value;

	private AnimateThyself_AnimateThyselfType(int p_nx_enum_value)
	{
	nx_enum_value = p_nx_enum_value;

	}
	public int getOrdinal()
	{
		return nx_enum_value;
	}

	// Replace the placeholder values with the ones defined on the native side
	static
	{
		for(AnimateThyself_AnimateThyselfType enm : AnimateThyself_AnimateThyselfType.values())
		{
			enm.setOrdinal(getNativeEnumValue(enm.toString()));
		}
	}

		private void setOrdinal(int p_nx_enum_value)
	{
		nx_enum_value = p_nx_enum_value;
	}
	/**
	 * Scans the constants in order and returns the first whose native value matches, or null when
	 * none does.
	 */
	public static AnimateThyself_AnimateThyselfType getEnumFromOrdinal(int value)
	{
		AnimateThyself_AnimateThyselfType result = null;
		for (AnimateThyself_AnimateThyselfType enm : AnimateThyself_AnimateThyselfType.values())
		{
			if( enm.getOrdinal() ==  value){
				result = enm ;
				break;
			}
		}
		return result;
	}
	private static native int getNativeEnumValue(String stringName);
}
