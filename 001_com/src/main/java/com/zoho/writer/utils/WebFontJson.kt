package com.zoho.writer.utils

/**
 * The web font registry (alternative_web_fonts, web_fonts) and Writer's default non-FC font list
 * (webfont), as JSON. They are read from the classpath resources webfonts.json and
 * nonfcwebfonts.json beside this class; without them the registries are empty, so no font
 * resolves to a web font.
 */
internal fun getFontJson(): String =
    readFontResource("webfonts.json") ?: """{"alternative_web_fonts":{},"web_fonts":{}}"""

internal fun getWriterDefaultNonFCWebFont(): String =
    readFontResource("nonfcwebfonts.json") ?: """{"webfont":{}}"""

private fun readFontResource(name: String): String? =
    FontFace::class.java.getResourceAsStream(name)?.use { it.readBytes().decodeToString() }
