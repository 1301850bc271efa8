/*
 * Lists slide layout kinds, each tied to an integer code that native code supplies when the enum
 * class loads. Every constant starts at 0. The static block then asks getNativeEnumValue for the
 * code that matches each constant's name, so getOrdinal returns that native code instead of the
 * declaration position that ordinal() gives.
 */
package com.zoho.nexus.commonproto;

public enum SlideField_LayoutType{
BLANK(0),
TITLE(0),
OBJ(0),
SEC_HEADER(0),
TWO_OBJ(0),
TXT(0),
TWO_TXT(0),
TWO_OBJ_TWO_TXT(0),
TITLE_ONLY(0),
OBJ_AND_TXT(0),
TXT_OBJ(0),
OBJ_TXT(0),
PIC_TXT(0),
OBJ_ONLY(0),
TWO_OBJ_TXT(0),
TXT_TWO_OBJ(0),
OBJ_TWO_OBJ(0),
TWO_OBJ_OBJ(0),
FOUR_OBJ(0),
TXT_OVER_OBJ(0),
OBJ_OVER_TXT(0),
TXT_CLIPART(0),
CLIPART_TXT(0),
TXT_CHART(0),
CHART_TXT(0),
TXT_MEDIA(0),
MEDIA_TXT(0),
TABLE(0),
SMARTART(0),
CHART(0),
VERT_TXT(0),
VERT_TITLE_TXT(0),
TITLE_THREE_PICT_TXT(0),
TITLE_FOUR_PICT(0),
TITLE_TXT_TWO_PICT(0),
TWO_OBJ_OVER_TXT(0),
CLIPART_VERT_TXT(0),
VERT_TITLE_TX_OVER_CHART(0),
PIC_TITLE_RGT(0),
PIC_TITLE_LFT(0),
PIC_TITLE_CENTER(0),
PIC_TITLE_TXT_LFT(0),
PIC_TITLE_TXT_RGT(0),
THREE_PICT_TXT(0),
TITLE_PICT(0),
TITLE_ONLY_PICT(0),
TITLE_OBJ_PICT_CAPTION(0),
TITLE_TWO_OBJ_PICT(0),
TITLE_TWO_OBJ_TWO_PICT(0),
TITLE_THREE_OBJ(0),
TITLE_THREE_OBJ_PICT(0),
TITLE_THREE_OBJ_THREE_PICT(0),
CUSTOM(0),
;
/**
 * Starts as the constructor's 0 until the static block replaces it with the native code.
 */
private int nx_enum_value;
SlideField_LayoutType(int value){this.nx_enum_value = value;}
private void setOrdinal (int val){this.nx_enum_value = val;}
public int  getOrdinal(){return this.nx_enum_value;}

/**
	* <pre>
	* Returns the Enum for a given Int value.
	* And null if not found.
	* </pre>
	**/
	public static SlideField_LayoutType getEnumFromOrdinal(int val) {
		 // Linear scan in declaration order, so if two constants share a code the earlier one
		 // wins; a code matching no constant falls through to null.
		 for (SlideField_LayoutType type : SlideField_LayoutType.values()) {
            if (type.getOrdinal() == val) {
                return type;
            }
        }
        return null;
	}
	
	private static native int getNativeEnumValue(String valuename);

    static
    {
        SlideField_LayoutType[] values = SlideField_LayoutType.values();
        for( int i=0;i<values.length;i++)
        {
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
        }
    }
}
