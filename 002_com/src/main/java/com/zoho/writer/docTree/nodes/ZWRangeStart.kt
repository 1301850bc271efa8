/*
 * Marks a field range's start with type fieldstart and its field type.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldType

internal class ZWRangeStart(override val fieldType: ZWFieldType, id: String) : ZWRangeChar(id) {
    override val type: String = "fieldstart"
}
