/*
 * Represents one named style whose id and type are fixed at construction, plus mutable metadata,
 * optional property groups and a table of conditional formats. Readers and chainable writers work
 * as in the other style classes, while the conditional formats can be reached only through
 * addConditionalFormat, conditionalFormat and conditionalFormats. copy() goes deeper than the
 * section and shape copies: each property group and each conditional format is duplicated through
 * its own copy(), while the id and type are reused.
 */
package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Mutable named style definition.
 *
 * Each style has an optional parent ([basedOn]) its properties inherit from.
 * Paragraph/text/table/cell property groups are held per [type] they're relevant to.
 */
class DCStyle(private val id: String, private val type: DCStyleType) {
    fun id(): String = id
    fun type(): DCStyleType = type
    fun name(): String? = name
    fun basedOn(): String? = basedOn
    fun next(): String? = next
    fun linkedStyle(): String? = linkedStyle
    fun isDefault(): Boolean = isDefault
    fun uiPriority(): Int? = uiPriority
    fun isQuickFormat(): Boolean = isQuickFormat
    fun isHidden(): Boolean = isHidden
    fun paragraphStyle(): DCParagraphStyle? = paragraphStyle
    fun textStyle(): DCTextStyle? = textStyle
    fun tableStyle(): DCTableStyle? = tableStyle
    fun cellStyle(): DCCellStyle? = cellStyle

    /**
     * Returns a new list in insertion order; formats added to this style later do not appear in a
     * list already returned.
     */
    fun conditionalFormats(): List<DCTableConditionalFormat> = conditionalFormats.values.toList()

    /**
     * Looks the format up by region and returns null when none was added for that area.
     */
    fun conditionalFormat(area: DCTableStyleArea): DCTableConditionalFormat? = conditionalFormats[area]

    // Display name.
    var name: String? = null
    // Parent style id this style inherits properties from.
    var basedOn: String? = null
    // Style applied to the next paragraph.
    var next: String? = null
    // Id of the linked counterpart style.
    var linkedStyle: String? = null
    // Marks the default style for its type.
    @get:JvmName("isDefaultValue") @set:JvmName("setDefaultValue")
    var isDefault = false
    // Sort priority in the UI.
    var uiPriority: Int? = null
    /**
     * The JVM getter of a property named isQuickFormat would be isQuickFormat(), which clashes
     * with the isQuickFormat() function above, so the accessors get other JVM names; the same
     * holds for isDefault and isHidden.
     */
    @get:JvmName("isQuickFormatValue") @set:JvmName("setQuickFormatValue")
    var isQuickFormat = false
    @get:JvmName("isHiddenValue") @set:JvmName("setHiddenValue")
    var isHidden = false

    /**
     * All four property groups can be set at once; nothing here ties them to type.
     */
    var paragraphStyle: DCParagraphStyle? = null
    var textStyle: DCTextStyle? = null
    var tableStyle: DCTableStyle? = null
    var cellStyle: DCCellStyle? = null
    // Conditional formats, keyed by table region.
    private val conditionalFormats = LinkedHashMap<DCTableStyleArea, DCTableConditionalFormat>()

    fun name(value: String?): DCStyle {
        name = value
        return this
    }

    fun basedOn(value: String?): DCStyle {
        basedOn = value
        return this
    }

    fun next(value: String?): DCStyle {
        next = value
        return this
    }

    fun linkedStyle(value: String?): DCStyle {
        linkedStyle = value
        return this
    }

    fun isDefault(value: Boolean): DCStyle {
        isDefault = value
        return this
    }

    fun uiPriority(value: Int?): DCStyle {
        uiPriority = value
        return this
    }

    fun isQuickFormat(value: Boolean): DCStyle {
        isQuickFormat = value
        return this
    }

    fun isHidden(value: Boolean): DCStyle {
        isHidden = value
        return this
    }

    fun paragraphStyle(value: DCParagraphStyle?): DCStyle {
        paragraphStyle = value
        return this
    }

    fun textStyle(value: DCTextStyle?): DCStyle {
        textStyle = value
        return this
    }

    fun tableStyle(value: DCTableStyle?): DCStyle {
        tableStyle = value
        return this
    }

    fun cellStyle(value: DCCellStyle?): DCStyle {
        cellStyle = value
        return this
    }

    /**
     * Adds a conditional-format region, replacing any existing format for
     * the same [DCTableConditionalFormat.area].
     */
    fun addConditionalFormat(format: DCTableConditionalFormat): DCStyle {
        // The map keeps insertion order and a replaced key keeps its slot, so adding formats for
        // areas A, B, then A again leaves the order A, B, with the newer format for A.
        conditionalFormats[format.area()] = format
        return this
    }

    fun copy(): DCStyle {
        val copyObj = DCStyle(id, type)
            .name(name)
            .basedOn(basedOn)
            .next(next)
            .linkedStyle(linkedStyle)
            .isDefault(isDefault)
            .uiPriority(uiPriority)
            .isQuickFormat(isQuickFormat)
            .isHidden(isHidden)
            .paragraphStyle(paragraphStyle?.copy())
            .textStyle(textStyle?.copy())
            .tableStyle(tableStyle?.copy())
            .cellStyle(cellStyle?.copy())
        // Formats are re-added in insertion order, so the copy lists them in the same order as the
        // original.
        for (format in conditionalFormats.values) {
            copyObj.addConditionalFormat(format.copy())
        }
        return copyObj
    }
}
