package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfImageFormat

/**
 * Applies RTF image control words (\pngblip, \jpegblip, \picwgoal, \brdr*, etc.)
 * to [RtfImageFormat] and resolves image type.
 */
object RtfImagePropertyFiller {

    /**
     * Apply an image-level property. Returns true if handled.
     *
     * Image type is resolved directly via [onType] callback rather than
     * storing in format — \emfblip/\wmetafile/\dibitmap are image types,
     * not picture properties, so they don't belong in [RtfImageFormat].
     *
     * @param colorResolver optional RTF color index resolver for border color.
     *   When a color table is available, resolves \brdrcf index to RGB.
     */
    fun applyControlWord(
        name: String,
        param: Int?,
        format: RtfImageFormat,
        onType: (DCImageType) -> Unit,
        colorResolver: (Int) -> DCColor? = { null }
    ): Boolean {
        // Border side words commit the border collected so far and then start a new one. Style,
        // width and color words therefore apply to the side named most recently, and the last
        // border is still pending in format when this call returns. Widths and spacing arrive in
        // twips and are stored in points, so \brdrw10 gives 0.5. Image type words only call onType
        // and never change format.
        when (name) {
            "wmetafile" -> onType(DCImageType.WMF)
            "emfblip" -> onType(DCImageType.EMF)
            "pngblip" -> onType(DCImageType.PNG)
            "jpegblip" -> onType(DCImageType.JPEG)
            "dibitmap", "wbitmap" -> onType(DCImageType.BMP)
            "picw" -> format.nativeWidthHimetric = param
            "pich" -> format.nativeHeightHimetric = param
            "picwgoal" -> format.goalWidthTwips = param
            "pichgoal" -> format.goalHeightTwips = param
            "picscalex" -> format.scaleXPercent = param
            "picscaley" -> format.scaleYPercent = param
            "piccropl" -> format.cropLeftTwips = param
            "piccropr" -> format.cropRightTwips = param
            "piccropt" -> format.cropTopTwips = param
            "piccropb" -> format.cropBottomTwips = param
            // Border properties
            "brdrcf" -> format.activeBorderColor = param
            "brdrdb" -> format.activeBorderStyle = DCBorderStyle.DOUBLE
            "brdrdash" -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdrdashd" -> format.activeBorderStyle = DCBorderStyle.DOT_DASH
            "brdrdashdd" -> format.activeBorderStyle = DCBorderStyle.DOT_DOT_DASH
            "brdrdashdotstr" -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdrdashsm" -> format.activeBorderStyle = DCBorderStyle.DASHED
            "brdrdot" -> format.activeBorderStyle = DCBorderStyle.DOTTED
            "brdremboss" -> format.activeBorderStyle = DCBorderStyle.THREE_D_EMBOSS
            "brdrengrave" -> format.activeBorderStyle = DCBorderStyle.THREE_D_ENGRAVE
            "brdrinset" -> format.activeBorderStyle = DCBorderStyle.INSET
            "brdrnone" -> format.activeBorderStyle = DCBorderStyle.NONE
            "brdroutset" -> format.activeBorderStyle = DCBorderStyle.OUTSET
            "brdrs" -> format.activeBorderStyle = DCBorderStyle.SINGLE
            "brdrth" -> format.activeBorderStyle = DCBorderStyle.THICK
            "brdrtriple" -> format.activeBorderStyle = DCBorderStyle.TRIPLE
            "brdrwave" -> format.activeBorderStyle = DCBorderStyle.WAVE
            "brdrwavy" -> format.activeBorderStyle = DCBorderStyle.WAVE
            "brdrwavydb" -> format.activeBorderStyle = DCBorderStyle.DOUBLE_WAVE

            // Border sides: commit the pending border, then start a new one
            "brdrt" -> { format.commitActiveBorder(colorResolver); format.activeBorderSide = "top" }
            "brdrl" -> { format.commitActiveBorder(colorResolver); format.activeBorderSide = "left" }
            "brdrb" -> { format.commitActiveBorder(colorResolver); format.activeBorderSide = "bottom" }
            "brdrr" -> { format.commitActiveBorder(colorResolver); format.activeBorderSide = "right" }
            "box" -> { format.commitActiveBorder(colorResolver); format.activeBorderSide = "box" }

            // Border modifiers (direct on active accumulator)
            "brdrw" -> format.activeBorderWidth = if (param != null) DCLength(param / 20.0) else null
            "brsp" -> format.activeBorderSpace = if (param != null) DCLength(param / 20.0) else null

            else -> return false
        }
        // Every matched word counts as handled even when param is null, in which case the size,
        // crop and border color fields are set to null.
        return true
    }
}
