/*
 * Holds the string keys for mail merge field info: display name, id, type, subtype, and row and
 * column headings.
 */
package com.zoho.writer.constants

object MAILMERGE {
    const val MMINFO = "mminfo"
    const val DISPLAY_NAME = "display_name"
    const val ID = "id"
    const val TYPE = "type"
    const val SUB_TYPE = "sub_type"
    const val COLUMN_HEADING = "column_heading"
    const val ROW_HEADING = "row_heading"
}
