package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

/**
 * Resolves style inheritance by walking each style's basedOn chain and copying inherited keys.
 */
public class ComputedStyles {

    /**
     * Computes the paragraph styles by applying necessary transformations and conditional logic.
     *
     * @param paraStylesObj The JSONObject containing paragraph styles.
     * @return The transformed JSONObject containing computed paragraph styles.
     */
    public JSONObject computeParaStyles(JSONObject paraStylesObj) {
        // Mutates the input styles in place, and the result holds those same objects. A non-object
        // style value makes computeStyle throw.
        JSONObject computeParaStyles = new JSONObject();
        // Iterate over each paragraph style
        for (String key : paraStylesObj.keySet()) {
            JSONObject styleObj = paraStylesObj.optJSONObject(key);
            // Basic compute parastyles
            computeParaStyles.put(key, computeStyle(styleObj, paraStylesObj, "para"));
        }
        // Return the computed paragraph styles
        return computeParaStyles;
    }

    /**
     * Computes the character styles by applying necessary transformations and conditional logic.
     *
     * @param charStylesObj The JSONObject containing character styles.
     * @return The transformed JSONObject containing computed character styles.
     */
    public JSONObject computeCharStyles(JSONObject charStylesObj) {
        JSONObject computeCharStyles = new JSONObject();
        for (String key : charStylesObj.keySet()) {
            JSONObject styleObj = charStylesObj.optJSONObject(key);
            computeCharStyles.put(key, computeStyle(styleObj, charStylesObj,  "char"));
        }
        // Return the computed character styles
        return computeCharStyles;
    }

    /**
     * Computes a single style by merging in the properties of its 'basedOn' chain.
     *
     * @param style The JSONObject containing the style.
     * @return The transformed JSONObject containing the computed style.
     */
    private JSONObject computeStyle(JSONObject style, JSONObject paraStylesObj, String styleType) {
        // Not a copy: merges write into the caller's style. A style computed later that inherits
        // from this one then sees keys already merged in.
        JSONObject computedStyle = style;
        String basedOnKey = style.has("info") && style.optJSONObject("info").has("basedOn")
                ? style.optJSONObject("info").optString("basedOn") : null;

        // Input must have no basedOn cycles. With a→b→a this loop never ends.
        while (basedOnKey != null && paraStylesObj.has(basedOnKey)) {
            JSONObject baseStyle = paraStylesObj.optJSONObject(basedOnKey);
            mergeStyles(computedStyle, baseStyle, styleType);
            basedOnKey = baseStyle.has("info") && baseStyle.optJSONObject("info").has("basedOn")
                    ? baseStyle.optJSONObject("info").optString("basedOn") : null;
        }
        return computedStyle;
    }

    /**
     * Only fills keys the target lacks, and the walk goes nearest base first, so nearer ancestors
     * win. Example: a char style {fw:bold} based on {fw:normal, ff:x} ends up {fw:bold, ff:x}.
     * info is never inherited.
     */
    private void mergeStyles(JSONObject targetStyle, JSONObject baseStyle, String styleType) {
        // Only para styles merge textFormat key by key. Char styles copy top-level keys only, and
        // never textFormat.
        if (styleType.equals("para")) {
            JSONObject targetTextStyle = targetStyle.has("textFormat")
                    ? targetStyle.optJSONObject("textFormat") : new JSONObject();
            JSONObject baseTextStyle = baseStyle.has("textFormat")
                    ? baseStyle.optJSONObject("textFormat") : new JSONObject();
            for (String key : baseTextStyle.keySet()) {
                if (!targetTextStyle.has(key)) {
                    targetTextStyle.put(key, baseTextStyle.get(key));
                }
            }
            // Stores the object even when it was newly created, so every merged para style ends
            // with a textFormat.
            targetStyle.put("textFormat", targetTextStyle);
        }
        for (String key : baseStyle.keySet()) {
            if (!key.equals("info") && !key.equals("textFormat") && !targetStyle.has(key)) {
                targetStyle.put(key, baseStyle.get(key));
            }
        }
    }
}
