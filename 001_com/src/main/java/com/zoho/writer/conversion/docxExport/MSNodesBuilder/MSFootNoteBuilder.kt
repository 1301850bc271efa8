/*
 * Builds the Word-model pieces of a footnote: the reference run in body text, the note object, and
 * the default opening of a note paragraph. Reference numbers come from the map passed in, which
 * pairs each source style id with its assigned number. Numbering therefore continues across notes
 * only while callers keep passing the same map.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSFootNote
import com.zoho.writer.conversion.mswModel.word.MSFootnoteReference
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWFieldCharacter

class MSFootNoteBuilder {

    /**
     * Numbers the note one past the map's current size and records style id to number, so a map
     * holding two entries yields "3". The style and its id must both be non-null. A style id
     * already in the map is overwritten, which leaves the size, and so the next number, unchanged.
     */
    fun createMSFootNoteRef(
        msRun: MSRun,
        zwFieldCharacter: ZWFieldCharacter,
        endNoteAndFootNoteReferenceList: MutableMap<String, String>
    ): MSFootnoteReference {
        val zwFootNoteId = zwFieldCharacter.style!!.id
        val latestNoteId: String = if (endNoteAndFootNoteReferenceList.isEmpty()) {
            "1"
        } else {
            (endNoteAndFootNoteReferenceList.size + 1).toString()
        }
        val msFootNoteReference =
            MSFootnoteReference(latestNoteId)
        msRun.footNoteRef = msFootNoteReference
        endNoteAndFootNoteReferenceList[zwFootNoteId!!] = latestNoteId
        return msFootNoteReference
    }

    fun createMSFootNote(footNoteId: String): MSFootNote {
        // A content note carries no type: "separator" would make it the separator line.
        return MSFootNote(null, footNoteId)
    }

    /**
     * Gives a paragraph the opening of a footnote body: it applies the FootnoteText paragraph
     * style, then appends a run carrying the reference mark styled FootnoteReference. If the
     * paragraph has no property object or no child list, the null-checked calls skip that part.
     */
    fun addFootnoteDefault(msPara: MSParagraph) {


        /*
               <w:p>
                            <w:pPr>
                                <w:pStyle w:val="FootnoteText"/>
                            </w:pPr>
                        </w:p>
         */

        msPara.msParagraphProperty?.msPStyle = MSValue("FootnoteText")


        /*
         *      <w:r>
         *               <w:rPr>
         *                 <w:rStyle w:val="FootnoteReference"/>
         *
         *                 </w:rPr>
         *                 <w:footnoteRef/>
         *             </w:r>
         * */


        val msRun = MSRunBuilder().convertToMSRun()
        // An empty value is enough, since the element only marks where the note number appears
        // inside the note.
        msRun.footNoteR = MSValue()
        msRun.msRunProperty = MSRunProperty(
            msRStyle = MSValue("FootnoteReference")
        )


        msPara.paraChildren?.add(msRun)

    }



}
