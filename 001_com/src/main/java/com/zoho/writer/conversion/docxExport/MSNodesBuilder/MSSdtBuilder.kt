/*
 * Creates a structured document tag set up as a cover-page document part, adds it to the given
 * body and returns its empty content for the caller to fill.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSBody
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSdtContent
import com.zoho.writer.conversion.mswModel.word.MSSdtProperty
import com.zoho.writer.conversion.mswModel.word.MSStandardDocPart
import com.zoho.writer.conversion.mswModel.word.MSValue

class MSSdtBuilder {

    fun createDefault(msBody : MSBody) : MSSdtContent {
        val msSdt = MSSdt()
        // The tag joins the body before its property and content are set.
        msBody.msBodyChildNodes.add(msSdt)
        val msSdtProperty = MSSdtProperty()
        msSdtProperty.id = MSValue(getRandomNumber(10 - 1))
        val msDocPartGallery = MSValue(ConversionConstants.COVERPAGE.WORD_VALUE)
        val msDocPartUnique = MSValue()
        // The gallery comes from the COVERPAGE constant, the second slot is left null, and the
        // last value is an MSValue built with no argument.
        val msStandardDocPart = MSStandardDocPart(msDocPartGallery, null , msDocPartUnique)
        msSdtProperty.docPartObject = msStandardDocPart
        msSdt.msSdtProperty = msSdtProperty
        val msSdtContent = MSSdtContent()
        msSdt.msSdtContent = msSdtContent
        // Only the content is returned; the MSSdt itself is reached through the body.
        return msSdtContent
    }
}
