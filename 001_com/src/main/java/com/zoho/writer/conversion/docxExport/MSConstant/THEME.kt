/*
 * Default hyperlink colours as rgb() strings, plus a hex colour pattern.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

/**
 *  Theme color constants
 * */
object THEME {
    object DEFAULT_COLOR {
        const val HLINK = "rgb(204,153,0)"
        const val FOLHLINK = "rgb(150,150,150)"
    }

    /**
     * The pattern has no anchors, so a find call also hits hex digits inside longer text.
     */
    val HEX_COLOR_REGEX: Regex = "[0-9a-fA-F]{3}|[0-9a-fA-F]{6}".toRegex()
}
