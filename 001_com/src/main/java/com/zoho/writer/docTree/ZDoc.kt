/*
 * Flattens a document tree into the parallel content string and styles list of a ZDocModel. Each
 * section is walked depth first: most nodes append marker or text characters, each with one style
 * slot, while plain containers add none. Text box contents come afterwards as sections of their
 * own. The two builders are passed through every helper and must grow in lockstep, because a
 * style's position in styles is its character's offset in content. addZDocNode picks the markers
 * for each node type, and sections and cells end with an empty paragraph when their last appended
 * character is not a paragraph mark.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ZWUNICODE
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldEndStyle
import com.zoho.writer.docTree.nodes.ZWBoundedNode
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTag
import com.zoho.writer.docTree.nodes.ZWTagEndStyle
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.nodes.ZWTextField
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyleWithType
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList

/**
 * The flat model (document.json) of a node tree: the content string and one style entry per
 * character, the inverse of what ZDocParser reads. A node's style sits on its first character and
 * the rest of a run's characters hold null; a paragraph's style sits on its closing '\n'.
 */
val ZWDocument.zDoc: ZDocModel
    get() {
        // Every helper adds exactly one entry here for each character it appends to content.
        val styles = ZWArrayList<ZWStyle?>()
        val content = StringBuilder()
        for (section in allSections) {
            addZDocSection(section, section.style, styles, content)
        }
        // A text box node's own paragraphs go in the textbox section its id names, as ZDocParser reads them.
        for (box in allSections.flatMap { textBoxesIn(it) }.filter { it.children.isNotEmpty() }) {
            // Boxes with no children are skipped. The section style is built from the box's style
            // id rather than taken from the box, and every text box section follows the whole
            // body.
            addZDocSection(box, ZWTextBoxSectionStyle(box.style.id), styles, content)
        }
        return ZDocModel(
            rev = 0,
            ver = 1,
            migVer = ZDocModel.MIG_VER,
            defaults = style,
            zdoc = true,
            styles = styles,
            content = content.toString()
        )
    }

/**
 * Depth first, with a box listed before the boxes nested in it, so box A holding box B yields [A,
 * B] and their sections come in that order.
 */
private fun textBoxesIn(parent: ZWParentNode<*>): List<ZWTextBox> = parent.getChildNodes().flatMap {
    when (it) {
        is ZWTextBox -> listOf(it) + textBoxesIn(it)
        is ZWParentNode<*> -> textBoxesIn(it)
        else -> emptyList()
    }
}

/**
 * The style is passed separately so a text box can be written under a section style built from its
 * id.
 */
private fun addZDocSection(section: ZWParentNode<*>, style: ZWStyle, styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    styles.add(style)
    content.append(ZWUNICODE.SECTION)
    // SECTION was just appended, so content is not empty and the last() check after this call
    // cannot throw.
    addZDocChildren(section, styles, content)
    // Every container ends with a paragraph, so an empty one still gets its '\n'.
    if (content.last() != ZWUNICODE.PARAGRAPH) addZDocEmptyPara(styles, content)
}

private fun addZDocEmptyPara(styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    styles.add(ZWParaStyle())
    content.append(ZWUNICODE.PARAGRAPH)
}

private fun addZDocChildren(parent: ZWParentNode<*>, styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    for (child in parent.getChildNodes()) {
        addZDocNode(child, styles, content)
    }
}

/**
 * Only the first character carries the style: "ab" with style S adds [S, null] and "ab". An empty
 * text adds neither a character nor its style.
 */
private fun addZDocText(text: String, style: ZWStyle, styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    text.forEachIndexed { index, c ->
        styles.add(if (index == 0) style else null)
        content.append(c)
    }
}

/**
 * A field takes its value's length plus two characters: value "x" gives start marker, 'x', end
 * marker, with styles start, the value's style, end.
 */
private fun addZDocField(start: ZWStyle, value: ZWText, end: ZWStyle, styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    styles.add(start)
    content.append(ZWUNICODE.START_OF_RANGE_CHARACTER)
    addZDocText(value.text, value.style, styles, content)
    styles.add(end)
    content.append(ZWUNICODE.END_OF_RANGE_CHARACTER)
}

private fun addZDocNode(node: ZWLeafNode, styles: ZWArrayList<ZWStyle?>, content: StringBuilder) {
    // Order matters: a text box, paragraph, table, row, cell, TOC or TOF may also be a parent
    // node, and the generic ZWParentNode branch below would inline their children without their
    // markers.
    when (node) {
        is ZWParagraph -> {
            addZDocChildren(node, styles, content)
            // The paragraph mark comes after the runs and carries the paragraph style.
            styles.add(node.style)
            content.append(node.endChar)
        }
        is ZWTable -> {
            styles.add(node.style)
            content.append(ZWUNICODE.TABLE_START)
            addZDocChildren(node, styles, content)
            // Rows add no closing character; only the table itself is closed.
            styles.add(node.endStyle)
            content.append(node.endChar)
        }
        is ZWRow -> {
            styles.add(node.style)
            content.append(ZWUNICODE.TABLE_ROW)
            addZDocChildren(node, styles, content)
        }
        is ZWCell -> {
            styles.add(node.style)
            content.append(ZWUNICODE.TABLE_CELL)
            addZDocChildren(node, styles, content)
            // An empty cell ends on TABLE_CELL, so it gets an empty paragraph, as sections do.
            if (content.last() != ZWUNICODE.PARAGRAPH) addZDocEmptyPara(styles, content)
        }
        is ZWToc, is ZWTof -> {
            styles.add(node.style)
            content.append(ZWUNICODE.START_OF_TABLE_OF_CONTENTS)
            // The combined is-branch gives no smart cast, so both casts assume TOC and TOF are
            // parent and bounded nodes.
            addZDocChildren(node as ZWParentNode<*>, styles, content)
            styles.add((node as ZWBoundedNode).endStyle)
            content.append(node.endChar)
        }
        is ZWText -> addZDocText(node.text, node.style, styles, content)
        is ZWTag -> addZDocField(node.style, node.child, ZWTagEndStyle(node.style.display_type, node.style.id), styles, content)
        is ZWAutoField -> addZDocField(
            node.autoFieldStyle, node.fieldValue,
            ZWAutoFieldEndStyle(node.autoFieldStyle.id, ftype = node.autoFieldStyle.ftype), styles, content
        )
        is ZWMergeField -> addZDocField(
            node.fieldStyle, node.fieldValue,
            ZWFieldStyleWithType(node.fieldStyle.ftype, node.fieldStyle.id, "mergeField"), styles, content
        )
        is ZWFillableField -> addZDocField(
            node.style, node.fieldValue, ZWFieldStyle(node.style.id, "fillablefield"), styles, content
        )
        is ZWTextField -> addZDocField(
            node.style, node.fieldValue, ZWFieldStyle(node.style.id, node.style.type), styles, content
        )
        is ZWTextBox -> addZDocText(ZWUNICODE.IMAGE.toString(), node.style, styles, content)
        // Lists and other plain containers add no character of their own.
        is ZWParentNode<*> -> addZDocChildren(node, styles, content)
        else -> addZDocText(node.contentString, node.style, styles, content)
    }
}
