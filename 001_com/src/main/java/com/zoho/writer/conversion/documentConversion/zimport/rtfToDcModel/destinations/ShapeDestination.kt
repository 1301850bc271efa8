package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCDrawingStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCDashStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFill
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.model.value.DCStroke
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfOfficeArtColor
import kotlin.math.roundToInt

/**
 * A `\shp` group \u2014 a DrawingML-style shape (geometry plus common fill/line/
 * rotation/flip/opacity/anchor/text-wrap properties), a TextBox, or a watermark.
 *
 * Geometry is in twips (1/20\u2033), fill/line colours are RTF OfficeArt colour values,
 * and line widths and insets are EMUs. The DC model uses points for geometry and lengths.
 *
 * When the shape name (`wzName`) indicates a watermark, the shape is centred behind
 * the text relative to the margin box; an image watermark is emitted as a [DCImage],
 * a text watermark as a `DCTextBox`.
 */
internal class ShapeDestination(
    private val parentContent: ContentDestination,
    private val document: DCDocument,
    private val rejectUnsupportedShape: (String) -> Unit = {},
) : RtfDestination {

    // --- Core geometry and shape identity ---

    /** MSO preset shape number \u2192 mapped to a DrawingML preset by [msoToDrawingMl]. */
    internal var shapeTypeMso: Int? = null

    internal var shapeLeft: Int = 0
    internal var shapeTop: Int = 0
    internal var shapeRight: Int = 0
    internal var shapeBottom: Int = 0

    // --- Fill ---

    /** `fillColor` \u2014 RTF OfficeArt colour value, emitted via [RtfOfficeArtColor.literal]. */
    internal var fillColorRaw: Long? = null

    /** `fFilled` \u2014 if 0, geometry is transparent (no fill rendered). */
    internal var fFilled: Int? = null

    /** `fillType` \u2014 OfficeArt fill type id. */
    internal var fillType: Int? = null

    // --- Line / outline ---

    /** `lineColor` \u2014 RTF OfficeArt colour value. */
    internal var lineColorRaw: Long? = null

    /** `lineWidth` \u2014 EMU. */
    internal var lineWidthEmu: Int? = null

    /** `lineDashing` \u2014 MSO dash preset id, mapped by [dashStyle]. */
    internal var lineDashingRaw: Int? = null

    /** `fLine` \u2014 if 0, no outline is rendered. */
    internal var fLine: Int? = null

    // --- Transform: rotation / flip ---

    /** `rotation` \u2014 rotation angle measured in 16.16 fixed point degrees. */
    internal var rotationRaw: Int? = null

    /** 1 flips the shape horizontally. */
    internal var flipHRaw: Int? = null

    /** 1 flips the shape vertically. */
    internal var flipVRaw: Int? = null

    // --- Fill opacity ---

    /**
     * `fillOpacity` \u2014 16.16 fixed-point fraction (0..65536). Exported as a
     * percentage by dividing by 65536 and multiplying by 100.
     */
    internal var fillOpacityRaw: Int? = null

    // --- Text wrapping ---

    /** `wrap` \u2014 text wrapping mode, mapped by [wrapType]. */
    internal var wrap: Int? = null

    /** `belowText` \u2014 1 puts a shape without wrapping behind the text. */
    internal var belowText: Int? = null

    /** Wrap distances from text, EMUs. */
    internal var wrapDistLeftEmu: Int? = null
    internal var wrapDistRightEmu: Int? = null
    internal var wrapDistTopEmu: Int? = null
    internal var wrapDistBottomEmu: Int? = null

    /** Horizontal / vertical anchor frames for the shape. */
    internal var relativeFromH: String? = null
    internal var relativeFromV: String? = null

    /** `fPseudoInline` \u2014 1 means the shape is pseudo-inline. */
    internal var fPseudoInlineRaw: Int? = null

    // --- TextBox-specific fields (shape type 202 = TextBox) ---

    internal var textInsetLeftEmu: Int? = null
    internal var textInsetTopEmu: Int? = null
    internal var textInsetRightEmu: Int? = null
    internal var textInsetBottomEmu: Int? = null

    /** 1 turns on autofit for the textbox. */
    internal var fitShapeToTextRaw: Int? = null

    // --- Shape name / text body for watermark detection ---

    /** `wzName` \u2014 shape name, used to detect watermarks. */
    internal var wzName: String? = null

    /** `gtextUnicode` \u2014 text for the watermark. */
    internal var gtextUnicode: String? = null

    /** `gtextFont` \u2014 font family for a text watermark. */
    internal var gtextFont: String? = null

    /** `gtextFBold` (0..1). */
    internal var gtextFBoldRaw: Int? = null

    /** `gtextFItalic` (0..1). */
    internal var gtextFItalicRaw: Int? = null

    // Collected text body (TextBox paragraphs).
    private val textSection = DCSection()
    internal val textContent = ContentDestination(textSection)

    /** True for TextBox shapes (type 202). */
    internal fun isTextBox(): Boolean = shapeTypeMso == 202

    /**
     * True when this shape is a watermark: its `wzName` starts with
     * "PowerPlusWaterMarkObject" or contains "WaterMark", ignoring case.
     */
    private fun isWatermark(): Boolean {
        // A shape without a name is never treated as a watermark.
        val name = wzName ?: return false
        return name.startsWith("PowerPlusWaterMarkObject", ignoreCase = true) ||
            name.contains("WaterMark", ignoreCase = true)
    }

    override fun text(s: String) {
        // Ignored.
    }

    override fun controlWord(name: String, param: Int?) {
        // Ignored.
    }

    override fun styleChanged(style: DCTextStyle) {
        // Ignored.
    }

    override suspend fun close() {
        // Close the text-body child so any paragraph in flight is materialised.
        textContent.close()

        // Watermark detection comes before the TextBox check, so a watermark with shape type 202
        // still takes the watermark path.
        if (isWatermark()) {
            emitWatermark()
            return
        }

        if (isTextBox()) {
            val box = DCTextBox()
            buildShapeStyle(box.style)
            textInsetMargins()?.let { box.internalMargins = it }
            // Only the value 1 turns autofit on. Other values leave the box's default unchanged.
            if (fitShapeToTextRaw == 1) box.autofit = true
            for (block in textSection.blocks) box.add(block as DCNode)
            parentContent.appendInline(box)
            return
        }

        // A shape whose body holds a picture is emitted as a floating image
        // rather than an empty `DCShape`.
        val pictureFrameImage = pictureFrameImage()
        // Picture frames are handled before rejectUnsupportedShape, so a shape holding an image is
        // not reported as unsupported.
        if (pictureFrameImage != null) {
            emitPictureFrame(pictureFrameImage)
            return
        }

        // If the callback returns normally, a DCShape is still appended below. The default
        // callback does nothing.
        rejectUnsupportedShape(
            if (parentContent.isDropCapFrameParagraph()) {
                "a drop cap"
            } else {
                "a shape"
            },
        )
        val shape = DCShape()
        buildShapeStyle(shape.style)
        parentContent.appendInline(shape)
    }

    private fun pictureFrameImage(): DCImage? {
        // Only images sitting directly in top-level paragraphs are found. The first one wins, and
        // null means none.
        return textSection.blocks
            .filterIsInstance<DCParagraph>()
            .flatMap { paragraph -> paragraph.inlines.filterIsInstance<DCImage>() }
            .firstOrNull()
    }

    private fun emitPictureFrame(image: DCImage) {
        // With empty or inverted bounds, the image keeps whatever size it already had.
        boundingBoxSize()?.let {
            image.width = it.width
            image.height = it.height
        }
        image.style.floating(true)
        wrapType()?.let { image.style.wrapType(it) }
        applyAnchorPosition(image)
        parentContent.appendInline(image)
    }

    private fun applyAnchorPosition(image: DCImage) {
        relativeFromH?.let { image.style.relativeFromH(it) }
        relativeFromV?.let { image.style.relativeFromV(it) }

        // Twips to points: 1440 twips / 20 = 72pt.
        image.style.offsetX(DCLength(shapeLeft / 20.0))
        image.style.offsetY(DCLength(shapeTop / 20.0))
    }

    /**
     * Builds the centre-anchored watermark node and appends it to the paragraph being
     * built. Two kinds of watermark arrive here:
     *
     * - An image in the shape body with no `gtextUnicode` text. This is emitted as a
     * [DCImage] sized to the original bounds, flagged as a watermark, at 40% opacity
     * and with the source rotation when it is not zero.
     * - A text watermark expressed via `gtextUnicode` / `gtextFont`. We emit
     * a `DCTextBox` sized to the original bounds, anchored at centre, and rotated
     * to the original rotation (315\u00B0 if the producer gave none).
     */
    private fun emitWatermark() {
        val text = gtextUnicode?.takeIf { it.isNotEmpty() }
        val image = this.pictureFrameImage()
        // Rotation is 16.16 fixed point, so 65536 is one degree: 2949120 / 65536 = 45. The result
        // is rounded to the nearest whole degree.
        val rotationDegrees = rotationRaw?.let { (it / 65536.0).roundToInt() }
        val size = boundingBoxSize()

        // A shape with both watermark text and an image takes the text path. The image is used
        // only when there is no text.
        if (text == null && image != null) {
            // Image watermark.
            image.width = size?.width
            image.height = size?.height
            val style = image.style
                .watermark(true)
                .opacity(WASHOUT_OPACITY_PERCENT)
            // A zero rotation is passed as null rather than 0.
            style.rotation(rotationDegrees?.takeIf {it != 0})
            centreBehindText(image.style)
            parentContent.appendInline(image)
            return
        }
        // With neither text nor an image, nothing is appended and the shape is dropped.
        if (text == null) return  // neither text nor image, nothing to emit

        val box = DCTextBox()

        // The 315° default applies only when no rotation was given. An explicit rotation of 0
        // stays 0 and is not replaced.
        box.style.fill(DCShapeFill.NONE).watermark(true).rotation(rotationDegrees ?: DEFAULT_TEXT_WATERMARK_ROTATION)
        size?.let { box.style.size(it) }
        centreBehindText(box.style)
        // Zero insets let the text use the full box width, which the font-size step below relies
        // on.
        box.internalMargins = DCMargins(DCLength(0.0), DCLength(0.0), DCLength(0.0), DCLength(0.0))

        val paragraph = DCParagraph()
        paragraph.style.alignment(DCAlignment.CENTER)
        val run = DCRun(text)
        run.style
            .fontFamily(gtextFont)
            .color(fillColorRaw?.let { RtfOfficeArtColor.literal(it) })
            .isBold(gtextFBoldRaw == 1)
            .isItalic(gtextFItalicRaw == 1)
        // Spread the text across the shape width.
        size?.width?.let {
            run.style.fontSize(DCLength(it.points / text.length))
        }
        paragraph.add(run)
        box.add(paragraph)
        parentContent.appendInline(box)
    }

    private fun centreBehindText(style: DCDrawingStyle<*>) {
        style
            .floating(true)
            .wrapType(DCWrapType.BEHIND)
            .alignH("center")
            .alignV("center")
            // Anchor relative to the margin box (page content area)
            .relativeFromH("margin")
            .relativeFromV("margin")
    }

    private fun boundingBoxSize(): DCSize? {
        // Zero or negative width or height yields no size. For example, left 1440 and right 4320
        // give a width of 144pt.
        if (shapeRight <= shapeLeft || shapeBottom <= shapeTop) return null
        return DCSize(
            DCLength((shapeRight - shapeLeft) / 20.0),
            DCLength((shapeBottom - shapeTop) / 20.0),
        )
    }

    private fun buildShapeStyle(style: DCShapeStyle) {
        style.shapeType(msoToDrawingMl(shapeTypeMso))
        boundingBoxSize()?.let { style.size(it) }
        // fFilled = 0 overrides any fill colour. If the colour literal comes back null, the fill
        // is left unset.
        if (fFilled == 0) {
            style.fill(DCShapeFill.NONE)
        } else if (fillColorRaw != null) {
            val fillColor = RtfOfficeArtColor.literal(fillColorRaw!!)
            if (fillColor != null) {
                style.fill(DCShapeFill.solid(fillColor))
            }
        }

        // A missing fLine counts as on. The stroke is then emitted even when width, colour and
        // dash style are all null.
        if (fLine != 0) {
            // EMU to points: 12700 EMU = 1pt, and 9525 EMU = 0.75pt.
            val lineWidth = lineWidthEmu?.let { DCLength(it / EMU_PER_POINT) }
            val lineColor = lineColorRaw?.let { RtfOfficeArtColor.literal(it) }
            style.stroke(
                DCStroke(
                    width = lineWidth,
                    color = lineColor,
                    dashStyle = dashStyle()
                )
            )
        }

        rotationRaw?.let {
            val degrees = (it / 65536.0).roundToInt()
            // A zero rotation leaves the style's rotation unset.
            if (degrees != 0) style.rotation(degrees)
        }
        if (flipHRaw == 1) style.flipH(true)
        if (flipVRaw == 1) style.flipV(true)

        wrapType()?.let { style.wrapType(it) }

        fillOpacityRaw?.let {
            // A value of 32768 is half of 65536 and becomes 50 percent. 65536 becomes 100 percent.
            style.opacity((it / 65536.0 * 100).roundToInt())
        }

        // Only fPseudoInline = 1 makes the shape inline. A missing value leaves it floating.
        style.floating((fPseudoInlineRaw == 1).not())
        relativeFromH?.let { style.relativeFromH(it) }
        relativeFromV?.let { style.relativeFromV(it) }

        // Source coordinates are in twips -> points by dividing by 20.
        style.offsetX(DCLength(shapeLeft / 20.0))
        style.offsetY(DCLength(shapeTop / 20.0))
    }

    private fun textInsetMargins(): DCMargins? {
        // Null only when all four insets are absent. Otherwise each missing side is passed as a
        // null length.
        if (textInsetLeftEmu == null && textInsetTopEmu == null && textInsetRightEmu == null && textInsetBottomEmu == null) {
            return null
        }
        val top = textInsetTopEmu?.let { DCLength(it / EMU_PER_POINT) }
        val bottom = textInsetBottomEmu?.let { DCLength(it / EMU_PER_POINT) }
        val left = textInsetLeftEmu?.let { DCLength(it / EMU_PER_POINT) }
        val right = textInsetRightEmu?.let { DCLength(it / EMU_PER_POINT) }
        // Arguments go in top, bottom, left, right order, as in wrapDistanceMargins.
        return DCMargins(top, bottom, left, right)
    }

    private fun wrapDistanceMargins() : DCMargins? {
        if (wrapDistLeftEmu == null && wrapDistRightEmu == null && wrapDistTopEmu == null && wrapDistBottomEmu == null) {
            return null
        }
        val top = wrapDistTopEmu?.let { DCLength(it / EMU_PER_POINT) }
        val bottom = wrapDistBottomEmu?.let { DCLength(it / EMU_PER_POINT) }
        val left = wrapDistLeftEmu?.let { DCLength(it / EMU_PER_POINT) }
        val right = wrapDistRightEmu?.let { DCLength(it / EMU_PER_POINT) }
        return DCMargins(top, bottom, left, right)
    }

    // Both 0 and 11 map to solid. Any other id, or none, yields no dash style.
    private fun dashStyle(): DCDashStyle? = when (lineDashingRaw) {
        0, 11 -> DCDashStyle.SOLID
        1 -> DCDashStyle.SYSTEM_DASH
        2 -> DCDashStyle.SYSTEM_DOT
        3 -> DCDashStyle.SYSTEM_DASH_DOT
        4 -> DCDashStyle.SYSTEM_DASH_DOT_DOT
        5 -> DCDashStyle.DOT
        6 -> DCDashStyle.DASH
        7 -> DCDashStyle.LONG_DASH
        8 -> DCDashStyle.DASH_DOT
        9 -> DCDashStyle.LONG_DASH_DOT
        10 -> DCDashStyle.LONG_DASH_DOT_DOT
        else -> null
    }

    private fun wrapType(): DCWrapType? = when (wrap) {
        0, 2 -> DCWrapType.SQUARE
        1 -> DCWrapType.TOP_AND_BOTTOM
        // Wrap mode 3 is the only one whose result depends on belowText: 1 gives BEHIND, anything
        // else IN_FRONT.
        3 -> if (belowText == 1) DCWrapType.BEHIND else DCWrapType.IN_FRONT
        4 -> DCWrapType.TIGHT
        5 -> DCWrapType.THROUGH
        else -> null
    }

    // Unknown or missing shape numbers fall back to "rect", so a preset is always set.
    private fun msoToDrawingMl(mso: Int?): String = when (mso) {
        1 -> "rect"
        2 -> "roundRect"
        3 -> "ellipse"
        4 -> "diamond"
        5 -> "triangle"
        6 -> "rightTriangle"
        7 -> "parallelogram"
        8 -> "trapezoid"
        9 -> "hexagon"
        10 -> "octagon"
        20 -> "line"
        else -> "rect"
    }

    private companion object {
        /**
         * 12700 EMU per point, since there are 914400 EMU per inch and 72 points per inch.
         */
        const val EMU_PER_POINT: Double = 12700.0

        // Watermark defaults
        const val DEFAULT_TEXT_WATERMARK_ROTATION: Int = 315
        /**
         * Opacity in percent applied to image watermarks.
         */
        const val WASHOUT_OPACITY_PERCENT: Int = 40
    }
}
