/*
 * Turns document images into ODT draw frames. Each path reads the image style and gets bytes,
 * either held on the node or fetched from the style's src with a blocking call. It registers the
 * bytes with OdtExport to get an href and registers a graphic style with export.styleCollector. It
 * then builds an OdtFrame with sizes in cm, an anchor and an optional position. A missing style,
 * source or byte array yields null with nothing registered. Frame names read
 * export.mediaFiles.size after registerImage, so that call has to come first.
 */
package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.pixelsToOdtCm
import com.zoho.writer.conversion.odtExport.zwImageToGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtImage
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtSvgDesc
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWImageStyle
import korlibs.io.async.runBlockingNoJs

/**
 * Converts ZWImage/ZWUrlImage/floating images to ODT draw/frame elements.
 */
class OdtImageConverter(private val export: OdtExport) {

    fun convertInlineImage(image: ZWImage): OdtInlineNode? {
        val style = image.style ?: return null
        val bytes = image.bytes ?: return null
        // The extension comes from style.type; a null or unrecognised type falls back to png.
        val ext = guessExtension(style.type)
        val href = export.registerImage(bytes, ext)

        // Create graphic style
        val stylesProps = zwImageToGraphicProperties(style)
        val styleName = export.styleCollector.registerGraphicStyle(stylesProps)

        // When pixelsToOdtCm gives null, each side falls back to 5cm.
        val width = pixelsToOdtCm(style.wid) ?: "5cm"
        val height = pixelsToOdtCm(style.ht) ?: "5cm"
        // A null, empty or whitespace-only alt text produces no description element.
        val desc = style.alt?.takeIf { it.isNotBlank() }?.let { OdtSvgDesc(it) }

        // Inline images are always anchored as characters and carry no x or y.
        return OdtFrame(
            styleName = styleName,
            name = "Image${export.mediaFiles.size}",
            anchorType = "as-char",
            width = width,
            height = height,
            svgDesc = desc,
            image = OdtImage(href, "simple", "embed", "onLoad")
        )
    }

    fun convertUrlImage(image: ZWUrlImage): OdtInlineNode? {
        val style = image.style ?: return null
        val src = style.src ?: return null

        // Fetch the image bytes; without them no frame is produced
        val bytes = runBlockingNoJs { export.getImageBytes(src) }
        if (bytes == null) return null

        // The extension is the text after the last dot of the URL, or "png" if there is none;
        // "a/b.JPEG" maps to jpg, but "x.png?v=1" matches nothing and falls back to png.
        val ext = guessExtension(src.substringAfterLast('.', "png"))
        val href = export.registerImage(bytes, ext)

        val stylesProps = zwImageToGraphicProperties(style)
        val styleName = export.styleCollector.registerGraphicStyle(stylesProps)

        val width = pixelsToOdtCm(style.wid) ?: "5cm"
        val height = pixelsToOdtCm(style.ht) ?: "5cm"
        val desc = style.alt?.takeIf { it.isNotBlank() }?.let { OdtSvgDesc(it) }

        // Determine anchor type from style
        val anchor = deriveAnchorType(style)
        // x and y are set only for absolute positioning, otherwise both are null.
        val (x, y) = resolveFloatPosition(style)

        return OdtFrame(
            styleName = styleName,
            name = "Image${export.mediaFiles.size}",
            anchorType = anchor,
            width = width,
            height = height,
            x = x, y = y,
            svgDesc = desc,
            image = OdtImage(href, "simple", "embed", "onLoad")
        )
    }

    /**
     * Converts a floating image described only by its style. It follows the URL path but adds no
     * alt description and uses the FloatImage name prefix.
     */
    internal fun convertFloatingImage(style: ZWImageStyle): OdtFrame? {
        val src = style.src ?: return null
        val bytes = runBlockingNoJs { export.getImageBytes(src) } ?: return null
        val ext = guessExtension(src.substringAfterLast('.', "png"))
        val href = export.registerImage(bytes, ext)

        val stylesProps = zwImageToGraphicProperties(style)
        val styleName = export.styleCollector.registerGraphicStyle(stylesProps)

        val width = pixelsToOdtCm(style.wid) ?: "5cm"
        val height = pixelsToOdtCm(style.ht) ?: "5cm"
        val anchor = deriveAnchorType(style)
        val (x, y) = resolveFloatPosition(style)

        return OdtFrame(
            styleName = styleName,
            name = "FloatImage${export.mediaFiles.size}",
            anchorType = anchor,
            width = width,
            height = height,
            x = x, y = y,
            image = OdtImage(href, "simple", "embed", "onLoad")
        )
    }

    private fun deriveAnchorType(style: ZWImageStyle): String {
        // A style with no wrapType stays inline. Otherwise the vertical origin decides,
        // case-insensitively: "page" anchors to the page, "line" to the character, and anything
        // else, including a null positionV, to the paragraph.
        if (style.wrapType == null) return "as-char"
        val posV = style.positionV
        return when {
            posV?.from?.lowercase() == "page" -> "page"
            posV?.from?.lowercase() == "line" -> "char"
            else -> "paragraph"
        }
    }

    private fun resolveFloatPosition(style: ZWImageStyle): Pair<String?, String?> {
        // The type check is case-sensitive, and a null left or a failed cm conversion also leaves
        // the value null.
        val x = if (style.positionH?.type == "absolute") {
            style.positionH?.left?.let { pixelsToOdtCm(it) }
        } else null
        val y = if (style.positionV?.type == "absolute") {
            style.positionV?.top?.let { pixelsToOdtCm(it) }
        } else null
        return Pair(x, y)
    }

    /**
     * Maps a type or extension to one of six file extensions, folding "jpeg" into "jpg"; null or
     * anything else becomes png.
     */
    private fun guessExtension(type: String?): String {
        return when (type?.lowercase()) {
            "png" -> "png"
            "jpg", "jpeg" -> "jpg"
            "gif" -> "gif"
            "bmp" -> "bmp"
            "svg" -> "svg"
            "webp" -> "webp"
            else -> "png"
        }
    }
}
