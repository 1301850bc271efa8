/*
 * Checks a styles object holding para and char maps and records each problem as a message in a
 * ValidationResult. validateBasedOnGraph checks the next, basedOn and link references in each
 * paragraph style's info, then hasCircularDependency and isCyclic search the basedOn relations for
 * a cycle. Only if that pass leaves the result valid are styles computed, and each computed
 * textFormat is then checked for ff and size.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import com.zoho.writer.lib.model.ValidationResult;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ParaStylesValidator {
	
	/**
     * Validates the paragraph and character styles in the document.
     */
    public ValidationResult validate(JSONObject styles, List<String> docDefaultHeadingsList) {
        ValidationResult result = new ValidationResult();
        ComputedStyles computedStyles = new ComputedStyles();

        // Extract paragraph and character styles
        JSONObject paraStyles = styles.optJSONObject("para");
        JSONObject charStyles = styles.optJSONObject("char");

        // Without para nothing else can be checked, so the result is returned with this single
        // error.
        if (paraStyles == null) {
            result.addError("Missing paragraph styles ('para').");
            return result;
        }

        // Validate "basedOn" hierarchy and circular dependency
        validateBasedOnGraph(paraStyles, charStyles, result, docDefaultHeadingsList);

        // Any error from the graph pass, not only a cycle, returns here before styles are
        // computed.
        if (!result.isValid()) {
            return result;
        }

        // Validate computed paragraph styles
        JSONObject computeParaStylesObj = computedStyles.computeParaStyles(paraStyles);
        validateComputedStyles(computeParaStylesObj, result);

        return result;
    }

    /**
     * Validates the computed paragraph styles to ensure they have required keys.
     */
    private void validateComputedStyles(JSONObject computeParaStylesObj, ValidationResult result) {
        // Each computed entry is checked on its own. A missing entry or textFormat is treated as
        // an empty object and so reports the ff/size error.
        Iterator<String> keys = computeParaStylesObj.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject computedStyle = computeParaStylesObj.optJSONObject(key);
            JSONObject textFormat = (computedStyle != null && computedStyle.has("textFormat")) ?
                    computedStyle.optJSONObject("textFormat") : new JSONObject();

            if (!textFormat.has("ff") || !textFormat.has("size")) {
                result.addError("Computed textFormat for paragraph style" + key + " must have 'ff' and 'size' keys.");
            }
        }
    }

    /**
     * Validates the default paragraph style.
     */
    private void validateDefaultParaStyle(JSONObject paraStyles, ValidationResult result) {
        // h0 must exist, and without it the remaining checks are skipped. The three checks after
        // it are independent, so one malformed h0 can add up to three errors.
        if (!paraStyles.has("h0")) {
            result.addError("Default paragraph style 'h0' is missing.");
            return;
        }

        JSONObject defaultParaStyle = paraStyles.getJSONObject("h0");
        JSONObject textFormat = defaultParaStyle.optJSONObject("textFormat");
        JSONObject info = defaultParaStyle.optJSONObject("info");

        if (info == null || !info.has("next")) {
            result.addError("Default paragraph style 'h0' must have a 'next' attribute in 'info'.");
        }

        if (info != null && (info.has("basedOn") || info.has("link"))) {
            result.addError("Default paragraph style 'h0' should not have 'basedOn' or 'link' attributes.");
        }

        if (textFormat == null || !textFormat.has("ff") || !textFormat.has("size")) {
            result.addError("Default paragraph style 'h0' must have a valid textFormat with 'ff' and 'size'.");
        }
    }

    /**
     * Validates the "basedOn" attribute and checks for circular dependencies in paragraph styles.
     */
    private void validateBasedOnGraph(JSONObject paraStyles, JSONObject charStyles, ValidationResult result, List<String> docDefaultHeadingsList) {
        // Maps each style key to its basedOn value, or to an empty string when absent. Styles
        // without info are left out, which ends any chain that reaches them.
        JSONObject basedOnMap = new JSONObject();

        // Collect "basedOn" relationships and validate each paragraph style
        Iterator<String> keys = paraStyles.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject paraStyle = paraStyles.getJSONObject(key);
            JSONObject info = paraStyle.optJSONObject("info");

            // Validate "info" exists for paragraph style
            if (info == null) {
                result.addError("Missing 'info' for paragraph style: " + key);
                continue;
            }

            // Validate "next" attribute
            String next = info.optString("next", "");
            // An empty or absent next is allowed; only a non-empty name missing from para is an
            // error.
            if (!next.isEmpty() && !paraStyles.has(next)) {
                result.addError("Paragraph style '" + key + "' must have a 'next' attribute in 'info'.");
            }

            // Validate "basedOn" reference
            String basedOn = info.optString("basedOn");
            if (!basedOn.isEmpty() && !paraStyles.has(basedOn)) {
                result.addError("'basedOn' is invalid for paragraph style: " + key);
            }

            // Validate "link" references
            JSONObject link = info.optJSONObject("link");
            if (link != null) {
                if (!link.has("id") || !link.has("type")) {
                    result.addError("Invalid 'link' structure for paragraph style: " + key);
                }

                String linkId = link.optString("id");
                String linkType = link.optString("type");

                if (key.equals(linkId)) {
                    result.addError("Paragraph style '" + key + "' cannot link to itself.");
                }

                // Only the types char and para are checked against their maps; any other type
                // passes apart from the self-link check.
                if (linkType.equals("char") && (charStyles == null || !charStyles.has(linkId))) {
                    result.addError("Paragraph style '" + key + "' must link to a character style ('char').");
                }

                if (linkType.equals("para") && !paraStyles.has(linkId)) {
                    result.addError("Character style '" + key + "' must link to a paragraph style ('para').");
                }
            }

            // Store "basedOn" relationship for circular dependency check
            basedOnMap.put(key, basedOn);
        }

        // Check for circular dependencies
        if (hasCircularDependency(basedOnMap)) {
            // A single message is added however many cycles exist, because the search stops at the
            // first.
            result.addError("Circular dependency detected in 'basedOn' attributes.");
        }
    }

    /**
     * Checks for circular dependencies in the "basedOn" map.
     */
    private boolean hasCircularDependency(JSONObject basedOnMap) {
        // visited is shared across all start keys, so each style is explored once; recStack holds
        // only the current chain.
        Set<String> visited = new HashSet<>();
        Set<String> recStack = new HashSet<>();

        Iterator<String> keys = basedOnMap.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (isCyclic(key, basedOnMap, visited, recStack)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Helper method for circular dependency detection.
     */
    private boolean isCyclic(String node, JSONObject basedOnMap, Set<String> visited, Set<String> recStack) {
        // Example: h1 is basedOn h2 and h2 is basedOn h1. Starting at h1 the stack becomes {h1,
        // h2}, and h2's parent h1 is on the stack, so the result is true. Each key maps to one
        // parent, so the walk is a simple chain.
        if (recStack.contains(node)) {
            return true;
        }
        if (visited.contains(node)) {
            return false;
        }

        visited.add(node);
        recStack.add(node);

        String basedOn = basedOnMap.optString(node);
        // The walk stops at an empty basedOn or at a parent absent from the map.
        if (basedOn != null && basedOnMap.has(basedOn) && isCyclic(basedOn, basedOnMap, visited, recStack)) {
            return true;
        }

        // Popping the node keeps a later chain that merely reaches it from being read as a cycle.
        recStack.remove(node);
        return false;
    }

}
