package com.zoho.nexus.shapesproto;

/**
 * Placement modes whose int values come from the native library. At class load, the static block
 * replaces each constant's placeholder 0 by looking up the constant's name.
 */
public enum PictureFill_PictureFillType_FillPictureAs{
    FRAME(0),
	TILE(0),
	FILL(0),
	FIT(0)
;
	private int nx_enum_value;

	private PictureFill_PictureFillType_FillPictureAs(int val) {
		nx_enum_value = val;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int val) {
		nx_enum_value = val;
	}

	/**
	 * Linear search that returns the first constant, in declaration order, whose native value
	 * matches t, or null if none matches.
	 */
	public static PictureFill_PictureFillType_FillPictureAs getEnumFromOrdinal(int t) {
		for (PictureFill_PictureFillType_FillPictureAs enumValue : PictureFill_PictureFillType_FillPictureAs.values()) {
			if (enumValue.getOrdinal() == t) {
				return enumValue;
			}
		}
		return null;
	}
	private native static int getNativeEnumValue(String enumValueStr);
	static
    {
        for(PictureFill_PictureFillType_FillPictureAs value : PictureFill_PictureFillType_FillPictureAs.values())
        {
            value.setOrdinal(getNativeEnumValue(value.toString()));
        }
    }
}
