/*
 * Maps DOCX shape styling onto the document model's shape properties. It covers three jobs:
 * choosing black or white text from a solid fill's brightness, building a shape text-body
 * paragraph style from an inline paragraph style, and working out a shape's horizontal position
 * from a CSS-like style map. The methods do not call each other and share only the conversion
 * logger. The logger records exceptions, and each method still returns whatever it had built
 * before the failure.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSShapeContent
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.conversion.utils.convertRGBStringToArray
import com.zoho.writer.conversion.utils.getZWShapeHorizontalPosition
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeTextBodyDir
import com.zoho.writer.docTree.styles.ZWShapeTextBodyParaStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFont
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFontFamily
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaRef
import com.zoho.writer.docTree.styles.ZWShapeTextHalign
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacing
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingType
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingValue
import com.zoho.writer.docTree.styles.ZWShapeWrapType
import kotlin.math.roundToInt

/**
 * Holds the logger that each style and position method uses to report exceptions and progress.
 */
class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {


    /**
     * Returns the text colour as an RGB int list: black unless the fill is solid and has exactly
     * three colour components.
     */
    private fun getShapeContentColorBasedOnFill(shapeProps: ZWShapeProps): List<Int> {
        var rgbInt = convertRGBStringToArray("rgb(0,0,0)")

        // Gradient, missing or any non-solid fill keeps the black default set just above.
        if (shapeProps.fill?.fillType == ZWShapeFillType.Solid.value) {

            shapeProps.fill?.solidFill?.color?.fillColorRGB?.let { rgbColor ->
                if (rgbColor.size == 3) {
                    // Perceived brightness of the fill decides between black and white text.
                    val brightness =
                        ((rgbColor[0] * 299) + (rgbColor[1] * 587) + (rgbColor[2] * 114)) / 1000.0
                    // Worked example: fill (255,255,0) gives (76245+149685+0)/1000 = 225.93, which
                    // rounds to 226 and picks black; fill (0,0,128) gives 14.592, which rounds to
                    // 15 and picks white.
                    val textColor = if (brightness.roundToInt() > 125) "#000000" else "#FFFFFF"
                    // The hex choice is turned into an RGB int list through ShapeColor, using the
                    // theme from the document's default body.
                    rgbInt = ShapeColor(textColor, getZwDocument().defaultBody.defaults.theme).toZWRGBIntColor()
                }
            }
        }
        return rgbInt
    }

    /**
     * Builds a text-body paragraph style. Every optional source field has a fallback branch, so
     * line spacing, before and after spacing, alignment and margin are all set unless an exception
     * interrupts the sequence.
     */
    private fun convertToZWShapeParaStyle(zwInlineParaStyle: ZWParaStyle): ZWShapeTextBodyParaStyle {

        val zwShapeTextBodyParaStyle = ZWShapeTextBodyParaStyle()

        // The level is fixed at 1 for every converted paragraph.
        zwShapeTextBodyParaStyle.level = 1
        val zwShapeParaSpacing = ZWShapeTextParaSpacing()
        // The spacing object is attached before filling, so any values set before an exception
        // stay on the returned style.
        zwShapeTextBodyParaStyle.spacing = zwShapeParaSpacing
        // An exception here skips the remaining fields, but direction, default portion props, fill
        // and font below are still applied.
        try {
            zwInlineParaStyle.ls?.also { msLineSpacing ->

                val zwLineSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Percent.value)
                // The line spacing value is copied as-is as a percent. When it is absent, 1F is
                // used instead.
                zwLineSpacing.percent = msLineSpacing.toFloat()
                zwShapeParaSpacing.line = zwLineSpacing

            } ?: run {
                val zwLineSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Percent.value)
                zwLineSpacing.percent = 1F
                zwShapeParaSpacing.line = zwLineSpacing
            }

            zwInlineParaStyle.sa?.also { msAfterSpacing ->
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                // After-spacing is converted from points to pixels. When it is absent, it is 0.
                zwAfterSpacing.absolute = ConvertUtil.ptToPX(msAfterSpacing).toFloat()
                zwShapeParaSpacing.after = zwAfterSpacing

            } ?: run {
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwAfterSpacing.absolute = 0F
                zwShapeParaSpacing.after = zwAfterSpacing
            }

            zwInlineParaStyle.sb?.also { msBeforeSpacing ->
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                // Before-spacing follows the same point-to-pixel rule and zero fallback as
                // after-spacing.
                zwBeforeSpacing.absolute = ConvertUtil.ptToPX(msBeforeSpacing).toFloat()
                zwShapeParaSpacing.before = zwBeforeSpacing
            } ?: run {
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwBeforeSpacing.absolute = 0F
                zwShapeParaSpacing.before = zwBeforeSpacing
            }

            zwInlineParaStyle.al?.also { msParaAlignment ->
                val zwAlign = when (msParaAlignment.toInt()) {
                    0 -> ZWShapeTextHalign.Left.value
                    1 -> ZWShapeTextHalign.Center.value
                    2 -> ZWShapeTextHalign.Right.value
                    3 -> ZWShapeTextHalign.Justify.value
                    else -> ZWShapeTextHalign.Left.value
                }
                zwShapeTextBodyParaStyle.halign = zwAlign
            } ?: run {
                zwShapeTextBodyParaStyle.halign = ZWShapeTextHalign.Left.value
            }

            zwInlineParaStyle.ml?.also { margin ->
                val leftMargin = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(margin)).toFloat()
                // The left margin is stored as a single-value ZWShapeGradientOffset. Without a
                // margin, the offset is 0.
                val zwShapeMargin = ZWShapeGradientOffset(leftMargin)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            } ?: run {
                val zwShapeMargin = ZWShapeGradientOffset(0F)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            }

        }catch (e:Exception) {
            conversionLogger.printError("PARAGRAPH: Exception while processing para styles", e)
        }



        // Direction is always left-to-right, whatever the paragraph contains.
        zwShapeTextBodyParaStyle.dir = ZWShapeTextBodyDir.Ltr.value // TODO: Default or 1st text in portion?

        // TODO: size changes according to the text present in child node can be improved.
        // get 1st childNode of Paragraph Node or SubParagraph child node 1st child node.
        val zwShapeDefParaProps = ZWShapeTextBodyPortionProps()
        // Default portion size is a fixed 18, not derived from the paragraph's runs.
        zwShapeDefParaProps.size = 18F

        zwShapeTextBodyParaStyle.defPrProps = zwShapeDefParaProps

        // ShapeFill
        val zwShapeSolidFillColor = ZWShapeSolidFillColor.getDefault().apply {
            // Default text fill is solid black here, independent of the shape's own fill.
            this.fillColorRGB = listOf(0, 0, 0)
        }
        val zwShapeSolidFill = ZWShapeSolidFill().also {
            it.color = zwShapeSolidFillColor
        }

        val zwShapeTextBodyParaStyleFill  = ZWShapeFill.getDefault().also {
            it.shapeFillType = ZWShapeFillType.Solid
            it.solidFill = zwShapeSolidFill
        }

        zwShapeDefParaProps.fill  = zwShapeTextBodyParaStyleFill


        // todo: find font from styles and additinally for linked cases and empty paras and ASCCI?
        val textBodyFontFamily = ZWShapeTextBoxParaFontFamily("Carlito")
        val zwShapeTextBoxParaFont = ZWShapeTextBoxParaFont(fontFamily = textBodyFontFamily)
        // The fixed family is paired with the minor font reference.
        zwShapeTextBoxParaFont.ref = ZWShapeTextBoxParaRef.Minor.value
        zwShapeDefParaProps.font = zwShapeTextBoxParaFont

        return zwShapeTextBodyParaStyle
    }

    private fun processShapeContent(shapeContent: MSShapeContent) {
        val childNodes = shapeContent.msShapeContentChildNodes
        for (shapeChildNode in childNodes) {
            when(shapeChildNode) {
                is MSParagraph -> {
                }
            }
        }
    }

    /**
     * Resolves horizontal placement in priority order: a left percent, then a named alignment
     * other than absolute, then margin-left, then the caller's left, then column offset 0. Square
     * wrap forces the column as the reference frame.
     */
    fun getShapeHorizontalPosition(wrapType: String?, styleMap: Map<String, String>, left: Float? = null): ZWPositionH? {
        val zwPositionH = ZWPositionH.getDefault()
        // Shapes that are not absolutely positioned skip all style keys and end at column, left 0,
        // absolute.
        if (styleMap["position"] == "absolute") {
            // A missing relative-to key, or one with no mapping, falls back to column.
            var from = styleMap["mso-position-horizontal-relative"]?.let {
                it.getZWShapeHorizontalPosition() ?: "column"
            } ?: "column"
            val alignType = styleMap["mso-position-horizontal"]?.let { it.msHorzAlignToZWHorzAlign() }
            try {
                if (styleMap["mso-left-percent"] != null) {
                    // mso-left-percent is given in tenths of a percent
                    val leftPercentValue = styleMap["mso-left-percent"]?.let { it.toFloat() / 1000F * 100 }
                    // With square wrap, the percent is discarded and the shape is pinned to column
                    // offset 0 as absolute.
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        from = "column"
                        zwPositionH.from = "column"
                        zwPositionH.left = 0F
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = from
                        zwPositionH.left = leftPercentValue
                        // Outside square wrap, the percent is kept as a relative offset from the
                        // resolved reference.
                        zwPositionH.type = "relative"
                    }
                } else if (styleMap["mso-position-horizontal"] != null && alignType != ZWHorizontalAlignType.absolute) {
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        // Square wrap keeps only right alignment. Center and every other value
                        // become left.
                        zwPositionH.alignVal = if (alignType == ZWHorizontalAlignType.right) "right" else "left"
                        zwPositionH.from = "column"
                        zwPositionH.type = "align"
                    } else {
                        zwPositionH.alignVal = alignType?.name
                        zwPositionH.from = from
                        zwPositionH.type = "align"
                    }
                } else if (styleMap["margin-left"] != null) {
                    // Example: a margin-left such as "12pt" is converted to a pixel string, and
                    // its unit is stripped before parsing.
                    val left1 = styleMap["margin-left"]?.let { ConvertUtil.anyUnitToPx(it) }
                        ?.let { ConvertUtil.removeUnit(it).toFloat() }
                    // Both branches produce an absolute offset; only the reference frame differs,
                    // column versus the resolved one.
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        zwPositionH.from = "column"
                        zwPositionH.left = left1
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = from
                        zwPositionH.left = left1
                        zwPositionH.type = "absolute"
                    }
                } else if (left != null) {
                    zwPositionH.from = from
                    zwPositionH.left = left
                    zwPositionH.type = "absolute"
                } else {
                    zwPositionH.from = "column"
                    zwPositionH.left = 0F
                    zwPositionH.type = "absolute"
                }
            } catch (e: Exception) {
                conversionLogger.printError("FLOATING_POSITION: Exception while processing horizontal positioning", e)
                conversionLogger.printError(zwPositionH.toString())
            }
        } else {
            zwPositionH.from = "column"
            zwPositionH.left = 0F
            zwPositionH.type = "absolute"
        }
        // This message is logged on every path, including after a caught exception.
        conversionLogger.printInfo("Shape horizontal position successfully processed")
        return zwPositionH
    }


}
