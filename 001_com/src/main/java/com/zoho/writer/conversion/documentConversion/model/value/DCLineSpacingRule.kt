/*
 * Lists the three rules, AUTO, EXACT and AT_LEAST, that DCLineSpacing pairs with its value.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCLineSpacingRule {
    AUTO,
    EXACT,
    AT_LEAST
}
