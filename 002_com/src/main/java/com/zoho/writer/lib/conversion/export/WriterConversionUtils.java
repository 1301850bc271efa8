/*
 * Reads a shape's preset type from props.geom.preset.type in its JSON. If any level is missing or
 * cannot be read, it returns "RECT" instead.
 */
package com.zoho.writer.lib.conversion.export;

import org.json.JSONObject;

public class WriterConversionUtils {

    public static String getShapeType ( JSONObject shapeData ) {
        String shapeTypeStr = "RECT";
        try
        {
               shapeTypeStr = shapeData.optJSONObject("props").getJSONObject("geom").getJSONObject("preset").getString("type");
        }
        catch ( Exception e )
        {
           
        }
        return shapeTypeStr;
    }
   
}
