package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships

class MSFontRelsBuilder {

    /**
     * Run this after MSFontBuilder.create on the same MSFonts. Each relationship reuses the embed
     * id, which links the font-table entry to its file, with the target "fonts/" + name + ".ttf".
     */
    fun create(msFontRels: MSRelationships, msFonts: MSFonts) {
        val exportUtil = ExportUtil()
        msFonts.msFontList?.forEach { font ->
            // Use the embed's ID for the relationship
            val id = font.msEmbed?.id
            // Define the type of the relationship
            val type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font"
            // Construct the target string using the font name
            val fontName = font.name?.let { exportUtil.removeSpace(it) }
            val target =
                "fonts/" + "${fontName?.let { exportUtil.validateFontName(it) }}" + ".ttf"
            // Add the relationship to the font relationships
            msFontRels.msRelationship.add(
                MSRelationship(id, target, type)
            )
        }
    }
}
