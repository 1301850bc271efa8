/*
 * Turns formatting values into JSON style objects for the import: a character style from plain
 * font values, and a paragraph style read from an Aspose ParagraphFormat and an optional Style.
 * Each builder fills a fresh JSONObject inside one try block. On an exception it logs at INFO and
 * returns whatever was put before the failure, so callers get a partial style rather than an
 * error. The two methods share nothing but the logger.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.ConvertUtil;
import com.aspose.words.ParagraphFormat;
import com.aspose.words.Style;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Builds the character and paragraph style objects of the import.
 */
public final class ZImportUtil {
	private static final Logger LOGGER = Logger.getLogger(ZImportUtil.class.getName());

	private ZImportUtil() {
	}

	/** A character style: font, size, colours as #rrggbb, bold, italic, strike for deleted text. */
	public static JSONObject setJSONCharStyle(String fontName, int fontSize, Color color, Color highlightColor, boolean bold,
			boolean italic, boolean deleted) {
		JSONObject cs = new JSONObject();
		try {
			// putOpt skips a null fontName, so the key is left out rather than set to null;
			// font_size is always written, even when it is 0.
			cs.putOpt("font_name", fontName);
			cs.put("font_size", fontSize);
			if (color != null) {
				cs.put("font_color", ZWCell.getHexColor(color));
			}
			if (highlightColor != null) {
				cs.put("highlight_color", ZWCell.getHexColor(highlightColor));
			}
			cs.put("bold", bold);
			cs.put("italic", italic);
			cs.put("strike", deleted);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setJSONCharStyle", e);
		}
		return cs;
	}

	/** A paragraph style: direction, alignment, spacing and indents in twips, and the style's name. */
	public static JSONObject setJSONParaStyle(ParagraphFormat paraFormat, Style style) {
		JSONObject ps = new JSONObject();
		try {
			// The value is the inverse of bidi, so a right-to-left paragraph stores false.
			ps.put("ltr", !paraFormat.getBidi());
			ps.put("alignment", ConvertUtil.toAlignment(paraFormat.getAlignment()));
			// Line spacing is scaled by 250000 and truncated to an int, so 12.0 becomes 3000000
			// and any fraction below 1/250000 is dropped.
			ps.put("line_spacing", (int) (paraFormat.getLineSpacing() * 250000f));
			ps.put("space_before", ConvertUtil.getTwips(paraFormat.getSpaceBefore()));
			ps.put("space_after", ConvertUtil.getTwips(paraFormat.getSpaceAfter()));
			JSONObject indent = new JSONObject();
			indent.put("firstline_indent", ConvertUtil.getTwips(paraFormat.getFirstLineIndent()));
			indent.put("start_indent", ConvertUtil.getTwips(paraFormat.getLeftIndent()));
			indent.put("end_indent", ConvertUtil.getTwips(paraFormat.getRightIndent()));
			ps.put("indent", indent);
			ps.put("keep_with_paragraph", paraFormat.getKeepWithNext());
			ps.put("keep_together", !paraFormat.getKeepLinesTogether());
			// With no style the style_name key is left out.
			if (style != null) {
				ps.put("style_name", style.getName());
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setJSONParaStyle", e);
		}
		return ps;
	}
}
