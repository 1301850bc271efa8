/*
 * Fills a text watermark setter from one of three JSON layouts: text-run data resolved through the
 * visitor, the newer watermark format with a separate text-format map, or the older body-level
 * watermark keys. All three set the text, size, color and a font family resolved through
 * RunPropertyFiller, and the first two also set bold and italic. setDefaultStyles is called last
 * in each path. Every method wraps its work in one try block, so an exception skips the remaining
 * setters for that watermark, including setDefaultStyles, and is only logged.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.ITextWatermarkProperties;

import java.util.logging.Logger;

import org.json.JSONObject;

public class TextWatermarkPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(TextWatermarkPropertyFiller.class.getName());
    /**
     * Retrieving and Setting Watermark Properties
     * 
     * @param propSetter - ITextWaterMarkProperty Interface
     * @param data - Json Data
     */
    public static void fillProps(ITextWatermarkProperties propSetter, JSONObject data) {
        try {
            /**
             * Here the corresponding Watermark Value are retrieved for the particular texts
             */
            JSONObject portionData = ZWConversionUtil.getTextPropShapeData(data, propSetter.getVisitor());
            propSetter.setText(portionData.optString("text"));
            // optInt yields 0 for a missing size, and the string round trip leaves the int
            // unchanged.
            propSetter.setSize(Integer.parseInt(portionData.optInt("size") + ""));
            propSetter.setBold(portionData.optBoolean("fw"));
            propSetter.setItalic(portionData.optBoolean("fs"));
            // The portion data holds fgc as an already resolved color collection rather than a
            // color string, hence the cast.
            propSetter.setFillColor((ColorUtil.ColorCollection) portionData.opt("fgc"));
            boolean isBold = portionData.optBoolean("fw");
            boolean isItalic = portionData.optBoolean("fs");
            String value = portionData.optString("ff");
            String fontWeight = portionData.optString("fontweight");
            // Unknown or missing weight names map to 0.
            int fontInitial = ConversionConstants.WATERMARK_NAME_FONT_WEIGHT_MAP.getOrDefault(fontWeight,0);
            String ff = RunPropertyFiller.processFontfamily(isBold, isItalic, fontInitial, value, propSetter.getVisitor());
            propSetter.setFontFamily(ff);
            // Transformations and position are read from the raw data rather than the portion
            // data.
            ShapePropertyFiller.processShapeTransformations(data, propSetter);
            ShapePropertyFiller.processShapePosition(data, propSetter);
            propSetter.setDefaultStyles();
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception while setting text watermark properties...",  e);
        }
    }
 
    
    /**
     * 
     * @param propSetter - ITextWaterMarkProperty Interface
     * @param watermarkFormat - Watermark Json Data
     * @param watermarkTest - Watermark Text
     * @param watermarkTextFormat - Watermark Text Json Data
     */
    public static void processNewTextWatermarkProperties(ITextWatermarkProperties propSetter, JSONObject watermarkFormat, String watermarkTest, JSONObject watermarkTextFormat) {
        try {
            ColorUtil colorUtil = propSetter.getVisitor().getColor();
            propSetter.setText(watermarkTest);
            propSetter.setSize(watermarkTextFormat.optInt("size"));
            String fontBold = watermarkTextFormat.optString("fw");
            // Bold is accepted as either "true" or "bold", and italic as "true" or "italic"; any
            // other value, including a missing key, means false.
            boolean isBold = fontBold.equals("true") || fontBold.equals("bold");
            propSetter.setBold(isBold);
            String fontItalic = watermarkTextFormat.optString("fs");
            boolean isItalic = fontItalic.equals("true") || fontItalic.equals("italic");
            propSetter.setItalic(isItalic);
            String value = watermarkTextFormat.optString("ff");
            // The weight name here comes from "fw_i" instead of "fontweight".
            String fontWeight = watermarkTextFormat.optString("fw_i");
            int fontInitial = ConversionConstants.WATERMARK_NAME_FONT_WEIGHT_MAP.getOrDefault(fontWeight,0);
            String ff = RunPropertyFiller.processFontfamily(isBold, isItalic, fontInitial, value, propSetter.getVisitor());
            propSetter.setFontFamily(ff);
            propSetter.setFillColor(colorUtil.getColorCollection(watermarkTextFormat.optString("fgc")));
            // Width and height are pixels converted to points, rotation is passed unchanged, and
            // no position is set on this path.
            double width = watermarkFormat.optDouble("wid");
            double height = watermarkFormat.optDouble("ht");
            propSetter.setWidth(UnitConversion.pixelToPoint(width));
            propSetter.setHeight(UnitConversion.pixelToPoint(height));
            double rotate = watermarkFormat.optDouble("rotation");
            propSetter.setRotation(rotate);
            propSetter.setDefaultStyles();
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception while setting latest writer text watermark properties...",  e);
        }
    } 

    /**
     * This is a method of Adding the Properties of Watermark which is only present in Old Documents
     * Also the Run Properties of Watermark is present in As Body Properties 
     * 
     * @param propSetter - ITextWaterMarkProperty Interface
     * @param waterMarkFormat - Watermark Json Data
     */
    public static void processOldWMDetails(ITextWatermarkProperties propSetter, JSONObject waterMarkFormat) {
        try {
            String watermarkText = waterMarkFormat.optString("wm_txt");
            propSetter.setText(watermarkText);
            propSetter.setHeight(100);
            // Width is 40 per character with a three-character minimum, so empty text gives 120
            // and "Draft" gives 200; height is fixed at 100 and the box sits at 0,0.
            int watermarkLength = watermarkText.length() > 0 ? watermarkText.length() : 3;
            propSetter.setWidth(watermarkLength * 40);
            propSetter.setTop(0);
            propSetter.setLeft(0);
            // Only "diagonal" tilts the text, to 315; any other or missing value leaves it at 0.
            double rotation = waterMarkFormat.optString("wm_an").equals("diagonal") ? 315 : 0;
            propSetter.setRotation(rotation);
            // A new ColorUtil is built from the visitor here, while the other paths reuse the
            // visitor's own.
            ColorUtil cu = new ColorUtil(propSetter.getVisitor());
            String fgc = waterMarkFormat.optString("wm_fgc");
            propSetter.setFillColor(cu.getColorCollection(fgc));
            String fontFamily = waterMarkFormat.optString("wm_ff");
            // Old watermarks carry no bold, italic or weight, so the family is resolved with
            // false, false and 0.
            String ff = RunPropertyFiller.processFontfamily(false, false, 0, fontFamily, propSetter.getVisitor());
            propSetter.setFontFamily(ff);
            int fontSize = Integer.parseInt(waterMarkFormat.optInt("wm_fs") + "");
            propSetter.setSize(fontSize);
            propSetter.setDefaultStyles();
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception while setting old text watermark properties ( from body format )...", e);
        }
    } 
}
