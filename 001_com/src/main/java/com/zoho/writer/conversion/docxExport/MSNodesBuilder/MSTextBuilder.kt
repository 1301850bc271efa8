/*
 * Converts document-tree text and tab nodes into DOCX runs and appends them to a paragraph's child
 * list. convertToMSText is the entry point. It fills run properties through MSRunPropertyFiller,
 * then either appends plain text or passes the node to applyTrackChanges when its style carries
 * change entries. The mode string given at construction decides whether those entries become
 * insertion and deletion markup or plain runs. Text styled as ZWEndFootNoteStyle instead produces
 * a note reference run through processParentNode. Output goes only through
 * msParagraph.paraChildren, so nothing is added when that list is null.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.PropertyFiller.MSRunPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSDelText
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.MSTrackNodes
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSTextBuilder(changes: String) {
    /**
     * Mode string compared with "as_markups" and "all" in applyTrackChanges; under any other
     * value, text that has change entries adds nothing to the paragraph.
     */
    val tracksInclude = changes
    var paraChildren: MutableList<ParaChild> = ArrayList()

    suspend fun convertToMSText(node: ZWText, msParagraph: MSParagraph, zwDefaultBodyFormat: ZWDefaults, fontMap: MutableMap<String, ByteArray>, zDocBeanUtil: ZDocBeanUtil
    ){

        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msRunProperty = MSRunProperty()
        var tempText: String? = null
         // Note-reference text keeps tempText null, so its characters are never written; only the
         // reference run from processParentNode is added.
         if (node.style !is ZWEndFootNoteStyle) {
             tempText = node.text
         } else {
             processParentNode(node, msParagraph)
         }

        // Replaces the empty MSRunProperty set above, but this run is used only by appendTexts;
        // the change branches build and format their own runs.
        convertToMSRunProperty(msRun, node, zwDefaultBodyFormat, fontMap)
        // With null tc and null tempText, control still enters applyTrackChanges, which returns
        // without output because tc is null.
        if(node.style.tc == null && tempText != null)
           appendTexts(tempText, msRun, msParagraph)
        else applyTrackChanges(node, msParagraph, zDocBeanUtil, zwDefaultBodyFormat, fontMap)
    }

    private fun appendTexts(tempText: String, msRun: MSRun, msParagraph: MSParagraph) {
        val msText = MST(tempText)
        msRun.msRunChildNodes = mutableListOf(msText)
        msParagraph.paraChildren?.add(msRun)
    }

    suspend fun applyTrackChanges(
        node: ZWText,
        msParagraph: MSParagraph, zDocBeanUtil: ZDocBeanUtil,
        zwDefaultBodyFormat: ZWDefaults,
        fontMap: MutableMap<String, ByteArray>
    ) {
        val tc = node.style.tc
        if(tc!= null){
            if (tracksInclude == "as_markups") {
                val tcCount = tc.size
                val exportUtil = ExportUtil()
                // Only one or two change entries are handled; a list of any other size adds
                // nothing to the paragraph.
                when (tcCount) {
                    1 -> {
                        val actionTc = tc[0] as ZWTCStyle
                        val trackNode : MSTrackNodes
                        // Any action other than TCType.ins, not just a deletion, yields an MSDel
                        // wrapper.
                        if(actionTc.action == TCType.ins) {
                            trackNode = MSIns()
                            // The wrapper is added before its fields and nodes are filled; it is
                            // the same object, so the later assignments still appear in the
                            // paragraph.
                            msParagraph.paraChildren?.add(trackNode)
                        }else{
                            trackNode = MSDel()
                            msParagraph.paraChildren?.add(trackNode)
                        }
                        // Each change gets a fresh random 10-character id, so ids differ between
                        // exports of the same document.
                        trackNode.id = getRandomString(10)
                        trackNode.author = zDocBeanUtil.getAuthorName(actionTc.zuid)
                        trackNode.date = exportUtil.zwDateToMSDate(actionTc.time)

                        val msRun = MSRunBuilder().convertToMSRun()
                        // Inserted text is written as MST and deleted text as MSDelText, matching
                        // the wrapper chosen above.
                        if(trackNode is MSIns) {
                            msRun.msRunChildNodes = mutableListOf(MST(node.text))
                        }else
                            msRun.msRunChildNodes = mutableListOf(MSDelText(node.text))
                        trackNode.nodes = mutableListOf(msRun)

                        convertToMSRunProperty(msRun, node, zwDefaultBodyFormat, fontMap)
                    }

                    2 -> {
                        // The order is taken by position: entry 0 is treated as the insertion and
                        // entry 1 as the deletion, without checking their actions.
                        val ins = tc[0] as ZWTCStyle
                        val del = tc[1] as ZWTCStyle

                        val msIns = MSIns()
                        msIns.id = getRandomString(10)
                        msIns.author = zDocBeanUtil.getAuthorName(ins.zuid)
                        msIns.date = exportUtil.zwDateToMSDate(ins.time)

                        val msDel = MSDel()
                        msDel.id = getRandomString(10)
                        msDel.author = zDocBeanUtil.getAuthorName(del.zuid)
                        msDel.date = exportUtil.zwDateToMSDate(del.time)

                        // An insertion that was later deleted: the deletion is nested inside the insertion
                        msIns.nodes = mutableListOf(msDel)

                        val msRun = MSRunBuilder().convertToMSRun()
                        msRun.msRunChildNodes = mutableListOf(MSDelText(node.text))
                        msDel.nodes = mutableListOf(msRun)

                        convertToMSRunProperty(msRun, node, zwDefaultBodyFormat, fontMap)
                        msParagraph.paraChildren?.add(msIns)
                    }
                }
            }else if(tracksInclude == "all"){
                // In "all" mode the text is appended once per insertion entry as a formatted run without change markup;
                // deletion entries add nothing.
                val insTc = tc.filter { it.action == TCType.ins }
                // Each insertion entry appends its own copy, so two insertion entries plus one
                // deletion entry put the text in the paragraph twice.
                for (inTc in insTc){
                   val insRun = MSRunBuilder().convertToMSRun()
                   convertToMSRunProperty(insRun, node, zwDefaultBodyFormat, fontMap)
                   appendTexts(node.text, insRun, msParagraph)

                }

            }

        }
    }

    fun processParentNode(node: ZWText, msParagraph: MSParagraph) {
        var msRun: MSRun
        // Grandparent of the text node, reached through its paragraph; a text without a parent
        // gets null and adds nothing.
        val parentAsSec = node.parent?.parent
        if(parentAsSec is ZWEndNoteSection){
            val secStyle = parentAsSec.style
            // A reference run is added only when the section style's st is exactly "endnote";
            // other values add nothing.
            if(secStyle.st == "endnote"){
               msRun = MSRun()
               msRun.endNoteR = MSValue()
               // Only the twentieth constructor argument is set, naming the "EndnoteReference"
               // style; the run has no text child, only the endNoteR marker.
               msRun.msRunProperty = MSRunProperty(
                   null, null, null, null,
                   null, null, null, null,
                   null, null, null, null,
                   null, null, null, null,
                   null, null, null, MSValue("EndnoteReference"))
               msParagraph.paraChildren?.add(msRun)
            }

        }else if(parentAsSec is ZWFootNoteSection){
            val secStyle = parentAsSec.style
            // Mirrors the endnote case, keyed on "footnote" and using the footNoteR marker with
            // the "FootnoteReference" style.
            if(secStyle.st == "footnote"){
               msRun = MSRun()
                msRun.footNoteR = MSValue()
                msRun.msRunProperty = MSRunProperty(
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, MSValue("FootnoteReference"))
                msParagraph.paraChildren?.add(msRun)

            }

        }
    }

    /**
     * Builds a run with empty properties and a single MSTabVal child; nothing is read from the tab
     * node, so tabs carry no formatting.
     */
    fun convertToMSTab(node: ZWTab, msParagraph: MSParagraph) {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()

        msRun.msRunProperty = MSRunProperty()

        val msTabVal = MSTabVal()

        msRun.msRunChildNodes = mutableListOf(msTabVal)

        msParagraph.paraChildren?.add(msRun)
    }

    /**
     * Overwrites the run's whole property object with one built from the text's own style and the
     * document defaults. Right-to-left is passed as true only when the text's parent is a
     * ZWParagraph whose dir name is "rtl". A missing parent or direction gives false.
     */
    suspend fun convertToMSRunProperty(
        msRun: MSRun,
        text: ZWText,
        zwDefaultBodyFormat: ZWDefaults,
        fontMap: MutableMap<String, ByteArray>
    ) {
        val textStyle = text.style
        val parentAsPara = text.parent as? ZWParagraph
        val msRunPro = MSRunPropertyFiller().convertToMSRunProperty(textStyle, zwDefaultBodyFormat, fontMap, parentAsPara?.style?.dir?.name == "rtl")
        msRun.msRunProperty = msRunPro
    }
}
