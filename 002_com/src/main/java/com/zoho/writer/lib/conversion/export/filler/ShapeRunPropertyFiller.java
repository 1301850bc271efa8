/*
 * Copies a shape run's JSON format onto an IRunProperties setter key by key: bold, size, single
 * underline and strike, baseline sign as superscript or subscript, and solid fill rgb as colour.
 * Empty values and values starting with NaN are skipped. Each key's failure is logged without
 * stopping the other keys.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ShapeRunPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(ShapeRunPropertyFiller.class.getName());

    public static void fillProps(IRunProperties propSetter, JSONObject format) throws Exception {

        Iterator<String> runPropsIterator = format.keys();

        ColorUtil colorUtil = propSetter.getVisitor().getColor();

        while(runPropsIterator.hasNext()) {

            String key = runPropsIterator.next();

            String stringVal = format.optString(key);

            // Keys come from the format itself, so this only filters out empty strings and
            // NaN-like values.
            if (stringVal.length() == 0 || stringVal.startsWith("NaN")) {
                continue;
            }

            try {

                switch (key) {

                    case "bold":
                        propSetter.setBold(format.optBoolean(key));

                        break;
                    case "italic":
                        break;
                    case "size":
                        propSetter.setSize(UnitConversion.toDouble(stringVal));
                        break;
                    case "underline":
                        // Only "single" (any case) is mapped; other underline values leave
                        // underline unset.
                        if (stringVal.toLowerCase().equals("single")) {
                            propSetter.setUnderline(true);
                        }
                        break;
                    case "strike":
                        if (stringVal.toLowerCase().equals("single")) {
                            propSetter.setStrikeThrough(true);
                        }
                        break;
                    case "baseline":
                        // Only the sign matters: 30 sets superscript, -25 sets subscript, and 0
                        // sets neither.
                        double baseLine = UnitConversion.toDouble(stringVal);
                        if (baseLine > 0) {
                            propSetter.setSuperScript(true);
                        } else if (baseLine < 0) {
                            propSetter.setSubScript(true);
                        }
                        break;
                    case "fill":

                        // Requires fill.solid.color.rgb; any other fill shape throws and is
                        // logged. The rgb array is passed as its JSON text.
                        String colorStr = format.getJSONObject("fill").getJSONObject("solid")
                                .getJSONObject("color").getJSONArray("rgb").toString();

                        propSetter.setColor(colorUtil.getColorCollection(colorStr));

                        break;
                    default:
                        break;

                }

            }
            catch(Exception e) {

                LOGGER.log(Level.WARNING, "CONVERSION EXCEPTION:::Exception while setting shape run properties...", e);

            }

        }

    }

}
