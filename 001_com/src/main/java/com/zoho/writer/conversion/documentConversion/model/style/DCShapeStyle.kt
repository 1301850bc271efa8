/*
 * Extends the self-typed drawing base DCDrawingStyle<DCShapeStyle> with shape geometry and
 * painting settings. Each setting has a reader and a writer that stores the value and returns this
 * for chaining, and copy() calls copyDrawingInto on a new instance before setting the five shape
 * fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCShapeFill
import com.zoho.writer.conversion.documentConversion.model.value.DCSize
import com.zoho.writer.conversion.documentConversion.model.value.DCStroke

/**
 * Mutable style for a shape. Adds shape type, adjustments, size, fill and stroke
 * on top of the base [DCDrawingStyle].
 */
class DCShapeStyle : DCDrawingStyle<DCShapeStyle>() {
    fun shapeType(): String? = shapeType
    fun adjustments(): List<DCLength> = adjustments
    fun size(): DCSize? = size
    fun fill(): DCShapeFill? = fill
    fun stroke(): DCStroke? = stroke

    var shapeType: String? = null
    /**
     * Defaults to an empty list rather than null, so callers can iterate it without a null check.
     */
    var adjustments: List<DCLength> = emptyList()
    var size: DCSize? = null
    var fill: DCShapeFill? = null
    var stroke: DCStroke? = null

    fun shapeType(value: String?): DCShapeStyle {
        shapeType = value
        return this
    }

    fun adjustments(value: List<DCLength>): DCShapeStyle {
        adjustments = value
        return this
    }

    fun size(value: DCSize?): DCShapeStyle {
        size = value
        return this
    }

    fun fill(value: DCShapeFill?): DCShapeStyle {
        fill = value
        return this
    }

    fun stroke(value: DCStroke?): DCShapeStyle {
        stroke = value
        return this
    }

    fun copy(): DCShapeStyle {
        val copyObj = DCShapeStyle()
        copyDrawingInto(copyObj)
        // The shape fields are chained after copyDrawingInto returns; the adjustments list and the
        // value objects are passed by reference, so both styles share them.
        return copyObj.shapeType(shapeType)
            .adjustments(adjustments)
            .size(size)
            .fill(fill)
            .stroke(stroke)
    }
}
