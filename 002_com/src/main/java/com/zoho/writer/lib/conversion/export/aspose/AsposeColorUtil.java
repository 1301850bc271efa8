package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.export.ColorUtil;

import java.awt.Color;

/**
 * Turns the export's colour collections into plain colours for the document engine.
 */
public final class AsposeColorUtil {
	private AsposeColorUtil() {
	}

	/** The collection's resolved colour (theme colours come resolved); black when there is none. */
	public static Color convertColors(ColorUtil.ColorCollection colorCollection) {
		if (colorCollection == null || colorCollection.getColor() == null) {
			return Color.BLACK;
		}
		return colorCollection.getColor();
	}
}
