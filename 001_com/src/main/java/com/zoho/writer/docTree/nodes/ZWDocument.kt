package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.design.model.Design
import com.zoho.writer.design.model.ParaFormatCollection
import com.zoho.writer.design.model.TextFormatCollection
import com.zoho.writer.docTree.ImportDocProps
import com.zoho.writer.docTree.ZWNamedRange
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.ListUtilsCache
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ZWDocument(
    override var start: Int = 0,
    override var end: Int = 0,
    override var style: ZWDefaults = createDefaultBodyFormat(),
    var docApi: ZWDocApi? = null
) : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler by EventHandler() {
    var docLocale = "en-US"
    override val type: String
        get() = "document"

    lateinit var documentDesign: Design
    lateinit var paraFormatCollection: ParaFormatCollection
    lateinit var textFormatCollection: TextFormatCollection
    val listUtilsCache: ListUtilsCache = ListUtilsCache()
    private val listCollections = ZWMap<Int, ZWMap<String, ZWSection>>()
    val contentSections = ZWDoublyLinkedList<ZWContentSection>()
    val hfSections = ZWDoublyLinkedList<ZWHFSection>()
    val metaSections = ZWDoublyLinkedList<ZWMetaSection>()
    val inProgressDTSections = ZWArrayList<ZWSection>()
    val imageZIndex: ZWArrayList<Int> = ZWArrayList()
    val images: MutableList<CommonImage> = mutableListOf()
    internal val userInfo = ZWMap<String, String>()
    internal val namedRanges = mutableMapOf<Int, MutableSet<ZWNamedRange>>()
    val importDocProps = ImportDocProps()
    var cloneDocument: ZWDocument? = null
    internal val unSupportedFeatures: MutableList<String> = mutableListOf()

    protected val conditionalFields: ZWArrayList<String> = ZWArrayList()

    val commentIdMap = mutableMapOf<String, String>()
    var comments: ZWComments? = null
    val listNumber = mutableMapOf<Int, Int>()
    val footNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
    val endNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
    var imageData: ZWMap<String, ZWFloatObjStyle> = zwMapOf()
    var isSDKModeOn : Boolean = false
    // Line and paragraph separators, removed from text before it is split into lines
    val charToRemoveRegex = Regex("[\u2028\u2029]")
    val mergeFields = mutableSetOf<ZWMergeFieldStyle>()

    override var parent: ZWParentNode<ZWSection>? = null

    override val children: ZWDoublyLinkedList<ZWLeafNode> = ZWDoublyLinkedList()

    /**
     * Adds one paragraph per line after the body's existing paragraphs.
     */
    fun appendText(text: String, style: ZWTextStyle = ZWTextStyle()) {
        insertText(text, style)
    }

    fun prependText(text: String, style: ZWTextStyle = ZWTextStyle()) {
        insertText(text = text, refStyle = style, true)
    }

    private fun insertText(text: String, refStyle: ZWTextStyle, prepend: Boolean = false) {
        var cleansedText : String = charToRemoveRegex.replace(text, replacement = "")
        // lines() splits on \n, \r\n and \r. Empty text yields one empty line, and a trailing
        // break adds a final empty paragraph, so "a\n" gives two paragraphs.
        val lines = cleansedText.lines()
        for ((index, lineText) in lines.withIndex()) {
            var start = lineText.indexOf('\t')

            val para = ZWParagraph()
            // A line without tabs becomes a single text run, even when the line is empty.
            if (start == -1) { // Tab not present
                para.createText(text = lineText, refStyle = refStyle)
            } else {
                var originalStart = 0
                // Each tab closes the text before it, so "a\tb" becomes text "a", a tab, then text
                // "b". A leading tab, or two adjacent tabs, produces an empty text run before the
                // tab.
                do {
                    val subString = lineText.substring(startIndex = originalStart, endIndex = start)
                    para.createText(text = subString, refStyle = refStyle)
                    para.createTab()

                    originalStart = start+1
                    start = lineText.indexOf('\t', startIndex = originalStart)
                } while (start != -1)

                // When a line ends in a tab, originalStart equals the length, so no trailing text
                // run is added.
                if (originalStart != lineText.length) { // Contains Text after tab
                    val subString = lineText.substring(startIndex = originalStart, endIndex = lineText.length)
                    para.createText(text = subString, refStyle = refStyle)
                }
            }
            // With prepend, each paragraph is inserted at its own line index, so the block lands
            // at the top of the body in its original line order. For example, "a\nb" puts "a" at 0
            // and "b" at 1, ahead of the existing paragraphs.
            if (prepend) this.body.insertChildAt(para, index) else this.body.appendChild(para)
        }
    }

    /**
     * Sections are serialized by kind, and each array keeps its list's iteration order.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            put("nodeId", nodeId)
            put("start", start)
            put("end", end)
            put("style", style.toStyleJsonElement())
            put("type", type)
            put("contentSections", buildJsonArray {
                for (section in contentSections) {
                    add(section.toJson())
                }
            })
            put("headerSections", buildJsonArray {
                for (section in allHeaderSections) {
                    add(section.toJson())
                }
            })
            put("footerSections", buildJsonArray {
                for (section in allFooterSections) {
                    add(section.toJson())
                }
            })
            put("metaSections", buildJsonArray {
                for (section in metaSections) {
                    add(section.toJson())
                }
            })
        }
    }

}
