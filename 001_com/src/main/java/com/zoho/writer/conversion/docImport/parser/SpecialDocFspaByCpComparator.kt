package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.model.DocFspa

/**
 * Comparator for sorting FSPA anchors by CP.
 */
class SpecialDocFspaByCpComparator : Comparator<DocFspa> {
    /**
     * Ascending by cp. Ties return 0, so a stable sort keeps their input order.
     */
    override fun compare(a: DocFspa, b: DocFspa): Int = compareValues(a.cp, b.cp)
}
