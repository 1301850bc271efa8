/*
 * Holds text styling for a canvas block as a kotlinx-serializable style whose fields all have
 * defaults, so decoding fills any missing property from them.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.Typeface

@Serializable
class CanvasTextBlockStyle : CanvasBlockStyle {
    var isTC: Boolean = false
    /**
     * Transient keeps the Skia typeface out of serialized form, so it is null after decoding until
     * assigned again.
     */
    @Transient var typeface: Typeface? = null
    var size: Float = 0.0f
    var width: Float = 0.0f
    var charSpace: String = "none"
    // Opaque black (0xFF000000)
    var fgc: Int = -16777216
    /**
     * Nullable, unlike fgc, so an unset background stays distinct from every colour value.
     */
    var bgc: Int? = null
    var isBold: Boolean = false
    var isItalics: Boolean = false
    var isUnderline: Boolean = false
    var isStrikeThrough: Boolean = false
    var isSuperScript: Boolean = false
    var isSubScript: Boolean = false
    var isSmallCaps: Boolean = false
    var tab: CanvasTabStyle? = null
    var ff: String? = null
}
