/*
 * Chooses field instruction text by node type: "tof" yields a bare TOC instruction, while "toc"
 * and any other value fall back to the outline-level TOC instruction.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSInstrText

class MSTocInstrBuilder :IMSTocInstrBuilder {
    override fun convertToMSTOCInstrTxt(type: String): MSInstrText {
        // An unknown type, including an empty string, takes the else branch and gets the same text
        // as "toc".
        return when(type) {
            "toc" -> MSInstrText("TOC \\o \"1-9\" \\h \\z \\u")
            "tof" -> MSInstrText(" TOC ")
            else -> MSInstrText("TOC \\o \"1-9\" \\h \\z \\u")
        }
    }
}
