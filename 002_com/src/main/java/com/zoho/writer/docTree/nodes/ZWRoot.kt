/*
 * Builds and holds the top-level sequence of a document body: each create method constructs a
 * node, appends it through addDTChild and returns it for the caller to fill. When a section is
 * attached, addDTChild queues a create operation for the new node. Lists are also kept in
 * bodyStyles, and highlight and heading-list creation write into the owning document's properties.
 * Read helpers walk the children to collect paragraphs, tables and text.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.HighLight
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListStyle
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.Utils

abstract class ZWRoot : AbstractZWNode(), ZWTableContainer, ZWTextContainer {

    /**
     * Nodes are kept in insertion order, and every create method appends at the end.
     */
    override val children = ZWDoublyLinkedList<ZWLeaf>()
    /**
     * In this class only createList adds to this list.
     */
    val bodyStyles = mutableListOf<ZWBodyStyle>()


    /**
     * The parent is set only for ZWRootChild nodes, and a create operation keyed by the child's id
     * is queued only when section is non-null, so without a section nothing is recorded.
     */
    internal fun addDTChild(child: ZWLeaf) {
        if (child is ZWRootChild) {
            (child as ZWRootChild).parent = this
        }
        children.add(child)
        section?.let {
            val dtOperation = DTOperation(child, "create")
            it.nodesToUpdate.push(child.id, dtOperation)
        }
    }

    @JvmOverloads
    fun createParagraph(start: Int = 0, end: Int = 0, style: ZWParaStyle = ZWParaStyle()): ZWParagraph {
        val paragraph = ZWParagraph(start, end, style)
        addDTChild(paragraph)
        return paragraph
    }

    @JvmOverloads
    fun createTable(start: Int = 0, end: Int = 0, style: ZWTableStyle): ZWTable {

        val table = ZWTable(start, end, style)
        addDTChild(table)
        return table
    }

    @JvmOverloads
    fun createTable(rowSize: Int, colSize: Int, tableWidth: String = "100%"): ZWTable {

        val table = ZWTable(rowSize, colSize, tableWidth)
        addDTChild(table)
        return table
    }

    @JvmOverloads
    fun createHorizontalRule(start: Int = 0, end: Int = 0, style: ZWHorizontalRuleStyle = ZWHorizontalRuleStyle()): ZWHorizontalRule {

        val hRule = ZWHorizontalRule(start, end, style)
        addDTChild(hRule)
        return hRule
    }

    @JvmOverloads
    fun createToc(start: Int = 0, end: Int = 0, style: ZWTocStartStyle = ZWTocStartStyle()): ZWToc {

        val toc = ZWToc(start, end, style)
        addDTChild(toc)
        return toc
    }

    /**
     * When no id is passed, a random one comes from Utils.getRandomNumber. Unlike the other create
     * methods, this one also registers the list in bodyStyles.
     */
    @JvmOverloads
    fun createList(listType: ListType = ListType.unorderedList, id: Int = Utils.getRandomNumber(8)): ZWList {

        val list: ZWList = ZWList(id, listType)
        addDTChild(list)
        bodyStyles.add(list)
        return list
    }

    @JvmOverloads
    fun createNamedRangeStart(name: String, zuid: String, id: String = Utils.getRandomString(12)): ZWNameRangeStart {

        val rangeStart = ZWNameRangeStart(name, zuid, id)
        addDTChild(rangeStart)
        return rangeStart
    }

    @JvmOverloads
    fun createNamedRangeEnd(style: ZWNameRangeStyle): ZWNameRangeEnd {
        val rangeEnd = ZWNameRangeEnd(style)
        addDTChild(rangeEnd)
        return rangeEnd
    }

    @JvmOverloads
    fun createHighlightStart(name: String, zuid: String, highLightName: String, highLight: HighLight, id: String = Utils.getRandomString(12)): ZWNameRangeStart {

        // Here the style info carries highLightName, and the highlight is stored under that name
        // in the document's docProps. The cast throws unless parent is a ZWDocument.
        val rangeStart = ZWNameRangeStart(name, zuid, id)
        rangeStart.style.info = NamedRangeInfo(highLightName)
        addDTChild(rangeStart)
        (parent as ZWDocument).docProps.highlights.put(highLightName, highLight)

        return rangeStart
    }

    // this does the same work as createNamedRangeEnd now
    fun createHighlightEnd(style: ZWNameRangeStyle): ZWNameRangeEnd {
        return createNamedRangeEnd(style)
    }

    @JvmOverloads
    fun createHeadingList(): ZWList {
        // The heading list always uses id 0, so its list format is stored under the key "0".
        val id = 0
        this.section?.parent?.let {
            val document = it as ZWDocument

            // For each of the styles h1 to h6 that exists in the defaults, the left margin is set
            // to 0in and the style is turned into a list paragraph at list 0, level 0. The !!
            // calls throw if the defaults, styles or para map are missing.
            for (i in 1..6) {

                (document.defaultBody.defaults!!.styles!!.para!!.get("h${i}") as ZWDefaultParaStyle?)?.let { h1DefaultStyle ->
                    h1DefaultStyle.ml = "0in"
                    h1DefaultStyle.toListParagraphStyle(ZWListStyleData(id, 0))
                }
            }
            document.defaultBody.defaults!!.listFormat[id.toString()!!] = ListStyle.headingListStyle
        }
        // The list is created and added even when there is no section or document, but it is never
        // put into bodyStyles.
        val list = ZWList(id, ListType.customHeading)
        addDTChild(list)
        return list
    }

    /**
     * Collects top-level paragraphs and, for tables, the paragraphs of each cell, row by row, in
     * child order. Other node types are skipped.
     */
    fun getAllParagraphs(): List<ZWParagraph> {
        val zwNodes = mutableListOf<ZWParagraph>()
        for (node in children) {
            when (node) {
                is ZWParagraph -> zwNodes.add(node)
                is ZWTable -> {
                    for (rows in node.children) {
                        for (cells in rows!!.children) {
                            zwNodes.addAll(cells!!.getAllParagraphs())
                        }
                    }
                }
            }
        }
        return zwNodes
    }

    /**
     * For example, start 0 and end 2 gives false, while end 3 gives true.
     */
    fun hasContent() = (end - start) > 2

    /**
     * Text from text-container children is joined with no separator, and other children add
     * nothing.
     */
    override fun getTextContent(document: ZWDocument?): String {

        val builder = StringBuilder()
        for (node in children) {
            if (node is ZWTextContainer) {
                builder.append(node.getTextContent(document))
            }
        }
        return builder.toString()
    }


    /**
     * Only direct children are checked, so this does not look inside table cells the way
     * getAllParagraphs does.
     */
    override fun getTables(): MutableList<ZWTable> {
        val tables = mutableListOf<ZWTable>()
        for (node in children) {
            if (node is ZWTable) {
                tables.add(node)
            }
        }
        return tables
    }


}
