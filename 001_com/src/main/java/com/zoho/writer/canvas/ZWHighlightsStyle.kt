/*
 * Sets a highlight's color, with the shape type defaulting to "rect" and the style name to
 * "DEFAULT".
 */
package com.zoho.writer.canvas

import com.zoho.writer.ZWColor

class ZWHighlightsStyle(val color: ZWColor, val type: String = "rect", val styleName: String = "DEFAULT")
