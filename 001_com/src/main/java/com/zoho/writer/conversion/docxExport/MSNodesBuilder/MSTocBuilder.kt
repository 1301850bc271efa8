/*
 * Builds Word field paragraphs for a table of contents or a table of figures and appends them to
 * the body of an MS root element. convertToMSTOC opens the field with three runs (begin marker,
 * instruction text, separate marker). convertToMSTOF puts the same three pieces in a single run
 * and lets MSTOFPropertyFiller adjust the instruction from the figure node's style. Neither method
 * closes the field. convertToMSTOCEnd adds a separate paragraph holding only the end marker, so
 * the caller must call it after the entry content.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSRunChildNode
import com.zoho.writer.conversion.export.PropertyFiller.MSTOFPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRootElement
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof

class MSTocBuilder(fonts: MutableMap<String, ByteArray>) {

    /**
     * Passed to every MSParaBuilder these methods create; since it is a var, reassigning it
     * changes the fonts used for paragraphs built afterwards.
     */
    var fontMap = fonts

    fun convertToMSTOC(zwNode: ZWToc, parentObj: MSRootElement, msTOCInstrBuilder: IMSTocInstrBuilder) {
        val msPara = MSParaBuilder(fontMap).createParagraph()
        val msRunBuilder = MSRunBuilder()
        // {TOC}
        val msRunBegin = msRunBuilder.convertToMSRun()
        val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
        msRunBegin.msRunChildNodes.add(msFldCharBegin);
        // paraChildren is nullable; if it is null the run is silently not added, but the paragraph
        // is still appended to the body below.
        msPara.paraChildren?.add(msRunBegin)

        // <w:instrText>TOC \o "1-9" \h \z \u</w:instrText>
        val msRunInstr = msRunBuilder.convertToMSRun()
        val msInstrText = msTOCInstrBuilder.convertToMSTOCInstrTxt(zwNode.type)
        msRunInstr.msRunChildNodes.add(msInstrText)
        msPara.paraChildren?.add(msRunInstr)

        // <w:fldChar w:fldCharType="separate"/>
        val msRunEnd = msRunBuilder.convertToMSRun()
        val msFldCharSep = msRunBuilder.convertToMSFieldChar("separate")
        msRunEnd.msRunChildNodes.add(msFldCharSep);
        msPara.paraChildren?.add(msRunEnd)
        // The paragraph joins the body only after all three runs are in place, so the body never
        // holds a half-built field start.
        parentObj.msBodyChildNodes.add(msPara)
    }
    fun convertToMSTOCEnd(parentObj: MSRootElement) {
        val msPara = MSParaBuilder(fontMap).createParagraph()
        val msRunBuilder = MSRunBuilder()
        // <w:fldChar w:fldCharType="end"/>
        val msRun = msRunBuilder.convertToMSRun()
        val runChildList = mutableListOf<MSRunChildNode>()
        val msFldCharEnd = msRunBuilder.convertToMSFieldChar("end")
        runChildList.add(msFldCharEnd)
        // Assigns a fresh list rather than adding, so whatever children convertToMSRun gave the
        // run are replaced by the single end marker.
        msRun.msRunChildNodes = runChildList
        msPara.paraChildren?.add(msRun)
        parentObj.msBodyChildNodes.add(msPara)
    }

    fun convertToMSTOF(zwNode: ZWTof, parentObj: MSRootElement, msTOCInstrBuilder: IMSTocInstrBuilder) {
        val msPara = MSParaBuilder(fontMap).createParagraph()
        val runChildList = mutableListOf<MSRunChildNode>()
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
        runChildList.add(msFldCharBegin)
        val msInstrText = msTOCInstrBuilder.convertToMSTOCInstrTxt(zwNode.type)
        // The instruction text is changed in place using the figure's style before it is placed
        // between the begin and separate markers.
        MSTOFPropertyFiller().fillProps(msInstrText, zwNode.style)
        runChildList.add(msInstrText)
        val msFldCharSep = msRunBuilder.convertToMSFieldChar("separate")
        runChildList.add(msFldCharSep)
        msRun.msRunChildNodes = runChildList
        msPara.paraChildren?.add(msRun)
        parentObj.msBodyChildNodes.add(msPara)
    }
}
