/*
 * Lowercase text direction names for right-to-left and left-to-right.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object DIRECTION {
    const val RTL = "rtl"
    const val LTR = "ltr"
}
