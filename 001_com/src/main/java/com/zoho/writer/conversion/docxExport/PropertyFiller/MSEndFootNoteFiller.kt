package com.zoho.writer.conversion.docxExport.PropertyFiller

import com.zoho.writer.conversion.docxExport.MSConstant.ENDFOOTNOTEPROPS
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSValue

/**
 * Adds the character styles that footnote and endnote reference runs name (FootnoteReference,
 * EndnoteReference): superscript, based on the default paragraph font. A style already present
 * is left as it is.
 */
class MSEndFootNoteFiller {

    fun addDefaultFootnoteProps(msStyles: MSStyles) {
        addReferenceStyle(msStyles, ENDFOOTNOTEPROPS.FOOTNOTE_ID, ENDFOOTNOTEPROPS.FOOTNOTE_NAME)
    }

    fun addDefaultEndnoteProps(msStyles: MSStyles) {
        addReferenceStyle(msStyles, ENDFOOTNOTEPROPS.ENDNOTE_ID, ENDFOOTNOTEPROPS.ENDNOTE_NAME)
    }

    private fun addReferenceStyle(msStyles: MSStyles, styleId: String, name: String) {
        if (msStyles.msStyleList.any { it.styleId == styleId }) return
        msStyles.msStyleList.add(
            MSStyle(
                msType = "character",
                styleId = styleId,
                msName = MSValue(name),
                msUIPriority = MSValue("99"),
                msBasedOn = MSValue("DefaultParagraphFont"),
                msRunProperty = MSRunProperty(msVertAlign = MSValue("superscript"))
            )
        )
    }
}
