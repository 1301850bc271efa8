/*
 * Maps weight words to numeric weights from 100 to 900; spelling variants share a value, and
 * lookups match only lowercase keys.
 */
package com.zoho.writer.conversion.fontModel

val WORD_FONT_WEIGHT_MAP: Map<String, Int> = mapOf(
    "thin" to 100,
    "extralight" to 200,
    "extra_light" to 200,
    "light" to 300,
    "regular" to 400,
    "normal" to 400,
    "medium" to 500,
    "semibold" to 600,
    "semi_bold" to 600,
    "bold" to 700,
    "extrabold" to 800,
    "heavy" to 800,
    "black" to 900
)
