package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.text.html.StyleSheet;

import org.apache.tika.Tika;
import org.json.JSONArray;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSymImpl;

/**
 * Static helpers shared by the zdoc import (POI) and export (POI and Aspose) code: units, colours,
 * borders, shapes, list masking and the timing log.
 */
public class ZWConversionUtil {

	private static final Logger LOGGER = Logger.getLogger(ZWConversionUtil.class.getName());

	private static final ThreadLocal<java.util.Deque<Long>> START_TIMES = ThreadLocal.withInitial(java.util.ArrayDeque::new);

	private static final String LIST_MASK_KEY = "masked_c";

	/*************************************************** units **********************************************************/

	/** Rounds to two decimals, half up: 1.005 gives 1.01. */
	public static double rounding(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return value;
		}
		return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	public static double roundOffToTwoDecimals(double value) {
		return rounding(value);
	}

	/**
	 * A length with its unit ("1in", "72pt", "96px", "2.54cm", "25.4mm") in points. A bare number
	 * is taken as inches.
	 */
	public static double unitConversion(String value) {
		if (value == null) {
			return 0;
		}
		String val = value.trim().toLowerCase();
		double number;
		try {
			if (val.endsWith("in")) {
				number = Double.parseDouble(val.substring(0, val.length() - 2)) * 72;
			} else if (val.endsWith("pt")) {
				number = Double.parseDouble(val.substring(0, val.length() - 2));
			} else if (val.endsWith("px")) {
				number = Double.parseDouble(val.substring(0, val.length() - 2)) * 72 / 96;
			} else if (val.endsWith("cm")) {
				number = Double.parseDouble(val.substring(0, val.length() - 2)) * 72 / 2.54;
			} else if (val.endsWith("mm")) {
				number = Double.parseDouble(val.substring(0, val.length() - 2)) * 72 / 25.4;
			} else {
				number = Double.parseDouble(val) * 72;
			}
		} catch (NumberFormatException e) {
			LOGGER.log(Level.INFO, "Unit conversion failed for {0}", value);
			return 0;
		}
		return rounding(number);
	}

	/** A positive random number, used for style ids, image names and section ids. */
	public static long randNumber(SecureRandom random) {
		return (random.nextLong() & Long.MAX_VALUE) % 1000000000L;
	}

	/*************************************************** log ************************************************************/

	/** Starts timing a step; steps nest, and each endLog closes the latest one started. */
	public static void startLog(String process) {
		START_TIMES.get().push(System.currentTimeMillis());
		LOGGER.log(Level.INFO, process);
	}

	/** Logs the time since the matching startLog of the same thread. */
	public static void endLog(String uuId, String process) {
		long now = System.currentTimeMillis();
		Long start = START_TIMES.get().poll();
		LOGGER.log(Level.INFO, "Conversion_Log_({0}) {1} :::: {2} ms", new Object[] { uuId, process, now - (start == null ? now : start) });
	}

	/*************************************************** colour *********************************************************/

	public static boolean isThemeColor(String colorVal) {
		return colorVal.startsWith("zw") || ConversionConstants.IMPORT_EXPORT.THEMESNAMELIST.indexOf(colorVal) != -1
			|| colorVal.startsWith("#accent") || colorVal.startsWith("#dark") || colorVal.startsWith("#light");
	}

	/** "75" or "75/100" as a percentage (75). */
	public static int getPercentValue(String value) {
		String val = value.trim();
		if (val.indexOf('/') > -1) {
			String[] parts = val.split("/");
			return (int) Math.round(Double.parseDouble(parts[0]) * 100 / Double.parseDouble(parts[1]));
		}
		return (int) Math.round(Double.parseDouble(val));
	}

	/** A colour component ("255", " 12.6") clamped to 0..255. */
	public static int getIntColorValue(String value) {
		int intValue = (int) Math.round(Double.parseDouble(value.trim()));
		return Math.max(0, Math.min(255, intValue));
	}

	/** "rgb(1,2,3)", "[1,2,3]", "#0a0b0c", a CSS name, "none" or "transparent" as a colour. */
	public static Color getColor(String style) {
		try {
			if (style.contains("rgb") || style.contains("[")) {
				String color = style.replaceAll("[a-z()\\[\\]\" ]", "");
				String[] colorArr = color.split(",");
				int red = getIntColorValue(colorArr[0]);
				int green = getIntColorValue(colorArr[1]);
				int blue = getIntColorValue(colorArr[2]);
				if (style.contains("rgba")) {
					return new Color(red, green, blue, (int) Math.round(Double.parseDouble(colorArr[3]) <= 1 ? Double.parseDouble(colorArr[3]) * 255 : Double.parseDouble(colorArr[3])));
				}
				return new Color(red, green, blue);
			} else if (style.contains("#")) {
				return new Color(Integer.parseInt(style.replace('#', ' ').trim(), 16));
			} else if (style.matches("[0-9a-fA-F]{6}")) {
				return new Color(Integer.parseInt(style, 16));
			} else if (style.contains("none") || style.contains("transparent")) {
				return new Color(0, 0, 0, 0);
			}
			return new StyleSheet().stringToColor(style);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception in getColor for " + style, e);
		}
		return Color.BLACK;
	}

	/** A colour that may name a theme colour ("zwaccent1*75"), resolved against the theme JSON's "color" map. */
	public static Color getColor(String colorVal, JSONObject themeJson) {
		if (colorVal == null || colorVal.isEmpty()) {
			return Color.BLACK;
		}
		if (!isThemeColor(colorVal)) {
			return getColor(colorVal);
		}
		String name = colorVal.replace("zw", "").replace("#", "").replace("*100/100", "");
		JSONObject colors = themeJson != null ? themeJson.optJSONObject("color") : null;
		String rgb;
		if (name.indexOf('*') > -1) {
			String[] parts = name.split("\\*");
			rgb = getShadeAppliedColor(themeColor(colors, parts[0]), parts[1].trim());
		} else if (name.indexOf('/') > -1) {
			String[] parts = name.split("/");
			rgb = getTintAppliedColor(themeColor(colors, parts[0]), parts[1].trim());
		} else {
			rgb = themeColor(colors, name);
		}
		return getColor(rgb);
	}

	private static String themeColor(JSONObject colors, String name) {
		String value = colors != null ? colors.optString(name, null) : null;
		if (value == null) {
			switch (name) {
			case "accent1": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT1;
			case "accent2": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT2;
			case "accent3": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT3;
			case "accent4": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT4;
			case "accent5": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT5;
			case "accent6": return WriterConstants.THEME.DEFAULT_COLORS.ACCENT6;
			case "light1": return WriterConstants.THEME.DEFAULT_COLORS.LIGHT1;
			case "light2": return WriterConstants.THEME.DEFAULT_COLORS.LIGHT2;
			case "dark2": return WriterConstants.THEME.DEFAULT_COLORS.DARK2;
			case "hlink": return WriterConstants.THEME.DEFAULT_COLORS.HLINK;
			case "folHlink": return WriterConstants.THEME.DEFAULT_COLORS.FOLHLINK;
			default: return WriterConstants.THEME.DEFAULT_COLORS.DARK1;
			}
		}
		return value;
	}

	/** Darkens a colour: each component times the shade percentage ("75" or "75/100"). */
	public static String getShadeAppliedColor(String colorVal, String shade) {
		Color color = getColor(colorVal);
		double factor = getPercentValue(shade) / 100.0;
		return "rgb(" + (int) Math.round(color.getRed() * factor) + "," + (int) Math.round(color.getGreen() * factor) + ","
			+ (int) Math.round(color.getBlue() * factor) + ")";
	}

	/** Lightens a colour: the tint percentage of the colour, the rest white. */
	public static String getTintAppliedColor(String colorVal, String tint) {
		Color color = getColor(colorVal);
		double factor = getPercentValue(tint) / 100.0;
		return "rgb(" + (int) Math.round(color.getRed() * factor + 255 * (1 - factor)) + ","
			+ (int) Math.round(color.getGreen() * factor + 255 * (1 - factor)) + ","
			+ (int) Math.round(color.getBlue() * factor + 255 * (1 - factor)) + ")";
	}

	/** "rgb(1,2,3)" or "#010203" as "[1,2,3]". */
	public static String convertRGBtoArray(String colorVal) {
		Color color = getColor(colorVal);
		return "[" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "]";
	}

	/**
	 * The colour of a shape fill ({"type":"SOLID","solid":{"color":{"rgb":[r,g,b]}}} or with a
	 * "zwtheme" entry) for the exporters.
	 */
	public static ColorUtil.ColorCollection getColorByFillJSON(JSONObject fillJSONObj, DocumentVisitor visitor) {
		String color = "";
		try {
			JSONObject colorJSONObj = fillJSONObj.optJSONObject("solid").optJSONObject("color");
			if (colorJSONObj.has("zwtheme")) {
				JSONObject zwthemeObj = colorJSONObj.optJSONObject("zwtheme");
				color = zwthemeObj.has("fill") ? zwthemeObj.optString("fill") : zwthemeObj.optString("sfill");
			} else {
				color = colorJSONObj.opt("rgb") != null ? colorJSONObj.opt("rgb").toString() : "";
			}
		} catch (Exception e) {
			color = "rgb(0,0,0)";
		}
		return new ColorUtil(visitor).getColorCollection(color);
	}

	/*************************************************** borders and strokes ********************************************/

	/** Word's border type (STBorder's int value) as Writer's border style. */
	public static String lineStyle(int value) {
		switch (value) {
		case 1: // nil
		case 2: // none
			return "none";
		case 3: // single
		case 4: // thick
			return "solid";
		case 5: // double
			return "double";
		case 6: // dotted
			return "dotted";
		case 7: // dashed
		case 8: // dotDash
		case 9: // dotDotDash
		case 22: // dashSmallGap
		case 23: // dashDotStroked
			return "dashed";
		case 10: // triple
			return "triple";
		case 24: // threeDEmboss
			return "threeDEmboss";
		case 25: // threeDEngrave
			return "threeDEngrave";
		default:
			return "solid";
		}
	}

	/** A VML dash style ("dash", "1 1", "longDash"...) as Writer's border style. */
	public static String getStrokeStyleString(String dashStyle) {
		if (dashStyle == null || dashStyle.isEmpty() || "solid".equalsIgnoreCase(dashStyle)) {
			return "solid";
		}
		String style = dashStyle.toLowerCase();
		if (style.contains("dot") && !style.contains("dash") || "1 1".equals(style)) {
			return "dotted";
		}
		return "dashed";
	}

	/** A VML dash style as a shape stroke's dash type. */
	public static String getShapeStrokeStyleString(String dashStyle) {
		if (dashStyle == null || dashStyle.isEmpty() || "solid".equalsIgnoreCase(dashStyle)) {
			return "SOLID";
		}
		switch (dashStyle.toLowerCase()) {
		case "shortdash": return "SYS_DASH";
		case "shortdot": return "SYS_DOT";
		case "shortdashdot": return "SYS_DASH_DOT";
		case "shortdashdotdot": return "SYS_DASH_DOT_DOT";
		case "dot": case "1 1": return "DOT";
		case "dash": return "DASH";
		case "longdash": return "LONG_DASH";
		case "dashdot": return "DASH_DOT";
		case "longdashdot": return "LONG_DASH_DOT";
		case "longdashdotdot": return "LONG_DASH_DOT_DOT";
		default: return "DASH";
		}
	}

	/** A border with width 0 is drawn as none. */
	public static void borderForZeroWidth(JSONObject borderFormat) {
		if (borderFormat == null) {
			return;
		}
		String width = borderFormat.optString("width", borderFormat.optString("wid", ""));
		if (!width.isEmpty() && width.replaceAll("[^0-9.]", "").matches("0*\\.?0*")) {
			borderFormat.put("type", "none");
		}
	}

	/*************************************************** images *********************************************************/

	/** True for bytes Java can read as an image, or for an SVG. */
	public static boolean isSupportedImageType(byte[] imageBytes) {
		try {
			String mime = new Tika().detect(imageBytes);
			if (mime.startsWith("image/svg") || mime.equals("image/x-emf") || mime.equals("image/wmf") || mime.equals("image/emf")) {
				return true;
			}
			return mime.startsWith("image/") && ImageIO.read(new ByteArrayInputStream(imageBytes)) != null;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Unreadable image bytes", e);
		}
		return false;
	}

	/**
	 * An image description may carry a widget's data ("widget:{...}"): it is moved into the image
	 * format and the plain description is returned.
	 */
	public static String setWidgetProp(String description, JSONObject imgFormat) {
		if (description == null) {
			return "";
		}
		if (description.startsWith("widget:")) {
			try {
				JSONObject widget = new JSONObject(description.substring("widget:".length()));
				imgFormat.put(WriterConstants.IMAGE.SUBTYPE, widget.optString("subType", "widget"));
				imgFormat.put(WriterConstants.IMAGE.WIDGETSRC, widget.optString("src"));
				return widget.optString("alt");
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Widget data in an image description could not be read", e);
			}
		}
		return description;
	}

	/** A hyperlink on an image as its link format: a web link, or a bookmark link for "#name". */
	public static JSONObject getImageLinkFormat(String url) {
		JSONObject linkFormat = new JSONObject();
		if (url == null) {
			return linkFormat;
		}
		if (url.startsWith("#")) {
			linkFormat.put(WriterConstants.IMAGE.LINK_TYPE, WriterConstants.IMAGE.BOOKMARKLINK);
			linkFormat.put(WriterConstants.IMAGE.LINK_URL, url.substring(1));
		} else {
			linkFormat.put(WriterConstants.IMAGE.LINK_TYPE, WriterConstants.IMAGE.WEB_LINK);
			linkFormat.put(WriterConstants.IMAGE.LINK_URL, url);
		}
		return linkFormat;
	}

	public static void pushImageLinkInformation(JSONObject imageFormat, JSONObject linkFormat) {
		if (linkFormat != null && linkFormat.length() > 0) {
			imageFormat.put(WriterConstants.IMAGE.LINK_DATA, linkFormat);
		}
	}

	/*************************************************** text ***********************************************************/

	/**
	 * A Symbol-font character in Word's private area (F020-F0FF) as the character it shows.
	 */
	public static String getCharFromUnicode(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder(text.length());
		for (char ch : text.toCharArray()) {
			builder.append(ch >= 0xF020 && ch <= 0xF0FF ? (char) (ch - 0xF000) : ch);
		}
		return builder.toString();
	}

	/** The character of a w:sym element (its hex char code). */
	public static String visitSymbol(CTSymImpl sym) {
		try {
			byte[] code = sym.getChar();
			int value = 0;
			for (byte b : code) {
				value = (value << 8) | (b & 0xff);
			}
			return getCharFromUnicode(String.valueOf((char) value));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Symbol could not be read", e);
		}
		return "";
	}

	/**
	 * Sets the font family of a run format, naming a web font's weight where the family carries
	 * one ("Roboto Light" gives "Roboto" with weight 300) and the alternative web font where the
	 * family is not a web font.
	 */
	public static void getAlternativeFontWithWeight(JSONObject runFormat, String fontFamily) {
		if (fontFamily == null || fontFamily.isEmpty()) {
			return;
		}
		String family = fontFamily.trim();
		int weight = 0;
		for (Map.Entry<Integer, String> entry : ConversionConstants.WRITER_FONT_WEIGHT_MAP.entrySet()) {
			String suffix = " " + entry.getValue();
			if (family.toLowerCase().endsWith(suffix.toLowerCase())) {
				family = family.substring(0, family.length() - suffix.length());
				weight = entry.getKey();
				break;
			}
		}
		if (!WebFontsUtil.isWebFont(family) && WebFontsUtil.hasAlternativeWebFont(family)) {
			WebFont alternative = WebFontsUtil.getAlternativeWebFont(family);
			if (alternative != null) {
				family = alternative.getFontName();
			}
		}
		runFormat.put("ff", family);
		if (weight != 0) {
			runFormat.put(WriterConstants.RUN.WEB_FONT_WEIGHT, weight);
		}
	}

	/** A Word theme font name as the font to use: its alternative web font where there is one. */
	public static String getWordrAlternativeFonts(String fontName) {
		if (fontName != null && !WebFontsUtil.isWebFont(fontName) && WebFontsUtil.hasAlternativeWebFont(fontName)) {
			WebFont alternative = WebFontsUtil.getAlternativeWebFont(fontName);
			if (alternative != null) {
				return alternative.getFontName();
			}
		}
		return fontName;
	}

	/*************************************************** lists **********************************************************/

	/**
	 * List characters (bullets, symbol fonts) do not pass the key validation, so each level's
	 * character is stored as its code points ("8226") until replaceMaskedListInfoInStyles.
	 */
	public static void maskListInfoInStyles(JSONObject defaults) {
		forEachListLevel(defaults, level -> {
			if (level.has(WriterConstants.LIST.LIST_CHARACTER) && !level.has(LIST_MASK_KEY)) {
				String chars = level.optString(WriterConstants.LIST.LIST_CHARACTER);
				StringBuilder codes = new StringBuilder();
				chars.codePoints().forEach(cp -> codes.append(codes.length() > 0 ? "," : "").append(cp));
				level.put(LIST_MASK_KEY, codes.toString());
				level.remove(WriterConstants.LIST.LIST_CHARACTER);
			}
		});
	}

	public static void replaceMaskedListInfoInStyles(JSONObject defaults) {
		forEachListLevel(defaults, level -> {
			if (level.has(LIST_MASK_KEY)) {
				StringBuilder chars = new StringBuilder();
				for (String code : level.optString(LIST_MASK_KEY).split(",")) {
					if (!code.isEmpty()) {
						chars.appendCodePoint(Integer.parseInt(code));
					}
				}
				level.put(WriterConstants.LIST.LIST_CHARACTER, chars.toString());
				level.remove(LIST_MASK_KEY);
			}
		});
	}

	private static void forEachListLevel(JSONObject defaults, java.util.function.Consumer<JSONObject> action) {
		if (defaults == null) {
			return;
		}
		JSONObject listFormat = defaults.optJSONObject(WriterConstants.LIST.LIST_FORMAT);
		if (listFormat == null) {
			return;
		}
		for (String listId : listFormat.keySet()) {
			JSONObject list = listFormat.optJSONObject(listId);
			if (list == null) {
				continue;
			}
			for (String levelKey : list.keySet()) {
				JSONObject level = list.optJSONObject(levelKey);
				if (level != null) {
					action.accept(level);
				}
			}
		}
	}

	/*************************************************** comments *******************************************************/

	/**
	 * A comment's start and end marks inside a text box cannot stay there in the exported file:
	 * they are moved to the text box's anchor in the body, around it.
	 */
	public static void moveTextBoxCommentRange(JSONObject documentJSON) {
		try {
			String content = documentJSON.optString("content");
			JSONArray styles = documentJSON.optJSONArray("styles");
			if (content.isEmpty() || styles == null) {
				return;
			}
			char fieldStart = ConversionConstants.UNICODE.FIELD_START.getCode();
			char fieldEnd = ConversionConstants.UNICODE.FIELD_END.getCode();
			// text box id -> its anchor index in the content
			Map<String, Integer> anchors = new HashMap<String, Integer>();
			// index -> text box id of the section it lies in
			List<int[]> moves = new ArrayList<int[]>();
			List<String> moveBoxes = new ArrayList<String>();
			String currentBox = null;
			for (int i = 0; i < content.length(); i++) {
				char ch = content.charAt(i);
				JSONObject format = styles.optJSONObject(i);
				if (ch == ConversionConstants.UNICODE.IMAGE.getCode() && format != null && "textbox".equals(format.optString("subType"))) {
					anchors.put(format.optString("id"), i);
				} else if (ch == ConversionConstants.UNICODE.SECTION_START.getCode()) {
					currentBox = format != null && "textbox".equals(format.optString("st")) ? format.optString("sid") : null;
				} else if (currentBox != null && (ch == fieldStart || ch == fieldEnd) && format != null && "comment".equals(format.optString("type"))) {
					moves.add(new int[] { i, ch == fieldStart ? 0 : 1 });
					moveBoxes.add(currentBox);
				}
			}
			if (moves.isEmpty()) {
				return;
			}
			StringBuilder builder = new StringBuilder(content);
			List<Object> styleList = new ArrayList<Object>(styles.toList().size());
			for (int i = 0; i < styles.length(); i++) {
				styleList.add(styles.opt(i));
			}
			// remove from the back so earlier indexes stay valid, then insert at the anchors
			List<Object[]> removed = new ArrayList<Object[]>();
			for (int m = moves.size() - 1; m >= 0; m--) {
				int idx = moves.get(m)[0];
				Integer anchor = anchors.get(moveBoxes.get(m));
				if (anchor == null) {
					continue;
				}
				removed.add(0, new Object[] { builder.charAt(idx), styleList.get(idx), anchor, moves.get(m)[1] });
				builder.deleteCharAt(idx);
				styleList.remove(idx);
			}
			Map<Integer, Integer> endsPlaced = new HashMap<Integer, Integer>();
			for (int r = 0; r < removed.size(); r++) {
				Object[] mark = removed.get(r);
				int anchor = styleList.indexOf(styles.opt((Integer) mark[2]));
				int ends = endsPlaced.getOrDefault((Integer) mark[2], 0);
				int at = ((Integer) mark[3]) == 0 ? anchor : anchor + 1 + ends;
				if (((Integer) mark[3]) != 0) {
					endsPlaced.put((Integer) mark[2], ends + 1);
				}
				builder.insert(at, (char) (Character) mark[0]);
				styleList.add(at, mark[1]);
			}
			JSONArray newStyles = new JSONArray();
			for (Object style : styleList) {
				newStyles.put(style == null ? JSONObject.NULL : style);
			}
			documentJSON.put("content", builder.toString());
			documentJSON.put("styles", newStyles);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while moving comment ranges out of text boxes", e);
		}
	}

	/*************************************************** shapes *******************************************************/

	/** A VML shape type number (as in "#_x0000_t5") as the shape's preset name. */
	public static String getShapeType(int shapeInt) {
		for (Map.Entry<String, Integer> entry : WriterConstants.SHAPE.VMLSHAPETYPE.entrySet()) {
			if (entry.getValue() == shapeInt) {
				return entry.getKey();
			}
		}
		return "RECT";
	}

	/** Writer's paragraph alignment (0 to 3) as a shape paragraph's alignment. */
	public static String getShapeParaAlignString(int align) {
		switch (align) {
		case 1: return "CENTER";
		case 2: return "RIGHT";
		case 3: return "JUSTIFY";
		default: return "LEFT";
		}
	}

	/** The paragraph of an empty shape text body. */
	public static JSONObject getDefaultShapeParaObj() {
		return new JSONObject("{\"portions\":[{\"t\":\"\",\"props\":{}}],\"style\":{\"halign\":\"LEFT\"}}");
	}

	/** The portion used where a shape has no runs (JSON text). */
	public static final String defaultShapePortionObj = "{\"t\":\"\",\"props\":{}}";

	/**
	 * A shape run's Writer format (text, "ff", "size", "fw", "fs", "fgc"...) as a shape portion:
	 * {"t": text, "props": {...}}.
	 */
	public static JSONObject createPortion(JSONObject runStyles, PoiSettings pSettings) {
		JSONObject portion = new JSONObject();
		JSONObject props = new JSONObject();
		portion.put("t", runStyles.optString("text"));
		if (runStyles.has("ff")) {
			props.put("font", new JSONObject().put("name", runStyles.optString("ff")));
		}
		if (runStyles.has("size")) {
			props.put("size", runStyles.optDouble("size", 11));
		}
		if (runStyles.has("fw")) {
			props.put("bold", "bold".equals(runStyles.optString("fw")) || runStyles.optBoolean("fw"));
		}
		if (runStyles.has("fs")) {
			props.put("italic", "italic".equals(runStyles.optString("fs")) || runStyles.optBoolean("fs"));
		}
		if (runStyles.has("td")) {
			String decoration = runStyles.optString("td");
			props.put("underline", decoration.contains("underline") ? "SINGLE" : "NONE");
			props.put("strikethrough", decoration.contains("line-through") ? "SINGLE" : "NONE");
		}
		if (runStyles.has("fgc")) {
			props.put("fill", fillJSON(runStyles.optString("fgc")));
		}
		portion.put("props", props);
		return portion;
	}

	private static JSONObject fillJSON(String color) {
		JSONObject colorObj = new JSONObject().put("type", "CUSTOM");
		if (color.startsWith("zw")) {
			colorObj.put("zwtheme", new JSONObject().put("fill", color));
		} else {
			colorObj.put("rgb", new JSONArray(convertRGBtoArray(color)));
		}
		return new JSONObject().put("type", "SOLID").put("solid", new JSONObject().put("color", colorObj));
	}

	/**
	 * The props of a VML shape from its collected values (width, height, left, top, type,
	 * rotation, sColor, sWidth, sStyle, strokeFillType, alpha, fliph, flipv, fillColor, imageUrl).
	 */
	public static JSONObject constructShapeProps(JSONObject properties) {
		JSONObject props = new JSONObject();
		JSONObject transform = new JSONObject();
		transform.put("fliph", properties.optBoolean("fliph"));
		transform.put("flipv", properties.optBoolean("flipv"));
		transform.put("dim", new JSONObject().put("width", properties.opt("width")).put("height", properties.opt("height")));
		transform.put("pos", new JSONObject().put("left", properties.opt("left")).put("top", properties.opt("top")).put("zindex", 1));
		transform.put("rotate", properties.optDouble("rotation", 0));
		props.put("transform", transform);
		props.put("geom", new JSONObject().put("type", "PRESET").put("preset", new JSONObject().put("type", properties.optString("type", "RECT"))));

		JSONObject fill;
		String fillColor = properties.optString("fillColor", "");
		if (properties.has("imageUrl")) {
			fill = new JSONObject().put("type", "PICT").put("pict", new JSONObject().put("value", properties.optString("imageUrl")).put("name", properties.optString("name")));
		} else if ("NOFILL".equals(fillColor) || fillColor.isEmpty()) {
			fill = new JSONObject().put("type", "NONE");
		} else {
			fill = fillJSON(fillColor);
		}
		if (properties.has("alpha")) {
			fill.put("alpha", properties.opt("alpha"));
		}
		props.put("fill", fill);

		JSONObject stroke = new JSONObject();
		if ("NONE".equals(properties.optString("strokeFillType"))) {
			stroke.put("type", "NONE");
		} else {
			stroke.put("type", "SOLID");
			stroke.put("width", properties.opt("sWidth") != null ? properties.opt("sWidth") : 1);
			stroke.put("dashtype", properties.optString("sStyle", "SOLID"));
			stroke.put("fill", fillJSON(properties.optString("sColor", "[0,0,0]")));
		}
		props.put("stroke", stroke);
		return props;
	}

	/** A group child's position is kept relative to its group: the group's offset is taken off. */
	public static void setGroupChildPostion(JSONObject groupShapeData, JSONObject childShapeData) {
		try {
			JSONObject groupPos = groupShapeData.optJSONObject("props").optJSONObject("transform").optJSONObject("pos");
			JSONObject childPos = childShapeData.optJSONObject("props").optJSONObject("transform").optJSONObject("pos");
			childPos.put("left", childPos.optDouble("left") - groupPos.optDouble("left"));
			childPos.put("top", childPos.optDouble("top") - groupPos.optDouble("top"));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Group child position could not be set", e);
		}
	}

	/**
	 * The text and run format of a text-path shape (WordArt, text watermark): the first portion's
	 * text, size, bold, italic, font and colour.
	 */
	public static JSONObject getTextPropShapeData(JSONObject shapeData, DocumentVisitor visitor) {
		JSONObject portionData = new JSONObject();
		try {
			JSONObject textBody = shapeData.optJSONObject("textBody");
			JSONObject portion = textBody.optJSONArray("paras").optJSONObject(0).optJSONArray("portions").optJSONObject(0);
			JSONObject props = portion.optJSONObject("props");
			portionData.put("text", portion.optString("t"));
			if (props != null) {
				portionData.put("size", (int) Math.round(props.optDouble("size", 36)));
				portionData.put("fw", props.optBoolean("bold"));
				portionData.put("fs", props.optBoolean("italic"));
				JSONObject font = props.optJSONObject("font");
				if (font != null) {
					portionData.put("ff", font.optString("name"));
					portionData.put("fontweight", font.optString("weight"));
				}
				JSONObject fill = props.optJSONObject("fill");
				if (fill != null) {
					portionData.put("fgc", getColorByFillJSON(fill, visitor));
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Text of a text-path shape could not be read", e);
		}
		return portionData;
	}

	/** A shape portion as a Writer run format, for the run exporters. */
	public static JSONObject convertToWriterRunFormat(JSONObject shapeRun, JSONObject shapeData, DocumentVisitor visitor) {
		JSONObject runFormat = new JSONObject();
		JSONObject props = shapeRun != null ? shapeRun.optJSONObject("props") : null;
		if (props == null) {
			return runFormat;
		}
		if (props.has("size")) {
			runFormat.put("size", (int) Math.round(props.optDouble("size")));
		}
		if (props.optBoolean("bold")) {
			runFormat.put("fw", "bold");
		}
		if (props.optBoolean("italic")) {
			runFormat.put("fs", "italic");
		}
		StringBuilder decoration = new StringBuilder();
		if (!"NONE".equals(props.optString("underline", "NONE"))) {
			decoration.append("underline");
		}
		if (!"NONE".equals(props.optString("strikethrough", "NONE"))) {
			decoration.append(decoration.length() > 0 ? " " : "").append("line-through");
		}
		if (decoration.length() > 0) {
			runFormat.put("td", decoration.toString());
		}
		JSONObject font = props.optJSONObject("font");
		if (font != null && font.has("name")) {
			runFormat.put("ff", font.optString("name"));
		}
		JSONObject fill = props.optJSONObject("fill");
		if (fill != null && fill.optJSONObject("solid") != null) {
			JSONObject color = fill.optJSONObject("solid").optJSONObject("color");
			if (color != null && color.has("zwtheme")) {
				runFormat.put("fgc", color.optJSONObject("zwtheme").optString("fill"));
			} else if (color != null && color.optJSONArray("rgb") != null) {
				JSONArray rgb = color.optJSONArray("rgb");
				runFormat.put("fgc", "rgb(" + rgb.optInt(0) + "," + rgb.optInt(1) + "," + rgb.optInt(2) + ")");
			}
		}
		return runFormat;
	}
}
