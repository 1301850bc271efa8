/*
 * Orders sections in ascending order of their index, compared with compareValues.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.index

internal class ZWSectionIndexComparator : Comparator<ZWSection> {
    override fun compare(zws1: ZWSection, zws2: ZWSection): Int {
        return compareValues(zws1.index, zws2.index)
    }
}
