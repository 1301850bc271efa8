package com.zoho.writer.conversion.docImport.model

/**
 * Child of the document body: either a paragraph or a table.
 */
sealed interface DocBodyChild
