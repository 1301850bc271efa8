/*
 * Gives the two values DCTextStyle.verticalAlign can take besides null: SUB and SUPER.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCVerticalAlign {
    SUB,
    SUPER
}
