/*
 * Holds the text, font family, font size and colour of a text watermark, with defaults DRAFT,
 * Arial, 36 and #000000, filled either through setters or from a JSON object.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class TextWatermarkBean extends WatermarkBean  {

    private String text = "DRAFT";
    private String fontFamily = "Arial";
    private double fontSize = 36;
    private String fontColor = "#000000";

    public TextWatermarkBean() {
        super();
    }

    /**
     * Reads from the same JSON object that the WatermarkBean constructor receives. text is
     * required, and the three font keys are optional, keeping their defaults when absent. Only the
     * no-argument parent constructor runs, so rotation, orientation and the other inherited fields
     * stay at their defaults on this object. A font_size that is not a number makes getDouble
     * throw.
     */
    public TextWatermarkBean(JSONObject textWatermarkJson) throws Exception{
        super();
        if(textWatermarkJson == null || textWatermarkJson.length() == 0) {
            throw new Exception("TextWatermark JSON canot be null or empty");
        }
        if(textWatermarkJson.has("text")) {
            setText(textWatermarkJson.getString("text"));
        } else {
            throw new Exception("Watermark Text needs to be provided");
        }
        if(textWatermarkJson.has("font_family")) {
            setFontFamily(textWatermarkJson.getString("font_family"));
        }
        if(textWatermarkJson.has("font_size")) {
            setFontSize(textWatermarkJson.getDouble("font_size"));
        }
        if(textWatermarkJson.has("font_color")) {
            setFontColor(textWatermarkJson.getString("font_color"));
        }
    }

    public void setText(String watermarkText) {
       text = watermarkText;
    }

    public String getText() {
        return text;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public double getFontSize() {
        return fontSize;
    }

    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
