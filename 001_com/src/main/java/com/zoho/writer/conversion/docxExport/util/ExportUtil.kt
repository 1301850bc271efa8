/*
 * Helper methods for a DOCX export. They convert measurement strings and numbers between pixels,
 * points, inches, millimetres, twips and EMUs, and most of the float results are rounded to two
 * decimals through rounding. They translate colors between rgb() strings, hex and HSL, and can
 * darken a color by a shade percentage. They read media bytes and document properties from a
 * zipped document through the korlibs VFS, map style ids, positions and date fields to Word names,
 * and append key:value pairs to shape and group styles. Several helpers build on each other, for
 * example convertToPixels and toPoint.
 */
package com.zoho.writer.conversion.docxExport.util

import co.touchlab.kermit.Logger
import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeStroke
import korlibs.io.file.VfsFile
import korlibs.io.file.std.openAsZip
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Has no fields, so calls share no state and may come in any order.
 */
class ExportUtil{

    /**
     * Compares in lower case. For a theme name t, the strings "t" and "zwt" match, and so does
     * anything that begins with "t/", "t*", "zwt/" or "zwt*".
     */
    fun isThemeColor(color: String): Boolean{
        val colLower = color.lowercase()
        ConversionConstants.THEME_COLORS.forEach {
            if (colLower == it ||
                colLower == "zw$it" ||
                colLower.startsWith("$it/") ||
                colLower.startsWith("$it*") ||
                colLower.startsWith("zw$it/") ||
                colLower.startsWith("zw$it*")) {
                return true
            }
        }
        return false
    }

    /**
     * Strips everything except digits and commas, so "rgb(255, 0, 16)" becomes "255,0,16". Each
     * channel is masked with 0xFF, written as two hex digits and uppercased, giving "FF0010". A
     * value of 256 wraps to "00", and fewer than three numbers throws.
     */
    fun convertRGBToHex(rgb: String): String {
        var rgb = rgb
        var hexa: String
        rgb = rgb.replace("[^0-9,]+".toRegex(), "")
        val rgbArray = rgb.split(",".toRegex()).toTypedArray()

        val hexaRed = (rgbArray[0].toInt() and 0xFF).toString(16).padStart(2, '0')
        val hexaGreen = (rgbArray[1].toInt() and 0xFF).toString(16).padStart(2, '0')
        val hexaBlue = (rgbArray[2].toInt() and 0xFF).toString(16).padStart(2, '0')
        hexa = hexaRed + hexaGreen + hexaBlue
        hexa = convertToUppercase(hexa)
        return hexa
    }

    /**
     * Picks the unit from the first suffix found, testing pt, in, px, then mm; a bare number
     * counts as pixels. "12pt" gives 12/72*96 = 16, and "1in" gives 96. "25.4mm" becomes about 72
     * points, then 96 pixels. Non-numeric text throws NumberFormatException.
     */
    fun convertToPixels(value: String): Float {
        var measurement = 2f
        measurement = if (value.contains("pt")) {
            var d1 = value.replace("pt", "").toFloat()
            d1 = d1 / 72
            d1 *= 96
            d1
        } else if (value.contains("in")) {
            var d1 = value.replace("in", "").toFloat()
            d1 *= 96
            d1
        } else if (value.contains("px")) {
            val d1 = value.replace("px", "").toFloat()
            d1
        } else if (value.contains("mm")) {
            val points = millimeterToPoint(value.replace("mm", "").toFloat())
            pointToPixel(points)
        } else {
            value.toFloat()
        }
        measurement = rounding(measurement)
        return measurement
    }

    /**
     * Uses 9525 EMU per pixel (914400 EMU per inch divided by 96 DPI), so 2 px becomes 19050.
     */
    fun pixelToEMU(pixel: Float): Long {
        return rounding(pixel * 9525).toLong()
    }

    /**
     * Uses 12700 EMU per point (914400 divided by 72), so 3 becomes 38100.
     */
    fun pointToEnum(value: Long): Long {
        return rounding(value.toFloat() * 12700).toLong()
    }

    /**
     * Rounds pixels to two decimals before multiplying, so the result can differ from value*12700.
     * 1pt becomes 1.33 px and then 12668.25 EMU, not 12700.
     */
    fun pointToEmu(value: Float): Float {
        var emu = pointToPixel(value)  // WRT 72 DPI
        emu *= 9525
        emu = rounding(emu)
        return emu
    }

    /**
     * 72 points and 96 pixels make an inch, so 9pt becomes 12px.
     */
    fun pointToPixel(value: Float): Float {
        var value1 = value
        value1 = value1 / 72
        value1 *= 96
        value1 = rounding(value1)
        return value1
    }
    /**
     * Math.rint rounds ties to even at the hundredths: 2.125 becomes 212.5, then 212, then 2.12.
     */
    fun rounding(value: Float): Float {
        return Math.rint((value * 100).toDouble()).toFloat() / 100
    }

    /**
     * Uses 20 twips per point. toLong truncates the rounded value, so 10.53pt becomes 210.6 and
     * then "210".
     */
    fun pointToTwips(value: Float): String {
        var twips = 0f
        if (value != 0f) {
            twips = value * 20
        }
        twips = rounding(twips)
        return twips.toLong().toString()
    }

    /**
     * The factor is 25.4/72 millimetres per point.
     */
    fun pointToMillimeter(pt: Float): Double {
        return pt * 0.35277777777777775
    }

    /**
     * 50 becomes 0.5.
     */
    fun scaled(px: Float): Float {
        return (px / 100)
    }

    fun isStringUnicodeRepresentation(input: String): Boolean {
        val unicodeRepresentation = input.map { it.code.toString(16).padStart(4, '0') }
            .joinToString("\\u")
        return input == unicodeRepresentation || Regex("(\\\\u[0-9a-fA-F]{4})*").matches(input)
    }

    /**
     * Lists the zip's "media" folder and returns the bytes of the first entry whose path equals
     * bgImg exactly. bgImg must therefore use the same path form that listSimple reports. The
     * finally block closes the zip VFS on both returns and on exceptions.
     */
    suspend fun getImageByName(bgImg: String, zDoc: VfsFile): ByteArray? {
        val zDocDir = zDoc.openAsZip()
        try {
            val imageFiles = zDocDir["media"].listSimple()
            for (file in imageFiles){
                val fullImagePath = file.path
                if (bgImg == fullImagePath) {
                    return file.readBytes()
                }
            }
            return null
        } finally {
            zDocDir.vfs.close()
        }
    }

    /**
     * Reads /docprops.json and returns its raw text. Decoding it first makes text that even the
     * lenient parser rejects throw before any return, and finally still closes the zip.
     */
    suspend fun getDocProps(zDoc: VfsFile) : String{
        val zDocDir = zDoc.openAsZip()
        val json = Json {
            ignoreUnknownKeys=true
            isLenient=true
        }
        try {
            val docProps = zDocDir["/docprops.json"].readString()
            val a = json.decodeFromString<JsonElement>(docProps)
            val b = a

            return docProps
        } finally {
            zDocDir.vfs.close()
        }
    }

    /**
     * Empty input gives 0. Otherwise only digits, minus signs and dots are kept, so "12.5pt" gives
     * 12.5 and "-3mm" gives -3. A remainder that won't parse, such as "1.2.3", gives 0.
     */
    fun toFloat(value : String) : Float{
        if (value.isEmpty()){
            return 0f
        }
        return "[^-0-9.]+".toRegex().replace(value, "")
            .toFloatOrNull() ?: 0f
    }

    fun removeZ(date: String): String {
        return date.replace("Z".toRegex(), "")
    }

    fun removeAsh(id: String): String {
        return id.replace("#".toRegex(), "")
    }

    /**
     * Removes ASCII letters and %, so "50%" gives 50.0. An empty remainder throws
     * NumberFormatException.
     */
    fun removeUnit(value: String): Double {
        return value.replace("[a-zA-Z%]".toRegex(), "").toDouble()
    }

    /**
     * Converts epoch milliseconds into a local date-time in the named zone and gives its ISO
     * string. An unknown zone id throws, and the catch falls back to the string form of
     * ZWDateTime().getOriginalUTC().
     */
    fun milliSecondsToCalendar(milliseconds: Long, timezone: String, dateFmt: String?): String? {
        var dateFormat = dateFmt
        var milliSec = milliseconds
        var cal: String?
        try {
            if (dateFormat == null || dateFormat == "") dateFormat = "dd-M-yyyy HH:mm:ss"
            val timeZone = TimeZone.of(timezone)
            // The format is not applied: the result goes into w:date, which takes the ISO form
            // (xsd:dateTime) that the docx import parses back.
            cal = Instant.fromEpochMilliseconds(milliSec).toLocalDateTime(timeZone).toString()
            cal=removeZ(cal)
        } catch (e: Exception) {
            cal =  ZWDateTime().getOriginalUTC().toString()
            e.printStackTrace()
        }
        return cal
    }

    /**
     * Renders the instant as a local date-time in the fixed Asia/Kolkata zone. If that zone lookup
     * throws, it renders the same instant in UTC.
     */
    fun zwDateToMSDate(time: Long) : String{
        try{
            val timeZone = TimeZone.of("Asia/Kolkata")
            val instant = Instant.fromEpochMilliseconds(time)
            val newYorkTime = instant.toLocalDateTime(timeZone)
            return ("" + newYorkTime)
        }
        catch (e: Exception){
            val instant = Instant.fromEpochMilliseconds(time)
            val newYorkTime = instant.toLocalDateTime(TimeZone.UTC)
            return ("" + newYorkTime)
        }

    }

    /**
     * Uses 60000 units per degree, so 90 becomes 5400000.
     */
    fun degreeToRotation(value : Int) : Int{
        return  (value * 60000)
    }

    /**
     * The factor is 72/25.4 points per millimetre.
     */
    fun millimeterToPoint(mm: Float): Float {
        return (mm * 2.834645669291339).toFloat()
    }

    /**
     * inch must not be null because of the !!. toFloat drops the suffix, so "1.5in" gives 108.
     */
    fun inchToPoint(inch: String?): Float {
        return toFloat(inch!!) * 72
    }

    /**
     * 72/96 points per pixel, so 96px gives 72.
     */
    fun pixelToPoint(px: Float): Float {
        return (px * 0.75).toFloat()
    }

    /**
     * Square wrap always gives true. Any other wrap gives true only when isMarginAdded is true,
     * and null counts as false.
     */
    fun isMarginSubtractedOnImport(wrapType: ZWWrapType?, isMarginAdded: Boolean?): Boolean{
        if (wrapType == ZWWrapType.square){
            return true
        }
        else{
            return isMarginAdded == true
        }
    }

    /**
     * Checks suffixes in the order mm, in, pt, px; a bare number is taken as points and empty
     * input gives 0. "96px" gives 72, and "10mm" gives about 28.35.
     */
    fun toPoint(docValue: String): Float {
        var newDocValue = 1f
        if (docValue.isEmpty()){
            return 0f
        }
        if (docValue.contains("mm")) {
            newDocValue =  toFloat(docValue)
            newDocValue = millimeterToPoint(newDocValue)
        } else if (docValue.contains("in")) {
            newDocValue = inchToPoint(docValue)
        } else if (docValue.contains("pt")) {
            newDocValue = toFloat(docValue)
        } else if (docValue.contains("px")) {
            newDocValue =  toFloat(docValue)
            newDocValue =  pixelToPoint(newDocValue)
        }
        else{
            newDocValue = toFloat(docValue)
        }
        return newDocValue
    }
    /**
     * Reverse lookup: returns the key of the first POSITIONH_MAP entry whose value equals curVal,
     * or "page" when none matches.
     */
    fun getPosH(curVal : String) : String{
        var fromVal = "page"

        try {
            for (entry in ConversionConstants.POSITIONH_MAP) {
                if (curVal == entry.value) {
                    fromVal = entry.key
                    break
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        return fromVal
    }
    /**
     * Same reverse lookup over POSITIONV_MAP, with "paragraph" as the default.
     */
    fun getPosV(curVal : String) : String{
        var fromVal = "paragraph"

        try {
            for (entry in ConversionConstants.POSITIONV_MAP) {
                if (curVal == entry.value) {
                    fromVal = entry.key
                    break
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        return fromVal
    }

    /**
     * Uses 12700 EMU per point, rounded, so 0.75pt gives 9525, the same value as the fallback.
     */
    fun toImageBorder(value: Float): Float {
        var emu = 0F
        try {
            emu = value * 12700
            emu = rounding(emu)
        } catch (e: Exception) {
            emu = 9525F
        }
        return emu
    }

    // shape methods
    fun getShapeType(shapeData: ZWShapeData): String {
        // If properties, geometry, preset or type is null, the !! throws, the catch takes it, and
        // the result stays "RECT".
        var shapeTypeStr = "RECT"
        try {
            shapeTypeStr = shapeData.properties?.geometry?.preset?.type!!

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return shapeTypeStr
    }

    /**
     * Uses 65536 per degree, so 45 becomes 2949120.
     */
    fun getShapeRotation(rotation: Int): Int {
        return try {
            rotation * 65536
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }
    /**
     * convertRGBToHex keeps only digits and commas, so the parenthesis text is ignored. A missing
     * fill yields "null" parts that are stripped to empty fields, and toInt then throws.
     */
    fun getColorByFill(zwShapeFill: ZWShapeFill): String {
        var hex = ""
        val rgbArray = zwShapeFill.solidFill?.color?.fillColorRGB
        val color: String = convertRGBToHex("rgb(" + rgbArray?.get(0) + "," + rgbArray?.get(1) + "," + rgbArray?.get(2))
        hex = color
        return hex
    }

    /**
     * Multiplies by OPACITY_SCALING_FACTOR, divides by 100 and appends "f".
     */
    fun convertToMSOpacity(op: Float): String {
        return ((op * ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR) / 100).toString() + "f"
    }

    fun convertToUppercase(hexString: String): String {
        return hexString.uppercase()
    }

    /**
     * This function extracts the last word in the give string
     * @param str input string
     * @return last word in string
     */
    fun getLastWord(str: String): String {
        // Returns the text after the last comma, trimmed, so "Arial, sans-serif" gives
        // "sans-serif". Without a comma the whole string comes back trimmed.
        return str.substringAfterLast(",").trim()
    }

    /**
     * Multiplies by 1.42 and rounds to the nearest integer, so 10 gives "14pt".
     */
    fun getFontSize(size:Double): String{
        return (size * 1.42).roundToInt().toString()+"pt"
    }

    /**
     * Divides by 1.28 and truncates, so 100 gives 78.125 and then "78pt".
     */
    fun getWaterMarkImageDim(dimension: Float): String {
        val dimension = (dimension / 1.28).toInt()
        return "${dimension}pt"
    }

    /**
     * Draws from [0, 2^31) and writes lowercase hex of at most "7fffffff", left-padded with zeros
     * to 8 characters.
     */
    fun createRandomHexaString() : String {
        val random = kotlin.random.Random.Default
        val randomNumber = random.nextLong(0L, 2147483648)
        val randomHex = randomNumber.toString(16)
            .padStart(8, '0') // Ensure it's at least 8 chars
        return randomHex
    }
    /**
     * Calculate the color after applying shade over the input color
     * @param rgb The rgb string value input color
     * @param shade Shade value
     * @return Returns RGB string after applying shade
     */
    fun getShadeAppliedColor(rgb: String?, shade: String): String? {
        // Shade is a percentage of lightness. "rgb(255,0,0)" is HSL (0, 1, 0.5); shade "50" halves
        // L to 0.25, and hslToRgb gives "rgb(128,0,0)". rgb must not be null, and shade must parse
        // as a number.
        val shd = shade.toDouble()
        val hslValue = rgbToHsl(rgb!!)
        hslValue[2] = hslValue[2] * (shd / 100)
        return hslToRgb(hslValue[0],hslValue[1],hslValue[2])
    }

    /**
     * h, s and l are fractions from 0 to 1. Zero saturation gives a grey with all three channels
     * equal to l. Otherwise p and q bound the channel range, and each channel samples hue2rgb at a
     * third of a turn apart.
     */
    fun hslToRgb(h : Double, s :Double, l :Double) : String {
        var r : Double
        var g : Double
        var b : Double
        var color = "rgb(0,0,0)"
        if (s == 0.0) {
            r = l
            b = r
            g = b // achromatic
        } else {
            val q = if (l < 0.5) (l * (1 + s)) else ((l + s) - (l * s))
            val p = 2 * l - q
            r = hue2rgb(p, q, h + 1.0 / 3)
            g = hue2rgb(p, q, h)
            b = hue2rgb(p, q, h - 1.0 / 3)
        }
        // Math.rint rounds ties to even, so 127.5 becomes 128.
        r = Math.rint(r * 255)
        g = Math.rint(g * 255)
        b = Math.rint(b * 255)
        color = (("rgb(" + r.toInt()) + "," + g.toInt() + "," + b.toInt()) + ")"
        return color
    }

    /**
     * Wraps t into [0, 1], then ramps up from p to q over the first sixth, stays at q until one
     * half, and ramps down until two thirds.
     */
    fun hue2rgb(p: Double,q: Double, t: Double): Double {
        var t = t
        if (t < 0) t += 1.0
        if (t > 1) t -= 1.0
        if (t < 1.0 / 6) return p + (q - p) * 6 * t
        if (t < 1.0 / 2) return q
        if (t < 2.0 / 3) return p + (q - p) * (2.0 / 3 - t) * 6
        return p
    }

    /**
     * Takes the text between the first "(" and the last ")", so a string without ")" makes
     * substring throw. Hue comes out as a fraction of a turn: "rgb(0,255,0)" gives h = 2/6 = 1/3,
     * s = 1 and l = 0.5.
     */
    fun rgbToHsl(rgb: String): DoubleArray {
        // Extract the values from the rgb string
        val rgbValues = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')'))
        val rgbArray: Array<String> = rgbValues.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var r = rgbArray[0].toDouble()
        var g = rgbArray[1].toDouble()
        var b = rgbArray[2].toDouble()

        // Normalize the RGB values
        r /= 255
        g /= 255
        b /= 255

        // Calculate the min and max values
        val max = max(r, max(g, b))
        val min = min(r, min(g, b))

        // Calculate the HSL values
        var h = (max + min) / 2
        // h and s start at the lightness value but are always overwritten by one of the branches
        // below.
        var s = (max + min) / 2
        val l = (max + min) / 2
        if (max == min) {
            s = 0.0
            h = s // achromatic
        } else {
            val d = max - min
            s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
            if (max == r) {
                // Adding 6 when g < b keeps the red-sector hue non-negative before the division by
                // 6.
                h = (g - b) / d + (if (g < b) 6 else 0)
            } else if (max == g) {
                h = (b - r) / d + 2
            } else if (max == b) {
                h = (r - g) / d + 4
            }
            h /= 6.0
        }

        // Return the HSL array
        return doubleArrayOf(h, s, l)
    }

    /**
     * Maps internal style ids to Word style names, for example "h101" to "Title" and "4" to
     * "Strong". Any id not listed passes through unchanged.
     */
    fun convertToType(type: String): MSValue {
        val msVal = when (type) {
            "SubtitleChar" -> "Subtitle Char"
            "DefaultParagraphFont" -> "Default Paragraph Font"
            "TitleChar" -> "Title Char"
            //Character Styles
            "1" -> "Subtle Emphasis"
            "2" -> "Emphasis"
            "3" -> "Intense Emphasis"
            "4" -> "Strong"
            "5" -> "Subtle Reference"
            "6" -> "Intense Reference"
            "7" -> "Book Title"
            //Paragraph Styles
            "h0" -> "Normal"
            "h1" -> "Heading 1"
            "h2" -> "Heading 2"
            "h3" -> "Heading 3"
            "h4" -> "Heading 4"
            "h5" -> "Heading 5"
            "h6" -> "Heading 6"
            "h7" -> "Heading 7"
            "h8" -> "Heading 8"
            "h9"->"Heading 9"
            "h101" -> "Title"
            "h102" -> "Subtitle"
            "h103" -> "Quote"
            "h104" -> "Intense Quote"
            "h105" -> "List Paragraph"
            "h106" -> "No Spacing"
            "Heading1Char" -> "Heading 1 Char"
            "Heading2Char" -> "Heading 2 Char"
            "Heading3Char" -> "Heading 3 Char"
            "Heading4Char" -> "Heading 4 Char"
            "Heading5Char" -> "Heading 5 Char"
            "Heading6Char" -> "Heading 6 Char"
            "Heading7Char" -> "Heading 7 Char"
            "Heading8Char" -> "Heading 8 Char"
            else -> type
        }
        return MSValue(msVal)
    }

    /**
     * Removes every whitespace character, not just spaces.
     */
    fun removeSpace(name: String): String{
        return name.replace("\\s".toRegex(),"")
    }

    /**
     * msVal must not be null because of the !!.
     */
    fun removeSpace(value: MSValue): MSValue{
        val msVal = value.msVal!!.replace("\\s".toRegex(),"")
        return MSValue(msVal)
    }

    /**
     * Removes every case-sensitive "zw" anywhere in the string, not only a prefix.
     */
    fun removeZW(str: String): String {
        val newStr = str.replace("zw","")
        return newStr
    }

    /**
     * Returns empty input as it is. Each part split on a single whitespace character gets an
     * uppercase first letter, and the parts are rejoined with one space. Two spaces in a row
     * produce an empty part, and substring(0, 1) throws on it.
     */
    fun capitalizeWord(str: String?): String {
        if (str == null || str.isEmpty()) return str!!
        val words = str.split("\\s".toRegex()).toTypedArray()
        val result = StringBuilder()
        for (w in words) {
            result.append(w.substring(0, 1).uppercase() + w.substring(1) + " " ) //add space after each word
        }
        return result.toString().trim() //remove space which is added last
    }

    fun isAlreadyInstalled(fontList: MSFonts, fontRelName: String) {

    }

    /**
     * Uses 1440 per inch and truncates, so "0.5in" gives "720".
     */
    fun inchesToDxa(inches : String): String {
        val inch = "[^-0-9.]+".toRegex().replace(inches, "")
        val msDxa = (inch.toDouble() * 1440).toInt().toString()
        return msDxa
    }

    /**
     * Uses 914400 EMU per inch and truncates, so "1in" gives 914400.
     */
    fun inchesToDecimal(inches : String): Long {
        val inch = "[^-0-9.]+".toRegex().replace(inches, "")
        val decimal = (inch.toDouble() * 914400).toLong()
        return decimal
    }

    /**
     * Multiplies by 6 and truncates, so "2.5px" gives "15".
     */
    fun pixelsToUnit(pixel : String): String {
        val unit = "[^-0-9.]+".toRegex().replace(pixel, "")
        val units = (unit.toDouble() * 6).toInt()
        return units.toString()
    }

    /**
     * Divides by 1.33 and truncates, so "4px" gives "3".
     */
    fun pixelToSpace(pixel : String): String {
        val unit = "[^-0-9.]+".toRegex().replace(pixel, "")
        val units = (unit.toDouble() / 1.33).toInt()
        return units.toString()
    }

    /**
     * Gives true only for drop-cap shape data whose style is "normal" and which has neither a
     * shape fill nor a stroke fill.
     */
    fun isDropCap(zwShape: ZWShape): Boolean {
        if (zwShape.style.shapeData is ZWDropCapShapeData) {
            val fill: ZWShapeFill? = zwShape.style.shapeData.properties?.fill
            val stroke: ZWShapeStroke? = zwShape.style.shapeData.properties?.stroke
            if ((zwShape.style.shapeData as ZWDropCapShapeData).dropcapData?.style
                    ?.equals("normal") == true &&
                !isFilled(fill) && !isFilled(stroke?.let { it.fill })
            ) {
                return true
            }
        }
        return false
    }


    /**
     * Gives false when fill is null or when all five fill kinds are null; any one of them set
     * makes it true.
     */
    fun isFilled(fill: ZWShapeFill?): Boolean {
        if(fill?.solidFill == null && fill?.isGroupFill == null && fill?.patternFill == null && fill?.pictureFill == null && fill?.gradientFill == null){
            return false
        }
        return true
    }

    /**
     * Keeps only letters, digits, underscore, plus and hyphen, so "Times New Roman" becomes
     * "TimesNewRoman".
     */
    fun validateFontName(fontName: String): String {
        var updatedFontName=fontName
        updatedFontName = fontName.replace("""[^\p{L}\p{N}_+-]""".toRegex(), "")
        return updatedFontName
    }

    /**
     * Lower-cases the value, then checks suffixes in the order in, px, pt; a bare number is taken
     * as EMU already. Parse failures are printed and leave 0. "1in" gives 914400, and "2pt"
     * becomes 2.67 px, then 25431.75.
     */
    fun toEMU(value: String): Float {
        val exportUtil = ExportUtil()
        var emu = 0f
        val lowerCaseValue = value.lowercase()
        try {
            if (lowerCaseValue.indexOf("in") != -1) {
                emu = lowerCaseValue.replace("in", "").toFloat()
                emu *= 914400f
                // 1px -> 9525 emu
            } else if (lowerCaseValue.indexOf("px") != -1) {
                emu = lowerCaseValue.replace("px", "").toFloat()
                emu *= 9525f
            } else if (lowerCaseValue.indexOf("pt") != -1) {

                emu = lowerCaseValue.replace("pt", "").toFloat()
                emu = exportUtil.pointToPixel(emu) * 9525
            } else {
                try {
                    emu = lowerCaseValue.toFloat()
                } catch (nfe: NumberFormatException) {
                    nfe.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        emu = rounding(emu)
        return emu
    }

    /**
     * Appends "key:value;". An empty style gets the pair alone, and a style not ending in ";" gets
     * a separator first, so "width:10pt" becomes "width:10pt;height:5pt;".
     */
    fun addStyle(key: String, value: String, msShape: MSShape) {
        val style = "$key:$value;"

        msShape.style = if (msShape.style?.isEmpty() == true) msShape.style + style else if (msShape.style?.endsWith(";") == true) msShape.style + style else msShape.style + ";" + style

    }

    /**
     * Same joining rules as the MSShape overload, applied to the group's style.
     */
    fun addStyle(key: String, value: String, msGroup: MSGroup) {
        val style = "$key:$value;"

        msGroup.style = if (msGroup.style?.isEmpty() == true) msGroup.style + style else if (msGroup.style?.endsWith(";") == true) msGroup.style + style else msGroup.style + ";" + style

    }

    /**
     * Non-letters are ignored, and every letter must be an uppercase D, M, Y or E. "DD/MM/YYYY"
     * passes, "dd/MM" fails, and a string with no letters passes.
     */
    fun isWordDateSupportedFormat(format: String): Boolean {
        return format.filter { it.isLetter() }.all { it == 'D' || it == 'M' || it == 'Y' || it == 'E' }
    }

    /**
     * autodate and lastmodifieddate need isauto == 1, autodocversion and createddate never
     * qualify, and every other type does.
     */
    fun fieldRangeToBeCreated(format: ZWAutoFieldDateStyle): Boolean {
        return when (format.ftype) {
            ZWAutoFieldType.autodate,
            ZWAutoFieldType.lastmodifieddate ->  format.isauto == 1
            ZWAutoFieldType.autodocversion,
            ZWAutoFieldType.createddate -> false
            else -> true
        }
    }

    /**
     * Scales the table width by 50
     * @param width table width
     * @return width
     */
    fun toWidthInPercentage(width: Double): Double{
        // 50 units per percent, so 100 gives 5000. This matches Word's pct widths, which are
        // stored in fiftieths of a percent.
        var value=width
        try {
            value = (width * 50)
        } catch (e: java.lang.Exception) {
            Logger.e("Unhandled table width in POI $width", e)
            value = 5000.0
        }
        return value
    }

    /**
     * Removes ASCII letters and %, then parses; an empty remainder throws NumberFormatException.
     */
    fun replaceUnit(value: String): Double {
        return value.replace("[a-zA-Z%]".toRegex(), "").toDouble()
    }
}
