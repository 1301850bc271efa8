package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

/** A spanning cell's remaining coverage and column span. */
internal class Coverage(
    var remaining: Int,
    val colSpan: Int
)
