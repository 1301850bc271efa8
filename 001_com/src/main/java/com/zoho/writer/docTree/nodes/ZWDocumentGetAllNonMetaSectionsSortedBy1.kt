/*
 * Orders sections by ascending start; sections with equal starts compare as 0.
 */
package com.zoho.writer.docTree.nodes

internal class ZWDocumentGetAllNonMetaSectionsSortedBy1: Comparator<ZWSection> {
    override fun compare(a: ZWSection, b: ZWSection): Int = compareValues(a.start, b.start)
}
