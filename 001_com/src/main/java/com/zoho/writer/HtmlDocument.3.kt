package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTextBoxFieldStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.DocUtil
import kotlinx.html.HtmlBlockTag
import kotlinx.html.classes
import kotlinx.html.div
import kotlinx.html.h1
import kotlinx.html.h2
import kotlinx.html.h3
import kotlinx.html.h4
import kotlinx.html.h5
import kotlinx.html.h6
import kotlinx.html.id
import kotlinx.html.p
import kotlinx.html.style

open class HtmlDocument constructor(val mode: String, val zeroSpaceHTag: String, val zeroSpacePTag: String) {

    /**
     * Renders nothing unless the style is ZWTextBoxCommonStyle and its section exists. The
     * section's children go inside three nested divs: wrapper, content, align.
     */
    private fun createTextBoxElement(tag: HtmlBlockTag, textBox: ZWFloatObj, document: ZWDocument) {
        val txBxStyle = textBox.style

        if (txBxStyle is ZWTextBoxCommonStyle) {
            val sectionId = txBxStyle.id
            val txtBx = document.getSection(sectionId)
            if (txtBx != null) {
                tag.div {
                    classes = setOf("zw-textbox-div")
                    style = "z-index: 5;"
                    (attributes as MutableMap<String, String>).set("node-id", textBox.nodeId)
                    id = txBxStyle.id
                    div {
                        val txBxContentDiv = this
                        classes = setOf("zw-textbox-content")
                        style = HtmlUtil.getTextBoxStyle(txBxStyle, document.style.theme)
                        var prnt = textBox.parent
                        if (prnt != null) {
                            // Watermark text boxes in a header section are laid over the page content
                            if (prnt.section is ZWHeaderSection && txBxStyle.wm_info != null) {
                                // Appended after the computed box style, so these declarations win
                                // over any same property set there.
                                txBxContentDiv.style += "position: absolute; transform: rotate(0deg); top: 0; opacity: 0.8;"
                            }
                        }

                        div {
                            val txBxAlignDiv = this
                            classes = setOf("zw-textbox-align")
                            style = HtmlUtil.getTextBoxAlignStyle(txBxStyle)
                            visitZWNode(txBxAlignDiv, txtBx.children, document)
                        }
                    }
                }
            }
        }
    }

    private fun visitZWPara(tag: HtmlBlockTag, paragraph: ZWParagraph, document: ZWDocument, isToc: Boolean = false, block: (HtmlBlockTag.() -> Unit)? = null) {
        var pStyle: String
        // In "none" mode computed styles and text boxes are skipped; headings get zeroSpaceHTag
        // and plain paragraphs zeroSpacePTag.
        if (mode == "none") {
            pStyle = zeroSpaceHTag
        } else {
            pStyle = HtmlUtil.toInlineStyle(HtmlUtil.getParagraphStyle(paragraph, document.style, mode))

            // Text boxes anchored in this paragraph are emitted into the parent tag before the
            // paragraph element, as siblings rather than children. Every child is cast to ZWRun,
            // so any other node type throws ClassCastException.
            for (currentNode in paragraph.children) {
                val currZwRun = currentNode as ZWRun
                if (currZwRun is ZWFloatObj && (currZwRun.style is ZWTextBoxStyle || currZwRun.style is ZWTextBoxFieldStyle)) {
                    this.createTextBoxElement(tag, currZwRun, document)
                }
            }
        }

        val hd = paragraph.style.hd
        // Heading levels 1 to 6 map to h1 to h6; null or any other value falls through to p. Only
        // p gets the class split and tab points.
        when {
            (hd != null && hd == 1) -> tag.h1 {
                style = pStyle
                // The caller's block runs before the runs, so whatever it adds comes first in the
                // element.
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            (hd != null && hd == 2) -> tag.h2 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            (hd != null && hd == 3) -> tag.h3 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            (hd != null && hd == 4) -> tag.h4 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            (hd != null && hd == 5) -> tag.h5 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            (hd != null && hd == 6) -> tag.h6 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
            else -> tag.p {
                if (mode == "none") {
                    style = zeroSpacePTag
                } else {
                    // Either half may be null, which leaves that attribute unset.
                    val styleType = getElementStyle(pStyle)
                    val inlineStyle = styleType.first
                    if (inlineStyle != null) {
                        style = inlineStyle
                    }

                    val classStyle = styleType.second
                    if (classStyle != null) {
                        classes = setOf(classStyle)
                    }

                    val tps = paragraph.style.tps
                    // Tab points are written as a JSON array only when at least one exists.
                    if (tps != null && tps.isNotEmpty()) {
                        attributes["data-tabPoints"] = DocUtil.json.encodeToString(ZWArrayList.serializer(ZWTabPoints.serializer()), tps)
                    }
                }

                block?.invoke(this)
                visitZWRuns(this, paragraph, document, isToc)
            }
        }
    }
}
