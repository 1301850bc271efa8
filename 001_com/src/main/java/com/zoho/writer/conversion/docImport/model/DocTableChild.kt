package com.zoho.writer.conversion.docImport.model

/**
 * A table as a child of the document body.
 */
data class DocTableChild(
    val table: DocTable
) : DocBodyChild
