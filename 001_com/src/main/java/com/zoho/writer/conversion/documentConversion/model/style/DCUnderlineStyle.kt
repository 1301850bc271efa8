/*
 * Lists the eleven underline kinds that DCTextStyle.underlineStyle can hold, from NONE to WORDS.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCUnderlineStyle {
    NONE,
    SINGLE,
    DOUBLE,
    THICK,
    DOTTED,
    DASHED,
    DASH_LONG,
    DOT_DASH,
    DOT_DOT_DASH,
    WAVE,
    WORDS
}
