package com.zoho.writer.utils

/**
 * The web font table the conversion reads (conversion.fontModel.Fonts): "alternative_web_fonts"
 * maps a lower-case document font name to the web font that stands for it, and "web_fonts" maps a
 * lower-case web font name to its font name and its directory per variant. The plainest form: no
 * substitutes and no web fonts, so document fonts are kept by name and none are embedded.
 */
val fontJson: String = """{"alternative_web_fonts":{},"web_fonts":{}}"""
