/*
 * Marks the start of a field range with a fixed control character, and keeps the field id and type
 * name in style, which clone reuses.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldType

class ZWRangeStart(val fieldType: ZWFieldType, id: String) :
    ZWRangeChar("\u000e", ZWFieldStyle(id, fieldType.name)) {
    override val type: String = "fieldstart"
    override val nodeContent: String = "\u000e"

    override fun clone(deep: Boolean): ZWRangeStart {
        return ZWRangeStart(fieldType, style.id)
    }

}
