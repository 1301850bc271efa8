/*
 * Resolves a zdoc colour string into a ColorCollection holding the resolved Color, looked up
 * against the theme of the visitor's document. For a theme colour the collection also holds the
 * bare theme name and either a shade percentage (after '*') or a tint percentage (after '/'). A
 * resolution error is logged and the colour falls back to black.
 */
package com.zoho.writer.lib.conversion.export;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.ZWConversionUtil;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Resolves the colour strings of a zdoc ("rgb(1,2,3)", "#0000ff", "zwaccent1*75", "zwaccent1/40")
 * against the theme of the document being exported.
 */
public class ColorUtil {

	private static final Logger LOGGER = Logger.getLogger(ColorUtil.class.getName());

	private final DocumentVisitor visitor;

	public ColorUtil(DocumentVisitor visitor) {
		this.visitor = visitor;
	}

	/**
	 * A colour as the exporters need it: the resolved colour, and for a theme colour its theme
	 * name and shade or tint percentage.
	 */
	public static class ColorCollection {
		private Color color;
		private String themeName;
		/**
		 * -1 means unset; the is-checks test >= 0, so a parsed value of 0 still counts as a shade
		 * or tint.
		 */
		private int shadeValue = -1;
		private int tintValue = -1;

		public Color getColor() {
			return color;
		}

		public String getHexValue() {
			// Null when no colour was resolved; otherwise six hex digits with no '#'.
			return color == null ? null : convertToHex(color.getRed(), color.getGreen(), color.getBlue());
		}

		public boolean isThemeColor() {
			return themeName != null;
		}

		public String getThemeName() {
			return themeName;
		}

		public boolean isThemeShade() {
			return shadeValue >= 0;
		}

		public int getShadeValue() {
			return shadeValue;
		}

		public boolean isThemeTint() {
			return tintValue >= 0;
		}

		public int getTintValue() {
			return tintValue;
		}
	}

	/**
	 * Never returns null; on an exception the colour becomes black, and any theme name or
	 * percentage parsed before the failure is kept.
	 */
	public ColorCollection getColorCollection(String colorVal) {
		ColorCollection collection = new ColorCollection();
		try {
			String value = colorVal == null ? "" : colorVal.trim();
			if (ZWConversionUtil.isThemeColor(value)) {
				// Every "zw" and "#" is removed, as is a whole "*100/100" suffix, so
				// "zwaccent1*75" leaves "accent1*75" and a "*100/100" colour gets neither a shade
				// nor a tint.
				String name = value.replace("zw", "").replace("#", "").replace("*100/100", "");
				// The shade is checked first, so a name containing both '*' and '/' is read as a
				// shade.
				if (name.indexOf('*') > -1) {
					String[] parts = name.split("\\*");
					name = parts[0];
					collection.shadeValue = ZWConversionUtil.getPercentValue(parts[1]);
				} else if (name.indexOf('/') > -1) {
					String[] parts = name.split("/");
					name = parts[0];
					collection.tintValue = ZWConversionUtil.getPercentValue(parts[1]);
				}
				collection.themeName = name;
			}
			// Without a visitor the colour is resolved with a null theme.
			JSONObject theme = visitor != null ? visitor.getTheme() : null;
			collection.color = ZWConversionUtil.getColor(value, theme);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while resolving colour " + colorVal, e);
			collection.color = Color.BLACK;
		}
		return collection;
	}

	/** Six lower-case hex digits, e.g. (0, 0, 255) gives "0000ff". */
	public static String convertToHex(int red, int green, int blue) {
		// Masking keeps each part to two digits, e.g. 256 & 0xff gives "00".
		return String.format("%02x%02x%02x", red & 0xff, green & 0xff, blue & 0xff);
	}
}
