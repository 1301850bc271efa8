package com.zoho.writer.conversion.documentConversion.model.theme

import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * Default styles applied to the document when no explicit style is inherited.
 */
public class DCDocDefaults {

    /** Default text style for the document body. */
    private var textStyle: DCTextStyle? = null

    /** Default paragraph style for the document body. */
    private var paragraphStyle: DCParagraphStyle? = null

    /**
     * Get the default text style.
     */
    public fun textStyle(): DCTextStyle? = textStyle

    /**
     * Set the default text style (fluent API).
     */
    public fun textStyle(value: DCTextStyle?): DCDocDefaults {
        // Null is accepted and clears any earlier default text style.
        this.textStyle = value
        // Returning this lets calls chain, which copy() relies on to build its result in one
        // expression.
        return this
    }

    /**
     * Get the default paragraph style.
     */
    public fun paragraphStyle(): DCParagraphStyle? = paragraphStyle

    /**
     * Set the default paragraph style (fluent API).
     */
    public fun paragraphStyle(value: DCParagraphStyle?): DCDocDefaults {
        // Same contract as the text style setter: null clears the default, and the instance is
        // returned for chaining.
        this.paragraphStyle = value
        return this
    }

    /**
     * Create a deep copy.
     */
    public fun copy(): DCDocDefaults = DCDocDefaults()
        .textStyle(textStyle?.copy())
        .paragraphStyle(paragraphStyle?.copy())
}
