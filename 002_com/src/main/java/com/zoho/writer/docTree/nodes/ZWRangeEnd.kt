/*
 * Marks a field range's end with type fieldend and its field type.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldType

internal open class ZWRangeEnd(override val fieldType: ZWFieldType, id: String) : ZWRangeChar(id) {
    override val type: String = "fieldend"
}
