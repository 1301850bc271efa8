/*
 * Converts the fill and stroke attributes of fallback shapes in a DOCX into the Writer document
 * tree's picture-fill, solid-fill and stroke objects. The picture path resolves an image through
 * its relationship id and the unzipper, then registers that image on zwDocument before building a
 * frame-type fill around it. The colour paths convert colours against the default body's theme.
 * Each helper wraps its parsing in a try/catch, logs the error and the source props through
 * conversionLogger, and still returns whatever it had filled in so far.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSShapeFallBackFillValueClass
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.conversion.utils.getImageNameByRID
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapePictFillProperties
import com.zoho.writer.docTree.styles.ZWShapePictFillValue
import com.zoho.writer.docTree.styles.ZWShapePictFillValueType
import com.zoho.writer.docTree.styles.ZWShapePictureFill
import com.zoho.writer.docTree.styles.ZWShapePictureFillType
import com.zoho.writer.docTree.styles.ZWShapePictureFillTypes
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke

class DocxToZdocConversion(
    private val conversionLogger: ConversionLogger,
    private val unzipper: DocxUnzipper
) {

    /**
     * Returns null only when the fill has no relationship id. Otherwise the returned fill is the
     * one built by createShapeImageFill, and the opacity and rotate parsing below does not change
     * it.
     */
    private suspend fun processShapeImageFill(msFallBackShapeFillProps: MSFallBackShapeFillProps, headerFooterFileName: String = ""): ZWShapePictureFill? {
        val imageResId = msFallBackShapeFillProps.relationId ?: return null
        // headerFooterFileName is passed through unchanged to the image lookup.
        val zwImage = getImageByRID(imageResId, null, this, headerFooterFileName, unzipper)
        val shapeImageFill = createShapeImageFill(imageResId, headerFooterFileName, zwImage)

        val zwShapePictFillProps = ZWShapePictFillProperties()
        try {
            msFallBackShapeFillProps.opacity?.let {
                try {
                    // An opacity ending in 'f' is given as a fixed-point fraction
                    if (it.indexOf('f') != -1) {
                        zwShapePictFillProps.alpha = 1 - it.replace("f","").toFloat() / 65418.0f
                    } else {
                        zwShapePictFillProps.alpha = 1 - it.toFloat()
                    }
                } catch (e: Exception) {
                    zwShapePictFillProps.alpha = 0.0f
                }
            }
            msFallBackShapeFillProps.rotate?.let {
                if (it == MSTrueFalse.True || it == MSTrueFalse.T) {
                    zwShapePictFillProps.rotate = 0
                } else {
                    zwShapePictFillProps.rotate = 1
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing image fill properties",e)
            conversionLogger.printError(msFallBackShapeFillProps.toString())
        }

        return shapeImageFill
    }

    private suspend fun createShapeImageFill(
        imageResId: String,
        headerFooterFileName: String = "",
        zwImage: CommonImage?
    ): ZWShapePictureFill {
        // The image is added to the document's image list only when the lookup found one. A
        // missing image still produces a fill, with a null src.
        if (zwImage != null) {
            zwDocument.images.add(zwImage)
        }
        // A CommonImage that is not a ZWImage is kept in the image list but gives no src here.
        val safeZWImage: ZWImage? = zwImage as? ZWImage
        val frameType = ZWShapePictureFillType( ZWShapePictureFillTypes.Frame.value)
        val randomId =  getRandomNumber(10)
        val imageSrc = safeZWImage?.style?.src
        val imageName = getImageNameByRID(imageResId, this)
        val valueType = ZWShapePictFillValueType.UserDefined.value
        // The constructor is positional: only the random id, the UserDefined value type, the src
        // and the image name are set, and the other four slots stay null.
        val pictureFillValues = ZWShapePictFillValue(
            randomId, valueType, imageSrc, null, null, null, null, imageName
        )

        return ZWShapePictureFill(pictureFillValues, pictureFillType = frameType)
    }

    private fun processStrokeProps(shapeProps: MSFallBackShapeAllAttributes): ZWShapeStroke {
        val shapeBorder = ZWShapeStroke.default
        val fill = shapeBorder.fill
        try {
            shapeProps.strokeColor?.let {
                // If the default stroke has no fill, the !! throws, the catch below logs it, and
                // the stroke keeps its existing fill settings.
                fill!!.fillType = ZWShapeFillType.Solid.value
                val solidFill = ZWShapeSolidFill()
                val shapeSolidFillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                solidFill.color = shapeSolidFillColor
                fill.solidFill = solidFill
                // The colour is resolved against the default body's theme, so theme colour names
                // can be converted as well as literal colours.
                shapeSolidFillColor.fillColorRGB = ShapeColor(it, zwDocument.defaultBody.defaults.theme).toZWRGBIntColor()
            }
            shapeProps.strokeWeight?.let {
                // The weight is converted to pixels with a unit suffix, and that suffix is
                // stripped before the value is parsed as a float.
                val strokeWidth = ConvertUtil.anyUnitToPx(it)
                shapeBorder.width = ConvertUtil.removeUnit(strokeWidth).toFloat()
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing shape props",e)
            conversionLogger.printError(shapeProps.toString())
        }
        // This runs after the try/catch, so the minimum applies even when parsing failed partway.
        // For example, a width of 0.5 becomes 1.0, while a null width is left null.
        shapeBorder.width?.let { if (it < 1.0f) shapeBorder.width = 1.0f }

        return shapeBorder
    }

    /**
     * When fillcolor is absent or fails to convert, the result is an empty solid fill with no
     * colour.
     */
    private fun processShapeSolidFillColor(shapeProps: MSFallBackShapeAllAttributes): ZWShapeSolidFill {
        val solidFillColor = ZWShapeSolidFill()
        try {
            shapeProps.fillcolor?.let {
                solidFillColor.color = ConvertUtil.processMSColorToZWColor(it, zwDocument.defaultBody.defaults.theme)
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing fill color",e)
            conversionLogger.printError(shapeProps.toString())
        }
        return solidFillColor
    }

    private fun processShapeSolidFill(zwShapeFill: ZWShapeFill,shapeProps: MSFallBackShapeAllAttributes,
                                      msShapeFill: MSFallBackShapeFillProps): ZWShapeSolidFill {
        // An existing solidFill is reused, so a new colour replaces the old one on that same
        // object.
        val shapeSolidFill = zwShapeFill.solidFill ?: ZWShapeSolidFill()
        // Opacity tweaks are written to the fill's current colour, or to this object when the
        // fill has no colour.
        val shapeSolidFillColor = zwShapeFill.solidFill?.color ?: ZWShapeSolidFillColor.default
        try {
            msShapeFill.color?.let {
                val color = ConvertUtil.processMSColorToZWColor(it, zwDocument.defaultBody.defaults.theme)
                shapeSolidFill.color = color
                // The type is forced to Custom after conversion, overriding whatever type
                // processMSColorToZWColor set.
                color.type = ZWShapeFillColorType.Custom.value
            }
            msShapeFill.opacity?.let {
                // A value with an 'f' suffix is scaled and inverted; for example, "32709f" gives 1
                // - 32709/65418 = 0.5. Any other value is handed to setOpacity. If parsing throws,
                // the catch keeps the colour that was already set but no tweaks are added.
                if (it.indexOf('f') != -1) {
                    val alpha = 1 - it.replace("f","").toFloat() / 65418.0f
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    fillColorTweaks.alpha = alpha
                    (shapeSolidFill.color ?: shapeSolidFillColor).colorTweaks = fillColorTweaks
                } else {
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    fillColorTweaks.alpha = it.setOpacity()
                    (shapeSolidFill.color ?: shapeSolidFillColor).colorTweaks = fillColorTweaks
                }
            }
        } catch (e:Exception) {
            conversionLogger.printError("SHAPES: Exception while procesing shape fill",e)
            conversionLogger.printError(msShapeFill.toString())
        }
        return shapeSolidFill
    }

    /**
     * Both gradient and gradientRadial map to Gradient, and both tile and frame map to Pict. A
     * null or unrecognised fillType falls back to Solid.
     */
    fun MSFallBackShapeFillProps.toZWShapeFillType(): ZWShapeFillType {
        return when {
            fillType?.equals(MSShapeFallBackFillValueClass.solid) == true
            -> ZWShapeFillType.Solid
            fillType?.equals(MSShapeFallBackFillValueClass.gradient) == true
            -> ZWShapeFillType.Gradient
            fillType?.equals(MSShapeFallBackFillValueClass.gradientRadial) == true
            -> ZWShapeFillType.Gradient
            fillType?.equals(MSShapeFallBackFillValueClass.tile) == true
            -> ZWShapeFillType.Pict
            fillType?.equals(MSShapeFallBackFillValueClass.pattern) == true
            -> ZWShapeFillType.Pattern
            fillType?.equals(MSShapeFallBackFillValueClass.frame) == true
            -> ZWShapeFillType.Pict
            else -> {
                ZWShapeFillType.Solid
            }
        }
    }
}
