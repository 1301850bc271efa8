/*
 * Converts values read from Word and VML markup into the editor's own forms, and back: colours,
 * Symbol-font characters, shape flags, page sizes, header and footer types, and lengths in many
 * units. Shading colours leave convertMSShadeToZWColor either as an "rgb(r, g, b)" string or as a
 * theme token "zw<name>", optionally followed by "*shade" and "/tint". convertZWThemeToRGBColor
 * reads such tokens back through getRGBThemeColor. Shade and tint go through rgbToHsl, a change to
 * lightness, then hslToRgb. The ConvertUtil length helpers from anyToInches to convertToPixels
 * share one path: lengthInInches splits the text with removeUnit and getUnit and scales the number
 * by the unit. symbol_unicodemap is a top-level mutable table that getCharFromUnicode reads on
 * every call.
 */
package com.zoho.writer.conversion.utils

import com.github.ajalt.colormath.model.RGB
import com.zoho.writer.utils.hexToDecimal
import com.zoho.writer.utils.toRgbString
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeLock
import com.zoho.writer.conversion.mswModel.word.MSShd
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillTypes
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontweight
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarkerType
import com.zoho.writer.docTree.styles.ZWShapeStrokeType
import com.zoho.writer.docTree.styles.ZWShapeStrokeWidthType
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * The annotation is needed because toUByteArray is an experimental unsigned API. Reading the bytes
 * as unsigned makes each one two lower-case hex digits, so byte -1 gives "ff" rather than "-1".
 */
@ExperimentalUnsignedTypes
fun ByteArray.toHexString(): String {
    return this.toUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
}

/**
 * Turns "rgb(1, 2, 3)" into "[1, 2, 3]", trims the brackets and splits on commas, giving [1, 2,
 * 3]. It also accepts the spaceless "rgb(1,2,3)" that hslToRgb writes. Any part that is not an
 * integer throws NumberFormatException.
 */
fun String.convertRGBStringToArray(): List<Int> {
    return this.replace("rgb(", "[")
        .replace(")", "]")
        .trim('[', ']')
        .split(",")
        .map { it.trim().toInt() }
}

/**
 * Inverse of convertRGBStringToArray, joining with ", ": [1, 2, 3] gives "rgb(1, 2, 3)".
 */
fun List<Int>.convertRgbListToString(): String {
    return "rgb(" + this.joinToString(", ") + ")"
}


/**
 * Lookup read by getCharFromUnicode. The index is a character code from 0 to 255 and the value is
 * the code point written in its place. Slots that hold '?'.code turn their character into a
 * question mark.
 */
var symbol_unicodemap = IntArray(256).apply {
    this[0] = '?'.code
    this[1] = '?'.code
    this[2] = '?'.code
    this[3] = '?'.code
    this[4] = '?'.code
    this[5] = '?'.code
    this[6] = '?'.code
    this[7] = '?'.code
    this[8] = '?'.code
    this[9] = '?'.code
    this[10] = '?'.code
    this[11] = '?'.code
    this[12] = '?'.code
    this[13] = '?'.code
    this[14] = '?'.code
    this[15] = '?'.code
    this[16] = '?'.code
    this[17] = '?'.code
    this[18] = '?'.code
    this[19] = '?'.code
    this[20] = '?'.code
    this[21] = '?'.code
    this[22] = '?'.code
    this[23] = '?'.code
    this[24] = '?'.code
    this[25] = '?'.code
    this[26] = '?'.code
    this[27] = '?'.code
    this[28] = '?'.code
    this[29] = '?'.code
    this[30] = '?'.code
    this[31] = '?'.code
    this[32] = 183 // ' '
    this[33] = '!'.code
    this[34] = 8704 // '"'
    this[35] = '#'.code
    this[36] = 8707 // '$'
    this[37] = '%'.code
    this[38] = '&'.code
    this[39] = 8717
    this[40] = '('.code
    this[41] = ')'.code
    this[42] = 8727 // '*'
    this[43] = '+'.code
    this[44] = ','.code
    this[45] = 8722 // '-'
    this[46] = '.'.code
    this[47] = '/'.code
    this[48] = '0'.code
    this[49] = '1'.code
    this[50] = '2'.code
    this[51] = '3'.code
    this[52] = '4'.code
    this[53] = '5'.code
    this[54] = '6'.code
    this[55] = '7'.code
    this[56] = '8'.code
    this[57] = '9'.code
    this[58] = ':'.code
    this[59] = ';'.code
    this[60] = '<'.code
    this[61] = '='.code
    this[62] = '>'.code
    this[63] = '?'.code
    this[64] = 8773
    this[65] = 913
    this[66] = 914
    this[67] = 935
    this[68] = 916
    this[69] = 917
    this[70] = 934
    this[71] = 915
    this[72] = 919
    this[73] = 921
    this[74] = 977
    this[75] = 922
    this[76] = 923
    this[77] = 924
    this[78] = 925
    this[79] = 927
    this[80] = 928
    this[81] = 920
    this[82] = 929
    this[83] = 931
    this[84] = 932
    this[85] = 933
    this[86] = 962
    this[87] = 937
    this[88] = 926
    this[89] = 936
    this[90] = 918
    this[91] = '['.code
    this[92] = 8756 // '\'
    this[93] = ']'.code
    this[94] = 8869 // '^'
    this[95] = '_'.code
    this[96] = '?'.code
    this[97] = 945
    this[98] = 946
    this[99] = 967
    this[100] = 948
    this[101] = 949
    this[102] = 966
    this[103] = 947
    this[104] = 951
    this[105] = 953
    this[106] = 981
    this[107] = 954
    this[108] = 955
    this[109] = 956
    this[110] = 957
    this[111] = 959
    this[112] = 960
    this[113] = 952
    this[114] = 961
    this[115] = 963
    this[116] = 964
    this[117] = 965
    this[118] = 982
    this[119] = 969
    this[120] = 958
    this[121] = 968
    this[122] = 950
    this[123] = '{'.code
    this[124] = '|'.code
    this[125] = '}'.code
    this[126] = '~'.code
    this[127] = '?'.code

    this[128] = '?'.code
    this[129] = '?'.code
    this[130] = '?'.code
    this[131] = '?'.code
    this[132] = '?'.code
    this[133] = '?'.code
    this[134] = '?'.code
    this[135] = '?'.code
    this[136] = '?'.code
    this[137] = '?'.code
    this[138] = '?'.code
    this[139] = '?'.code
    this[140] = '?'.code
    this[141] = '?'.code
    this[142] = '?'.code
    this[143] = '?'.code
    this[144] = '?'.code
    this[145] = '?'.code
    this[146] = '?'.code
    this[147] = '?'.code
    this[148] = '?'.code
    this[149] = '?'.code
    this[150] = '?'.code
    this[151] = '?'.code
    this[152] = '?'.code
    this[153] = '?'.code
    this[154] = '?'.code
    this[155] = '?'.code
    this[156] = '?'.code
    this[157] = '?'.code
    this[158] = '?'.code
    this[159] = '?'.code
    this[160] = '?'.code
    this[161] = 978
    this[162] = 8242
    this[163] = 8804
    this[164] = 8260
    this[165] = 8734
    this[166] = 402
    this[167] = 9827
    this[168] = 9830
    this[169] = 9829
    this[170] = 9824
    this[171] = 8596
    this[172] = 8592
    this[173] = 8593
    this[174] = 8594
    this[175] = 8595

    this[176] = '?'.code
    this[177] = 177
    this[178] = 8243
    this[179] = 8805
    this[180] = 215
    this[181] = 8733
    this[182] = 8706
    this[183] = 8226
    this[184] = 247
    this[185] = 8800
    this[186] = 8801
    this[187] = 8776
    this[188] = 8230
    this[189] = '?'.code
    this[190] = '?'.code
    this[191] = 8629

    this[192] = 8501
    this[193] = 8465
    this[194] = 8476
    this[195] = 8472
    this[196] = 8855
    this[197] = 8853
    this[198] = 8709
    this[199] = 8745
    this[200] = 8746
    this[201] = 8835
    this[202] = 8839
    this[203] = 8836
    this[204] = 8834
    this[205] = 8838
    this[206] = 8712
    this[207] = 8713
    this[208] = 8736
    this[209] = 8711
    this[210] = 174
    this[211] = 169
    this[212] = 8482
    this[213] = 8719
    this[214] = 8730
    this[215] = 8901
    this[216] = 172
    this[217] = 8743
    this[218] = 8744
    this[219] = 8660
    this[220] = 8656
    this[221] = 8657
    this[222] = 8658
    this[223] = 8659
    this[224] = 9674
    this[225] = 9001
    this[226] = 174
    this[227] = 169
    this[228] = 8482
    this[229] = 8721

    this[230] = '?'.code
    this[231] = '?'.code
    this[232] = '?'.code
    this[233] = '?'.code
    this[234] = '?'.code
    this[235] = '?'.code
    this[236] = '?'.code
    this[237] = '?'.code
    this[238] = '?'.code
    this[239] = '?'.code
    this[240] = '?'.code

    this[241] = 9002
    this[242] = 8747
    this[243] = 8992
    this[244] = '?'.code
    this[245] = 8993

    this[246] = '?'.code
    this[247] = '?'.code
    this[248] = '?'.code
    this[249] = '?'.code
    this[250] = '?'.code
    this[251] = '?'.code
    this[252] = '?'.code
    this[253] = '?'.code
    this[254] = '?'.code
    this[255] = '?'.code
}

/* constants for ZWShape */

val ZWSHAPE_POSITIONH_FROM_MAP = mapOf(
    "inner-margin-area" to "insidemargin",
    "outer-margin-area" to "outsidemargin",
    "left-margin-area" to "leftmargin",
    "right-margin-area" to "rightmargin",
    "char" to "character",
    "margin" to "margin",
    "text" to "column",
    "page" to "page"
)

/**
 * Only the first MSFallBackShapeLock in the list is read. True or t gives 1 and False or f gives
 * 0. No lock, or a lock without aspectRatio, gives null.
 */
fun List<MSFallBackShapeElements>.resolveLockAspectRatio(): Int? {
    val lock = this.filterIsInstance<MSFallBackShapeLock>().firstOrNull()
    return when (lock?.aspectRatio) {
        MSTrueFalse.True, MSTrueFalse.t -> 1
        MSTrueFalse.False, MSTrueFalse.f -> 0
        else -> null
    }
}

/**
 * 72 points make an inch of 96 pixels, so 12.0 points gives 16.0.
 */
fun Double.pointToPixel(): Float {
    return ((this / 72) * 96).toFloat()
}

/**
 * sym is hex text, so "F041" becomes the single character U+F041; text that is not hex throws
 * NumberFormatException.
 */
fun visitSymbol(sym: String, font: String): String {
    val c = Integer.parseInt(sym, 16).toChar()
    var s = c.toString()
    // The match is exact and case-sensitive, so "symbol" keeps the character unmapped.
    if (!font.isNullOrEmpty() && font.equals("Symbol")) {
        s = getCharFromUnicode(s)
    }
    return s
}

/**
 * Maps each character of the text separately and concatenates the results.
 */
fun getCharFromUnicode(symbolText: String): String {
    val listTextLen = symbolText.length
    var text = ""
    for (i in 0 until listTextLen) {
        // Only the low 12 bits of each code are kept, so U+F041 reads slot 0x041 (65) of the
        // table.
        val ch = symbolText[i].code and 0xFFF
        // Codes whose low 12 bits are 256 or more fall outside the table and get a fixed fallback
        // code point.
        val value = if (ch < symbol_unicodemap.size) symbol_unicodemap[ch] else 0x2610
        text += value.toChar()
    }
    return text
}

fun getZWShapeHorizontalPosition(hPosition: String): String {
    // Any position not in the map, including an empty string, becomes the value of "text", which
    // is "column".
    return if (ZWSHAPE_POSITIONH_FROM_MAP.containsKey(hPosition)) ZWSHAPE_POSITIONH_FROM_MAP[hPosition]!! else ZWSHAPE_POSITIONH_FROM_MAP["text"]!!
}

/**
 * Sizes are in inches and must match exactly in portrait order: 8.5 by 11.0 is "Letter", while
 * 11.0 by 8.5 is "Custom". A4 accepts a width of either 8.27 or 8.26.
 */
fun getPageStyle(pgWidth: Double, pgHeight: Double): String {
    return when {
        pgWidth == 8.5 && pgHeight == 11.0 -> "Letter"
        pgWidth == 8.5 && pgHeight == 14.0 -> "Legal"
        pgWidth == 5.5 && pgHeight == 8.5 -> "Statement"
        pgWidth == 7.25 && pgHeight == 10.5 -> "Executive"
        pgWidth == 11.69 && pgHeight == 16.54 -> "A3"
        (pgWidth == 8.27 || pgWidth == 8.26) && pgHeight == 11.69 -> "A4"
        pgWidth == 5.83 && pgHeight == 8.27 -> "A5"
        pgWidth == 10.12 && pgHeight == 14.33 -> "B4"
        pgWidth == 7.17 && pgHeight == 10.12 -> "B5"
        pgWidth == 4.13 && pgHeight == 9.5 -> "Envelope #10"
        else -> "Custom"
    }
}

/**
 * The lower bound is inclusive and the upper one exclusive, so results run from 1,000,000 to
 * 99,999,999.
 */
fun getRandomID(): Int {
    val min = 1_000_000
    val max = 100_000_000
    return Random.nextInt(min, max)
}


/*Colors Related Functons*/

fun convertMSShadeToZWColor(msShd: MSShd): String? {
    // Black is returned only when none of the cases below applies, for example when no value, fill
    // or theme fill is set.
    var zwColor: String? = RGB("#000000").toRgbString()

    // A "pctN" value wins over every other attribute: the pattern colour is blended into the fill
    // by N percent, with "auto" filled in for a missing colour or fill.
    msShd.msVal?.also {
        if (it.startsWith("pct")) {
            val shadingPerc = it.substringAfter("pct").toInt()
            val msColor = msShd.msColor ?: "auto"
            val msFill = msShd.msFill ?: "auto"
            return wordShadingToRgb(shadingPerc, msColor, msFill)
        }
    }

    // An "auto" fill with no pct value means no shading, so null is returned before any theme fill
    // is looked at.
    msShd.msFill?.also {
        if (it == "auto") {
            return null
        }
    }

    // When a theme fill is present, its token is returned and the plain fill below is never read.
    // "text1" becomes "zwdark1", and names without a case, such as "accent1", become "zwaccent1".
    msShd.msThemeFill?.also {
        zwColor = when (it) {
            "text1" -> "zwdark1"
            "text2" -> "zwdark2"
            "background1" -> "zwlight1"
            "background2" -> "zwlight2"
            "hyperlink" -> "zwhlink"
            "followedHyperlink" -> "folHlink"
            else -> "zw" + it
        }
        // Shade and tint are kept as suffixes on the token, "*" for shade and "/" for tint.
        // convertZWThemeToRGBColor splits on these same characters.
        msShd.msThemeFillShade?.also {
            zwColor += "*" + it.hexToDecimal()
        }
        msShd.msThemeFillTint?.also {
            zwColor += "/" + it.hexToDecimal()
        }
    }?.also {
        if (zwColor != null) {
            return zwColor
        }
    }

    msShd.msFill?.also {
        if (it != "auto") {
            // Fill text longer than seven characters is cut to its first seven before RGB parses
            // it.
            val rgb = if (it.length > 7) {
                RGB(it.substring(0, 7))
            } else {
                RGB(it)
            }
            zwColor = rgb.toRgbString()
        }
    }
    return zwColor
}

/**
 * Example: pct 10 with both attributes "auto" blends from white toward black. 255 - 255 * 0.1 =
 * 229.5, truncated to 229, gives "rgb(229, 229, 229)".
 */
fun wordShadingToRgb(pctValue: Int, colorAttr: String, fillAttr: String): String {
    // Both colours must be six hex digits without '#', because pctToRgb reads them by fixed
    // substrings.
    val backgroundColor = if (fillAttr.lowercase() == "auto") "FFFFFF" else fillAttr
    val foregroundColor = if (colorAttr.lowercase() == "auto") "000000" else colorAttr

    val (r, g, b) = pctToRgb(pctValue, backgroundColor, foregroundColor)

    return "rgb($r, $g, $b)"
}

/**
 * Linear blend per channel: pct 0 gives baseColor, pct 100 gives shadeColor. Colours shorter than
 * six characters throw StringIndexOutOfBoundsException.
 */
private fun pctToRgb(pctValue: Int, baseColor: String, shadeColor: String): Triple<Int, Int, Int> {
    val baseR = baseColor.substring(0, 2).toInt(16)
    val baseG = baseColor.substring(2, 4).toInt(16)
    val baseB = baseColor.substring(4, 6).toInt(16)

    val shadeR = shadeColor.substring(0, 2).toInt(16)
    val shadeG = shadeColor.substring(2, 4).toInt(16)
    val shadeB = shadeColor.substring(4, 6).toInt(16)

    val factor = pctValue / 100.0

    // toInt truncates rather than rounds. coerceIn keeps channels in 0..255 when pctValue lies
    // outside 0..100.
    val r = (baseR + (shadeR - baseR) * factor).toInt().coerceIn(0, 255)
    val g = (baseG + (shadeG - baseG) * factor).toInt().coerceIn(0, 255)
    val b = (baseB + (shadeB - baseB) * factor).toInt().coerceIn(0, 255)

    return Triple(r, g, b)
}

/**
 * Reads the tokens that convertMSShadeToZWColor writes. "zwaccent1*50" resolves accent1 from the
 * theme and then halves its lightness.
 */
fun convertZWThemeToRGBColor(colorVal: String, theme: ZWTheme): String? {
    var colorVal = colorVal
    var rgb: String? = "rgb(0,0,0)"
    colorVal = colorVal.replace("zw", "")
    colorVal = colorVal.replace("#", "")
    // "*100/100" leaves the colour unchanged, so it is dropped before the shade and tint checks.
    colorVal = colorVal.replace("*100/100", "")
    // Any exception skips the rest, so rgb stays "rgb(0,0,0)" unless a branch already assigned it.
    try {
        // A "*" is checked first, so a token with both marks takes the shade path, and everything
        // after "*" goes to getShadeAppliedColor.
        if (colorVal.indexOf("*") > -1) {
            var colorArray: Array<String> = colorVal.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            colorVal = colorArray[0]
            colorVal = getRGBThemeColor(colorVal, theme)
            rgb = getShadeAppliedColor(colorVal, colorArray[1].trim { it <= ' ' })
        } else if (colorVal.indexOf("/") > -1) {
            var colorArray: Array<String> = colorVal.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            colorVal = colorArray[0]
            colorVal = getRGBThemeColor(colorVal, theme)
            rgb = getTintAppliedColor(colorVal, colorArray[1].trim { it <= ' ' })
        } else {
            rgb = getRGBThemeColor(colorVal, theme)
        }
    } catch (e: java.lang.Exception) {
    }
    return rgb
}

/**
 * Everything but digits and commas is stripped, so "rgb(255, 128, 0)" gives "FF8000". Fewer than
 * three parts throws.
 */
fun convertRGBToHex(rgb: String): String {
    val rgbValue = ConvertUtil.rgbOnlyPattern.replace(rgb, "")
    val rgbArray = rgbValue.split(",")
    // and 0xFF keeps only the low byte, so 300 gives "2C"; padStart keeps 5 as "05".
    val hexaRed: String = (rgbArray[0].toInt() and 0xFF).toString(16).padStart(2, '0')
    val hexaGreen: String = (rgbArray[1].toInt() and 0xFF).toString(16).padStart(2, '0')
    val hexaBlue: String = (rgbArray[2].toInt() and 0xFF).toString(16).padStart(2, '0')
    var hexa = hexaRed + hexaGreen + hexaBlue
    hexa = hexa.uppercase()
    return hexa
}

/**
 * Accepts both short and long names for dark and light ("dk1" or "dark1"). Any other name,
 * including "hlink", gives "rgb(0,0,0)".
 */
fun getRGBThemeColor(themeName: String, zwTheme: ZWTheme): String {
    var zwRGBThemeColor: String = "rgb(0,0,0)"
    zwRGBThemeColor = when (themeName) {
        "dk1", "dark1" -> zwTheme.color.dark1
        "dk2", "dark2" -> zwTheme.color.dark2
        "lt1" -> zwTheme.color.light1
        "lt2" -> zwTheme.color.light2
        "accent1" -> zwTheme.color.accent1
        "accent2" -> zwTheme.color.accent2
        "accent3" -> zwTheme.color.accent3
        "accent4" -> zwTheme.color.accent4
        "accent5" -> zwTheme.color.accent5
        "accent6" -> zwTheme.color.accent6
        "light1" -> zwTheme.color.light1
        "light2" -> zwTheme.color.light2
        else -> zwRGBThemeColor
    }
    return zwRGBThemeColor
}

/**
 * Scales HSL lightness by shade / 100. Example: rgb(255,0,0) is hsl(0, 1, 0.5), and shade "50"
 * makes the lightness 0.25, which hslToRgb turns into "rgb(128,0,0)".
 */
fun getShadeAppliedColor(rgb: String, shade: String): String? {
    var color: String? = null
    try {
        // Non-numeric shade text throws here, and the catch then returns the colour unchanged.
        val shd = shade.toDouble()
        val hslValue = rgbToHsl(rgb)
        hslValue[2] = hslValue[2] * (shd / 100)
        color = hslToRgb(hslValue[0], hslValue[1], hslValue[2])
    } catch (e: java.lang.Exception) {
        color = rgb
    }
    return color
}

/**
 * Moves lightness toward white as l * tint + (1 - tint). Example: red with tint "50" gets
 * lightness 0.5 * 0.5 + 0.5 = 0.75, giving "rgb(255,128,128)".
 */
fun getTintAppliedColor(rgb: String, tintVal: String): String? {
    var tint: Double
    var color: String? = null
    try {
        tint = tintVal.toDouble()
        tint /= 100.0
        val hslValue = rgbToHsl(rgb)
        hslValue[2] = hslValue[2] * tint + (1 - tint)
        color = hslToRgb(hslValue[0], hslValue[1], hslValue[2])
    } catch (e: java.lang.Exception) {
        color = rgb
    }
    return color
}

/**
 * h, s and l are fractions from 0 to 1, with hue as a share of a full turn. The result has no
 * spaces, as in "rgb(128,0,0)".
 */
fun hslToRgb(h: Double, s: Double, l: Double): String? {
    var color: String? = "rgb(0,0,0)"
    var r = 0.0
    var g = 0.0
    var b = 0.0
    // Zero saturation is grey: all three channels equal the lightness, and hue is ignored.
    if (s == 0.0) {
        b = l
        g = b
        r = g // achromatic
    } else {
        // q and p are the upper and lower channel levels. Each channel is read at a hue offset by
        // a third of a turn from the others.
        val q = if (l < 0.5) l * (1 + s) else l + s - l * s
        val p = 2 * l - q
        r = hue2rgb(p, q, h + 1.0 / 3.0)
        g = hue2rgb(p, q, h)
        b = hue2rgb(p, q, h - 1.0 / 3.0)
    }
    // Channels are rounded half up, so 127.5 becomes 128.
    r = (r * 255).roundToInt().toDouble()
    g = (g * 255).roundToInt().toDouble()
    b = (b * 255).roundToInt().toDouble()
    color = "rgb(" + r.toInt() + "," + g.toInt() + "," + b.toInt() + ")"
    return color
}

/**
 * Wraps t into 0..1 and returns the channel level along a piecewise ramp between p and q. For t
 * below 1/6 it rises from p, up to 1/2 it holds q, up to 2/3 it falls back, and beyond that it is
 * p.
 */
fun hue2rgb(p: Double, q: Double, t: Double): Double {
    var t = t
    if (t < 0) t += 1.0
    if (t > 1) t -= 1.0
    if (t < 1 / 6.0) return p + (q - p) * 6 * t
    if (t < 1 / 2.0) return q
    return if (t < 2 / 3.0) p + (q - p) * (2 / 3.0 - t) * 6 else p
}

/**
 * Reads the text between the first "(" and the last ")". At least three comma-separated numbers
 * are required, or an exception follows. Example: rgb(255,0,0) gives [0.0, 1.0, 0.5].
 */
fun rgbToHsl(rgb: String): DoubleArray {
    val rgbValues = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')'))
    val colorsOnly = rgbValues.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    var r = colorsOnly[0].toDouble()
    var g = colorsOnly[1].toDouble()
    var b = colorsOnly[2].toDouble()

    r /= 255.0
    g /= 255.0
    b /= 255.0

    val max = r.coerceAtLeast(g.coerceAtLeast(b))
    val min = r.coerceAtMost(g.coerceAtMost(b))

    var h = (max + min) / 2
    var s = (max + min) / 2
    val l = (max + min) / 2

    // Equal channels mean grey, so hue and saturation are set to zero.
    if (max == min) {
        h = 0.0
        s = h // achromatic
    } else {
        val d = max - min
        s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
        // Adding 6 keeps hue non-negative when g < b. For rgb(255,0,128), (0 - 0.502) + 6 = 5.498,
        // which divided by 6 gives about 0.916.
        if (max == r) { h = (g - b) / d + (if (g < b) 6 else 0) }
        else if (max == g) { h = (b - r) / d + 2 }
        else if (max == b) { h = (r - g) / d + 4 }
        h /= 6.0
    }
    return doubleArrayOf(h, s, l)
}

/**
 * Any value other than the three listed header types maps to "default".
 */
fun Int.convertToMSHeaderType(): String {
    return when (this) {
        ZWHeaderType.Default.value -> "default"
        ZWHeaderType.even.value -> "even"
        ZWHeaderType.first.value -> "first"
        else -> "default"
    }
}

/**
 * Same mapping as convertToMSHeaderType, for footer types.
 */
fun Int.convertToMSFooterType(): String {
    return when (this) {
        ZWFooterType.Default.value -> "default"
        ZWFooterType.even.value -> "even"
        ZWFooterType.first.value -> "first"
        else -> "default"
    }
}

/**
 * Unit, colour and text helpers of the import and export, called as ConvertUtil.x(value).
 * Lengths without a unit are read as twips (1440 to the inch, 20 to the point).
 */
object ConvertUtil {

    private const val PX_PER_INCH = 96.0
    private const val PT_PER_INCH = 72.0
    private const val TWIPS_PER_INCH = 1440.0
    /**
     * 9525 is 914400 / 96, so conversions via pixels and via inches agree.
     */
    private const val EMU_PER_PX = 9525.0
    private const val EMU_PER_INCH = 914400.0

    // The share of total that value is, in percent: 2500 of 5000 gives 50.0
    fun convertValueToPercentage(value: Double, total: Double): Double = value / total * 100

    private val numberOnly = "[^0-9.-]".toRegex()
    /**
     * Keeps letters and "%", so "50%" gives "%" and "1440" gives "".
     */
    private val alphabetsOnly = "[^A-Za-z%]".toRegex()

    /** Removes everything but the digits and commas of an "rgb(r, g, b)" string. */
    val rgbOnlyPattern = "[^0-9,]".toRegex()

    /** Merge field ids keep letters and digits only. */
    val OTHER_THAN_PLAIN_TEXT_REGEX = "[^A-Za-z0-9]".toRegex()

    /** Merge field display names also keep spaces, underscores and hyphens. */
    val OTHER_THAN_CLEAR_TEXT_REGEX = "[^A-Za-z0-9 _-]".toRegex()

    /** Date formats a date field may keep; any other format falls back to the default "M/d/yy". */
    val WRITER_SUPPORTED_DATE_FORMATS: List<String> = listOf(
        "M/d/yy", "MMMM d, yyyy", "MMM. d, yy", "d MMMM, yyyy", "d MMMM yyyy",
        "dd/MM/yyyy", "dd.MM.yyyy", "yyyy/MM/dd", "yyyy-MM-dd", "d-M-yyyy"
    )

    /** VML dash styles to shape stroke types. */
    val ZWSHAPE_STROKE_STYLE: Map<String, String> = mapOf(
        "solid" to ZWShapeStrokeType.Solid.value,
        "dash" to ZWShapeStrokeType.Dash.value,
        "shortdash" to ZWShapeStrokeType.Dash.value,
        "dot" to ZWShapeStrokeType.RoundDot.value,
        "shortdot" to ZWShapeStrokeType.SquareDot.value,
        "1 1" to ZWShapeStrokeType.SquareDot.value,
        "longdash" to ZWShapeStrokeType.LongDash.value,
        "dashdot" to ZWShapeStrokeType.DashDot.value,
        "shortdashdot" to ZWShapeStrokeType.DashDot.value,
        "longdashdot" to ZWShapeStrokeType.LongDashDot.value,
        "shortdashdotdot" to ZWShapeStrokeType.LongDashDotDot.value,
        "longdashdotdot" to ZWShapeStrokeType.LongDashDotDot.value
    )

    /** VML dash styles to text box border types. */
    val ZWTEXTBOX_BORDER_STYLE: Map<String, String> = mapOf(
        "solid" to ZWBorderStringType.solid.value,
        "dash" to ZWBorderStringType.dashed.value,
        "shortdash" to ZWBorderStringType.dashed.value,
        "longdash" to ZWBorderStringType.dashed.value,
        "dashdot" to ZWBorderStringType.dashed.value,
        "shortdashdot" to ZWBorderStringType.dashed.value,
        "longdashdot" to ZWBorderStringType.dashed.value,
        "shortdashdotdot" to ZWBorderStringType.dashed.value,
        "longdashdotdot" to ZWBorderStringType.dashed.value,
        "dot" to ZWBorderStringType.dotted.value,
        "shortdot" to ZWBorderStringType.dotted.value,
        "1 1" to ZWBorderStringType.dotted.value
    )

    /** VML arrow heads (lower case) to stroke marker types. */
    val ZWLINE_ARROW_TYPE: Map<String, String> = mapOf(
        "none" to ZWShapeStrokeMarkerType.None.value,
        "open" to ZWShapeStrokeMarkerType.Open.value,
        "block" to ZWShapeStrokeMarkerType.Block.value,
        "classic" to ZWShapeStrokeMarkerType.Classic.value,
        "diamond" to ZWShapeStrokeMarkerType.Diamond.value,
        "oval" to ZWShapeStrokeMarkerType.Oval.value
    )

    /** VML arrow widths (lower case) to stroke marker widths. */
    val ZWLINE_ARROW_WIDTH: Map<String, String> = mapOf(
        "narrow" to ZWShapeStrokeWidthType.Narrow.value,
        "medium" to ZWShapeStrokeWidthType.Medium.value,
        "wide" to ZWShapeStrokeWidthType.Wide.value
    )

    /** VML arrow lengths (lower case) to stroke marker lengths. */
    val ZWLINE_ARROW_LENGTH: Map<String, String> = mapOf(
        "short" to ZWShapeStrokeWidthType.Narrow.value,
        "medium" to ZWShapeStrokeWidthType.Medium.value,
        "long" to ZWShapeStrokeWidthType.Wide.value
    )

    /** Numeric font weights ("100" to "900") to shape font weights. */
    val ZWSHAPE_FONT_WEIGHT: Map<String, String> = mapOf(
        "100" to ZWShapeFontweight.Thin.value,
        "200" to ZWShapeFontweight.Extra_Light.value,
        "300" to ZWShapeFontweight.Light.value,
        "400" to ZWShapeFontweight.Normal.value,
        "500" to ZWShapeFontweight.Medium.value,
        "600" to ZWShapeFontweight.Demi_Bold.value,
        "700" to ZWShapeFontweight.Bold.value,
        "800" to ZWShapeFontweight.Heavy.value,
        "900" to ZWShapeFontweight.Black.value
    )

    /** Weight words that may end a font name, longest first, with their numeric weights. */
    private val FONT_WEIGHT_WORDS: List<Pair<String, Int>> = listOf(
        "extralight" to 200, "ultralight" to 200, "semibold" to 600, "demibold" to 600,
        "extrabold" to 800, "ultrabold" to 800, "thin" to 100, "light" to 300, "medium" to 500,
        "bold" to 700, "heavy" to 900, "black" to 900
    )

    /** The number in a length, e.g. "12.5pt" gives 12.5. */
    fun removeUnit(value: String): Double = numberOnly.replace(value, "").toDouble()

    /** The letters (and %) of a length, e.g. "12.5pt" gives "pt"; empty for a bare number. */
    fun getUnit(value: String): String = alphabetsOnly.replace(value, "")

    /** Same as removeUnit, for callers that only want the digits. */
    fun clearUnits(value: String): String = numberOnly.replace(value, "")

    /** Lower-cases the unit of a length and drops spaces, e.g. "12 PT" gives "12pt". */
    fun normalizeAnyUnit(value: String): String = value.replace(" ", "").lowercase()

    /**
     * Every length helper that takes text scales through inches. Example: "2.54cm" gives 1.0,
     * which anyUnitToTwips turns into "1440".
     */
    private fun lengthInInches(value: String): Double {
        val number = removeUnit(value)
        // The unit is compared in lower case. A bare number counts as twips, and any unit not
        // listed, "%" included, is read as pixels.
        return when (getUnit(value).lowercase()) {
            "" -> number / TWIPS_PER_INCH
            "pt" -> number / PT_PER_INCH
            "px" -> number / PX_PER_INCH
            "in" -> number
            "cm" -> number / 2.54
            "mm" -> number / 25.4
            "pc", "pi" -> number / 6
            "emu" -> number / EMU_PER_INCH
            else -> number / PX_PER_INCH
        }
    }

    /** A length in inches, e.g. "1440" (twips) gives "1.0in" and "36pt" gives "0.5in". */
    fun anyToInches(fixed: String): String = "${roundToThree(lengthInInches(fixed))}in"

    /** A length in points. */
    fun anyToPoints(value: String): Float = (lengthInInches(value) * PT_PER_INCH).toFloat()

    /** A length in pixels, e.g. "12pt" gives "16.0px". */
    fun anyUnitToPx(value: String): String = "${roundToThree(lengthInInches(value) * PX_PER_INCH)}px"

    /** A length in pixels as a number. */
    fun anyUnitToFloatPx(value: String): Float = (lengthInInches(value) * PX_PER_INCH).toFloat()

    /** A length in whole twips, as the text OOXML attributes take. */
    fun anyUnitToTwips(value: String): String = (lengthInInches(value) * TWIPS_PER_INCH).roundToInt().toString()

    /** A CSS length in whole pixels. */
    fun convertToPixels(value: String): Float = anyUnitToFloatPx(value).roundToInt().toFloat()

    /** Points to whole twips. */
    fun pointsToTwips(points: Number): Int = (points.toDouble() * 20).roundToInt()

    /** "50%" to fiftieths of a percent, as OOXML pct widths take ("2500"). */
    fun convertToMSPercentage(value: String): String = (removeUnit(value) * 50).roundToInt().toString()

    /**
     * 240 twips gives 12.0 points.
     */
    fun twipToPoint(value: Double): Double = value / 20

    /**
     * The text must be a plain number; "240pt" throws NumberFormatException.
     */
    fun twipToPoint(value: String): Double = twipToPoint(value.toDouble())

    /** Line spacing in twips (240 a line) to lines. */
    fun twipToLineSpace(value: Double): Double = value / 240.0

    /**
     * "360" gives 1.5 lines.
     */
    fun twipToLineSpace(value: String): Double = twipToLineSpace(value.toDouble())

    /** Points ("12pt" or "12") to pixels. */
    fun ptToPX(value: String): Double = removeUnit(value) * PX_PER_INCH / PT_PER_INCH

    /** Twips to pixels, as "16.0px". */
    fun toPx(value: String): String = "${roundToTwo(value.toDouble() / 20 * PX_PER_INCH / PT_PER_INCH)}px"

    /** Border widths in eighths of a point to whole pixels, as "1px". */
    fun toZWBorderWidth(value: String): String = "${(value.toDouble() / 8 * PX_PER_INCH / PT_PER_INCH).roundToInt()}px"

    /** Half-points to points. */
    fun msTextSizeToZWSize(value: Double): Double = value * 0.5

    /**
     * "24" half-points gives 12.0 points.
     */
    fun msTextSizeToZWSize(value: String): Double = msTextSizeToZWSize(value.toDouble())

    /**
     * 952500 EMU gives 100.0 pixels.
     */
    fun emuToPx(value: Number): Double = value.toDouble() / EMU_PER_PX

    /**
     * Rounds up, so 9526 EMU gives "2px".
     */
    fun emuToPxString(value: Number): String = "${ceil(emuToPx(value)).toInt()}px"

    /** EMU to pixels, rounded up. */
    fun msExtToPx(value: Number): Double = ceil(value.toDouble() / EMU_PER_PX)

    /**
     * Not rounded: 914400 gives "1.0in" and 457200 gives "0.5in".
     */
    fun emuToInches(value: Number): String = "${value.toDouble() / EMU_PER_INCH}in"

    /** Angles in 60000ths of a degree to degrees. */
    fun degreeToRadian(value: Int): Int = value / 60000

    /**
     * Integer division truncates, so "5400000" gives 90 and 59999 gives 0. Text with a fraction
     * throws NumberFormatException.
     */
    fun degreeToRadian(value: String): Int = degreeToRadian(value.toInt())

    /** Thousandths of a percent to "n%". */
    fun toPercentage(value: Int): String = "${(value / 1000.0).roundToInt()}%"

    /**
     * 25500 gives 25.5, rounded to "26%".
     */
    fun toPercentage(value: String): String = toPercentage(value.toInt())

    /** A VML rotation ("45", "45fd", "-30") to degrees; "fd" values are in 65536ths of a degree. */
    fun MSShapeRotationToZWShapeRotation(value: String?): Double {
        // A null, empty or blank rotation means no rotation.
        if (value.isNullOrBlank()) return 0.0
        val v = value.trim()
        // "2949120fd" gives 45.0. Without the suffix, removeUnit keeps the sign and dot, so "-30"
        // gives -30.0.
        return if (v.endsWith("fd")) v.removeSuffix("fd").toDouble() / 65536.0 else removeUnit(v)
    }

    /**
     * Public access to roundToTwo.
     */
    fun roundOffToTwoDecimals(value: Double): Double = roundToTwo(value)

    /**
     * roundToInt throws on NaN, so NaN is passed through unchanged. 16.6667 gives 16.67.
     */
    private fun roundToTwo(value: Double): Double = if (value.isNaN()) value else (value * 100).roundToInt() / 100.0

    /**
     * Three decimals, as used by anyToInches and anyUnitToPx: 0.16666 gives 0.167.
     */
    private fun roundToThree(value: Double): Double = if (value.isNaN()) value else (value * 1000).roundToInt() / 1000.0

    /** Tab ids are two digits at least, e.g. "3" gives "03". */
    fun formatOutputWithPadding(value: String): String = value.padStart(2, '0')

    /** A merge field id: letters and digits only. */
    fun getPlainText(text: String): String = OTHER_THAN_PLAIN_TEXT_REGEX.replace(text, "")

    /** A merge field display name: letters, digits, spaces, underscores and hyphens. */
    fun getClearText(text: String): String = OTHER_THAN_CLEAR_TEXT_REGEX.replace(text, "")

    /** True when the text is a whole number of milliseconds since the epoch. */
    fun isEpochValue(value: String): Boolean = value.isNotEmpty() && value.all { it.isDigit() } && value.toLongOrNull() != null

    /** v-text-anchor to a text box vertical alignment: top, middle or bottom. */
    fun msVerticalAlignToZWVerticalAlign(anchor: String): VerticalAlign = when {
        // Prefix match, so "middle-center" gives middle. Any anchor starting with neither word, an
        // empty one included, gives top.
        anchor.startsWith("middle") -> VerticalAlign.middle
        anchor.startsWith("bottom") -> VerticalAlign.bottom
        else -> VerticalAlign.top
    }

    /** The web font that stands for a document font, kept with the original as its fallback. */
    fun getAlternativeFont(fontName: String): String = fontName.convertToZWFont()

    /** The weight named at the end of a font name, e.g. "Roboto Light" gives 300; null for none. */
    fun getFontVarience(fontName: String?): Int? {
        // Lower-cases and drops spaces and hyphens, so "Open Sans Semi-Bold" becomes
        // "opensanssemibold". A null name gives null.
        val name = fontName?.lowercase()?.replace(" ", "")?.replace("-", "") ?: return null
        // The first suffix in list order wins. The list's order makes "semibold" match before
        // "bold", giving 600 instead of 700, and "extralight" before "light".
        return FONT_WEIGHT_WORDS.firstOrNull { name.endsWith(it.first) }?.second
    }

    /** The shape fill type of a VML fill: none when the shape is not filled, else by its type. */
    fun getZWShapeFillType(fill: MSFallBackShapeFillProps, isShapeFilled: Boolean): ZWShapeFillType {
        // An unfilled shape is None whatever its fill type says.
        if (!isShapeFilled) return ZWShapeFillType.None
        // A missing fill type, or any type not listed, counts as Solid.
        return when (fill.fillType?.value) {
            // Linear and radial gradients both map to Gradient. Tile and frame fills both map to
            // Pict.
            MSFallBackShapeFillTypes.gradient.value, MSFallBackShapeFillTypes.gradientRadial.value -> ZWShapeFillType.Gradient
            MSFallBackShapeFillTypes.tile.value, MSFallBackShapeFillTypes.frame.value -> ZWShapeFillType.Pict
            MSFallBackShapeFillTypes.pattern.value -> ZWShapeFillType.Pattern
            else -> ZWShapeFillType.Solid
        }
    }

    /** A VML colour (hex, named or a theme key) as a custom solid fill colour. */
    fun processMSColorToZWColor(color: String, zwTheme: ZWTheme): ZWShapeSolidFillColor =
        ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = ShapeColor(color, zwTheme).toZWRGBIntColor().toMutableList()
        )
}
