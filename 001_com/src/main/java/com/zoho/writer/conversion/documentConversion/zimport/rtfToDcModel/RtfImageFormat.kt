package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

/** Accumulated RTF picture format properties. */
class RtfImageFormat {
    var goalWidthTwips: Int? = null
    var goalHeightTwips: Int? = null
    var nativeWidthHimetric: Int? = null
    var nativeHeightHimetric: Int? = null
    var scaleXPercent: Int? = null
    var scaleYPercent: Int? = null
    var cropLeftTwips: Int? = null
    var cropTopTwips: Int? = null
    var cropRightTwips: Int? = null
    var cropBottomTwips: Int? = null

    // Pending border state, turned into a border by commitActiveBorder.
    var activeBorderSide: String? = null
    var activeBorderStyle: DCBorderStyle? = null
    var activeBorderWidth: DCLength? = null
    var activeBorderColor: Int? = null
    var activeBorderSpace: DCLength? = null

    var borderTop: DCBorder? = null
    var borderBottom: DCBorder? = null
    var borderLeft: DCBorder? = null
    var borderRight: DCBorder? = null

    /**
     * Does nothing until a side is pending. Style defaults to SINGLE and the color index is
     * resolved through colorResolver. An unknown side string drops the border.
     */
    fun commitActiveBorder(colorResolver: (Int) -> DCColor?) {
        val side = activeBorderSide ?: return
        val border = DCBorder(
            activeBorderWidth,
            activeBorderStyle ?: DCBorderStyle.SINGLE,
            activeBorderColor?.let(colorResolver),
            activeBorderSpace
        )
        when (side) {
            "top" -> borderTop = border
            "bottom" -> borderBottom = border
            "left" -> borderLeft = border
            "right" -> borderRight = border
            "box" -> {
                // "box" puts the same border instance on all four sides.
                borderTop = border; borderBottom = border; borderLeft = border; borderRight = border
            }
        }
        // The side is kept, so a later commit with no new side reuses it. Style, width, color and
        // space are always cleared.
        activeBorderStyle = null
        activeBorderWidth = null
        activeBorderColor = null
        activeBorderSpace = null
    }

    // Displayed size = goal size scaled by `\picscalex/y`. When only the
    // native size is present, fall back to that.
    private fun displayWidthPoints(): Double? =
        (goalWidthTwips?.let { RtfImageUnits.twipsToPoints(it) }
            ?: nativeWidthHimetric?.let { RtfImageUnits.himetricToPoints(it) })
            ?.times(scaleFactor(scaleXPercent))

    private fun displayHeightPoints(): Double? =
        (goalHeightTwips?.let { RtfImageUnits.twipsToPoints(it) }
            ?: nativeHeightHimetric?.let { RtfImageUnits.himetricToPoints(it) })
            ?.times(scaleFactor(scaleYPercent))

    /**
     * A missing scale means 100%, e.g. 50 gives 0.5.
     */
    private fun scaleFactor(percent: Int?): Double = (percent ?: 100) / 100.0

    // Native (uncropped) image size, used as the denominator when mapping a crop
    // to displayed points.
    private fun nativeWidthPoints(): Double? =
        nativeWidthHimetric?.let { RtfImageUnits.himetricToPoints(it) }
            ?: goalWidthTwips?.let { RtfImageUnits.twipsToPoints(it) }

    private fun nativeHeightPoints(): Double? =
        nativeHeightHimetric?.let { RtfImageUnits.himetricToPoints(it) }
            ?: goalHeightTwips?.let { RtfImageUnits.twipsToPoints(it) }

    /** Apply sizing, crop and borders. Uses [displayWidthPoints]/[displayHeightPoints] for the picture size so scaling and fallbacks match. */
    fun applyTo(image: DCImage, colorResolver: (Int) -> DCColor? = { null }) {
        // Example: goal width 2880 twips is 144 pt, and \picscalex50 shows it at 72 pt.
        val displayW = displayWidthPoints()
        val displayH = displayHeightPoints()
        displayW?.let { image.width = DCLength(it) }
        displayH?.let { image.height = DCLength(it) }
        // Crops are scaled against the native size, falling back to the goal size, not against the
        // displayed size.
        cropInsetPoints(cropLeftTwips, nativeWidthPoints(), displayW)
            ?.let { image.style.cropLeft(DCLength(it)) }
        cropInsetPoints(cropRightTwips, nativeWidthPoints(), displayW)
            ?.let { image.style.cropRight(DCLength(it)) }
        cropInsetPoints(cropTopTwips, nativeHeightPoints(), displayH)
            ?.let { image.style.cropTop(DCLength(it)) }
        cropInsetPoints(cropBottomTwips, nativeHeightPoints(), displayH)
            ?.let { image.style.cropBottom(DCLength(it)) }
        // Commits a border still pending when the picture ends, so it is not lost.
        commitActiveBorder(colorResolver)
        // Borders are only set when at least one side exists.
        if (borderTop != null || borderBottom != null || borderLeft != null || borderRight != null) {
            image.style.borders(
                DCBorders(
                    top = borderTop, bottom = borderBottom, left = borderLeft, right = borderRight
                )
            )
        }
    }

    // RTF crop is in twips of the image's native size; map to a fraction of native,
    // times the displayed size. Returns null when there is no crop or insufficient data
    // to make the edge meaningful.
    private fun cropInsetPoints(
        cropTwips: Int?,
        nativeSidePoints: Double?,
        displaySidePoints: Double?
    ): Double? {
        val crop = cropTwips ?: return null
        // A zero crop counts as no crop.
        if (crop == 0) return null
        val native = nativeSidePoints ?: return null
        val displayed = displaySidePoints ?: return null
        // Avoids dividing by a zero or negative native size.
        if (native <= 0.0) return null
        // Example: 1440 twips is 72 pt. With 144 pt native and 72 pt displayed, the inset is 36
        // pt.
        return RtfImageUnits.twipsToPoints(crop) / native * displayed
    }
}
