/*
 * Defines the named highlight styles for selection, spell-check errors, find, find results and the
 * cursor. Each style pairs a color with a shape from HIGHLIGHT_TYPE and a style name. A map then
 * looks up each style by that name.
 */
package com.zoho.writer.canvas

import com.zoho.writer.ZWColor

object HIGHLIGHT_STYLE {
    // Selection highlight style
    val SELECTION = ZWHighlightsStyle(
        color = ZWColor(20, 119, 255, 77),
        type = HIGHLIGHT_TYPE.RECT,
        styleName = "SELECTION"
    )

    // Spell-check error highlight style
    val SPELL_CHECK_ERROR = ZWHighlightsStyle(
        color = ZWColor(255, 0, 0, 255),
        type = HIGHLIGHT_TYPE.WAVY_LINE,
        styleName = "SPELL_CHECK_ERROR"
    )

    val FIND = ZWHighlightsStyle(
        color = ZWColor(255, 255, 0, 150),
        type = HIGHLIGHT_TYPE.RECT,
        styleName = "FIND"
    )

    /**
     * The only style built with three color components, leaving alpha to ZWColor's default.
     */
    val FIND_RESULT = ZWHighlightsStyle(
        color = ZWColor(255, 150, 50),
        type = HIGHLIGHT_TYPE.ROUNDED_RECT,
        styleName = "FIND_RESULT"
    )

    val CURSOR = ZWHighlightsStyle(
        color = ZWColor(0, 0, 0, 255),
        type = HIGHLIGHT_TYPE.RECT,
        styleName = "CURSOR"
    )


    /**
     * Each key equals its style's styleName, so a stored name finds its style again.
     */
    val styles = mapOf(
        "SELECTION" to SELECTION,
        "SPELL_CHECK_ERROR" to SPELL_CHECK_ERROR,
        "FIND" to FIND,
        "FIND_RESULT" to FIND_RESULT,
        "CURSOR" to CURSOR,
    )
}
