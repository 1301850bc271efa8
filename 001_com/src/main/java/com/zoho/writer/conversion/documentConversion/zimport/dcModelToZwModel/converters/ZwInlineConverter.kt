/*
 * Converts inline DC content (text runs, hyperlinks, bookmarks, line breaks, tabs, images and
 * embedded objects) into nodes appended to `ctx.paragraph`. Hyperlinks are handled as shared
 * state: `startHyperlink` records the open link's id, type and url, every `run` in between reads
 * them to build a link text style, and `endHyperlink` closes the link and clears them, so calls
 * must arrive as start, runs, end. Images get a pixel size, come from either stored media bytes or
 * a URL, and then receive alt text, borders, crop, watermark, float and rotation attributes.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmark
import com.zoho.writer.conversion.documentConversion.model.inline.DCBookmarkMarker
import com.zoho.writer.conversion.documentConversion.model.inline.DCEmbeddedObject
import com.zoho.writer.conversion.documentConversion.model.inline.DCHyperlink
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.inline.DCLineBreak
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.model.inline.DCTab
import com.zoho.writer.conversion.documentConversion.model.style.DCWrapType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWWidgetStyle

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Emits ZW inline nodes ([DCRun], [DCHyperlink], and the non-run inline content: bookmarks,
 * embedded objects, breaks, tabs, images) into the current insertion paragraph of [ctx].
 */
internal class ZwInlineConverter(private val ctx: ZwEmitContext) {

    /**
     * Applies a run's character formatting onto the ZW text style.
     */
    private val styleFormat = ZwStyleConverter(ctx)

    /**
     * State of the currently open hyperlink; only one link is tracked, so a second
     * `startHyperlink` before `endHyperlink` overwrites it.
     */
    private var openLinkId: String? = null
    private var openLinkType: ZWLinkType? = null
    private var openLinkUrl: String? = null

    fun run(run: DCRun) {
        val zwText = ctx.paragraph.createText(run.text)
        val linkType = openLinkType
        if (linkType != null) {
            // Runs inside an open hyperlink get a link text style, carrying the link's url, in
            // place of the default one.
            zwText.style = ZWLinkTextStyle(lnktype = linkType.value).also { it.url = openLinkUrl }
        }
        if (ctx.codeBlockActive) {
            // Inside a code block: use a monospace family instead of the run's own
            // character formatting.
            zwText.style.ff = "TeXGyreCursor,Courier New"
        } else {
            // When a link is open, this formats the `ZWLinkTextStyle` set above, so link runs keep
            // their own character formatting too.
            styleFormat.applyTextFormat(run.style, zwText.style as ZWDefaultTextStyle)
        }
    }

    /**
     * Always returns true; the recorded id is the one `endHyperlink` later passes to the end
     * marker.
     */
    fun startHyperlink(hyperlink: DCHyperlink): Boolean {
        val linkType = ctx.toZwLinkType(hyperlink.linkType)
        val linkEl = ctx.paragraph.createHyperLinkStart(url = hyperlink.url, linkType = linkType)
        openLinkId = linkEl.style.id
        openLinkType = linkType
        openLinkUrl = hyperlink.url
        return true
    }

    fun endHyperlink(hyperlink: DCHyperlink) {
        val id = openLinkId
        val linkType = openLinkType
        // With no recorded start, no end marker is emitted, but the state is still reset below.
        if (id != null && linkType != null) {
            ctx.paragraph.createHyperLinkEnd(id, linkType)
        }
        openLinkId = null
        openLinkType = null
        openLinkUrl = null
    }

    fun bookmark(bookmark: DCBookmark) {
        when (bookmark.marker) {
            DCBookmarkMarker.START -> ctx.paragraph.createBookmarkStart(id = bookmark.bookmarkId, name = bookmark.name)
            DCBookmarkMarker.END -> ctx.paragraph.createBookmarkEnd(id = bookmark.bookmarkId, name = bookmark.name)
        }
    }

    fun lineBreak(lineBreak: DCLineBreak) {
        ctx.paragraph.createLineBreak()
    }

    fun tab(tab: DCTab) {
        ctx.paragraph.createTab()
    }

    fun image(image: DCImage) {
        // Missing sizes default to 300 px wide by 200 px high; a 72 pt width becomes 96 px.
        val height = image.height?.toPx() ?: 200f
        val width = image.width?.toPx() ?: 300f
        // Bytes are used only if a media id exists, a media store exists and it holds that id;
        // otherwise the URL path is taken.
        val embedded = image.mediaId?.let { ctx.mediaStore?.get(it) }
        if (embedded != null) {
            // embedded bytes from the media store: store them on the image node.
            val ext = image.imageType?.name?.lowercase() ?: "png"
            val zwImage = ctx.paragraph.createImage(embedded, height, width, ext)
            applyImageStyle(image, zwImage.style)
            // Only embedded images are registered in the document's image list.
            ctx.zwDocument.images.add(zwImage)
        } else {
            // no embedded bytes: reference the image by its URL.
            val zwImage = ctx.paragraph.createUrlImage(image.url, height, width)
            applyImageStyle(image, zwImage.style)
        }
    }

    /** Emits a floatable [DCEmbeddedObject] as a floatobj at the cursor. */
    fun embeddedObject(embed: DCEmbeddedObject) {
        // Sizes here are taken as points without the px conversion used for images; defaults are
        // 300 wide by 200 high.
        val height = embed.height?.points?.toFloat() ?: 200f
        val width = embed.width?.points?.toFloat() ?: 300f
        val widgetStyle = ZWWidgetStyle(
            ht = height,
            wid = width,
            src = ""
        )
        widgetStyle.widgetSrc = embed.url
        ZwFloatObjApplier.apply(widgetStyle, embed.style)
        // The float object is placed at the paragraph end with type "image" and an empty byte
        // array; its content is the url set on `widgetSrc`.
        ctx.paragraph.createFloatObj(ctx.paragraph.end, "image", widgetStyle, ByteArray(0))
    }

    // alt text, title, borders, crop, watermark, the float attributes and rotation.
    private fun applyImageStyle(image: DCImage, zwImageStyle: ZWImageStyle) {
        val style = image.style
        style.altText()?.let { zwImageStyle.alt = it }
        style.title()?.let { zwImageStyle.i_title = it }
        style.borders()?.let { zwImageStyle.borders = toZwImageBorders(it) }
        applyCrop(image, zwImageStyle)
        // The watermark's original size is copied from `wid`/`ht` as set when the image node was
        // created.
        if (style.watermark()) {
            zwImageStyle.wm_info = WatermarkInfo.picture
            zwImageStyle.orginalWid = zwImageStyle.wid
            zwImageStyle.orginalHt = zwImageStyle.ht
        }
        ZwFloatObjApplier.apply(zwImageStyle, style)

        val wrap = style.wrapType()
        val rotation = style.rotation()
        // Rotation is written only for non-inline wraps with a nonzero angle; inline or unrotated
        // images keep no rotated bounds.
        if (wrap != null && wrap != DCWrapType.INLINE && rotation != null && rotation != 0) {
            zwImageStyle.rotation = rotation
            val bounds = style.rotatedBounds()
            if (bounds != null) {
                // Given bounds in points are converted to px, e.g. 72 pt gives 96 px.
                zwImageStyle.rot_width = bounds.width.points * 96.0 / 72.0
                zwImageStyle.rot_ht = bounds.height.points * 96.0 / 72.0
            } else {
                // fallback bounding box: wid/ht are already in px.
                val rad = rotation * Math.PI / 180.0
                val cos = abs(cos(rad))
                val sin = abs(sin(rad))
                zwImageStyle.rot_width = zwImageStyle.wid * cos + zwImageStyle.ht * sin
                zwImageStyle.rot_ht = zwImageStyle.wid * sin + zwImageStyle.ht * cos
            }
        }
    }

    private fun toZwImageBorders(borders: DCBorders): ZWBorders {
        val zwBorders = ZWBorders()
        borders.top?.let { zwBorders.top = ctx.toZwBorderValue(it) }
        borders.bottom?.let { zwBorders.bottom = ctx.toZwBorderValue(it) }
        borders.left?.let { zwBorders.left = ctx.toZwBorderValue(it) }
        borders.right?.let { zwBorders.right = ctx.toZwBorderValue(it) }
        return zwBorders
    }

    // %-inset = dc_side / image_side * 100.
    private fun applyCrop(image: DCImage, zwImageStyle: ZWImageStyle) {
        val style = image.style
        // If no side has a crop inset, no crop rectangle is set at all.
        if (style.cropTop() == null && style.cropBottom() == null &&
            style.cropLeft() == null && style.cropRight() == null) return
        val widthPt = image.width?.points
        val heightPt = image.height?.points
        // Arguments go top, bottom, left, right; top and bottom are relative to the height, left
        // and right to the width, both in points.
        zwImageStyle.cropRect = ZWCropRect(
            cropPercent(style.cropTop(), heightPt),
            cropPercent(style.cropBottom(), heightPt),
            cropPercent(style.cropLeft(), widthPt),
            cropPercent(style.cropRight(), widthPt)
        )
    }

    private fun cropPercent(inset: DCLength?, sidePt: Double?): String {
        // A missing inset, an unknown side or a zero side yields "0%", which also avoids dividing
        // by zero.
        if (inset == null || sidePt == null || sidePt == 0.0) return "0%"
        // E.g. an 18 pt inset on a 72 pt height gives 25.0, written as "25%"; fractions are
        // rounded to the nearest whole percent.
        val pct = inset.points / sidePt * 100.0
        return "${pct.roundToInt()}%"
    }

    // DC points (1/72 in) -> px (96/in)
    private fun DCLength.toPx(): Float = (points * 96.0 / 72.0).toFloat()
}
