/*
 * Orders sections by ascending index; sections with equal indexes compare as 0.
 */
package com.zoho.writer.docTree.nodes

internal class ZWDocumentGetAllSectionWithListIdSortedBy1 : Comparator<ZWSection> {
    override fun compare(a: ZWSection, b: ZWSection): Int = compareValues(a.index, b.index)
}
