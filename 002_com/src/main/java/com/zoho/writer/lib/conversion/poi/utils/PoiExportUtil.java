package com.zoho.writer.lib.conversion.poi.utils;

import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;

import java.awt.Color;
import java.math.BigInteger;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;

/**
 * Helpers of the POI docx export that write Writer values into the document's XML.
 */
public class PoiExportUtil {

	private static final Logger LOGGER = Logger.getLogger(PoiExportUtil.class.getName());

	/** Writer's horizontal relative-from ("column", "page"...) as VML's mso-position-horizontal-relative. */
	public static String getPosHFrom(String value) {
		return reverse(ConversionConstants.POSITIONH_MAP, value, "text");
	}

	/** Writer's vertical relative-from ("paragraph", "page"...) as VML's mso-position-vertical-relative. */
	public static String getPosVFrom(String value) {
		return reverse(ConversionConstants.POSITIONV_MAP, value, "text");
	}

	private static String reverse(Map<String, String> map, String value, String fallback) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getValue().equals(value)) {
				return entry.getKey();
			}
		}
		return fallback;
	}

	public static boolean isStringContainsNumber(String value) {
		return value != null && value.matches(".*\\d.*");
	}

	public static CTPageMar getPageMargin(CTSectPr section) {
		return PoiCTNodesFactory.getPageMargin(section);
	}

	/**
	 * A page border {"type", "color", "width", "space"} into a w:pgBorders side: its style, size
	 * in eighths of a point, colour and space in points.
	 */
	public static void setBorderStyle(JSONObject border, CTBorder ctBorder) {
		if (border == null) {
			return;
		}
		try {
			String type = border.optString("type", "solid");
			STBorder.Enum style = PoiConversionConstants.BORDERTYPE.get(type);
			ctBorder.setVal(style != null ? style : STBorder.SINGLE);
			double widthPt = ZWConversionUtil.unitConversion(border.optString("width", "1px"));
			ctBorder.setSz(BigInteger.valueOf(Math.max(2, Math.round(widthPt * 8))));
			Color color = ZWConversionUtil.getColor(border.optString("color", "rgb(0,0,0)"));
			ctBorder.setColor(String.format("%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue()));
			if (border.has("space")) {
				ctBorder.setSpace(BigInteger.valueOf(Math.round(ZWConversionUtil.unitConversion(border.optString("space")))));
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting page border", e);
		}
	}

	/**
	 * The font name to write for a run: a web font with a weight other than regular or bold is
	 * written with its weight word ("Roboto Light"), as Word names such faces.
	 */
	public static String handlePOIWebFont(String fontName, int fontInitial, XWPFDocument document, boolean bold, boolean italic) {
		if (fontName == null || !WebFontsUtil.isWebFont(fontName)) {
			return fontName;
		}
		if (fontInitial == 0 || fontInitial == 400 || (bold && fontInitial == 700)) {
			return fontName;
		}
		String weight = ConversionConstants.WRITER_FONT_WEIGHT_MAP.get(fontInitial);
		return weight != null ? fontName + " " + weight : fontName;
	}
}
