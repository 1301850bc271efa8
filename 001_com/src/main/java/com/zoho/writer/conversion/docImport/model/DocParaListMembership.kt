package com.zoho.writer.conversion.docImport.model

/**
 * List membership of a paragraph.
 *
 * @property ilfo      LFO index.
 * @property ilvl      Level within the list.
 * @property listLevel Resolved level from the list definition chain
 *                     ([DocListDef]); null if the chain could not be resolved.
 */
data class DocParaListMembership(
    val ilfo: Int,
    val ilvl: Int,
    val listLevel: DocListLevel?,
    /** True if the paragraph had a direct left indent. */
    val hasDirectIndent: Boolean,
    /** True if the paragraph had a direct first-line indent. */
    val hasDirectFirstLine: Boolean
)
