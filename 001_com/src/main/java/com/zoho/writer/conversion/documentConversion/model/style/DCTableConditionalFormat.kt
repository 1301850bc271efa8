package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Captures the formatting for one table style region, for example
 * `wholeTable`, `firstRow`, or `band1Vert`.
 */
class DCTableConditionalFormat(
    private val area: DCTableStyleArea,
) {
    /**
     * Each style stays null until set. Null means this region supplies no properties of that kind.
     */
    var cellStyle: DCCellStyle? = null

    var paragraphStyle: DCParagraphStyle? = null

    var textStyle: DCTextStyle? = null

    /**
     * Fixed at construction. copy() reuses the same area.
     */
    fun area(): DCTableStyleArea = area

    fun cellStyle(): DCCellStyle? = cellStyle

    /**
     * Stores the given reference without duplicating it, so the caller's object stays shared until
     * copy() is used.
     */
    fun cellStyle(value: DCCellStyle?): DCTableConditionalFormat {
        cellStyle = value
        return this
    }

    fun paragraphStyle(): DCParagraphStyle? = paragraphStyle

    fun paragraphStyle(value: DCParagraphStyle?): DCTableConditionalFormat {
        paragraphStyle = value
        return this
    }

    fun textStyle(): DCTextStyle? = textStyle

    fun textStyle(value: DCTextStyle?): DCTableConditionalFormat {
        textStyle = value
        return this
    }

    /** Returns a copy of this conditional format with copies of its cell, paragraph and text styles. */
    fun copy(): DCTableConditionalFormat =
        DCTableConditionalFormat(area)
            .cellStyle(cellStyle?.copy())
            .paragraphStyle(paragraphStyle?.copy())
            .textStyle(textStyle?.copy())
}
