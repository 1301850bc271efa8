/*
 * Fills the theme font scheme: first the scheme name (default "Office"), then the major and minor
 * fonts. Each font is the first comma-separated entry of its "latin" value, followed by the
 * other-fonts and web-font calls for that font. For example, latin "Cambria, serif" gives
 * "Cambria".
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeFontProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentThemeFontPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(DocumentThemeFontPropertyFiller.class.getName());

    public static void fillProps(IDocumentThemeFontProperties propSetter, JSONObject fontObject) {
        try {
            propSetter.setFontSchemeName(fontObject.optString("name", "Office"));
            // A missing "major" or "minor" object throws inside the try and is logged. A failure
            // on the major font also leaves the minor font unset.
            JSONObject majorFont = fontObject.optJSONObject("major");
            JSONObject minorFont = fontObject.optJSONObject("minor");
            String fontName = majorFont.optString("latin").split(",")[0];
            // A missing latin value also reaches this fallback, because optString returns an empty
            // string.
            if (fontName.isEmpty()) {
                fontName = "Calibri";
            }
            propSetter.createMajorFont(fontName);
            propSetter.setOtherMajorFonts();
            propSetter.setWebFont(fontName, 0);
            fontName = minorFont.optString("latin").split(",")[0];
            if (fontName.isEmpty()) {
                fontName = "Calibri Light";
            }
            propSetter.createMinorFont(fontName);
            propSetter.setOtherMinorFonts();
            propSetter.setWebFont(fontName, 0);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in processing document theme font properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }

}
