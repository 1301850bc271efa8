/*
 * Turns a document tree into visitor callbacks and collects the non-null results in document
 * order. walk goes through the body sections and passes each one to walkSection. It then reports
 * headers, footers and note sections, whose callbacks add nothing to the results. walkSection
 * merges runs of section children into single calls: a ToC start-to-end range becomes one
 * visitToc, and consecutive list paragraphs with the same list id become one visitListGroup.
 * Inline children are reached only through walkParagraphChildren, which routes each item by type,
 * and field characters further by style.type.
 */
package com.zoho.writer.conversion.common

import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWListParaStyle

class ZWDocumentWalker<R>(private val visitor: ZWDocumentVisitor<R>) {

    // ── Top-level entry point ─────────────────────────────────────────────────

    fun walk(zwDocument: ZWDocument): List<R> {
        val results = mutableListOf<R>()
        val sections = zwDocument.contentSections
        var i = 0
        while (i < sections.size) {
            val section = sections[i]
            // A continuous section with more than one column goes through visitSectionGroup. A
            // non-null result replaces its children with one entry, while null passes the children
            // up flattened.
            if (isContinuousColumnSection(section)) {
                visitor.visitContentSection(section)
                val children = walkSection(section as ZWSection)
                val sectionResult = visitor.visitSectionGroup(section, children)
                if (sectionResult != null) results.add(sectionResult) else results.addAll(children)
                i++

                if (i < sections.size && isContinuousRevertSection(sections[i])) {
                    visitor.visitContentSection(sections[i])
                    val revChildren = walkSection(sections[i] as ZWSection)
                    results.addAll(revChildren)
                    i++
                }
                continue
            }

            visitor.visitContentSection(section)
            val children = walkSection(section as ZWSection)
            results.addAll(children)
            i++
        }

        // Fire header / footer / note section events
        for (h in zwDocument.allHeaderSections) visitor.visitHeader(h)
        for (f in zwDocument.allFooterSections) visitor.visitFooter(f)
        for (meta in zwDocument.metaSections) {
            when (meta) {
                is ZWFootNoteSection -> visitor.visitFootnoteSection(meta)
                is ZWEndNoteSection -> visitor.visitEndnoteSection(meta)
                else -> {}
            }
        }

        return results
    }

    // ── Per-section walk ──────────────────────────────────────────────────────

    fun walkSection(section: ZWSection): List<R> {
        val results = mutableListOf<R>()
        val children = section.children
        val allChildren = children.toList()

        var i = 0
        while (i < allChildren.size) {
            val child = allChildren[i]
            when {
                // ToC group
                child is ZWTocStart -> {
                    // collectTocGroup reads ahead from i without moving it, so the loop below has
                    // to skip the range itself.
                    val toc = collectTocGroup(allChildren, i, child)
                    val result = visitor.visitToc(toc)
                    if (result != null) results.add(result)
                    i++
                    // skip until ZWTocEnd
                    while (i < allChildren.size && allChildren[i - 1] !is ZWTocEnd) i++
                }

                // List group
                child is ZWParagraph && child.style is ZWListParaStyle -> {
                    // With list ids A, A, B, the group holds two paragraphs, i advances by 2, and
                    // the B paragraph starts a new group on the next pass.
                    val group = collectListGroup(children, i)
                    val result = visitor.visitListGroup(group)
                    if (result != null) results.add(result)
                    i += group.size
                }

                // Everything else
                else -> {
                    // Every other child is cast to ZWLeafNode, so a child of any other type
                    // throws; null visitor results are dropped here and in both branches above.
                    val result = dispatchBodyNode(child as ZWLeafNode)
                    if (result != null) results.add(result)
                    i++
                }
            }
        }
        return results
    }

    // ── Paragraph children walk ───────────────────────────────────────────────

    fun walkParagraphChildren(para: ZWParagraph): List<Any?> {
        // Neither walk nor walkSection calls this, so inline nodes are visited only when a caller
        // invokes it for a paragraph; null results are dropped.
        val results = mutableListOf<Any?>()
        para.getChildren().forEach { run ->
            val result = dispatchInlineNode(run)
            if (result != null) results.add(result)
        }
        return results
    }

    // ── Typed dispatchers ─────────────────────────────────────────────────────

    private fun dispatchBodyNode(node: ZWLeafNode): R? = when (node) {
        is ZWParagraph -> visitor.visitParagraph(node)
        is ZWTable -> visitor.visitTable(node)
        is ZWBreak -> visitor.visitBreak(node)
        is ZWToc -> visitor.visitToc(node)
        is ZWTof -> visitor.visitTof(node)
        is ZWHorizontalRule -> visitor.visitHorizontalRule(node)
        else -> visitor.visitUnknownBodyNode(node)
    }

    /**
     * Branches are tested in order and the first matching type wins; a ZWFieldCharacter is
     * dispatched a second time on its style.type.
     */
    private fun dispatchInlineNode(node: Any): Any? = when (node) {
        is ZWText -> visitor.visitText(node)
        is ZWTab -> visitor.visitTab(node)
        is ZWLineBreak -> visitor.visitLineBreak(node)
        is ZWImage -> visitor.visitImage(node)
        is ZWUrlImage -> visitor.visitUrlImage(node)
        is ZWFloatObj -> visitor.visitFloatObj(node)
        is ZWShape -> visitor.visitShape(node)
        is ZWGroupShape -> visitor.visitGroupShape(node)
        is ZWBookmark -> visitor.visitBookmark(node)
        is ZWFieldCharacter -> dispatchFieldCharacter(node)
        else -> visitor.visitUnknownInlineNode(node)
    }

    /** Routes a ZWFieldCharacter to the most specific visit method based on style.type. */
    private fun dispatchFieldCharacter(field: ZWFieldCharacter): Any? = when (field.style.type) {
        "comment" -> visitor.visitCommentField(field)
        "footnote" -> visitor.visitFootnoteField(field)
        "endnote" -> visitor.visitEndnoteField(field)
        "link" -> visitor.visitLinkField(field)
        "bookmark" -> visitor.visitBookmarkField(field)
        "autofield" -> visitor.visitAutoField(field)
        "mergeField" -> visitor.visitMergeField(field)
        "fillablefield" -> visitor.visitFillableField(field)
        else -> visitor.visitUnknownFieldType(field)
    }

    // ── Grouping helpers ──────────────────────────────────────────────────────

    private fun collectListGroup(children: Any, startIndex: Int): List<ZWParagraph> {
        // Returns an empty group when children is not Iterable or when the node at startIndex is
        // not a list paragraph.
        val group = mutableListOf<ZWParagraph>()
        val listSize = when (children) {
            is Iterable<*> -> children.toList()
            else -> return group
        }

        val firstPara = listSize[startIndex] as? ZWParagraph ?: return group
        val listStyle = firstPara.style as? ZWListParaStyle ?: return group
        // The first paragraph's list id decides membership. The scan stops at the first
        // non-paragraph, non-list paragraph or paragraph with another id, so paragraphs of one
        // list separated by other content form separate groups.
        val listId = listStyle.ls_data.id

        var i = startIndex
        while (i < listSize.size) {
            val node = listSize[i]
            if (node !is ZWParagraph) break
            if (node.style !is ZWListParaStyle) break
            val style = node.style as ZWListParaStyle
            if (style.ls_data.id != listId) break
            group.add(node)
            i++
        }
        return group
    }

    private fun collectTocGroup(
        allChildren: List<Any?>,
        startIndex: Int,
        tocStart: ZWTocStart
    ): ZWToc {
        // The ToC takes the start marker's start, end and style and is filled with the ZWRootChild
        // items before the first ZWTocEnd. Other items in that range are dropped, and walkSection
        // does not visit them either.
        val tocNode = ZWToc(tocStart.start, tocStart.end, tocStart.style)
        var i = startIndex + 1
        while (i < allChildren.size) {
            val c = allChildren[i]
            if (c is ZWTocEnd) break
            if (c is ZWRootChild) tocNode.children.add(c)
            i++
        }
        return tocNode
    }

    // ── Column-section helpers ────────────────────────────────────────────────

    private fun isContinuousColumnSection(section: ZWContentSection): Boolean {
        val style = section.style
        // A missing cols counts as zero columns. With breakType 1, two columns make a multi-column
        // section, while null or one column matches isContinuousRevertSection instead; any other
        // breakType matches neither.
        return style.breakType == 1 && (style.cols?.count ?: 0) > 1
    }

    private fun isContinuousRevertSection(section: ZWContentSection): Boolean {
        val style = section.style
        return style.breakType == 1 && (style.cols == null || (style.cols?.count ?: 0) <= 1)
    }
}
