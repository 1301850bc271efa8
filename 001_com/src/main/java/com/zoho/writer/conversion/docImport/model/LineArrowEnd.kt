/*
 * Three integer codes for one line end: arrow type, width, length.
 */
package com.zoho.writer.conversion.docImport.model

data class LineArrowEnd(
    val type: Int,
    val widthEnum: Int,
    val lengthEnum: Int
)
