/*
 * Copies text-box formatting from a JSON map onto an IShapeProperties setter. It turns the map's
 * keys into fill, image, size, padding, margin, alignment, position, rotation, wrap and opacity
 * calls. fillProps is the entry point: it defaults the wrap type, applies the top border first,
 * then walks every key and sends each one to a setter or to one of the size and position helpers.
 * Those helpers read their companion keys (unit, relative-from, margin flag) straight from the
 * same map, so they depend on the whole map and not only on the key that triggered them. Failures
 * are caught and logged per key or per helper, so one bad value leaves the rest of the box filled.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IObjectTransformations;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;

import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONObject;

public class TextBoxPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(TextBoxPropertyFiller.class.getName());
    /**
     * Fill TextBox Property like Width, Height and Position Values
     * 
     * @param propSetter - ShapeProperties Interface
     * @param format - Json Data
     * @throws Exception
     */
    public static void fillProps(IShapeProperties propSetter, JSONObject format) throws Exception{
        // The color helper comes from the visitor and is shared by the fill color lookup here and
        // the border color lookup in processBorderProperties.
        ColorUtil colorUtil=propSetter.getVisitor().getColor();
        // The default is written into the map before the key iterator is created, so the loop
        // below also sees wrapType and calls setWrapType with "inline" for maps that did not set
        // it.
        if (!format.has("wrapType")) {
            format.put("wrapType","inline");
        }
        // Borders are handled outside the loop because "borders" has no case below; this runs even
        // when the map has no borders, so the stroke can be switched off.
        processBorderProperties(format,propSetter,colorUtil);
        Iterator<String> txtBoxIterator = format.keys();
        while (txtBoxIterator.hasNext()){
            String key = txtBoxIterator.next();
            String stringVal = format.optString(key);
            // Empty values and values starting with "NaN" are skipped, so their setters are never
            // called; object values such as positionH yield their JSON text here and pass this
            // check.
            if(stringVal.length() == 0 || stringVal.startsWith("NaN")){
                continue; 
            }
            // Each key has its own try block, so an exception from one setter is logged and the
            // loop moves on to the next key.
            try{
                switch (key) {
                    case "z_tb_bgc":
                        // The literal "none" turns the fill off; any other value is resolved into
                        // a color collection.
                        if(stringVal.equals("none")){
                            propSetter.setFilled(false); 
                        } else {
                            propSetter.setFillColor(colorUtil.getColorCollection(stringVal));
                        }
                        break;
                    case "bgimg":
                        // The image is set only when bytes were fetched and their type is
                        // supported; otherwise the key is ignored.
                        byte[] imageBytes = ShapePropertyFiller.getImageBytes(stringVal,propSetter.getVisitor());
                        if (imageBytes != null && ZWConversionUtil.isSupportedImageType(imageBytes)) {
                            propSetter.setImageFill(imageBytes);
                        }
                        break;
                    case "ht":
                        // The helper reads "ht" and "ht_un" from the map itself instead of using
                        // stringVal, and "wid" is handled the same way.
                        setDrawingObjectHeight(propSetter,format);
                        break;
                    case "wid":
                        setDrawingObjectWidth(propSetter,format);
                        break;
                    case "pt":
                        // Padding and margin values are unit strings converted to points.
                        propSetter.setPaddingTop(UnitConversion.toPoint(stringVal));
                        break;
                    case "pl": 
                        propSetter.setPaddingLeft(UnitConversion.toPoint(stringVal));
                        break;
                    case "pr":
                        propSetter.setPaddingRight(UnitConversion.toPoint(stringVal));
                        break;
                    case "pb":
                        propSetter.setPaddingBottom(UnitConversion.toPoint(stringVal));
                        break;
                    case "mb":
                        propSetter.setMarginBottom(UnitConversion.toPoint(stringVal));
                        break;
                    case "mt":
                        propSetter.setMarginTop(UnitConversion.toPoint(stringVal));
                        break;
                    case "mr":
                        propSetter.setMarginRight(UnitConversion.toPoint(stringVal));
                        break;
                    case "ml":
                        propSetter.setMarginLeft(UnitConversion.toPoint(stringVal));
                        break;
                    case "va":
                        propSetter.setVerticalTextAlign(stringVal);
                        break;
                    case "positionH":
                        format.optJSONObject("positionH");
                        // The helper reads the positionH object and the margin keys from the map
                        // itself.
                        setHorizontalPosition(propSetter, format);
                        break;
                    case "positionV":
                        format.optJSONObject("positionV");
                        setVerticalPosition(propSetter, format);
                        break;
                    case "rotation":
                        propSetter.setRotation(format.optDouble(key));
                        break;
                    case "wrapType":
                        propSetter.setWrapType(stringVal);
                        break;
                    case "op":
                        // Opacity is stored as a percentage, so 50 becomes 0.5, and the same
                        // factor is applied to both fill and stroke.
                        double opacity = format.optDouble(key) / 100;
                        propSetter.setOpacity(opacity);
                        propSetter.setStrokeOpacity(opacity);
                        break;
                }
                
            } catch(Exception e) {
                LOGGER.log(java.util.logging.Level.WARNING, "Exception in TextBox Property Filler ::: ", e);
            }
        }
    }
    
    /**
     * Process Border Properties
     * 
     * @param format - Json Data
     * @param propSetter - ShapeProperties Interface
     * @param colorUtil - ColorUtil object
     */
    private static void processBorderProperties(JSONObject format, IShapeProperties propSetter, ColorUtil colorUtil) {
        try {
            JSONObject bordersJSON = format.optJSONObject("borders");
            // Only border-top is read, and its width, color and style are used for the whole
            // border; a missing borders object or a missing border-top turns the stroke off.
            if (bordersJSON != null && bordersJSON.has("border-top")) {
                // If border-top is not an object, borderFormat is null and the exception that
                // follows is logged, leaving the stroke setting untouched.
                JSONObject borderFormat = bordersJSON.optJSONObject("border-top");
                double width = UnitConversion.toPoint(borderFormat.optString("width"));
                // A width that converts to zero or less turns the stroke off instead of setting a
                // border width, color and style.
                if (width > 0) {
                    propSetter.setBorderWidth(width);
                    String borderColor = borderFormat.optString("color");
                    propSetter.setBorderColor(colorUtil.getColorCollection(borderColor));
                    String borderType = borderFormat.optString("type");
                    propSetter.setBorderStyle(borderType);
                } else {
                    propSetter.setStroked(false);
                }
            } else {
                propSetter.setStroked(false);
            }
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in setBorder Function of TextBox Property Filler ", e);
        }
    }
    
    /**
     * Process TextBox Size Related Properties
     * 
     * @param propSetter - ShapeProperties Interface
     * @param format - Json Data
     */
    public static void setDrawingObjectWidth(IShapeProperties propSetter,JSONObject format){
        try {      
            // optDouble returns NaN when "wid" is missing or not numeric, and that value is passed
            // on as it is.
            double width = format.optDouble("wid");
            String widthUnit = format.optString("wid_un");
            // With a "%" unit the number is a percentage passed unchanged and measured from
            // "margin" unless widthRelativeFrom says otherwise; any other unit, including none, is
            // treated as pixels and converted to points.
            if(widthUnit.equals("%")) {
                propSetter.setRelativeWidth(width);
                String widthRelativeFrom = format.optString("widthRelativeFrom","margin");
                propSetter.setWidthRelativeFrom(widthRelativeFrom);
            } else {
                width = UnitConversion.pixelToPoint(width);
                propSetter.setWidth(width);
            }
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in processing Shape Object Width of TextBox Property Filler ", e);
        }
    }
    
    /**
     * Process TextBox Size Related Related
     * 
     * @param propSetter - ShapeProperties Interface
     * @param format - Json Data
     */
    public static void setDrawingObjectHeight(IShapeProperties propSetter,JSONObject format){
        try {
            double height = format.optDouble("ht");
            String heightUnit = format.optString("ht_un");
            // Follows the width logic, using "ht", "ht_un" and heightRelativeFrom.
            if(heightUnit.equals("%")) {
                propSetter.setRelativeHeight(height);
                String heightRelativeFrom = format.optString("heightRelativeFrom","margin");
                propSetter.setHeightRelativeFrom(heightRelativeFrom);
            } else {
                height = UnitConversion.pixelToPoint(height);
                propSetter.setHeight(height);
            }
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in processing Shape Object Height of TextBox Property Filler ", e);
        }
    }
    
    /**
     * Horizontal Position for TextBox
     * 
     * @param propSetter - IObjectTransformations Interface
     * @param format - Json Data
     */
    public static void setHorizontalPosition(IObjectTransformations propSetter, JSONObject format) {
        try{
            // A missing or non-object positionH makes this null and the next line throws; the
            // exception is logged and no position is set.
            JSONObject positionH = format.optJSONObject("positionH");
            String relativeFrom = positionH.optString("from");
            // The anchor is applied before the type is read, so it stays set even when "type" is
            // missing and getString throws.
            propSetter.setHorizontalRelativeFrom(relativeFrom);
            String type = positionH.getString("type");
            if (type.equals("absolute")) {
                double left = positionH.optDouble("left");
                // When the map says margins were added, the left margin is converted to pixels and
                // added before the single pixel-to-point conversion, so left and the offset
                // receive the same point value.
                if(format.optBoolean("isMarginAdded") && format.has("ml")){
                    String marginLeft = format.optString("ml");
                    left += ConvertUtil.convertToPixels(marginLeft);
                }
                left = ConvertUtil.pixelToPoint(left);
                propSetter.setLeft(left);
                propSetter.setHorizontalPositionOffset(left);
            } else if (type.equals("align")) {
                String align = positionH.optString("alignVal");
                propSetter.setHorizontalAlign(align);
            } else if(type.equals("relative")){
                double left = positionH.optDouble("left");
                propSetter.setHorizontalRelativePositionOffset(left);
            }
        }catch(Exception e){
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in processing HorizontalPosition of TextBox Property Filler ", e);
        }
    }
    
    /**
     * Vertical Position for TextBox
     * 
     * @param propSetter - IObjectTransformations Interface
     * @param format - Json Data
     */
    public static void setVerticalPosition(IObjectTransformations propSetter, JSONObject format) {
        try{
            // Same flow as setHorizontalPosition, using positionV, "top" and the "mt" margin.
            JSONObject positionV = format.optJSONObject("positionV");
            String relativeFrom =positionV.optString("from");
            propSetter.setVerticalRelativeFrom(relativeFrom);
            String type = positionV.getString("type");
            if (type.equals("absolute")) {
                double top = positionV.optDouble("top");
                if(format.optBoolean("isMarginAdded") && format.has("mt")){
                    String marginTop = format.optString("mt");
                    top += ConvertUtil.convertToPixels(marginTop);
                }
                top = ConvertUtil.pixelToPoint(top);
                propSetter.setTop(top);
                propSetter.setVerticalPositionOffset(top);
            } else if (type.equals("align")) {
                String align = positionV.optString("alignVal");
                propSetter.setVerticalAlign(align);
            } else if(type.equals("relative")){ 
                double top = positionV.optDouble("top");
                propSetter.setVerticalRelativePositionOffset(top);
            }
        }catch(Exception e){
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in processing VerticalPosition of TextBox Property Filler ", e);
        }
    }
}
