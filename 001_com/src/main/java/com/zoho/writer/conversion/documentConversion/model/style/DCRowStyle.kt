/*
 * Holds one table row's formatting using the same pattern as the paragraph style: properties,
 * overloaded fluent accessors and a setter-chain copy. copy passes along all eight fields and
 * shares the height and cellSpacing DCLength objects with the original.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCLength

class DCRowStyle {
    var height: DCLength? = null
    var heightRule: DCRowHeightRule? = null
    /**
     * Both JVM names are overridden because a Boolean property named isHeader would otherwise
     * compile to a getter isHeader() with the same signature as the isHeader() function below.
     * Java code reaches the property as isHeaderValue and setHeaderValue.
     */
    @get:JvmName("isHeaderValue") @set:JvmName("setHeaderValue")
    var isHeader: Boolean = false
    var cantSplit: Boolean = false
    /**
     * Nullable here, unlike the paragraph style's alignment, which defaults to START.
     */
    var alignment: DCAlignment? = null
    var cellSpacing: DCLength? = null
    var gridBefore: Int? = null
    var gridAfter: Int? = null

    fun height(): DCLength? = height
    fun height(value: DCLength?) = apply { height = value }
    fun heightRule(): DCRowHeightRule? = heightRule
    fun heightRule(value: DCRowHeightRule?) = apply { heightRule = value }
    fun isHeader(): Boolean = isHeader
    fun isHeader(value: Boolean) = apply { isHeader = value }
    fun cantSplit(): Boolean = cantSplit
    fun cantSplit(value: Boolean) = apply { cantSplit = value }
    fun alignment(): DCAlignment? = alignment
    fun alignment(value: DCAlignment?) = apply { alignment = value }
    fun cellSpacing(): DCLength? = cellSpacing
    fun cellSpacing(value: DCLength?) = apply { cellSpacing = value }
    fun gridBefore(): Int? = gridBefore
    fun gridBefore(value: Int?) = apply { gridBefore = value }
    fun gridAfter(): Int? = gridAfter
    fun gridAfter(value: Int?) = apply { gridAfter = value }

    fun copy() = DCRowStyle()
        .height(height)
        .heightRule(heightRule)
        .isHeader(isHeader)
        .cantSplit(cantSplit)
        .alignment(alignment)
        .cellSpacing(cellSpacing)
        .gridBefore(gridBefore)
        .gridAfter(gridAfter)
}
