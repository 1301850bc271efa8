/*
 * Copies image formatting from a JSON format object onto an IImageProperties setter. fillProps
 * first edits the format in place: it defaults left and top to "0" when there is no positionH,
 * builds a linkData entry when subType is present, and sets a fixed alt text for charts. It then
 * walks every key and hands each recognised one to a setter, converting pixel values to points
 * where needed. Private helpers handle wrap or alignment, the anchored horizontal and vertical
 * positions, the border and the crop insets. Each key runs inside its own try, so one bad value is
 * logged at WARNING and the rest still apply.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IImageProperties;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ImagePropertyFiller {
	private static final Logger LOGGER = Logger.getLogger(ImagePropertyFiller.class.getName());

	/**
	 * The format passed in is mutated, so the caller sees the added left, top, linkData and alt
	 * keys afterwards. The ColorUtil is fetched once from the visitor, before the loop, and is
	 * used only by the border helper.
	 */
	public static void fillProps(IImageProperties propSetter, JSONObject format) throws Exception {
		ColorUtil colorUtil = propSetter.getVisitor().getColor();
		// Defaults are only added for unanchored images; with a positionH object the left case is
		// skipped anyway and the offsets come from setHorizontalPosition.
		if (!format.has("positionH")) {
			if (!format.has("left")) {
				format = format.put("left", "0");
			}
			if (!format.has("top")) {
				format = format.put("top", "0");
			}
		}
		// Any existing linkData is replaced; its url holds the widgetSrc object rather than a
		// string, and its type is WriterConstants.IMAGE.WEB_LINK, which the linkData case later
		// passes to setLinkUrl.
		if (format.has("subType")) {
			JSONObject linkObj = new JSONObject();
			linkObj.put("url", format.optJSONObject("widgetSrc"));
			linkObj.put("type", WriterConstants.IMAGE.WEB_LINK);
			format.put("linkData", linkObj);
		}
		if (format.optString("type").equals("chart")) {
			String description = "Chart is not supported";
			format.put("alt", description);
		}
		// JSONObject key order is not guaranteed, so handlers that depend on other keys (left
		// checks al and positionH, the position helpers read ml and mt) read them straight from
		// format rather than relying on an earlier case.
		Iterator<String> imgFormatIterator = format.keys();
		while (imgFormatIterator.hasNext()) {
			String key = imgFormatIterator.next();
			String stringVal = format.optString(key);
			// optString yields "" for null values and the text form for nested objects, so only
			// empty or NaN-prefixed values are skipped here.
			if (stringVal.length() == 0 || stringVal.startsWith("NaN")) {
				continue;
			}
			try {
				switch (key) {
				case "left":
					// an explicit alignment or a positionH object takes precedence over the left offset
					if (!WriterConstants.IMAGE.ALIGNMENT.containsKey(format.optString("al"))
							&& !format.has("positionH")) {
						propSetter.setLeft(UnitConversion.pixelToPoint(Double.parseDouble(stringVal)));
					}
					break;
				case "top":
					propSetter.setTop(UnitConversion.pixelToPoint(Double.parseDouble(stringVal)));
					break;
				case "alt":
					propSetter.setAlternativeText(stringVal);
					break;
				case "rotation":
					// The NaN check above has already run, and optDouble also parses numeric
					// strings, so a value of "45" gives 45.0.
					double rotate = format.optDouble(key);
					propSetter.setRotation(rotate);
					break;
				// Both keys share one path: a value found in the alignment map becomes an
				// alignment, and any other non-numeric value becomes the wrap type.
				case "al":
				case "wrapType":
					setWrapType(propSetter, stringVal);
					break;
				case "ht":
					String height = format.optString(key);
					propSetter.setHeight(UnitConversion.toDouble(height));
					break;
				case "wid":
					String wid = format.optString(key);
					propSetter.setWidth(UnitConversion.toDouble(wid));
					break;
				case "mt":
					String mt = format.optString(key);
					propSetter.setMarginTop(UnitConversion.toPoint(mt));
					break;
				case "mb":
					String mb = format.optString(key);
					propSetter.setMarginBottom(UnitConversion.toPoint(mb));
					break;
				case "ml":
					String ml = format.optString(key);
					propSetter.setMarginLeft(UnitConversion.toPoint(ml));
					break;
				case "mr":
					String mr = format.optString(key);
					propSetter.setMarginRight(UnitConversion.toPoint(mr));
					break;
				case "borders":
					// Only the border-top entry is read, and it drives the single width, colour
					// and style that are set; if it is absent, setBorder receives null and the
					// exception is logged by the catch at the end of this loop.
					JSONObject topBorder = format.optJSONObject("borders")
							.optJSONObject("border-top");
					setBorder(propSetter, topBorder, colorUtil);
					break;
				case "linkData":
					JSONObject linkData = format.optJSONObject("linkData");
					String linkUrl = linkData.optString("url");
					int type = linkData.optInt("type");
					propSetter.setLinkUrl(linkUrl, type);
					break;
				case "cropRect":
					JSONObject cropRect = format.optJSONObject("cropRect");
					setcropRect(propSetter, cropRect);
					break;
				case "positionH":
					format.optJSONObject("positionH");
					setHorizontalPosition(propSetter, format);
					break;
				case "positionV":
					format.optJSONObject("positionV");
					setVerticalPosition(propSetter, format);
					break;
				case "op":
					propSetter.setOpacity(Integer.parseInt(stringVal));
					break;
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in Image Property Filler ::: ", e);
			}
		}
	}

	/**
	 * For a value such as "12", which is neither an alignment key nor non-numeric, nothing is set.
	 */
	private static void setWrapType(IImageProperties propSetter, String stringVal) {
		try {
			if (WriterConstants.IMAGE.ALIGNMENT.containsKey(stringVal)) {
				propSetter.setAlignment(WriterConstants.IMAGE.ALIGNMENT.get(stringVal));
			} else if (!stringVal.matches("\\d+")) {
				propSetter.setWrapType(stringVal);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in processing setWrapType of Image Property Filler ", e);
		}
	}

	/**
	 * The relativeFrom value is set before the type is read, so a missing type (getString throws)
	 * still leaves that value applied. For absolute, the pixel offset is increased by the ml
	 * margin, converted to pixels, when isMarginAdded is true, and then converted to points. For
	 * relative, relativeFrom is overridden to "column" with a zero offset. Any other type sets
	 * only relativeFrom.
	 */
	private static void setHorizontalPosition(IImageProperties propSetter, JSONObject format) {
		try {
			JSONObject positionH = format.optJSONObject("positionH");
			String relativeFrom = positionH.optString("from");
			propSetter.setHorizontalRelativeFrom(relativeFrom);
			String type = positionH.getString("type");
			if (type.equals("absolute")) {
				double left = positionH.optDouble("left", 0D);
				if (format.optBoolean("isMarginAdded") && format.has("ml")) {
					String marginLeft = format.optString("ml");
					left += ConvertUtil.convertToPixels(marginLeft);
				}
				propSetter.setHorizontalPositionOffset(UnitConversion.pixelToPoint(left));
			} else if (type.equals("align")) {
				String align = positionH.optString("alignVal");
				propSetter.setHorizontalAlign(align);
			} else if (type.equals("relative")) {
				propSetter.setHorizontalRelativeFrom("column");
				propSetter.setHorizontalPositionOffset(UnitConversion.pixelToPoint(0D));
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in processing HorizontalPosition of Image Property Filler ", e);
		}
	}

	/**
	 * This mirrors the horizontal case using top and the mt margin, and relative anchors to
	 * "paragraph" with a zero offset.
	 */
	private static void setVerticalPosition(IImageProperties propSetter, JSONObject format) {
		try {
			JSONObject positionV = format.optJSONObject("positionV");
			String relativeFrom = positionV.optString("from");
			propSetter.setVerticalRelativeFrom(relativeFrom);
			String type = positionV.getString("type");
			if (type.equals("absolute")) {
				double top = positionV.optDouble("top", 0D);
				if (format.optBoolean("isMarginAdded") && format.has("mt")) {
					String marginTop = format.optString("mt");
					top += ConvertUtil.convertToPixels(marginTop);
				}
				propSetter.setVerticalPositionOffset(UnitConversion.pixelToPoint(top));
			} else if (type.equals("align")) {
				String align = positionV.optString("alignVal");
				propSetter.setVerticalAlign(align);
			} else if (type.equals("relative")) {
				propSetter.setVerticalRelativeFrom("paragraph");
				propSetter.setVerticalPositionOffset(UnitConversion.pixelToPoint(0D));
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in processing VerticalPosition of Image Property Filler ", e);
		}
	}

	/**
	 * Width is computed outside the try, so a null border throws to the caller. A width of zero or
	 * less sets nothing at all.
	 */
	private static void setBorder(IImageProperties propSetter, JSONObject border, ColorUtil colorUtil) {
		double width = UnitConversion.toPoint(border.optString("width"));
		String borderColor = border.optString("color");
		String borderType = border.optString("type");
		try {
			if (width > 0) {
				propSetter.setBorderWidth(width);
				propSetter.setBorderColor(colorUtil.getColorCollection(borderColor));
				propSetter.setBorderStyle(borderType);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in setBorder Function of Image Property Filler ", e);
		}
	}

	private static void setcropRect(IImageProperties propSetter, JSONObject cropRect) {
		if (cropRect.has("cropLeft")) {
			try {
				String value = cropRect.getString("cropLeft");
				propSetter.setCropLeft(UnitConversion.toDouble(value));
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in cropLeft of setcropRect Function of Image Property Filler ", e);
			}
		}
		if (cropRect.has("cropRight")) {
			try {
				String value = cropRect.getString("cropRight");
				propSetter.setCropRight(UnitConversion.toDouble(value));
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in cropRight of setcropRect Function of Image Property Filler ", e);
			}
		}
		if (cropRect.has("cropTop")) {
			try {
				String value = cropRect.getString("cropTop");
				propSetter.setCropTop(UnitConversion.toDouble(value));
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in cropTop of setcropRect Function of Image Property Filler ", e);
			}
		}
		if (cropRect.has("cropBottom")) {
			try {
				String value = cropRect.getString("cropBottom");
				propSetter.setCropBottom(UnitConversion.toDouble(value));
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in cropBottom of setcropRect Function of Image Property Filler ",
						e);
			}
		}
	}
}
