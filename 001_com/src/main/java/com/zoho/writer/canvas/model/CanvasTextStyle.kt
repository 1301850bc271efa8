package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

/**
 * Style of a laid-out text run, as CanvasTextBlock draws it: font family, weight and size in
 * points, colors, and the decoration and position flags.
 */
@Serializable
class CanvasTextStyle(
    var ff: String = "",
    var fw_i: Int = 400,
    var size: Float = 0f,
    var fgc: ZWColor = ZWColor.BLACK,
    var bgc: ZWColor? = null,
    var charSpace: Float = 0f,
    var isBold: Boolean = false,
    var isItalics: Boolean = false,
    var isUnderline: Boolean = false,
    var isStrikeThrough: Boolean = false,
    var isSuperScript: Boolean = false,
    var isSubScript: Boolean = false,
    var isSmallCaps: Boolean = false,
) : CanvasBlockStyle
