/*
 * Returns a new, default fallback text-box shape on each call; nothing is read from input.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox

class MSTextBoxBuilder {

    fun convertToMSTextBox(): MSFallBackShapeTextBox {
        val msTextBox = MSFallBackShapeTextBox()

        return msTextBox
    }

}
