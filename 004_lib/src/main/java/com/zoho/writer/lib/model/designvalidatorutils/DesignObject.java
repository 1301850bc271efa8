/*
 * Holds a design made of styles, a theme and styleUIInfo, and normalizes the styles when they are
 * set. The constructor stores styleUIInfo first, then hands the styles to fixStyleObj, which edits
 * that same JSON in place. fixStyleObj drops unknown top-level keys, ensures h0 and the default
 * character styles, repairs each style's next, basedOn and cs_name, strips disallowed text-format
 * keys, breaks basedOn cycles through CircularDependencyChecker, and finally removes null and
 * empty-string values. getStyles, getStyleUIInfo and getTheme return _clone results, while
 * getDesign and getObject put the held objects directly.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DesignObject {

    /**
     * Null when the constructor got no "styles" object, because fixStyleObj returns at once on
     * null and setStyles then stores it unchanged.
     */
    private JSONObject styles;
    private ThemeObject theme;
    /**
     * Read by fixStyleObj through getStyleUIInfo, where a para entry holding "deleted" makes a
     * next reference to it fall back to h0.
     */
    private JSONObject styleUIInfo;
    /**
     * fixStyleObj removes any top-level styles key not in this list.
     */
    public static final List<String> STYLEALLOWEDKEYS = Arrays.asList(new String[]{"name", "char", "para", "shape", "table"});
    public static final List<String> DESIGNALLOWEDKEYS = Arrays.asList(new String[]{"styles", "theme", "styleUIInfo"});
    public static final String DEFAULTPARASTYLENAME = "h0";
    public static final List<String> THEMEALLOWEDKEYS = Arrays.asList(new String[]{"name", "color", "fmtScheme", "font"});
    /**
     * Template for character styles, copied into "char" when that map is empty or lacks entries.
     * Its DefaultParagraphFont entry is also merged into paragraph text formats that lack "ff" or
     * "size". Entries "1" to "7" are based on DefaultParagraphFont, which is always present after
     * fixStyleObj, so their basedOn is never reset.
     */
    public static final JSONObject DEFCHARSTYLES = new JSONObject()
            .put("DefaultParagraphFont", new JSONObject()
                    .put("size", "12")
                    .put("ff", "zwminor")
                    .put("info", new JSONObject()))
            .put("1", new JSONObject()
                    .put("fgc", "zwdark1/25")
                    .put("fs", "italic")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("2", new JSONObject()
                    .put("fs", "italic")

                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("3", new JSONObject()

                    .put("fw", "bold")
                    .put("fs", "italic")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("4", new JSONObject()

                    .put("fw", "bold")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("5", new JSONObject()

                    .put("fv", "small-caps")
                    .put("td", "underline")
                    .put("fgc", "zwdark1/25")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("6", new JSONObject()

                    .put("fv", "small-caps")
                    .put("td", "underline")
                    .put("cs", "0.25pt")
                    .put("fw", "bold")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")))
            .put("7", new JSONObject()

                    .put("fv", "small-caps")
                    .put("fw", "bold")
                    .put("info", new JSONObject().put("basedOn", "DefaultParagraphFont")));


    // Constructor with JSONObject parameter; missing parts are filled with defaults
    public DesignObject(JSONObject args) {
        // styleUIInfo must be set before setStyles, because fixStyleObj calls
        // getStyleUIInfo().has(...) and would throw NullPointerException if this field were still
        // null. When args has no styleUIInfo, it gets four empty buckets: para, char, table and
        // shape.
        this.styleUIInfo = args.optJSONObject("styleUIInfo") != null ? args.optJSONObject("styleUIInfo") : new JSONObject()
                .put("para", new JSONObject())
                .put("char", new JSONObject())
                .put("table", new JSONObject())
                .put("shape", new JSONObject());
        // The caller's styles JSON is normalized in place, not replaced.
        this.setStyles(args.optJSONObject("styles"));
        this.setTheme(args.optJSONObject("theme"));
    }

    // Get the design object as a JSONObject
    public JSONObject getDesign() {
        JSONObject obj = new JSONObject();
        obj.put("styles", styles);
        // With a null theme, org.json's put with a null value leaves the "theme" key out; a null
        // styles is left out the same way.
        obj.put("theme", theme != null ? theme.getObj() : null);
        obj.put("styleUIInfo", styleUIInfo);
        return obj;
    }

    // Get a deep copy of the styles
    public JSONObject getStyles() {
        return _clone(styles);
    }

    // Set the styles
    public void setStyles(JSONObject styles) {
        // fixStyleObj works on the argument itself before it is stored, so the caller's object
        // ends up normalized too.
        this.fixStyleObj(styles);
        this.styles = styles;
    }

    public JSONObject getObject() {
        // Builds the same three entries as getDesign, using the held objects rather than clones.
        JSONObject obj = new JSONObject();
        obj.put("styles", styles);
        obj.put("theme", theme != null ? theme.getObj() : null);
        obj.put("styleUIInfo", this.styleUIInfo);
        return obj;
    }

    // Get a deep copy of the styleUIInfo
    public JSONObject getStyleUIInfo() {
        // Each call makes a new copy, and fixStyleObj calls this for each paragraph style whose
        // next names an existing style.
        return _clone(this.styleUIInfo);
    }


    // Set the theme
    private void setTheme(JSONObject themeProps) {
        if (themeProps != null) {
            theme = new ThemeObject(themeProps);
        } else {
            theme = null;
        }
    }

    // Get a deep copy of the theme
    public JSONObject getTheme() {
        return theme != null ? _clone(theme.getObj()) : null;
    }

    public static final List<String> LISTLEVELSTYLESALLOWEDFORCOMPUTATION = Arrays.asList(new String[]{"ml", "ti", "pl"});


    /**
     * Fallback basedOn for character styles whose basedOn names a missing style.
     */
    public static final String DEFAULTCHARSTYLENAME = "DefaultParagraphFont";
    /**
     * Empty as declared, so the fixStyleObj loop that adds missing default paragraph styles adds
     * none.
     */
    public static final JSONObject DEFPARASTYLES = new JSONObject();

    /**
     * Paragraph keys exempt from receiving cs_name "unnamed" in fixStyleObj.
     */
    public static final List<String> DOCDEFAULTHEADINGSLIST = Arrays.asList(new String[]{"h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "h101", "h102", "h103", "h104", "h105", "h106"});
    /**
     * Character keys exempt from receiving cs_name "unnamed"; every key of DEFCHARSTYLES is in
     * this list.
     */
    public static final List<String> DOCDEFAULTCHARSTYLESLIST = Arrays.asList(new String[]{"DefaultParagraphFont", "1", "2", "3", "4", "5", "6", "7", "Heading1Char", "Heading2Char", "Heading3Char", "Heading4Char", "Heading5Char", "Heading6Char", "Heading7Char", "Heading8Char", "Heading9Char", "TitleChar", "SubtitleChar"});
    public static final List<String> PARASTYLESCANTBESAVED = Arrays.asList("type", "hd", "ts", "ls_data", "ps_type", "tc", "code", "info");

    public static final Map<String, String> ALTERNATESTYLETOBEUSED = new HashMap<>();

    public static final List<String> SUPPORTEDSTYLETYPESTOBESAVED = Arrays.asList(("para"), ("char"));

    /**
     * Removed from each paragraph style's textFormat by fixStyleObj. Because "info" is in this
     * list, an "info" key merged in from DefaultParagraphFont does not remain.
     */
    public static final List<String> SHOULDNOTCARRYTEXTSTYLE = Arrays.asList(
            "type", "va", "char_sty", "tc", "target", "tooltip",
            "lnktype", "url", "cls", "sp", "gr", "proofing_wq", "fieldInfo", "info",
            "st", "leader", "width" //st, leader, and width belong to a tab
    );

    /**
     * Refers to the same list as SHOULDNOTCARRYTEXTSTYLE; the strip loop in fixStyleObj reads this
     * field.
     */
    private List<String> textStyleCantBeSaved = SHOULDNOTCARRYTEXTSTYLE;


    // Clone a JSONObject or JSONArray
    private <T> T _clone(T obj) {
        // Null gives null, and a value that is neither JSONObject nor JSONArray comes back as the
        // same reference.
        if (obj == null) return null;
        if (obj instanceof JSONObject) {
            return (T) DocUtil.copyJSON((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            return (T) DocUtil.copyJSON((JSONArray) obj);
        }
        return obj;
    }

    /**
     * Refines the given JSON format object by:
     * 1. Recursively processing nested objects and arrays.
     * 2. Removing keys with null or empty string values.
     *
     * @param formatObj The JSON object to be refined.
     */

    public void refineFormatObj(JSONObject formatObj) {
        // Works depth first: a nested object is refined before its own key is tested, but an
        // object emptied this way stays as {}. For example, {"a":"","b":{"c":null}} becomes
        // {"b":{}}. Inside arrays only JSONObject items are visited; nulls, empty strings and
        // nested arrays in an array are kept.
        if (formatObj == null) return;
        // Create a list of keys to ensure we can safely remove elements
        List<String> keys = new ArrayList<>(formatObj.keySet());
        for (String key : keys) {
            Object val = formatObj.get(key);
            // Recursively process nested objects and arrays
            if (val instanceof JSONObject) {
                refineFormatObj((JSONObject) val);
            } else if (val instanceof JSONArray arr) {
                for (int i = 0; i < arr.length(); i++) {
                    Object item = arr.get(i);
                    if (item instanceof JSONObject) {
                        refineFormatObj((JSONObject) item);
                    }
                }
            }
            // Check for null or empty string values
            if (val == JSONObject.NULL || (val instanceof String && ((String) val).isEmpty())) {
                formatObj.remove(key);
            }
        }
    }


    /**
     * Runs in order: top-level keys, the para map and h0, each paragraph style, paragraph cycles,
     * the char map, each character style, one character cycle, then null and empty removal. A null
     * argument returns with no change. A para or char value that is not a JSONObject is replaced
     * with an empty one, and each style inside them must be a JSONObject or getJSONObject throws.
     */
    public void fixStyleObj(JSONObject styles) {
        // this function will normalize style object
        if (styles == null) return;

        // Keys are copied because the loop removes and replaces entries. An allowed key with a
        // null or "" value becomes {}, so "name": "" ends up as an empty object.
        List<String> objKeys = new ArrayList<>(styles.keySet());
        for (String key : objKeys) {
            if (!STYLEALLOWEDKEYS.contains(key)) {
                // Remove the key if it's not allowed
                styles.remove(key);
            } else if (styles.get(key) == JSONObject.NULL || styles.opt(key).equals("")) {
                // Replace null or empty values with default empty object
                styles.put(key, new JSONObject());
            }
        }

        // 2. Handle paragraph styles ('para' key)
        JSONObject paraStyles = styles.optJSONObject("para");
        // Read now but used only after the paragraph steps; if "char" is missing or not an object
        // this is null and is replaced further down.
        JSONObject charStyles = styles.optJSONObject("char");

        if (paraStyles == null) {
            paraStyles = new JSONObject();
            styles.put("para", paraStyles);
        }

        // Add default 'h0' style if missing
        if (!paraStyles.has(DEFAULTPARASTYLENAME)) {
            // A style created here has no info, so the loop below gives it next and basedOn "h0".
            // That self-reference is a cycle the checker reports as h0, and the cycle loop then
            // removes it.
            paraStyles.put(DEFAULTPARASTYLENAME, new JSONObject());
        }

        // Ensure default paragraph style has a text format
        JSONObject defaultParaStyle = paraStyles.getJSONObject(DEFAULTPARASTYLENAME);
        if (!defaultParaStyle.has("textFormat")) {
            defaultParaStyle.put("textFormat", new JSONObject());
        }

        // Ensure default text format includes necessary properties
        JSONObject defaultParaTextFormat = defaultParaStyle.getJSONObject("textFormat");
        // Merges when h0's text format is empty or lacks either key, so {"ff":"x"} qualifies
        // because "size" is absent.
        if (defaultParaTextFormat.keySet().isEmpty() || !defaultParaTextFormat.has("ff") || !defaultParaTextFormat.has("size")) {
            defaultParaTextFormat = DocUtil.mergeObjs(Arrays.asList(
                    DEFCHARSTYLES.optJSONObject("DefaultParagraphFont"),
                    defaultParaTextFormat));
            defaultParaStyle.put("textFormat", defaultParaTextFormat);
        }

        // 3. Add missing default paragraph styles
        for (String key : DEFPARASTYLES.keySet()) {
            if (!paraStyles.has(key)) {
                paraStyles.put(key, DocUtil.copyStyle(DEFPARASTYLES.optJSONObject(key)));
            }
        }

        // 4. Iterate through paragraph styles and add necessary info and textFormat
        for (String key : paraStyles.keySet()) {
            JSONObject paraStyle = paraStyles.getJSONObject(key);
            JSONObject info = paraStyle.optJSONObject("info");

            // link and cs_name are set to JSONObject.NULL, and refineFormatObj removes them at the
            // end unless cs_name is replaced with "unnamed" below.
            if (info == null) {
                info = new JSONObject();
                info.put("next", DEFAULTPARASTYLENAME);
                info.put("basedOn", DEFAULTPARASTYLENAME);
                info.put("link", JSONObject.NULL);
                info.put("cs_name", JSONObject.NULL);
                info.put("savedStyle", false);
                paraStyle.put("info", info);
            }
            // next stays only when it names an existing paragraph style not marked "deleted" under
            // styleUIInfo.para. A missing, null or unknown next becomes h0; for example, next "h3"
            // with no h3 in para becomes "h0".
            if (info.has("next") && info.optString("next", null) != null) {
                String nextStyleId = info.getString("next");
                if (!paraStyles.has(nextStyleId) ||
                        (getStyleUIInfo().has("para") && getStyleUIInfo().optJSONObject("para").has(nextStyleId) && getStyleUIInfo().optJSONObject("para").optJSONObject(nextStyleId).has("deleted"))) {
                    info.put("next", DEFAULTPARASTYLENAME);
                }
            } else {
                info.put("next", DEFAULTPARASTYLENAME);
            }

            // Ensure cs_name exists
            if (!DOCDEFAULTHEADINGSLIST.contains(key) && (info.optString("cs_name", "").isEmpty() || info.optString("cs_name", null) == null)) {
                info.put("cs_name", "unnamed");
            }

            // Ensure textFormat exists
            if (!paraStyle.has("textFormat") || paraStyle.opt("textFormat") == JSONObject.NULL) {
                paraStyle.put("textFormat", new JSONObject());
            }

            // Handle `basedOn` and fallback to default if it's invalid
            if (info.has("basedOn") && info.optString("basedOn", null) != null && !paraStyles.has(info.getString("basedOn"))) {
                info.put("basedOn", DEFAULTPARASTYLENAME);
            }

            // If no basedOn, ensure textFormat has font and size
            if (!info.has("basedOn") && paraStyle.has("textFormat") && (!paraStyle.optJSONObject("textFormat").has("ff") || !paraStyle.optJSONObject("textFormat").has("size"))) {
                paraStyle.put("textFormat", DocUtil.mergeObjs(Arrays.asList(
                        DEFCHARSTYLES.optJSONObject("DefaultParagraphFont"),
                        paraStyle.optJSONObject("textFormat"))));
            }
            if (paraStyle.has("textFormat")) {
                JSONObject textFormat = paraStyle.optJSONObject("textFormat");

                // Iterate over the list of style keys and remove them if present
                for (String toBeRemovedKey : textStyleCantBeSaved) {
                    textFormat.remove(toBeRemovedKey);
                }
            }
        }

        // Circular dependency check for paragraph styles
        CircularDependencyChecker.DependencyCheckResult paraCycleResult = CircularDependencyChecker.checkForCircularDependency(paraStyles);
        // Each reported node loses its basedOn, breaking the cycle it closed, until no cycle remains.
        while (paraCycleResult.hasCycle) {
            String cycleNode = paraCycleResult.cycleNode;
            JSONObject cycleParaStyle = paraStyles.optJSONObject(cycleNode);
            // remove returns the value it took out. A null return means there was nothing to
            // clear, and breaking then keeps the loop from getting the same result forever.
            if (cycleParaStyle != null && cycleParaStyle.has("info") && cycleParaStyle.optJSONObject("info").remove("basedOn") != null) {
                paraCycleResult = CircularDependencyChecker.checkForCircularDependency(paraStyles);
            } else {
                break;
            }
        }


        // 7. Handle character styles
        if (charStyles == null) {
            charStyles = new JSONObject();
            styles.put("char", charStyles);
        }

        // An empty char map is replaced by a full copy of DEFCHARSTYLES; otherwise only missing
        // default entries are copied in, and existing ones are left as they are.
        if (charStyles.keySet().isEmpty()) {
            charStyles = DocUtil.copyJSON(DEFCHARSTYLES);
            styles.put("char", charStyles);
        } else {
            // Add missing character styles
            for (String key : DEFCHARSTYLES.keySet()) {
                if (!charStyles.has(key)) {
                    charStyles.put(key, DocUtil.copyJSON(DEFCHARSTYLES.optJSONObject(key)));
                }
            }
        }

        // 8. Ensure DefaultParagraphFont exists
        if (!charStyles.has(DEFAULTCHARSTYLENAME)) {
            charStyles.put(DEFAULTCHARSTYLENAME, DocUtil.copyJSON(DEFCHARSTYLES.optJSONObject(DEFAULTCHARSTYLENAME)));
        }

        // 9. Ensure info, cs_name and a valid basedOn for each character style, and drop tab properties
        for (String key : charStyles.keySet()) {
            JSONObject charStyle = charStyles.getJSONObject(key);
            JSONObject info = charStyle.optJSONObject("info");
            if (info == null) {
                info = new JSONObject();
                charStyle.put("info", info);
            }
            // Same cs_name rule as for paragraphs, with DOCDEFAULTCHARSTYLESLIST as the exemption.
            if (!DOCDEFAULTCHARSTYLESLIST.contains(key) && (info.optString("cs_name", "").isEmpty() || info.optString("cs_name", null) == null)) {
                info.put("cs_name", "unnamed");
            }
            // DefaultParagraphFont is always present by this point, so the fallback target exists.
            if (info.has("basedOn") && info.optString("basedOn", null) != null && !charStyles.has(info.getString("basedOn"))) {
                info.put("basedOn", DEFAULTCHARSTYLENAME);
            }
            // Only an "st" of exactly "tab" triggers removal; other "st" values are kept.
            if (charStyle.has("st") && "tab".equals(charStyle.optString("st"))) {
                charStyle.remove("st");
                charStyle.remove("leader");
                charStyle.remove("width");
            }
        }

        // Circular dependency check for character styles
        CircularDependencyChecker.DependencyCheckResult charCycleResult = CircularDependencyChecker.checkForCircularDependency(charStyles);
        // Runs once, so basedOn is cleared on at most one reported node.
        if (charCycleResult.hasCycle) {
            String cycleNode = charCycleResult.cycleNode;
            JSONObject cycleCharStyle = charStyles.optJSONObject(cycleNode);
            if (cycleCharStyle != null && cycleCharStyle.has("info")) {
                cycleCharStyle.optJSONObject("info").remove("basedOn");
            }
        }

        // Runs last so the JSONObject.NULL placeholders set above for link and cs_name, and any
        // other null or empty string in styles, are removed.
        refineFormatObj(styles);
    }
}
