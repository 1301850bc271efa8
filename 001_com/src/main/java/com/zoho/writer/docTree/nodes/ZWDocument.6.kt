package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.design.model.ParaFormatCollection
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.utils.DocUtil

/**
 * ZWDocument Class
 * Document node that holds all the sections.
 */
class ZWDocument : AbstractZWParentNode<ZWSection>(), ZWTextContainer,
    ZWTableContainer, BaseEventHandler {

    private lateinit var style: ZWDefaults

    lateinit var paraFormatCollection: ParaFormatCollection

    private var docApi: ZWDocApi? = null

    private val contentSections: ZWDoublyLinkedList<ZWContentSection> = ZWDoublyLinkedList()

    private val hfSections: ZWDoublyLinkedList<ZWHFSection> = ZWDoublyLinkedList()

    private val metaSections: ZWDoublyLinkedList<ZWMetaSection> = ZWDoublyLinkedList()

    fun getNodesBetweenIndex(
        type: String = "*",
        start: Int,
        end: Int,
        node: ZWLeafNode? = null
    ): ZWArrayList<ZWLeafNode> {
        var cStart = 0
        var cEnd = 0
        var cNodes = ZWArrayList<ZWLeafNode>()
        val nodes = ZWArrayList<ZWLeafNode>()
        // With no node given, the search runs over the section holding start.
        val node = node ?: getSectionByIdx(start)

        val longtypeNode = node as? ZWParentNode<ZWLeafNode>

        // A node without children gives an empty result.
        val children = longtypeNode?.allChildren ?: ZWArrayList()

        val len = children.size

        for (i in 0 until len) {
            val child = children[i]
            cStart = child.index
            // end index one after the last char
            cEnd = child.getEndIndex() + 1

            // A child is taken when its exclusive end passes start. With start=5 and end=10, a
            // child covering 0..4 has cEnd 5 and is skipped.
            if (cEnd > start) {
                // The scan stops at the first child that begins at or after end, so later children
                // are treated as past the range. The cStart > start test keeps a child starting
                // exactly at start when start == end.
                if (cStart >= end && cStart > start) {
                    return nodes
                }

                if (child.type == type || type == "*") {
                    nodes.add(child)
                }

                // Only non-paragraph parents are searched, so paragraphs are returned but their
                // runs are not. Nested matches follow their parent in the result.
                if (child.type != "para" && child is ZWParentNode<*> && child.children.isNotEmpty()) {
                    cNodes = getNodesBetweenIndex(type, start, end, child)
                    for (i in cNodes!!) {
                        nodes.add(i)
                    }
                }
            }
        }
        return nodes
    }

    fun getCurrentOperation(): String {
        return "load"
    }

    fun getComputedFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): ZWStyle? {
        return getKtComputedFormatAt(index, type, headerType, node)
    }

    override fun getRawFormatAt(idx: Int): ZWStyle? {
        // Without docApi there is no raw format.
        return if(docApi != null) {
            docApi?.getRawFormatAt(idx)
        } else null
    }

    fun getKtComputedFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): ZWStyle? {

        var format: ZWStyle? = null
        try {
            var type = type
            run {
                format = docApi?.getRawFormatAt(index)?.clone()
            }
            if (format == null || format!!.type == null) {
            }
            // A raw format's own type replaces the requested type, unless it is a text or
            // paragraph style.
            if (format != null && format!!.type != type && format !is ZWTextStyle && format !is ZWParaStyle) {
                type = format!!.type!!
            }
            when (type) {
                "para", "paragraph" -> {
                    format = paraFormatCollection.getParaFormat(
                        index,
                        this,
                        node as ZWParagraph
                    )
                    format = DocUtil.getRenderingParaFormat(format as ZWDefaultParaStyle, getDocumentDesign().designProperties.theme) as ZWStyle?
                    return format
                }
                "text" -> {
                    format = getTextFormatCollection().getTextFormat(index, this, node)
                    // Link styles skip theme rendering and are returned as the collection gave
                    // them.
                    if (format is ZWTextStyle && format !is ZWLinkTextStyle) {
                        val rText = DocUtil.getRenderingTextFormat(
                            format as ZWDefaultTextStyle,
                            getDocumentDesign().designProperties.theme
                        )
                        return rText as ZWTextStyle
                    }
                }
                else -> return docApi?.getRawFormatAt(index) as ZWStyle?
            }

            return format
        } catch (e: Exception) {
            // Any failure logs through the old-flow warning and is then rethrown as an Error
            // carrying the original message.
            getComputedFormatAtOldFlow(index, type, headerType, node)
            throw (Error("ERROR at getKtComputedFormatAt " + e.message))
        }
    }


    /**
     * Logs a warning when the old computed-format flow is hit.
     */
    fun getComputedFormatAtOldFlow(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ) {
        println("Warning!!! I just hitted the getComputedFormatAtOldFlow")

    }

    fun getComputedParaFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): Any? {
        return getKtComputedFormatAt(index, type, headerType, node)
    }

    fun getCharAt(index: Int): String {
        // Without docApi an empty string is returned.
        return docApi?.getCharAt(index) ?: ""
    }

    /**
     * A header or footer counts when it has more than one child, or when its only child is a
     * paragraph with content. So a lone empty paragraph adds no text.
     */
    private fun canIterateHFSection(hfSection: ZWHFSection): Boolean {
        if (hfSection.children.size > 1) return true
        val firstChild = hfSection.children.firstOrNull()
        if (firstChild is ZWParagraph && firstChild.children.isNotEmpty()) return true
        return false
    }

    /**
     * Text is joined as headers, then content, then footers, in list order rather than by index.
     */
    override fun getTextContent(): String {
        val builder = StringBuilder()
        for (it in getAllHeaderSections())
            if (canIterateHFSection(it)) builder.append(it.getTextContent())
        for (it in contentSections)
            builder.append(it.getTextContent())
        for (it in getAllFooterSections())
            if (canIterateHFSection(it)) builder.append(it.getTextContent())
        return builder.toString()
    }

    override fun getTables(): ZWArrayList<ZWTable> {
        val tables = zwArrayListOf<ZWTable>()
        // Tables come in section-group order (content, header/footer, meta), not by index.
        for (section in contentSections + hfSections + metaSections) {
            tables.addAll(section.getTables())
        }
        return tables
    }

    fun getSection(sid: String): ZWSection? {
        // The first section with the sid wins, searched as content, header/footer, then meta.
        for (section in contentSections + hfSections + metaSections)
            if (section.style.sid == sid) return section
        return null
    }

    fun getTextBoxImageChar(textBoxSection: ZWTextBoxSection): ZWFloatObj? {
        val sid = textBoxSection.style.sid
        // The anchoring float object has a style id equal to the text box's sid. Only non-meta
        // sections are searched.
        getAllNonMetaSections().forEach { section ->
            section.allParagraphs.forEach { para ->
                para.allChildren.forEach { run ->
                    if (run is ZWFloatObj && run.style.id == sid) return run
                }
            }
        }
        return null
    }

    fun getContentSectionById(id: String): ZWContentSection? {
        return contentSections.firstOrNull { it.nodeId == id } as ZWContentSection
    }

    fun getHeaderSectionById(id: String): ZWHeaderSection? {
        return hfSections.firstOrNull { (it is ZWHeaderSection) && (it.nodeId == id) } as ZWHeaderSection
    }

    fun getFooterSectionById(id: String): ZWFooterSection? {
        return hfSections.firstOrNull { (it is ZWFooterSection) && (it.nodeId == id) } as ZWFooterSection
    }

    fun getMetaSectionById(id: String): ZWMetaSection? {
        return metaSections.firstOrNull { it.nodeId == id } as ZWMetaSection
    }

    fun getAllHeaderSections(): ZWArrayList<ZWHeaderSection> {
        val headers = ZWArrayList<ZWHeaderSection>()
        // hfSections holds both headers and footers, so only headers are kept, in list order.
        var currSection = hfSections.first
        while (currSection != null) {
            if(currSection != null && currSection is ZWHeaderSection)
                headers.add(currSection)
            currSection = currSection?.next
        }
        return headers
    }

    fun getAllFooterSections(): ZWArrayList<ZWFooterSection> {
        val footers = ZWArrayList<ZWFooterSection>()
        var currSection = hfSections.first
        while (currSection != null) {
            if(currSection is ZWFooterSection)
                footers.add(currSection)
            currSection = currSection?.next
        }
        return footers
    }

    /**
     * An unknown type falls back to the content sections.
     */
    fun getAllSectionsByType(type: String): ZWArrayList<out ZWSection> {
        return when (type) {
            "header" -> getAllHeaderSections()
            "footer" -> getAllFooterSections()
            "content" -> ZWArrayList<ZWSection>().apply { addAll(contentSections) }
            "textbox", "endnote", "footnote" -> {
                ZWArrayList<ZWMetaSection>().apply {
                    addAll(metaSections.filter { it.secType == "type" })
                }
            }

            else -> ZWArrayList<ZWSection>().apply { addAll(contentSections) }
        }
    }

    fun getAllSections(): ZWArrayList<ZWSection> {
        val sections =
            (contentSections + hfSections + metaSections).sortedBy { it.index }
        return zwArrayListOf<ZWSection>().apply { addAll(sections) }
    }

    fun getAllNonMetaSections(): ZWArrayList<ZWSection> {
        val sections = (contentSections + hfSections).sortedBy { it.index }
        return zwArrayListOf<ZWSection>().apply { addAll(sections) }
    }

}
