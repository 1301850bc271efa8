package com.zoho.writer

import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.utils.FontFace
import kotlin.Triple
import kotlin.jvm.internal.Ref
import kotlinx.html.HtmlBlockTag
import kotlinx.html.SPAN
import kotlinx.html.classes
import kotlinx.html.img
import kotlinx.html.span
import kotlinx.html.style
import kotlinx.html.title
import kotlinx.html.unsafe

// Builds the span and image elements for the runs of a document.
class HtmlDocument (private val autoFieldsInfo: MutableMap<String, ZWAutoFieldStyles>, private var fontDataList: MutableMap<String, Triple<String, Int, Boolean>>, private val fontFace: FontFace) {

    /**
     * Renders one text run as a span. The run is cast to ZWText, so a run of any other type throws
     * here, and the Ref arguments are only read.
     */
    private fun createSpan(visitParent: HtmlBlockTag, zwRun: ZWRun, para: Ref.ObjectRef<ZWParagraph>,isTC: Boolean, rStyle: Ref.ObjectRef<ZWTextStyle>,
                            theme: ZWTheme?, is_Header: Boolean, tcStyle: Ref.ObjectRef<String>, document: ZWDocument,isToc: Boolean) = visitParent.span {

        val zwContent = (zwRun) as ZWText

        // With mode "none" no style or class is emitted. "inline" prefers the run's computed
        // format, and any other mode uses rStyle alone.
        if (mode  != "none") {
            val textStyle: ZWStyle
            if (mode == "inline") {
                val computedFmt = zwRun.computedFormat as? ZWTextStyle
                if (!para.element.isCode && !isTC) { // for code and tc runs the formats are merged
                    textStyle = computedFmt ?: rStyle.element
                } else {
                    // If the merge yields null, the run falls back to rStyle.
                    textStyle = HtmlUtil.mergeTextFormat(computedFmt as ZWDefaultTextStyle?, rStyle.element) ?: rStyle.element
                }
            } else {
                textStyle = rStyle.element
            }

            // pre-wrap keeps runs of spaces and tabs visible. tcStyle is appended last, so its
            // declarations come after the text style's.
            val (style,cls) = getElementStyle((HtmlUtil.toInlineStyle(HtmlUtil.getTextStyle(textStyle, theme, fontDataList, fontFace, is_Header)) + "white-space: pre-wrap;" + tcStyle.element))
            if (style !== null) this.style = style
            if (cls !== null) classes = setOf(cls)
        }

        if (zwContent.style is ZWFieldTextStyle) {
            val fStyle = zwContent.style as ZWFieldTextStyle

            val fcls = fStyle.cls
            // This replaces any class set from the computed style above, so field runs carry only
            // "autopno".
            classes = setOf("autopno")

            // Page-number fields outside a TOC always render "1".
            if (fcls.contains("autopno") && !fcls.contains("toc")) {
                +"1"
            } else {
                if (autoFieldsInfo.containsKey(fStyle.fieldinfo)) {
                    var str = zwContent.text
                    // autopcnt fields also render "1", whatever their stored text.
                    if (fcls.contains("autopcnt")) {
                        str = "1"
                    } else {
                        val field = autoFieldsInfo[fStyle.fieldinfo]
                        if (field != null) {
                            // "#" is the unresolved placeholder. Excluded fields keep it, and the
                            // rest are resolved through docApi. A null value or a missing docApi
                            // renders empty text.
                            if (zwContent.text == "#") {
                                val excludeAutoFields = listOf("autoformula", "first_name", "last_name", "user_email")
                                if (excludeAutoFields.any { fcls.contains(it) }) {
                                    str = zwContent.text
                                } else {
                                    val docApi = document.docApi
                                    if (docApi !== null) {
                                        val value = docApi.getAutoFieldValue(fcls, field)
                                        str = value ?: ""
                                    } else {
                                        str = ""
                                    }
                                }
                            } else if (fcls.contains("pageref") && isToc) {
                                // Don't print page number for toc fields
                                str = ""
                            }
                        }
                    }

                    +str
                } else if (zwContent.text == " ") {
                    // Written unescaped so the entity reaches the output as markup, not as literal
                    // text.
                    unsafe {
                        +spaceEntity
                    }
                } else {
                    +zwContent.text
                }
            }
        } else {
            +zwContent.text
        }
    }


    /**
     * data-fmt is always set. src, alt, title and positioning are set only when hasSrc is true.
     */
    private fun createImageElement(span: SPAN, runStyle: ZWImageStyle, hasSrc: Boolean, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = runStyle.toJsonString()
            if (hasSrc) {
                if (mode != "none") {
                    val container = (zwRun as Image).parent?.parent
                    // Position style is computed only when the run's grandparent is the root.
                    if (container is ZWRoot) {
                        this@img.style = HtmlUtil.getImageStyle((runStyle as ZWFloatObjStyle), container)
                    }
                }
                this.src = getTransformedSrc(runStyle.src, (zwRun as Image).style as ZWFloatObjStyle)
                this.alt = runStyle.alt
                if (runStyle.tooltip != null) {
                    this.title = runStyle.tooltip
                }
                // Images in a header section with wm_info get absolute positioning at the top and
                // 0.8 opacity, appended to any style set above.
                val isWomfarkImg = zwRun.parent?.section is ZWHeaderSection && runStyle.wm_info != null

                if (isWomfarkImg) {
                    this.style += "position: absolute; " +
                            "transform: rotate(0deg); " +
                            "top: 0; " +
                            "opacity: 0.8;"
                }
            }
        }
    }

    private fun createBarcodeImageElement(span: SPAN, style: ZWFloatObjStyle, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = style.toJsonString()
            val container = zwRun.parent?.parent
            this.src = getTransformedSrc((style as ZWBarcodeStyle).src,(zwRun as ZWFloatObj).style)
            // The cast accepts a null container, but a non-root grandparent throws. Height and
            // width are set in every mode, unlike the style.
            val htWid = HtmlUtil.getElementHtWidth(style, (container as ZWRoot?))
            this.height = htWid.height
            this.width  = htWid.width
            this.alt    = style.alt
            if (mode != "none") {
                this.style = HtmlUtil.getImageStyle(style)
            }
            if (style.tooltip != null) {
                this.title = style.tooltip
            }

        }
    }

    /**
     * Same as the barcode element, but no title is set from a tooltip.
     */
    private fun createChartImageElement(span: SPAN, style: ZWFloatObjStyle, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = style.toJsonString()
            val container = zwRun.parent?.parent
            this.src = getTransformedSrc((style as ZWChartStyle).src,(zwRun as ZWFloatObj).style)
            val htWid = HtmlUtil.getElementHtWidth(style, (container as ZWRoot?))
            this.height = htWid.height
            this.width  = htWid.width
            this.alt    = style.alt
            if (mode != "none") {
                this.style = HtmlUtil.getImageStyle(style)
            }
        }
    }
}
