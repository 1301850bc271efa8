/*
 * Builds an HTML page from a ZWDocument using kotlinx.html. build() writes a head whose style
 * blocks come from styleResolver when one is given, or else from the document's own stylesheet,
 * and then a fixed nest of wrapper divs. The innermost of these divs is filled by visitZWDocument,
 * which clears its anchor, CSS and font-size caches, walks the node list and then remaps footnote
 * anchors in anchorIdMap. getHTMLDoc returns asHTML as is, unless a basePDFInject value is
 * present. In that case each page body is cut out of asHTML and spliced into a page template. The
 * mode string decides which stylesheet and font parts are emitted.
 */
package com.zoho.writer

import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.utils.FontFace
import com.zoho.writer.utils.ListUtils
import kotlinx.html.HtmlBlockTag
import kotlinx.html.body
import kotlinx.html.br
import kotlinx.html.classes
import kotlinx.html.div
import kotlinx.html.head
import kotlinx.html.id
import kotlinx.html.img
import kotlinx.html.li
import kotlinx.html.ol
import kotlinx.html.span
import kotlinx.html.style
import kotlinx.html.ul
import kotlinx.html.unsafe

/**
 * Builds an HTML document from a Writer document.
 */
class HtmlDocument(
    val document: ZWDocument,
    private val imageAsBase64: Boolean = false,
    private val imageFetcher: ImageFetcher? = null,
    val mode: String = "default",
    private val customOptFunction: ((String, String) -> String)? = null,
    private val styleResolver: StyleResolver? = null,
    private val onComplete: ((String) -> Unit)? = null
) {
    private var listDataMap: MutableMap<ZWParagraph, MutableMap<String, String>> = mutableMapOf()
    private var fontDataList: MutableMap<String, Triple<String, Int, Boolean>> = mutableMapOf()
    private val fontFace: FontFace = FontFace()

    /**
     * Prints the same banner line before and after the run, so a build's debug output can be
     * bracketed in the log.
     */
    fun build() {
        println("==========HTML BUILDER==========")

        html {

            head {
                /**
                 * Adds resolved CSS stylesheets to the document head.
                 *
                 * - It first tries to use a `styleResolver` (if provided) to resolve any stylesheets
                 *   defined in the ZW document. Each resolved entry is emitted as an inline
                 *   `<style>` element.
                 * - If no `styleResolver` is provided, the code falls back to adding the raw
                 *   stylesheet text found on the `ZWDocument` (`document.stylesheet`).
                 */
                styleResolver?.resolveStylesheets(document)?.let { resolvedStylesheets ->
                    resolvedStylesheets.forEach { resolvedStyle ->
                        style {
                            // Each resolved entry gets its own style element, and the resolved
                            // text is followed by resedinaStylesheet inside that same element.
                            unsafe {
                                raw(resolvedStyle)
                            }
                            unsafe {
                                raw(resedinaStylesheet)
                            }
                            unsafe {
                                raw(resedinaStylesheet)
                            }
                        }
                    }
                } ?: run {
                    // No external resolver: include raw stylesheet text embedded in ZWDocument
                    if(mode != "inlineEmail"){
                        // The font data list is reset only outside "inlineEmail" mode, so in that
                        // mode it is left as it was.
                        fontManager.resetFontDataList()
                    }
                    style {
                        // removeUnwantedTags filters the document stylesheet first, because raw()
                        // inserts text without escaping.
                        val strippedStylesheet = removeUnwantedTags(document.stylesheet)
                        unsafe { raw(strippedStylesheet) }
                        // "editorPreview" mode leaves out the shared stylesheet here and the font
                        // output below, so only the document's own styles are emitted.
                        if (mode != "editorPreview") {
                            unsafe {
                                raw(resedinaStylesheet)
                            }
                        }
                    }
                    if (mode != "editorPreview") {
                        // The same fontResponse text is substituted for "@font-wrf" in
                        // basePDFInject, so both outputs carry the same fonts.
                        resedinaFonts(fontResponse)
                    }
                }
            }
            body {
                div {
                    id = "resedinaData"

                    div {
                        id = "resedinaPages"
                        div {
                            id = "resedinaPage0"
                            div {
                                classes += "resedinaPageWrapper"
                                div {
                                    classes += "header-wrap"
                                }
                                div {
                                    classes += setOf("body-wrapper", "align-rtl")
                                    div {
                                        // basePDFInject finds page bodies by searching asHTML for
                                        // this exact opening tag text, so the id and the tag form
                                        // must stay in step with it.
                                        id = "resedinaBodyDiv0"
                                        visitZWDocument(document)
                                    }
                                }
                            }
                        }
                    }
                    br {}
                    div {
                        id = "resedinaOuter"
                        div {
                            id = "helpWrap"
                        }
                    }
                }
            }
        }
        println("==========HTML BUILDER==========")
    }

    fun getHTMLDoc(): String {

        // When basePDFInject holds page data, the template output is returned instead of the plain
        // asHTML string.
        basePDFInject?.let {
            return basePDFInject(it)
        }

        return asHTML
    }

    fun basePDFInject(basePageData: BasePageData): String {
        var pages = ""
        // Page width and height come from MapData and are given in points, for use in each
        // wrapper's inline style.
        val pageWrapperWidth = "${MapData.getPageWrapperWidth(document.pageData)}pt"
        val pageWrapperHeight = "${MapData.getPageWrapperHeight(document.pageData)}pt"
        // For each page, its body is the text between the opening tag of resedinaBodyDiv plus the
        // page index and the first following "</div>".
        basePageData.pages.forEachIndexed { index, data ->
            pages += """<div class="base-page-wrapper resedinaPageWrapper" style="height: $pageWrapperHeight; width: $pageWrapperWidth;" 
                            orientation="${document.pageData?.orientation}" page_type="custom" pageid="page$index" pageformatid="A4">
                            <div class="body-wrapper align-rtl">
                                <div class="editor-data" id="resedinaBodyDiv$index">${asHTML.substringAfter("<div id=\"resedinaBodyDiv$index\">").substringBefore("</div>")}</div>
                            </div>
                        </div>"""
            // Dividers go only between pages, so three pages get two dividers.
            if (index < basePageData.pages.size - 1)
                pages += "<div class='page-divider'></div>"
        }

        // The placeholder "@styles;" includes the semicolon, so the template must contain that
        // exact token for the stylesheet to be inserted.
        return basePageHTML.replace("@font-wrf", fontResponse).replace("@basePage", pages).replace("@styles;", resedinaStylesheet)
    }

    /**
     * Debug dump that lists the class names of top-level nodes and of a table's direct children; a
     * null child prints as "null".
     */
    fun printContent() {
        document.children.forEach { child ->
            println("Node Type: ${child?.let { it::class.simpleName }}")
            if (child is ZWTable) {
                child.children.forEach {
                    println("Table Row Node Type: ${it?.let { it::class.simpleName }}")
                }
            }
        }
    }

    /**
     * Visits each child node of the ZWDocument and maps the footnote anchors.
     */
    fun visitZWDocument(doc: ZWDocument) {
        /**
         * Resolves the document ID and resets tracking caches for anchors,
         * CSS style classes, and font-size overrides to prevent stale data.
         */
        this.docID =  if (metadata?.unownedDocId?.isNotEmpty() == true) metadata?.unownedDocId else metadata?.docId
        // These caches are cleared before the walk so that entries from an earlier visit don't
        // leak into this one.
        clearSkipTextNodeMap()
        anchorIdMap.clear()
        anchorPlaceholderSpans.clear()
        cssCache.clear()
        fontSizeCache.clear()
        // The walk fills anchorIdMap and anchorPlaceholderSpans, which the remapping below reads,
        // so it must run first.
        child(doc, ::visitZWNodeList) // Iterate through document child nodes
        if (footNotes.isNotEmpty()) { // Remap footnote anchors if present
            // Remapping runs only when there are footnotes, the mode is not "editorPreview" and
            // anchors were collected.
            if (mode != "editorPreview" && anchorIdMap.isNotEmpty()) {
                anchorIds.forEach {
                    // The id's value is then used as a key in its own right. If anchorIdMap has
                    // "a"->"b" and "b"->"1", this adds "a1"->"b". It then drops "a" unless
                    // padAnchorGaps is true and stripAnchorAttributes is false.
                    anchorIdMap[anchorIdMap[it]]?.let { num ->
                        it?.let { id -> "$id$num" }?.let { it1 -> anchorIdMap[it]?.let { it2 -> anchorIdMap.put(it1, it2) } }
                        if (!padAnchorGaps || stripAnchorAttributes) {
                            anchorIdMap.remove(it)
                        }
                    }
                }
                // Placeholder spans are merged in after the remapping, so on a shared key they
                // replace the remapped value.
                anchorIdMap.putAll(anchorPlaceholderSpans)
                footNoteList.forEach { item ->
                    val fnMarker = anchorIdMap[item?.let { "$it" }]
                    if (fnMarker != null && !item.isNullOrEmpty()) {
                        anchorIdMap[item] = fnMarker
                    }
                    anchorIdMap.remove(item?.let { "$it" })
                }
            }
        }
    }

}
