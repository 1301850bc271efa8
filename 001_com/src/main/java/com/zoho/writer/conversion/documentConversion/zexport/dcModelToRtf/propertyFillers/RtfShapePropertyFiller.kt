package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCDrawingStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCImageStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCDashStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFillType
import kotlin.math.roundToInt

/**
 * Builds the contents of a `{\shp{\*\shpinst ...}}` group: the anchor control words
 * (`\shpleft` ... `\shplid`) followed by the `{\sp{\sn name}{\sv value}}` properties, for shapes,
 * text boxes, floating pictures and watermarks; also the `{\shprslt}` fallback drawing and the
 * field that carries an inline (non-floating) shape.
 *
 * Geometry is written in twips, line widths and insets in EMUs, colours as OfficeArt literals
 * (red in the low byte) and rotation as 16.16 fixed-point degrees: the units the rtf import's
 * ShapeDestination reads back.
 */
class RtfShapePropertyFiller {

    /**
     * Opens `{\field{\*\fldinst SHAPE \\* MERGEFORMAT }{\fldrslt ` around an inline shape. The
     * field and its result group stay open; the caller closes both after the companion picture.
     */
    fun fillInlineShapeFieldPrefix(): String = buildString {
        append('{'); ctrl("field")
        append('{'); append('\\').append('*'); ctrl("fldinst", space = true)
        append("SHAPE  \\\\* MERGEFORMAT ")
        append('}')
        append('{'); ctrl("fldrslt", space = true)
    }

    /**
     * The picture that stands for an inline shape in the field result: a `\shppict` whose
     * picture properties name the shape's [shplid] and mark it pseudo-inline, sized to the shape.
     * It carries no picture data, so readers that draw the shape itself show nothing twice.
     */
    fun fillInlineShapeCompanionPicture(shplid: Int, width: DCLength, height: DCLength): String = buildString {
        append('{'); append('\\').append('*'); ctrl("shppict")
        append('{'); ctrl("pict")
        append('{'); append('\\').append('*'); ctrl("picprop")
        ctrl("shplid", shplid)
        shapeProp("fPseudoInline", 1)
        append('}')
        ctrl("picw", himetric(width))
        ctrl("pich", himetric(height))
        ctrl("picwgoal", twips(width))
        ctrl("pichgoal", twips(height))
        ctrl("wmetafile", 8, space = true)
        append('}')
        append('}')
    }

    /**
     * Anchor words and properties of a shape or text box. A text box gets shape type 202, a
     * text id from [nextTextBoxId], its [internalMargins] as text insets and [autofit] as
     * fFitShapeToText.
     */
    fun fillShapeInstProperties(
        style: DCShapeStyle,
        isTextBox: Boolean,
        shplid: Int,
        nextShapeZ: () -> Int,
        nextTextBoxId: () -> Int,
        internalMargins: DCMargins? = null,
        autofit: Boolean = false,
    ): String = buildString {
        val size = style.size()
        anchor(style, size?.width, size?.height, shplid, nextShapeZ())
        shapeProp("shapeType", if (isTextBox) TEXT_BOX_SHAPE_TYPE else drawingMlToMso(style.shapeType()))
        drawingProps(style)

        val fill = style.fill()
        when {
            fill == null -> {}
            fill.type == DCShapeFillType.NONE -> shapeProp("fFilled", 0)
            fill.color != null -> {
                shapeProp("fillColor", officeArtColor(fill.color))
                shapeProp("fFilled", 1)
            }
        }

        val stroke = style.stroke()
        if (stroke == null) {
            shapeProp("fLine", 0)
        } else {
            stroke.color?.let { shapeProp("lineColor", officeArtColor(it)) }
            stroke.width?.let { shapeProp("lineWidth", emu(it)) }
            stroke.dashStyle?.let { shapeProp("lineDashing", lineDashing(it)) }
            shapeProp("fLine", 1)
        }

        if (isTextBox) {
            shapeProp("lTxid", nextTextBoxId())
            internalMargins?.left?.let { shapeProp("dxTextLeft", emu(it)) }
            internalMargins?.top?.let { shapeProp("dyTextTop", emu(it)) }
            internalMargins?.right?.let { shapeProp("dxTextRight", emu(it)) }
            internalMargins?.bottom?.let { shapeProp("dyTextBottom", emu(it)) }
            if (autofit) shapeProp("fFitShapeToText", 1)
        }
    }

    /**
     * The `{\shprslt}` drawing object shown by readers without shape support: a rectangle of
     * the shape's size, outlined, or hollow and unfilled for a [watermark].
     */
    fun fillShapeFieldFallback(width: DCLength, height: DCLength, watermark: Boolean = false): String = buildString {
        append('{'); ctrl("shprslt")
        append('{'); append('\\').append('*'); ctrl("do")
        if (watermark) {
            ctrl("dobxmargin"); ctrl("dobymargin")
        } else {
            ctrl("dobxcolumn"); ctrl("dobypara")
        }
        ctrl("dodhgt", FALLBACK_Z)
        ctrl("dprect")
        ctrl("dpx", 0); ctrl("dpy", 0)
        ctrl("dpxsize", twips(width)); ctrl("dpysize", twips(height))
        if (watermark) {
            ctrl("dplinehollow")
            ctrl("dpfillpat", 0)
        } else {
            ctrl("dplinew", 15)
            ctrl("dplinecor", 0); ctrl("dplinecog", 0); ctrl("dplinecob", 0)
        }
        append('}')
        append('}')
    }

    /**
     * A floating picture: shape type 75 (picture frame) with the picture, [pictFragment]
     * followed by its [hex] data, as the `pib` property.
     */
    fun fillImageShapeInstProperties(
        style: DCImageStyle,
        width: DCLength,
        height: DCLength,
        nextShapeLid: () -> Int,
        nextShapeZ: () -> Int,
        pictFragment: String,
        hex: String,
    ): String = buildString {
        anchor(style, width, height, nextShapeLid(), nextShapeZ())
        shapeProp("shapeType", PICTURE_FRAME_SHAPE_TYPE)
        drawingProps(style)
        shapeProp("fLine", 0)
        pictureProp(pictFragment, hex)
    }

    /**
     * A picture watermark: a picture frame named as a watermark, centred on the margin box
     * behind the text; a partly transparent picture is washed out. The alt text goes through
     * [escapeText].
     */
    fun fillImageWatermarkShapeInstProperties(
        style: DCImageStyle,
        width: DCLength,
        height: DCLength,
        nextShapeLid: () -> Int,
        nextShapeZ: () -> Int,
        pictFragment: String,
        hex: String,
        escapeText: (String) -> String,
    ): String = buildString {
        val shplid = nextShapeLid()
        watermarkAnchor(width, height, shplid, nextShapeZ())
        shapeProp("shapeType", PICTURE_FRAME_SHAPE_TYPE)
        style.rotation()?.takeIf { it != 0 }?.let { shapeProp("rotation", it * DEGREE_SCALE) }
        centredOnMargin()
        shapeProp("fLine", 0)
        style.opacity()?.takeIf { it < 100 }?.let {
            shapeProp("pictureGain", WASHOUT_GAIN)
            shapeProp("pictureBlackLevel", WASHOUT_BLACK_LEVEL)
        }
        stringProp("wzName", "WordPictureWatermark$shplid")
        style.altText()?.takeIf { it.isNotEmpty() }?.let { stringProp("wzDescription", escapeText(it)) }
        shapeProp("fBehindDocument", 1)
        pictureProp(pictFragment, hex)
    }

    /**
     * A text watermark: WordArt plain text (shape type 136) holding [text] in [fontName],
     * named as a watermark, centred on the margin box behind the text and turned by the style's
     * rotation. Text values go through [escapeText].
     */
    fun fillTextWatermarkShapeInstProperties(
        style: DCShapeStyle,
        shplid: Int,
        nextShapeZ: () -> Int,
        text: String,
        fontName: String?,
        bold: Boolean,
        italic: Boolean,
        escapeText: (String) -> String,
    ): String = buildString {
        val size = style.size()
        watermarkAnchor(size?.width, size?.height, shplid, nextShapeZ())
        shapeProp("shapeType", TEXT_WATERMARK_SHAPE_TYPE)
        style.rotation()?.takeIf { it != 0 }?.let { shapeProp("rotation", it * DEGREE_SCALE) }
        centredOnMargin()
        stringProp("gtextUNICODE", escapeText(text))
        fontName?.let { stringProp("gtextFont", escapeText(it)) }
        if (bold) shapeProp("gtextFBold", 1)
        if (italic) shapeProp("gtextFItalic", 1)
        shapeProp("fGtext", 1)
        shapeProp("fillColor", WATERMARK_TEXT_COLOR)
        shapeProp("fFilled", 1)
        shapeProp("fLine", 0)
        stringProp("wzName", "PowerPlusWaterMarkObject$shplid")
        shapeProp("fBehindDocument", 1)
    }

    // ── Anchor words ─────────────────────────────────────────────────

    private fun StringBuilder.anchor(style: DCDrawingStyle<*>, width: DCLength?, height: DCLength?, shplid: Int, z: Int) {
        val left = style.offsetX()?.let { twips(it) } ?: 0
        val top = style.offsetY()?.let { twips(it) } ?: 0
        ctrl("shpleft", left)
        ctrl("shptop", top)
        ctrl("shpright", left + (width?.let { twips(it) } ?: 0))
        ctrl("shpbottom", top + (height?.let { twips(it) } ?: 0))
        ctrl("shpfhdr", 0)
        ctrl(
            when (style.relativeFromH()?.lowercase()) {
                "page" -> "shpbxpage"
                "margin" -> "shpbxmargin"
                else -> "shpbxcolumn"
            }
        )
        ctrl("shpbxignore")
        ctrl(
            when (style.relativeFromV()?.lowercase()) {
                "page" -> "shpbypage"
                "margin" -> "shpbymargin"
                else -> "shpbypara"
            }
        )
        ctrl("shpbyignore")
        val wrap = style.wrapType()
        ctrl("shpwr", shpwr(wrap))
        ctrl("shpwrk", 0)
        ctrl("shpfblwtxt", if (wrap == DCWrapType.BEHIND) 1 else 0)
        ctrl("shpz", z)
        ctrl("shplid", shplid, space = true)
    }

    private fun StringBuilder.watermarkAnchor(width: DCLength?, height: DCLength?, shplid: Int, z: Int) {
        ctrl("shpleft", 0)
        ctrl("shptop", 0)
        ctrl("shpright", width?.let { twips(it) } ?: 0)
        ctrl("shpbottom", height?.let { twips(it) } ?: 0)
        ctrl("shpfhdr", 0)
        ctrl("shpbxmargin"); ctrl("shpbxignore")
        ctrl("shpbymargin"); ctrl("shpbyignore")
        ctrl("shpwr", 3)
        ctrl("shpwrk", 0)
        ctrl("shpfblwtxt", 1)
        ctrl("shpz", z)
        ctrl("shplid", shplid, space = true)
    }

    // ── Properties shared by every drawing ───────────────────────────

    private fun StringBuilder.drawingProps(style: DCDrawingStyle<*>) {
        style.rotation()?.takeIf { it != 0 }?.let { shapeProp("rotation", it * DEGREE_SCALE) }
        if (style.flipH()) shapeProp("fFlipH", 1)
        if (style.flipV()) shapeProp("fFlipV", 1)
        style.opacity()?.let { shapeProp("fillOpacity", (it * FULL_OPACITY / 100.0).roundToInt()) }
        style.alignH()?.let { align -> posH(align)?.let { shapeProp("posh", it) } }
        style.alignV()?.let { align -> posV(align)?.let { shapeProp("posv", it) } }
        if (style.alignH() != null) shapeProp("posrelh", posRelH(style.relativeFromH()))
        if (style.alignV() != null) shapeProp("posrelv", posRelV(style.relativeFromV()))
        style.distLeft()?.let { shapeProp("dxWrapDistLeft", emu(it)) }
        style.distTop()?.let { shapeProp("dyWrapDistTop", emu(it)) }
        style.distRight()?.let { shapeProp("dxWrapDistRight", emu(it)) }
        style.distBottom()?.let { shapeProp("dyWrapDistBottom", emu(it)) }
        if (style.wrapType() == DCWrapType.BEHIND) shapeProp("fBehindDocument", 1)
        // A drawing that is not floating stands in the line of text.
        if (!style.floating()) shapeProp("fPseudoInline", 1)
        shapeProp("fLayoutInCell", 1)
    }

    private fun StringBuilder.centredOnMargin() {
        shapeProp("posh", 2)
        shapeProp("posrelh", 0)
        shapeProp("posv", 2)
        shapeProp("posrelv", 0)
    }

    // The picture goes in the pib value as a {\pict} group: the fragment's control words, then the hex data.
    private fun StringBuilder.pictureProp(pictFragment: String, hex: String) {
        append('{'); ctrl("sp")
        append('{'); ctrl("sn", space = true); append("pib"); append('}')
        append('{'); ctrl("sv", space = true)
        append('{'); ctrl("pict", space = true); append(pictFragment); append(hex); append('}')
        append('}')
        append('}')
    }

    // ── Value mappings ───────────────────────────────────────────────

    // Wrap modes as \shpwr numbers: 1 top and bottom, 2 square, 3 none (in front or behind), 4 tight, 5 through.
    private fun shpwr(wrap: DCWrapType?): Int = when (wrap) {
        DCWrapType.TOP_AND_BOTTOM -> 1
        DCWrapType.SQUARE -> 2
        DCWrapType.BEHIND, DCWrapType.IN_FRONT -> 3
        DCWrapType.TIGHT -> 4
        DCWrapType.THROUGH -> 5
        DCWrapType.INLINE, null -> 3
    }

    // The preset names the rtf import maps back; any other preset is written as a rectangle.
    private fun drawingMlToMso(preset: String?): Int = when (preset) {
        "roundRect" -> 2
        "ellipse" -> 3
        "diamond" -> 4
        "triangle" -> 5
        "rightTriangle" -> 6
        "parallelogram" -> 7
        "trapezoid" -> 8
        "hexagon" -> 9
        "octagon" -> 10
        "line" -> 20
        else -> 1
    }

    private fun lineDashing(dash: DCDashStyle): Int = when (dash) {
        DCDashStyle.SOLID -> 0
        DCDashStyle.SYSTEM_DASH -> 1
        DCDashStyle.SYSTEM_DOT -> 2
        DCDashStyle.SYSTEM_DASH_DOT -> 3
        DCDashStyle.SYSTEM_DASH_DOT_DOT -> 4
        DCDashStyle.DOT -> 5
        DCDashStyle.DASH -> 6
        DCDashStyle.LONG_DASH -> 7
        DCDashStyle.DASH_DOT -> 8
        DCDashStyle.LONG_DASH_DOT -> 9
        DCDashStyle.LONG_DASH_DOT_DOT -> 10
    }

    private fun posH(align: String): Int? = when (align.lowercase()) {
        "left" -> 1
        "center" -> 2
        "right" -> 3
        "inside" -> 4
        "outside" -> 5
        else -> null
    }

    private fun posV(align: String): Int? = when (align.lowercase()) {
        "top" -> 1
        "center" -> 2
        "bottom" -> 3
        "inside" -> 4
        "outside" -> 5
        else -> null
    }

    private fun posRelH(relativeFrom: String?): Int = when (relativeFrom?.lowercase()) {
        "margin" -> 0
        "page" -> 1
        "character" -> 3
        else -> 2
    }

    private fun posRelV(relativeFrom: String?): Int = when (relativeFrom?.lowercase()) {
        "margin" -> 0
        "page" -> 1
        "line" -> 3
        else -> 2
    }

    // OfficeArt colour literal: red in the low byte, then green, then blue, top byte 0.
    private fun officeArtColor(c: DCColor): Int = (c.r and 0xFF) or ((c.g and 0xFF) shl 8) or ((c.b and 0xFF) shl 16)

    // ── Writing ──────────────────────────────────────────────────────

    private fun StringBuilder.shapeProp(name: String, value: Int) = stringProp(name, value.toString())

    private fun StringBuilder.stringProp(name: String, value: String) {
        append('{'); ctrl("sp")
        append('{'); ctrl("sn", space = true); append(name); append('}')
        append('{'); ctrl("sv", space = true); append(value); append('}')
        append('}')
    }

    private fun StringBuilder.ctrl(name: String, param: Int? = null, space: Boolean = false) {
        append('\\').append(name)
        if (param != null) append(param)
        if (space) append(' ')
    }

    // Points to HIMETRIC (hundredths of a millimetre).
    private fun himetric(length: DCLength): Int = (length.points * 2540.0 / 72.0).roundToInt()

    // Points to twips (twentieths of a point).
    private fun twips(length: DCLength): Int = (length.points * 20.0).roundToInt()

    // Points to EMUs: 12700 per point.
    private fun emu(length: DCLength): Int = (length.points * 12700.0).roundToInt()

    private companion object {
        const val TEXT_BOX_SHAPE_TYPE = 202
        const val PICTURE_FRAME_SHAPE_TYPE = 75
        const val TEXT_WATERMARK_SHAPE_TYPE = 136
        /** One degree in 16.16 fixed point. */
        const val DEGREE_SCALE = 65536
        /** Full opacity in 16.16 fixed point. */
        const val FULL_OPACITY = 65536
        /** Picture gain and black level of a washed-out picture. */
        const val WASHOUT_GAIN = 19661
        const val WASHOUT_BLACK_LEVEL = 22938
        /** Silver (C0C0C0) as an OfficeArt literal. */
        const val WATERMARK_TEXT_COLOR = 0xC0C0C0
        /** z height of the fallback drawing object. */
        const val FALLBACK_Z = 8192
    }
}
