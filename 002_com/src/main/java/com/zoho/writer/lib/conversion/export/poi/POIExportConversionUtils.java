package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.STThemeColor;

/**
 * This is an utils class which contains general utility functions required for DOCX conversion
 * 
 */
public class POIExportConversionUtils {

	private static final Logger LOGGER = Logger.getLogger(POIExportConversionUtils.class.getName());

	/**
	 * This method is to get the corresponding STThemeColor.Enum value for the passed key
	 * 
	 * @param themeColor
	 *            themeColor
	 * @return STThemeColor.Enum val
	 */
	public static STThemeColor.Enum getThemeColor(String themeColor) {
		// Matching is by substring and case-sensitive, and the first hit wins. "folHlink" does not
		// contain "hlink" because the case differs, so it reaches its own branch. A null argument
		// throws.
		if (themeColor.indexOf("accent1") != -1) {
			return STThemeColor.ACCENT_1;
		} else if (themeColor.indexOf("accent2") != -1) {
			return STThemeColor.ACCENT_2;
		} else if (themeColor.indexOf("accent3") != -1) {
			return STThemeColor.ACCENT_3;
		} else if (themeColor.indexOf("accent4") != -1) {
			return STThemeColor.ACCENT_4;
		} else if (themeColor.indexOf("accent5") != -1) {
			return STThemeColor.ACCENT_5;
		} else if (themeColor.indexOf("accent6") != -1) {
			return STThemeColor.ACCENT_6;
		} else if (themeColor.indexOf("dark1") != -1) {
			return STThemeColor.TEXT_1;
		} else if (themeColor.indexOf("dark2") != -1) {
			return STThemeColor.TEXT_2;
		} else if (themeColor.indexOf("light1") != -1) {
			return STThemeColor.BACKGROUND_1;
		} else if (themeColor.indexOf("light2") != -1) {
			return STThemeColor.BACKGROUND_2;
		} else if (themeColor.indexOf("hlink") != -1) {
			return STThemeColor.HYPERLINK;
		} else if (themeColor.indexOf("folHlink") != -1) {
			return STThemeColor.FOLLOWED_HYPERLINK;
		} else {
			// Any key that matches none of the names above falls back to ACCENT_1.
			return STThemeColor.ACCENT_1;
		}
	}

	/**
	 * This is to change java colours to hex colours
	 * 
	 * @param color
	 * @return
	 */
	public static String colorToHex(final java.awt.Color color) {
		String hexColor = "000000";
		try {
			// Masking with 0xffffff drops alpha. OR-ing 0x1000000 forces seven hex digits, so
			// substring(1) always leaves exactly six with leading zeros, e.g. RGB(0,10,255) ->
			// "1000aff" -> "000aff". A null color is caught, and the result stays "000000".
			hexColor = Integer.toHexString(color.getRGB() & 0xffffff | 0x1000000).substring(1);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while color to hex string", e);
		}
		return hexColor;
	}

	/**
	 * Converts integer to Hex string and then hex string to bytes and return bytes
	 * 
	 * @param value
	 * @return
	 */
	public static byte[] getThemeShade(int value) {
		byte[] themeShade = null;
		try {
			// Scales a percentage to 0-255 with integer division, e.g. 50 -> 12750/100 = 127. On
			// any failure the result is null.
			themeShade = hexToBytes(PoiExportConvertUtil.decToHex((value * 255) / 100));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in getThemeShade in poi {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return themeShade;
	}

	/**
	 * Converts integer to Hex string and then hex string to bytes and return bytes
	 * 
	 * @param value
	 * @return
	 */
	public static byte[] getThemeTint(int value) {
		byte[] themeTint = null;
		try {
			// Same scaling as getThemeShade, e.g. 100 -> 255, 50 -> 127.
			themeTint = hexToBytes(PoiExportConvertUtil.decToHex((value * 255) / 100));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in getThemeTint in poi {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return themeTint;
	}

	/**
	 * Reads the string as consecutive hex digit pairs, in order, e.g. "0a1f" -> {0x0a, 0x1f}. An
	 * odd trailing digit is ignored. Pairs above 7f become negative bytes, e.g. "ff" -> -1. A null
	 * input returns null. A bad digit returns the array with the remaining bytes left at zero.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] hexBytes = null;
		try {
			hexBytes = new byte[hex.length() / 2];
			for (int i = 0; i < hexBytes.length; i++) {
				int index = i * 2;
				int v = Integer.parseInt(hex.substring(index, index + 2), 16);
				hexBytes[i] = (byte) v;
			}
			return hexBytes;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in converting hex to bytes in poi {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		return hexBytes;
	}

	/**
	 * This function is used to round the number to two decimal places
	 * 
	 * @param value
	 * @return
	 */
	public static double rounding(double value) {
		// DecimalFormat rounds HALF_EVEN by default, e.g. 0.125 -> "0.12", not 0.13.
		DecimalFormat df = new DecimalFormat("#.##");
		return Double.parseDouble(df.format(value));
	}

}
