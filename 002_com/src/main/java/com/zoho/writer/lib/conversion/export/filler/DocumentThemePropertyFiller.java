/*
 * Builds a document theme. The theme part is named with the current time in milliseconds, its
 * color and font schemes are filled from the "color" and "font" sub-objects, then object defaults
 * and the format scheme are created, and setThemeXml is called last. A null setter returns at
 * once; other failures are logged, and the remaining steps are skipped.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentThemePropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(DocumentThemeColorPropertyFiller.class.getName());

    public static void fillProps(IDocumentThemeProperties propSetter, JSONObject themeObj) {
        if (propSetter == null) return;
        try {
            String themeXmlName = String.valueOf(System.currentTimeMillis()); 
            propSetter.setThemeDocName(themeXmlName);
            JSONObject FontObject = themeObj.optJSONObject("font");
            JSONObject colorObject = themeObj.optJSONObject("color");
            DocumentThemeColorPropertyFiller.fillProps(propSetter.getColor(), colorObject);
            DocumentThemeFontPropertyFiller.fillProps(propSetter.getFont(), FontObject);
            propSetter.createObjectDefaults();
            propSetter.createFormatScheme();
            propSetter.setThemeXml();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in setting document theme properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }
}
