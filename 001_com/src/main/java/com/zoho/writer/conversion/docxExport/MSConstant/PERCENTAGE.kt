/*
 * Holds the percent sign as a string constant.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object PERCENTAGE {
    const val SYMBOL: String = "%"
}
