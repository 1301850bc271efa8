package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.conversion.utils.setOpacity
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker

// Converts shape strokes and shape solid fills into their ZW document equivalents.
class ShapePropertyFiller(

        private val zwDocument : ZWDocument,
        private val conversionLogger: ConversionLogger

) {

    /**
     * converts to a zwShape stroke
     * @receiver microsoft shape stroke
     * @param zwShapeProps ZWShape Prop
     * @param shapeProps microsoft shape
     * @return ZWShapeStroke obj
     */
    suspend fun MSFallBackShapeStrokeProps.convertToZWShapeStroke(zwShapeProps: ZWShapeProps, shapeProps: MSFallBackShapeAllAttributes, headerFooterName: String): ZWShapeStroke {
        //Stroke details are processed only if the shape is stroked, otherwise the default stroke is returned
        var zwShapeStroke : ZWShapeStroke = zwShapeProps.stroke?:ZWShapeStroke.default
        var isStroke = if(shapeProps.stroked!=null)
            // A stroked flag on the shape itself decides first: False or F turns the stroke off,
            // and a missing flag counts as stroked.
            !((shapeProps.stroked?:MSTrueFalse.False==MSTrueFalse.False)||(shapeProps.stroked?:MSTrueFalse.False== MSTrueFalse.F))
        else
            true
        //The stroke's own stroked attribute only builds an update, which is never run
        this.stroked?.let { isMSShapeStroked ->
            {
                isStroke = isMSShapeStroked != MSTrueFalse.False && isMSShapeStroked != MSTrueFalse.F
            }
        }
        if(isStroke){
            try {
                //Process stroke color
                this.color?.let { color->
                    zwShapeStroke.fill!!.let { strokeFill->
                        strokeFill.fillType = ZWShapeFillType.Solid.value
                        val zwShapeStrokeColor = ZWShapeSolidFill()
                        val solidFill = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                        zwShapeStrokeColor.color = solidFill
                        strokeFill.solidFill = zwShapeStrokeColor
                        solidFill.fillColorRGB = ShapeColor(color, zwDocument.style.theme).toZWRGBIntColor()
                    }

                }
                //Process stroke width
                this.weight?.let {
                    zwShapeStroke.width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                }
                //Process stroke style
                this.dashStyle?.let {
                    zwShapeStroke.type = ConvertUtil.ZWSHAPE_STROKE_STYLE.getValue(it)
                }

                //Remove the percent sign from the stroke opacity
                if(this.opacity?.indexOf('%') != -1) {
                    this.opacity = this.opacity?.replace("%", "")
                }

                //process stroke opacity
                this.opacity?.let {

                    // This needs a solid fill already on the stroke; without one it throws, the
                    // catch below logs it, and the arrow steps are skipped.
                    val strokeFillColor = zwShapeStroke.fill!!.solidFill!!.color
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks().also { colorTweaks->
                        if(it.indexOf('f') != -1) {
                            // A value with an f suffix is scaled by OPACITY_SCALING_FACTOR before
                            // being turned into alpha.
                            colorTweaks.alpha = (1 - (it.replace("f", "").toFloat() / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR))
                        } else {
                            // A plain fraction is read as transparency, so opacity "0.3" gives
                            // alpha 0.7.
                            colorTweaks.alpha = (1 - it.toFloat())
                        }
                    }
                    strokeFillColor!!.colorTweaks = fillColorTweaks
                }

                //Process start arrow
                this.startArrow?.let { startArrow->
                    zwShapeStroke.headEnd = ZWShapeStrokeMarker.default
                    // Arrow values are lowercased before lookup, so the table keys must be
                    // lowercase.
                    val arrowType = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(startArrow.value.lowercase())
                    zwShapeStroke.headEnd!!.type = arrowType
                    this.startArrowWidth?.let { width->
                        val arrowWidth = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(width.value.lowercase())
                        zwShapeStroke.headEnd!!.width = arrowWidth
                    }
                    this.startArrowLength?.let { length->
                        val arrowLength = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(length.value.lowercase())
                        zwShapeStroke.headEnd!!.height = arrowLength
                    }
                }

                //Process end arrow
                this.endArrow?.let { endArrow->
                    zwShapeStroke.tailEnd = ZWShapeStrokeMarker.default
                    val type = endArrow
                    val arrowType = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(type.value.lowercase())
                    zwShapeStroke.tailEnd!!.type = arrowType
                    this.endArrowWidth?.let { width->
                        val arrowWidth = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(width.value.lowercase())
                        zwShapeStroke.tailEnd!!.width = arrowWidth
                    }
                    this.endArrowLength?.let { length->
                        val arrowLength = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(length.value.lowercase())
                        zwShapeStroke.tailEnd!!.height = arrowLength
                    }
                }
            }
            catch (e : Exception){
                // After an error the stroke keeps whatever steps finished before it and is still
                // returned.
                conversionLogger.printError("SHAPES: Exception while processing shape strokes",e)
                conversionLogger.printError(this.toString())
            }
        }
        else{
            // An unstroked shape always gets the default stroke, dropping any stroke already on
            // zwShapeProps.
            zwShapeStroke = ZWShapeStroke.default

        }

        return zwShapeStroke

    }

    /**
     * process ShapeSolidFill property
     * @param zwShapeFill zwShapeFill
     * @param msShapeFill ms fill prop
     */
    private fun processShapeSolidFill(zwShapeFill: ZWShapeFill, msShapeFill: MSFallBackShapeFillProps){
        val zwShapeSolidFill = zwShapeFill.solidFill?: ZWShapeSolidFill()
        // This is the fallback target for opacity tweaks when the fill has no color yet.
        val solidFillColor =zwShapeFill.solidFill?.color?: ZWShapeSolidFillColor.default
        try {
            msShapeFill.color?.let {
                val solidColorFill = ConvertUtil.processMSColorToZWColor(it,zwDocument.style.theme)
                zwShapeSolidFill.color = solidColorFill
                // Setting the type after the assignment still takes effect because it is the same
                // object.
                solidColorFill.type = ZWShapeFillColorType.Custom.value
            }
            msShapeFill.opacity?.let {
                var alpha: Float
                if(it.indexOf('f') != -1) {
                    alpha = (1 - (it.replace("f", "").toFloat() / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR))
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    fillColorTweaks.alpha = alpha
                    (zwShapeSolidFill.color ?: solidFillColor).colorTweaks =  fillColorTweaks
                } else {
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    // Unlike the stroke, a plain opacity here goes through setOpacity rather than
                    // 1 minus the value.
                    fillColorTweaks.alpha = setOpacity(it)
                    (zwShapeSolidFill.color ?: solidFillColor).colorTweaks =  fillColorTweaks
                }

            }
        }
        catch (e : Exception){
            // Logging here does not stop the attach step below, so a color set before the error is
            // still kept.
            conversionLogger.printError("SHAPES: Exception while procesing shape fill",e)
            conversionLogger.printError(msShapeFill.toString())

        }
        // The fill becomes Solid only when a color with an RGB value exists; opacity alone leaves
        // zwShapeFill unchanged.
        zwShapeSolidFill.color?.let {
            it.fillColorRGB?.let {
                zwShapeFill.solidFill = zwShapeSolidFill
                zwShapeFill.shapeFillType = ZWShapeFillType.Solid
            }

        }

    }
}
