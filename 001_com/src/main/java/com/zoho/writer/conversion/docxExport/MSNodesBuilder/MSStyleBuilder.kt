/*
 * Builds the Word styles part. MSStyleFiller turns the body defaults and the font map into a style
 * list, and the document defaults are then filled from the style whose id is Normal.
 * getNormalStyle does this lookup; when it finds nothing, the doc defaults stay empty.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.PropertyFiller.MSStyleFiller
import com.zoho.writer.conversion.mswModel.word.MSDocDefaults
import com.zoho.writer.conversion.mswModel.word.MSParagraphPropertyDefault
import com.zoho.writer.conversion.mswModel.word.MSRunPropertyDefault
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSStyleBuilder(fonts : MutableMap<String, ByteArray>) {

    var fontMap : MutableMap<String, ByteArray> = fonts

    fun convertToMSStyles(zwDefaultBodyFormat: ZWDefaults): MSStyles {
        val msStyles = MSStyles()
        // The filler receives the same font map that the builder holds.
        msStyles.msStyleList = MSStyleFiller(zwDefaultBodyFormat, fontMap).convertToMSStylesProp()
        msStyles.msDocDefaults = MSDocDefaults()
        // document defaults are taken from the "Normal" style, when present
        getNormalStyle(msStyles)?.let { normalStylesFromList ->
            msStyles.msDocDefaults?.apply {
                // The paragraph and run defaults wrap the Normal style's own property objects
                // taken from the list.
                this.msParagraphPropertyDefault = MSParagraphPropertyDefault(normalStylesFromList.msParagraphProperty)
                this.msRunPropertyDefaults = MSRunPropertyDefault(normalStylesFromList.msRunProperty)
            }
        }
        return msStyles
    }

    fun getNormalStyle(msStyles: MSStyles) : MSStyle? {
        // Linear scan that returns the first match. The id test is exact and case-sensitive, so
        // "normal" does not match, and an empty list gives null.
        for (index in 0 until msStyles.msStyleList.size) {
            val msStyle = msStyles.msStyleList.get(index)
            if(msStyle.styleId == "Normal"){
                return msStyle
            }
        }
        return null
    }
}
