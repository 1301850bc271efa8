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
                        // inlineEmail keeps the existing font data list; every other mode starts
                        // it empty.
                        fontManager.resetFontDataList()
                    }
                    style {
                        // Unwanted tags are removed before the text is written raw, unescaped.
                        val strippedStylesheet = removeUnwantedTags(document.stylesheet)
                        unsafe { raw(strippedStylesheet) }
                        // editorPreview gets neither the resedina stylesheet nor its fonts.
                        if (mode != "editorPreview") {
                            unsafe {
                                raw(resedinaStylesheet)
                            }
                        }
                    }
                    if (mode != "editorPreview") {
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
                                        id = "resedinaBodyDiv0"
                                        // Content goes into resedinaBodyDiv0, the id basePDFInject
                                        // later searches for in asHTML.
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

        // A non-null basePDFInject value takes precedence over the plain asHTML output.
        basePDFInject?.let {
            return basePDFInject(it)
        }

        return asHTML
    }

    /**
     * Each page's content is taken from asHTML as the text between the resedinaBodyDiv<index>
     * opening tag and the first "</div>" after it. If that tag is absent, substringAfter returns
     * the whole asHTML.
     */
    fun basePDFInject(basePageData: BasePageData): String {
        var pages = ""
        // Page dimensions are emitted in points.
        val pageWrapperWidth = "${MapData.getPageWrapperWidth(document.pageData)}pt"
        val pageWrapperHeight = "${MapData.getPageWrapperHeight(document.pageData)}pt"
        basePageData.pages.forEachIndexed { index, data ->
            pages += """<div class="base-page-wrapper resedinaPageWrapper" style="height: $pageWrapperHeight; width: $pageWrapperWidth;" 
                            orientation="${document.pageData?.orientation}" page_type="custom" pageid="page$index" pageformatid="A4">
                            <div class="body-wrapper align-rtl">
                                <div class="editor-data" id="resedinaBodyDiv$index">${asHTML.substringAfter("<div id=\"resedinaBodyDiv$index\">").substringBefore("</div>")}</div>
                            </div>
                        </div>"""
            // Dividers go only between pages, so 3 pages get 2 dividers.
            if (index < basePageData.pages.size - 1)
                pages += "<div class='page-divider'></div>"
        }

        // The placeholders "@font-wrf", "@basePage" and "@styles;" must appear in basePageHTML
        // exactly as written, or that part is left unfilled.
        return basePageHTML.replace("@font-wrf", fontResponse).replace("@basePage", pages).replace("@styles;", resedinaStylesheet)
    }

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
        // Caches are cleared before each traversal so anchors, CSS classes and font sizes from an
        // earlier call do not leak in.
        clearSkipTextNodeMap()
        anchorIdMap.clear()
        anchorPlaceholderSpans.clear()
        cssCache.clear()
        fontSizeCache.clear()
        child(doc, ::visitZWNodeList) // Iterate through document child nodes
        if (footNotes.isNotEmpty()) { // Remap footnote anchors if present
            // Anchor remapping is skipped in editorPreview mode and when no anchors were
            // collected.
            if (mode != "editorPreview" && anchorIdMap.isNotEmpty()) {
                anchorIds.forEach {
                    // Two-step lookup: the value stored under an anchor id is itself used as a
                    // key. For example, with "a"→"b" and "b"→"2", this adds "a2"→"b".
                    anchorIdMap[anchorIdMap[it]]?.let { num ->
                        it?.let { id -> "$id$num" }?.let { it1 -> anchorIdMap[it]?.let { it2 -> anchorIdMap.put(it1, it2) } }
                        // The original key survives only when gaps are padded and attributes are
                        // not stripped.
                        if (!padAnchorGaps || stripAnchorAttributes) {
                            anchorIdMap.remove(it)
                        }
                    }
                }
                // Placeholder spans are merged after the remap, so they overwrite any remapped
                // entry with the same key.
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

    private fun addToHtml(
        tag: HtmlBlockTag,
        listDataMap: Map<ZWParagraph, Map<String, String>>,
        listFmt: ListObj,
        numIds: Int,
        levelId: Int,
        node: ZWParagraph,
    ) {
        // An empty map emits nothing; the first() calls below would throw on it.
        if (listDataMap.isEmpty())
            return
        /**
         * Wraps list content inside <ul> or <ol> and adds <li> for each paragraph.
         * Handles bullet/number style, padding, and custom markup.
         */
        val listId  = listDataMap.entries.first().value
        val listLevel = listId["level"] ?: "level$levelId"
        val abstractId = listId["abstractId"] ?: ""
        val res = ListUtils.getListType(listFmt, abstractId, listLevel, numIds)

        // A missing type becomes 0, which falls outside 6..10 and so renders as an ordered list.
        val type = res["type"]?.toInt() ?: 0
        var c = res["c"] ?: ""
        val isOlList = type !in 6..10 // Non-bullet types are ordered lists (<ol>)
        // Container attributes (start, style, level) come from the first paragraph in the map's
        // iteration order only.
        val firstNode = listDataMap.keys.toList()[0]
        val lsData = firstNode.paraProperties.listData

        if (isOlList) {
            tag.ol{
                val ol = if (lsData != null) {
                    // When getListID gives null, the id is built from level, list id and start.
                    // For example, level "level0", no lsData.id, numIds 3 and no levelInfo give
                    // "ollevel0-3-1".
                    HtmlUtil.getListID(lsData)?: "ol$listLevel-${lsData.id ?: numIds}-${lsData.levelInfo?.get(listLevel) ?: 1}"
                } else "ol$listLevel-$numIds-1"
                val lsData = firstNode.paraProperties.listData
                // The start attribute is the level's start value from levelInfo, defaulting to 1.
                start = "${lsData?.levelInfo?.get(listLevel) ?: 1}"
                this.classes += setOf("list-container", "start")
                // Native markers are turned off. The number comes from the inline span in
                // inlineEmail mode, or from addOLBodyStyles otherwise.
                style = HtmlUtil.toInlineStyle(HtmlUtil.getOLTagStyle(node, "$numIds" , listLevel, fontDataList, fontFace)) + "list-style:none;"
                id = ol
                listDataMap.forEach { (n, _) ->
                    val listId = n.nodeId
                     var listPadding = ""
                    li {
                        val res = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                        // listPadding is taken out of the inline style map and handed to the
                        // body-style call instead.
                        listPadding = res["listPadding"] as? String ?: ""
                        res.remove("listPadding")
                        style = HtmlUtil.toInlineStyle(res)

                        id = listId
                        if(mode == "inlineEmail"){
                            span{
                                style = "display:inline-block;margin-right:6px;text-align:right;vertical-align:top;font-size:12pt;"
                                + n.paraProperties.listData?.listNumberString.toString()
                            }
                        }

                        visitZWRuns(n, document)
                        if(mode != "inlineEmail"){
                            addOLBodyStyles(node = n, listId = listId, isHeadingList = ListUtils.isHeadingList(document, n.style), listPadding = listPadding)
                        }
                     }

                }
            }

        } else {
            tag.ul {
                // Only type 10 items assign this, so glyph bullets (6..9) always pass null image
                // data.
                var bulImageData: Triple<String, String?, String?>? = null
                val ulID = "ul$listLevel$numIds"
                // If ul list is checklist of bullet 10
                var isChecklist = false
                this.classes += setOf("list-container")
                id = ulID
                var styleMap = HtmlUtil.getOLTagStyle(node, "$numIds", listLevel, fontDataList, fontFace)
                // The font size is read before the type 10 branch strips font-size from styleMap,
                // so the checklist bullet image can still be sized from it.
                val ul_text_size = styleMap["font-size"] as? String

                if (type == 10) {
                    // Iterates over a copy, because removing keys from styleMap while iterating it
                    // directly would throw ConcurrentModificationException.
                    styleMap.entries.toList().forEach {
                        if (it.key == "font-size" || it.key == "line-height") styleMap.remove(it.key)
                    }
                    val lsData = (firstNode.style as? ZWListParaStyle)?.ls_data
                    isChecklist = lsData?.let { ListUtils.isCheckList(document, it) } == true
                }
                if(mode == "inlineEmail"){
                    // In inlineEmail mode, markers are drawn inline (img or span) instead of by
                    // list-style.
                    styleMap.set("list-style", "none")
                }
                var listPadding = ""
                // Glyph bullets are forced to Arimo, and the font is registered so it gets loaded
                // with the document.
                if (type in 6..9) {
                    styleMap.set("font-family", "Arimo")
                    HtmlUtil.addToAllFontsList("Arimo", 400, null, fontDataList)
                    // An empty marker falls back to a glyph chosen by the ListType name. An
                    // unmatched type yields "null", which matches no case and leaves c empty.
                    if (c.isEmpty())
                        when (ListType.values().find { it.value == type }.toString()) {
                            "square" -> c = "\u25A0"
                            "circle" -> c = "\u25CB"
                            "disc" -> c = "\u25CF"
                        }
                }
                // Apply root-level <ul> style attributes
                style = HtmlUtil.toInlineStyle(styleMap)

                listDataMap.toList().forEach { (n, _) ->
                    if (type == 10) {
                        // Stays null unless the list is a checklist. It then becomes the "checked"
                        // or "unchecked" class.
                        var isChecked: String? = null
                        li {
                            // String concatenation, e.g. "level0" + 3 + 10 gives "level0310". The
                            // same id is used for every item of this list.
                            id = listLevel + numIds + type
                            // The paragraph's own bulletId wins, with the abstract numbering
                            // level's bullet_id as the fallback.
                            val checklistId = (n.style as? ZWListParaStyle)?.ls_data?.bulletId
                                ?: listFmt.abstractNums[abstractId]?.get(listLevel)?.bullet_id?.toString()
                            if (isChecklist) {
                                isChecked =if (HtmlUtil.isCheckedList(document, "$numIds", listLevel, checklistId)) "checked" else "unchecked"
                                classes += setOf(isChecked.toString())
                            }

                            bulImageData = HtmlUtil.getBulletImageData(document, checklistId, ul_text_size, imageAsBase64, imageFetcher)
                            val styleMap = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                            listPadding = styleMap["listPadding"] as? String ?: ""
                            styleMap.remove("listPadding")
                            style = HtmlUtil.toInlineStyle(styleMap)
                            if(mode == "inlineEmail"){
                                img{
                                    src = bulImageData?.first ?: ""
                                    // Without image data, the bullet image defaults to 14px by
                                    // 14px.
                                    width = bulImageData?.second ?: "14px"
                                    height = bulImageData?.third ?: "14px"
                                    style = "display: inline-block; height: 16px; margin-right: 6px; vertical-align: top;"
                                }
                            }
                            span {
                                visitZWRuns(n, document)
                            }
                            if(mode!="inlineEmail"){
                                // Direction comes from the node argument, not the item n, so every
                                // item shares one value.
                                addULBodyStyles(isImageList = type == 10, ulID = ulID, c = c, isRTL = node.style.dir == ZWDirection.rtl, imageData = bulImageData, checkedClass = isChecked, listPadding = listPadding)
                            }

                        }
                    } else if(type in 6..9){
                        li{
                            val styleMap = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                            listPadding = styleMap["listPadding"] as? String ?: ""
                            styleMap.remove("listPadding")
                            style = HtmlUtil.toInlineStyle(styleMap)
                            id = listLevel + numIds + type
                            if(mode == "inlineEmail"){
                                span{
                                    style = "display:inline-block;margin-right:6px;text-align:center;vertical-align:top;"
                                    + c
                                }
                            }

                            visitZWRuns(n, document)
                            if(mode != "inlineEmail"){
                                addULBodyStyles(isImageList = type == 10, ulID = ulID, c = c, isRTL = node.style.dir == ZWDirection.rtl, imageData = bulImageData, listPadding = listPadding)
                            }

                        }

                    }


                }
            }
        }
    }
}
