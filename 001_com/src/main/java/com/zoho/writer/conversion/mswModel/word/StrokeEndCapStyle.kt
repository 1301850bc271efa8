/*
 * Names three stroke end cap styles, each paired with its lowercase text.
 */
package com.zoho.writer.conversion.mswModel.word

@Suppress("EnumEntryName")
enum class StrokeEndCapStyle(val value: String) {
    Flat("flat"),
    Square("square"),
    Round("round");
}
