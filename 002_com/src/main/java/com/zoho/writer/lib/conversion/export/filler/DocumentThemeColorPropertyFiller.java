/*
 * Fills a theme color scheme from a color JSON. It sets the scheme name, creates the twelve color
 * slots (six accents, two dark, two light, hyperlink and followed hyperlink) through ColorUtil,
 * and then sets the settings color mapping. A key that is missing or JSON null uses the fixed
 * default string written beside it, and the scheme name defaults to "Office".
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeColorProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentThemeColorPropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(DocumentThemeColorPropertyFiller.class.getName());

    public static void fillProps(IDocumentThemeColorProperties propSetter, JSONObject colorObj) throws Exception {
        // This read happens before the try, so a failure getting the color helper reaches the
        // caller, while failures inside the try are only logged.
        ColorUtil colorUtil = propSetter.getVisitor().getColor();
        // The calls run in order, so an exception on one slot skips every later slot and the
        // mapping step. A null colorObj fails on the first call and creates nothing.
        try {
            propSetter.setColorSchemaName(colorObj.optString("name", "Office"));
            propSetter.createAccent1(colorUtil.getColorCollection(colorObj.optString("accent1", "rgb(122,122,122)")));
            propSetter.createAccent2(colorUtil.getColorCollection(colorObj.optString("accent2", "rgb(245,194,1)")));
            propSetter.createAccent3(colorUtil.getColorCollection(colorObj.optString("accent3", "rgb(82,109,176)")));
            propSetter.createAccent4(colorUtil.getColorCollection(colorObj.optString("accent4", "rgb(152,154,172)")));
            propSetter.createAccent5(colorUtil.getColorCollection(colorObj.optString("accent5", "rgb(220,89,36)")));
            propSetter.createAccent6(colorUtil.getColorCollection(colorObj.optString("accent6", "rgb(180,179,146)")));
            propSetter.createDark1(colorUtil.getColorCollection(colorObj.optString("dark1", "rgb(0,0,0)")));
            propSetter.createDark2(colorUtil.getColorCollection(colorObj.optString("dark2", "rgb(209,40,46)")));
            propSetter.createLight1(colorUtil.getColorCollection(colorObj.optString("light1", "rgb(255,255,255)")));
            propSetter.createLight2(colorUtil.getColorCollection(colorObj.optString("light2", "rgb(200,200,177)")));
            propSetter.createHLink(colorUtil.getColorCollection(colorObj.optString("hlink", "rgb(204,153,0)")));
            propSetter.createFolHLink(colorUtil.getColorCollection(colorObj.optString("folHlink", "rgb(150,150,150)")));
            // The mapping is set only after all twelve slots were created without error.
            propSetter.setSettingsThemeColorMapping();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in processing document theme color properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});            
        }
    }
}
