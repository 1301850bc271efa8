/*
 * Holds lookup values for exporting footnote and endnote references: a map from note numbering
 * formats to number-format strings, plus the display names and ids of the two reference styles.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.docTree.styles.ZWNoteFormat

object ENDFOOTNOTEPROPS {
    var NumFmtMap : Map<ZWNoteFormat, String> = mapOf(ZWNoteFormat.romansml to "lowerRoman", ZWNoteFormat.romancap to "upperRoman", ZWNoteFormat.num to "decimal", ZWNoteFormat.alphacap to "upperLetter", ZWNoteFormat.alphasml to "lowerLetter", ZWNoteFormat.chicago to "chicago")
    val ENDNOTE_NAME : String = "endnote reference"
    val FOOTNOTE_NAME : String = "footnote reference"
    val ENDNOTE_ID : String = "EndnoteReference"
    val FOOTNOTE_ID : String = "FootnoteReference"
}
