/*
 * Lists the parts of a time value, each carrying an uppercase string.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeGeomSmartModNumberTimeVariant(val value: String) {
    BaseTime("BASE_TIME"),
    Hour("HOUR"),
    Minute("MINUTE"),
    Second("SECOND"),
    Meridiem("MERIDIEM")
}
