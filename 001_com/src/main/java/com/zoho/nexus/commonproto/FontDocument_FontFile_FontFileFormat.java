/*
 * Lists font file formats whose integer values are fetched from native code by constant name,
 * replacing the 0 passed to every constructor, and maps those integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum FontDocument_FontFile_FontFileFormat {
	
	DEF_FONT_FORMAT(0),

	UNKNOWN_FONT_FILE(0),

	TTF(0),

	OTF(0),

	WOFF(0),

	WOFF2(0),

	;

	
	private int nx_enum_value;


	public int getOrdinal(){
		return this.nx_enum_value;
	}

	private void setOrdinal(int nxenumval){
		this.nx_enum_value = nxenumval;
	}

	// Resolve each constant's value from the native side by its name
	static{
		FontDocument_FontFile_FontFileFormat[] enums = values();
		for(int i=0 ; i < enums.length; i++){
			enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
		}
	}
	private static native int getNativeEnumValue(String sname);


	private FontDocument_FontFile_FontFileFormat(int index){
		this.nx_enum_value = index;
	}

	/**
	 * Scans in declaration order and returns the first constant whose native value equals index,
	 * so duplicate native values resolve to the earlier constant; with no match it returns null.
	 */
	public static FontDocument_FontFile_FontFileFormat getEnumFromOrdinal(int index){
		FontDocument_FontFile_FontFileFormat[] enums = values();
		for(FontDocument_FontFile_FontFileFormat senum : enums){
			if(senum.getOrdinal() == index){
				return senum;
			}
		}
		return null;
	}


}
