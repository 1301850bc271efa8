package com.zoho.writer.lib.model.designvalidatorutils;

import com.zoho.writer.lib.model.DesignConstants;
import com.zoho.writer.lib.model.ValidationResult;

import java.util.Iterator;

import org.json.JSONObject;

public class CharStylesValidator {

    /**
     * Collects every problem instead of stopping at the first. styles must hold a "char" object,
     * or charStyles is null and has() throws. "para" may be absent only while no char style links
     * to type "para".
     */
    public ValidationResult validate(JSONObject styles) {
        ValidationResult result = new ValidationResult();

        JSONObject paraStyles = styles.optJSONObject("para");

        JSONObject charStyles = styles.optJSONObject("char");

        // Check if "DefaultParagraphFont" exists
        if (!charStyles.has("DefaultParagraphFont")) {
            result.addError("'DefaultParagraphFont' is missing in character styles.");
        }

        // Iterate over each character style and perform checks
        for (Iterator<String> keys = charStyles.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Throws JSONException when a char style value is not an object.
            JSONObject charStyle = charStyles.getJSONObject(key);

            // Check for "info" in each character style
            JSONObject info = charStyle.optJSONObject("info");
            if (info == null) {

                result.addError("Missing 'info' for character style: " + key);
                continue;
            }

            // Check 'cs_name' if not in default list
            if (!DesignConstants.DOC_DEFAULT_CHAR_STYLES_LIST.contains(key)) {
                // Default char styles may omit cs_name; every other style must give a non-empty
                // one.
                String csName = info.optString("cs_name", "");
                if (csName.isEmpty()) {
                    result.addError("'cs_name' is missing or empty for character style: " + key);
                }
            }

            // Check if 'basedOn' is valid
            String basedOn = info.optString("basedOn");
            // optString returns "" when basedOn is absent, so a missing basedOn passes. Only the
            // target's existence is checked here, not cycles.
            if (!basedOn.isEmpty() && !charStyles.has(basedOn)) {
                result.addError("'basedOn' is invalid for character style: " + key);
            }

            // Validate 'link' if present in info
            JSONObject link = info.optJSONObject("link");
            if (link != null) {
                // This does not skip the checks below. A link without "type" therefore also
                // reports the must-link-to-para error.
                if (!link.has("id") || !link.has("type")) {
                    result.addError("Invalid 'link' structure for character style: " + key);
                }

                // Check if link ID and type are valid
                String linkedStyleId = link.optString("id");
                String linkType = link.optString("type");

                if (!linkType.equals("para")) {
                    result.addError("Character style '" + key + "' must link to a paragraph style");
                }
                if (linkType.equals("para") && !paraStyles.has(linkedStyleId)) {
                    result.addError("Character style '" + key + "' must link to a valid paragraph style ('para').");
                }

                // Check for blocked link scenario
                if (key.equals(linkedStyleId)) {
                    // Compares a char key with a para style id. It fires only when a linked para
                    // style shares the char style's key.
                    result.addError("Style ' "+ key +"' cannot link to itself.");
                }
            }

            // Check for "st": "tab" on a char style
            if (charStyle.optString("st").equals("tab")) {
                // fixStyleObj removes these same tab keys, so normalized styles never trigger this
                // error.
                result.addError("Tab-related properties found in character style: " + key);
            }
        }

        return result;
    }


}
