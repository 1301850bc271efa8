package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.docTree.ZWNamedRange
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.ListUtils
import com.zoho.writer.utils.Utils
import korlibs.io.lang.parseInt

class ZWDocument : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer,
    BaseEventHandler {

    private lateinit var style: ZWDefaults

    private val listCollections: ZWMap<Int, ZWMap<String, ZWSection>>

    private val contentSections: ZWDoublyLinkedList<ZWContentSection>
    private val hfSections: ZWDoublyLinkedList<ZWHFSection>
    private val metaSections: ZWDoublyLinkedList<ZWMetaSection>

    private val userInfo: ZWMap<String, String>
    private val namedRanges: MutableMap<Int, MutableSet<ZWNamedRange>>

    private val commentIdMap: MutableMap<String, String>

    /**
     * Throws IllegalStateException when the level is negative or no list object exists for the id.
     * Otherwise it returns the start number defined for that level, which is at least 1 when
     * unset.
     */
    fun getListStartingNo(node: ZWParagraph, id: String, level: Int): Int {
        val integerId = id.parseInt()
        val listObj: ListObject? = getListObj(id)
        return if (level >= 0 && listObj != null) {
            var no = listObj["level$level"].startsWith
            val section = node.section
            val currentLists = section?.lists?.get(id)
            val prevNodeFormat =
                if (node.prev is ZWParagraph) (node.prev as ZWParagraph).style else null
            if (prevNodeFormat != null) {
                // a nested level that follows a paragraph of another list sharing the same abstract list
                // takes its start number from that list
                if (level > 0 && ListUtils.isList(
                        this,
                        prevNodeFormat
                    ) && prevNodeFormat is ZWListParaStyle
                    && integerId != prevNodeFormat.ls_data.id
                    && ListUtils.isListIdSharingCommonAbstractId(this, integerId)
                    && (currentLists == null || currentLists.length != 1) && currentLists?.get(
                        0
                    ) != node
                ) {
                    val prevListObj =
                        getListObj(
                            prevNodeFormat.ls_data.id.toString()
                        )
                    // If the other list defines nothing for this level, this falls through to the
                    // default below, so numbering restarts at 1.
                    no = prevListObj?.get("level$level")?.startsWith ?: Int.MIN_VALUE
                }
            }
            // no start number defined, numbering begins at 1
            if (no == Int.MIN_VALUE) no = 1
            no
        } else
            throw IllegalStateException("ERROR!! level or listObj is null")
    }

    fun updateListCollection(listId: Int, section: ZWSection) {
        // Sections are keyed by id within each list, so registering the same section again
        // replaces it rather than duplicating it.
        if (listCollections[listId] == null) listCollections[listId] = ZWMap<String, ZWSection>()
        listCollections[listId]?.put(section.id, section)
    }

    fun getAllSectionWithListId(listId: Int): List<ZWSection> {
        // Sorted by start so callers get the sections in document order. An unknown listId yields
        // an empty list.
        return listCollections[listId]?.values?.toList()?.sortedBy { it.start }
            ?: ZWArrayList()
    }

    fun doesListDefinitionContainStartOverride(
        id: String,
        level: Int
    ): Boolean {
        val numObj = getRawNumObj(
            id
        )
        // Overrides are keyed by the level as a string. The result is true only if that entry
        // carries a startsWith value.
        return if (level >= 0 && numObj?.startOverride
                ?.get(level.toString())?.startsWith != null
        ) {
            true
        } else false
    }

    fun createFootNoteSection(id: String): ZWFootNoteSection {
        val section = ZWFootNoteSection(id)
        appendChild(section)
        return section
    }

    /**
     * With no linked sibling, a content section falls back to the last content section. A
     * header/footer or meta section falls back to whichever of the last header/footer and last
     * meta section ends later. Failing both, it takes the last meta section, then the last content
     * section.
     */
    fun getPreviousSection(section: ZWSection): ZWSection? {
        return if (section.prev != null) section.prev as ZWSection
        else if (section is ZWContentSection) contentSections.lastOrNull() else if (section is ZWHFSection || section is ZWMetaSection) hfSections.lastOrNull()
            ?.let { lastHHFSection ->
                metaSections.lastOrNull()?.let { lastMetaSection ->
                    if (lastHHFSection.end > lastMetaSection.end) lastHHFSection else lastMetaSection
                } ?: lastHHFSection
            } ?: metaSections.lastOrNull() ?: contentSections.lastOrNull()
        else null
    }

    /**
     * With no linked sibling, only header/footer and meta sections are searched. It picks the
     * earliest one that starts after this section, so a content section is never returned from the
     * fallback.
     */
    fun getNextSection(section: ZWSection): ZWSection? {
        return if (section.next != null) section.next as ZWSection
        else {
            hfSections.firstOrNull {
                it.start > section.start
            }?.let { nextHHFSection ->
                metaSections.firstOrNull {
                    it.start > section.start
                }?.let { nextMetaSection ->
                    if (nextHHFSection.start < nextMetaSection.start) nextHHFSection else nextMetaSection
                } ?: nextHHFSection
            } ?: metaSections.firstOrNull {
                it.start > section.start
            }

        }
    }

    /**
     * Only sections after the changed child are shifted, each by offset, and their cached index by
     * indexDelta when that is non-zero. The document's own end and index are adjusted afterwards.
     */
    override fun handleChildIndexChange(offset: Int, child: ZWLeafNode, indexDelta: Int) {
        var currChild = getNextSection(child as ZWSection)
        while (currChild != null) {
            currChild.updateIndices(offset)
            if (indexDelta != 0) currChild.cachedIndexAtParent += indexDelta
            currChild = getNextSection(currChild)
        }
        updateEnd(offset)
        handleIndexChange(offset)

    }

    override fun postProcessChildInsert(child: ZWSection, refChild: ZWLeafNode, position: String) {
        bindSectionEvents(child)
        trigger("section/added", child, refChild, position)
    }

    /**
     * Unbinding stops a removed section from still forwarding node events.
     */
    override fun postProcessChildDelete(child: ZWSection) {
        unbindSectionEvent(child)
        trigger("section/removed", child)
    }

    /**
     * Re-raises the section's node events on the document, so listeners only need to bind to the
     * document.
     */
    fun bindSectionEvents(section: ZWSection) {
        section.nodesToUpdate.on("Document/NodeAdded", { params ->
            this.trigger("Document/NodeAdded", params)
        })
        section.nodesToUpdate.on("Document/NodeRemoved", { params ->
            this.trigger(
                "Document/NodeRemoved",
                params
            )
        })
        section.nodesToUpdate.on("Document/NodeModified", { params ->
            this.trigger(
                "Document/NodeModified",
                params
            )
        })
    }

    /**
     * Ranges are grouped by index. Within one index a set holds them, so adding an equal range
     * again has no effect.
     */
    fun addNamedRange(index: Int, namedRange: ZWNamedRange) {
        if (namedRanges.containsKey(index)) {
            namedRanges[index]?.add(namedRange)
        } else {
            namedRanges[index] = mutableSetOf(namedRange)
        }
    }

    /**
     * Creates the body on first use, so this never fails on an empty document.
     */
    fun getBody(): ZWContentSection {
        if (contentSections.isEmpty()) {
            createContentSection()
        }
        return contentSections.first!! as ZWContentSection
    }

    fun setBackgroundColor(rgbColor: String) {
        getStyle().pageBackground = rgbColor
    }

    fun getHeader(): ZWHeaderSection {
        val headerSection = allHeaderSections.filter {
            it.nodeId == "default_footer"
        }
        return headerSection.first()
    }

    /**
     * The first lookup for a name stores a value, and later lookups return that same stored value.
     */
    fun getUserId(name: String): String{
        if(!userInfo.contains(name))
            userInfo[name] = Utils.commentZUID
        return userInfo[name]!!
    }

    /**
     * Maps an incoming comment id to a generated one once, so repeated calls stay consistent. New
     * ids are "zw" plus 10 random characters.
     */
    fun getCommentId(commentId: String): String{
        if(!commentIdMap.contains(commentId))
            commentIdMap[commentId] = "zw" + Utils.getRandomString(10)
        return commentIdMap[commentId]!!
    }

    fun getFooter(): ZWFooterSection {
        val footerSection = allFooterSections.filter {
            it.nodeId == "default_footer"
        }
        return footerSection.first()    }

    /**
     * Props without fmt are ignored. This needs an existing content section and, unlike getBody,
     * will not create one.
     */
    fun setEndNoteProps(props: ZWNoteProps) {
        props.fmt?.let {
            (contentSections.first!! as ZWContentSection).style.endNoteProps = props
        }
    }

    fun setFootNoteProps(props: ZWNoteProps) {
        props.fmt?.let {
            (contentSections.first!! as ZWContentSection).style.footNoteProps = props
        }
    }

    fun getEndNoteProps(): ZWNoteProps? {
        return (contentSections.first!! as ZWContentSection).style.endNoteProps
    }

    fun getFootNoteProps(): ZWNoteProps? {
        return (contentSections.first!! as ZWContentSection).style.footNoteProps
    }

    /**
     * Returns the first header section whose hfType equals the type's value, or null when none
     * matches.
     */
    fun getHeaderSection(zwHeaderType:ZWHeaderType):ZWHeaderSection?  {
        hfSections?.forEach {
            (it as? ZWHeaderSection)?.apply {
                if(hfType == zwHeaderType.value)
                    return this
            }
        }
        return null

    }

    fun getFooterSection(zwFooterType: ZWFooterType):ZWFooterSection?  {
        hfSections?.forEach {
            (it as? ZWFooterSection)?.apply {
                if(hfType == zwFooterType.value)
                    return this
            }
        }
        return null

    }

    /**
     * Same lookup as above, but compares hfType against the raw Int directly.
     */
    fun getHeaderSection(zwHeaderType:Int):ZWHeaderSection?  {
        hfSections?.forEach {
            (it as? ZWHeaderSection)?.apply {
                if(hfType == zwHeaderType)
                    return this
            }
        }
        return null

    }

    fun getFooterSection(zwFooterType: Int):ZWFooterSection?  {
        hfSections?.forEach {
            (it as? ZWFooterSection)?.apply {
                if(hfType == zwFooterType)
                    return this
            }
        }
        return null

    }

}
