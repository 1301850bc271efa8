/*
 * Converts one VML text-box shape from a DOCX document into a JSON object of text-box properties
 * for the conversion output. The constructor parses the shape's style string into txtBoxProp and
 * keeps the first textbox child. getTextBoxProperties then runs a fixed series of private readers;
 * each reads the style map or shape attributes, writes keys into txtBoxObj, and catches and logs
 * its own exceptions, so one failing property does not stop the others. getWrapType sets the
 * isInline and isSqWrap flags that getPosition reads, so it must run first.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.STStrokeEndCap;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

public class ZWTextBox {
    private static final Logger LOGGER = Logger.getLogger(ZWTextBox.class.getName());

    /**
     * Output object that every reader writes into and getTextBoxProperties returns.
     */
    JSONObject txtBoxObj = new JSONObject();
    /**
     * Style keys parsed from the shape's style string in the constructor; the readers only read
     * this map after that.
     */
    JSONObject txtBoxProp = new JSONObject();
    /**
     * First textbox child of the shape, or null when it has none; only getPaddingProperties uses
     * it.
     */
    CTTextbox ctTxtBox = null;
    PoiSettings pSettings = null;
    CTShape shape = null;
    /**
     * May be null; getEffects searches it for a shadow and skips effects when it is null.
     */
    XmlObject fallBackObj = null;
    /**
     * Set only by getWrapType. If that method throws, both flags stay false and getPosition treats
     * the box as floating and not square-wrapped.
     */
    boolean isSqWrap = false;
    boolean isInline = false;
    DocxConverter docxConverterObj = null;

    /**
     * The shape must be non-null because its style is read at once. A shape with no textbox list
     * leaves ctTxtBox null, and the padding defaults are used.
     */
    ZWTextBox(CTShape shape, PoiSettings pSettings, XmlObject fallBackObj, DocxConverter docxObj){
        this.shape = shape;
        this.pSettings = pSettings;
        this.fallBackObj = fallBackObj;
        this.docxConverterObj = docxObj;
        String styleStr = shape.getStyle();
        this.txtBoxProp = ConvertUtil.parseJson(styleStr);
        this.ctTxtBox = shape.getTextboxList().size() > 0 ? shape.getTextboxList().get(0):null;
    }
    /**
     * This Method is used to Parse docx TextBox Object, set its values as corresponding conversion code style and return it.
     * @return the text box properties
     */
    public JSONObject getTextBoxProperties() {
        // The order matters: getWrapType must come before getPosition, which branches on isInline
        // and isSqWrap. The other readers write separate keys and do not depend on each other.
        getFillProperties();
        getMarginProperties();
        getPaddingProperties();
        getBorderProperties();
        getOpacity();
        getDimension();
        getEffects();
        getWrapType();
        getPosition();
        getVerticalAlign();
        getRotation();
        // The fixed type keys and a new random id are written last. Each call makes a new id, and
        // any exception here is ignored without logging.
        try {
            txtBoxObj.put("subType", "textbox");
            txtBoxObj.put("type", "image");
            txtBoxObj.put("id", UUID.randomUUID().toString());
        } catch (Exception e) {
            
        }
        return txtBoxObj;
    }
    /**
     * This Method is used to get fill properties.
     */
    private void getFillProperties() {
        try {
            // The filled attribute is checked with the same true/false helper as the stroke. An
            // absent attribute counts as filled, and codes 2 or 4 skip all fill output.
            boolean isFilled = isShapeStroked(shape.getFilled());
            if (!isFilled) {
                return;
            }
            // An explicit fill colour takes precedence, so a shape with both a colour and a fill
            // image gets only z_tb_bgc.
            if (shape.isSetFillcolor()) {
                String fillValue = shape.getFillcolor();
                String rgbColor =  PoiUtil.hexToRgb(fillValue, pSettings);
                txtBoxObj.put("z_tb_bgc", rgbColor);
            } else if (shape.getFillList().size() > 0) {
                List<CTImageData> ctImageDataList = shape.getImagedataList();
                CTImageData ctImageData = ctImageDataList.isEmpty() ? null : ctImageDataList.get(0);
                // The relationship id comes from the first fill element. When that has none, it
                // falls back to the first imagedata element's id; if both are missing, no image is
                // written.
                String shapeRId = shape.getFillList().get(0).getId2();
                shapeRId = (shapeRId == null && ctImageData != null) ? ctImageData.getId2() : shapeRId;
                if (shapeRId != null) {
                    // The picture is looked up in the main document first, then the current
                    // header, then the current footer. The first match wins.
                    XWPFPictureData pictureData = docxConverterObj.document.getPictureDataByID(shapeRId);
                    if (pictureData == null && docxConverterObj.currentHeader != null) {
                        pictureData = docxConverterObj.currentHeader.getPictureDataByID(shapeRId);
                    }
                    if (pictureData == null && docxConverterObj.currentFooter != null) {
                        pictureData = docxConverterObj.currentFooter.getPictureDataByID(shapeRId);
                    }
                    if (pictureData != null) {
                        // The image bytes are written through the settings' document bean, and the
                        // value it returns is stored as bgimg. If no part holds the id, bgimg is
                        // left out.
                        String bgImageUrl = pSettings.getZdocBean().writeImage(pictureData.getData(), pictureData.getFileName());
                        txtBoxObj.put("bgimg", bgImageUrl);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getFillProperties::", e);
        }
    }
    /**
     * This Method is used to get Margin Properties
     */
    private void getMarginProperties() {
        // Each wrap distance is converted to inches and stored with an "in" suffix; absent keys
        // add no entry. An exception on one side skips the sides after it.
        try {
            if (txtBoxProp.has("mso-wrap-distance-top")) {
                double marginTop = ConvertUtil.convertToInch(txtBoxProp.optString("mso-wrap-distance-top"));
                txtBoxObj.put("mt", marginTop+"in");

            }
            if (txtBoxProp.has("mso-wrap-distance-left")) {
                double marginTop = ConvertUtil.convertToInch(txtBoxProp.optString("mso-wrap-distance-left"));
                txtBoxObj.put("ml", marginTop+"in");
            }
            if (txtBoxProp.has("mso-wrap-distance-right")) {
                double marginTop = ConvertUtil.convertToInch(txtBoxProp.optString("mso-wrap-distance-right"));
                txtBoxObj.put("mr", marginTop+"in");
            }
            if (txtBoxProp.has("mso-wrap-distance-bottom")) {
                double marginTop = ConvertUtil.convertToInch(txtBoxProp.optString("mso-wrap-distance-bottom"));
                txtBoxObj.put("mb", marginTop+"in");
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getMarginProperties::", e);
        }
    }
    /**
     * This Method is used to get rotation property from other properties.
     */
    private void getRotation() {
        try {
            if (txtBoxProp.has("rotation")) {
                double shapeRotation = ConvertUtil.getRotation(txtBoxProp.optString("rotation"));
                // Math.round gives the nearest whole number, so a parsed rotation of 44.6 is
                // stored as 45.
                txtBoxObj.put("rotation", Math.round(shapeRotation));
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getRotation::", e);
        }
    }
    /**
     * This Method is used to get Vertical Align (Top, Bottom ,Middle) property of textbox from Other properties.
     */
    private void getVerticalAlign() {
        try {
            if (txtBoxProp.has("v-text-anchor")) {
                // The anchor value is copied unchanged as the vertical alignment.
                txtBoxObj.put("va", txtBoxProp.getString("v-text-anchor"));
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getVerticalAlign",  e);
        }
    }
    /**
     * This Method is used to get Position (top and left) property from other properties.
     */
    private void getPosition() {
        final String Left = "left";
        final String Column = "column";
        final String Right = "right";
        try {
            // Floating boxes always get positionH. Inline boxes get it only when the style names a
            // horizontal relative base.
            if ((txtBoxProp.has("mso-position-horizontal-relative") || !isInline)) {
                JSONObject positionH = new JSONObject();
                String type = txtBoxProp.optString("mso-position-horizontal");
                String relativeFrom = txtBoxProp.optString("mso-position-horizontal-relative");
                // A missing or unmapped relative base falls back to "column".
                relativeFrom = ConversionConstants.POSITIONH_MAP.getOrDefault(relativeFrom, Column);
                // The branches are tried in this order: absolute offset, percent offset, named
                // alignment, then a bare margin-left. If none matches, an empty positionH is still
                // stored.
                if (type.contains("absolute")) {
                    double left = ConvertUtil.convertToPixels(txtBoxProp.optString("margin-left"));
                    if (txtBoxProp.has("mso-wrap-distance-left")) {
                        double marginLeft = ConvertUtil.convertToPixels(txtBoxProp.optString("mso-wrap-distance-left"));
                        left = PoiUtil.getPositionalOffSetValue(left, marginLeft, isSqWrap, txtBoxObj);
                    }
                    positionH.put("type", "absolute");
                    // Square wrap always anchors to the column. The offset is kept only if it was
                    // already measured from the column; otherwise it becomes 0.
                    if (isSqWrap) {
                        left = relativeFrom.equals(Column) ? left : 0;
                        relativeFrom = Column;
                    }
                    positionH.put("from", relativeFrom);
                    positionH.put("left", left);
                } else if (txtBoxProp.has("mso-left-percent")){
                    double percentValue = txtBoxProp.optDouble("mso-left-percent");
                    // The percent value is scaled by a tenth, so a style value of 250 gives left
                    // 25.0.
                    double left = (percentValue / 1000) * 100;
                    if (isSqWrap) {
                        left = 0;
                        positionH.put("type", "absolute");
                        positionH.put("left", left);
                        positionH.put("from", Column);
                    } else {
                        positionH.put("type", "relative");
                        positionH.put("left", left);
                        positionH.put("from", relativeFrom);
                    }
                } else if (txtBoxProp.has("mso-position-horizontal")) {
                    // Under square wrap only "right" alignment survives; every other alignment
                    // becomes "left", measured from the column.
                    if (isSqWrap) {
                        relativeFrom = Column;
                        type = type.equals(Right) ? type : Left;
                    }
                    positionH.put("from", relativeFrom);
                    positionH.put("type", "align");
                    positionH.put("alignVal", type);
                } else if (txtBoxProp.has("margin-left")) {
                    positionH.put("type", "absolute");
                    double left = ConvertUtil.convertToPixels(txtBoxProp.getString("margin-left"));
                    if (txtBoxProp.has("mso-wrap-distance-left")) {
                        double marginLeft = ConvertUtil.convertToPixels(txtBoxProp.optString("mso-wrap-distance-left"));
                        left = PoiUtil.getPositionalOffSetValue(left, marginLeft, isSqWrap, txtBoxObj);
                    }
                    positionH.put("from", relativeFrom);
                    positionH.put("left", left);
                }
                txtBoxObj.put("positionH", positionH);
            }
            // Same rule as the horizontal block: inline boxes get positionV only when the style
            // names a vertical relative base.
            if ((txtBoxProp.has("mso-position-vertical-relative") || !isInline)) {
                JSONObject positionV = new JSONObject();
                String type = txtBoxProp.optString("mso-position-vertical");
                String relativeFrom = txtBoxProp.optString("mso-position-vertical-relative");
                // A missing or unmapped vertical relative base falls back to "paragraph".
                relativeFrom = ConversionConstants.POSITIONV_MAP.getOrDefault(relativeFrom, "paragraph");
                // Square wrap takes this absolute branch even when the type is not absolute. This
                // means the percent, alignment and margin branches below never see a
                // square-wrapped box.
                if (type.contains("absolute") || isSqWrap) {
                    double top = ConvertUtil.convertToPixels(txtBoxProp.optString("margin-top"));
                    if (txtBoxProp.has("mso-wrap-distance-top")) {
                        double marginTop = ConvertUtil.convertToPixels(txtBoxProp.optString("mso-wrap-distance-top"));
                        top = PoiUtil.getPositionalOffSetValue(top, marginTop, isSqWrap, txtBoxObj);
                    }
                    positionV.put("type", "absolute");
                    if (isSqWrap) {
                        // Under square wrap the top offset is kept only when it was already
                        // relative to the paragraph; otherwise it is zeroed and re-anchored to the
                        // paragraph.
                        top = relativeFrom.equals("paragraph") ? top : 0;
                        relativeFrom = "paragraph";
                    }
                    positionV.put("from", relativeFrom);
                    positionV.put("top", top);
                } else if (txtBoxProp.has("mso-top-percent")){
                    double percentValue = txtBoxProp.optDouble("mso-top-percent");
                    // Same tenth scaling as horizontally: 400 gives top 40.0.
                    double top = (percentValue / 1000) * 100;
                    positionV.put("type", "relative");
                    positionV.put("top", top);
                    positionV.put("from", relativeFrom);
                } else if (txtBoxProp.has("mso-position-vertical")) {
                    positionV.put("from", relativeFrom);
                    positionV.put("type", "align");
                    positionV.put("alignVal", type);
                } else if (txtBoxProp.has("margin-top")) {
                    positionV.put("type", "absolute");
                    double top = ConvertUtil.convertToPixels(txtBoxProp.getString("margin-top"));
                    if (txtBoxProp.has("mso-wrap-distance-top")) {
                        double marginTop = ConvertUtil.convertToPixels(txtBoxProp.optString("mso-wrap-distance-top"));
                        top = PoiUtil.getPositionalOffSetValue(top, marginTop, isSqWrap, txtBoxObj);
                    }
                    positionV.put("from", relativeFrom);
                    positionV.put("top", top);
                }
                txtBoxObj.put("positionV", positionV);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getPosition::", e);
        }
    }
    /**
     * This Method is used to Get Shape WrapType (square, topAndBottom, behindText, inFrontOfText and none)
     */
    private void getWrapType(){
        try {
            // An empty wrap type marks the box inline, and no wrapType key is written. "square"
            // also sets isSqWrap for getPosition.
            String wrapType = PoiUtil.getShapeAndTextBoxWrapType(txtBoxProp, shape.getWrapList());
            if (wrapType.isEmpty()) {
                isInline = true;
            } else {
                txtBoxObj.put("wrapType", wrapType);
                if (wrapType.equals("square")) {
                    isSqWrap = true;
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing TextBox WrapType::", e);
        }
    }
    /**
     * This Method is used to get TextBox Effects (Shadow Angle).
     */
    private void getEffects() {
        try {
            ZWXpath xpath = new ZWXpath();
            XmlObject shadowEffects = null;
            if (fallBackObj != null) {
                // Takes the a:outerShdw element found by the helper in the fallback content, using
                // the DrawingML main namespace.
                shadowEffects = xpath.getObject(fallBackObj, "a:outerShdw", "a='http://schemas.openxmlformats.org/drawingml/2006/main'");
            }
            if (shadowEffects != null) {
                // The element is re-parsed as a typed shadow effect so its direction can be read.
                CTOuterShadowEffect shpShadowEff = CTOuterShadowEffect.Factory.parse(shadowEffects.toString());
                // Integer division truncates. A direction of 2700000 gives 45, and 2000000 gives
                // 33.
                int shadowAngle = shpShadowEff.getDir() / 60000;
                JSONObject effects = new JSONObject();
                // Only multiples of 45 below 360 are kept as a shadow angle, so 45 is stored and
                // 33 becomes "NONE".
                if (shadowAngle % 45 == 0 && shadowAngle < 360) {
                    effects.put("shadow", shadowAngle);
                } else {
                    effects.put("shadow", "NONE");
                }
                txtBoxObj.put("effects", effects);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while processing shadows and reflections", e);
        }
    }
    /**
     * This Method is used to get dimension (height, width or percentage) values from Other properties.
     */
    private void getDimension(){
        try {
            // A non-zero width percent takes precedence over the plain width; a zero percent falls
            // through to width. A non-numeric percent throws and skips the height as well.
            if (txtBoxProp.has("mso-width-percent") && Double.parseDouble(txtBoxProp.optString("mso-width-percent")) != 0) {
                double widthPercent = Double.parseDouble(txtBoxProp.optString("mso-width-percent"));
                // Scaled by a tenth, so 500 gives a width of 50.0 percent.
                widthPercent = (widthPercent / 1000) * 100;
                String relativeFrom = txtBoxProp.optString("mso-width-relative");
                // A relative base that is not in the known set is replaced with "margin".
                relativeFrom = ConversionConstants.RELATIVE_DIMENSIONS_MAP.contains(relativeFrom) ? relativeFrom : "margin";
                txtBoxObj.put("wid_un", "%");
                txtBoxObj.put("wid", widthPercent);
                txtBoxObj.put("widthRelativeFrom", relativeFrom);
            } else if (txtBoxProp.has("width")) {
                txtBoxObj.put("wid", getValue(txtBoxProp.getString("width")));
                txtBoxObj.put("wid_un", "px");
            }
            // Height follows the same rules as width: a non-zero percent wins, otherwise the plain
            // height in pixels is used.
            if (txtBoxProp.has("mso-height-percent") && Double.parseDouble(txtBoxProp.optString("mso-height-percent")) != 0) {
                double heightPercent = Double.parseDouble(txtBoxProp.optString("mso-height-percent"));
                heightPercent = (heightPercent / 1000) * 100;
                String relativeFrom = txtBoxProp.optString("mso-height-relative");
                relativeFrom = ConversionConstants.RELATIVE_DIMENSIONS_MAP.contains(relativeFrom) ? relativeFrom : "margin";
                txtBoxObj.put("ht_un", "%");
                txtBoxObj.put("ht", heightPercent);
                txtBoxObj.put("heightRelativeFrom", relativeFrom);
            } else if (txtBoxProp.has("height")) {
                txtBoxObj.put("ht", getValue(txtBoxProp.getString("height")));
                txtBoxObj.put("ht_un", "px");
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getDimension", e);
        }
    }
    /**
     * This Method is used to get Pixel value from String based.
     * 
     * @param value - String value
     * @return Pixel Value
     */
    private double getValue(String value) {
        try {
            // Values in pt or in are converted to pixels, and a px suffix is stripped. Any other
            // string is parsed as a plain number at the end.
            if (value.indexOf("pt") != -1 || value.indexOf("in") != -1) {
                value = ConvertUtil.convertToPixels(value) + "";
            } else {
                if (value.indexOf("px") != -1) {
                    value = value.replace("px", "");
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO,
                            "CONVERSION_EXCEPTION:::exception occured while getting shape attribute value :::" + value,
                            e);
            // If the conversion fails, 20 is used as the pixel value.
            value = "20";
        }
        // A string that is still not numeric, such as one with another unit, throws here. The
        // caller's catch then handles it.
        return (new Double(value)).doubleValue();
    }
    /**
     * This method is used to get the opacity of the shape form the fill property.
     */
    void getOpacity() {
        try {
            double opacity = 1.00;
            // op is written only when the shape has a fill element. A fill with no opacity
            // attribute counts as "1" and gives 100.
            if (shape.getFillList().size() > 0) {
                CTFill shapeFill = shape.getFillList().get(0);
                String opacityStr = shapeFill.isSetOpacity() ? shapeFill.getOpacity() : "1";
                try {
                    // A value with an 'f' suffix is divided by 65418. For example, "32709f" gives
                    // 0.5 and is stored as 50; a plain "0.3" gives 30.
                    if (opacityStr.indexOf('f') != -1) {
                        opacity = Double.parseDouble(opacityStr.replaceAll("f", "")) / 65418.00;
                    } else
                        opacity = Double.parseDouble(opacityStr);
                } catch (Exception e) {
                    // Unparseable opacity falls back to fully opaque, so op becomes 100 instead of
                    // being left out.
                    opacity = 1.00;
                }
                txtBoxObj.put("op", Math.round(opacity * 100.00));
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting Opacity", e);
        }
    }
    /*
     * // getBorderProperties : In Shape Borders are Present as Stroke attribute of Shape
     * 
     */
    /**
     * This Method is used to get Border properties like border color, width, type and space from the tag level.
     */
    void getBorderProperties() {
        try {
            final String rgb0_0_0 = "rgb(0,0,0)";
            final String width1px = "1px";
            JSONObject borders = new JSONObject();
            JSONObject singleBorderObj = new JSONObject();

            String strokeWeight = "";
            // Black is used when the shape is stroked but sets no stroke colour.
            String color = rgb0_0_0;
            // An absent stroked attribute counts as stroked, so borders are written unless the
            // attribute holds code 2 or 4.
            boolean isStroked = isShapeStroked(shape.getStroked());
            if (isStroked) {
                if (shape.isSetStrokecolor()) {
                	String strokeValue = shape.getStrokecolor();
                	color =  PoiUtil.hexToRgb(strokeValue, pSettings);
                }
                // A weight between 0 and 1 pixel is raised to "1px", for example 0.5 becomes 1px.
                // A missing weight also gives 1px, while 0 stays as "0.0px".
                if (shape.getStrokeweight()!= null) {
                    double strkWt = ConvertUtil.convertToPixels(shape.getStrokeweight());
                    if (strkWt < 1 && strkWt > 0)
                        strokeWeight = width1px;
                    else
                        strokeWeight = strkWt + "px";
                } else
                    strokeWeight = width1px;
                String style = "solid";
                // Without a stroke child element, the border stays solid.
                if (shape.getStrokeList().size() > 0) {
                    String dashStyle = shape.getStrokeList().get(0).getDashstyle();
                    // A dash style of "1 1" with round end caps is shown as dotted. If the stroke
                    // has no dash style, getStrokeStyleString keeps the border solid.
                    if ("1 1".equals(dashStyle) && shape.getStrokeList().get(0).getEndcap() == STStrokeEndCap.ROUND)
                        style = "dotted";
                    else
                        style = ZWConversionUtil.getStrokeStyleString(dashStyle);
                }
                singleBorderObj.put("color", color);
                singleBorderObj.put("width", strokeWeight);
                singleBorderObj.put("type", style);
                singleBorderObj.put("space", "0px");

                // All four sides share the one border object, so they always have the same colour,
                // width, type and space.
                borders.put("border-top", singleBorderObj);
                borders.put("border-bottom", singleBorderObj);
                borders.put("border-left", singleBorderObj);
                borders.put("border-right", singleBorderObj);
                txtBoxObj.put("borders", borders);
            }

        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting Border properties info", e);
        }

    }
    /**
     * A null value counts as true. Integer codes 2 and 4 return false, and every other code
     * returns true.
     */
    public boolean isShapeStroked(STTrueFalse.Enum enumVal) {
        boolean shapeVal = true;
        try {
            if(enumVal != null) {
                int value = enumVal.intValue();
                if (value == 4 || value == 2) {
                    shapeVal = false;
                } else {
                    shapeVal = true;
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting textBox boolean value::" , e);
        }
        return shapeVal;
    }
    
    /*
     * // getPaddingProperties : // In Shape Padding are the Represents inSet attribute.
     */
    /**
     * This Method is used to get Padding Properties.
     */
    void getPaddingProperties() {
        try {
            // Default padding in inches, used when there is no textbox or it has no inset.
            double pl = 0.10;
            double pt = 0.05;
            double pr = 0.10;
            double pb = 0.05;

            if (ctTxtBox != null && ctTxtBox.getInset() != null) {
                String inset = ctTxtBox.getInset();
                // Parts of the inset that are not given stay as empty strings and are passed to
                // convertToInch as "". An inset with more than five parts throws and is caught
                // below, so no padding keys are written.
                String[] padTmp = new String[5];
                Arrays.fill(padTmp, "");
                String[] padding = inset.trim().split(",");
                for (int i = 0; i < padding.length; i++)
                    padTmp[i] = padding[i];
                // Inset parts are read in the order left, top, right, bottom: index 0 is left, 1
                // is top, 2 is right and 3 is bottom.
                pl = ConvertUtil.convertToInch( padTmp[0] );
                pr = ConvertUtil.convertToInch( padTmp[2] );
                pt = ConvertUtil.convertToInch( padTmp[1] );
                pb = ConvertUtil.convertToInch( padTmp[3] );
            }

            // All four padding values are always written in inches, whether they come from the
            // inset or the defaults.
            txtBoxObj.put("pl", pl + "in");
            txtBoxObj.put("pr", pr + "in");
            txtBoxObj.put("pt", pt + "in");
            txtBoxObj.put("pb", pb + "in");

        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTON:::Exception in getting Padding info", e);
        }
    }
}
