package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldType

/**
 * Like ZWRangeStart, the character is a fixed marker (the end of range character); the field id is
 * kept in style.
 */
open class ZWRangeEnd(val fieldType: ZWFieldType, id: String) :
    ZWRangeChar("\u000f", ZWFieldStyle(id, fieldType.name)) {
    /**
     * Rebuilds from fieldType and the id kept in style; deep has no effect.
     */
    override fun clone(deep: Boolean): ZWRangeEnd {
        return ZWRangeEnd(fieldType, style.id)
    }
}
