/*
 * Marks where an auto field ends. It is a run whose offsets start at zero and whose content is the
 * single control character U+000F. Its style records the field id and type.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWFieldType

class ZWAutoFieldEnd(
        fieldType: ZWFieldType,
        id: String,
        ftype: ZWAutoFieldType
) : AbsZWRun() {
    override var start: Int = 0
    override var end: Int = 0
    override val style: ZWAutoFieldEndStyle = ZWAutoFieldEndStyle(id = id, type = fieldType.name, ftype = ftype)
    override val type: String = "autofield"
    override val nodeContent: String = "\u000F"

    /**
     * Cloning returns this same instance.
     */
    override fun clone(deep: Boolean) = this
}
