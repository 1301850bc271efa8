/*
 * A single date format key, "custom", which must match exactly.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object DATE {
    const val CUSTOM_FORMAT = "custom"
}
