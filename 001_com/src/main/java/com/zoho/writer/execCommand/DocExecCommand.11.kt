package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWOpTocStartStyle
import com.zoho.writer.ops.ZWOpTofStartStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.Utils

class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {

    // Builds one TOF entry paragraph linking to a bookmark on the caption paragraph; null for an empty caption
    private fun createTofEntryParagraph(captionInfo: CaptionInfo, tofStyle: ZWOpTofStartStyle): ZWParagraph? {
        // The trimmed copy only decides whether to skip the caption; the entry text itself is
        // written from the untrimmed captionText.
        val captionText = captionInfo.captionText.trim()
        if (captionText.isEmpty()) {
            return null
        }
        // The bookmark is placed on the caption paragraph so the entry's hyperlink and its
        // optional page reference both resolve to the same bookmarkName.
        val (bookmarkName, bookmarkId, linkId) = generateBookmarkIds()
        createBookmarkIfNeeded(captionInfo.paragraph, bookmarkId, bookmarkName)
        val entryParaStyle = createTofEntryParaStyle(tofStyle)
        val entryPara = ZWParagraph(1, 1, entryParaStyle)
        createTofEntryTextStyle(tofStyle)
        val hyperLink = entryPara.createHyperLinkStart(linkId, bookmarkName, ZWLinkType.bookmark)
        hyperLink.style.target = "_self"
        // One style object is shared by the label, number and text runs; its url must match the
        // bookmark name the hyperlink targets.
        val fieldTextStyle = ZWFieldTextStyle("link", "linkId", 2).apply {
            url = bookmarkName
        }
        entryPara.createText(text = captionInfo.captionLabel, style = fieldTextStyle)
        entryPara.createText(text = captionInfo.captionNumber, style = fieldTextStyle)
        entryPara.createText(text = captionInfo.captionText, style = fieldTextStyle)
        // Gated by the same showNo flag as the tab stop in createTofEntryParaStyle, so a page
        // number and its leader tab appear together or not at all.
        if (tofStyle.showNo) {
            addPageReferenceField(entryPara, bookmarkName)
        }
        entryPara.createHyperLinkEnd(linkId, ZWLinkType.bookmark)
        return entryPara
    }

    private fun createTofEntryParaStyle(tofStyle: ZWTofStartStyle): ZWParaStyle {
        val paraStyle = ZWParaStyle()
        if (tofStyle.showNo) {
            val leader = getLeaderForTheme(tofStyle.theme)
            val tabPoints = createPageNumberTabPoints("tof_tab", leader)
            paraStyle.tps = ZWArrayList<ZWTabPoints>().apply {
                add(tabPoints)
            }
        }
        return paraStyle
    }

    private fun createTofEntryTextStyle(tofStyle: ZWTofStartStyle): ZWTextStyle {
        val textStyle = ZWTextStyle()
        applyThemeColor(textStyle, tofStyle.theme)
        applyLinkStyling(textStyle)
        return textStyle
    }

    // TOC Methods
    override fun deleteToc(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete toc: No valid node found at the specified position")
        val toc = nodeAtPos.getSpecificParentNode("toc") as? ZWToc
            ?: throw Error("Cannot delete toc: No toc found at the specified position")
        return deleteTocCommon(toc)
    }
    
    override fun deleteToc(toc: ZWToc): ZWDocOpCollection = deleteTocCommon(toc)
    
    private fun deleteTocCommon(toc: ZWToc): ZWDocOpCollection {
        val parent = toc.parentNode as? ZWRoot
            ?: throw Error("Cannot delete toc: TOC has no valid parent")
        parent.remove(toc)
        return sdkDoc.getAndClearChanges()
    }
    
    override fun deleteTof(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val tof = nodeAtPos.getSpecificParentNode("tof") as? ZWTof
            ?: throw Error("Cannot delete tof: No tof found at the specified position")
        return deleteTofCommon(tof)
    }
    
    override fun deleteTof(tof: ZWTof): ZWDocOpCollection = deleteTofCommon(tof)
    
    private fun deleteTofCommon(tof: ZWTof): ZWDocOpCollection {
        val parent = tof.parentNode as? ZWRoot
            ?: throw Error("Cannot delete tof: TOF has no valid parent")
        parent.remove(tof)
        return sdkDoc.getAndClearChanges()
    }

    override fun regenerateToc(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete toc: No valid node found at the specified position")
        val toc = nodeAtPos.getSpecificParentNode("toc") as? ZWToc
            ?: throw Error("Cannot delete toc: No toc found at the specified position")
        // Child removal is wrapped in setSkipCompose/resetSkipCompose; the reset comes before the
        // rebuild, so createAndUpdateToc runs without the skip flag.
        document.trigger("setSkipCompose")
        // Children are removed from the last one back to the first.
        toc.children.reversed().forEach { child ->
            toc.children.remove(child as DLLNode)
        }
        document.trigger("resetSkipCompose")
        // Throws ClassCastException if the toc's style is not a ZWOpTocStartStyle.
        val tocStyle = toc.style as ZWOpTocStartStyle
        createAndUpdateToc(toc, tocStyle)

        return sdkDoc.getAndClearChanges()
    }

    override fun regenerateTof(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start)
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val tof = nodeAtPos.getSpecificParentNode("tof") as? ZWTof
            ?: throw Error("Cannot delete tof: No tof found at the specified position")
        // Same bracketing as regenerateToc: the skip flag is cleared before createAndUpdateTof
        // rebuilds the entries.
        document.trigger("setSkipCompose")
        tof.children.reversed().forEach { child ->
            tof.children.remove(child as DLLNode)
        }
        document.trigger("resetSkipCompose")

        val tofStyle = tof.style as ZWOpTofStartStyle
        createAndUpdateTof(tof, tofStyle)
        return sdkDoc.getAndClearChanges()
    }
    
    override fun insertNote(range: ZRange, style: ZWNoteSectionStyle): ZWDocOpCollection {
        // Only endnote and footnote styles are accepted; any other style throws before the
        // document is touched.
        when(style) {
            is ZWEndNoteSectionStyle -> document.createEndNoteSection(range.start, range.end, style)
            is ZWFootNoteSectionStyle -> document.createFootNoteSection(range.start, range.end, style)
            else -> throw Error("Unsupported note style: ${style::class}")
        }
        return sdkDoc.getAndClearChanges()
    }

    override fun removeNote(range: ZRange): ZWDocOpCollection {
        val nodeAtPos = document.getTreeNodeAtIndex(range.start) as? ZWRootChild
            ?: throw Error("Cannot delete tof: No valid node found at the specified position")
        val parent = nodeAtPos.parentNode as? ZWRoot
            ?: throw Error("Cannot delete node: No parent found at the specified position")
        parent.remove(nodeAtPos)
        return sdkDoc.getAndClearChanges()
    }

    private fun insertFieldNode(absPos: Int, fieldNode: ZWRun) {
        val rngNode = document.createRange(absPos, absPos).startNode
        if(rngNode is ZWParagraph) {
            rngNode.appendChild(fieldNode)
        } else if(rngNode is ZWText) {
            val textNode = rngNode
            // Offset into this text node, e.g. absStart 10 and absPos 13 give 3.
            val indexWithinText = absPos - textNode.absStart
            val paraNode = textNode.parentNode as ZWParagraph
            
            // Offset 0 inserts before the text, an inner offset splits it first, and an offset at
            // or past the end inserts after it.
            when {
                indexWithinText == 0 -> paraNode.insertChildBefore(fieldNode, textNode)
                indexWithinText < textNode.text.length -> {
                    // The split takes the absolute position, not indexWithinText, so the field can
                    // sit between the two parts.
                    textNode.splitAtIndex(absPos)
                    paraNode.insertChildAfter(fieldNode, textNode)
                }
                else -> paraNode.insertChildAfter(fieldNode, textNode)
            }
        } else {
            // Any other node must be a run inside a paragraph, otherwise the casts throw.
            val ppNode = rngNode.parentNode as ZWParagraph
            ppNode.insertChildBefore(fieldNode, rngNode as ZWRun)
        }
    }
    
    private fun createRangeStartChar(range: ZRange, style: ZWCommonFieldStyle) {
        // Field type is matched by exact enum name against style.type; an unknown type throws
        // before any node is inserted.
        val fieldType = ZWFieldType.entries.find { it.name == style.type }
            ?: throw Error("Unknown field type '${style.type}'")
        insertFieldNode(range.start, ZWRangeStart(fieldType, style.id))
    }
    
    private fun createRangeEndChar(range: ZRange, style: ZWCommonFieldStyle) {
        val fieldType = ZWFieldType.entries.find { it.name == style.type }
            ?: throw Error("Unknown field type '${style.type}'")
        insertFieldNode(range.end, ZWRangeEnd(fieldType, style.id))
    }

    override fun createLink(range: ZRange, url: String, style: ZWLinkStyle?): ZWDocOpCollection {
        val startNode = document.getSDKNodeAtIndex(range.start)
        val endNode = document.getSDKNodeAtIndex(range.end)

        // Both ends of the range must resolve to paragraphs.
        if (startNode !is ZWParagraph || endNode !is ZWParagraph) {
            throw Error("Cannot create link at this position")
        }

        // Falls back to a plain url link when no style is given or its lnktype matches no known
        // value.
        val linkType = ZWLinkType.entries.find { style != null && it.value == style.lnktype } ?: ZWLinkType.url
        val id = style?.id ?: Utils.getRandomString(10)
        // A supplied style is used as is, even when its lnktype did not match and linkType fell
        // back to url.
        val linkStyle = style ?: ZWLinkStyle(id, linkType.value)

        // Start marker, text styling, then end marker, each using the original range positions.
        createRangeStartChar(range, linkStyle)
        updateTextStyleInRange(range, ZWLinkTextStyle("link", linkType.value))
        createRangeEndChar(range, linkStyle)

        return sdkDoc.getAndClearChanges()
    }
}
