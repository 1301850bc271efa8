/*
 * Marks whether a value list was joined by spaces or by commas.
 */
package com.zoho.writer.conversion.documentConversion.html.css

enum class CssValueSeparator { SPACE, COMMA }
