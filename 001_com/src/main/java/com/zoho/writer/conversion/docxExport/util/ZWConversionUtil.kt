/*
 * Converts the properties of a shape text run into a writer ZWTextStyle. convertToWriterRunFormat
 * reads each optional run property in turn and sets the matching style field. It calls
 * getColorByShapeFillJSON for the fill colour and ExportUtil for rounding and hex conversion. Any
 * exception stops the remaining steps, so the caller gets a style holding only the fields set
 * before it.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWTextStyle

class ZWConversionUtil {
    /*
    * Method to convert the properties of a shape text run to writer text style
    */
    fun convertToWriterRunFormat(shapeRun: ZWShapeTextBodyPortion, shapeData: ZWShapeData):ZWTextStyle{
        val textStyle = ZWTextStyle()
        // No state is kept between calls; a new ExportUtil is created on every call.
        val exportUtil = ExportUtil()
        try {

            val runStyle= shapeRun.props
            if(runStyle != null){

                // Set Font Family
                runStyle.font?.let {font ->
                    if(font.fontFamily!=null){
                        val fontName = font.fontFamily?.name
                        textStyle.ff = fontName
                    }
                }

                // To set text color
                if(runStyle.fill!=null){
                    val graphicProperty = getColorByShapeFillJSON(runStyle)
                    textStyle.textColor = graphicProperty
                }

                // To set font size
                runStyle.size?.let { size->
                    val fontSize= size.let { exportUtil.rounding(it) }
                    // The value stored is the one rounded by ExportUtil.rounding, not the raw run
                    // size.
                    textStyle.size =fontSize
                }

                // To set font weight
                if(runStyle.fontweight!=null){
                    val weight = runStyle.fontweight!!
                    // An explicit weight takes precedence over the bold flag. A weight missing
                    // from the map gives fw_i 0, and only the word bold, in any letter case, also
                    // sets fw.
                    val fw = ConversionConstants.WATERMARK_NAME_FONT_WEIGHT_MAP[weight] ?: 0
                    textStyle.fw_i = fw
                    if (weight.lowercase() == "bold"){
                        textStyle.fw = "bold"
                    }
                }else if(runStyle.bold!=null){
                    if(runStyle.bold == true){
                        textStyle.fw = "bold"
                    }
                }

                // To set font style(Italic)
                if (runStyle.italic==true) {
                    textStyle.fs = "italic"
                }

                // To set Underline
                if (runStyle.underline!=null) {
                    val td = runStyle.underline
                    when (td?.lowercase()) {
                        "single" -> {
                            textStyle.td = "underline"
                        }
                    }
                }

                // to set strike
                if(runStyle.strike!=null){
                    val strike = runStyle.strike
                    when (strike?.lowercase()){
                        "single" -> {
                            // Appends to any underline already set, so a run both underlined and
                            // struck gives "underline line-through"; values other than single
                            // leave td unchanged.
                            textStyle.td  = if(textStyle.td !=null) textStyle.td + " line-through" else "line-through"
                        }
                    }
                }

                // To set superscript and subscript
                if (runStyle.baseline!=null ) {
                    // Any positive baseline, such as 30, gives superscript; every other value,
                    // zero included, gives subscript.
                    if (runStyle.baseline!! > 0.0f) {
                        textStyle.va = "super"
                    } else
                        textStyle.va = "sub"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return textStyle
    }

    // Method to get hex color code from the RGB solid fill color
    fun getColorByShapeFillJSON(zwShapeTextBodyPortionProps: ZWShapeTextBodyPortionProps):String{
        val exportUtil = ExportUtil()
        val fill = zwShapeTextBodyPortionProps.fill
        val solidFill = fill?.solidFill
        val color = solidFill?.color
        val rgbArray = color?.fillColorRGB

        // For a fill of [255, 0, 0] this builds "rgb(255,0,0)", which convertRGBToHex then
        // converts; only the first three entries are read.
        val convertedColor = "rgb(" +
                rgbArray?.get(0) + "," +
                rgbArray?.get(1) + "," +
                rgbArray?.get(2) + ")"
        return exportUtil.convertRGBToHex(convertedColor)

    }

}
