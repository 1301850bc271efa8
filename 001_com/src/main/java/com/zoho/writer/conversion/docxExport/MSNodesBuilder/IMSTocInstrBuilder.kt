/*
 * Declares one conversion from a type string to an MSInstrText node.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSInstrText

interface  IMSTocInstrBuilder {
    fun convertToMSTOCInstrTxt(type: String): MSInstrText
}
