package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.conversion.utils.getZWShapeHorizontalPosition
import com.zoho.writer.conversion.utils.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.utils.msShapeVerticalPosToZWShapeVerticalPos
import com.zoho.writer.conversion.utils.msVertAlignToZWVertAlign
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontReference
import com.zoho.writer.docTree.styles.ZWShapeFontReferenceType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeReference
import com.zoho.writer.docTree.styles.ZWShapeReferenceType
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeThemeReference
import com.zoho.writer.docTree.styles.ZWShapeType
import com.zoho.writer.docTree.styles.ZWVerticalAlignType

class ShapePropertyFiller(
    private val docxToZdocObj: DocxToZdocConversion,
    private val zwDocument: ZWDocument,
    private val conversionLogger: ConversionLogger,
    private val unzipper: DocxUnzipper
) {

    fun getShapeHorizontalPosition(
        wrapType: String?,
        styleMap: MutableMap<String, String>,
        left: Float? = null
    ): ZWPositionH? {
        val zwPositionH = ZWPositionH.default

        // Only absolutely positioned shapes read the mso-* keys; any other position falls to the
        // fixed column/0 default below.
        if (styleMap["position"]?.equals("absolute") == true) {
            var zwHPositionRelative =
                styleMap["mso-position-horizontal-relative"]?.let { getZWShapeHorizontalPosition(it) }
                    ?: "column"
            val zwHPositionAlign = styleMap["mso-position-horizontal"]?.let { msHorzAlignToZWHorzAlign(it) }

            // A failed number parse is logged and the partly filled position is still returned, so
            // this method never returns null.
            try {
                // Precedence is percent offset, then named alignment, then margin-left, then the
                // caller's left, then column/0.
                if (styleMap["mso-left-percent"] != null) {
                    // The raw value is divided by 1000 and scaled by 100, so "250" becomes 25.
                    val positionLeftPercent = styleMap["mso-left-percent"]?.toFloat()?.div(1000f)?.times(100)
                    // Square wrapping ignores the percent and pins the shape to the column start.
                    if (wrapType == "square") {
                        zwHPositionRelative = "column"
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = 0f
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = positionLeftPercent
                        zwPositionH.type = "relative"
                    }
                } else if (styleMap["mso-position-horizontal"] != null
                    && zwHPositionAlign != ZWHorizontalAlignType.absolute) {
                    // With square wrapping only left or right alignment is kept; any other
                    // alignment becomes left, relative to the column.
                    if (wrapType == "square") {
                        val alignVal = if (zwHPositionAlign == ZWHorizontalAlignType.right) "right" else "left"
                        zwPositionH.alignVal = alignVal
                        zwPositionH.from = "column"
                        zwPositionH.type = "align"
                    } else {
                        zwPositionH.alignVal = zwHPositionAlign?.name
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.type = "align"
                    }

                } else if (styleMap["margin-left"] != null) {
                    // The margin is converted to pixels and its unit suffix stripped before
                    // parsing, so values in other units still parse.
                    val marginLeft = styleMap["margin-left"]?.let { ConvertUtil.anyUnitToPx(it) }
                    val pxValue = marginLeft?.let { ConvertUtil.removeUnit(it).toFloat() }

                    if (wrapType == "square") {
                        zwPositionH.from = "column"
                        zwPositionH.left = pxValue
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = pxValue
                        zwPositionH.type = "absolute"
                    }

                } else if (left != null) {
                    zwPositionH.from = zwHPositionRelative
                    zwPositionH.left = left
                    zwPositionH.type = "absolute"
                } else {
                    //Setting default values
                    zwPositionH.from = "column"
                    zwPositionH.left = 0f
                    zwPositionH.type = "absolute"
                }

            } catch (e: Exception) {
                conversionLogger.printError("FLOATING_POSITION: Exception while processing horizontal positioning", e)
                conversionLogger.printError(zwPositionH.toString())
            }

        } else {
            // Set default position values wrt column and 0
            zwPositionH.from = "column"
            zwPositionH.left = 0f
            zwPositionH.type = "absolute"
        }

        conversionLogger.printInfo("Shape horizontal position successfully processed")
        return zwPositionH
    }

    fun getShapeVerticalPosition(
        wrapType: String?,
        styleMap: MutableMap<String, String>,
        topValue: Float? = null
    ): ZWPositionV? {
        val zwPositionV = ZWPositionV.default
        // Same scheme as the horizontal case, but relative to the paragraph instead of the column.
        if (styleMap["position"]?.equals("absolute") == true) {
            try {
                val zwVPositionRelative =
                    styleMap["mso-position-vertical-relative"]?.let { msShapeVerticalPosToZWShapeVerticalPos(it) }
                        ?: "paragraph"

                val zwVPositionAlign = styleMap["mso-position-vertical"]?.let { msVertAlignToZWVertAlign(it) }
                // Square wrapping skips both the percent and the alignment branches and always
                // lands in the margin branch.
                if (styleMap["mso-top-percent"] != null && wrapType != "square") {
                    // As horizontally, "500" becomes 50.
                    val msPositionTopPercent = styleMap["mso-top-percent"]?.toFloat()?.div(1000)?.times(100)
                    zwPositionV.top = msPositionTopPercent
                    zwPositionV.type = "relative"
                    zwPositionV.from = zwVPositionRelative

                } else if (styleMap["mso-position-vertical"] != null
                    && zwVPositionAlign != ZWVerticalAlignType.absolute
                    && wrapType != "square"
                ) {
                    zwPositionV.alignVal = zwVPositionAlign?.name
                    zwPositionV.from = zwVPositionRelative
                    zwPositionV.type = "align"

                } else if (styleMap["margin-top"] != null || wrapType == "square") {
                    val marginTop = styleMap["margin-top"]?.let { ConvertUtil.anyUnitToPx(it) }
                    val pxValue = marginTop?.let { ConvertUtil.removeUnit(it).toFloat() }
                    if (wrapType == "square") {
                        zwPositionV.from = "paragraph"
                        zwPositionV.top = pxValue
                        zwPositionV.type = "absolute"
                    } else {
                        zwPositionV.from = zwVPositionRelative
                        zwPositionV.top = pxValue
                        zwPositionV.type = "absolute"
                    }
                } else if (topValue != null) {
                    zwPositionV.from = zwVPositionRelative
                    zwPositionV.top = topValue
                    zwPositionV.type = "absolute"
                } else {
                    zwPositionV.from = "paragraph"
                    zwPositionV.top = 0f
                    zwPositionV.type = "absolute"
                }
            } catch (e: Exception) {
                conversionLogger.printError("FLOATING_POSITION: Exception while processing positionV", e)
                conversionLogger.printError(zwPositionV.toString())
            }
        } else {
            // Set default position values wrt paragraph and 0
            zwPositionV.from = "paragraph"
            zwPositionV.top = 0f
            zwPositionV.type = "absolute"
        }

        conversionLogger.printInfo("Shape vertical position successfully processed")
        return zwPositionV
    }

    suspend fun processImageData(
        shapeChildren: MSFallBackShapeImageData,
        paragraph: ZWParagraph, headerFooterFileName: String,
        shapeProps: ZWShapeProps
    ) {
        // Shapes without an image relationship id get no picture fill.
        val imageResId = shapeChildren.relid ?: return
        val zwImage = getImageByRID(imageResId, paragraph, docxToZdocObj, headerFooterFileName, unzipper)

        val zwShapePictureFill = createShapeImageFill(imageResId, headerFooterFileName, zwImage)

        // The fill type switches to picture only when an image fill could be built.
        zwShapePictureFill?.let {
            val zwShapeFill = shapeProps.fill ?: ZWShapeFill.default
            zwShapeFill.shapeFillType = ZWShapeFillType.Pict
            zwShapeFill.pictureFill = zwShapePictureFill
        }
    }

    /**
     * Defaults to a plain shape when there is no geometry or preset.
     */
    fun updateShapeType(shapeProps: ZWShapeProps): String {
        var msShapeType = ZWShapeType.Shape.value
        val msShapeGeom = shapeProps.geometry

        msShapeGeom?.preset?.let { preset ->
            val type = preset.type
            // Case-insensitive substring match, so any preset type containing "connector" or
            // "line" is treated as a connector.
            if (type.contains("connector", ignoreCase = true)
                || type.contains("line", ignoreCase = true)
            ) {
                msShapeType = ZWShapeType.Connector.value
            }
        }
        return msShapeType
    }

    fun processDefaultShapeThemeReference(): ZWShapeThemeReference? {
        val shapeRefZWColorObj = ZWShapeSolidFillColor.default
        // The fill, stroke and font references are all built from this one white color object.
        shapeRefZWColorObj.fillColorRGB = listOf(255, 255, 255)
        val zwShapeThemeFillRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            shapeRefZWColorObj
        )

        val zwShapeStrokeRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            shapeRefZWColorObj
        )
        val shapeColorTweaksObj = ZWShapeSolidFillColorTweaks()
        // The 0.5 shade is set through the stroke reference's color.
        shapeColorTweaksObj.shade = 0.5f
        zwShapeStrokeRef.color.colorTweaks = shapeColorTweaksObj

        val zwShapeFontRef = ZWShapeFontReference(
            ZWShapeFontReferenceType.Minor.value,
            shapeRefZWColorObj
        )

        return ZWShapeThemeReference(zwShapeThemeFillRef, zwShapeStrokeRef, zwShapeFontRef)
    }

    /**
     * Never throws: with no color, or when conversion fails, the fill keeps its default color.
     */
    fun processShapeSolidFillColor(fillColor: String? = null): ZWShapeSolidFill {
        val zwShapeSolidFill = ZWShapeSolidFill()

        try {
            if (fillColor != null) {
                val zwShapeSolidFillColor =
                    ConvertUtil.processMSColorToZWColor(fillColor, zwDocument.style.theme)
                zwShapeSolidFill.color = zwShapeSolidFillColor
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing fill color", e)
            conversionLogger.printError(fillColor.toString())
        }
        return zwShapeSolidFill
    }

}
