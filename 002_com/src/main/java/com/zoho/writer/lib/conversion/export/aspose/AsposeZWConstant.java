package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.CellVerticalAlignment;
import com.aspose.words.LineStyle;

import java.util.HashMap;

/**
 * The editor's names and codes for border styles, cell alignments, date formats and page number formats,
 * translated to what the document engine takes.
 */
public final class AsposeZWConstant {
	private AsposeZWConstant() {
	}

	/** Border style names to line styles; an unknown name gives null. */
	public static final HashMap<String, Integer> borderstyleMap = new HashMap<String, Integer>() {{
		put("none", LineStyle.NONE);
		put("solid", LineStyle.SINGLE);
		put("single", LineStyle.SINGLE);
		put("thick", LineStyle.THICK);
		put("double", LineStyle.DOUBLE);
		put("dotted", LineStyle.DOT);
		put("dashed", LineStyle.DASH_LARGE_GAP);
		put("dotDash", LineStyle.DOT_DASH);
		put("dotDotDash", LineStyle.DOT_DOT_DASH);
		put("triple", LineStyle.TRIPLE);
	}};

	/** The cell filler's vertical alignments (0 top, 1 center, 2 bottom) to the engine's. */
	public static final HashMap<Integer, Integer> verticalAlignmentMap = new HashMap<Integer, Integer>() {{
		put(0, CellVerticalAlignment.TOP);
		put(1, CellVerticalAlignment.CENTER);
		put(2, CellVerticalAlignment.BOTTOM);
	}};

	/**
	 * An editor date format (moment style: DD, MMMM, YYYY, ddd...) as a field date picture (d, MMMM,
	 * yyyy, ddd...).
	 */
	public static String dateFormatConversion(String format) {
		return format.replace("YYYY", "yyyy").replace("YY", "yy").replace("DD", "dd").replace("Do", "d").replace("D", "d")
				.replace("A", "AM/PM").replace("a", "am/pm");
	}

	/** A page number format name as the field's number switch code: 33 arabic, others by name. */
	public static int pageFormatConversion(String format) {
		switch (format.toLowerCase()) {
		case "i":
		case "upperroman":
			return 1;
		case "ii":
		case "lowerroman":
			return 2;
		case "a":
		case "upperletter":
			return 3;
		case "aa":
		case "lowerletter":
			return 4;
		default:
			return 33;
		}
	}
}
