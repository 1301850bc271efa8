/*
 * Lists the seven ways an attribute selector can test an attribute.
 */
package com.zoho.writer.conversion.documentConversion.html.css

public enum class AttributeOperator { PRESENT, EQUALS, INCLUDES, DASH_MATCH, PREFIX, SUFFIX, SUBSTRING }
