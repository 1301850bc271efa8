/*
 * Drop cap defaults as Floats, with a negative left margin, plus two type names.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object DROPCAP {
    const val DEFAULT_MARGIN_LEFT: Float = -64.0f
    const val DEFAULT_MARGIN_TOP: Float = 7.0f

    object TYPE {
        const val MARGIN = "MARGIN"
        const val DROP = "DROP"
    }
}
