/*
 * Writes paragraph and character style definitions from the "para" and "char" groups of a styles
 * JSON into a style setter. It then stores a map from source style keys to generated ids in the
 * visitor's additional info. For each style, the code creates the style with an id, fills its
 * paragraph and/or run properties, applies meta info through processStyleInfo, and then calls
 * addToStyleXml to commit it; this order is kept for every style. Keys found in STYLEID use their
 * fixed id, while others use "cs_name" with spaces removed or a generated "unnamed" id. Errors are
 * caught per style, so a broken style is dropped and the rest are still written.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentStylePropertyFiller {
    private static final Logger LOGGER = Logger.getLogger(DocumentStylePropertyFiller.class.getName());

    /**
     * Shared lookup from source style keys to fixed ids. It is used both for the styles' own ids
     * and for resolving basedOn, link and next references.
     */
    public static final HashMap<String, String> STYLEID = WriterConstants.BODY.STYLEID;

    /**
     * format must hold "para" and "char" objects, and styleUiInfo must hold a "char" object. Those
     * reads sit outside the per-style try blocks, so if one is missing the exception leaves this
     * method.
     */
    public static void fillProps(IDocumentStyleProperties propSetter, JSONObject format, JSONObject styleUiInfo)
            throws Exception {
        JSONObject paraFormat = format.optJSONObject("para");
        JSONObject paraStyleUiInfo = styleUiInfo.optJSONObject("para");
        Iterator<String> iterator = paraFormat.keys();
        JSONObject styleNameMap = new JSONObject(); // Keeps track of the word style name and id mapping
        int unnamedCount = 0; // Keeps generated ids of unnamed styles distinct
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                JSONObject curParaStyleUiInfo = paraStyleUiInfo.optJSONObject(key);
                // Every para style needs a UI info entry. A missing entry throws inside the try,
                // and that style is logged and dropped.
                if (curParaStyleUiInfo.optBoolean("deleted")) continue; // Ignoring deleted styles
                JSONObject curFormat = paraFormat.optJSONObject(key);
                String styleId = ""; // Word style id to be written in document.xml. Eg: Heading 2 has style id
                                     // - Heading2 and "Custom Style" applied content has
                                     // some random id like - e30.4d31o3959r
                JSONObject infoFormat = curFormat.optJSONObject("info");
                if (STYLEID.containsKey(key)) {
                    styleId = STYLEID.get(key);
                } else {
                    // Spaces are removed from the display name; for example, cs_name "My Title"
                    // gives the id "MyTitle".
                    styleId = infoFormat.optString("cs_name").replaceAll(" ", "");
                    // unnamedCount is shared by both loops, so two unnamed styles created in the
                    // same millisecond still differ, for example "_0" and "_1".
                    if (styleId.isEmpty()) styleId = "unnamed" + System.currentTimeMillis() + "_" + (unnamedCount++);
                    // Every "h" is dropped from the key, so "h12" is stored as "12". Char keys are
                    // stored unchanged in the second loop.
                    styleNameMap.put(key.replace("h", ""), styleId);
                }
                propSetter.createParaStyle(styleId);
                ParaPropertyFiller.fillProps(propSetter.getPara(), curFormat);
                processStyleInfo(key, "para", curFormat, format, propSetter); // Handling meta info of the style
                JSONObject runFormat = curFormat.optJSONObject("textFormat");
                if (runFormat != null) {
                    // h0 is the normal style. It gets a default font when it has none, and its
                    // formats also fill the document defaults.
                    boolean isNormalStyle = "h0".equalsIgnoreCase(key);
                    if (!runFormat.has("ff") && isNormalStyle) { // ZW Normal(h0) has default minor font
                        // optJSONObject returns the same nested object, so the added "ff" also
                        // stays in the caller's format JSON.
                        runFormat.put("ff", "zwminor");
                    }
                    if (isNormalStyle) {
                        propSetter.createDocDefaultStyle();
                        ParaPropertyFiller.fillProps(propSetter.getDocDefaultPara(), curFormat);
                        RunPropertyFiller.fillProps(propSetter.getDocDefaultRun(), runFormat);
                    }
                    // Every style that has a textFormat gets run properties on the style itself,
                    // h0 included.
                    RunPropertyFiller.fillProps(propSetter.getRun(), runFormat);
                }
                // An exception earlier in this try skips the commit, so a partly filled style is
                // not added.
                propSetter.addToStyleXml();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "{0} exception in setting paragraph styles::::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
            }
        }
        JSONObject charFormat = format.optJSONObject("char");
        JSONObject charStyleUiInfo = styleUiInfo.optJSONObject("char");
        iterator = charFormat.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject curCharStyleUiInfo = charStyleUiInfo.optJSONObject(key);
            // Unlike the para loop, a char style without UI info is kept; only an explicit deleted
            // flag skips it.
            if (curCharStyleUiInfo != null && curCharStyleUiInfo.optBoolean("deleted")) continue; // Ignoring deleted styles
            try {
                JSONObject curCharFormat = charFormat.optJSONObject(key);
                JSONObject infoFormat = curCharFormat.optJSONObject("info");
                // Char styles that have a fixed id are not added to styleNameMap.
                if (STYLEID.get(key) != null) {
                    propSetter.createCharStyle(STYLEID.get(key));
                } else {
                    String styleId = "";
                    // A missing "info" object or an empty name falls back to a generated unnamed
                    // id instead of throwing.
                    if (infoFormat != null && ! infoFormat.optString("cs_name").isEmpty()) {
                        styleId = infoFormat.optString("cs_name").replaceAll(" ", "");
                    } else {
                        styleId = "unnamed" + System.currentTimeMillis() + "_" + (unnamedCount++);
                    }
                    propSetter.createCharStyle(styleId);   
                    styleNameMap.put(key, styleId);                 
                }
                processStyleInfo(key, "char", curCharFormat, format, propSetter);
                // Char run properties are read from the style object itself, not from a nested
                // textFormat.
                RunPropertyFiller.fillProps(propSetter.getRun(), curCharFormat);
                propSetter.addToStyleXml();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "{0} exception in setting char styles {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
            }
        }
        // The existing additional info is extended and set back. An earlier "stylesNameIdMap"
        // entry is replaced.
        JSONObject addInfos = propSetter.getVisitor().getAdditionalInfo();
        addInfos.put("stylesNameIdMap", styleNameMap);
        propSetter.getVisitor().setAdditionalInfo(addInfos);
    }

    /**
     * Resolves each reference by checking STYLEID first, then the referenced style's cs_name in
     * the same group with spaces removed. Without an "info" object it does nothing. Exceptions are
     * logged here and never reach the caller, so the style is still committed.
     */
    private static void processStyleInfo(String styleName, String styleType, JSONObject curFormat, JSONObject stylesJSON, IDocumentStyleProperties propSetter) {
        try {
            JSONObject infoFormat = curFormat.optJSONObject("info");
            JSONObject wholeStyleFormat = stylesJSON.optJSONObject(styleType);
            if (infoFormat != null) {
                String basedOnVal = infoFormat.optString("basedOn");
                // The normal style h0 never gets a basedOn value.
                if (!basedOnVal.isEmpty()
                        && !styleName.equals("h0")) { // basedOn setting to the current style
                    String wordEquiStyleName = STYLEID.get(basedOnVal);
                    if (wordEquiStyleName != null) { // direct based on
                                                                                // style like Normal.
                        propSetter.setBasedOn(wordEquiStyleName);
                    } else if (wholeStyleFormat.has(basedOnVal)) {
                        // A known sibling style without "info" sets no basedOn at all.
                        JSONObject basedOnObj = wholeStyleFormat.getJSONObject(basedOnVal); // based on style
                        if (basedOnObj.has("info")) {
                            JSONObject basedonInfo = basedOnObj.optJSONObject("info");
                            String basedOnName = basedonInfo.optString("cs_name");
                            propSetter.setBasedOn(basedOnName.replaceAll(" ", ""));
                        }
                    } else {
                        // An unknown basedOn key falls back to the default parent for the style
                        // type.
                        basedOnVal = styleType.equals("para") ? "Normal" : "DefaultParagraphFont";
                        propSetter.setBasedOn(basedOnVal);
                    }
                }
                if (infoFormat.has("link")) {
                    JSONObject linkFormat = infoFormat.optJSONObject("link");
                    String type = linkFormat.optString("type");
                    String linkedStyleId = linkFormat.optString("id");
                    // The linked style is looked up in the group named by the link type; for
                    // example, a para style linked to type "char" is searched in the "char" group.
                    JSONObject stylesGroupJSON = stylesJSON.optJSONObject(type);
                    String wordLinkedStyleId = STYLEID.get(linkedStyleId);
                    if (wordLinkedStyleId != null) { // direct link style
                        propSetter.setLinkStyle(wordLinkedStyleId);
                    } else if (stylesGroupJSON.has(linkedStyleId)) {
                        JSONObject linkedStyleJSON = stylesGroupJSON.getJSONObject(linkedStyleId);
                        if (linkedStyleJSON.has("info")) {
                            JSONObject info = linkedStyleJSON.optJSONObject("info");
                            String linkStyleName = info.optString("cs_name");
                            propSetter.setLinkStyle(linkStyleName.replaceAll(" ", ""));
                        }
                    }
                }
                // An unknown next key is written raw for para styles, and char styles get no next
                // in that case.
                String nextStyleName = infoFormat.optString("next");
                if (!nextStyleName.isEmpty()) {
                    String wordEquiStyleName = STYLEID.get(nextStyleName);
                    if (wordEquiStyleName != null) { // direct next style like Normal.
                        propSetter.setNext(wordEquiStyleName);
                    } else if (wholeStyleFormat.has(nextStyleName)) {
                        JSONObject nextStyleObj = wholeStyleFormat.getJSONObject(nextStyleName);
                        if (nextStyleObj.has("info")) {
                            JSONObject nextStyleInfo = nextStyleObj.optJSONObject("info");
                            String name = nextStyleInfo.optString("cs_name");
                            propSetter.setNext(name.replaceAll(" ", ""));
                        }
                    } else if (styleType.equals("para")) {
                        propSetter.setNext(nextStyleName);
                    }
                }
                // Known keys get their mapped name, with cs_name added as an alias. Other styles
                // use cs_name, or "unnamed" plus the current milliseconds when it is empty.
                String styleInfoName = infoFormat.optString("cs_name", "");
                boolean isInfoNameEmpty = styleInfoName.isEmpty();
                String wordStyleName = WriterConstants.BODY.STYLE_ID_AND_NAME_MAPPING.get(styleName);
                if (wordStyleName != null) {
                    propSetter.setName(wordStyleName);
                    if (!isInfoNameEmpty) {
                        propSetter.setAliases(styleInfoName);
                    }
                } else {
                    if (isInfoNameEmpty)
                        styleInfoName = "unnamed" + System.currentTimeMillis();
                    propSetter.setName(styleInfoName);
                }
                // Only a true "savedStyle" flag marks the style as custom.
                if (infoFormat.optBoolean("savedStyle")) {
                    propSetter.setCustomStyle(true);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "{0} exception in setting paragraph styles info ::::  {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
            LOGGER.log(Level.WARNING, "Exception is::", e);
        }
    }
}
