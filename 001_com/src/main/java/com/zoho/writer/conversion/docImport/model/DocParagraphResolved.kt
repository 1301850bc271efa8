package com.zoho.writer.conversion.docImport.model

/**
 * Resolved paragraph attributes.
 *
 * @property directParaSprms Effective direct paragraph SPRMs for this paragraph.
 * @property isHeading Whether the paragraph is a heading.
 * @property headingLevel Heading level of the paragraph.
 * @property listMembership List info from the list definition chain.
 *   Null for paragraphs that are not list items.
 * @property terminatorChpxSprms Direct character SPRMs from the paragraph-mark
 *   (terminator) character's CHPX run; null otherwise.
 */
data class DocParagraphResolved(
    val styleIndex: Int,
    val directParaSprms: List<Sprm>,
    val isHeading: Boolean,
    val headingLevel: Int,
    val listMembership: DocParaListMembership?,
    val terminatorChpxSprms: List<Sprm>?
)
