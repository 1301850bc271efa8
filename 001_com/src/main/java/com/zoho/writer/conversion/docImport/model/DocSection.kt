/*
 * Describes one section: its properties, its startCP to endCP span, and header and footer
 * paragraphs and ranges keyed by HdrFtrSlot, all empty by default.
 */
package com.zoho.writer.conversion.docImport.model

data class DocSection(
    val props: DocSectionProps,
    val startCP: Int,
    val endCP: Int,
    val headers: Map<HdrFtrSlot, List<DocHfParagraph>> = emptyMap(),
    val footers: Map<HdrFtrSlot, List<DocHfParagraph>> = emptyMap(),
    val headerSlotRanges: Map<HdrFtrSlot, IntRange> = emptyMap(),
    val footerSlotRanges: Map<HdrFtrSlot, IntRange> = emptyMap()
)
