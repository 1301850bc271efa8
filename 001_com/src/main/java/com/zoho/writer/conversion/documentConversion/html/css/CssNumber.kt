/*
 * A unitless numeric CSS value, which ComputedStyle reads font-weight from.
 */
package com.zoho.writer.conversion.documentConversion.html.css

data class CssNumber(val value: Double) : CssValue
