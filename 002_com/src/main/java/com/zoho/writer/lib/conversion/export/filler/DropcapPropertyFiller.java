/*
 * Turns drop cap shape JSON into drop cap properties. The letter text and format come from the
 * first portion of the first paragraph of "textBody". That portion is converted to run format,
 * which fills the run and size, and then the line count, exact spacing, type, margins and fixed
 * frame settings are set. Any error is logged and stops the remaining settings.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DropcapPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(DropcapPropertyFiller.class.getName());

    public static void fillProps(IDropcapProperties propSetter, JSONObject data) {
        try {
            JSONObject portionData = new JSONObject();
            JSONObject textBody = data.optJSONObject("textBody");            
            String text = "";
            JSONArray paras = textBody.optJSONArray("paras");
            JSONObject para = paras.optJSONObject(0);
            JSONArray portions = para.optJSONArray("portions");
            JSONObject shapeRun = portions.optJSONObject(0);
            text = shapeRun.optString("t");
            // The portion is converted with the whole shape data and visitor, and the result
            // supplies both the run properties and the size.
            portionData = ZWConversionUtil.convertToWriterRunFormat(shapeRun, data, propSetter.getVisitor());
            propSetter.setText(text);
            RunPropertyFiller.fillProps(propSetter.getRun(), portionData);
            // The size is the converted format's "size" as an integer, or 0 when that key is
            // absent.
            propSetter.setSize(Integer.parseInt(new StringBuilder(String.valueOf(portionData.optInt("size"))).toString()));
            JSONObject dropcapData = data.optJSONObject("dropcapData");
            // optInt gives 0 when "linestodrop" is absent, so the lines and spacing both become 0.
            int linesToDrop = dropcapData.optInt("linestodrop");
            propSetter.setLines(linesToDrop);
            double defLineheight = 14.05;
            // Exact spacing scales the fixed 14.05 line height by the lines dropped; for example,
            // 3 lines gives 42.15.
            propSetter.setSpacingExactly(defLineheight * linesToDrop);
            String type = dropcapData.optString("type");
            propSetter.setType(type);
            // The horizontal and vertical gaps come from the shape's "mr" and "mb" values and are
            // converted to points below.
            String hSpace = data.optString("mr");
            String vSpace = data.optString("mb");
            propSetter.setHMargin(UnitConversion.toPoint(hSpace));
            if (vSpace != null) {
                propSetter.setVMargin(UnitConversion.toPoint(vSpace));
            }
            // Wrap and both anchors are fixed values, not read from the data.
            propSetter.setWrap("around");
            propSetter.setHAnchor("text");
            propSetter.setVAnchor("text");
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in processing dropcap properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }
}
