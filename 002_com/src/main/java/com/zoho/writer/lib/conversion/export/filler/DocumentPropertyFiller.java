/*
 * Copies document-level settings from a default-style JSON object onto an IDocumentProperties
 * setter, handling one key at a time in the order the JSON iterator gives them. Simple keys become
 * direct setter calls. The "styles", "theme" and "listFormat" keys pass their nested objects to
 * the style, theme and list fillers, using setters created from docSetter. A failure on one key is
 * logged and the loop moves on, so the remaining keys are still applied. After the loop, the
 * setter's defaults are applied and the same JSON goes to SectionPropertyFiller for section
 * settings.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentPropertyFiller 
{
    private static final Logger LOGGER = Logger.getLogger(DocumentPropertyFiller.class.getName());     

    public static void fillProps (IDocumentProperties docSetter,JSONObject defaultStyle) throws Exception 
    {
        Iterator<String>  docPropsIterator = defaultStyle.keys();
        // The color helper comes from the setter's visitor and serves the page background lookup
        // below.
        ColorUtil colorUtilObj = docSetter.getVisitor().getColor();
        while(docPropsIterator.hasNext()) {
            String key = docPropsIterator.next();
            String stringVal = defaultStyle.optString(key);
            // optString gives an empty string for a missing or empty value, so such keys are
            // skipped. Nested objects turn into non-empty text, so they still reach their cases.
            if (stringVal.length() == 0) continue;
            try {
                switch(key) {
                    case "bgc":
                        // White is matched only as this exact spaced rgb text or as hex in any
                        // letter case. For example, "rgb(255,255,255)" without spaces does not
                        // match and is set as a page color.
                        if ("rgb(255, 255, 255)".equals(stringVal) || "#FFFFFF".equals(stringVal.toUpperCase())) {                                                   
                            break;
                        }
                        ColorUtil.ColorCollection colorCollection = colorUtilObj.getColorCollection(stringVal);
                        // A theme color passes the whole collection, while a plain color passes
                        // only its resolved color.
                        if(colorCollection.isThemeColor()){
                            docSetter.setPageThemeColor(colorCollection);
                        }
                        else{
                            docSetter.setPageColor(colorCollection.getColor());
                        }                        
                        break;
                    case "tps":
                        docSetter.setDefaultTabStop(UnitConversion.toPoint(stringVal));
                        break;
                    case "styles":
                        JSONObject stylesObj = defaultStyle.optJSONObject("styles");
                        // The UI info is read from a sibling top-level key, so the "styles" case
                        // needs "styleUIInfo" in the same object.
                        JSONObject stylesUiInfo = defaultStyle.optJSONObject("styleUIInfo");
                        DocumentStylePropertyFiller.fillProps(docSetter.createStyles(), stylesObj ,stylesUiInfo);
                        break;
                    case "theme":
                        JSONObject themeObj = defaultStyle.optJSONObject("theme");
                        DocumentThemePropertyFiller.fillProps(docSetter.createThemes(), themeObj);
                        break;
                    case "tc_isEnabled":
                        // Only the exact string "true" turns on track changes; any other value
                        // leaves them unchanged.
                        if ("true".equals(stringVal)) {
                            docSetter.enableTrackchangeMode();
                        }
                        break;
                    case "listFormat":
                        JSONObject listFormat = defaultStyle.optJSONObject("listFormat");
                        DocumentListPropertyFiller.fillProps(docSetter.createNumberingStyles(), listFormat);
                        break; 
                    case "zoom":
                        // A non-integer value such as "1.5" makes parseInt throw, and the catch
                        // below logs it and skips zoom.
                        docSetter.setZoom(Integer.parseInt(stringVal));
                        break;
                    case "language":
                        docSetter.setThemeFontLanguage(stringVal);
                        break;
                    case "splang":
                        // Whenever a "language" key exists, it wins, whichever of the two keys the
                        // iterator reaches first.
                        if (!defaultStyle.has("language")) {
                            docSetter.setThemeFontLanguage(stringVal);
                        }
                        break;
                    case "specialMargins":
                        JSONObject specialMargins = defaultStyle.optJSONObject("specialMargins");
                        String layoutType = specialMargins.optString("type");
                        docSetter.setMarginLayoutType(layoutType);
                }
            } catch(Exception e) {
                LOGGER.log(Level.INFO, "{0} exception while processing over document properties ::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
                LOGGER.log(Level.INFO, "Exception is::", e);
            }
        }
        // Runs once after every key has been handled, whatever keys were present.
        docSetter.setDefaultProperties();
        // Section settings are read from the whole defaultStyle object, not from a nested key.
        SectionPropertyFiller.fillProps(docSetter.getDocumentSection(), defaultStyle);
    }
       
}
