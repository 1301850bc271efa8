package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.StyleIdentifier;
import com.zoho.writer.lib.conversion.export.ColorUtil;

import java.awt.Color;

/**
 * Shared translations of the Aspose property setters: colours, built-in style names, tab stops.
 */
public final class PropertyUtil {
	private PropertyUtil() {
	}

	/** The list id a paragraph carries when it is in no list. */
	public static final int NOLIST = -1;

	/** The colour to set (backgrounds, fonts, underlines alike). */
	public static Color getBkColor(ColorUtil.ColorCollection cc) {
		return AsposeColorUtil.convertColors(cc);
	}

	/** A style name ("Heading1", "Title"...) as the built-in style identifier; unknown names are user styles. */
	public static int getBuiltInStyleIdentifier(String styleId) {
		Integer id = AsposeConstants.DOC_STYLEID.get(styleId == null ? "" : styleId.replace(" ", ""));
		return id == null ? StyleIdentifier.USER : id;
	}

	/** The filler's tab alignment code (0 left, 1 center, 2 right, 3 decimal, 4 bar) as the engine's. */
	public static int getASTabStopAlignment(int alignment) {
		return alignment >= 0 && alignment <= 4 ? alignment : 0;
	}

	/** The filler's tab leader code (0 none, 1 dots, 2 dashes, 3 line, 4 heavy, 5 middle dot) as the engine's. */
	public static int getASTabStopProperty(int property) {
		return property >= 0 && property <= 5 ? property : 0;
	}
}
