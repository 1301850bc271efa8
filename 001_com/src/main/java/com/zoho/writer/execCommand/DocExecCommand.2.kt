package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.ConvertUtil

/**
 * Each command edits the tree in place, then returns sdkDoc.getAndClearChanges(), which hands back
 * the ops collected since the last drain.
 */
class DocExecCommand(private val sdkDoc: ZWDocSDK, private val document: ZWDocument): ExecCommand {
    override fun insertImage(range: ZRange, style: ZWImageStyle): ZWDocOpCollection {
        val imageNode = ZWUrlImage(range.start, range.start + 1, style)
        val node: ZWLeafNode? = document.getSDKNodeAtRange(range)
        // Images are refused in textbox, endnote and footnote sections. A null node passes this
        // check but then reaches the else branch below and throws.
        if (!(node?.section?.secType == "textbox" || node?.section?.secType == "endnote" || node?.section?.secType == "footnote")) {
            when (node) {
                is ZWParagraph -> {
                    val child = node.getChildAtIndex(range.start)
                    when(child) {
                        is ZWUrlImage -> {
                            val index = node.children.indexOf(child)
                            // Here the new image goes after an existing image. insertRunAtParaNode
                            // puts its run before the image instead.
                            node.insertChildAt(imageNode, index + 1)
                        }
                        is ZWRangeStart, is ZWRangeEnd -> {
                            // do nothing
                        }
                        is ZWText -> {
                            // The text run is split at range.start, and the image goes at the
                            // right half's index, so it sits between the two halves.
                            val (_, right) = child.splitAtIndex(range.start)
                            val index = node.children.indexOf(right)
                            node.insertChildAt(imageNode, index)
                        }
                        else -> {
                            // Any other child, including none, puts the image at the start of the
                            // paragraph.
                            node.insertChildAt(imageNode, 0)
                        }
                    }
                }
                else -> throw Error("Cannot insert image at this position")
            }
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    override fun insertImage(paragraph: ZWParagraph, index: Int, style: ZWImageStyle): ZWDocOpCollection {
        if (!(paragraph.section?.secType == "textbox" || paragraph.section?.secType == "endnote" || paragraph.section?.secType == "footnote")) {
            // The image's position comes from the paragraph offset. For example, start 40 and
            // index 3 give 43..44.
            val imageNode = ZWUrlImage(paragraph.start + index, paragraph.start + index + 1, style)
            paragraph.insertChildAt(imageNode,index)
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    override fun insertTextBox(range: ZRange, style: ZWTextBoxStyle): ZWDocOpCollection {
        val node = document.getTreeNodeAtIndex(range.start)
        if (!(node?.section?.secType == "textbox" || node?.section?.secType == "endnote" || node?.section?.secType == "footnote")) {
            if (node is ZWParagraph) {
                val textBoxImage = ZWFloatObj(range.start, range.start + 1, "image", style)
                insertRunAtParaNode(range, node, textBoxImage)
                // The textbox section is added after the document's end. For example, end 100
                // gives a section at 101..102 and its paragraph at 102..103.
                val textboxSectionStart = sdkDoc.document.end + 1
                val textboxSectionEnd = textboxSectionStart + 1
                // The section reuses style.id, which ties the float object inserted above to this
                // section.
                val sectionId = style.id
                val textBoxSectionStyle = ZWTextBoxSectionStyle(sectionId)
                val textBoxSection = ZWTextBoxSection(textboxSectionStart, textboxSectionEnd, textBoxSectionStyle)
                val paragraph = ZWParagraph(textboxSectionEnd, textboxSectionEnd + 1)
                textBoxSection.appendChild(paragraph)
                document.appendChild(textBoxSection)
            } else {
                throw Error("Cannot insert image at this position")
            }
        } else {
            throw Error("Cannot insert image at this position")
        }
        return sdkDoc.getAndClearChanges()
    }

    override fun insertTextBox(paragraph: ZWParagraph, index: Int, style: ZWTextBoxStyle): ZWDocOpCollection {
        val textBoxNode = ZWTextBox(style)
        paragraph.insertChildAt(
            textBoxNode,
            index
        )
        return sdkDoc.getAndClearChanges()
    }

    override fun appendText(text: String, style: ZWTextStyle): ZWDocOpCollection {
        sdkDoc.document.appendText(text, style)
        return sdkDoc.getAndClearChanges()
    }

    override fun prependText(text: String, style: ZWTextStyle): ZWDocOpCollection {
        sdkDoc.document.prependText(text, style)
        return sdkDoc.getAndClearChanges()
    }

    private fun insertRunAtParaNode(range: ZRange, node: ZWParagraph, run: ZWRun) {
        val child = node.getChildAtIndex(range.start)
        when (child) {
            is ZWUrlImage -> {
                val index = node.children.indexOf(child)
                node.insertChildAt(run, index)
            }

            is ZWRangeStart, is ZWRangeEnd -> {
                // do nothing
            }

            is ZWText -> {
                val (_, right) = child.splitAtIndex(range.start)
                val index = node.children.indexOf(right)
                node.insertChildAt(run, index)
            }

            else -> {
                node.insertChildAt(run, 0)
            }
        }
    }

    private fun insertHRCommon(parent: ZWRoot, index: Int, style: ZWHorizontalRuleStyle) {
        var hrWidth: Double? = null
        // Only textbox sections change the rule's width. Every other parent uses style unchanged.
        if (parent is ZWTextBoxSection && parent.sectionType == "textbox") {
            val fmt = parent.rangeFormat
            if (fmt is ZWTextBoxCommonStyle) {
                val paddingLeft = ConvertUtil.anyToPx(fmt.paddingLeft)
                val paddingRight = ConvertUtil.anyToPx(fmt.paddingRight)
                // The inner width is wid minus both paddings in px. For example, wid 300 with 10
                // px on each side gives 280.
                val textboxInnerWidth = fmt.wid - paddingLeft - paddingRight
                hrWidth = textboxInnerWidth
            }
        }
        val hr: ZWHorizontalRule
        if(hrWidth != null){
            // Inside a textbox the rule keeps only the border from style, takes the inner width,
            // and is forced to left alignment.
            val hrStyle = ZWHorizontalRuleStyle(hrWidth, style.border).apply {
                alignment = ZWAlignmentType.left
            }
            hr = ZWHorizontalRule(1, 1, hrStyle)
        }else{
            hr = ZWHorizontalRule(1, 1, style)
        }
        // The rule goes immediately after the child at index.
        parent.insertChildAt(hr, index + 1)
    }

    /**
     * Inserts a common page break into the document.
     *
     * This method is responsible for creating and inserting a common page break within the specified parent node.
     * The page break is inserted at the position immediately following the given index.
     *
     * @param parent The root node where the page break will be inserted.
     * @param index The index after which the page break should be inserted.
     * @param style The style to be applied to the page break.
     */
    private fun insertPageBreakCommon(parent: ZWRoot, index: Int, style: ZWBreakStyle) {
        val pgBreak = ZWBreak(1, 1, style)
        parent.insertChildAt(pgBreak, index + 1)
    }

    override fun insertPageBreak(range: ZRange, style: ZWBreakStyle): ZWDocOpCollection {
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert page break: Section not found at the specified position")
        if (section is ZWTextBoxSection) {
            throw Error("Cannot insert page break: Cannot insert styled HR in textbox section")
        }
        var node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Cannot insert page break: No valid node found at the specified range")
        var parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert page break: No valid node found at the specified position")
        // Handle case when the node sits in a table cell
        if (parent is ZWCell) {
            val specificParentNode = node.getSpecificParentNode("table") as? ZWTable
                ?: throw Error("Cannot insert page break: No valid node found at the specified position")
            val tableNode = specificParentNode.outerTable
            // Split the outermost table at the given position.
            val (splitTable, _) = tableNode.splitAtIndex(range.start, true)
            node = (splitTable as ZWLeafNode).previousSibling as ZWLeafNode
            parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert page break: No valid node found at the specified position")
        }
        val index: Int
        // A paragraph with content that does not begin at range.start is split, and the break goes
        // after the left half. Otherwise an empty paragraph is put before node and the break
        // follows it, so it lands ahead of node.
        if (node is ZWParagraph && node.children.isNotEmpty() && (node.children.first() as ZWRun).start != range.start) {
            val (left, _) = (node as ZWParagraph).splitAtIndex(range.start)
            index = parent.children.indexOf(left)
        } else {
            val emptyPara = ZWParagraph(1, 1)
            parent.insertChildAt(emptyPara, parent.children.indexOf(node))
            index = parent.children.indexOf(emptyPara)
        }
        insertPageBreakCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    override fun insertHR(range: ZRange, style: ZWHorizontalRuleStyle): ZWDocOpCollection {
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert horizontal rule: Section not found at the specified position")
        if (section is ZWTextBoxSection) {
            throw Error("Cannot insert horizontal rule: Cannot insert styled HR in textbox section")
        }
        val node = document.getTreeNodeAtIndex(range.start) ?: throw Error("Cannot insert horizontal rule: No valid node found at the specified range")
        val parent = node.parentNode as? ZWRoot ?: throw Error("Cannot insert table: No valid node found at the specified position")
        val index: Int
        // This follows the same split-or-empty-paragraph rule as insertPageBreak.
        if (node is ZWParagraph && node.children.isNotEmpty() && (node.children.first() as ZWRun).start != range.start) {
            val (left, _) = (node as ZWParagraph).splitAtIndex(range.start)
            index = parent.children.indexOf(left)
        } else {
            val emptyPara = ZWParagraph(1, 1)
            parent.insertChildAt(emptyPara, parent.children.indexOf(node))
            index = parent.children.indexOf(emptyPara)
        }
        insertHRCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    override fun insertHR(parent: ZWRoot, index: Int, style: ZWHorizontalRuleStyle): ZWDocOpCollection {
        insertHRCommon(parent, index, style)
        return sdkDoc.getAndClearChanges()
    }

    override fun insertBlankPage(range: ZRange): ZWDocOpCollection {
        // The section is resolved first, and the call throws when none covers range.start.
        val section = document.getSectionByIdx(range.start) ?: throw Error("Cannot insert blank page: Section not found at the specified position")
        val node = document.getSDKNodeAtRange(range)
        val paragraph = node as? ZWParagraph ?: throw Error("Cannot insert blank page: No paragraph found at the specified range")
        // The paragraph is always split, and the first break goes right after the left half.
        val (left, right) = paragraph.splitAtIndex(range.start)
        val intStyle = ZWBreakStyle("pgbrk")
        val hr1 = ZWBreak(range.start, range.start + 1, intStyle)
        section.insertChildAt(hr1, left.indexAtParent + 1)
        val rightLength = right.end - right.start
        // Only when the right half spans more than one position are an empty paragraph and a
        // second break added. That gives left, break, empty paragraph, break, right.
        if (rightLength > 1) {
            // The empty paragraph takes the right half's paragraph style.
            val style = right.style.clone() as ZWParaStyle
            val paragraph = ZWParagraph(0, 1, style)
            section.insertChildAt(paragraph, hr1.indexAtParent + 1)
            val intStyle2 = ZWBreakStyle("pgbrk")
            val hr2 = ZWBreak(0, 1, intStyle2)
            section.insertChildAt(hr2, paragraph.indexAtParent + 1)
        }
        return sdkDoc.getAndClearChanges()
    }
}
