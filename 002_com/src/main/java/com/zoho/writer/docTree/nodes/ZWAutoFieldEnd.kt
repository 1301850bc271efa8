/*
 * Marks the end of an auto-field run. Its style combines the given id, the field type's name as
 * the command, and the auto-field type.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWFieldType

class ZWAutoFieldEnd(fieldType: ZWFieldType, id: String, ftype:ZWAutoFieldType) :
    AbsZWRun() {

    override var start: Int = 0
    override var end: Int = 0
    override val style: ZWAutoFieldEndStyle = ZWAutoFieldEndStyle(id = id, command = fieldType.name, fieldType = ftype)
    override val type: String = "autofield"
}
