/*
 * Holds one paragraph's formatting in mutable properties. Each property has a pair of overloaded
 * functions: a no-argument one that reads it, and a one-argument one that assigns it and returns
 * the same instance so calls can be chained. copy builds a new instance by running that setter
 * chain over the current values, so every property must appear in the chain to be carried over.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCLineSpacing
import com.zoho.writer.conversion.documentConversion.model.value.DCShading
import com.zoho.writer.conversion.documentConversion.model.value.DCTabStop

/**
 * A new instance starts with heading level 0, START alignment, every flag false, an empty tab-stop
 * list and every nullable field null. On the JVM the properties compile to getX/setX, so the
 * same-named functions below do not clash with them.
 */
class DCParagraphStyle {
    var headingLevel: Int = 0
    var alignment: DCAlignment = DCAlignment.START
    var spaceBefore: DCLength? = null
    var spaceAfter: DCLength? = null
    var indentLeft: DCLength? = null
    var indentRight: DCLength? = null
    var indentFirstLine: DCLength? = null
    var indentHanging: DCLength? = null
    var lineSpacing: DCLineSpacing? = null
    var spaceBeforeAuto: Boolean = false
    var spaceAfterAuto: Boolean = false
    var contextualSpacing: Boolean = false
    var keepWithNext: Boolean = false
    var keepLines: Boolean = false
    var pageBreakBefore: Boolean = false
    var widowControl: Boolean = false
    var suppressLineNumbers: Boolean = false
    var suppressAutoHyphens: Boolean = false
    /**
     * Unlike headingLevel, this level is nullable, so an unset value is null rather than 0.
     */
    var outlineLevel: Int? = null
    var bidi: Boolean = false
    var textDirection: String? = null
    var borders: DCBorders? = null
    var shading: DCShading? = null
    /**
     * The declared type is a read-only List, so tab stops are changed by assigning a whole new
     * list through the property or the setter, not by adding to this one.
     */
    var tabStops: List<DCTabStop> = emptyList()
    var paragraphStyleId: String? = null
    var listData: DCListData? = null

    fun headingLevel(): Int = headingLevel
    /**
     * Each one-argument overload uses apply, so it returns this instance. For example,
     * DCParagraphStyle().headingLevel(2).keepWithNext(true) yields one object with both values
     * set.
     */
    fun headingLevel(value: Int) = apply { headingLevel = value }
    fun alignment(): DCAlignment = alignment
    fun alignment(value: DCAlignment) = apply { alignment = value }
    fun spaceBefore(): DCLength? = spaceBefore
    fun spaceBefore(value: DCLength?) = apply { spaceBefore = value }
    fun spaceAfter(): DCLength? = spaceAfter
    fun spaceAfter(value: DCLength?) = apply { spaceAfter = value }
    fun indentLeft(): DCLength? = indentLeft
    fun indentLeft(value: DCLength?) = apply { indentLeft = value }
    fun indentRight(): DCLength? = indentRight
    fun indentRight(value: DCLength?) = apply { indentRight = value }
    fun indentFirstLine(): DCLength? = indentFirstLine
    fun indentFirstLine(value: DCLength?) = apply { indentFirstLine = value }
    fun indentHanging(): DCLength? = indentHanging
    fun indentHanging(value: DCLength?) = apply { indentHanging = value }
    fun lineSpacing(): DCLineSpacing? = lineSpacing
    fun lineSpacing(value: DCLineSpacing?) = apply { lineSpacing = value }
    fun spaceBeforeAuto(): Boolean = spaceBeforeAuto
    fun spaceBeforeAuto(value: Boolean) = apply { spaceBeforeAuto = value }
    fun spaceAfterAuto(): Boolean = spaceAfterAuto
    fun spaceAfterAuto(value: Boolean) = apply { spaceAfterAuto = value }
    fun contextualSpacing(): Boolean = contextualSpacing
    fun contextualSpacing(value: Boolean) = apply { contextualSpacing = value }
    fun keepWithNext(): Boolean = keepWithNext
    fun keepWithNext(value: Boolean) = apply { keepWithNext = value }
    fun keepLines(): Boolean = keepLines
    fun keepLines(value: Boolean) = apply { keepLines = value }
    fun pageBreakBefore(): Boolean = pageBreakBefore
    fun pageBreakBefore(value: Boolean) = apply { pageBreakBefore = value }
    fun widowControl(): Boolean = widowControl
    fun widowControl(value: Boolean) = apply { widowControl = value }
    fun suppressLineNumbers(): Boolean = suppressLineNumbers
    fun suppressLineNumbers(value: Boolean) = apply { suppressLineNumbers = value }
    fun suppressAutoHyphens(): Boolean = suppressAutoHyphens
    fun suppressAutoHyphens(value: Boolean) = apply { suppressAutoHyphens = value }
    fun outlineLevel(): Int? = outlineLevel
    fun outlineLevel(value: Int?) = apply { outlineLevel = value }
    fun bidi(): Boolean = bidi
    fun bidi(value: Boolean) = apply { bidi = value }
    fun textDirection(): String? = textDirection
    fun textDirection(value: String?) = apply { textDirection = value }
    fun borders(): DCBorders? = borders
    fun borders(value: DCBorders?) = apply { borders = value }
    fun shading(): DCShading? = shading
    fun shading(value: DCShading?) = apply { shading = value }
    fun tabStops(): List<DCTabStop> = tabStops
    fun tabStops(value: List<DCTabStop>) = apply { tabStops = value }
    fun paragraphStyleId(): String? = paragraphStyleId
    fun paragraphStyleId(value: String?) = apply { paragraphStyleId = value }
    fun listData(): DCListData? = listData
    fun listData(value: DCListData?) = apply { listData = value }

    /**
     * The copy shares the same DCLength, DCLineSpacing, DCBorders, DCShading and DCListData
     * objects as the original. Only tabStops goes through toList, so the copy gets a separate list
     * and is unaffected if a mutable list held by the original changes later, though the DCTabStop
     * elements are still shared. A property added to the class but left out of this chain keeps
     * its default in the copy.
     */
    fun copy() = DCParagraphStyle()
        .headingLevel(headingLevel)
        .alignment(alignment)
        .spaceBefore(spaceBefore)
        .spaceAfter(spaceAfter)
        .indentLeft(indentLeft)
        .indentRight(indentRight)
        .indentFirstLine(indentFirstLine)
        .indentHanging(indentHanging)
        .lineSpacing(lineSpacing)
        .spaceBeforeAuto(spaceBeforeAuto)
        .spaceAfterAuto(spaceAfterAuto)
        .contextualSpacing(contextualSpacing)
        .keepWithNext(keepWithNext)
        .keepLines(keepLines)
        .pageBreakBefore(pageBreakBefore)
        .widowControl(widowControl)
        .suppressLineNumbers(suppressLineNumbers)
        .suppressAutoHyphens(suppressAutoHyphens)
        .outlineLevel(outlineLevel)
        .bidi(bidi)
        .textDirection(textDirection)
        .borders(borders)
        .shading(shading)
        .tabStops(tabStops.toList())
        .paragraphStyleId(paragraphStyleId)
        .listData(listData)
}
