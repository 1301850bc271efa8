/*
 * Turns one parsed shape record plus its FSPA placement into a ZWShape on a paragraph. handle
 * rejects FSPAs with a non-positive width or height, creates the shape with a default ZWShapeData,
 * and then calls applyShapeStyle. applyShapeStyle writes size, wrap, position, margins and
 * rotation onto the shape's style. It then fills in that same ZWShapeData object with geometry,
 * transform, fill, stroke and, when the shape points at a text box, a text body read back from the
 * parser. The builder methods share no mutable state; each returns a fresh object.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.model.LineArrowEnd
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.MSShapeUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker
import com.zoho.writer.docTree.styles.ZWShapeTextBody
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTransformProps

/**
 * Converts a [DocShapeData] into a [ZWShape] inserted into the target paragraph.
 *
 *  ## Supported
 *  - Shape geometry via [MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE]
 *  - Fill colour (solid fill) and opacity
 *  - Outline (stroke) colour, width and arrow ends
 *  - Rotation
 *  - Text within the shape (TXBX text from [DocParser.getTextBoxText])
 *  - FSPA wrap type and position (reused from [DocFspa])
 */
class DocShapeHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
) {

    /**
     * WHITE_RGB is the fill colour when a filled shape has no fill hex. BLACK_RGB is the stroke
     * colour when no line hex is given, and hexToRgbList also returns it for malformed input.
     */
    companion object {
        private val WHITE_RGB  = listOf(255, 255, 255)
        private val BLACK_RGB  = listOf(0, 0, 0)
    }

    /**
     * Inserts a shape into [zwPara] using the geometry and FSPA data in [fspa].
     *
     * @return true if a shape was inserted; false if the FSPA has no positive size.
     */
    fun handle(zwPara: ZWParagraph, fspa: DocFspa, shape: DocShapeData): Boolean {
        // Reject FSPAs without positive dimensions
        if (fspa.widthPx <= 0f || fspa.heightPx <= 0f) return false

        // This default object is handed to createShape before it holds any properties;
        // applyShapeStyle fills it in afterwards, so it must stay the same instance.
        val shapeData: ZWShapeData = ZWShapeData.Companion.getDefault()
        val zwShape: ZWShape = zwPara.createShape(
            wid = fspa.widthPx,
            ht = fspa.heightPx,
            shapeData = shapeData,
        )

        // Styling runs after createShape because it works on zwShape.style, which only exists once
        // the shape is created.
        applyShapeStyle(zwShape, shapeData, fspa, shape)
        return true
    }

    private fun applyShapeStyle(
        zwShape: ZWShape,
        shapeData: ZWShapeData,
        fspa: DocFspa,
        shape: DocShapeData,
    ) {
        val style = zwShape.style

        // --- Dimensions from FSPA ---
        style.wid    = fspa.widthPx
        style.ht     = fspa.heightPx
        // The unit strings match widthPx and heightPx, which were written just above; the FSPA
        // values are copied without any conversion.
        style.wid_un = "px"
        style.ht_un  = "px"

        // --- Wrap (reused from FSPA) ---
        style.wrapType  = fspa.wrapType
        // Both position builders take the shape record as well as the FSPA, so the anchoring comes
        // from the two together.
        style.positionH = fspa.buildPositionH(shape)
        style.positionV = fspa.buildPositionV(shape)

        // Each wrap margin is set only when it is non-null, so absent sides keep the style's
        // default margin. Values are formatted by DocUnits.formatInches with 4 as its second
        // argument.
        shape.wrapMargins.top?.let { topFloat ->
            style.setMarginTop(DocUnits.formatInches(topFloat, 4))
        }
        shape.wrapMargins.bottom?.let { bottomFloat ->
            style.setMarginBottom(DocUnits.formatInches(bottomFloat, 4))
        }
        shape.wrapMargins.left?.let { leftFloat ->
            style.setMarginLeft(DocUnits.formatInches(leftFloat, 4))
        }
        shape.wrapMargins.right?.let { rightFloat ->
            style.setMarginRight(DocUnits.formatInches(rightFloat, 4))
        }

        // --- Rotation ---
        if (shape.rotationDegrees != 0) {
            // A rotation of 0 leaves the style's default untouched. buildTransformProps applies
            // the same zero check.
            style.rotation = shape.rotationDegrees
        }

        // --- Shape properties ---
        val shapeProps = ZWShapeProps().also { shapeData.properties = it }
        // Unknown shape type ids never fail here; buildGeometry falls back to the RECT preset.
        shapeProps.geometry            = buildGeometry(shape.shapeType)
        shapeProps.transformProperties = buildTransformProps(fspa, shape.rotationDegrees)
        shapeProps.fill                = buildFill(shape)
        shapeProps.stroke              = buildStroke(shape)

        // Text body — include TXBX text if present
        shape.textBoxIndex?.let { txbxIdx ->
            shapeData.textBody = buildTextBody(txbxIdx)
        }
    }

    // -----------------------------------------------------------------------
    // Geometry
    // -----------------------------------------------------------------------

    private fun buildGeometry(shapeTypeId: Int): ZWShapeGeometry {
        // The map is keyed by the decimal string of the id. For example, id 1 is looked up as "1",
        // and a missing key yields "RECT".
        val presetName = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE[shapeTypeId.toString()]
            ?: "RECT"
        return ZWShapeGeometry(
            type   = ZWShapeGeometryType.Preset.value,
            preset = ZWShapeGeometryPreset(presetName),
        )
    }

    // -----------------------------------------------------------------------
    // Transform
    // -----------------------------------------------------------------------

    private fun buildTransformProps(fspa: DocFspa, rotation: Int): ZWShapeTransformProps {
        // rotate and rotateAngle receive the same value as an Int and as a Float, so 90 becomes 90
        // and 90.0f. With zero rotation the defaults from getDefault remain.
        val props = ZWShapeTransformProps.getDefault()
        props.dimension         = ZWShapeDimensions(fspa.widthPx, fspa.heightPx)
        props.position          = ZWShapePosition(fspa.leftPx, fspa.topPx)
        if (rotation != 0) {
            props.rotate      = rotation
            props.rotateAngle = rotation.toFloat()
        }
        return props
    }

    // -----------------------------------------------------------------------
    // Fill
    // -----------------------------------------------------------------------

    private fun buildFill(shape: DocShapeData): ZWShapeFill {
        // An unfilled shape gets a None fill with no colour and no opacity.
        if (!shape.isFilled) {
            return ZWShapeFill(fillType = ZWShapeFillType.None.value)
        }
        // A null hex gives white, while a malformed hex gives black through hexToRgbList. The copy
        // to a mutable list matches the fillColorRGB parameter type.
        val rgb = shape.fillColorHex?.let { hexToRgbList(it) } ?: WHITE_RGB
        val solidColor = ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = rgb.toMutableList(),
        )
        // Opacity is scaled by 100 before it is stored as alpha, so 0.5 becomes 50.0. Without a
        // fill opacity, no colour tweaks are attached.
        shape.fillOpacity?.let { opacity ->
            solidColor.colorTweaks = ZWShapeSolidFillColorTweaks(
                alpha = (opacity * 100).toFloat()
            )
        }
        return ZWShapeFill(
            fillType   = ZWShapeFillType.Solid.value,
            solidFill  = ZWShapeSolidFill(color = solidColor),
        )
    }

    // -----------------------------------------------------------------------
    // Stroke
    // -----------------------------------------------------------------------

    private fun buildStroke(shape: DocShapeData): ZWShapeStroke {
        // A shape with no line still gets a stroke object, but with a None fill and zero width.
        if (!shape.isLined) {
            return ZWShapeStroke.getDefault().also {
                it.fill  = ZWShapeFill(fillType = ZWShapeFillType.None.value)
                it.width = 0f
            }
        }
        val rgb = shape.lineColorHex?.let { hexToRgbList(it) } ?: BLACK_RGB
        // A missing width becomes 1, and anything below 1 is raised to 1, so 0.25 gives 1.0 while
        // 2.5 stays 2.5.
        val widthPt = (shape.lineWidthPx ?: 1f).coerceAtLeast(1f)
        val fill = ZWShapeFill(
            fillType  = ZWShapeFillType.Solid.value,
            solidFill = ZWShapeSolidFill(
                color = ZWShapeSolidFillColor(
                    type  = ZWShapeFillColorType.Custom.value,
                    fillColorRGB = rgb.toMutableList(),
                )
            ),
        )
        return ZWShapeStroke.getDefault().also { stroke ->
            stroke.fill  = fill
            stroke.width = widthPt
            // The start arrow becomes headEnd and the end arrow becomes tailEnd. A null arrow
            // leaves the default marker from getDefault in place.
            shape.lineStartArrow?.let { stroke.headEnd = buildArrowMarker(it) }
            shape.lineEndArrow?.let   { stroke.tailEnd = buildArrowMarker(it) }
        }
    }

    private fun buildArrowMarker(arrow: LineArrowEnd): ZWShapeStrokeMarker {
        // Only codes 1 to 5 name a marker; 0 and any other value give "NONE".
        val type = when (arrow.type) {
            1 -> "BLOCK"
            2 -> "CLASSIC"
            3 -> "DIAMOND"
            4 -> "OVAL"
            5 -> "OPEN"
            else -> "NONE"
        }
        // Width and length use the same three-way mapping: 0 gives NARROW, 2 gives WIDE, and every
        // other value gives MEDIUM. The length result is passed as the marker's height.
        val w = when (arrow.widthEnum) { 0 -> "NARROW"; 2 -> "WIDE"; else -> "MEDIUM" }
        val l = when (arrow.lengthEnum) { 0 -> "NARROW"; 2 -> "WIDE"; else -> "MEDIUM" }
        return ZWShapeStrokeMarker(type = type, width = w, height = l)
    }

    // -----------------------------------------------------------------------
    // Text body
    // -----------------------------------------------------------------------

    /**
     * Builds a minimal [ZWShapeTextBody] from the TXBX text corresponding to
     * [txbxIndex]. Paragraphs are split on `\r` and form feed; text is emitted
     * as a single plain portion per paragraph.
     */
    private fun buildTextBody(txbxIndex: Int): ZWShapeTextBody? {
        // This bounds check keeps getTextBoxText from being called with an index outside
        // textBoxRanges; an out-of-range index yields no text body.
        if (txbxIndex !in parser.textBoxRanges.indices) return null
        val text = parser.getTextBoxText(txbxIndex)
        if (text.isEmpty()) return null

        // Split on paragraph marks (\r) and form feeds
        val paragraphs = text.split('\r', '\u000C')
        val shapeTextParas: MutableList<ZWShapeContentParagraph> = mutableListOf()

        for ((idx, paraText) in paragraphs.withIndex()) {
            // Skip trailing empty paragraph
            if (paraText.isEmpty() && idx == paragraphs.lastIndex) continue

            shapeTextParas.add(
                ZWShapeContentParagraph(
                    portions = mutableListOf(
                        ZWShapeTextBodyPortion(text = paraText)
                    )
                )
            )
        }

        return if (shapeTextParas.isEmpty()) null
        else ZWShapeTextBody(shapeTextParas = shapeTextParas)
    }

    // -----------------------------------------------------------------------
    // Colour helpers
    // -----------------------------------------------------------------------

    /**
     * Converts a `#RRGGBB` hex string to an `[R, G, B]` integer list using
     * base-16 parsing. Unparsable components become 0; a string that is too
     * short or lacks the leading `#` yields black.
     */
    private fun hexToRgbList(hex: String): List<Int> {
        // "#FF8000" becomes [255, 128, 0], and "#GG0000" becomes [0, 0, 0] through the per-pair
        // fallback. Characters after the seventh are ignored, so "#FF800080" also becomes [255,
        // 128, 0].
        if (hex.length < 7 || !hex.startsWith("#")) return BLACK_RGB
        val r = hex.substring(1, 3).toIntOrNull(16) ?: 0
        val g = hex.substring(3, 5).toIntOrNull(16) ?: 0
        val b = hex.substring(5, 7).toIntOrNull(16) ?: 0
        return listOf(r, g, b)
    }
}
