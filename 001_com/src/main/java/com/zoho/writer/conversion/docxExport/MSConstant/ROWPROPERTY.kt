/*
 * Holds the auto, atLeast and exact height-rule strings for table rows.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object ROWPROPERTY {
    object HRULE {
        const val AUTO : String = "auto"
        const val ATLEAST : String = "atLeast"
        const val EXACT : String = "exact"
    }
}
