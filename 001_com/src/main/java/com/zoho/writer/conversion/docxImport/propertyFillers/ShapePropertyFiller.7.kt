package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.DocxSectionUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.conversion.utils.convertRGBStringToArray
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.conversion.utils.getImageNameByRID
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWNonVisualDrawingProps
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeNonVisualShapeProps
import com.zoho.writer.docTree.styles.ZWShapePictFillProperties
import com.zoho.writer.docTree.styles.ZWShapePictFillValue
import com.zoho.writer.docTree.styles.ZWShapePictFillValueType
import com.zoho.writer.docTree.styles.ZWShapePictureFill
import com.zoho.writer.docTree.styles.ZWShapePictureFillType
import com.zoho.writer.docTree.styles.ZWShapePictureFillTypes
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker
import com.zoho.writer.docTree.styles.ZWShapeStyle
import kotlin.math.roundToInt

class ShapePropertyFiller(
    private val docxToZdocObj: DocxToZdocConversion,
    private val zwDocument: ZWDocument,
    private val conversionLogger: ConversionLogger,
    private val unzipper: DocxUnzipper
) {

    fun createShapeImageFill(
        imageResId: String,
        headerFooterFileName: String = "",
        zwImage: CommonImage?
    ): ZWShapePictureFill {
        // The image is registered on the document before the fill refers to it. A null image still
        // produces a fill, with a null url.
        zwImage?.let { zwDocument.images.add(it) }
        val imgsrc = when (zwImage) {
            is ZWImage -> zwImage.style.src
            is ZWUrlImage -> zwImage.style.src
            else -> null
        }

        val imgPictFillType = ZWShapePictureFillType(
            ZWShapePictureFillTypes.Frame.value
        )
        val imgId = getRandomNumber(10)
        val imagePath = getImageNameByRID(imageResId, docxToZdocObj)
        val imgPictValType = ZWShapePictFillValueType.UserDefined.value
        val shapeImagePictValue = ZWShapePictFillValue(id = imgId, type = imgPictValType, url = imgsrc, imgname = imagePath)
        return ZWShapePictureFill(
            imageFillValue = shapeImagePictValue,
            type = imgPictFillType
        )
    }

    private suspend fun processShapeImageFill(
        zwFill: ZWShapeFill,
        shapeFill: MSFallBackShapeFillProps,
        headerAndFooterFileName: String = ""
    ) {
        // Without a relation id, the fill is left unchanged.
        val r_id = shapeFill.relationId ?: return
        val zwImage = getImageByRID(r_id, null, docxToZdocObj, headerAndFooterFileName, unzipper)
        val zwShapeFillProp = createShapeImageFill(r_id, headerAndFooterFileName, zwImage)
        val imagePictureFillProps = ZWShapePictFillProperties()

        try {
            shapeFill.opacity?.let {
                try {
                    // An 'f' suffix marks an integer opacity scaled by OPACITY_SCALING_FACTOR; a
                    // plain value is already a fraction. Either way alpha is one minus opacity, so
                    // "0.3" gives 0.7.
                    if (it.contains('f')) {
                        val intOpacity = it.replace("f", "").toFloat()
                        imagePictureFillProps.alpha =
                            1 - intOpacity / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR
                    } else {
                        val floatOpacity = it.toFloat()
                        imagePictureFillProps.alpha = 1 - floatOpacity
                    }
                } catch (e: Exception) {
                    // An unparsable opacity sets alpha to 0 instead of aborting the rest of the
                    // fill.
                    imagePictureFillProps.alpha = 0f
                }
            }

            shapeFill.rotate?.let {
                // A true rotate flag maps to 0; false or any other value maps to 1.
                if (it == MSTrueFalse.true_c || it == MSTrueFalse.t_c) {
                    imagePictureFillProps.rotate = 0
                } else {
                    imagePictureFillProps.rotate = 1
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing image fill properties", e)
            conversionLogger.printError("$shapeFill")
        }
        // These assignments sit outside the try block, so the picture fill is applied even when
        // opacity or rotate parsing fails. This happens even if no image was found.
        zwFill.pictureFill = zwShapeFillProp
        zwFill.shapeFillType = ZWShapeFillType.Pict
    }

    private fun getShapeContentColorBasedOnFill(shapeProps: ZWShapeProps): List<Int>? {
        val fill = shapeProps.fill
        var textColor = convertRGBStringToArray("rgb(0,0,0)")
        if (fill?.fillType == ZWShapeFillType.Solid.value) {
            val color = fill.solidFill?.color?.fillColorRGB
            color?.let { rgb ->
                if (rgb.size == 3) {
                    // Perceived brightness weights red, green and blue as 299, 587 and 114 per
                    // thousand. For rgb(255,255,0) the sum is 225930, giving 226, which is above
                    // 125, so the text is black. Text also stays black when the fill is not solid
                    // or the color lacks exactly three components.
                    val brightness = ((rgb[0] * 299 + rgb[1] * 587 + rgb[2] * 114) / 1000.0).roundToInt()
                    val autoColor = if (brightness > 125) "#000000" else "#FFFFFF"
                    textColor = ShapeColor(autoColor, zwDocument.style.theme).toZWRGBIntColor()
                }
            }
        }
        return textColor
    }

    fun processLeftMargin(styleMap: Map<String, String>?, zwShapeStyle: ZWShapeStyle) {
        try {
            styleMap?.let { map ->
                map["margin-left"]?.let {
                    val pixelUnit = ConvertUtil.anyUnitToPx(it)
                    val leftMargin = ConvertUtil.removeUnit(pixelUnit).toFloat()
                    zwShapeStyle.left = leftMargin
                } ?: run {
                    // Only when a style map exists but has no margin-left. A width of 200 gives a
                    // left of 150. A null map leaves left untouched.
                    zwShapeStyle.left = (zwShapeStyle.wid + 100) / 2f
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing shape style props", e)
        }
    }

    private fun applyMsoPercentDimensions(
        styleProps: Map<String, String>,
        zwShapeStyle: ZWShapeStyle
    ) {
        // Percentage sizing: values are tenths of a percent of the reference box,
        // which is the margin box unless the relative width/height key names another.
        val widthPercent = styleProps[ConversionConstants.SHAPE.STYLEMAP.WIDTH_PERCENT]
            ?.toIntOrNull()?.takeIf { it > 0 }
        val heightPercent = styleProps[ConversionConstants.SHAPE.STYLEMAP.HEIGHT_PERCENT]
            ?.toIntOrNull()?.takeIf { it > 0 }
        if (widthPercent == null && heightPercent == null) return
        // With a value of 500 and a reference width of 600 px, the width becomes 600 * 500 / 1000
        // = 300 px. Zero, negative or non-numeric values are ignored.
        widthPercent?.let { pct ->
            val refWidth = DocxSectionUtil.getRefWidthPx(
                styleProps[ConversionConstants.SHAPE.STYLEMAP.RELATIVE_WIDTH] ?: "margin",
                docxToZdocObj
            )
            // If the reference size resolves to 0, the size already on the style is kept.
            if (refWidth > 0f) zwShapeStyle.wid = refWidth * pct / 1000f
        }
        heightPercent?.let { pct ->
            val refHeight = DocxSectionUtil.getRefHeightPx(
                styleProps[ConversionConstants.SHAPE.STYLEMAP.RELATIVE_HEIGHT] ?: "margin",
                docxToZdocObj
            )
            if (refHeight > 0f) zwShapeStyle.ht = refHeight * pct / 1000f
        }
    }

    fun processShapeNonVisualProps(): ZWShapeNonVisualShapeProps {
        val zwShapeID = ZWNonVisualDrawingProps.getDefault()
        // Shapes are always created visible.
        zwShapeID.hidden = false
        val zwShapeNVProps = ZWShapeNonVisualShapeProps(id = zwShapeID)
        return zwShapeNVProps
    }

    private fun constructPresetGeometry(shapeType: String): ZWShapeGeometryPreset {
        return ZWShapeGeometryPreset(presetGeometry = shapeType)
    }

    fun processStrokeProps(shapeProps: MSFallBackShapeAllAttributes): ZWShapeStroke {
        val zwShapeStroke = ZWShapeStroke.getDefault()
        val zwShapeStrokeFill = zwShapeStroke.fill
        try {
            shapeProps.strokeColor?.let {
                zwShapeStrokeFill!!.fillType =
                    ZWShapeFillType.Solid.value
                val zwShapeSolidFill = ZWShapeSolidFill()
                val zwShapeSolidFillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                zwShapeSolidFill.color = zwShapeSolidFillColor
                zwShapeStrokeFill.solidFill = zwShapeSolidFill
                val zWRgbValue =
                    ShapeColor(it, zwDocument.style.theme).toZWRGBIntColor()
                zwShapeSolidFillColor.fillColorRGB = zWRgbValue
            }
            // This runs after the color step in the same try block, so a failure while reading the
            // color also skips the weight.
            shapeProps.strokeWeight?.let {
                zwShapeStroke.width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing shape props", e)
            conversionLogger.printError("$shapeProps")
        }

        // Stroke widths below 1.5 are raised to 1.5. A width that is still null stays null.
        zwShapeStroke.width?.let {
            if (it < 1.5f) {
                zwShapeStroke.width = 1.5f
            }
        }
        (shapeProps as? MSShape)?.let {
            // Shapes whose id contains "Connector", in any case, get an arrow only at the tail.
            if (it.id?.contains(
                    "Connector",
                    ignoreCase = true
                ) == true
            ) {
                zwShapeStroke.headEnd = ZWShapeStrokeMarker("NONE", "WIDE","NARROW")
                zwShapeStroke.tailEnd = ZWShapeStrokeMarker("CLASSIC","WIDE","WIDE")
            }
        }
        return zwShapeStroke
    }

}
