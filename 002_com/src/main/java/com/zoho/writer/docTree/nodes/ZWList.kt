/*
 * A list node that owns its list paragraphs in a linked list and creates new items tagged with its
 * listId. Its own style is a dummy; the list's format lives in listFormatStyle, built from the
 * list type's value.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.ds.ZWDoublyLinkedList

class ZWList @JvmOverloads constructor(val listId: Int, listType: ListType = ListType.unorderedList): ZWChild(), ZWBodyStyle {

    override val type: String
        get() = "list"

    override val children = ZWDoublyLinkedList<ZWListParagraph>()

    override val style: ZWStyle = ZWDummyStyle()

    override var start: Int = 0

    override var end: Int = 0

    var listFormatStyle : ZWListStyle = ZWListType(listType.value)

    @JvmOverloads
    fun createListItem(listLevel: ListLevel = ListLevel.level0,withoutIndentation:Boolean = false):ZWListParagraph {
        // withoutIndentation builds the style from only the list id and level; otherwise the
        // default list paragraph style for that id and level is used.
        val listParagraph = if (withoutIndentation)
            ZWListParagraph(
                0, 0,
                ZWListParaStyle(
                    listStyleData = ZWListStyleData(
                        listId = listId,
                        listLevel = listLevel.value
                    )
                )
            ) else ZWListParagraph(id = listId, listLevel = listLevel)
        // The item is appended before it is returned, so callers receive a paragraph that is
        // already in the list.
        children.add(listParagraph)
        return listParagraph
    }
}
