/*
 * Builds the two runs that bracket a Word merge field. The start run holds begin, the MERGEFIELD
 * instruction and separate; the end run holds only end. The field's displayed result belongs
 * between the two runs, so each field needs both calls.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle

class MSMergeFieldBuilder {
    /**
     * Only a ZWMergeFieldInlineStyle fills the run; any other style returns a run with an empty
     * child list. Word reads a complex field as begin, instruction, then separate, so changing
     * this order breaks the field.
     */
    fun convertToMSMergeFieldStart(node: ZWFieldCharacter): MSRun {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msRunChildNodes = mutableListOf()


        if (node.style is ZWMergeFieldInlineStyle) {
            val mergeTextFieldStyle = node.style as ZWMergeFieldInlineStyle

            val msFldCharBegin: MSFldChar = msRunBuilder.convertToMSFieldChar("begin")
            msRun.msRunChildNodes?.add(msFldCharBegin)

            //instrText = <w:instrText xml:space="preserve"> MERGEFIELD Words \* MERGEFORMAT </w:instrText>
            val msInstrText: MSInstrText = MSInstrTextBuilder.convertToMSInsertText(mergeTextFieldStyle as ZWMergeFieldStyle)
            msRun.msRunChildNodes?.add(msInstrText)


            val msFldCharSeparate: MSFldChar = msRunBuilder.convertToMSFieldChar("separate")
            msRun.msRunChildNodes?.add(msFldCharSeparate)

        }


        return msRun
    }

    fun convertToMSMergeFieldEnd(): MSRun {

        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msRunChildNodes = mutableListOf()

        val msFldCharEnd: MSFldChar = msRunBuilder.convertToMSFieldChar("end")
        msRun.msRunChildNodes?.add(msFldCharEnd)


        return msRun
    }
}
