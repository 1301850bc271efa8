package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import kotlinx.html.HTMLTag
import kotlinx.html.HtmlBlockInlineTag
import kotlinx.html.SPAN
import kotlinx.html.TagConsumer
import kotlinx.html.classes
import kotlinx.html.iframe
import kotlinx.html.img
import kotlinx.html.span
import kotlinx.html.style
import kotlinx.html.title

open class HtmlDocument {

    companion object {

        // Creates an iframe with the specified source URL, wrapped in a span
        private fun createIframe(parent: SPAN, widgetStyle: ZWWidgetStyle, root: ZWRoot, iFrameSrc: String) {

            with(parent) {
                span {
                    classes = setOf("zw-IFrameDiv")
                    style = HtmlUtil.getIFrameDivStyle(widgetStyle, root)
                    iframe {
                        // Height and width inherit from the wrapping span, so the span's style
                        // from getIFrameDivStyle decides the frame's size.
                        style = "position: absolute;border-width: 0px;background-color: #000;height: inherit; width: inherit;"
                        attributes["frameborder"] = "0"
                        attributes["allowfullscreen"] = "true"
                        // No Referer header is sent with the frame's requests.
                        attributes["referrerpolicy"] = "no-referrer"
                        // The sandbox grants only the listed capabilities. Any other, such as form
                        // submission, stays blocked.
                        attributes["sandbox"] =
                            "allow-scripts allow-same-origin allow-popups allow-popups-to-escape-sandbox"
                        src = iFrameSrc
                    }
                }
            }
        }

        // Creates an image element for widgets, rotated by the style's rotation when one is set
        private fun SPAN.createImageElement(style: ZWWidgetStyle, doc: HtmlDocument, floatObj: ZWFloatObj) {
            img{
                // The serialized style is always written, even when there is no source and the img
                // gets no src or size.
                attributes["data-fmt"] = style.toJsonString()
                if (style.src.isNotEmpty()) {
                    if(doc.mode != "none") {

                        // The parameter named style shadows the tag's style property, so this@img
                        // is needed to set the CSS. Rotation is applied only when mode is not
                        // "none".
                        style.rotation?.let{rot->
                            this@img.style="transform: rotate(${rot}deg)"
                        }
                    }
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    // A null parent chain passes null. A non-null grandparent that is not a ZWRoot
                    // throws ClassCastException at the cast.
                    val wh= HtmlUtil.getElementHtWidth(
                        style,
                        floatObj.parent?.parent as ZWRoot?
                    )
                    height=wh.height
                    width=wh.width
                }
            }
        }

        // Creates an image element for QR codes and sets common attributes
        private fun SPAN.createImageElement(style: ZWQRCodeStyle, doc: HtmlDocument, floatObj: ZWFloatObj, hasSrc: Boolean) {
            img {
                attributes["data-fmt"] = style.toJsonString()
                // The caller decides whether a source exists, rather than this checking style.src.
                if (hasSrc) {
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    val wh= HtmlUtil.getElementHtWidth(
                        style,
                        floatObj.parent?.parent as ZWRoot?
                    )
                    height=wh.height
                    width=wh.width
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                        style.tooltip?.let { title = it }
                    }
                }
            }
        }

        // Creates an image element for image fields and sets common attributes
        private fun SPAN.createImageElement(style: ZWImageFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, source: String) {
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (source.isNotEmpty()) {
                    src = doc.getTransformedSrc(source,floatObj.style)
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                    }
                    // alt is set only when a source is present.
                    alt = style.alt
                }
            }
        }

        // Creates an image element for barcodes with specified height and width
        private fun SPAN.createImageElement(style: ZWMMBarcodeFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, htWid: HtmlHtWid) {
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (style.src.isNotEmpty()) {
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    // Size comes from the caller here rather than being computed from the style.
                    height=htWid.height
                    width=htWid.width
                }
            }
        }

        // Creates an image element for images with full styling and metadata
        private fun SPAN.createImageElement(style: ZWMMImageFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, imgSrc: String?) {
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (!imgSrc.isNullOrEmpty()) {
                    src = doc.getTransformedSrc(imgSrc,floatObj.style)
                    val wh= HtmlUtil.getElementHtWidth(style)
                    height=wh.height
                    width=wh.width
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                    }
                    // Unlike the QR code case, the tooltip is set even in mode "none".
                    style.tooltip?.let { title = it }
                }
            }
        }
    }

    // Start tag for field rendering
    class FieldStart(initialAttributes: Map<String, String>, consumer: TagConsumer<*>) : Field(initialAttributes, consumer, "fieldstart")

    /// End tag for field rendering
    class FieldEnd(initialAttributes: Map<String, String>, consumer: TagConsumer<*>) : Field(initialAttributes, consumer, "fieldend")

    // Base class for field tags with custom consumer
    open class Field(initialAttributes: Map<String, String>, override val consumer: TagConsumer<*>, tagName: String) : HTMLTag(tagName, consumer, initialAttributes, null, inlineTag = true, emptyTag = false), HtmlBlockInlineTag

}
