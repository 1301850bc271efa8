package com.zoho.writer

import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.FontFace
import kotlinx.html.HTMLTag
import kotlinx.html.HtmlBlockTag
import kotlinx.html.TagConsumer
import kotlinx.html.stream.appendHTML

open class HtmlDocument @JvmOverloads constructor(var document: ZWDocument, val mode: String = "inline", private val imageAsBase64: Boolean = false, private val imageFetcher: ImageFetcher? = null, private val fontCdnPath: String? = null) {

    private var listDataMap: MutableMap<ZWParagraph, MutableMap<String, String>> = mutableMapOf()
    private var levelStartValue: MutableMap<String, Int> = mutableMapOf()
    private val listStylesSet: MutableSet<String> = mutableSetOf()
    private val listStylesBuilder: StringBuilder = StringBuilder()
    private val autoFieldsInfo: MutableMap<String, ZWAutoFieldStyles> = mutableMapOf()
    private val zeroSpaceHTag = "margin-left: 0px; margin-top: 0px; padding-top: 0px; margin-bottom: 0px; border-bottom: 0px; padding-bottom: 0px;"
    private val zeroSpacePTag = "margin: 0px; border-top: 0px; padding-top: 0px; border-bottom: 0px; padding-bottom: 0px;"
    private var fontDataList: MutableMap<String, Triple<String, Int, Boolean>> = mutableMapOf()
    private val fontFace: FontFace = FontFace()
    private val listCollection = zwMapOf<Int, ZWMap<String,ZWSection>>()
    var internalStyles: MutableMap<String, String> = mutableMapOf()
    var styleCounter = 1

    var fontManager: FontManager? = null

    init {
        document.docApi?.customFont?.let { fontFace.setCustomFontDetails(it) }
        // Image keys are handed to the fetcher once, at construction. Images added to
        // document.imageData later are not part of this batch.
        imageFetcher?.preFetch(document.imageData.keys.toTypedArray())
        if (!fontCdnPath.isNullOrBlank()) {
            // The path is set through FontFace itself, not the fontFace instance, so it is shared
            // and stays in effect for other HtmlDocument objects. A null or blank path leaves the
            // current setting untouched.
            FontFace.setFontCdnPath(fontCdnPath)
        }
    }

    fun getHtml(nodes: List<ZWLeafNode>): String {
        val buffer = StringBuilder()
        buffer.appendHTML().visitZWNodes(nodes)
        return buffer.toString()
    }

    fun TagConsumer<*>.visitZWNodes(nodes: List<ZWLeafNode>) {
        // A bare div block tag bound to this consumer; its content is emitted on construction
        object : HTMLTag("div", this@visitZWNodes, emptyMap(), inlineTag = false, emptyTag = false), HtmlBlockTag {
            init {
                // Body nodes are visited before endnotes, so endnote output follows them inside
                // the same div.
                visitZWNode(nodes, document)
                visitZWEndNotes(document)
            }
        }
    }

}
