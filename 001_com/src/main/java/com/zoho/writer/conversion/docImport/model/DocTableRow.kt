package com.zoho.writer.conversion.docImport.model

/**
 * Raw row of a table parsed from a .doc binary file.
 *
 * @param cells Cell contents of the row.
 * @param cellBoundaries Cell end positions within the row.
 */
data class DocTableRow(
    val cells: MutableList<DocTableCell> = mutableListOf(),
    val cellBoundaries: List<Int> = emptyList(),
    val cellWidths: List<Int> = emptyList(),
    val tcFlags: List<Int> = emptyList(),
    val rowSprms: List<Sprm> = emptyList(),
)
