package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.documentConversion.html.css.CssParser
import com.zoho.writer.conversion.documentConversion.html.css.Declaration

/**
 * Parses a bare CSS declaration block into [Declaration]s by wrapping it in a
 * dummy rule; returns an empty list when nothing parses.
 */
internal fun decls(css: String): List<Declaration> =
    CssParser().parse("x{$css}").rules.firstOrNull()?.declarations ?: emptyList()
