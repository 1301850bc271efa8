package com.zoho.writer

import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.utils.FontFace
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.JvmOverloads
import kotlinx.html.FlowOrPhrasingContent
import kotlinx.html.HtmlTagMarker
import kotlinx.html.TagConsumer
import kotlinx.html.visit

open class HtmlDocument @JvmOverloads constructor(
    private var document: ZWDocument,
    private val mode: String = "",
    private val imageAsBase64: Boolean = false,
    private val imageFetcher: ImageFetcher? = null,
    private val fontFace: FontFace = FontFace()
) {

    /**
     * Maps each style string to its generated class name, for "styleSheet" mode.
     */
    private var internalStyles = mutableMapOf<String, String>()
    private var styleCounter = 0

    private fun calculateNoteNumber(secId: String, document: ZWDocument, footNote: Boolean = false): String {
        val noteNumber: Int
        val noteProps: ZWNoteProps?
        val noteList: Map<String, Map<*, *>>
        if (footNote) {
            noteProps = document.footNoteProps
            noteList = document.footNoteList
        } else {
            noteProps = document.endNoteProps
            noteList = document.endNoteList
        }
        // Missing note props mean numeric format, starting at 1, with no per-section restart.
        val format = noteProps?.fmt ?: ZWNoteFormat.num
        val startValue = noteProps?.stnum ?: 1
        val restart = noteProps?.pgrst ?: 0
        // The number is the start value plus the notes already counted; e.g. stnum 1 with sections
        // holding 2 and 3 notes gives 6 without restart, or 3 for the second section with restart.
        noteNumber = if (restart == 1) {
            val sectionNotes = noteList[secId]
            startValue + (sectionNotes?.size ?: 0)
        } else {
            // Numbering continues across sections: count the notes of every section
            var sum = 0
            val sections = noteList.keys
            for (sec in sections) {
                val sectionNotes = noteList[sec]
                sum += (sectionNotes?.size ?: 0)
            }
            startValue + sum
        }
        return getNoteText(noteNumber, format)
    }

    open fun constructWebFontClasses(webFonts: MutableMap<String, Triple<String, Int, Boolean>>): String {
        var webFontStyle = ""
        for(entry in webFonts.entries) {
            val font = entry.value
            // Each entry adds one CSS line; an empty map gives an empty string.
            webFontStyle += if (FontFace.isWebFont(font.first)){
                FontFace.getFontFaceCss(font.first, font.second, font.third) + "\n"
            } else {
                fontFace.getCustomFontCss(font.first, font.second, font.third) + "\n"
            }
        }
        return webFontStyle
    }

    class FieldStart(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : com.zoho.writer.HtmlDocument.Field(initialAttributes, consumer, "fieldstart")

    class FieldEnd(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : com.zoho.writer.HtmlDocument.Field(initialAttributes, consumer, "fieldend")

    suspend fun toHtmlZip(): ByteArray? {
        return buildHtmlZip(getHtmlString(), document.imageData, imageFetcher, imageAsBase64)
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun getTransformedSrc(src: String, style: ZWFloatObjStyle): String {
        val cropRectStyle = when (style) {
            is ZWCommonImageStyle -> style.cropRect
            is ZWImageFieldStyle -> style.cropRect
            else -> null
        }
        // Without a dot in src, the whole string is taken as the format.
        var imageFormat = src.substringAfterLast(".")
        // Sources that are already data URIs are never re-encoded.
        if (imageAsBase64 && src.startsWith("data:image").not()) {
            // With no fetcher, or no image returned for src, the src is returned unchanged.
            val imageFile = imageFetcher?.getImage(src) ?: return src
            var base64 = Base64.encode(imageFile)
            val imageData = if (cropRectStyle != null) {
                val cropPercentData = HtmlUtil.getCropPercentData(style)
                if (cropPercentData.isCropImage) {
                    val croppedImgBytes = HtmlUtil.getCroppedImageBytes(
                        zwFloatObjStyle = style,
                        percentData = cropPercentData,
                        image = imageFile,
                        imageFormat = imageFormat
                    )
                    // The data URI is labelled png when the crop needs transparency or the source
                    // is gif.
                    if (cropPercentData.needsTransparency || imageFormat == "gif") {
                        imageFormat = "png"
                    }
                    Base64.encode(croppedImgBytes)
                } else {
                    base64
                }
            } else {
                base64
            }
            return "data:image/$imageFormat;base64, $imageData"
        } else {
            // Outside base64 mode only the reference changes; no image bytes are fetched.
            return if (cropRectStyle != null) {
                // Negative crop rects and gif images are referenced with a .png extension
                if (HtmlUtil.hasNegativeCropRect(cropRectStyle) || imageFormat == "gif") {
                    HtmlUtil.replaceImageExtension(src, ".png")
                } else {
                    src
                }
            } else {
                src
            }
        }
    }

    // The tag always gets empty text content; the block is not applied
    @HtmlTagMarker
    inline fun FlowOrPhrasingContent.fieldStart(
        attributes: MutableMap<String, String>,
        crossinline block: HtmlDocument.FieldStart.() -> Unit = {}
    ): Unit = HtmlDocument.FieldStart(attributes, consumer).visit { +"" }

    // The tag always gets empty text content; the block is not applied
    @HtmlTagMarker
    inline fun FlowOrPhrasingContent.fieldEnd(
        attributes: MutableMap<String, String>,
        crossinline block: HtmlDocument.FieldEnd.() -> Unit = {}
    ): Unit = HtmlDocument.FieldEnd(attributes, consumer).visit { +"" }

    // style can be either in same div as inline style or in internal css

    open fun getElementStyle(style: String): Pair<String?, String?> {
        //If style sheet is defined, directly add style to styles
        // else style needs to be added as inline.
        return if (mode != "styleSheet") {
            Pair(style, null)
        } else {
            var cls = "cls$styleCounter"
            if (internalStyles[style] == null) {
                internalStyles[style] = cls
                styleCounter++
            } else {
                // An already-registered style reuses its class and leaves the counter alone, so
                // equal style strings share one class; e.g. "a", "b", "a" map to cls0, cls1, cls0.
                cls = internalStyles[style] ?: cls
            }

            Pair(null, cls)
        }
    }

    open fun constructInternalCss(styles: MutableMap<String, String>): String {
        return ""
    }
}
