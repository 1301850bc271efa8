/*
 * Makes a deep copy of a document and gives every section, table, row, shape, field, list and
 * bookmark in the copy a fresh random identifier. cloneWithNewIds renames sections first and then
 * walks each section's tree: tables go to rows and then cells, tables of contents and cells go
 * back to the root-child walk, and paragraphs go to their runs. The renames are shared through
 * three instance maps: metaIDMap (old id to new id), nameUrlMapping (bookmark names) and
 * listMapping (list ids). A field's separator and end can only pick up its new id after its start
 * has been handled. combineDocuments and removeToc append later documents' sections onto the first
 * document.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWConditionFieldStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.utils.Utils

/**
 * Performs a deep clone and regenerates section, node, field and bookmark IDs.
 * One walk, one place for ID remapping.
 */


class DocTreeCloneFactory(private val document: ZWDocument) {
    /**
     * The section pass runs before the walk, so metaIDMap already holds section renames when
     * fields are visited. The maps are never cleared, so a second call on the same factory reuses
     * earlier list, field and bookmark mappings.
     */
    fun cloneWithNewIds(): ZWDocument {
        val clonedDoc = document.clone(true)
        regenerateSectionIds(clonedDoc)
        walkAndRegenerateNodeIds(clonedDoc)
        return clonedDoc
    }

    // ========== Section ID Regeneration ==========

    /**
     * Regenerates section style_2.sid for content, fixed, and meta sections.
     * Builds an old->new mapping so header/footer references can be remapped afterwards.
     */
    private fun regenerateSectionIds(doc: ZWDocument) {
        // Content sections
        doc.contentSections.forEach { section ->
            val oldId = section.style.sid
            // The new id is "content_" followed by Utils.getRandomNumberAsString(18). The
            // old-to-new pair is recorded so that headerIds and footerIds can be rewritten at the
            // end of this method.
            val newId = "content_${Utils.getRandomNumberAsString(18)}"
            metaIDMap[oldId] = newId
            section.style.sid = newId
        }

        // Fixed (header/footer) sections
        doc.hfSections.forEach { section ->
            val oldId = section.style.sid
            // Headers and footers get a typed prefix. Any other fixed section gets a bare
            // 6-character random string with no prefix.
            val newId = when (section) {
                is ZWHeaderSection -> "header_${Utils.getRandomNumberAsString(18)}"
                is ZWFooterSection -> "footer_${Utils.getRandomNumberAsString(18)}"
                else -> Utils.getRandomString(6)
            }
            metaIDMap[oldId] = newId
            section.style.sid = newId
        }

        // Meta sections (endnote, footnote, textbox)
        doc.metaSections.forEach { section ->
            val oldId = section.style.sid
            // Endnote and footnote sections get a new style object built from the new sid alone,
            // rather than having the sid set on their existing style.
            when (section) {
                is ZWEndNoteSection -> {
                    val newId = "endnote_${Utils.getRandomNumberAsString(18)}"
                    metaIDMap[oldId] = newId
                    section.style = ZWEndNoteSectionStyle(sid = newId)
                }
                is ZWFootNoteSection -> {
                    val newId = "footnote_${Utils.getRandomNumberAsString(18)}"
                    metaIDMap[oldId] = newId
                    section.style = ZWFootNoteSectionStyle(sid = newId)
                }
                is ZWTextBoxSection -> {
                    // TextBox sids are remapped together with their float object in handleFloatObj
                }
                else -> {
                    // Meta sections of any other type keep their style object and only have their
                    // sid replaced.
                    val newId = Utils.getRandomString(6)
                    metaIDMap[oldId] = newId
                    section.style.sid = newId
                }
            }
        }

        // Remap sectionStyle header/footer IDs
        doc.contentSections.forEach { section ->
            val ids = section.style.headerIds
            // The list is rewritten in place. An id with no entry in metaIDMap is left as it is,
            // so a header id "h1" mapped to "header_…" is replaced, while an unknown id stays
            // unchanged.
            ids?.let {
                for (i in it.indices) {
                    metaIDMap[it[i]]?.let { newId -> it[i] = newId }
                }
            }
            val fids = section.style.footerIds
            fids?.let {
                for (i in it.indices) {
                    metaIDMap[it[i]]?.let { newId -> fids[i] = newId }
                }
            }
        }
    }

    // ========== Node ID Regeneration ==========

    /**
     * Walks all document content and regenerates node IDs.
     */
    private fun walkAndRegenerateNodeIds(doc: ZWDocument) {
        // Every section kind goes through the same root-child walk. Content sections come first,
        // then header/footer sections, then meta sections.
        doc.contentSections.forEach { walkSection(it, doc) }
        doc.hfSections.forEach { walkSection(it, doc) }
        doc.metaSections.forEach { walkSection(it, doc) }
    }

    private fun walkSection(section: ZWSection, doc: ZWDocument) {
        section.children.forEach { walkRootChild(it, doc) }
    }

    /**
     * Root children that are not tables, paragraphs or tables of contents are not changed.
     */
    private fun walkRootChild(child: ZWRootChild, doc: ZWDocument) {
        when (child) {
            is ZWTable -> handleTable(child, doc)
            is ZWParagraph -> handleParagraph(child, doc)
            is ZWToc -> handleToc(child, doc)
        }
    }

    private fun handleParagraph(para: ZWParagraph, doc: ZWDocument) {
        para.style.let { style ->
            if (style is ZWListParaStyle) {
                val lsData = style.ls_data
                val oldListNumId = lsData.id
                // A list id of 0 is left untouched. Any other id is mapped once per factory, so
                // every paragraph of the same list gets the same new id.
                if (oldListNumId != 0) {
                    val newNumId = listMapping.getOrPut(oldListNumId) { Utils.getRandomNumber(8) }
                    // The list definition stored under the old key (for example "3") is also
                    // stored under the new id's string. The old key is kept, and both keys refer
                    // to the same object.
                    doc.style.listFormat.let { listFormat ->
                        val oldListKey = oldListNumId.toString()
                        val newListKey = newNumId.toString()
                        listFormat.nums[oldListKey]?.let {
                            listFormat.nums[newListKey] = it
                        }
                    }
                    lsData.id = newNumId
                }
            }
        }
        para.children.forEach { child ->
            handleRun(child, doc)
        }
    }

    /**
     * Plain text runs and any run kinds not listed here keep their ids.
     */
    private fun handleRun(run: ZWRun, doc: ZWDocument) {
        when (run) {
            is ZWFieldCharacter -> handleFieldCharacter(run)
            is ZWShape -> handleShape(run)
            is ZWGroupShape -> handleGroupShape(run)
            is ZWFloatObj -> handleFloatObj(run, doc)
            is ZWText -> { /* no-op */ }
        }
    }

    /**
     * Regenerates the id of a textbox float object and renames the matching textbox section.
     */
    private fun handleFloatObj(floatObj: ZWFloatObj, doc: ZWDocument) {
        (floatObj.style as? ZWTextBoxCommonStyle)?.let { style ->
            style.id?.let { oldId ->
                val newId = Utils.getRandomString(12)
                // The float object's textbox id and the textbox section whose sid equals the old
                // id are renamed together. Every meta section is scanned for each float object.
                metaIDMap[oldId] = newId
                style.id = newId
                // Keep ZWTextBoxSectionStyle.sid in sync with ZWTextBoxCommonStyle.id
                doc.metaSections.forEach { metaSection ->
                    if (metaSection is ZWTextBoxSection && metaSection.style.sid == oldId) {
                        metaSection.style = ZWTextBoxSectionStyle(newId)
                    }
                }
            }
        }
    }

    private fun handleRangeStart(rangeStart: ZWRangeStart) {
        val fieldStyle = rangeStart.style
        if (fieldStyle is ZWFieldStyle) {
            val oldId = fieldStyle.id
            val newId = if (oldId.startsWith("toc_")) "toc_${Utils.getRandomString(6)}" else Utils.getRandomString(7)
            metaIDMap[oldId] = newId
            fieldStyle.id = newId
        }
    }

    private fun handleRangeEnd(rangeEnd: ZWRangeEnd) {
        val fieldStyle = rangeEnd.style
        if (fieldStyle is ZWFieldStyle) {
            val oldId = fieldStyle.id
            metaIDMap[oldId]?.let { newId -> fieldStyle.id = newId }
        }
    }

    /**
     * A "fieldstart" creates or reuses the field's new id. "fieldseperator" and "fieldend" only
     * look the id up, so they depend on the start having been visited first.
     */
    private fun handleFieldCharacter(fc: ZWFieldCharacter) {
        val style = fc.style
        if (fc.type == "fieldstart") {
            if (style.type == "conditional_if_start" && style is ZWConditionFieldStyle) {
                handleConditionFieldStart(style)
                return
            }
            val oldId = style.id
            // getOrPut reuses an id that is already mapped, for example one that a condition
            // remapped as a fillable field. A "toc_" prefix is kept: "toc_ab" becomes "toc_" plus
            // 12 random characters.
            val newId = metaIDMap.getOrPut(oldId) {
                val rand = Utils.getRandomString(12)
                if (oldId.startsWith("toc_")) "toc_$rand" else rand
            }
            style.id = newId

            // The bookmark name to rename comes from a bookmark field's name or from a bookmark
            // link's url.
            var oldBookmarkID: String? = null
            if (style is ZWBookmarkStyle) oldBookmarkID = style.name
            else if (style is ZWLinkStyle && style.lnktype == ZWLinkType.bookmark.value) oldBookmarkID = style.url

            if (style is ZWCrossReferenceFieldStyle) {
                // pageref, ref and noteref cross-references take their refId from the shared
                // bookmark mapping, so they point at the renamed bookmark. A copy of referenceInfo
                // with the new refId replaces the old one.
                val refFieldType = setOf("pageref", "ref", "noteref")
                if (refFieldType.contains(style.ftype.name) && style.referenceInfo != null) {
                    val oldRefID = style.referenceInfo?.refId
                    if (oldRefID != null) {
                        oldBookmarkID = oldRefID
                        val referenceInfo = style.referenceInfo?.copy(refId = getBookmarkID(oldRefID))
                        style.referenceInfo = referenceInfo
                    }
                }
            }

            // getBookmarkID returns the same result for the same old name, so the start,
            // separator, end and any references all agree.
            val newBookmarkID = oldBookmarkID?.let { getBookmarkID(it) }
            if (style is ZWBookmarkStyle && newBookmarkID != null) style.name = newBookmarkID
            if (style is ZWLinkStyle && style.lnktype == ZWLinkType.bookmark.value && newBookmarkID != null) style.url = newBookmarkID

            // The new field id is passed on to the run directly after the start, unless that run
            // is missing, is not a ZWRun, or is skipped by shouldSkipNextRunForFieldSync.
            val nextRun = fc.next as? ZWRun ?: return
            if (shouldSkipNextRunForFieldSync(nextRun)) return
            val fieldId = newId
            val bookmarkID = newBookmarkID
            syncNextRunWithFieldId(nextRun, fieldId, bookmarkID)
            return
        }

        if (fc.type == "fieldseperator" || fc.type == "fieldend") {
            val oldId = style.id
            // If the start was not visited first, there is no entry in metaIDMap and the id stays
            // unchanged.
            metaIDMap[oldId]?.let { newId -> fc.style.id = newId }
            // The bookmark names seen here go through the same nameUrlMapping. A separator or end
            // carrying "bm1" therefore gets the same suffixed name that its start received.
            if (style is ZWBookmarkStyle && style.name != null) {
                val bookMarkID = style.name!!
                style.name = getBookmarkID(bookMarkID)
            }
            if (style is ZWLinkStyle && style.lnktype == ZWLinkType.bookmark.value && style.url != null) {
                val bookMarkID = style.url!!
                style.url = getBookmarkID(bookMarkID)
            }
        }
    }

    /**
     * A following fieldstart begins its own field and gets its own id. Runs typed textbox, endnote
     * or footnote are also left alone.
     */
    private fun shouldSkipNextRunForFieldSync(nextRun: ZWRun): Boolean {
        if (nextRun is ZWFieldCharacter && nextRun.type == "fieldstart") {
            return true
        }

        val styleType = nextRun.style.type
        return styleType == "textbox" || styleType == "endnote" || styleType == "footnote"
    }

    /**
     * An empty id on the next field character stays empty, and a non-empty id is overwritten with
     * the start's id. A following text run is changed only if it has a ZWFieldTextStyle, which is
     * rebuilt with the same cls and lnktype and the new id.
     */
    private fun syncNextRunWithFieldId(nextRun: ZWRun, fieldId: String, bookmarkID: String?) {
        if (nextRun is ZWFieldCharacter) {
            if (nextRun.style.id.isNotEmpty()) {
                nextRun.style.id = fieldId
            }
            // Reverse sync to next field part link string id.
            (nextRun.style as? ZWLinkStyle)?.let { linkStyle ->
                if (bookmarkID != null && linkStyle.lnktype == ZWLinkType.bookmark.value) {
                    linkStyle.url = bookmarkID
                }
            }
            return
        }

        if (nextRun is ZWText) {
            val fieldTextStyle = nextRun.style as? ZWFieldTextStyle ?: return
            nextRun.style = ZWFieldTextStyle(
                fieldTextStyle.cls,
                fieldId,
                fieldTextStyle.lnktype
            )
        }
    }

    // ========== Field Helpers ==========

    /**
     * Gives a conditional field a new id and remaps the fillable field ids used by its conditions.
     */
    private fun handleConditionFieldStart(style: ZWConditionFieldStyle) {
        // A conditional field always gets a fresh 7-character id and never reuses an earlier
        // mapping. It does not sync the next run the way other field starts do.
        val oldId = style.id
        val newId = Utils.getRandomString(7)
        metaIDMap[oldId] = newId
        style.id = newId
        style.condition.forEach { remapConditionFieldIds(it) }
    }

    // ========== Remap Helpers ==========

    private fun remapConditionFieldIds(condition: Condition) {
        // getOrPut makes a fillable field id share one new id across its own field start and every
        // condition that uses it. If "ff1" appears on both the left and right side, both become
        // the same new string.
        val lhs = condition.lhs
        val lhsFillableFieldId = lhs.fieldId
        if (lhs.type == "fillablefield" && lhsFillableFieldId != null) {
            val newLhsFillableFieldId = metaIDMap.getOrPut(lhsFillableFieldId) { Utils.getRandomString(7) }
            lhs.fieldId = newLhsFillableFieldId
        }

        // Only right-hand entries typed "fillablefield" with a non-null fieldId are remapped. A
        // null fieldInfo is skipped.
        condition.rhs.fieldInfo?.forEach { rhsLhs ->
            val rhsFillableFieldId = rhsLhs.fieldId
            if (rhsLhs.type == "fillablefield" && rhsFillableFieldId != null) {
                val newRhsFillableFieldId = metaIDMap.getOrPut(rhsFillableFieldId) { Utils.getRandomString(7) }
                rhsLhs.fieldId = newRhsFillableFieldId
            }
        }
    }

    // ========== Structural Node Handlers ==========

    private fun handleTable(table: ZWTable, doc: ZWDocument) {
        // A table gets "tb_" plus 4 random characters and each row gets "rw_" plus 4. Cells go
        // back through walkRootChild, so nested tables and paragraphs inside cells are handled the
        // same way.
        table.style.id = "tb_${Utils.getRandomString(4)}"
        table.children.forEach { row -> handleRow(row, doc) }
    }

    private fun handleRow(row: ZWRow, doc: ZWDocument) {
        row.style.id = "rw_${Utils.getRandomString(4)}"
        row.children.forEach { cell -> handleCell(cell, doc) }
    }

    private fun handleCell(cell: ZWCell, doc: ZWDocument) {
        cell.children.forEach { child -> walkRootChild(child, doc) }
    }

    /**
     * The children of a table of contents are walked like a section's children.
     */
    private fun handleToc(toc: ZWToc, doc: ZWDocument) {
        toc.children.forEach { child -> walkRootChild(child, doc) }
    }

    // ========== Drawing / Shape Handlers ==========

    private fun handleShape(shape: ZWShape) {
        // The shape name, the style id and the drawing-properties id each get their own random
        // string.
        shape.name = Utils.getRandomString(7)
        shape.style.id = Utils.getRandomString(8)
        shape.style.shapeData.nonVisualShapeProps.nonVisualDrawingProps.id = Utils.getRandomString(8)
    }

    /**
     * Regenerates the ids of a group shape and of the shapes it contains.
     */
    private fun handleGroupShape(groupShape: ZWGroupShape) {
        groupShape.style.id = Utils.getRandomString(8)
        // A group's non-visual properties may be null, so the safe calls skip a missing id instead
        // of failing.
        groupShape.style.shapeData.nonVisualShapeProps?.nonVisualDrawingProps?.id = Utils.getRandomString(8)
        // Direct members are renamed, and shapes inside a nested ZWGroupShapeData are visited
        // recursively.
        regenerateNestedShapeIds(groupShape.style.shapeData)
    }

    /**
     * The recursion goes as deep as the group nesting. Entries that are neither ZWShapeData nor
     * ZWGroupShapeData are left unchanged.
     */
    private fun regenerateNestedShapeIds(group: ZWGroupShapeData) {
        group.shapes.forEach { shape ->
            when (shape) {
                is ZWShapeData -> shape.nonVisualShapeProps.nonVisualDrawingProps.id = Utils.getRandomString(8)
                is ZWGroupShapeData -> {
                    shape.nonVisualShapeProps?.nonVisualDrawingProps?.id = Utils.getRandomString(8)
                    regenerateNestedShapeIds(shape)
                }
            }
        }
    }

    // ========== Utility ==========

    private val metaIDMap = mutableMapOf<String, String>()
    /**
     * nameUrlMapping maps old bookmark names to new ones and listMapping maps old list ids to new
     * ones. Like metaIDMap, they live as long as the factory.
     */
    private val nameUrlMapping = mutableMapOf<String, String>()
    private val listMapping: MutableMap<Int, Int> = mutableMapOf()

    /**
     * The old bookmark name is kept and 5 random characters are appended, so "intro" becomes
     * "intro" plus a 5-character suffix. The suffix is generated only on the first request for
     * that name.
     */
    private fun getBookmarkID(oldBookmarkId: String): String {
        return nameUrlMapping.getOrPut(oldBookmarkId) {
            oldBookmarkId + Utils.getRandomString(5)
        }
    }
}

/**
 * The first document is modified in place and returned. A single document is returned unchanged,
 * and an empty list throws IllegalArgumentException. Sections are moved as they are, with their
 * existing ids.
 */
fun combineDocuments(documents: List<ZWDocument>): ZWDocument {
    if (documents.isEmpty()) throw IllegalArgumentException("Cannot combine empty document list")
    if (documents.size == 1) return documents[0]
    val masterDoc = documents[0]
    for (i in 1 until documents.size) {
        val nextDoc = documents[i]
        // Only the first content section of each appended document has its content_type cleared.
        nextDoc.contentSections.first?.let {
            it.style.content_type = null
        }
        // The appended document's list formats are merged into the first document's list formats
        // before its paragraphs are moved across.
        masterDoc.style.listFormat.merge(nextDoc.style.listFormat)
        nextDoc.contentSections.forEach {
            removeToc(it)
            // Each moved section is given the first document as its parent before being added, so
            // it belongs to the combined document.
            it.parent = masterDoc
            masterDoc.contentSections.add(it)
        }
        nextDoc.hfSections.forEach {
            it.parent = masterDoc
            masterDoc.hfSections.add(it)
        }
        nextDoc.metaSections.forEach {
            it.parent = masterDoc
            masterDoc.metaSections.add(it)
        }
    }
    return masterDoc
}

/**
 * Only the first table of contents that is a direct child of the section is removed. Tables of
 * contents nested in tables, or any later ones, stay in place.
 */
fun removeToc(section: ZWSection) {
    val toc = section.children.firstOrNull {
        it is ZWToc
    }
    toc?.let { section.children.remove(it) }
}
