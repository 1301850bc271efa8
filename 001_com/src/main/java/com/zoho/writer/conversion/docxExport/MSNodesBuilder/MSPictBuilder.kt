/*
 * Creates empty picture elements, either wrapped in a new run from MSRunBuilder or standalone.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSPict
import com.zoho.writer.conversion.mswModel.word.MSRun

class MSPictBuilder {

    /**
     * Returns the run, not the picture; reach the picture through msRun.msPict.
     */
    fun create() : MSRun {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msPict = MSPict()
        return msRun
    }

    fun createPict() : MSPict{
        return MSPict()
    }
}
