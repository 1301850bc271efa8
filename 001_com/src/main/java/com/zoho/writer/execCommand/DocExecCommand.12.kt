package com.zoho.writer.execCommand

import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWDocumentTraverseUtils
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHFSection
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWImagePositionType
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ContentMarking
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.find.ApiFindEngine
import com.zoho.writer.find.FindObjectType
import com.zoho.writer.find.TextMatchCriteria
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.ops.ZWOpTableStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

class DocExecCommand (
    private val document: ZWDocument,
    private val sdkDoc: ZWDocSDK
    ) : ExecCommand {
    private var canApplyChanges = false

    /**
     * Recursively walks the document tree, including table cells, to find
     * every [ZWFieldCharacter] that is a comment marker matching [commentId].
     */
    private fun collectCommentMarkers(
        root: ZWRoot,
        commentId: String,
        result: MutableList<ZWFieldCharacter>
    ) {
        var child: ZWLeafNode? = root.firstChild
        while (child != null) {
            // Only paragraphs and tables are inspected; other child types are passed over.
            when (val node = child) {
                is ZWParagraph -> {
                    var run: ZWRun? = node.firstChild as? ZWRun
                    while (run != null) {
                        if (run is ZWFieldCharacter
                            && run.style.type == "comment"
                            && run.style.id == commentId) {
                            result.add(run)
                        }
                        run = run.nextSibling as? ZWRun
                    }
                }
                is ZWTable -> {
                    var row = node.firstChild as? ZWRow
                    while (row != null) {
                        var cell = row.firstChild as? ZWCell
                        while (cell != null) {
                            // Each cell is walked as its own root, so nested tables are searched
                            // too.
                            collectCommentMarkers(cell, commentId, result)
                            cell = cell.nextSibling as? ZWCell
                        }
                        row = row.nextSibling as? ZWRow
                    }
                }
            }
            child = child.nextSibling
        }
    }

    override fun removeRunAtIndex(index: Int): ZWDocOpCollection {
        var node = document.getSDKNodeAtIndex(index)
        if(node !is ZWParagraph) {
            throw Error("Index is not paragraph. Unable to remove")
        }
        // The same document index is used to pick the child. A child that is not a ZWRun makes the
        // cast throw.
        var child = node.getChildAtIndex(index) as ZWRun
        // Range start and end markers are never removed. The collected changes are still returned,
        // even when nothing was removed.
        if(child !is ZWRangeStart && child !is ZWRangeEnd) {
            node.remove(child)
        }
        return sdkDoc.getAndClearChanges()
    }
    fun changeView(style: ZWDefaults): ZWDocOpCollection {
        val newView = style.view
        val newWidPercentage = style.viewWidth
        val prevView = document.style.view
        val prevWidPercent = document.style.viewWidth

        // Returns with no ops only when the view stays "Web View" at the same width. A repeated
        // "Page View" request still reaches changeView below.
        if (prevView == newView && prevView == "Web View" && prevWidPercent == newWidPercentage) {
            return ZWDocOpCollection()
        }

        // The view is not changed while the document is in a non-editable view.
        if (document.docApi?.isNonEditableView() != true) {
            when (newView) {
                "Page View" -> document.style.changeView(newView)

                "Web View" -> document.style.changeView(newView, newWidPercentage)
            }
        }

        return sdkDoc.getAndClearChanges()
    }
    override fun updateImageStyle(index: Int, style: ZWImageOpStyle): ZWDocOpCollection {

        val treeNode = document.getTreeNodeAtIndex(index) as? ZWParagraph
            ?: throw Error("Cannot update para style: No valid node found at the specified range")

        val run = treeNode.getChildAtIndex(index)
        if( run is ZWUrlImage) {
            run.mergeStyle(style)
        } else {
            throw Error("Cannot update the image style as image is not found at the index")
        }

        return sdkDoc.getAndClearChanges()

    }



    private fun insertMarkingToSections(
        sections: ZWArrayList<out ZWHFSection>, content: String,
        textStyle: ZWTextStyle, imageAlignment: String, ): ZWDocOpCollection {
        sections.forEach { section ->
            val alignVal  = if(section.sectionType == "header") "top" else "bottom"
            // A 250x250 px floating box drawn in front of text and positioned relative to the
            // page.
            val textBoxStyle = ZWTextBoxStyle.getDefaultWriterStyle(250F, "px", 250F, "px")
            textBoxStyle.render_type = "float"
            textBoxStyle.wrapType = ZWWrapType.front
            textBoxStyle.positionV =
                ZWPositionV(alignVal, "page", ZWImagePositionType.align.absName)
            textBoxStyle.positionH =
                ZWPositionH(null, "page", ZWImagePositionType.align.absName, imageAlignment)
            // Reuses the section's first child when it is a paragraph; otherwise a new paragraph
            // is created in the section.
            val paragraph = ((section.firstChild as? ZWParagraph)
                    ?: (section as ZWRoot).createParagraph())
            // A collapsed range at the paragraph start. The float object then takes one position,
            // start..start+1.
            var range = ZRange(paragraph.start, paragraph.start, document)
            val textBoxImage = ZWFloatObj(
                range.start, range.start + 1, "image",
                textBoxStyle as ZWFloatObjStyle
            )
            insertRunAtParaNode(range, paragraph, textBoxImage)

            // The text box section is placed just past the document end. For example, an end of
            // 500 gives a section spanning 501..502. It is tied to the float object through the
            // text box style id.
            val textboxSectionStart = sdkDoc.document.end + 1
            val textboxSectionEnd = textboxSectionStart + 1
            val textBoxSectionStyle = ZWTextBoxSectionStyle(textBoxStyle.id)
            val textBoxSection = document.createTextBoxSection(
                textboxSectionStart, textboxSectionEnd,
                textBoxSectionStyle
            )

            (textBoxSection as ZWRoot).createParagraph().createText(0, 0, content,
                textStyle,false)
        }

        return getChanges()
    }
    private fun insertMarkingToHeader(
        headerContent: String, headerTextStyle: ZWTextStyle, headerPosition: String): ZWDocOpCollection {
        ///   create default header section if not available
        if(document.getAllHeaderSections().isEmpty()) {
            val headerSection = document.createHeaderSection(ZWHeaderType.Default)
            headerSection.style.sid = "default_header"
        }
        return  insertMarkingToSections(
            document.getAllHeaderSections(), headerContent,
            headerTextStyle, headerPosition
        )
    }

    private fun insertMarkingToFooter(footerContent: String,
                                      footerTextStyle: ZWTextStyle,
                                      footerPosition: String) :ZWDocOpCollection {

        //   create default footer section if not available
        if(document.getAllFooterSections().isEmpty()) {
            val footerSection = document.createFooterSection(ZWFooterType.Default)
            footerSection.style.sid = "default_footer"
        }
        return insertMarkingToSections(
            document.getAllFooterSections(), footerContent,
            footerTextStyle, footerPosition)

    }

    override fun insertContentMarks(contentMarking: ContentMarking, headerContent: String,
        headerTextStyle: ZWTextStyle?, headerPosition: String,
        footerContent: String, footerTextStyle: ZWTextStyle?,
        footerPosition: String, watermarkContent: String, watermarkOrientation: String,
        watermarkTextStyle: ZWTextStyle?
    ): ZWDocOpCollection {

        // The flag stays false while the header, footer and watermark are written. It becomes true
        // only after all three finish, so a throw part-way leaves it false.
        canApplyChanges = false
        document.style.contentMarking = contentMarking
        var headTextStyle: ZWTextStyle
        var footTextStyle: ZWTextStyle
        var headPos: String
        var footPos: String

        // Empty header text skips the header completely, so no default header section is created
        // either.
        if (headerContent.isNotEmpty()) {
            headTextStyle =
                headerTextStyle ?: ZWTextStyle().apply { ff = "Roboto"; size = 12F; fgc = "rgb(0,0,0)" }
            // An empty position falls back to "left", the same as an absent one.
            headPos = headerPosition.takeIf { it.isNotEmpty() } ?: "left"

            // The collection this returns is not used. The caller gets only what the final
            // getChanges call yields.
            insertMarkingToHeader(headerContent, headTextStyle, headPos)
        }

        if (footerContent.isNotEmpty()) {
            footTextStyle =
                footerTextStyle ?: ZWTextStyle().apply { ff = "Roboto"; size = 12F; fgc = "rgb(0,0,0)" }
            footPos = footerPosition.takeIf { it.isNotEmpty() } ?: "left"

            insertMarkingToFooter(footerContent, footTextStyle, footPos)
        }

        if (watermarkContent.isNotEmpty()) {
            // Only a non-empty watermark text removes the existing text watermark before adding
            // the new one. Empty text leaves the current watermark in place.
            removeTextWaterMark()
            // A null or empty font family or colour falls back to a default. Size falls back to 70
            // only when it is null.
            val fontFamily = watermarkTextStyle?.ff?.takeIf { it.isNotEmpty() } ?: "Arimo"
            val fontSize = watermarkTextStyle?.size ?: 70F
            val color = watermarkTextStyle?.fgc?.takeIf { it.isNotEmpty() } ?: "rgb(191,191,191)"
            createTextWaterMark(
                watermarkContent,
                fontFamily,
                fontSize,
                color,
                watermarkOrientation
            )
        }
        canApplyChanges = true
        return getChanges()

    }
    override fun replaceText(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        println("testing output comment" + searchValue)
        return ApiFindEngine.replaceFirstInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

    override fun replaceAllText(
        searchValue: String,
        replaceValue: String,
        textCriteria: TextMatchCriteria
    ): ZWDocOpCollection {
        return ApiFindEngine.replaceAllInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

    override fun applyTextStyleToMatches(
        searchValue: String,
        style: ZWTextStyle,
        textCriteria: TextMatchCriteria,
        firstOnly: Boolean
    ): TextStyleMatchResult {
        val paraResults = ApiFindEngine.findInDocument(
            sdkDoc.document, FindObjectType.TEXT, searchValue, textCriteria
        )
        var matchCount = 0
        matches@ for ((paraId, results) in paraResults) {
            if (results.isEmpty()) continue
            // Paragraph ids that no longer resolve in the tree are skipped.
            val dtPara = document.getTreeNodeById(paraId) ?: continue
            val paraStart = dtPara.index
            for (match in results) {
                // A match with no end is skipped and not counted.
                val matchEnd = match.end ?: continue
                updateTextStyleInRange(
                    ZRange(paraStart + match.start, paraStart + matchEnd, document), style
                )
                matchCount++
                if (firstOnly) break@matches
            }
        }
        return TextStyleMatchResult(sdkDoc.getAndClearChanges(), matchCount)
    }

    override fun updateAllParaStyles(style: ZWParaStyle): BulkStyleUpdateResult {
        val paras = ZWDocumentTraverseUtils.getNodesByType(
            document, "para", Int.MAX_VALUE, 0
        ).filterIsInstance<ZWParagraph>()
        paras.forEach { it.mergeStyle(style) }
        return BulkStyleUpdateResult(sdkDoc.getAndClearChanges(), paras.size)
    }

    override fun updateAllTableStyles(style: ZWOpTableStyle): BulkStyleUpdateResult {
        val tables = ZWDocumentTraverseUtils.getNodesByType(
            document, "table", Int.MAX_VALUE, 0
        ).filterIsInstance<ZWTable>()
        tables.forEach { it.mergeStyle(style) }
        return BulkStyleUpdateResult(sdkDoc.getAndClearChanges(), tables.size)
    }

    /**
     * Replaces only the first match, the same way replaceText does.
     */
    override fun replaceParaChar(searchValue: String, replaceValue: String, textCriteria: TextMatchCriteria): ZWDocOpCollection {
        return ApiFindEngine.replaceFirstInDocument(
            sdkDoc,
            FindObjectType.TEXT, searchValue, replaceValue, textCriteria
        )
    }

}
