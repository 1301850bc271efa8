package com.zoho.writer.conversion.docImport.model

/** A shape's wrap distances in inches; a side the shape does not set is null. */
data class WrapMargins(
    val left: Double?,
    val top: Double?,
    val right: Double?,
    val bottom: Double?
)
