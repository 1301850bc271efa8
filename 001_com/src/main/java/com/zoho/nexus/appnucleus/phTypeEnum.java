/*
 * Holds enum constants whose numeric codes come from native code, not from the declaration. Every
 * constant starts at 0, and the static block replaces that value with the one looked up by the
 * constant's name.
 */
package com.zoho.nexus.appnucleus;

public enum phTypeEnum {

	title(0), txtBody(0), dateTime(0), footer(0), slideEnum(0), content(0), txt(0), subtitle(0), pict(0), clipArt(0), chart(0), table(0), smartArt(0), media(0), body(0), video(0), none(0);

	private int nx_enum_value;

	static
	{
		for(phTypeEnum _phtypeenum : phTypeEnum.values())
		{
			_phtypeenum.setOrdinal(getNativeEnumValue(_phtypeenum.toString()));
		}
	}

	
	phTypeEnum(int enum_value){
		this.nx_enum_value = enum_value;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int enum_value){
		this.nx_enum_value = enum_value;
	}

	/**
	 * Scans in declaration order and returns the first constant with that native code, or null
	 * when none matches.
	 */
	public static phTypeEnum getEnumFromOrdinal(int ordinal){
		for(phTypeEnum _phtypeenum : phTypeEnum.values()){
			if(_phtypeenum.getOrdinal() == ordinal){
				return _phtypeenum;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String enumValueToString);

}
