/*
 * Translates OOXML border definitions into the editor's JSON style form, and page border JSON back
 * into OOXML. getBorderStyles folds one border into a single "width style color" string under a
 * key chosen by the caller, reading the settings given to the constructor only for theme color
 * names. fillBorderStyle instead writes a separate object per side, with width, type and color
 * entries. setPageBorder copies page border JSON into a CTPageBorders element, first expanding an
 * image border into four identical sides. All three border methods catch and log their own
 * exceptions, so a bad border leaves the target object partly or wholly unchanged rather than
 * failing the conversion.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.zimport.ZWNodeFormats;

import fr.opensagres.poi.xwpf.converter.core.utils.ColorHelper;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageBorderDisplay;

public class ZWBorderCollection {
    JSONObject paraStyle;
    /**
     * Settings of the document being imported; only getBorderStyles reads it, for the theme color
     * mapping.
     */
    PoiSettings pSetting;
    private static final Logger LOGGER = Logger.getLogger(ZWBorderCollection.class.getName());

    public ZWBorderCollection(PoiSettings poiSettings) {
        pSetting = poiSettings;
    }

    /**
     * Writes one border as a "width style color" string into styleObject under prefix itself, and
     * its shadow flag under prefix + "bshd". NONE and NIL borders write nothing. With no size or
     * color, the defaults give "1px solid rgb(0,0,0)". The same styleObject is returned, so calls
     * for several sides can fill one object.
     */
    public JSONObject getBorderStyles(CTBorder border, JSONObject styleObject, String prefix) {

        try {
            if (border.getVal() != STBorder.NONE && border.getVal() != STBorder.NIL) {
                int borderWidth = 1;
                String borderStyle = "solid";
                String borderColor = "rgb(0,0,0)";
                if (border.getShadow() != null) {
                    styleObject.put(prefix + "bshd", border.getShadow());
                }

                // A size strictly between 0 and 8 is clamped to 1px. A size of 0, or of 8 and
                // above, goes through getBdrWid and is rounded up to a whole pixel. A missing size
                // keeps the 1px default.
                if (border.getSz() != null) {
                    if (border.getSz().doubleValue() < 8 && border.getSz().doubleValue() > 0) {
                        borderWidth = 1;
                    } else {
                        borderWidth = (int) Math.ceil(ConvertUtil.getBdrWid(border.getSz().intValue()));
                    }
                }

                if (border.getVal() != null) {
                    borderStyle = ZWConversionUtil.lineStyle(border.getVal().intValue());
                }
                // A theme color takes precedence over an explicit color. The result is "zw" plus
                // the mapped theme name, followed by "*" and a shade percentage or, when there is
                // no shade, "/" and a tint percentage. A theme name missing from the mapping
                // leaves just "zw".
                if (border.isSetThemeColor()) {
                    String colorStr = "zw";
                    colorStr += pSetting.getThemeColorMapping().optString(border.getThemeColor().toString());

                    if (border.getThemeShade() != null) {
                        // The first byte is read as unsigned (0 to 255) and scaled to a percentage.
                        // Example: byte 0x80 gives 12800/255 = 50, stored as "*50".
                        int value = Integer.parseInt((border.getThemeShade()[0] & 0xFF) + "") * 100 / 255;
                        if (value < 0) {
                            value = -value;
                        }
                        if (value > 100) {
                            value = 100;
                        }
                        colorStr += "*" + value;
                    }

                    else if (border.getThemeTint() != null) {
                        // Uses the same scaling as the shade, but the integer division happens
                        // before widening to double. So byte 0x40 gives 6400/255 = 25 and is
                        // stored as "/25.0".
                        double value = Integer.parseInt((border.getThemeTint()[0] & 0xFF) + "") * 100 / 255;

                        if (value < 0) {
                            value = -value;
                        }

                        if (value > 100) {
                            value = 100;
                        }
                        colorStr += "/" + value;
                    }
                    borderColor = colorStr;

                } else if (border.getColor() != null) {
                    // Reached only when no theme color is set; the border color is converted to an
                    // AWT Color and then to an rgb string.
                    Color poiColorObj = ZWNodeFormats.convertXWPFColorToPoiColor(ColorHelper.getBorderColor(border));
                    String color = ConvertUtil.getRGBColor(poiColorObj);
                    borderColor = color;
                }

                String borderPrp = borderWidth + "px " + borderStyle + " " + borderColor;

                styleObject.put(prefix, borderPrp);
            }
        } catch (Exception e) {
            // On failure, whatever was already put, such as the shadow entry, stays in
            // styleObject, and styleObject is still returned.
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getBorderDetails", e);
        }
        return styleObject;
    }

    /*
     * To retrieve the border styles
     */
    public void fillBorderStyle(CTBorder border, JSONObject borders, String sideKey) {
        // Unlike getBorderStyles, NONE and NIL borders are still written, with width forced to 0.
        // The result is a separate object under sideKey with width, type and color fields. A null
        // border adds nothing.
        try {
            if (border != null) {
                JSONObject borderFormat = new JSONObject();
                double bdrWidth = ConvertUtil.getBdrWid(border.isSetSz() ? border.xgetSz().getBigDecimalValue().doubleValue() : 0);
                // The width stays a double, so it is written as for example "1.0px". Any width
                // below 1, including a missing size, becomes 1 before NONE or NIL forces it to
                // 0.0.
                bdrWidth = bdrWidth < 1 ? 1 : bdrWidth;
                // A border with no value fails on the next line, and the catch then leaves borders
                // unchanged.
                STBorder.Enum bdrStyle = border.getVal();
                String style = ZWConversionUtil.lineStyle(bdrStyle.intValue());
                if (bdrStyle == STBorder.NIL || bdrStyle == STBorder.NONE) {
                    bdrWidth = 0;
                }
                String bdrColor = PoiUtil.getBorderColor(border);

                if (border.isSetSpace()) {
                    borderFormat.put("bdr_dist", border.getSpace());
                }
                if (border.isSetShadow()) {
                    borderFormat.put("bshd", border.getShadow());
                }
                borderFormat.put("width", bdrWidth + "px");
                borderFormat.put("type", style);
                borderFormat.put("color", bdrColor);
                borders.put(sideKey, borderFormat);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while filling border styles in poi", e);
        }
    }

    /**
     * Adds a new child element to ctPgBorders for each side key present in pgBorder; sides without
     * a key get no element. When an image border is expanded, pgBorder itself is modified in
     * place.
     */
    public static void setPageBorder(JSONObject pgBorder, CTPageBorders ctPgBorders) {
        /* Setting Borders */
        try {
            // For an image border whose top side names an image under "b-svg", all four sides are
            // replaced with the color map entry for that name, so every side is then exported from
            // that one object. If the top side has no "type" object, the lookup throws and the
            // catch skips every side.
            if (pgBorder.optString("border-type", "").equals("image") && pgBorder.has("border-top")) {
                JSONObject borderTop = pgBorder.optJSONObject("border-top");
                JSONObject borderType = borderTop.optJSONObject("type");
                if (borderType.has("b-svg")) {
                	String borderName = (String) borderType.opt("b-svg");
                	JSONObject borObj = ConversionConstants.PAGEBORDERS.IMAGE_COLOR_MAP.get(borderName);
					pgBorder.put("border-top", borObj);
					pgBorder.put("border-bottom", borObj);
					pgBorder.put("border-left", borObj);
					pgBorder.put("border-right", borObj);
                }

            }

            if (pgBorder.has("border-top")) {
                PoiExportUtil.setBorderStyle(pgBorder.optJSONObject("border-top"), ctPgBorders.addNewTop());
            }
            if (pgBorder.has("border-right")) {
                PoiExportUtil.setBorderStyle(pgBorder.optJSONObject("border-right"), ctPgBorders.addNewRight());
            }
            if (pgBorder.has("border-bottom")) {
                PoiExportUtil.setBorderStyle(pgBorder.optJSONObject("border-bottom"), ctPgBorders.addNewBottom());
            }
            if (pgBorder.has("border-left")) {
                PoiExportUtil.setBorderStyle(pgBorder.optJSONObject("border-left"), ctPgBorders.addNewLeft());
            }
            // Display codes "0", "1" and "2" select all pages, first page only, and all but the
            // first page. Any other value leaves the display attribute unset.
            if (pgBorder.has("border-display")) {
                String bordersDisplay = pgBorder.optString("border-display");
                if (bordersDisplay.equals("0")) {
                    ctPgBorders.setDisplay(STPageBorderDisplay.ALL_PAGES);
                } else if (bordersDisplay.equals("1")) {
                    ctPgBorders.setDisplay(STPageBorderDisplay.FIRST_PAGE);
                } else if (bordersDisplay.equals("2")) {
                    ctPgBorders.setDisplay(STPageBorderDisplay.NOT_FIRST_PAGE);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in set page Border in POI ", e);
        }
    }

}
