package com.zoho.writer.conversion.docxImport.propertyFiller

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTofStart
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TOFSequenceInfo
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.ds.ZWArrayList

class TableofFiguresPropertyFiller(docxToZdocConversion: DocxToZdocConversion) {
    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion
    val conversionLogger: ConversionLogger = docxToZdocObj.conversionLogger

    /**
     * Method to process the field instruction of a table of figures and return the zw start object for it
     * @param paragraph placeholder paragraph to add table of figures
     * @param section Current section in Processing
     * @param msInstrText field instruction holding the sequence label and switches
     * @return ZWTofStart
     */
    fun processTableOfFigures(paragraph: ZWParagraph, section: ZWRoot, headerFooterFileName : String = "", tcActions:ZWArrayList<TCStyle>? = null, msInstrText: MSInstrText) : ZWTofStart {
        val startStyle = ZWTofStartStyle()
        // This object is returned even when parsing fails, so callers never get null.
        val possibleTof = ZWTofStart(0, 0, startStyle)
        try {
            val propString = msInstrText.value
            // Splitting on single spaces keeps quote marks on each word.
            val propList: List<String>? = propString?.trim()?.split(" ")
            // The last word of the instruction is the sequence label
            val lastProp = propList?.get(propList.size-1)?.trim('"')
            // Quotes around the label are stripped, so "Figure" becomes Figure.
            if(lastProp!=null){
                val styleSequenceInfo = TOFSequenceInfo(lastProp)
                startStyle.sequence_info = styleSequenceInfo
            }


            // A separate \n word turns off numbering.
            if(propList?.contains("\\n") == true){
                startStyle.showNo = false
            }

        } catch (ex: Exception) {
            conversionLogger.printError("TOFException while processing Table of Figures properties")
        }
        return possibleTof
    }
}
