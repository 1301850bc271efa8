/*
 * Normalizes a document's style JSON in place through the single entry point fixStyleObj. It first
 * drops top-level keys outside the allowed list. It then fills the default paragraph style's text
 * format, repairs each paragraph style's info, and links heading paragraph styles to character
 * styles. Built-in character styles, parsed once in the static block, are merged in. The order
 * matters: every paragraph style must have a textFormat before missing linked character styles are
 * copied from it. The character style names are also snapshotted before any merge, so the final
 * pass only visits styles that were already present.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Normalizes the paragraph and character styles of a document's style object.
 * 
 */

public class CharStyleMigration {
    static final Logger          LOGGER                         = Logger
            .getLogger(WriterConstants.class.getName());
    /**
     * JSON key names used inside style objects and their info blocks.
     */
    public static class          KEY_NAMES {
        public static final String STYLES        = "styles";
        public static final String PARA          = "para";
        public static final String TEXTFORMAT    = "textFormat";
        public static final String FONTFAMILY    = "ff";
        public static final String SIZE          = "size";
        public static final String INFO          = "info";
        public static final String NEXT          = "next";

        public static final String CS_NAME       = "cs_name";
        public static final String UNNAMED       = "unnamed";
        public static final String LINK          = "link";
        public static final String ID            = "id";

        public static final String TYPE          = "type";
        public static final String CHAR          = "char";
        public static final String BASED_ON      = "basedOn";
    }

    /**
     * Top-level keys fixStyleObj keeps in the styles object; every other key is removed.
     */
    static ArrayList<String>     styleAllowedKeys               = new ArrayList<>(
            Arrays.asList("name", KEY_NAMES.CHAR, KEY_NAMES.PARA, "shape",
                    "table"));
    /**
     * Paragraph style ids that never get a cs_name of unnamed; all other paragraph styles without
     * cs_name receive one.
     */
    static ArrayList<String>     docDefaultHeadingsList         = new ArrayList<>(
            Arrays.asList("h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8",
                    "h9", "h101", "h102", "h103", "h104", "h105", "h106"));

    /**
     * Heading paragraph ids that get a two-way link to a character style; each one must exist in
     * the para object and in linkedHeadingCharStyleMapping, because both are read without null
     * checks.
     */
    static ArrayList<String>     linkSupportedHeadingStyles     = new ArrayList<>(
            Arrays.asList("h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9",
                    "h101", "h102"));
    /**
     * Character style names treated as built-in: they get basedOn instead of cs_name in the last
     * pass of fixStyleObj.
     */
    static ArrayList<String>     docDefaultCharStylesList       = new ArrayList<>(
            Arrays.asList("DefaultParagraphFont", "1", "2", "3", "4", "5", "6",
                    "7", "Heading1Char", "Heading2Char", "Heading3Char",
                    "Heading4Char", "Heading5Char", "Heading6Char",
                    "Heading7Char", "Heading8Char", "Heading9Char", "TitleChar",
                    "SubtitleChar"));

    static String                defaultCharStyleName           = "DefaultParagraphFont";
    static String                defaultParaStyleName           = "h0";

    /**
     * Built-in character styles written as single-quoted JSON, which org.json accepts; each style
     * other than DefaultParagraphFont carries info.basedOn DefaultParagraphFont.
     */
    static String                defCharStylesString            = "{'1':{'fgc':'zwdark1/25','fs':'italic','info':{'basedOn':'DefaultParagraphFont'}},'2':{'fs':'italic','info':{'basedOn':'DefaultParagraphFont'}},'3':{'fw':'bold','fs':'italic','info':{'basedOn':'DefaultParagraphFont'}},'4':{'fw':'bold','info':{'basedOn':'DefaultParagraphFont'}},'5':{'fv':'small-caps','td':'underline','fgc':'zwdark1/25','info':{'basedOn':'DefaultParagraphFont'}},'6':{'fv':'small-caps','td':'underline','cs':'0.25pt','fw':'bold','info':{'basedOn':'DefaultParagraphFont'}},'7':{'fv':'small-caps','fw':'bold','info':{'basedOn':'DefaultParagraphFont'}},'DefaultParagraphFont':{'size':'12','ff':'zwminor','info':{}}}";
    /**
     * Maps each id in linkSupportedHeadingStyles to the name of its linked character style, for
     * example h101 to TitleChar.
     */
    static String                linkedHeadingCharStyleMappingString = "{'h1':'Heading1Char','h2':'Heading2Char','h3':'Heading3Char','h4':'Heading4Char','h5':'Heading5Char','h6':'Heading6Char','h7':'Heading7Char','h8':'Heading8Char','h9':'Heading9Char','h101':'TitleChar','h102':'SubtitleChar'}";
    static JSONObject            defCharStyles                   = null;
    static JSONObject            linkedHeadingCharStyleMapping   = null;

    static {
        // Parses both constant strings once per class load; if parsing throws, the exception is
        // ignored and both fields stay null.
        try {
            defCharStyles = new JSONObject(defCharStylesString);
            linkedHeadingCharStyleMapping = new JSONObject(
                    linkedHeadingCharStyleMappingString);
        } catch (Exception e) {
        }
    }

    /**
     * Mutates styles directly and returns nothing; null input is left as is. The code expects a
     * para object containing h0 with a textFormat object, and a char object, since these are read
     * without null checks.
     */
    public static void fixStyleObj(JSONObject styles) throws Exception {
        if (styles == null) {
            return;
        }

        // Keys are collected first and removed in a second loop, so entries are never removed from
        // the object while its key iterator is open.
        Iterator<String> keys = styles.keys();
        JSONArray toBeRemovedKeys = new JSONArray();
        while (keys.hasNext()) {
            String keyName = keys.next();
            if (!styleAllowedKeys.contains(keyName)) {
                toBeRemovedKeys.put(keyName);
            }
        }

        for (int idx = 0; idx < toBeRemovedKeys.length(); idx++) {
            String keyName = toBeRemovedKeys.getString(idx);
            styles.remove(keyName);
        }

        JSONObject _paraStyles = styles.optJSONObject(KEY_NAMES.PARA);
        JSONObject defaultParaStyles = _paraStyles.optJSONObject(
                defaultParaStyleName);
        JSONObject defaultParaStylesTextFormat = defaultParaStyles
                .optJSONObject(KEY_NAMES.TEXTFORMAT);

        // Fills in the default text format only when it is empty or lacks ff or size; for example
        // {"ff":"x"} has no size, so the DefaultParagraphFont properties are merged into it.
        if (defaultParaStylesTextFormat.length() == 0
                || !defaultParaStylesTextFormat.has(KEY_NAMES.FONTFAMILY)
                || !defaultParaStylesTextFormat.has(KEY_NAMES.SIZE)) {
            CommonUtils.mergeWithUpdateJSONObjects(defaultParaStylesTextFormat,
                    defCharStyles.optJSONObject(defaultCharStyleName), false);
        }

        // Snapshot of the paragraph ids, used both for the loop and to check whether a next target
        // exists.
        String[] paraKeyNames = JSONObject.getNames(_paraStyles);

        for (String paraKey : paraKeyNames) {
            JSONObject _currentParaStyle = _paraStyles.optJSONObject(paraKey);

            // A style with no info gets one whose next is h0.
            if (!_currentParaStyle.has(KEY_NAMES.INFO)) {
                JSONObject _info = new JSONObject();
                _info.put(KEY_NAMES.NEXT, defaultParaStyleName);
                _currentParaStyle.put(KEY_NAMES.INFO, _info);
            }

            JSONObject info = _currentParaStyle.optJSONObject(KEY_NAMES.INFO);
            // A next pointing at a style that is not in para is reset; for example next h20 with
            // no h20 style becomes h0.
            if (info.has(KEY_NAMES.NEXT)
                    && !Arrays.asList(paraKeyNames).contains(info.get(KEY_NAMES.NEXT))) {
                info.put(KEY_NAMES.NEXT, defaultParaStyleName);
            }

            if (!docDefaultHeadingsList.contains(paraKey)
                    && !info.has(KEY_NAMES.CS_NAME)) {
                info.put(KEY_NAMES.CS_NAME, KEY_NAMES.UNNAMED);
            }

            // Guarantees a textFormat, which the linked character style creation below copies.
            if (!_currentParaStyle.has(KEY_NAMES.TEXTFORMAT)) {
                _currentParaStyle.put(KEY_NAMES.TEXTFORMAT, new JSONObject());
            }
        }

        // Adds, for example, info.link {id: Heading1Char, type: char} to h1, unless a link is
        // already present.
        for (String paraKey : linkSupportedHeadingStyles) {
            JSONObject _currentParaStyle = _paraStyles.optJSONObject(paraKey);
            JSONObject info = _currentParaStyle.optJSONObject(KEY_NAMES.INFO);
            if (!info.has(KEY_NAMES.LINK)) {
                JSONObject link = new JSONObject();
                link.put("id", linkedHeadingCharStyleMapping.getString(paraKey));
                link.put("type", "char");
                info.put(KEY_NAMES.LINK, link);
            }
        }

        JSONObject _charStyles = styles.optJSONObject(KEY_NAMES.CHAR);
        // getNames returns null for an empty object, so an empty char object yields an empty array
        // instead.
        String[] charStyleNames = JSONObject.getNames(_charStyles);
        if (charStyleNames == null) {
            charStyleNames = new String[0];
        }

        // An empty char object takes all built-in styles through mergeJSON; otherwise the
        // built-ins are merged through mergeWithUpdateJSONObjects with its flag set to false.
        if (charStyleNames.length == 0) {
            CommonUtils.mergeJSON(_charStyles, defCharStyles);
        } else {
            CommonUtils.mergeWithUpdateJSONObjects(_charStyles, defCharStyles,
                    false);
        }

        // Creates a missing linked character style. It is a copy of the heading's textFormat, made
        // by a toString round trip so the two objects are not shared. It is based on
        // DefaultParagraphFont, and its link points back, for example {id: h1, type: para}.
        for (String paraKey : linkSupportedHeadingStyles) {
            JSONObject _paraStyle = _paraStyles.optJSONObject(paraKey);
            String charStyleName = linkedHeadingCharStyleMapping
                    .getString(paraKey);
            if (!_charStyles.has(charStyleName)) {
                JSONObject _charStyle = new JSONObject(_paraStyle
                        .optJSONObject(KEY_NAMES.TEXTFORMAT).toString());
                JSONObject _info = new JSONObject();
                _info.put(KEY_NAMES.BASED_ON, defaultCharStyleName);
                _charStyle.put(KEY_NAMES.INFO, _info);
                JSONObject _link = new JSONObject();
                _link.put(KEY_NAMES.ID, paraKey);
                _link.put(KEY_NAMES.TYPE, KEY_NAMES.PARA);
                _info.put(KEY_NAMES.LINK, _link);
                _charStyles.put(charStyleName, _charStyle);
            }
        }

        // Ensures the default character style exists, using its own copy of the built-in
        // definition.
        if (!_charStyles.has(defaultCharStyleName)) {
            _charStyles.put(defaultCharStyleName,
                    new JSONObject(defCharStyles
                            .optJSONObject(defaultCharStyleName).toString()));
        }

        // Walks only the names captured before the merges, so styles added above are not
        // revisited. Custom names get cs_name unnamed when it is absent. Built-in names other than
        // DefaultParagraphFont get basedOn DefaultParagraphFont when it is absent.
        for (String charKeyName : charStyleNames) {
            JSONObject _charStyle = _charStyles.optJSONObject(charKeyName);
            if (!_charStyle.has(KEY_NAMES.INFO)) {
                _charStyle.put(KEY_NAMES.INFO, new JSONObject());
            }

            JSONObject _info = _charStyle.optJSONObject(KEY_NAMES.INFO);

            if (!docDefaultCharStylesList.contains(charKeyName)) {
                if (!_info.has(KEY_NAMES.CS_NAME)) {
                    _info.put(KEY_NAMES.CS_NAME, KEY_NAMES.UNNAMED);
                }
            } else {
                if (!charKeyName.equals(defaultCharStyleName)
                        && !_info.has(KEY_NAMES.BASED_ON)) {
                    _info.put(KEY_NAMES.BASED_ON, defaultCharStyleName);
                }
            }
        }
    }

}
