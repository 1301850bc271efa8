/*
 * Pairs a line-spacing rule with a Double value; the Float constructor widens the value to Double.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCLineSpacing(
    val rule: DCLineSpacingRule,
    val value: Double
) {
    constructor(rule: DCLineSpacingRule, value: Float) : this(rule, value.toDouble())
}
