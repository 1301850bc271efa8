package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty

class MSRunBuilder {

    /**
     * A new empty run with an empty run-property element, ready for children and properties.
     */
    fun convertToMSRun(): MSRun {
        return MSRun(msRunProperty = MSRunProperty())
    }

    /**
     * A field character of the given type ("begin", "separate" or "end").
     */
    fun convertToMSFieldChar(fldCharType: String): MSFldChar {
        return MSFldChar(fldCharType = fldCharType)
    }
}
