/*
 * Gives on and off as the strings "1" and "0".
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object ON_OFF {
    const val ON: String = "1"
    const val OFF: String = "0"
}
