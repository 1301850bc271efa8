/*
 * Lists tweak modes whose integer codes come from native code. The static block replaces each
 * constant's initial 0 with getNativeEnumValue(name), and getOrdinal returns that code, not the
 * Java position. getEnumFromOrdinal maps a code back, returning the first match or null.
 */
package com.zoho.nexus.commonproto;

public enum Tweak_TweakMode
{
	MODIFY(0),
	OFFSET(0),
	ABSOLUTE(0)
; 
	private int nx_enum_value;
	static
	{
		Tweak_TweakMode enums[] = values();
		for(int i = 0; i < enums.length; i++)
		{
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}
	private static native int getNativeEnumValue(String fieldName);
	Tweak_TweakMode(int i)
	{
		nx_enum_value = i;
	}
	public int getOrdinal()
	{
		return nx_enum_value;
	}
	private void setOrdinal(int i)
	{
		nx_enum_value = i;
	}
	public static Tweak_TweakMode getEnumFromOrdinal(int val)
	{
		Tweak_TweakMode[] enums = values();
		for(int i = 0; i < enums.length; i++)
		{
			if(enums[i].getOrdinal() == val)
			{
				return enums[i];
			}
		}
		return null;
	}
}
