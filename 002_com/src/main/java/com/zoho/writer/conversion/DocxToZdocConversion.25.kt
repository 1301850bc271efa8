/*
 * Converts a Word shape's fallback (VML) fill and stroke properties into the document tree's shape
 * fill and stroke. Each function starts from the value already on zwShapeProps, or the default. It
 * then works out whether filling or stroking applies from the shape-level flag and the
 * property-level flag, and fills in the details from the receiver. The stroke function also
 * rewrites the receiver's opacity string before reading it.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker

/**
 * Holds the logger used when stroke processing fails. Both functions are member extensions, so a
 * caller needs an instance of this class in scope to call them.
 */
class DocxToZdocConversion(
    private val conversionLogger: ConversionLogger
) {

    /**
     * Builds the fill of a shape from its fallback (VML) fill properties. A fill type that cannot be
     * represented falls back to the default fill.
     */
        suspend fun MSFallBackShapeFillProps.convertToZWShapeFill(zwShapeProps: ZWShapeProps, shapeProps: MSFallBackShapeAllAttributes, headerFooterFileName: String = "") : ZWShapeFill {
        // The branches below either change this object or replace it with the default fill.
        var zwShapeFill = zwShapeProps.fill ?: ZWShapeFill.Companion.default
        var isShapeFilled = true

        // The shape-level flag is read first and the fill element's own flag overrides it, so
        // filled set to f with fillEnabled true still gives a filled shape. Only False and F count
        // as off; a null flag leaves the earlier value.
        shapeProps.filled?.let {
            isShapeFilled = !(it == MSTrueFalse.False || it == MSTrueFalse.F)
        }

        fillEnabled?.let {
            isShapeFilled = !(it == MSTrueFalse.False || it == MSTrueFalse.F)
        }
        // The fill type is chosen from the receiver together with the filled flag, and it is
        // stored before the branches, which may still change it or discard the object.
        val fillType = ConvertUtil.getZWShapeFillType(shapeFill = this , isShapeFilled)
        zwShapeFill.shapeFillType = fillType
        when (fillType) {
            ZWShapeFillType.Group -> {
                ZWShapeFill.Companion.default
            }
            ZWShapeFillType.Gradient -> {
                // Gradients are reduced to a solid fill built from the same properties. Without an
                // RGB color the default fill is used; otherwise the type set above is overwritten
                // with Solid.
                val zwShapeSolidFill = processShapeSolidFill(zwShapeFill , shapeProps , msShapeFill = this)
                if (zwShapeSolidFill.color?.fillColorRGB == null) {
                    zwShapeFill = ZWShapeFill.Companion.default
                } else {
                    zwShapeFill.solidFill = zwShapeSolidFill
                    zwShapeFill.shapeFillType = ZWShapeFillType.Solid
                }
            }
            ZWShapeFillType.Solid -> {
                zwShapeFill.solidFill = processShapeSolidFill(zwShapeFill , shapeProps , msShapeFill = this)
            }
            ZWShapeFillType.None -> {
                ZWShapeFill.Companion.default
            }
            ZWShapeFillType.Pict -> {
                // The header/footer file name is passed on to the image lookup. A null result
                // falls back to the default fill.
                val zwShapePictureFill = processShapeImageFill(this ,  headerFooterFileName)
                if (zwShapePictureFill != null) {
                    zwShapeFill.pictureFill = zwShapePictureFill
                } else {
                    zwShapeFill = ZWShapeFill.Companion.default
                }
            }

            ZWShapeFillType.Pattern -> {
                // Patterns have no counterpart here and become the default fill.
                zwShapeFill = ZWShapeFill.Companion.default
            }

            ZWShapeFillType.TextBox -> {
                ZWShapeFill.Companion.default
            }
        }
        return zwShapeFill
    }

    /**
     * Builds the outline of a shape from its fallback (VML) stroke properties: color, width, dash
     * style, opacity and arrow heads. An unstroked shape gets the default stroke.
     */
       suspend fun MSFallBackShapeStrokeProps.convertToZWShapeStroke(zwShapeProps : ZWShapeProps, shapeProps: MSFallBackShapeAllAttributes, headerFooterName : String): ZWShapeStroke? {
        var zwShapeStroke: ZWShapeStroke? = zwShapeProps.stroke ?: ZWShapeStroke.Companion.default
        var shapeIsStroked = true
        // Same precedence as for fills: the stroke element's own flag wins over the shape-level
        // flag.
        shapeProps.stroked?.let {
            shapeIsStroked = !(it == MSTrueFalse.False || it == MSTrueFalse.F)
        }
        stroked?.let { strokedValue ->
            shapeIsStroked = !(strokedValue == MSTrueFalse.False || strokedValue == MSTrueFalse.F)
        }
        if (!shapeIsStroked) {
            zwShapeStroke = ZWShapeStroke.Companion.default
        } else {
            // If any step below throws, the error and the receiver's text are logged, and the
            // stroke is returned with whatever was set before the failure.
            try {
                this.color?.let { strokeColorValue ->
                    val zwShapeStrokeFill = zwShapeStroke!!.fill!!
                    zwShapeStrokeFill.fillType = ZWShapeFillType.Solid.value
                    val zwShapeSolidFill = ZWShapeSolidFill()
                    val zwShapeSolidFillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                    zwShapeSolidFill.color = zwShapeSolidFillColor
                    zwShapeStrokeFill.solidFill = zwShapeSolidFill
                    zwShapeSolidFillColor.fillColorRGB = ShapeColor(strokeColorValue, zwDocument.defaultBody.defaults.theme).toZWRGBIntColor()
                }
                this.weight?.let {
                    // The weight is converted to pixels and its unit suffix is stripped before it
                    // is parsed as the width.
                    val unit = ConvertUtil.anyUnitToPx(it)
                    val value = ConvertUtil.removeUnit(unit)
                    zwShapeStroke!!.width = value.toFloat()
                }

                this.dashStyle?.let {
                    // The dash style name is mapped to a stroke type through a lookup table.
                    val dashValue = ConvertUtil.ZWSHAPE_STROKE_STYLE.getValue(it)
                    zwShapeStroke!!.type = dashValue
                }
                // Converts a percentage to a fraction so the value can be parsed as a number.
                if (this.opacity == null || this.opacity!!.contains('%')) {
                    // The result is written back to the receiver, so later reads see the fraction.
                    // For example, "50%" becomes "0.5". A null opacity stays null.
                    this.opacity = this.opacity?.replace("%", "")?.let { (it.toFloat() / 100f).toString() }
                }
                // Opacity becomes an alpha tweak on the solid-fill color, computed as 1 minus the
                // opacity. This needs a solid fill that has a color, set either above or on the
                // incoming stroke.
                this.opacity?.let { opacityValue ->
                    val colorHex = zwShapeStroke!!.fill!!.solidFill!!.color
                    when {
                        // A value ending in "f" is a 16.16 fixed-point fraction
                        opacityValue.contains('f') -> {
                            val alphaValue = 1 - (opacityValue.replace("f", "").toFloat() / 65418f)
                            ZWShapeSolidFillColorTweaks().let {
                                it.alpha = alphaValue
                                colorHex!!.colorTweaks = it
                            }
                        }
                        else -> {
                            ZWShapeSolidFillColorTweaks().let {
                                // For example, "0.3" gives an alpha of 0.7. Text that cannot be
                                // parsed throws and is caught below.
                                it.alpha = 1 - opacityValue.toFloat()
                                colorHex!!.colorTweaks = it
                            }
                        }
                    }
                }
                // A start arrow replaces headEnd with a fresh default marker. Width and length are
                // applied only when an arrow type is present, and length is stored as the marker
                // height.
                this.startArrow?.let {
                    zwShapeStroke!!.headEnd = ZWShapeStrokeMarker.Companion.default
                    val value = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(it)
                    zwShapeStroke!!.headEnd!!.type = value
                    this.startArrowWidth?.let {
                        val value = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(it)
                        zwShapeStroke!!.headEnd!!.width = value
                    }
                        this.startArrowLength?.let {
                            val value = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(it)
                            zwShapeStroke!!.headEnd!!.height = value
                        }
                    }
                // The end arrow is handled the same way on tailEnd.
                this.endArrow?.let {
                    zwShapeStroke!!.tailEnd = ZWShapeStrokeMarker.Companion.default
                    val value = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(it)
                    zwShapeStroke!!.tailEnd!!.type = value
                    this.endArrowWidth?.let {
                        val value = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(it)
                        zwShapeStroke!!.tailEnd!!.width = value
                    }
                    this.endArrowLength?.let {
                        val value = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(it)
                        zwShapeStroke!!.tailEnd!!.height = value
                    }
                }
            }
            catch(ex: Exception) {
                // The error is logged twice: once with the exception and once with the receiver's
                // full text, so the input that failed can be seen.
                conversionLogger.printError("SHAPES: Exception while processing shape strokes",ex)
                conversionLogger.printError(this.toString())
            }
        }
        return zwShapeStroke
    }

    }
