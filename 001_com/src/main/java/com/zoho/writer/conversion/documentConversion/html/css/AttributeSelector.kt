/*
 * Holds one attribute test as a simple selector: the name, operator, optional value and case flag.
 */
package com.zoho.writer.conversion.documentConversion.html.css

public data class AttributeSelector(
    val name: String,
    val operator: AttributeOperator,
    val value: String?,
    val caseInsensitive: Boolean,
) : SimpleSelector
