/*
 * Keeps a paragraph-and-section tree in step with a flat DocContent string and its per-character
 * style list, and builds that tree through the ZDocParser base. Insert, delete and attribute edits
 * arrive as content plus a from/to range. The public apply methods launch coroutines on MainScope
 * that walk the sections from last to first, shift the sections lying past the edit, and pass the
 * affected section to addToSection, deleteFromSection or updateSection. Those helpers stop the
 * section's rendering, move leaf offsets (kept relative to section.start) and push DTOperation
 * records into section.nodesToUpdate, keyed by node id. Paragraph bounds are recomputed from
 * doc.content as it stands when each coroutine runs.
 */
package com.zoho.writer

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.DocContent
import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.Range
import com.zoho.writer.docTree.nodes.Fields
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeaf
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.utils.DocUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.math.min

/**
 * Wraps one DocContent; the optional comments model is attached to the inherited document as the
 * object is built.
 */
class ZDocToDocument(val docContent: DocContent, comments:ZWComments?=null  ): ZDocParser(){


    init{

        document.zwCommentJsonModel = comments
        // Every later method reads and mutates this doc, so the tree and the flat content share
        // one backing object.
        doc = docContent.content
    }


    fun buildTree(){
        // Returns at once; the tree fills in later on the main dispatcher, and the ZWDocument
        // returned by getAbsTree is dropped here, so callers read it through document.
        MainScope().launch {
            getAbsTree()
        }
    }

    override suspend fun getAbsTree(): ZWDocument {
        // Body defaults are set before visitSections runs; the same document instance is returned.
        document!!.getDefaultBody().setDefaults(doc!!.defaults)
        visitSections()
        return document!!
    }

    /**
     * Images are created on the paragraph from the style's URL at the given index.
     */
    override suspend fun visitImage(para: ZWParagraph, index: Int, style: ZWImageStyle) {
        para.createUrlImage(index, style)
    }
    /**
     * Table and cell background styles are left as they are by this subclass.
     */
    override suspend fun processTableBgStyle(style: ZWTableStyle) {
    }
    override suspend fun processCellBgStyle(style: ZWCellStyle) {
    }

    /**
     * Ignores index and returns a fresh ZWDummyStyle each time; applyISChangesInternal uses it as
     * the style of a new section.
     */
    fun getFormatAt(index: Int): ZWStyle {
        return ZWDummyStyle()
    }


    private fun getAutoFieldValue(cls: String?, format: ZWAutoFieldStyles): String {
        // Version, name and author come straight from docContent.info, and the !! throws if that
        // info field is null; a date is formatted by KUtil only when the format is a
        // ZWAutoFieldDateStyle.
        when (cls) {
            "autodocversion" -> return docContent.info.DOCS_VERSION!!
            "autodocname" -> return docContent.info.DOCUMENT_NAME!!
            "autoauthor" -> return docContent.info.CREATOR!!
            "autodate" -> {
                if(format is ZWAutoFieldDateStyle) {
                    println("ftype " + format.ftype)
                    return KUtil.getDateString(format)
                }else{
                    return "fixme date"
                }
            }
        }
        return "fixme else"
    }

    fun setAutoFieldViewProps(fieldStyle: ZWAutoFieldStyles, para: ZWParagraph, runStyle: ZWFieldTextStyle) {
        // True only when isauto is exactly 1; for example isauto 0 or 2 gives false.
        val containsOldValue = fieldStyle.isauto==1
        when (fieldStyle) {
            is ZWAutoFieldDateStyle -> {
                // Date fields store the plain string under fieldinfo, while the other three kinds
                // wrap the value in a Fields along with containsOldValue.
                para.viewProperties.fields!!.put(runStyle.fieldinfo!!, getAutoFieldValue(runStyle.cls, fieldStyle))
            }
            is ZWAuthorNameAutoFieldStyle -> {
                val field = Fields(getAutoFieldValue(runStyle.cls, fieldStyle),containsOldValue)
                para.viewProperties.fields!!.put(runStyle.fieldinfo!!, field)
            }
            is ZWAutoDocNameStyle -> {
                val field = Fields(getAutoFieldValue(runStyle.cls, fieldStyle),containsOldValue)
                para.viewProperties.fields!!.put(runStyle.fieldinfo!!, field)
            }
            is ZWAutoDocVerisonStyle -> {
                val field = Fields(getAutoFieldValue(runStyle.cls, fieldStyle),containsOldValue)
                para.viewProperties.fields!!.put(runStyle.fieldinfo!!, field)
            }
        }
    }

    fun deleteContent(start: Int,end:Int){
        // Deletes the characters in start until end, then removes the same count of styles so the
        // list keeps one style per character.
        doc!!.content = doc!!.content!!.removeRange(start, end).toString()
        val count = end - start
        // Each removeAt shifts the list left, so removing at start three times, for start 3 and
        // end 6, drops the old entries 3, 4 and 5.
        repeat(count){
            doc!!.styles.removeAt(start)
        }
    }

    fun addContent(start: Int, end:Int, newContent: String, stylesJson: String){
        val styles = DocUtil.getStyles(stylesJson)!!
        // Styles are spliced in at start, but doc.content is replaced wholesale by newContent
        // rather than spliced.
        doc!!.styles.addAll(start, styles)
        doc!!.content = newContent
    }

    fun updateStyles(start:Int, end: Int, stylesJson:String){
        val styles = DocUtil.getStyles(stylesJson)!!
        println(Json.encodeToString(styles))
        // Overwrites in place from start onward; three styles with start 10 replace indexes 10, 11
        // and 12, and a list running past the end throws.
        styles.forEachIndexed { index, style ->
            doc!!.styles[start+index] = style
            println("replaced style in index"+(start+index))
            println("replaced style " +Json.encodeToString(doc!!.styles[start+index]))
        }
    }

    fun applyISChanges(opContent: String, from: Int, to:Int ){
        // Returns before the insert is applied to the tree.
        MainScope().launch{
            applyISChangesInternal(opContent, from, to)
        }
    }

    fun applyDSChanges(opContent: String, from: Int, to:Int ){
        MainScope().launch{
            applyDSChangesInternal(opContent, from, to)
        }
    }

    fun applyASChanges( from:Int, to: Int, styleString:String){
        MainScope().launch{
            // The style is parsed inside the coroutine, so the !! fails there rather than in the
            // caller.
            val style = DocUtil.getOpStyle(styleString)
            applyASChangesInternal(from, to, style!!)
        }
    }

    private suspend fun applyISChangesInternal(opContent: String, from: Int, to:Int ){
        // Sections are ordered by start, so walking in reverse shifts every section starting at or
        // after from by the inserted length until the first one starting before from, which takes
        // the insert; an insert exactly at a section's start counts as lying before that section.
        for (section in document!!.getAllSections()!!.reversed()) {
            if(from<=section.start){
                section.updateIndex(opContent.length)
                continue
            }
            if(opContent.get(0)=='\u0003'){
                var endIndex = doc!!.content!!.indexOf('\u0003', from+1)
                if(endIndex==-1)
                    endIndex = to
                val style = getFormatAt(from)
                val addedSection = createSection(from, endIndex, style)
                val next = section.next as ZWSection?
                if(next!=null && next.start < addedSection.end){
                    val contentToDelete = doc!!.content!!.substring(to, next.end)
                    val startIndex = addedSection.end - contentToDelete.length
                    deleteFromSection(section, startIndex, addedSection.end, contentToDelete)
                }


            }else{
                // Ordinary text is merged into the existing children of the section that covers
                // from.
                addToSection(section, opContent, from, to)
            }
            break
        }

    }

    private suspend fun applyDSChangesInternal(opContent: String, from: Int, to:Int ){
        var deletedSection: ZWSection? = null
        for (section in document!!.getAllSections()!!.reversed()) {
            // Sections starting at or after from only shift left by the deleted length; the first
            // one starting before from handles the deletion.
            if(from>section.start){
                if(from<=section.start && section.start<to && opContent.get(section.start-from)=='\u0003'){

                }else{
                    if(from<section.end){
                        var indexOfTag = opContent.indexOf('\u0003', 0)
                        if(indexOfTag==-1)
                            indexOfTag = opContent.length

                        val contentToProcess = opContent.substring(0,indexOfTag)
                        deleteFromSection(section, from, from+indexOfTag, contentToProcess)

                    }
                    // Recorded even when from lies at or past section.end, so the gap check below
                    // still runs.
                    deletedSection = section
                    break
                }
            }
            else{
                section.updateIndex(-opContent.length)
            }
        }

        if(deletedSection==null)
            return

        val next = deletedSection.next as ZWSection?
        if(next!=null && deletedSection.end != next.start){
            val contentToProcess  = doc!!.content!!.substring(deletedSection.end, next.start)
            addToSection(deletedSection, contentToProcess, deletedSection.end, next.start)
        }



    }

    private suspend fun applyASChangesInternal( from:Int, end: Int, style:ZWOpStyle){
        for (section in document!!.getAllSections()!!.reversed()) {
            // Sections starting at or after end are skipped, those overlapping from are updated,
            // and the first section ending at or before from ends the walk, since every earlier
            // one lies before it too.
            if(section.start >= end){

            }else if( section.end>from){
                // Section-level styles may start at section.start; others start one past it. For
                // section 20..40 and a change 10..30 with no section style, the range becomes
                // 21..30.
                var fromIndex = if (style.section!=null) section.start else (section.start+1)
                if(fromIndex<from) fromIndex = from
                var toIndex = section.end
                if(end<toIndex) toIndex = end
                // A range whose clipped start equals section.start is not passed on to
                // updateSection.
                if(fromIndex!= section.start)
                    updateSection(section, fromIndex,  toIndex, style)
            }else{
                return
            }

        }

    }

    private suspend fun addToSection(section: ZWSection, opContent: String, from: Int, to:Int){
        section.stopRendering()
        // The section grows first; children are then walked last to first, and those starting
        // after from shift by the inserted length.
        section.end += to-from
        var childToUpdate: ZWLeaf? = null
        for(child in section.children.reversed()){
            val nodeLeaf = child as ZWLeaf
            childToUpdate = nodeLeaf
            if((section.start+nodeLeaf.start) > from){
                nodeLeaf.updateIndex(to-from)
                continue
            }else if((section.start+nodeLeaf.end) > from){
                if(from==(section.start+nodeLeaf.start) && nodeLeaf is ZWTable){
                    nodeLeaf.updateIndex(to-from)
                }
                break
            }
            else{
                break
            }
        }
        // If every child started after from, the loop ends on the first child, already shifted.
        if(childToUpdate!=null){
            updateChild(section, childToUpdate, opContent, from, to)
        }
    }

    private suspend fun updateChild(section: ZWSection, child: ZWLeaf, insContent: String, from: Int, to:Int){
        // Tables and TOCs get no operation here.
        when(child){
            is ZWTable -> {
                return
            }
            is ZWToc -> {
                return
            }
        }
        var operation: DTOperation? = null
        if(child is ZWParagraph){
            val oldIndex = child.index
            // Paragraph bounds are recomputed around to from the flat content and turned into
            // section-relative offsets.
            child.start = DocUtil.getParaStart(doc!!.content!!,to)-section.start
            child.end = DocUtil.getParaEnd(doc!!.content!!,to)-section.start
            // A lone newline yields an "update" whose range is built from the operation's own
            // start and its end minus one; any other text yields a "modify" whose delta is end
            // minus start.
            if(insContent=="\n"){
                val insDelta = min(to, child.end+section.start)-oldIndex
                operation = DTOperation(child, "update", 0).apply{
                    end -=1
                    delta = -end
                    this.ranges = arrayOf(Range(start, end, -end))
                }
            }else{
                operation = DTOperation(child,"modify", 0).apply {
                    val delta = end-start
                    this.delta = delta
                    this.ranges = arrayOf(Range(start, end, delta))
                }
            }
        }else{
            operation =  DTOperation(child, "update")
        }
        if(operation.node is ZWParagraph){
            if(operation.opType=="update"){
            }
            this.updatePara(operation.node as ZWParagraph)
        }
        // Operations are keyed by node id in the section's pending queue.
        section.nodesToUpdate!!.push(operation.node.nodeId, operation)
    }

    private suspend fun deleteFromSection(section: ZWSection, from: Int, to:Int, opContent: String){
        section.stopRendering()
        // The section shrinks first, by the deleted length.
        section.end -= to - from
        var currentChild: ZWLeaf? = null
        // Walking forward, the first child starting after `from` hands over to its previous sibling,
        // or stays if it has none. A paragraph starting exactly at `from` is taken as is.
        for (child in section.children) {
            val nodeLeaf = child as ZWLeaf
            currentChild = nodeLeaf
            if((nodeLeaf.start + section.start) > from){
                currentChild = nodeLeaf.prev as ZWLeaf? ?: currentChild
                break
            } else if(nodeLeaf is ZWParagraph && (nodeLeaf.start+section.start)==from){
                break
            }
        }
        currentChild?.let { leaf ->
            var nextChild: ZWLeaf? = leaf
            // A table or TOC is only removed or updated when it starts exactly at from; otherwise
            // only the index shift below applies.
            if(!(leaf is ZWTable && leaf.start+section.start!=from )&&
                !(leaf is ZWToc && leaf.start+section.start!=from))
            {
                // drop every child that lies completely inside the deleted range
                while(nextChild!=null && (nextChild.end+section.start<=to)){
                    // The remove operation is queued before the node is unlinked from children.
                    section.nodesToUpdate.push(nextChild.nodeId, DTOperation(nextChild, "remove"))
                    section.children!!.remove(nextChild as DLLNode)
                    nextChild = nextChild.next as ZWLeaf?
                }
                val dtOperation: DTOperation =
                    if (nextChild is ZWParagraph) {
                        val oldIndex = nextChild.index
                        val oldChildStart = nextChild.start
                        val oldChildEnd = nextChild.end
                        // The surviving paragraph's bounds are recomputed around from, so text
                        // joined into it from a merged paragraph is included.
                        nextChild.start = DocUtil.getParaStart(doc!!.content!!, from)-section.start
                        nextChild.end = DocUtil.getParaEnd(doc!!.content!!, from)-section.start
                        if (opContent == "\n"){
                            // New length minus old length: an old paragraph of 0..10 merged into
                            // 0..25 gives end 15, so the update covers 0..15 with delta 15.
                            val end =
                                nextChild.end - (oldChildEnd - oldChildStart) - nextChild.start
                            DTOperation(nextChild, "update", 0, end).apply {
                                delta = this.end - start
                            }
                        } else {
                            DTOperation(nextChild, "modify", from, 0, "ds")
                        }
                    } else {
                        DTOperation(nextChild!!, "update")
                    }

                section.nodesToUpdate!!.push(
                    nextChild.nodeId,
                    dtOperation
                )
            }
            // Children starting after from shift back by to - from; the walk stops at the first
            // child starting at or before from.
            for (outer in section.children!!.reversed()){
                val child = outer as ZWLeaf
                if(from>=child.start+section.start) break
                child.updateIndex(from - to)
            }
            // Only a surviving paragraph is laid out again.
            nextChild?.let {
                if(nextChild is ZWParagraph)
                    updatePara(nextChild)
            }
        }
    }

    private suspend fun updateSection(section: ZWSection, from:Int, to:Int, style: ZWOpStyle){
        // A single-character change at the section start does nothing.
        if(from==section.start && from == to-1){
            return
        }
        var currentChild: ZWLeaf? = null
        // Finds the last child starting at or before from, which is the leaf holding the start of
        // the change.
        for (child in section.children.reversed()) {
            val nodeLeaf = child as ZWLeaf
            currentChild = nodeLeaf
            if((section.start+nodeLeaf.start)<=from){
               break
            }
        }
        currentChild?.let{ leaf ->
            if(leaf is ZWParagraph){
                // The paragraph end is refreshed from the content before it is compared with to.
                leaf.end = DocUtil.getParaEnd(doc!!.content!!, leaf.start+section.start)-section.start
            }
            // A change ending inside this leaf is handled by updateNode alone.
            if(to < ((section.start+leaf.end))){
                updateNode(leaf, section, from, to)
            }else{
                val dtOperation:DTOperation
                if (leaf is ZWParagraph) {
                    // If the change starts on a newline, a plain "update" is queued; otherwise an
                    // "as" update with the range relative to leaf.index, clipped to leaf.endIndex.
                    dtOperation = if(doc!!.content[from] == '\n' || doc!!.content.substring(from, to) =="\n"){
                        DTOperation(leaf, "update")
                    }else{
                        DTOperation(leaf, "update", from-leaf.index,
                            (if(leaf.endIndex > to) to else leaf.endIndex)-leaf.index, "as", style)
                    }
                } else {
                    updateNode(leaf, section, from, to)
                    dtOperation = DTOperation(leaf, "update")
                }
                section.nodesToUpdate!!.push(leaf.nodeId, dtOperation)
                if(leaf is ZWParagraph)
                    updatePara(leaf)
            }

        }

    }

    /**
     * For child.index 100, endIndex 150, from 110 and to 130, the "as" range is 10..30; a
     * non-paragraph gets a plain update with no range.
     */
    private suspend fun updateNode(child: ZWLeaf, section: ZWSection, from: Int, to:Int){
        child?.let {
            if (child is ZWParagraph) {
                val endIndex = if (child.endIndex > to) to else child.endIndex
                val op = DTOperation(child, "update", from - child.index, endIndex-child.index, "as")
                section.nodesToUpdate!!.push(child.nodeId, op)
                updatePara(child)
            } else {
                section.nodesToUpdate!!.push(child.nodeId, DTOperation(child, "update"))
            }
        }
    }
}
