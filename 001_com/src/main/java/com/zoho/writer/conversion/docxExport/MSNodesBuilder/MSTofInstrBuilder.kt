/*
 * Returns the bare TOC instruction whatever the type; convertToMSTOF then refines it through
 * MSTOFPropertyFiller.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSInstrText

class MSTofInstrBuilder:IMSTocInstrBuilder {
    override fun convertToMSTOCInstrTxt(type: String): MSInstrText {
        return MSInstrText(" TOC ")
    }
}
