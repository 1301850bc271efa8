/*
 * Converts a document-tree text style into an MSRunProperty for DOCX export. There are two
 * overloads, one for ZWTextStyle and one for ZWDefaultTextStyle. Each checks the nullable style
 * attributes one by one and sets the matching run field only when that attribute is present, so
 * absent attributes leave the field null. Fonts are resolved the same way in both: names starting
 * with "zw" become minor or major theme font references from getMinorFonts or getMajorFonts, and
 * other names go through FontFamily.processFontFamily along with the caller's font map. Exceptions
 * thrown during the attribute checks are logged, and the right-to-left flags are still applied to
 * the partly filled result before it is returned.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.FontFamily
import com.zoho.writer.conversion.docxExport.MSConstant.RUNPROPERTY
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSRFonts
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSUnderline
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import kotlin.math.roundToInt

/**
 * Each conversion call creates a new MSRunProperty and reads nothing left from earlier calls, so
 * one instance can serve many runs.
 */
class MSRunPropertyFiller {
    var exportUtil = ExportUtil()

    /**
     * Converts one run's ZWTextStyle; unlike the defaults overload it also resolves char_sty and
     * gives link runs the hyperlink style, and for td "none" it writes explicit off values instead
     * of clearing fields.
     */
    fun convertToMSRunProperty(
        textStyle: ZWTextStyle,
        zwDefaultBodyFormat: ZWDefaults, fonts: MutableMap<String, ByteArray>,
        isRtlParagraph : Boolean = false
    ): MSRunProperty {
        val themeFont = zwDefaultBodyFormat.theme.font
        val fontMap = fonts
        val charFont = zwDefaultBodyFormat.styles.char
        val msRunProperty = MSRunProperty()
        try {
            // Any fw other than exactly "bold" writes an explicit "false" rather than leaving
            // msBold unset.
            textStyle.fw?.let { weight ->
                if(weight == "bold"){
                    msRunProperty.msBold = MSValue("true")
                } else {
                    msRunProperty.msBold = MSValue("false")
                }
            }

            textStyle.fs?.let { style ->
                if (style == "italic") {
                    msRunProperty.msItalics = MSValue("true")
                } else {
                    msRunProperty.msItalics = MSValue("false")
                }
            }

            // These are substring tests, so a td of "underline line-through" sets both underline
            // and strike; only the exact value "none" reaches the last branch, which writes
            // explicit off values.
            textStyle.td?.let { textDecoration ->
                if (textDecoration.contains("underline")) {
                    msRunProperty.msUnderline = MSUnderline("single", null)
                }
                if (textDecoration.contains("line-through")) {
                    msRunProperty.msStrike = MSValue("true")
                }
                if(textDecoration == "none"){
                    msRunProperty.msStrike = MSValue("false")
                    msRunProperty.msUnderline = MSUnderline("none", null)
                }
            }

            textStyle.size?.let { fontSize ->
                // Run sizes are stored in half-points, so 10.5 becomes "21" here.
                val msValue = (fontSize * 2).roundToInt().toString()
                msRunProperty.msSize = MSValue(msValue)
                // The complex-script size is copied only for right-to-left paragraphs; the step
                // after the try fills it again if it is still missing.
                if (isRtlParagraph==true) {
                    msRunProperty.msSzCs = MSValue(msValue)
                }
            }

            // A fresh ZWColorUtil is built from the body defaults for each colour conversion; the
            // shading object it returns is stored as is.
            textStyle.bgc?.let {
                val zwColorUtil = ZWColorUtil(zwDefaultBodyFormat)
                val shd = zwColorUtil.convertToMSShd(it)
                msRunProperty.msShd = shd
            }

            // Names found in RUNPROPERTY.CHAR_STYLE map directly; otherwise the character style's
            // csName is used with spaces removed, so "My Style" becomes "MyStyle", and if neither
            // exists msRStyle stays unset.
            textStyle.char_sty?.let { characterStyle ->
                if (RUNPROPERTY.CHAR_STYLE.containsKey(characterStyle)) {
                    msRunProperty.msRStyle = MSValue(RUNPROPERTY.CHAR_STYLE[characterStyle])
                } else {
                    charFont[characterStyle]?.info?.csName?.let {
                        msRunProperty.msRStyle = MSValue(it.replace(" ",""))
                    }
                }
            }

            textStyle.ff?.let { fontFamily ->
                var fontFamily1 = fontFamily
                // A case-insensitive "zw" prefix marks a theme reference: the prefix is removed,
                // only the text before the first comma is kept, and a "minor" or "major" substring
                // picks the theme fonts; if neither matches, msRFonts stays null.
                if (fontFamily1.startsWith("zw", true)) {
                    fontFamily1 = ExportUtil().removeZW(fontFamily1)
                    fontFamily1 = fontFamily1.substringBefore(",")
                    val fontObj = zwDefaultBodyFormat.theme.font
                    if(fontFamily1.indexOf("minor") != -1){
                        val fontFamily = fontObj.minor.latin
                        // The return value is not used here; the run refers to the theme font
                        // slots instead of a concrete font name.
                        FontFamily().processFontFamily(false, false, 0, fontFamily,fontMap,themeFont)
                        msRunProperty.msRFonts = getMinorFonts()
                    } else if(fontFamily1.indexOf("major") != -1){
                        val fontFamily = fontObj.major.latin
                        FontFamily().processFontFamily(false, false, 0, fontFamily,fontMap,themeFont)
                        msRunProperty.msRFonts = getMajorFonts()
                    }
                } else {
                    val isBold = textStyle.fw == "bold"
                    val isItalics = textStyle.fs == "italic"
                    val fontVarience = textStyle.fw_i ?: 0
                    // Weight, italic flag and fw_i (0 when absent) go to processFontFamily, and
                    // the text after its first comma becomes the font name for all four slots,
                    // e.g. "x,Arial" gives "Arial"; without a comma the whole result is used.
                    var fileName = FontFamily().processFontFamily(isBold, isItalics, fontVarience, fontFamily1,fontMap,themeFont)
                    val fontName = fileName.substringAfter(",")
                    val fontArray = listOf(MSRFonts(fontName,fontName,fontName, fontName))
                    msRunProperty.msRFonts = fontArray
                }
            }

            textStyle.cs?.let {
                if(it != "none" && it != "normal") {
                    val regex = "[^-0-9.]+".toRegex()
                    val result = regex.replace(it, "")
                    if (result != "") {
                        /**
                         * 1 point = 20 twips
                         */
                        val ifValidFont = (result.toDouble() * 20).toInt().toString()
                        msRunProperty.msSpacing = MSValue(ifValidFont)
                    }
                }
            }

            // A present but empty MSValue turns the flag on; any other fv clears both flags, so at
            // most one of the two is ever set.
            textStyle.fv?.let { textVariant ->
                if (textVariant == "small-caps") {
                    msRunProperty.msSmallCaps = MSValue()
                } else if (textVariant == "all-caps") {
                    msRunProperty.msCaps = MSValue()
                } else {
                    msRunProperty.msSmallCaps = null
                    msRunProperty.msCaps = null
                }
            }

            // Any va other than "sub" or "super", including unknown values, is written as
            // "baseline".
            textStyle.va?.let { verticalAlign ->
                msRunProperty.msVertAlign = if (verticalAlign == "sub") {
                    MSValue("subscript")
                } else if (verticalAlign == "super") {
                    MSValue("superscript")
                } else {
                    MSValue("baseline")
                }
            }

            textStyle.fgc?.let {
                val zwColorUtil = ZWColorUtil(zwDefaultBodyFormat)
                val color = zwColorUtil.convertToMSColor(it)
                msRunProperty.msColor = color
            }
            // Link runs without an explicit character style get the hyperlink style
            if(textStyle is ZWLinkTextStyle && textStyle.char_sty == null) {
                msRunProperty.msRStyle = MSValue(STYLE.HYPERLINK_STYLE)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing run properties", e)
        }
        // This sits outside the try, so the right-to-left flag and the complex-script size copy
        // are applied even after an exception.
        if(isRtlParagraph==true){
            msRunProperty.msRtl = MSValue("1")
            if(msRunProperty.msSize != null && msRunProperty.msSzCs == null){
                msRunProperty.msSzCs = MSValue(msRunProperty.msSize!!.msVal)
            }
        }
        return msRunProperty
    }

    /**
     * Converts a ZWDefaultTextStyle the same way, but without character style or hyperlink
     * handling; for td "none" it clears underline and strike to null, so they are omitted.
     */
    fun convertToMSRunProperty(zwDefaultTextStyle: ZWDefaultTextStyle,
                               zwDefaultBodyFormat: ZWDefaults, fontMap: MutableMap<String, ByteArray>,
                               isRtlParagraph:Boolean = false
    ): MSRunProperty {
        val themeFont = zwDefaultBodyFormat.theme.font
        val msRunProperty = MSRunProperty()
        try {
            zwDefaultTextStyle.fw?.let { weight ->
                if(weight == "bold"){
                    msRunProperty.msBold = MSValue("true")
                } else {
                    msRunProperty.msBold = MSValue("false")
                }
            }

            // The value is not stored in the run property.
            zwDefaultTextStyle.fw_i?.let { weight ->
                val fontVariant = weight
            }

            zwDefaultTextStyle.fs?.let { style ->
                if (style == "italic") {
                    msRunProperty.msItalics = MSValue("true")
                } else {
                    msRunProperty.msItalics = MSValue("false")
                }
            }

            zwDefaultTextStyle.td?.let { textDecoration ->
                if (textDecoration.contains("underline")) {
                    // The one-argument MSUnderline constructor is used here, where the text-style
                    // overload passes an explicit null second argument.
                    msRunProperty.msUnderline = MSUnderline("single")
                }
                if (textDecoration.contains("line-through")) {
                    msRunProperty.msStrike = MSValue("true")
                }
                // This runs after the substring checks, so an exact "none" removes anything those
                // checks set.
                if(textDecoration == "none"){
                    msRunProperty.msStrike = null
                    msRunProperty.msUnderline = null
                }
            }

            zwDefaultTextStyle.size?.let { fontSize ->
                // Sizes are stored in half-points, so 10.5 becomes "21" here.
                val msValue = (fontSize * 2).roundToInt().toString()
                msRunProperty.msSize = MSValue(msValue)
                if (isRtlParagraph==true) {
                    msRunProperty.msSzCs = MSValue(msValue)
                }
            }

            zwDefaultTextStyle.bgc?.let {
                val zwColorUtil = ZWColorUtil(zwDefaultBodyFormat)
                val shd = zwColorUtil.convertToMSShd(it)
                msRunProperty.msShd = shd
            }

            // The theme and named font resolution here works the same way as in the text-style
            // overload, including the comma split and the four identical font slots.
            zwDefaultTextStyle.ff?.let { fontFamily ->
                var fontFamily1 = fontFamily
                if (fontFamily1.startsWith("zw", true)) {
                    fontFamily1 = ExportUtil().removeZW(fontFamily1)
                    fontFamily1 = fontFamily1.substringBefore(",")
                    val fontObj = zwDefaultBodyFormat.theme.font
                    if(fontFamily1.indexOf("minor") != -1){
                        val fontFamily = fontObj.minor.latin
                        FontFamily().processFontFamily(false, false, 0, fontFamily,fontMap,themeFont)
                        msRunProperty.msRFonts = getMinorFonts()
                    } else if(fontFamily1.indexOf("major") != -1){
                        val fontFamily = fontObj.major.latin
                        FontFamily().processFontFamily(false, false, 0, fontFamily,fontMap,themeFont)
                        msRunProperty.msRFonts = getMajorFonts()
                    }
                } else {
                    val isBold = zwDefaultTextStyle.fw == "bold"
                    val isItalics = zwDefaultTextStyle.fs == "italic"
                    val fontVarience = zwDefaultTextStyle.fw_i ?: 0
                    var fileName = FontFamily().processFontFamily(isBold, isItalics, fontVarience, fontFamily1,fontMap,themeFont)
                    val fontName = fileName.substringAfter(",")
                    val fontArray = listOf(MSRFonts(fontName,fontName,fontName, fontName))
                    msRunProperty.msRFonts = fontArray
                }
            }

            zwDefaultTextStyle.fgc?.let {
                val zwColorUtil = ZWColorUtil(zwDefaultBodyFormat)
                val color = zwColorUtil.convertToMSColor(it)
                msRunProperty.msColor = color
            }

            // Same parsing as in the text-style overload: "2pt" becomes "40" twips, and "none",
            // "normal" or an input with no digits leaves spacing unset.
            zwDefaultTextStyle.cs?.let {
                if(it != "none" && it != "normal") {
                    val regex = "[^-0-9.]+".toRegex()
                    val result = regex.replace(it, "")
                    if (result != "") {
                        val ifValidFont = (result.toDouble() * 20).toInt().toString()
                        msRunProperty.msSpacing = MSValue(ifValidFont)
                    }
                }
            }

            zwDefaultTextStyle.fv?.let { textVariant ->
                if (textVariant == "small-caps") {
                    msRunProperty.msSmallCaps = MSValue()
                } else if (textVariant == "all-caps") {
                    msRunProperty.msCaps = MSValue()
                } else {
                    msRunProperty.msSmallCaps = null
                    msRunProperty.msCaps = null
                }
            }

            zwDefaultTextStyle.va?.let { verticalAlign ->
                msRunProperty.msVertAlign = if (verticalAlign == "sub") {
                    MSValue("subscript")
                } else if (verticalAlign == "super") {
                    MSValue("superscript")
                } else {
                    MSValue("baseline")
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing run properties", e)
        }
        // As in the other overload, this runs after the try, so a size set before any failure
        // still gets a matching complex-script size.
        if(isRtlParagraph==true){
            msRunProperty.msRtl = MSValue("1")
            if(msRunProperty.msSize != null && msRunProperty.msSzCs == null){
                msRunProperty.msSzCs = MSValue(msRunProperty.msSize!!.msVal)
            }
        }
        return msRunProperty
    }

    /**
     * Builds one MSRFonts whose four theme slots all point at "minorHAnsi" and wraps it in a
     * single-element list; a new object is created on each call.
     */
    fun getMinorFonts(): List<MSRFonts> {
        val minorHAnsi = "minorHAnsi"
        val msrFonts = MSRFonts()
        msrFonts.msASCIITheme = minorHAnsi
        msrFonts.msEastAsiaTheme = minorHAnsi
        msrFonts.msCSTheme = minorHAnsi
        msrFonts.msHANSITheme = minorHAnsi
        return listOf(msrFonts)
    }

    /**
     * Same as getMinorFonts but with every theme slot set to "majorHAnsi"; used when a "zw" font
     * name contains "major".
     */
    fun getMajorFonts(): List<MSRFonts> {
        val majorHAnsi = "majorHAnsi"
        val msrFonts = MSRFonts()
        msrFonts.msASCIITheme = majorHAnsi
        msrFonts.msEastAsiaTheme = majorHAnsi
        msrFonts.msCSTheme = majorHAnsi
        msrFonts.msHANSITheme = majorHAnsi
        return listOf(msrFonts)
    }
}
