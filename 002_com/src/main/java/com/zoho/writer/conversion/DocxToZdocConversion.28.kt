/*
 * Converts DOCX fallback shape image data and table cell properties into the writer's
 * document-tree styles. processImageData resolves an image relationship id through the held
 * unzipper and attaches a picture fill to the shape props. copyCellMarginsFromTable copies
 * table-level paddings onto a cell style. getCellProperty maps width, shading, borders, vertical
 * alignment and margins onto a new or supplied cell style and returns it as the requested type;
 * failures are logged, not rethrown.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSTableCellProperty
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonCellStyle
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.utils.Color

class DocxToZdocConversion(private val unzipper: DocxUnzipper) {
    suspend fun processImageData(
        shapeChildren: MSFallBackShapeImageData,
        paragraph: ZWParagraph,
        headerFooterFileName: String,
        shapeProps: ZWShapeProps
    ) {
        // Without a relationship id the shape props are left untouched.
        shapeChildren.relid?.let { imageResId ->
            val zwImage = getImageByRID(imageResId, paragraph, this, headerFooterFileName, unzipper)
            val zwShapePictureFill = createShapeImageFill(imageResId, headerFooterFileName, zwImage)
            zwShapePictureFill?.let {
                // An existing fill is mutated in place, so its other settings survive; only a
                // missing fill starts from the default.
                val zwShapeFill = shapeProps.fill ?: ZWShapeFill.default
                zwShapeFill.shapeFillType = ZWShapeFillType.Pict
                zwShapeFill.pictureFill = it
                // Needed when the shape had no fill before, so the new fill object becomes
                // attached.
                shapeProps.fill = zwShapeFill
            }
        }
    }

    /**
     * Each padding is copied only when the table defines it, so cell values are not cleared; apply
     * returns the same cell style.
     */
    fun copyCellMarginsFromTable(zwTableStyle: ZWTableStyle, zwCommonCellStyle: ZWCommonCellStyle) = zwCommonCellStyle.apply {
        zwTableStyle.pb?.let { bottomPadding = it }
        zwTableStyle.pl?.let { leftPadding = it }
        zwTableStyle.pt?.let { topPadding = it }
        zwTableStyle.pr?.let { rightPadding = it }
    }

    // The default style is a plain common cell style, or a cell style carrying the cell id
    inline fun <reified T : ZWCommonCellStyle> getCellProperty(
        msTableCellProperty: MSTableCellProperty,
        cellId: String = "r",
        zwCommonCellStyle: ZWCommonCellStyle = if (T::class == ZWCommonCellStyle::class) ZWCommonCellStyle() else ZWCellStyle(cellId)
    ): T {
        with(msTableCellProperty) {
            try {
                this.msTcW?.let { msTcW ->
                    if (msTcW.msType == "dxa") {
                        // The width is set only when the conversion yields a value.
                        msTcW.msW?.let { msW -> ConvertUtil.anyToInches(msW)?.let { zwCommonCellStyle.width = it } }
                    } else {
                        msTcW.msW?.let { msW ->
                            val percentageWidth = ConvertUtil.convertValueToPercentage(
                                msW.toDouble(),
                                5000.0
                            ).toString()
                            zwCommonCellStyle.width = "${percentageWidth}%"
                        }
                    }
                }
                this.msShd?.let { msShd ->
                    var color = msShd.msFill
                    msShd.msColor?.let {
                        if (it != "auto" && color == "auto") {
                            color = it
                        }
                    }
                    // Pattern or clear shading with an automatic colour sets no background
                    val msVal = msShd.msVal
                    // For example, val "clear" with colour "auto" is skipped, but val "solid" with
                    // colour "auto" still sets a background.
                    if (!(msVal?.contains("pct") == true || msVal?.contains("clear") == true) || color != "auto") {
                        val zwColor = Color(color, msShd.msThemeColor, msShd.msThemeShade, msShd.msThemeTint).toZWColor()
                        // Cell styles store the colour as cellBackground, plain common styles as
                        // backgroundColor.
                        when (zwCommonCellStyle) {
                            is ZWCellStyle -> zwCommonCellStyle.cellBackground = zwColor
                            else -> zwCommonCellStyle.backgroundColor = zwColor
                        }
                    }
                }
                this.msBorders?.let { msBorders ->
                    msBorders.toZWBorder()?.let { zwCommonCellStyle.border = it }
                }
                this.msVAlign?.let { msVAlign ->
                    msVAlign.msVal?.let { msVal -> zwCommonCellStyle.verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(msVal) }
                }
                this.msTcMar?.let { msTcMar ->
                    msTcMar.msLeft?.let { msLeft -> msLeft.msW?.let { msW -> zwCommonCellStyle.leftPadding = ConvertUtil.anyToInches(msW) } }
                    msTcMar.msRight?.let { msRight -> msRight.msW?.let { msW -> zwCommonCellStyle.rightPadding = ConvertUtil.anyToInches(msW) } }
                    msTcMar.msTop?.let { msTop -> msTop.msW?.let { msW -> zwCommonCellStyle.topPadding = ConvertUtil.anyToInches(msW) } }
                    msTcMar.msBottom?.let { msBottom -> msBottom.msW?.let { msW -> zwCommonCellStyle.bottomPadding = ConvertUtil.anyToInches(msW) } }
                }
            } catch (ex: Exception) {
                // Fields set before the exception stay on the style, which is still returned.
                conversionLogger.run {
                    printError("CELL: Exception while processing table cell property", ex)
                    printError(msTableCellProperty.toString())
                }
            }
        }
        // Returns the same instance that was passed in or created by default.
        return zwCommonCellStyle as T
    }
}
