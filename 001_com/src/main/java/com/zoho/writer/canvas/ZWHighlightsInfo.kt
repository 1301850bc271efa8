/*
 * Pairs a text range with a highlight style, and the focused style defaults to that style.
 */
package com.zoho.writer.canvas

import com.zoho.writer.utils.Range

class ZWHighlightsInfo(
    val range: Range,
    val style: ZWHighlightsStyle,
    val onFocusStyle: ZWHighlightsStyle = style
        )
