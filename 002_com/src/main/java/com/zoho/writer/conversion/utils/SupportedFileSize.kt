/*
 * Holds a size limit per file type as a Double.
 */
package com.zoho.writer.conversion.utils

object SupportedFileSize {
    const val docx = 50.0
    val txt = 10.0
}
