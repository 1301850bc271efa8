/*
 * Maps editor border style and alignment names to Aspose dash style and alignment codes, with a
 * default for any name not known.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.DashStyle;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.VerticalAlignment;

/**
 * The editor's names for dash styles and shape alignments as the engine's codes.
 */
public final class Translation {
	private Translation() {
	}

	/**
	 * Only "dotted" and "dashed" get their own dash style; any other name, null included, gives
	 * solid.
	 */
	public static int getDashStyle(String borderStyle) {
		if ("dotted".equals(borderStyle)) {
			return DashStyle.DOT;
		} else if ("dashed".equals(borderStyle)) {
			return DashStyle.DASH;
		}
		return DashStyle.SOLID;
	}

	public static int getHorizontalAlignment(String align) {
		// A null name is looked up as an empty string, and other names are lower-cased first, so
		// "Left" finds "left".
		Integer a = AsposeConstants.SHAPE_HORIZONTAL_ALIGNMENT.get(align == null ? "" : align.toLowerCase());
		return a == null ? HorizontalAlignment.NONE : a;
	}

	public static int getVerticalAlignment(String align) {
		Integer a = AsposeConstants.SHAPE_VERTICAL_ALIGNMENT.get(align == null ? "" : align.toLowerCase());
		return a == null ? VerticalAlignment.NONE : a;
	}
}
