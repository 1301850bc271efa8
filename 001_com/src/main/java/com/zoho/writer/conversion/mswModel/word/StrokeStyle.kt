/*
 * Lists stroke line styles, each with the string written out for it.
 */
package com.zoho.writer.conversion.mswModel.word

enum class StrokeStyle(val value: String) {
    Single("single"),
    ThinThin("thinThin"),
    ThinThick("thinThick"),
    ThickThin("thickThin"),
    ThickBetweenThin("thickBetweenThin"),
}
