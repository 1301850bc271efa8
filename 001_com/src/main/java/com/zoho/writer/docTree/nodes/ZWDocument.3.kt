package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.SDKSpecific
import com.zoho.writer.design.model.Design
import com.zoho.writer.design.model.DesignProperties
import com.zoho.writer.design.model.ParaFormatCollection
import com.zoho.writer.design.model.Preset
import com.zoho.writer.design.model.TextFormatCollection
import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils

// This file is one part of the ZWDocument class. It covers document-level handling:
// removing watermarks, setting up design, managing sections and header/footer
// sections, and looking up nodes by index. The members this part relies on, declared
// in other parts, are:
//   var start: Int
//   var end: Int
//   var documentDesign: Design
//   var paraFormatCollection: ParaFormatCollection
//   var textFormatCollection: TextFormatCollection
//   val allHeaderSections: ZWArrayList<ZWHeaderSection>
//   val allSections: ZWArrayList<ZWSection>
//   fun trigger(event: String, vararg args: Any)
class ZWDocument : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler {

    override var style: ZWDefaults = ZWDefaults()

    private val contentSections = ZWDoublyLinkedList<ZWContentSection>()
    private val hfSections = ZWDoublyLinkedList<ZWHFSection>()
    private val metaSections = ZWDoublyLinkedList<ZWMetaSection>()
    private val conditionalFields: ZWArrayList<String> = ZWArrayList()

    // Removes the water marks found in the header sections.
    fun removeWaterMark() {
        // Remove zwfloatobj node then remove zwtextboxsection.
        val imageDataToRemove = arrayListOf<Pair<ZWParagraph, ZWRun>>()
        val sidsToRemove = arrayListOf<String>()
        for (hfSection in allHeaderSections) {
            for (rootCh in hfSection.allChildren) {
                if (rootCh !is ZWParagraph) {
                    continue
                }
                for (ch in rootCh.allChildren as ZWDoublyLinkedList<ZWRun>) {
                    val chStyle = ch.style
                    if (chStyle is ZWFloatObjStyle && chStyle.wm_info != null) {
                        imageDataToRemove.add(Pair(rootCh, ch))
                        // Text box watermarks also own a meta section whose style sid matches this
                        // id, so the id is kept to drop that section as well.
                        if (chStyle is ZWTextBoxCommonStyle) {
                            sidsToRemove.add(chStyle.id)
                        }
                    }
                }
            }
        }

        // Runs are collected first and removed only after the scan, so no paragraph's child list
        // changes while it is being iterated.
        for ((key, value) in imageDataToRemove) {
            key.remove(value)
        }
        if (sidsToRemove.isNotEmpty()) { // remove textbox meta section.
            val metaSectionsToRemove = arrayListOf<ZWMetaSection>()
            for (metaSec in metaSections) {
                if (metaSec is ZWTextBoxSection) {
                    if (sidsToRemove.contains(metaSec.style.sid)) {
                        metaSectionsToRemove.add(metaSec)
                    }
                }
            }
            // Matching meta sections are removed after the scan for the same reason: metaSections
            // is not changed while it is being iterated.
            for (metaSec in metaSectionsToRemove) {
                this.remove(metaSec)
            }
        }
    }

    fun createImageWaterMark() {}

    /**
     * Builds the document design from the document styles and fills the format caches
     */
    fun initDesign() {
        val designProps = DesignProperties(style.styles, style.theme, style.styleUIInfo)
        documentDesign = Design(designProps)
        paraFormatCollection = ParaFormatCollection()
        // The paragraph cache must be filled before the text collection is built, because
        // TextFormatCollection takes paraFormatCollection. The event fires only after both caches
        // are ready.
        paraFormatCollection.updateCache(documentDesign.computedStyles.para)
        textFormatCollection = TextFormatCollection(paraFormatCollection)
        textFormatCollection.updateCache(documentDesign.computedStyles.char)
        trigger("design/initialized", this)
    }

    fun setDesign(preset: Preset) {
        // This changes only the style. It does not rebuild documentDesign or the format caches.
        style.changeStyles(preset.styles)
        style.changeStyleUIInfo(preset.styleUIInfo)
        style.changeTheme(preset.theme)
    }

    fun createContentSection(start: Int = 0, end: Int = 0, style: ZWContentSectionStyle): ZWContentSection {
        val newSection = ZWContentSection(start, end, style)
        appendChild(newSection)
        return newSection
    }

    fun getFirstContentSectionWidth(): Float {
        // Falls back to the letter page width when there is no content section
        return ConvertUtil.anyToPxAsFloat(contentSections.first?.style?.pw ?: ZWContentSectionStyle.letter.pw)
    }

    fun removeAllSections() {
        // Listeners get beforeTreeReset before any section is unbound. Meta sections go first,
        // then header/footer sections, then content sections.
        trigger("Document/beforeTreeReset")

        val metaSectionItr = metaSections.iterator()
        while (metaSectionItr.hasNext()) {
            val metaSec = metaSectionItr.next()
            removeSectionProgress(metaSec)
            metaSections.remove(metaSec)
        }
        val hfSectionItr = hfSections.iterator()
        while (hfSectionItr.hasNext()) {
            val hfSec = hfSectionItr.next()
            removeSectionProgress(hfSec)
            hfSections.remove(hfSec)
        }
        val sectionItr = contentSections.iterator()
        while (sectionItr.hasNext()) {
            val section = sectionItr.next()
            removeSectionProgress(section)
            contentSections.remove(section)
        }

        trigger("Document/afterTreeReset")
    }

    fun removeSection(section: ZWSection) {
        // Children are cleared before the removal event, so "section/removed" listeners see an
        // empty section. A section of none of the three kinds below is cleared and unbound but
        // stays in every list.
        section.children.clear()
        removeSectionProgress(section)
        when (section) {
            is ZWContentSection -> {
                contentSections.remove(section)
            }
            is ZWHFSection -> {
                hfSections.remove(section)
            }
            is ZWMetaSection -> {
                metaSections.remove(section)
            }
        }
    }

    /**
    * To get the index of the float image node having the given id.
    */
    fun getFloatImageIndex(nodeId: String, imageId: String): Int {
        val sections = allSections
        // Sections are searched from last to first. A matching node that is not a paragraph does
        // not end the search. Earlier sections are still tried, and -1 means no paragraph had
        // nodeId.
        for (i: Int in sections.getLength() - 1 downTo 0) {
            val section: ZWSection = sections[i]
            val currNode: ZWLeafNode? = section.nodes[nodeId]
            if (currNode == null) {
                continue
            } else if (currNode is ZWParagraph) {
                return currNode.getFloatImageIndex(imageId)
            }
        }
        return -1
    }

    /**
    * Removes the section from the current section build in progress and unbinds the events
    */
    fun removeSectionProgress(section: ZWSection) {
        section.clearQueue()
        unbindSectionEvent(section)
        trigger("section/removed", section)
    }

    /**
    * Tells whether the section build is in progress for any of the content section
    */
    fun isContentSectionBuildInProgress(): Boolean {
        for (contSection in contentSections) {
            if (contSection.isBuildInProgress) {
                return true
            }
        }
        return false
    }

    /**
    * Binds the section events
    */
    fun bindSectionEvent(section: ZWSection) {
        section.on("sectionbuild/progress", this::handleNodeBuildProgress)
        section.on("Document/refresh/docviews", this::handleRefreshDocViews)
    }

    /**
    * Unbinds the section events
    */
    fun unbindSectionEvent(section: ZWSection) {
        section.off("sectionbuild/progress", this::handleNodeBuildProgress)
    }

    fun handleNodeBuildProgress(args: Array<Any>?) {
    }

    fun handleRefreshDocViews(args: Array<Any>) {
        trigger("Document/refresh/docviews");
    }

    /**
     * create Content Section
     */
    fun createContentSection(): ZWContentSection {
        val newSection = ZWContentSection()
        appendChild(newSection)
        return newSection
    }

    fun getDefaultTextStyle(): ZWDefaultTextStyle {
        val h0: ZWDefaultParaStyle? = style.styles.para["h0"]
        // When h0 exists without a text format, the new style is stored on it, so later calls
        // return the same instance. When h0 is missing, every call returns a fresh, unstored
        // style.
        return h0?.textFormat ?: ZWDefaultTextStyle().also {
            style.styles.para["h0"]?.textFormat = it
        }
    }

    fun pushToConditionalFields(id: String) {
        (conditionalFields as ZWArrayList<String>).add(id)
    }

    fun isFieldIdInConditionalFields(id: String): Boolean {
        return (conditionalFields as ZWArrayList<String>).contains(id)
    }

    fun getTreeNodeAtIndex(idx: Int): ZWLeafNode? {
        // Get the section at given index then act on the tree.
        var sec: ZWSection? = this.getSectionByIdx(idx) ?: return null
        // sec cannot be null here because of the early return above.
        val section: ZWSection = sec!!
        // An index at the very start of a section resolves to the section itself, not to its first
        // node.
        if (section.index == idx)  {
            return section
        }
        return getTreeNode(section, idx)
    }

    /**
     * Clean SDK Document
     */
    @SDKSpecific
    fun cleanSDKDocument() {
        val sdk = this
        val ogNode = sdkInfo.referredNode
        // Without a referred node this does nothing. Otherwise the style and range are copied from
        // it, and all section lists start empty.
        if(ogNode != null) {
            sdk.style = ogNode.style.clone() as ZWDefaults
            sdk.contentSections.clear()
            sdk.hfSections.clear()
            sdk.metaSections.clear()
            sdk.start = ogNode.start;
            sdk.end = ogNode.end;
        }
    }

    /**
     * Get the sdk node from the index value
     */
    fun getSDKNodeAtIndex(idx: Int): ZWLeafNode? {
        allChildren
        var leafNode = getTreeNodeAtIndex(idx)
        if(leafNode is ZWSection) {
            // A section found locally still raises the cloned event.
            trigger("doctree/node/cloned", leafNode)
        }
        if(leafNode == null  && sdkInfo.referredNode != null) {
            // Nodes missing locally are cloned from the referred document, and the clone points
            // back to the original. If the referred node is not a ZWDocument, the result is null.
            val ogNode = (sdkInfo.referredNode as? ZWDocument)?.getTreeNodeAtIndex(idx)
            leafNode = ogNode?.clone()
            leafNode?.sdkInfo?.referredNode = ogNode
            if(leafNode != null) {
                trigger("doctree/node/cloned", leafNode)
            }
        }
        return leafNode
    }

    /**
     * Get the SDK node from the range value
     */
    fun getSDKNodeAtRange(range: ZRange): ZWLeafNode? {
        return getSDKNodeAtIndex(range.start)
    }

    fun getRootSectionType(index: Int): String {
        return getRootSectionAt(index)?.sectionType ?: ""
    }

    fun getRootSectionAt(index: Int): ZWSection? {
        val section = this.getSectionByIdx(index)
        return when (section) {
            null -> null
            is ZWTextBoxSection -> {
                // Only one level is resolved. A text box is replaced by the section that holds its
                // rangeIndex, and that section is returned as is.
                this.getSectionByIdx(section.rangeIndex)
            }
            else -> {
                section
            }
        }
    }

    /**
     * Walks the children from the last one and returns the node starting at the given index,
     * descending into non-paragraph parents that start before it
     */
    fun getTreeNode(node: ZWParentNode<out ZWLeafNode?>, index: Int): ZWLeafNode? {
        node.allChildren
        var currentChild = node.lastChild
        val parentStartIndex = node.absStart

        while (currentChild != null) {
            // Child starts are relative to their parent. For example, with absStart 100 and child
            // start 5 the child begins at 105, so index 107 stops here.
            val childStart = parentStartIndex + currentChild.start
            when {
                childStart == index -> {
                    return currentChild
                }
                childStart < index -> {
                    // Paragraphs are never descended, so an index inside a paragraph returns the
                    // paragraph, not a run.
                    return (if (currentChild is ZWParentNode<*> && currentChild.allChildren.isNotEmpty() && currentChild !is ZWParagraph)
                        getTreeNode(currentChild, index) else currentChild)
                }
                else -> {
                    currentChild = currentChild.prev as ZWLeafNode?
                }
            }
        }
        return null
    }

    fun getSectionByIdx(idx: Int): ZWSection? {
        for (section in allSections) {
            // Ranges are half-open. A section with start 0 and end 10 covers 0 to 9, and a section
            // with start equal to end never matches.
            if (section.start <= idx && idx < section.end) {
                return section
            }
        }
        return null
    }

    fun createHeaderSection(start: Int = 0, end: Int = 0, style: ZWHeaderSectionStyle): ZWHeaderSection {
        val hSection = ZWHeaderSection(start, end, style)
        appendChild(hSection)
        return hSection
    }

    /**
     * Each call without an id gets a new random 8-character id.
     */
    fun createHeaderSection(type: ZWHeaderType, id: String = Utils.getRandomString(8)): ZWHeaderSection {
        val hSection = ZWHeaderSection(type, id)
        appendChild(hSection)
        return hSection
    }

    fun createFooterSection(start: Int = 0, end: Int = 0, style: ZWFooterSectionStyle): ZWFooterSection {
        val fSection = ZWFooterSection(start, end, style)
        appendChild(fSection)
        return fSection
    }

    /**
     * create Footer Section
     */
    fun createFooterSection(type: ZWFooterType, id: String): ZWFooterSection {
        val fSection = ZWFooterSection(type, id)
        appendChild(fSection)
        return fSection
    }
}
