/*
 * Translates a paragraph format JSON object into calls on an IParaProperties setter. For list
 * paragraphs that also carry a heading, missing pl, ml and ti values are first copied from the
 * visitor's default heading style, so the key loop that follows sees them. The loop then
 * dispatches each non-empty key, using the visitor's ColorUtil and its additionalInfo maps
 * (stylesNameIdMap, listIdMap) to resolve colours, style names and list ids. Each key is handled
 * in its own try and failures are logged at INFO.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParaPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(ParaPropertyFiller.class.getName());

    public static void fillProps(IParaProperties propSetter, JSONObject format) throws Exception {
        if (propSetter == null) {
            return;
        }
        // For example, hd "1" looks up the para style "h1", and its pl is copied only if format
        // has no pl of its own. This must run before keys() is read so that the copied keys are
        // iterated.
        if (format.has("ls_data") && format.has("hd")) {
            String styleValue = format.optString("hd");
            JSONObject styleJSON = propSetter.getVisitor().getDefaultStyles().optJSONObject("styles");
            JSONObject paraStyleJSON = styleJSON.optJSONObject("para");
            JSONObject currentThemeJSON = paraStyleJSON.optJSONObject("h" + styleValue);
            if (currentThemeJSON != null) {
                if (!format.has("pl") && currentThemeJSON.has("pl")) {
                    format.put("pl", currentThemeJSON.get("pl"));
                }
                if (!format.has("ml") && currentThemeJSON.has("ml")) {
                    format.put("ml", currentThemeJSON.get("ml"));
                }
                if (!format.has("ti") && currentThemeJSON.has("ti")) {
                    format.put("ti", currentThemeJSON.get("ti"));
                }
            }
        }
        Iterator<String> paraPropsIterator = format.keys();
        ColorUtil colorUtil = propSetter.getVisitor().getColor();
        while (paraPropsIterator.hasNext()) {
            String key = paraPropsIterator.next();
            String stringVal = format.optString(key, "");
            if (stringVal.isEmpty()) {
                continue;
            }
            try {
                switch (key) {
                    case "sa":
                        propSetter.setSpaceAfter(UnitConversion.toPoint(stringVal));
                        break;
                    case "sb":
                        propSetter.setSpaceBefore(UnitConversion.toPoint(stringVal));
                        break;
                    case "bgc":
                        propSetter.setBackgroundColor(colorUtil.getColorCollection(stringVal));
                        break;
                    case "borders":
                        BorderPropertyFiller.fillProps(propSetter.getBorders(), format.optJSONObject(key));
                        break;
                    case "hd":
                        // Known heading values map to a style id; the outline level is the digits
                        // left after removing letters and spaces, minus one, so an id such as
                        // "Heading 2" gives level 1. "Normal" gets no outline level.
                        if (WriterConstants.PARA_STYLE.containsKey(stringVal)) {
                            String headingId = WriterConstants.PARA_STYLE.get(stringVal);
                            propSetter.setStyleIdentifier(headingId);
                            if (!("Normal".equals(headingId))) {
                                propSetter.setOutlineLvl(Integer.parseInt(headingId.replaceAll("[A-Za-z ]", "")) - 1);
                            }
                        } else {
                            // Unknown values are resolved through stylesNameIdMap; a missing entry
                            // yields an empty identifier, and a missing map throws and is logged.
                            JSONObject stylesNameMap = propSetter.getVisitor().getAdditionalInfo().optJSONObject("stylesNameIdMap");
                            String styleName = stylesNameMap.optString(stringVal);
                            propSetter.setStyleIdentifier(styleName);
                        }
                        break;
                    case "lineRule":
                        propSetter.setLineSpacingRule(stringVal);
                        break;
                    case "ls":
                        // setLineSpacing reads lineRule itself, so the result does not depend on
                        // whether lineRule is visited first.
                        setLineSpacing(propSetter, format);
                        break;
                    case "ml":
                        // The ml and pl cases both set the sum of the two values, so whichever key
                        // comes last writes the same total and key order does not matter.
                        double leftIndent = UnitConversion.toPoint(stringVal) + UnitConversion.toPoint(format.optString("pl"));
                        propSetter.setLeftIndent(leftIndent);
                        break;
                    case "pl":
                        leftIndent = UnitConversion.toPoint(stringVal) + UnitConversion.toPoint(format.optString("ml"));
                        propSetter.setLeftIndent(leftIndent);
                        break;
                    case "ti":
                        double textIndent = UnitConversion.toPoint(stringVal);
                        // A positive indent is a first-line indent; zero or a negative value goes
                        // to setHangingIndent with its sign kept.
                        if (textIndent > 0) {
                            propSetter.setFirstLineIndent(textIndent);
                        } else {
                            propSetter.setHangingIndent(textIndent);
                        }
                        break;
                    case "mr":
                        propSetter.setRightIndent(UnitConversion.toPoint(stringVal));
                        break;
                    case "tps":
                        JSONArray tps = format.optJSONArray(key);
                        setTabStops(propSetter, tps);
                        break;
                    case "al":
                        int value = format.optInt(key);
                        propSetter.setAlign(value);
                        break;
                    case "en_kn":
                        propSetter.setKeepNext(format.optBoolean(key));
                        break;
                    case "en_wo":
                        boolean enWo = format.optBoolean(key);
                        propSetter.setWidowControl(enWo);
                        break;
                    case "en_bl":
                        boolean enBl = format.optBoolean(key);
                        propSetter.setKeepTogether(enBl);
                        break;
                    case "en_pb":
                        boolean enPb = format.optBoolean(key);
                        propSetter.setPageBreakBefore(enPb);
                        break;
                    case "ps_type":
                        // List membership is triggered by ps_type; the ls_data key itself has no
                        // case and is read only by setList.
                        setList(propSetter, format);
                        break;
                    case "dir":
                        String dir = format.optString(key);
                        setBidi(propSetter, dir);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "{0} exception in setting paragraph properties in ParaPropertyFiller::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
            }
        }
    }

    /**
     * The exact and atLeast rules take ls unchanged; any other rule, including a missing one,
     * converts it with lineSpaceToPoints.
     */
    private static void setLineSpacing(IParaProperties propSetter, JSONObject format) {
        try {
            double lineSpacing = format.optDouble("ls");
            String lineRule = format.optString("lineRule");
            if (lineRule.equals("exact") || lineRule.equals("atLeast")) {
                propSetter.setLineSpacing(lineSpacing);
            } else {
                propSetter.setLineSpacing(ConvertUtil.lineSpaceToPoints(lineSpacing));
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in processing paragraph line spacing {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }

    /**
     * setTabStops is called once per tab; a null entry throws and stops the remaining tabs, while
     * earlier ones stay applied.
     */
    private static void setTabStops(IParaProperties propSetter, JSONArray paraTabs) {
        try {
            int len = paraTabs.length();
            for (int i = 0; i < len; i++) {
                JSONObject tabInfo = paraTabs.optJSONObject(i);
                double point = UnitConversion.toPoint(tabInfo.optString("point"));
                int align = tabInfo.optInt("align");
                int leader = tabInfo.optInt("leader");
                propSetter.setTabStops(point, align, leader);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in processing tab stops {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }

    private static void setBidi(IParaProperties propSetter, String value) {
        try {
            if (value.equals("rtl")) {
                propSetter.setBidi(true);
            } else {
                propSetter.setBidi(false);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in setting paragraph bidirectional in ParaPropertyFiller::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }

    /**
     * The list id is translated through listIdMap and falls back to the original id when it is not
     * mapped. The level defaults to 0 when "l" is absent.
     */
    private static void setList(IParaProperties propSetter, JSONObject listObj) {
        try {
            if (listObj.has("ls_data")) {
                JSONObject list = listObj.optJSONObject("ls_data");
                String listId = list.optString("id");
                JSONObject additionalInfo = propSetter.getVisitor().getAdditionalInfo();
                JSONObject listIdMap = additionalInfo.optJSONObject("listIdMap");
                listId = listIdMap.optString(listId, listId);
                int level = list.optInt("l");
                propSetter.setList(listId, level);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in setting list info in paragraphs::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }
}
