/*
 * Collects one named shape property and writes it onto the parent shape when the group closes.
 * Name text and value text arrive through two separate accumulator destinations and are appended
 * into shared string fields. The outer destination ignores its own input; on close it trims both
 * strings, picks the target field by name and parses the value to an Int, a Long or a raw string.
 * Both accumulators must receive their text before close runs, since close reads the fields only
 * once.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * Captures one shape property pair (name + value) and applies it to
 * the parent [ShapeDestination] on close. Lives only for the duration
 * of one property.
 */
internal class ShapePropertyDestination(internal val shape: ShapeDestination) : RtfDestination {
    /**
     * Both start empty and only grow, so a name or value split across several text runs is joined
     * in arrival order.
     */
    var propName = ""
    var propValue = ""

    /**
     * Appends text and ignores every other event; its own close does nothing, so the values are
     * applied only by the outer close.
     */
    val nameAccumulator: RtfDestination = object : RtfDestination {
        override fun text(s: String) { propName += s }
        override fun controlWord(name: String, param: Int?) {}
        override fun styleChanged(style: DCTextStyle) {}
        override suspend fun close() {}
    }
    val valueAccumulator: RtfDestination = object : RtfDestination {
        override fun text(s: String) { propValue += s }
        override fun controlWord(name: String, param: Int?) {}
        override fun styleChanged(style: DCTextStyle) {}
        override suspend fun close() {}
    }

    /**
     * Text at this level is dropped; only the two accumulators contribute to the name and value.
     */
    override fun text(s: String) {}
    override fun controlWord(name: String, param: Int?) {}
    override fun styleChanged(style: DCTextStyle) {}
    override suspend fun close() {
        // Trimming lets padded values parse, e.g. " 12700 " becomes 12700; non-numeric text gives
        // null and overwrites any earlier value for that field.
        val v = propValue.trim()
        // Matching is case-sensitive and exact after trimming; names with no branch are ignored
        // and leave the shape unchanged.
        when (propName.trim()) {
            // === Geometry ===
            "dxTextLeft" -> shape.textInsetLeftEmu = v.toIntOrNull()
            "dyTextTop" -> shape.textInsetTopEmu = v.toIntOrNull()
            "dxTextRight" -> shape.textInsetRightEmu = v.toIntOrNull()
            "dyTextBottom" -> shape.textInsetBottomEmu = v.toIntOrNull()
            "dxWrapDistLeft" -> shape.wrapDistLeftEmu = v.toIntOrNull()
            "dyWrapDistTop" -> shape.wrapDistTopEmu = v.toIntOrNull()
            "dxWrapDistRight" -> shape.wrapDistRightEmu = v.toIntOrNull()
            "dyWrapDistBottom" -> shape.wrapDistBottomEmu = v.toIntOrNull()
            // === Fill ===
            "fFilled" -> shape.fFilled = v.toIntOrNull()
            "fillColor" -> shape.fillColorRaw = v.toLongOrNull()
            "fillOpacity" -> shape.fillOpacityRaw = v.toIntOrNull()
            "fillType" -> shape.fillType = v.toIntOrNull()
            "fLine" -> shape.fLine = v.toIntOrNull()
            // === Line ===
            "lineColor" -> shape.lineColorRaw = v.toLongOrNull()
            "lineWidth" -> shape.lineWidthEmu = v.toIntOrNull()
            "lineDashing" -> shape.lineDashingRaw = v.toIntOrNull()
            // === Transforms ===
            "rotation" -> shape.rotationRaw = v.toIntOrNull()
            "fFlipH" -> shape.flipHRaw = v.toIntOrNull()
            "fFlipV" -> shape.flipVRaw = v.toIntOrNull()
            // MSO geometry preset.
            "shapeType" -> shape.shapeTypeMso = v.toIntOrNull()
            // === Text styling ===
            "gtextUNICODE" -> shape.gtextUnicode = v
            "gtextFont" -> shape.gtextFont = v
            "gtextFBold" -> shape.gtextFBoldRaw = v.toIntOrNull()
            "gtextFItalic" -> shape.gtextFItalicRaw = v.toIntOrNull()
            // === Object metadata ===
            "wzName" -> shape.wzName = v
            "fPseudoInline" -> shape.fPseudoInlineRaw = v.toIntOrNull()
            "fFitShapeToText" -> shape.fitShapeToTextRaw = v.toIntOrNull()
        }
    }
}
