package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldType

/**
 * The field id is passed as this character's text, whereas ZWRangeStart uses a fixed marker
 * character.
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
