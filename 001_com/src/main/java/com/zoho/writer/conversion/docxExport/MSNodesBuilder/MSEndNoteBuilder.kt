/*
 * Builds endnote pieces for the Word model: the reference placed on a run, the endnote body node,
 * and the styled reference run that opens an endnote paragraph. Reference numbers come from the
 * size of a map that endnotes and footnotes share, so a new note is numbered one past the notes
 * already recorded.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSEndNote
import com.zoho.writer.conversion.mswModel.word.MSEndnoteReference
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWFieldCharacter

class MSEndNoteBuilder {
    fun createMSEndNoteRef(
        msRun: MSRun,
        zwFieldCharacter: ZWFieldCharacter,
        endNoteAndFootNoteReferenceList : MutableMap<String,String>
    ):MSEndnoteReference{
        val zwEndNoteId = zwFieldCharacter.style.id
        var latestNoteId = ""

        // footNoteId should be --> 1 for single footnote item

        if(endNoteAndFootNoteReferenceList.isEmpty())
            latestNoteId = "1"
        else{
            // The next number is the count recorded so far plus one; for example, two recorded
            // notes give "3".
            val latestFootNoteId = endNoteAndFootNoteReferenceList.size+1
            latestNoteId = latestFootNoteId.toString()
        }
        val msEndNoteReference = MSEndnoteReference(latestNoteId)

        msRun.endNoteRef = msEndNoteReference
        // Maps the source field's ID to the number written into the document.
        endNoteAndFootNoteReferenceList[zwEndNoteId] = latestNoteId
        return msEndNoteReference
    }

    fun createMSEndNote(endNoteId : String): MSEndNote {
        // A content note carries no type: "separator" would make it the separator line.
        return MSEndNote(null,endNoteId)
    }

    fun addEndNoteDefault(msPara: MSParagraph){
        // If the paragraph has no property object, no style is applied.
        msPara.msParagraphProperty?.msPStyle = MSValue("EndnoteText")
        val msRun = MSRunBuilder().convertToMSRun()
        // An empty endNoteR value marks this run as the endnote's own reference mark, styled
        // EndnoteReference.
        msRun.endNoteR = MSValue()
        msRun.msRunProperty = MSRunProperty(msRStyle = MSValue("EndnoteReference"))
        msPara.paraChildren?.add(msRun)
    }
}
