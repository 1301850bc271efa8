/*
 * Converts ZW floating objects, text boxes, shapes and inline shape images into DC model nodes.
 * Each entry point builds an empty DC node and fills its style: readDrawingProps supplies the
 * shared wrap, rotation, opacity, text distance, position and watermark settings. Type-specific
 * steps then add size, crop, fill, stroke or geometry. Pixel values become points at 72/96, and ZW
 * measure strings go through ctx.exportUtil.toPoint. Image and fill bytes are written into
 * ctx.document.media under generated keys, and text box content is handed to
 * ctx.block.convertContainer.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCShape
import com.zoho.writer.conversion.documentConversion.model.inline.DCTextBox
import com.zoho.writer.conversion.documentConversion.model.style.DCDrawingStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCArrowhead
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCDashStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCGradientStop
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFill
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFillType
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.model.value.DCStroke
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWShapeImage
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle

import kotlin.math.roundToInt

/**
 * ZW drawings/inline objects → DC free visuals.
 *
 * - ZWFloatObj  text box → DCTextBox, image → DCImage
 * - ZWShapeImage (inline picture) / ZWShape (vector/autoshape) → DCShape
 *
 * ZW pixel (px) units → DCLength points (1px = 0.75pt). Image payload bytes are
 * registered in the document's media store.
 */
internal class DcDrawingConverter(private val ctx: DcEmitContext) {

    /**
     * Compared with positionH/positionV type: only this value selects a pixel offset; any other
     * type uses the alignment value instead.
     */
    private val POSITION_ABSOLUTE = "absolute"

    // ===== Float object (text box / floating image) =====

    fun convertFloatObj(floatObj: ZWFloatObj): DCNode? {
        val style = floatObj.style
        // Only text box styles become DCTextBox; every other style is tried as an image, and
        // styles that carry no src produce null.
        return when (style) {
            is ZWTextBoxStyle -> convertTextBox(floatObj, style)
            else -> convertFloatImage(floatObj, style)
        }
    }

    private fun convertFloatImage(floatObj: ZWFloatObj, style: ZWFloatObjStyle): DCImage? {
        // The src field is read per concrete style class because the shown styles expose it
        // separately; an unlisted style yields null and stops the conversion.
        val src = when (style) {
            is ZWChartStyle -> style.src
            is ZWBarcodeStyle -> style.src
            is ZWQRCodeStyle -> style.src
            is ZWMMBarcodeFieldStyle -> style.src
            is ZWMMQRCodeFieldStyle -> style.src
            is ZWMMImageFieldStyle -> style.src
            is ZWMMWidgetStyle -> style.src
            is ZWImageStyle -> style.src
            is ZWWidgetStyle -> style.src
            else -> null
        } ?: return null
        // Bytes attached to the float object win when non-empty; otherwise the src is looked up
        // through the context's media resolver.
        val bytes = floatObj.bytes?.takeIf { it.isNotEmpty() } ?: ctx.resolveMediaBytes(src)
        // With neither bytes nor a src there is nothing to embed or link, so no node is made.
        if (bytes == null && src.isEmpty()) return null

        // Resolved bytes give an embedded image in the media store; without them a non-empty src
        // is kept as a linked url.
        val image = if (bytes != null) {
            DCImage(
                store = ctx.document.media,
                bytes = bytes,
                name = src.ifEmpty { "float_${floatObj.style.id}" },
                extension = imageExtension(src)
            )
        } else {
            DCImage(url = src)
        }
        if (style is ZWCommonImageStyle) {
            // The Float overload leaves width or height null when the px value is zero or
            // negative.
            image.width = pxToLength(style.wid)
            image.height = pxToLength(style.ht)
        }
        // Must run after width and height are set, because readCrop measures crop insets against
        // these sizes.
        readImageStyle(image, style)
        return image
    }

    /** Reads shared drawing style + per-image-specific fields (alt/title/border/crop). */
    fun readImageStyle(image: DCImage, zw: ZWFloatObjStyle) {
        readDrawingProps(image.style, zw)
        // Borders are converted by the shared style converter and set as one value on the image
        // style.
        zw.borders?.let { image.style.borders(ctx.style.toDcBorders(it)) }
        if (zw is ZWCommonImageStyle) {
            zw.alt?.takeIf { it.isNotEmpty() }?.let { image.style.altText(it) }
            zw.i_title?.takeIf { it.isNotEmpty() }?.let { image.style.title(it) }
            readCrop(image, zw)
        }
    }

    /**
     * ZW stores crop as top/bottom/left/right % strings; convert each to an inset
     * length against the displayed image size.
     */
    private fun readCrop(image: DCImage, zw: ZWCommonImageStyle) {
        val crop = zw.cropRect ?: return
        // Top and bottom insets use the height, left and right use the width; a missing size skips
        // those sides.
        val w = image.width?.points
        val h = image.height?.points
        cropInset(crop.cropTop, h)?.let { image.style.cropTop(it) }
        cropInset(crop.cropBottom, h)?.let { image.style.cropBottom(it) }
        cropInset(crop.cropLeft, w)?.let { image.style.cropLeft(it) }
        cropInset(crop.cropRight, w)?.let { image.style.cropRight(it) }
    }

    private fun cropInset(percent: String?, sidePts: Double?): DCLength? {
        // Accepts values like "25%" or " 25 ", since the suffix is removed and then whitespace
        // trimmed; unparsable text yields null.
        val pct = percent?.removeSuffix("%")?.trim()?.toDoubleOrNull() ?: return null
        // A zero crop adds nothing, so no inset is written.
        if (pct == 0.0 || sidePts == null) return null
        // For example 25% of a 200pt side gives a 50pt inset.
        return DCLength(sidePts * pct / 100.0)
    }

    private fun imageExtension(src: String): String {
        // Takes the text after the last dot and lowercases it, so "logo.PNG" gives "png".
        val ext = src.substringAfterLast('.', "").lowercase()
        // Any suffix that DCImageType.fromExtension does not recognise falls back to "png".
        return if (DCImageType.fromExtension(ext) != null) ext else "png"
    }

    /**
     * 96px gives 72pt; zero or negative pixels give null so the caller leaves the size unset.
     */
    private fun pxToLength(px: Float): DCLength? =
        if (px > 0f) DCLength(px * 72.0 / 96.0) else null

    /**
     * Unlike the Float overload this one always returns a length, including for zero or negative
     * input.
     */
    private fun pxToLength(px: Double): DCLength = DCLength(px * 72.0 / 96.0)

    // ===== Text box (ZWTextBox / ZWFloatObj→ZWTextBoxStyle) =====

    private fun convertTextBox(floatObj: ZWFloatObj, style: ZWTextBoxStyle): DCTextBox {
        val dcTextBox = DCTextBox()
        // The text box content lives in the meta section whose style sid matches
        // the float object's style id.
        for (metaSection in ctx.zwDoc.metaSections) {
            // Every matching meta section is converted into the same text box, in the order of
            // ctx.zwDoc.metaSections; with no match the box stays empty.
            if (metaSection.style.sid == style.id) {
                ctx.block.convertContainer(metaSection.children, dcTextBox)
            }
        }
        applyTextBoxStyle(dcTextBox, style)
        return dcTextBox
    }

    /** Converts a standalone ZWTextBox node. */
    fun convertTextBox(zwTextBox: ZWTextBox): DCTextBox {
        val dcTextBox = DCTextBox()
        // Content is converted before the style is applied, the same order as the float-object
        // path.
        ctx.block.convertContainer(zwTextBox.children, dcTextBox)
        applyTextBoxStyle(dcTextBox, zwTextBox.style)
        return dcTextBox
    }

    private fun applyTextBoxStyle(dcTextBox: DCTextBox, style: ZWTextBoxStyle) {
        // Size is set only when both dimensions are in px; other units leave the box unsized.
        sizeFromPx(style.wid, style.ht, style.wid_un, style.ht_un)?.let { dcTextBox.style.size(it) }
        readDrawingProps(dcTextBox.style, style)

        internalMarginsFrom(style)?.let { dcTextBox.internalMargins = it }
        // The anchor is stored as the enum constant's name.
        style.verticalAlign?.let { dcTextBox.textAnchor = it.name }

        // Fill: background colour or an image behind the text.
        textBoxFill(style)?.let { dcTextBox.style.fill(it) }
        // Stroke: taken from the first border side present; skipped when that side
        // is "none" or has no positive width.
        borderStroke(style.borders)?.let { dcTextBox.style.stroke(it) }
    }

    // ===== ZWShape / ZWShapeImage → DCShape =====

    fun convertShape(shape: ZWShape): DCShape {
        // Shape and shape image differ only in where the picture-fill bytes come from; both use
        // readShapeStyle.
        val dcShape = DCShape()
        readShapeStyle(dcShape.style, shape.style, shape.imageFillBytes)
        return dcShape
    }

    fun convertShapeImage(shapeImage: ZWShapeImage): DCShape {
        val dcShape = DCShape()
        readShapeStyle(dcShape.style, shapeImage.style, shapeImage.byte)
        return dcShape
    }

    private fun readShapeStyle(dc: DCShapeStyle, zw: ZWShapeStyle, imageFillBytes: ByteArray?) {
        val props = zw.shapeData.properties
        // Same px-only sizing rule as text boxes.
        sizeFromPx(zw.wid, zw.ht, zw.wid_un, zw.ht_un)?.let { dc.size(it) }
        readDrawingProps(dc, zw)

        // Rotation from the float style, set in readDrawingProps, takes precedence; the shape's
        // transform rotation is used only when none was set and it is non-zero.
        if (dc.rotation() == null) {
            props?.transformProperties?.rotate?.let { if (it != 0) dc.rotation(it) }
        }
        // The preset name is mapped to a DrawingML shape name; unknown presets become "rect".
        props?.geometry?.preset?.type?.let { dc.shapeType(zwPresetToDrawingMl(it)) }
        props?.transformProperties?.let {
            if (it.flipHorizontal == true) dc.flipH(true)
            if (it.flipVertical == true) dc.flipV(true)
        }

        // A null fill result leaves the style's fill untouched.
        buildFill(props?.fill, imageFillBytes, zw.id)?.let { dc.fill(it) }
        // The stroke is set even when buildStroke returns null, so a shape with no usable line
        // gets a null stroke.
        dc.stroke(buildStroke(props?.stroke))
    }

    private fun buildFill(fill: ZWShapeFill?, imageFillBytes: ByteArray?, shapeId: String?): DCShapeFill? {
        // A missing fill gives null, which differs from fill type None, which gives an explicit
        // DCShapeFill.NONE.
        if (fill == null) return null
        return when (fill.fillType) {
            ZWShapeFillType.None.value -> DCShapeFill.NONE
            ZWShapeFillType.Solid.value -> {
                val color = fill.solidFill?.color ?: return null
                // Colours with fewer than three RGB components are dropped rather than guessed.
                val rgb = color.fillColorRGB?.takeIf { it.size >= 3 } ?: return null
                // Alpha is a percentage scaled to 0..255: 50 gives 127.5, rounded to 128;
                // out-of-range values are clamped, and a missing alpha means opaque.
                val alpha = color.colorTweaks?.alpha?.let { (it * 255f / 100f).roundToInt().coerceIn(0, 255) } ?: 255
                DCShapeFill.solid(DCColor(rgb[0], rgb[1], rgb[2], alpha))
            }
            ZWShapeFillType.Gradient.value -> {
                // Stops without a usable RGB triple are skipped, and stop alpha is not carried
                // over; an empty list still yields a gradient fill.
                val stops = (fill.gradientFill?.stopList ?: emptyList()).mapNotNull { s ->
                    val rgb = s.color?.fillColorRGB?.takeIf { it.size >= 3 } ?: return@mapNotNull null
                    DCGradientStop(s.position, DCColor(rgb[0], rgb[1], rgb[2]))
                }
                DCShapeFill(DCShapeFillType.GRADIENT, gradientStops = stops)
            }
            // The pattern preset on patternFill is preferred, with the fill's own preset as
            // fallback.
            ZWShapeFillType.Pattern.value -> DCShapeFill(
                DCShapeFillType.PATTERN,
                patternRef = fill.patternFill?.preset ?: fill.preset
            )
            ZWShapeFillType.Pict.value -> {
                if (imageFillBytes != null) {
                    // The media key is derived from the shape id, so shapes sharing an id share a
                    // key.
                    val key = "shapefill_$shapeId"
                    ctx.document.media.put(key, imageFillBytes)
                    // Picture fill without bytes produces no fill at all.
                    DCShapeFill(DCShapeFillType.IMAGE, imageMediaId = key)
                } else null
            }
            else -> null
        }
    }

    private fun buildStroke(stroke: ZWShapeStroke?): DCStroke? {
        if (stroke == null) return null
        val fill = stroke.fill
        // A missing width counts as zero, which the next check treats as no line.
        val widthPx = stroke.width ?: 0f
        // A missing fill, fill type None or a non-positive width means "no line".
        if (fill == null || fill.fillType == ZWShapeFillType.None.value || widthPx <= 0f) return null
        val rgb = fill.solidFill?.color?.fillColorRGB?.takeIf { it.size >= 3 }
        // Without a solid RGB triple the stroke keeps its width and arrows but has a null colour.
        val color = rgb?.let { DCColor(it[0], it[1], it[2]) }
        // Width goes px to points: 2px gives 1.5pt. The head end maps to the start arrow and the
        // tail end to the end arrow.
        return DCStroke(
            width = DCLength(widthPx.toDouble() * 72.0 / 96.0),
            color = color,
            startArrow = arrowFromZw(stroke.headEnd?.type),
            endArrow = arrowFromZw(stroke.tailEnd?.type)
        )
    }

    /** Fill = background colour, or an image brush (bg image) behind the text box. */
    private fun textBoxFill(style: ZWTextBoxStyle): DCShapeFill? {
        // A background colour, when it converts, takes priority over a background image.
        ctx.toDcFillColor(style.bgc)?.let { return DCShapeFill.solid(it) }
        val src = style.bgimg?.takeIf { it.isNotEmpty() } ?: return null
        // An image that cannot be resolved to bytes gives no fill.
        val bytes = ctx.resolveMediaBytes(src) ?: return null
        // The key comes from the style id, so text boxes sharing a style id use the same media
        // key.
        val key = "textboxfill_${style.id}"
        ctx.document.media.put(key, bytes)
        return DCShapeFill(DCShapeFillType.IMAGE, imageMediaId = key)
    }

    /** First present ZW border side → DCStroke; null when no side is set, it is "none" or it has no width. */
    private fun borderStroke(borders: ZWBorders?): DCStroke? {
        if (borders == null) return null
        // Sides are checked in the order top, bottom, left, right, and only the first one present
        // is used.
        val side = borders.borderTop ?: borders.borderBottom
        ?: borders.borderLeft ?: borders.borderRight ?: return null
        // The ZW "none" type is checked before conversion so such a side never becomes a stroke.
        if (side.type == "none") return null
        val dc = ctx.style.toDcBorder(side)
        // The width check uses the converted DC border, so a missing or non-positive width drops
        // the stroke.
        val width = dc.width ?: return null
        if (width.points <= 0.0) return null
        return DCStroke(width, dc.color, dashFromBorderStyle(dc.style))
    }

    /**
     * Only dotted and dashed have their own dash style; every other border style, such as double,
     * becomes solid.
     */
    private fun dashFromBorderStyle(style: DCBorderStyle): DCDashStyle = when (style) {
        DCBorderStyle.DOTTED -> DCDashStyle.DOT
        DCBorderStyle.DASHED -> DCDashStyle.DASH
        else -> DCDashStyle.SOLID
    }

    // ===== Shared floating properties =====

    /** ZW float/shape style → shared DCDrawingStyle (wrap, rotation, position, watermark). */
    private fun readDrawingProps(dc: DCDrawingStyle<*>, zw: ZWFloatObjStyle) {
        // Only known wrap names set the wrap and mark the object floating; other names leave both
        // unset.
        zw.wrapType?.let { wrapFromZw(it.name)?.let { w -> dc.wrapType(w); dc.floating(true) } }
        // A rotation of zero is treated as unset.
        zw.rotation?.takeIf { it != 0 }?.let { dc.rotation(it) }
        // Opacity is rounded and clamped to 0..100, so 120.4 becomes 100.
        zw.op?.let { dc.opacity(it.roundToInt().coerceIn(0, 100)) }
        // Distance from text — float style carries it as raw ZW measure strings (mt/mb/ml/mr).
        pointsOf(zw.mt)?.let { dc.distTop(it) }
        pointsOf(zw.mb)?.let { dc.distBottom(it) }
        pointsOf(zw.ml)?.let { dc.distLeft(it) }
        pointsOf(zw.mr)?.let { dc.distRight(it) }
        // Rotated bounds: the rotated object's bounding box.
        val rw = zw.rot_width; val rh = zw.rot_ht
        // Both rotated dimensions must be positive, otherwise no rotated bounds are recorded.
        if (rw != null && rh != null && rw > 0 && rh > 0) {
            dc.rotatedBounds(DCSize(pxToLength(rw), pxToLength(rh)))
        }
        zw.positionH?.let { pos ->
            relativeFrom(pos.from)?.let { dc.relativeFromH(it) }
            // Absolute positioning turns the left pixel offset into points; other types use a
            // non-empty align value instead.
            if (pos.type == POSITION_ABSOLUTE) pos.left?.let { dc.offsetX(pxToLength(it.toDouble())) }
            else pos.alignVal?.takeIf { it.isNotEmpty() }?.let { dc.alignH(it) }
        }
        zw.positionV?.let { pos ->
            relativeFrom(pos.from)?.let { dc.relativeFromV(it) }
            // Same rule vertically: absolute uses top in pixels, otherwise the align value.
            if (pos.type == POSITION_ABSOLUTE) pos.top?.let { dc.offsetY(pxToLength(it.toDouble())) }
            else pos.alignVal?.takeIf { it.isNotEmpty() }?.let { dc.alignV(it) }
        }
        // Only the presence of wm_info matters; its contents are not read.
        if (zw.wm_info != null) dc.watermark(true)
    }

    /** ZW relativeFrom → ISO (camelCase) value; null for unknown values. */
    private fun relativeFrom(from: String?): String? {
        // Matching ignores case, and margin variants come back in camelCase, so "LeftMargin" gives
        // "leftMargin"; unknown or null values leave the relative base unset.
        return when (from?.lowercase()) {
            "margin" -> "margin"
            "page" -> "page"
            "column" -> "column"
            "paragraph" -> "paragraph"
            "line" -> "line"
            "character" -> "character"
            "leftmargin" -> "leftMargin"
            "rightmargin" -> "rightMargin"
            "topmargin" -> "topMargin"
            "bottommargin" -> "bottomMargin"
            "insidemargin" -> "insideMargin"
            "outsidemargin" -> "outsideMargin"
            else -> null
        }
    }

    private fun pointsOf(zwLength: String?): DCLength? {
        // Null or empty strings return before any conversion is attempted.
        val p = ctx.exportUtil.toPoint(zwLength?.takeIf { it.isNotEmpty() } ?: return null)
        // Zero or negative results are dropped, so only positive distances reach the style.
        return if (p > 0f) DCLength(p.toDouble()) else null
    }

    private fun internalMarginsFrom(style: ZWTextBoxStyle): DCMargins? {
        val t = ctx.exportUtil.toPoint(style.paddingTop)
        val b = ctx.exportUtil.toPoint(style.paddingBottom)
        val l = ctx.exportUtil.toPoint(style.paddingLeft)
        val r = ctx.exportUtil.toPoint(style.paddingRight)
        // Margins are set only when at least one side is non-zero; then all four are passed,
        // including zero or negative sides.
        if (t == 0f && b == 0f && l == 0f && r == 0f) return null
        return DCMargins(
            DCLength(t.toDouble()), DCLength(b.toDouble()),
            DCLength(l.toDouble()), DCLength(r.toDouble())
        )
    }

    /** DCSize from ZW px + units; null unless both units are px. */
    private fun sizeFromPx(wid: Float, ht: Float, widUn: String?, htUn: String?): DCSize? {
        // A null unit counts as not px, so the size is skipped.
        if (widUn != "px" || htUn != "px") return null
        return DCSize(
            DCLength(wid.toDouble() * 72.0 / 96.0),
            DCLength(ht.toDouble() * 72.0 / 96.0)
        )
    }

    /**
     * Matched case-insensitively; any other wrap name, such as an inline one, returns null.
     */
    private fun wrapFromZw(name: String): DCWrapType? = when (name.lowercase()) {
        "square" -> DCWrapType.SQUARE
        "front" -> DCWrapType.IN_FRONT
        "behind" -> DCWrapType.BEHIND
        else -> null
    }

    // ZW ShapeGeometryPresetEnum → OOXML ST_ShapeType name.
    private fun zwPresetToDrawingMl(preset: String): String = when (preset.uppercase()) {
        "RECT" -> "rect"
        "ROUND_RECT" -> "roundRect"
        "OVAL" -> "ellipse"
        "LINE" -> "line"
        "STAR" -> "star5"
        "TRIANGLE", "ISOSCELES_TRIANGLE" -> "triangle"
        "RIGHT_TRIANGLE" -> "rightTriangle"
        "PARALLELOGRAM" -> "parallelogram"
        "TRAPEZOID" -> "trapezoid"
        "DIAMOND" -> "diamond"
        "FIVE_POINT_STAR" -> "star5"
        "OCTAGON" -> "octagon"
        "HEXAGON" -> "hexagon"
        else -> "rect"
    }

    // ZW arrowhead type → DrawingML ends ST_LineEndType (headEnd/tailEnd each correspond).
    private fun arrowFromZw(type: String?): DCArrowhead = when (type?.uppercase()) {
        "BLOCK" -> DCArrowhead.TRIANGLE   // filled block ↔ OOXML triangle
        "OPEN" -> DCArrowhead.ARROW       // open ↔ OOXML arrow
        "CLASSIC" -> DCArrowhead.STEALTH
        "DIAMOND" -> DCArrowhead.DIAMOND
        "OVAL" -> DCArrowhead.OVAL
        else -> DCArrowhead.NONE
    }
}
