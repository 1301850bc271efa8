/*
 * Holds one constant, the string value "mergeField".
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object MERGEFIELD {
    const val VALUE: String = "mergeField"
}
