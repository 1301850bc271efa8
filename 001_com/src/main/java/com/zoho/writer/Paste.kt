/*
 * Turns pasted HTML into document nodes and returns the change operations recorded while building
 * them. startPaste parses the HTML and walks the body's child elements with visitNode. visitNode
 * dispatches on the tag name and creates paragraphs, text runs, tables, rows, cells, links, rules
 * and images under the matching parent node, calling the visitor after each paragraph, table and
 * image. List ids, seeded lists and per-level list types live in maps on the instance, so every
 * list paragraph in one paste shares one numbering state. prefetchRemoteImageDimensions should run
 * on the same instance before startPaste, because visitImage reads the sizes it stores in
 * remoteImageDims.
 */
package com.zoho.writer

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.defaultListAsJson
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.ListCreation
import com.zoho.writer.utils.Utils
import korlibs.io.net.http.HttpClient
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * sdkDoc defaults to an SDK wrapper over the document's SDK node, and startPaste returns its
 * change collection. The list maps and remoteImageDims are never cleared, so reusing an instance
 * carries list ids and image sizes into the next paste.
 */
class Paste(
    val document: ZWDocument,
    private val sdkDoc: ZWDocSDK = ZWDocSDK(document.getSDKNode()),
    private val visitor: PasteVisitor = pasteVisitorImpl()
) {

    // Maps the HTML list-id to an app Int.
    private val listIdMap = mutableMapOf<String, Int>()

    // Tracks which listIds have been registered via listObjectFiller at least once.
    private val seededLists = mutableSetOf<Int>()

    // Tracks the list style applied to each (listId, levelIndex) so we can detect changes.
    private val perLevelTypes = mutableMapOf<Pair<Int, Int>, ListType>()

    /**
     * Keyed by the img src URL and holding (width, height). Only prefetchRemoteImageDimensions
     * writes it, and visitImage reads it when an img lacks a positive width or height.
     */
    internal val remoteImageDims = mutableMapOf<String, Pair<Float, Float>>()

    /**
     * A parse failure is only printed. The tree dump still runs and the change collection is
     * returned either way, so a failed parse looks like a paste that added nothing.
     */
    fun startPaste(html: String): ZWDocOpCollection {
        val parsed = parseHtml(html)
        parsed
            .onSuccess {
                val sdkBody = sdkDoc.document.getBody()
                val formalizedHtml = it
                // children() yields elements only, so bare text sitting directly in the body is
                // never visited.
                Ksoup.parse(formalizedHtml).body().children().forEach { child ->
                    visitNode(child, sdkBody)
                }
            }
        parsed.exceptionOrNull()?.let {
            println("Failed to parse HTML: ${it.message}")
        }
        printTree(sdkDoc.document.getBody() as ZWLeafNode)
        return sdkDoc.changes
    }

    /**
     * parent is untyped, and each branch casts it to the node type it needs. When the cast fails,
     * the branch returns and drops the element and its whole subtree, for example a span whose
     * parent is not a paragraph.
     */
    private fun visitNode(element: Element, parent: Any) {
        when (element.nodeName().lowercase()) {
            "p" -> {
                val sectionNode = parent as? ZWRoot ?: return

                val htmlListId = element.attr("data-list-id")
                val paragraphNode = if (htmlListId.isNotEmpty()) {
                    val intId = resolveListId(htmlListId)
                    val htmlType = parseListType(element.attr("data-html-list-type"))
                    // A non-numeric data-list-level becomes 0, and an index past the enum's range
                    // falls back to level0. For example, "2" picks ListLevel index 2, while "x"
                    // picks level0.
                    val level = ListLevel.values().getOrElse(
                        element.attr("data-list-level").toIntOrNull() ?: 0
                    ) { ListLevel.level0 }

                    // If no section is found, the paragraph still gets the list style for intId,
                    // but no list definition is registered for it.
                    findSection(sectionNode)?.let { section ->
                        registerListLevel(section, intId, level, htmlType)
                    }

                    val listParaStyle = ZWListParaStyle.getDefaultListParaStyle(intId, level)
                    sectionNode.createParagraph(style = listParaStyle)
                } else {
                    sectionNode.createParagraph()
                }

                val inlineCSS = parseInlineStyle(element.attr("style"))
                applyToParaStyle(paragraphNode.style, inlineCSS)

                // Process inline text children
                element.children().forEach { visitNode(it, paragraphNode) }
                // The visitor runs after the children, so it sees a paragraph that already holds
                // its text, links and images.
                visitor.visitPara(element, sectionNode, paragraphNode)
            }

            "span" -> {
                val paragraphNode = parent as? ZWParagraph ?: return

                // Apply inline CSS styles
                val inlineCSS = parseInlineStyle(element.attr("style"))
                val textStyle = ZWTextStyle()
                applyToTextStyle(textStyle, inlineCSS)
                // element.text() flattens all descendant text into one run with this span's style.
                // Elements nested inside the span are not visited on their own.
                paragraphNode.createText(text = element.text(), style = textStyle)
            }

            "table" -> {
                val sectionNode = parent as? ZWRoot ?: return
                // select matches descendants, so rows of any nested table also count toward the
                // column total.
                val rows = element.select("tr")

                // The column count is the largest number of td/th cells in any row; colspan is not
                // added in. Example: rows with 2 and 3 cells give 3 columns.
                val totalCols = rows.maxOfOrNull { it.select("td, th").size } ?: 0
                if (totalCols == 0) return

                val cols = parseDataCols(element.attr("data-cols"))

                val zwCols = ZWArrayList<ZWTableCol>()
                for (i in 0 until totalCols) {
                    // A missing or blank width falls back to an equal share. Example: with 4
                    // columns and data-cols giving only the first width, the other three get
                    // "25.0%".
                    val width = cols.getOrNull(i)?.takeIf { it.isNotBlank() } ?: "${100.0f / totalCols}%"
                    zwCols.add(ZWTableCol(width))
                }

                val tbStyle = ZWTableStyle("100%", zwCols)
                tbStyle.id = Utils.getRandomString(10)
                tbStyle.theme = ZWTableTheme.zWDefaultTableTheme
                val tableNode = sectionNode.createTable(style = tbStyle)

                // Only direct children are visited. A tbody falls into the else branch, which
                // recurses with the same tableNode, so its tr elements still reach the "tr"
                // branch.
                element.children().forEach { visitNode(it, tableNode) }

                visitor.visitTable(element, sectionNode, tableNode)
            }

            "tr" -> {
                val tableNode = parent as? ZWTable ?: return
                val rowNode = tableNode.createRow(false)

                val inlineCSS = parseInlineStyle(element.attr("style"))
                rowNode.applyRowInlineStyle(inlineCSS)
                element.children().forEach { visitNode(it, rowNode) }
            }

            "td", "th" -> {
                val rowNode = parent as? ZWRow ?: return
                val cellNode = rowNode.createCell()

                // "fc" marks the first cell of a merge, and colspan and rowspan default to 1 when
                // absent or not numeric. Any other merge value, or none, yields an ordinary cell.
                when (element.attr("merge").lowercase()) {
                    "fc" -> {
                        cellNode.style.merge = ZWTableMerge.fc
                        cellNode.style.cspan = element.attr("colspan").toIntOrNull() ?: 1
                        cellNode.style.rspan = element.attr("rowspan").toIntOrNull() ?: 1
                    }
                    "hmp" -> {
                        cellNode.style.merge = ZWTableMerge.hmp
                        // Merged placeholder cells get no inline style or content
                        return
                    }
                    "vmp" -> {
                        cellNode.style.merge = ZWTableMerge.vmp
                        // Merged placeholder cells get no inline style or content
                        return
                    }
                }

                val inlineCSS = parseInlineStyle(element.attr("style"))
                cellNode.applyCellInlineStyle(inlineCSS)

                element.children().forEach { visitNode(it, cellNode) }
            }

            "br" -> {
                val paragraphNode = parent as? ZWParagraph ?: return
                paragraphNode.createLineBreak()
            }

            "hr" -> {
                val sectionNode = parent as? ZWRoot ?: return
                sectionNode.createHorizontalRule()
            }

            "iframe", "img" -> {
                visitImage(element, parent)
            }

            "a" -> {
                val paraNode = parent as? ZWParagraph ?: return
                val href = element.attr("href")
                if (href.isEmpty()) {
                    element.children().forEach { visitNode(it, paraNode) }
                    return
                }
                val linkId = Utils.getRandomNumber(6).toString()
                paraNode.createHyperLinkStart(linkId, href, ZWLinkType.url)
                element.children().forEach { visitNode(it, paraNode) }
                paraNode.createHyperLinkEnd(linkId, ZWLinkType.url)
            }

            else -> {
                element.children().forEach { visitNode(it, parent) }
            }
        }
    }

    /**
     * Images are only created inside paragraphs, and a missing src skips them. An iframe keeps its
     * own width and height attributes with no lookup. A base64 data URI is checked first, then the
     * prefetched remote sizes. Resolved sizes are written back onto the element so
     * visitor.visitImage sees them. Note that createUrlImage takes height before width.
     */
    private fun visitImage(element: Element, parent: Any) {
        val paraNode = parent as? ZWParagraph ?: return
        val src = element.attr("src")
        if (src.isEmpty()) return

        var width = element.attr("width").toFloatOrNull() ?: 0f
        var height = element.attr("height").toFloatOrNull() ?: 0f

        val isImg = element.nodeName().equals("img", ignoreCase = true)
        if (isImg && (width <= 0f || height <= 0f)) {
            val dims = extractDataUriDimensions(src) ?: remoteImageDims[src]
            if (dims != null) {
                width = dims.first
                height = dims.second
                element.attr("width", width.toString())
                element.attr("height", height.toString())
            }
        }

        paraNode.createUrlImage(src, height, width)

        // The visitor is skipped when the paragraph has no section.
        val sectionNode = findSection(paraNode) as? ZWRoot ?: return
        visitor.visitImage(element, sectionNode)
    }

    /**
     * Of the row's inline CSS, only height is applied.
     */
    private fun ZWRow.applyRowInlineStyle(css: Map<String, String>) {
        css["height"]?.let { style.ht = it }
    }

    private fun ZWCell.applyCellInlineStyle(css: Map<String, String>) {
        css["width"]?.let { style.wid = it }
        css["background-color"]?.let { style.bgc = it }
        css["padding-top"]?.let { style.pt = it }
        css["padding-right"]?.let { style.pr = it }
        css["padding-bottom"]?.let { style.pb = it }
        css["padding-left"]?.let { style.pl = it }
        css["height"]?.let { style.ht = it }
        // An unrecognised vertical-align value sets va to null, replacing any alignment the cell
        // style held before.
        css["vertical-align"]?.let { style.va = when (it.lowercase()) {
            "top" -> VerticalAlign.top
            "middle" -> VerticalAlign.middle
            "bottom" -> VerticalAlign.bottom
            else -> null
        }}
        // Borders are only replaced when parseBorders returns a value.
        parseBorders(css)?.let { style.borders = it }
    }

    // Returns the Int list-id for a given HTML list-id, minting a new random one on first encounter.
    private fun resolveListId(htmlId: String): Int =
        listIdMap.getOrPut(htmlId) { Utils.getRandomNumber(8) }

    /**
     * Accepts both the hyphenated CSS spelling and the joined form, case-insensitively. An empty
     * or unknown value becomes disc.
     */
    private fun parseListType(attr: String): ListType =
        when (attr.lowercase()) {
            "lowerroman", "lower-roman"          -> ListType.lowerRoman
            "upperroman", "upper-roman"          -> ListType.upperRoman
            "loweralpha", "lower-alpha"          -> ListType.lowerAlpha
            "upperalpha", "upper-alpha"          -> ListType.upperAlpha
            "disc"                               -> ListType.disc
            "circle"                             -> ListType.circle
            "square"                             -> ListType.square
            "decimal"                            -> ListType.decimal
            else                                 -> ListType.disc
        }

    /**
     * The first paragraph of a list seeds the whole list with the default definition for its type
     * but records the type for that one level only. Later paragraphs return early when their level
     * already has the same recorded type. Otherwise they clone the list's abstract definition, or
     * start from an empty ListObject, replace just this level, and register the result as a custom
     * list. Example: list 7 is seeded as decimal at level0, then a decimal paragraph at level1
     * finds no entry for (7,1), so it takes the custom path. If any lookup misses, nothing is
     * recorded and the next paragraph retries.
     */
    private fun registerListLevel(
        section: ZWSection,
        intId: Int,
        level: ListLevel,
        listType: ListType
    ) {
        // First encounter for this list: seed with listObjectFiller
        if (seededLists.add(intId)) {
            section.listObjectFiller(ListCreation.Default(listType, intId))
            perLevelTypes[Pair(intId, level.value)] = listType
            return
        }

        // List already seeded but this particular level doesnt match the earlier list type
        if (perLevelTypes[Pair(intId, level.value)] == listType) return
        val listFormat = (section.section?.parent as? ZWDocument)
            ?.style?.listFormat ?: return
        val abstractNumId = listFormat.nums[intId.toString()]
            ?.abstractNumId ?: return
        // Abstract ids starting with "#" name built-in defaults and are looked up in
        // defaultAbstractNums; all others are looked up in abstractNums.
        val currentAbs = if (abstractNumId.startsWith("#")) listFormat.defaultAbstractNums[abstractNumId]
            else listFormat.abstractNums[abstractNumId]
        val specificLevel = (currentAbs?.clone() ?: ListObject())
            .also {
                // Default levels are keyed by "#" plus the list type's value and then by level
                // name. A fresh ZWListLevel of that type is used when no default exists.
                val styleLevel = defaultListAsJson.defaults["#${listType.value}"]?.get(level.name)
                it[level.name] = styleLevel ?: ZWListLevel(listType.value)
            }
        section.listObjectFiller(
            ListCreation.Custom(intId, specificLevel, listType, null, true, level.name)
        )
        perLevelTypes[Pair(intId, level.value)] = listType
    }

    /**
     * A ZWRoot may itself be the section; otherwise its section reference is used.
     */
    private fun findSection(root: ZWRoot): ZWSection? {
        return root as? ZWSection ?: root.section
    }

    private fun findSection(para: ZWParagraph): ZWSection? {
        return para.section
    }

    /**
     * Entries without wt become "", which the table branch treats as blank and replaces with an
     * equal share. Malformed JSON is printed and yields no widths.
     */
    private fun parseDataCols(attr: String): List<String> {
        if (attr.isBlank()) return emptyList()
        return try {
            dataColsJson.decodeFromString(ListSerializer(DataCol.serializer()), attr)
                .map { it.wt ?: "" }
        } catch (e: Throwable) {
            println("Failed to parse data-cols JSON: ${e.message}")
            emptyList()
        }
    }

    /**
     * Only data URIs whose metadata contains ";base64" are handled. A payload that decodes is not
     * inspected further, and any such image gets 100 by 100; a payload that fails to decode gives
     * null.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun extractDataUriDimensions(src: String): Pair<Float, Float>? {
        if (!src.startsWith("data:", ignoreCase = true)) return null
        val comma = src.indexOf(',')
        if (comma < 0) return null
        val meta = src.substring(0, comma)
        if (!meta.contains(";base64", ignoreCase = true)) return null
        return try {
            Base64.decode(src.substring(comma + 1))
            100f to 100f
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Collects distinct http or https img URLs that lack a positive width or height and are not
     * already cached. It fetches at most 8 at a time, with 10 seconds per URL and 20 seconds
     * overall. A URL whose bytes are read gets 100 by 100. A failed or timed-out fetch leaves its
     * URL absent, so visitImage keeps the element's own sizes. If the overall timeout fires, the
     * remaining fetches are cancelled, and sizes already stored are kept.
     */
    suspend fun prefetchRemoteImageDimensions(html: String) {
        val formalized = parseHtml(html).getOrNull() ?: return
        val doc = Ksoup.parse(formalized)
        val urls = doc.select("img")
            .filter { (it.attr("width").toFloatOrNull() ?: 0f) <= 0f ||
                      (it.attr("height").toFloatOrNull() ?: 0f) <= 0f }
            .map { it.attr("src") }
            .filter { it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true) }
            .filter { it !in remoteImageDims }
            .distinct()
        if (urls.isEmpty()) return

        val sem = Semaphore(REMOTE_FETCH_PARALLELISM)
        val dimsLock = Mutex()
        val client = HttpClient()
        withTimeoutOrNull(REMOTE_PREFETCH_TOTAL_TIMEOUT_MS) {
            coroutineScope {
                urls.map { url ->
                    async {
                        val r = sem.withPermit {
                            withTimeoutOrNull(REMOTE_FETCH_TIMEOUT_MS) {
                                try {
                                    client.readBytes(url)
                                    url to (100f to 100f)
                                } catch (_: Throwable) {
                                    null
                                }
                            }
                        }
                        // Concurrent coroutines write to the shared map, so each write is
                        // serialised through the mutex.
                        r?.let { (u, d) -> dimsLock.withLock { remoteImageDims[u] = d } }
                    }
                }.awaitAll()
            }
        }
    }

    @Serializable
    private data class DataCol(val wt: String? = null)

    /**
     * Prints the tree depth-first, indenting two spaces per level and showing each node's type and
     * its start and end values.
     */
    private fun printTree(node: ZWLeafNode, depth: Int = 0) {
        val indent = "  ".repeat(depth)
        println("${indent}Element: type=${node.type}, start=${node.start}, end=${node.end}")
        if (node is ZWParentNode<*>) {
            node.children.forEach { printTree(it, depth + 1) }
        }

    }

    companion object {
        /**
         * These bound prefetchRemoteImageDimensions: the number of concurrent fetches, the per-URL
         * timeout, and the timeout for the whole batch.
         */
        private const val REMOTE_FETCH_PARALLELISM = 8
        private const val REMOTE_FETCH_TIMEOUT_MS = 10_000L
        private const val REMOTE_PREFETCH_TOTAL_TIMEOUT_MS = 20_000L

        /**
         * ignoreUnknownKeys lets data-cols entries carry fields besides wt, and isLenient accepts
         * relaxed JSON syntax.
         */
        private val dataColsJson = Json { ignoreUnknownKeys = true; isLenient = true }
    }
}
