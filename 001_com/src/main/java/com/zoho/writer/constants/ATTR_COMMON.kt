/*
 * Holds attribute keys shared by several element kinds, such as type, info and class.
 */
package com.zoho.writer.constants

object ATTR_COMMON {
    const val BORDERS = "borders"
    const val RENDER_TYPE = "render_type"
    const val TYPE = "type"
    const val INFO = "info"
    const val FIELDINFO = "fieldinfo"
    const val FTYPE = "ftype"
    const val SUBTYPE = "subType"
    const val CLASS = "cls"
    const val DATA_FMT = "data-fmt"

}
