/*
 * Names three stroke join styles, each paired with its lowercase text form.
 */
package com.zoho.writer.conversion.mswModel.word

@Suppress("EnumEntryName")
enum class StrokeJoinStyle(val value: String) {
    Round("round"),
    Bevel("bevel"),
    Miter("miter");
}
