/*
 * Converts shapes and text boxes from the common document model into writer document-tree nodes,
 * sizing them in pixels (points × 96/72) and building their geometry, fill, stroke and floating
 * placement. A text box redirects the context's block parent and paragraph between startTextBox
 * and endTextBox, so body content emitted in between lands inside the box; the saved values sit in
 * single fields, so start and end calls must pair one level at a time. ToC and ToF start/end calls
 * emit marker nodes into the current block parent, and per-kind id stacks give each end marker the
 * id of the latest unmatched start.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCToc
import com.zoho.writer.conversion.documentConversion.model.block.DCTof
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCArrowhead
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCDashStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFill
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFillType
import com.zoho.writer.conversion.documentConversion.model.value.DCStroke
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.nodes.ZWTofEnd
import com.zoho.writer.docTree.nodes.ZWTofStart
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWBorders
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
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWTofEndStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import kotlin.collections.ArrayDeque

/**
 * Converts DCShape/DCTextBox from the common model to ZWShape/ZWTextBox in the document tree.
 */
internal class ZwDrawingConverter(private val ctx: ZwEmitContext) {

    /**
     * Fallback colours: white fills a shape whose fill is missing or not solid, and black colours
     * a stroke that has no colour.
     */
    companion object {
        private val DEFAULT_FILL = DCColor(255, 255, 255)
        private val DEFAULT_STROKE = DCColor(0, 0, 0)
    }

    /**
     * LIFO stacks of marker ids, so nested ToCs or ToFs close innermost first.
     */
    private val tocIdStack = ArrayDeque<String>()
    private val tofIdStack = ArrayDeque<String>()

    // ── Shape (rectangle, ellipse, etc.) ────────────────────────

    fun shape(shape: DCShape) {
        // A missing size falls back to 300×200 px; applyShapeStyle later sets properties on the
        // same shapeData instance that is handed to createShape here.
        val (widthPx, heightPx) = shapeSizePx(shape.style)
        val shapeData = ZWShapeData.getDefault()

        val zwShape = ctx.paragraph.createShape(widthPx, heightPx, shapeData = shapeData)
        applyShapeStyle(zwShape, shapeData, shape.style, widthPx, heightPx)
    }

    // ── TextBox ─────────────────────────────────────────────────

    private var savedBlockParent: ZWRoot? = null
    /**
     * Only one level is held: a second startTextBox before endTextBox overwrites both saved
     * fields.
     */
    private var savedParagraph: ZWParagraph? = null

    fun startTextBox(textBox: DCTextBox): Boolean {
        val (widthPx, heightPx) = shapeSizePx(textBox.style)
        // createTextBox takes height before width, the reverse of createShape's argument order.
        val zwTextBox = ctx.paragraph.createTextBox(heightPx, widthPx)
        applyTextBoxStyle(zwTextBox, textBox, widthPx, heightPx)
        // Switch block parent to textbox so body children go under it
        savedBlockParent = ctx.currentBlockParent
        savedParagraph = ctx.currentParagraph
        ctx.currentBlockParent = zwTextBox
        // With the paragraph cleared, content inside the box is not attached through
        // currentParagraph to the paragraph that holds the box; the method always reports true.
        ctx.currentParagraph = null
        return true
    }

    fun endTextBox(textBox: DCTextBox) {
        // Restores the context saved by startTextBox; without a matching start this writes null
        // into both context fields.
        ctx.currentBlockParent = savedBlockParent
        ctx.currentParagraph = savedParagraph
        savedBlockParent = null
        savedParagraph = null
    }

    // ── ToC ──────────────────────────────────────────────────────

    fun startToc(toc: DCToc): Boolean {
        // The id read back from the new start style is pushed so that endToc can stamp the same id
        // on its end marker.
        val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
        ctx.blockParent.children.add(zwTocStart)
        tocIdStack.addLast(zwTocStart.style.id)
        return true
    }

    fun endToc(toc: DCToc) {
        // An end with no pending start finds the stack empty and adds nothing.
        val id = tocIdStack.removeLastOrNull() ?: return
        val zwTocEnd = ZWTocEnd(0, 0, ZWTocEndStyle(id))
        ctx.blockParent.children.add(zwTocEnd)
    }

    // ── ToF ──────────────────────────────────────────────────────

    fun startTof(tof: DCTof): Boolean {
        // Mirrors startToc, using its own stack so ToC and ToF pairs never match each other.
        val zwTofStart = ZWTofStart(0, 0, ZWTofStartStyle())
        ctx.blockParent.children.add(zwTofStart)
        tofIdStack.addLast(zwTofStart.style.id)
        return true
    }

    fun endTof(tof: DCTof) {
        // As in endToc, an unmatched end returns without adding a node.
        val id = tofIdStack.removeLastOrNull() ?: return
        val zwTofEnd = ZWTofEnd(0, 0, ZWTofEndStyle(id = id))
        ctx.blockParent.children.add(zwTofEnd)
    }

    // ── Shape style application ─────────────────────────────────

    private fun applyShapeStyle(
        zwShape: ZWShape,
        shapeData: ZWShapeData,
        style: DCShapeStyle,
        widthPx: Float,
        heightPx: Float
    ) {
        // Node size and rotation
        val ss = zwShape.style
        // Node size is written in pixel units, matching the dimensions given to the transform
        // properties.
        ss.wid = widthPx
        ss.ht = heightPx
        ss.wid_un = "px"
        ss.ht_un = "px"
        // Rotation is set only when present and non-zero, so an unrotated shape keeps the style's
        // existing value.
        style.rotation()?.let { if (it != 0) ss.rotation = it }

        // Geometry preset
        val geometry = buildGeometry(style)

        // Transform properties
        val transformProps = buildTransformProps(widthPx, heightPx, style.rotation() ?: 0)

        // Fill
        val fill = buildFill(style.fill())

        // Stroke
        val stroke = buildStroke(style.stroke())

        // Assemble ZWShapeProps
        val props = ZWShapeProps()
        props.geometry = geometry
        props.transformProperties = transformProps
        props.fill = fill
        props.stroke = stroke
        // Attaching the assembled props to shapeData is what makes geometry, fill and stroke reach
        // the shape.
        shapeData.properties = props

        // Floating-object placement
        ZwFloatObjApplier.apply(zwShape.style, style)
    }

    private fun buildGeometry(style: DCShapeStyle): ZWShapeGeometry {
        val type = ZWShapeGeometryType.Preset
        // The shape type is matched against the preset table in drawingMlPresetToZw, and a null or
        // unknown type yields a rectangle.
        val preset = ZWShapeGeometryPreset(drawingMlPresetToZw(style.shapeType()))
        return ZWShapeGeometry(type.value, preset)
    }

    /**
     * Position is fixed at the origin; a non-zero rotation is stored both as an integer and as a
     * float angle.
     */
    private fun buildTransformProps(widthPx: Float, heightPx: Float, rotation: Int): ZWShapeTransformProps {
        val props = ZWShapeTransformProps.getDefault()
        props.dimension = ZWShapeDimensions(widthPx, heightPx)
        props.position = ZWShapePosition(0f, 0f)
        if (rotation != 0) {
            props.rotate = rotation
            props.rotateAngle = rotation.toFloat()
        }
        return props
    }

    private fun buildFill(fill: DCShapeFill?): ZWShapeFill {
        // Only an explicit NONE fill gives no fill; a null fill or any other non-solid type falls
        // through to an opaque white solid fill.
        if (fill?.type == DCShapeFillType.NONE) {
            return ZWShapeFill(ZWShapeFillType.None.value)
        }
        val color = fill?.takeIf { it.type == DCShapeFillType.SOLID }?.color ?: DEFAULT_FILL
        val rgbArr = toRgbList(color)
        val solidFillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value, rgbArr)
        // Alpha on the 0–255 scale becomes a percentage, e.g. a = 128 gives 128 × 100 / 255 ≈
        // 50.2; fully opaque colours get no tweak at all.
        val alpha = fill?.takeIf { it.type == DCShapeFillType.SOLID }?.color?.a ?: 255
        if (alpha < 255) {
            val tweaks = ZWShapeSolidFillColorTweaks()
            tweaks.alpha = alpha * 100f / 255f
            solidFillColor.colorTweaks = tweaks
        }
        return ZWShapeFill(ZWShapeFillType.Solid.value, ZWShapeSolidFill(solidFillColor))
    }

    private fun buildStroke(stroke: DCStroke?): ZWShapeStroke {
        // A missing stroke becomes an invisible line: no fill and zero width.
        if (stroke == null) {
            return ZWShapeStroke.getDefault().apply {
                this.fill = ZWShapeFill(ZWShapeFillType.None.value)
                this.width = 0f
            }
        }
        val color = stroke.color ?: DEFAULT_STROKE
        val rgbArr = toRgbList(color)
        // Despite its name, widthPt already holds pixels: 1.5 pt × 96 / 72 = 2 px, and a missing
        // width gives 1 px. After this, 0.5 pt (≈ 0.67 px) is raised to 1 px.
        val widthPt = stroke.width?.points?.let { (it * 96.0 / 72.0).toFloat() } ?: 1f
        // Keep at least 1px.
        val widthPx = widthPt.coerceAtLeast(1f)

        val solidColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value, rgbArr)
        val fillObj = ZWShapeFill(ZWShapeFillType.Solid.value, ZWShapeSolidFill(solidColor))

        val s = ZWShapeStroke.getDefault()
        s.fill = fillObj
        s.width = widthPx

        // The start arrow maps to headEnd and the end arrow to tailEnd, and each is set only when
        // it is not NONE.
        if (stroke.startArrow != DCArrowhead.NONE) {
            s.headEnd = buildArrowMarker(stroke.startArrow)
        }
        if (stroke.endArrow != DCArrowhead.NONE) {
            s.tailEnd = buildArrowMarker(stroke.endArrow)
        }
        return s
    }

    private fun buildArrowMarker(arrow: DCArrowhead): ZWShapeStrokeMarker {
        // The when covers every DCArrowhead value, so a new enum constant stops it compiling until
        // it is mapped.
        val type = when (arrow) {
            DCArrowhead.ARROW -> "OPEN"
            DCArrowhead.TRIANGLE -> "BLOCK"
            DCArrowhead.STEALTH -> "CLASSIC"
            DCArrowhead.DIAMOND -> "DIAMOND"
            DCArrowhead.OVAL -> "OVAL"
            DCArrowhead.NONE -> "NONE"
        }
        // Markers are always emitted at medium width and length, whatever the source size.
        return ZWShapeStrokeMarker(type, "MEDIUM", "MEDIUM")
    }

    // ── TextBox style application ───────────────────────────────

    private fun applyTextBoxStyle(zwTextBox: ZWTextBox, textBox: DCTextBox, widthPx: Float, heightPx: Float) {
        // The text box's size is written in pixel units, as for shapes.
        val style = textBox.style
        val ts = zwTextBox.style
        ts.wid = widthPx
        ts.ht = heightPx
        ts.wid_un = "px"
        ts.ht_un = "px"

        style.rotation()?.let { if (it != 0) ts.rotation = it }

        // Borders are set only when a stroke exists, and the same border goes on all four sides.
        style.stroke()?.let { ts.borders = strokeToBorders(it) }
        // bgc is always assigned, so a missing or non-solid fill leaves it null.
        ts.bgc = style.fill()?.takeIf { it.type == DCShapeFillType.SOLID }?.color?.let { ctx.toRgb(it) }

        // Each margin that is present becomes padding as an inch string; absent sides keep their
        // current padding.
        textBox.internalMargins?.let { margins ->
            margins.top?.let { ts.paddingTop = inches(it) }
            margins.bottom?.let { ts.paddingBottom = inches(it) }
            margins.left?.let { ts.paddingLeft = inches(it) }
            margins.right?.let { ts.paddingRight = inches(it) }
        }

        // Only text watermarks are produced; the flag alone picks WatermarkInfo.text.
        if (style.watermark()) {
            ts.wm_info = WatermarkInfo.text
        }

        ZwFloatObjApplier.apply(zwTextBox.style, style)
    }

    private fun inches(length: com.zoho.writer.conversion.documentConversion.model.value.DCLength): String {
        // Divides points by 72 and appends the unit, e.g. 36 pt gives "0.5in" and 72 pt gives
        // "1.0in".
        val inchValue = length.points / 72.0
        return "${inchValue}in"
    }

    // ── TextBox image fill ──────────────────────────────────────

    private fun applyTextBoxImageFill(zwTextBox: ZWTextBox, fill: DCShapeFill?) {
        // Needs an IMAGE fill, a media id and bytes in the media store; if any is missing it
        // returns with the box unchanged.
        if (fill?.type != DCShapeFillType.IMAGE) return
        val mediaId = fill.imageMediaId ?: return
        val bytes = ctx.mediaStore?.get(mediaId) ?: return

        val zwImage = ZWImage(bytes, 0f, 0f, detectImageExtension(bytes))
        val imageId = zwImage.style.src
        // If the new image has no src id, nothing is registered and no background is set.
        if (imageId.isNullOrEmpty()) return

        // Registering the image in the document before setting bgimg keeps the id that the box
        // refers to present in the image list.
        ctx.zwDocument.images.add(zwImage)
        zwTextBox.style.bgimg = imageId
    }

    /**
     * Compares leading bytes against the PNG, JPEG, GIF and BMP signatures in that order; bytes
     * above 0x7F are compared as signed values via toByte().
     */
    private fun detectImageExtension(bytes: ByteArray): String {
        if (bytes.size >= 4 &&
            bytes[0].toInt() == 0x89.toByte().toInt() &&
            bytes[1].toInt() == 0x50 &&
            bytes[2].toInt() == 0x4E &&
            bytes[3].toInt() == 0x47
        ) return "png"

        if (bytes.size >= 3 &&
            bytes[0].toInt() == 0xFF.toByte().toInt() &&
            bytes[1].toInt() == 0xD8.toByte().toInt() &&
            bytes[2].toInt() == 0xFF.toByte().toInt()
        ) return "jpg"

        if (bytes.size >= 3 &&
            bytes[0].toInt() == 0x47 &&
            bytes[1].toInt() == 0x49 &&
            bytes[2].toInt() == 0x46
        ) return "gif"

        if (bytes.size >= 2 &&
            bytes[0].toInt() == 0x42 &&
            bytes[1].toInt() == 0x4D
        ) return "bmp"

        // Unrecognised or too-short data falls back to png.
        return "png"
    }

    private fun strokeToBorders(stroke: DCStroke): ZWBorders {
        // A missing width defaults to 0.75 pt and a missing colour to black.
        val width = stroke.width ?: DCLength(0.75)
        val style = stroke.dashStyle.toBorderStyle()
        val color = stroke.color ?: DCColor(0, 0, 0)
        val border = DCBorder(width, style, color)
        val borders = ZWBorders()
        // One border value is converted per side, so all four sides match.
        borders.top = ctx.toZwBorderValue(border)
        borders.bottom = ctx.toZwBorderValue(border)
        borders.left = ctx.toZwBorderValue(border)
        borders.right = ctx.toZwBorderValue(border)
        return borders
    }

    /**
     * A null dash style counts as solid, and the system variants map to the same border styles as
     * the plain dash patterns.
     */
    private fun DCDashStyle?.toBorderStyle(): DCBorderStyle = when (this) {
        null, DCDashStyle.SOLID -> DCBorderStyle.SINGLE
        DCDashStyle.DOT, DCDashStyle.SYSTEM_DOT -> DCBorderStyle.DOTTED
        DCDashStyle.DASH, DCDashStyle.LONG_DASH, DCDashStyle.SYSTEM_DASH -> DCBorderStyle.DASHED
        DCDashStyle.DASH_DOT, DCDashStyle.LONG_DASH_DOT, DCDashStyle.SYSTEM_DASH_DOT -> DCBorderStyle.DOT_DASH
        DCDashStyle.LONG_DASH_DOT_DOT, DCDashStyle.SYSTEM_DASH_DOT_DOT -> DCBorderStyle.DOT_DOT_DASH
    }

    // ── Helpers ─────────────────────────────────────────────────

    private fun shapeSizePx(style: DCShapeStyle): Pair<Float, Float> {
        // A missing width or height falls back to 300 px or 200 px independently, e.g. 72 pt wide
        // with no height gives 96 × 200 px.
        val size = style.size()
        val widthPx = size?.width?.points?.let { (it * 96.0 / 72.0).toFloat() } ?: 300f
        val heightPx = size?.height?.points?.let { (it * 96.0 / 72.0).toFloat() } ?: 200f
        return Pair(widthPx, heightPx)
    }

    /**
     * Matching is case-insensitive, so "roundRect" gives "ROUND_RECT"; a null or unlisted preset
     * becomes "RECT".
     */
    private fun drawingMlPresetToZw(preset: String?): String = when (preset?.lowercase()) {
        "rect" -> "RECT"
        "ellipse", "oval" -> "OVAL"
        "roundrect" -> "ROUND_RECT"
        "triangle" -> "TRIANGLE"
        "righttriangle" -> "RIGHT_TRIANGLE"
        "diamond" -> "DIAMOND"
        "parallelogram" -> "PARALLELOGRAM"
        "trapezoid" -> "TRAPEZOID"
        "hexagon" -> "HEXAGON"
        "octagon" -> "OCTAGON"
        "star5" -> "STAR"
        "line", "straightconnector1" -> "LINE"
        else -> "RECT"
    }

    /**
     * Only the red, green and blue channels are kept; buildFill carries alpha separately and
     * strokes drop it.
     */
    private fun toRgbList(color: DCColor) = mutableListOf(color.r, color.g, color.b)
}
