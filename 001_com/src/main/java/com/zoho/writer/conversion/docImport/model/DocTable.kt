package com.zoho.writer.conversion.docImport.model

/**
 * Table structure from .doc.
 */
data class DocTable(
    /** List of rows in the table */
    val rows: MutableList<DocTableRow> = mutableListOf(),
    /** Character position where table starts */
    val startCP: Int = 0,
    /** Character position where table ends */
    val endCP: Int = 0
)
