/*
 * Datetime kinds whose value strings ZWShapeGeomSmartModDateTime stores in type.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeGeomSmartModDateTimeType(val value: String) {
    Date("DATE"),
    Time("TIME"),
    DateAndTime("DATE_AND_TIME")
}
