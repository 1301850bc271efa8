/*
 * Holds field instructions; the escaped backslash yields text like " AUTHOR \* MERGEFORMAT ".
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object Fields {
    object AUTOFIELDS {
        const val AUTOAUTHOR : String = " AUTHOR \\* MERGEFORMAT "
        const val AUTODATE : String = " DATE \\* MERGEFORMAT "
    }
}
