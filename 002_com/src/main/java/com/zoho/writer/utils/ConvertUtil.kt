/*
 * Converts measurement strings and numbers between twips, points, pixels, inches, centimetres,
 * millimetres and EMU, and returns either a number or a string with a unit suffix. Many string
 * helpers split a value with removeUnit and getUnit or getAllUnit, convert the number, and then
 * append the target unit. The anyUnitTo* family falls through to anyToAnyUnit and anyToPx. The
 * object holds only its three compiled regexes, which every call shares.
 */
package com.zoho.writer.utils

import kotlin.math.roundToInt
import kotlin.text.CharCategory

public object ConvertUtil {
    val numberOnly = "[^0-9^.]".toRegex()
    val alphabetsOnly = "[^A-Za-z+]".toRegex()
    val alphabetUnits = "[^A-Za-z+%]".toRegex()

    /**
     * Only "in", "px" and "pt" are converted; any other unit returns the input unchanged.
     */
    public fun anyToInches(value: String): String {
        val unitString = value.getUnit()
        val numValue = value.removeUnit().toString()

        // A value without a unit is taken as twips
        if (unitString.isEmpty()) {
            // For example, "1440" gives 1440 / 1440 = 1.0 before formatting.
            return (value.toDouble() / 1440).toStringDecimal(3, true).plus("in")
        }

        when (unitString) {
            "in" -> return value
            "px" -> return numValue.pxToInches()
            "pt" -> return numValue.ptToInches()
        }
        return value
    }

    public fun Int.msExtToPx(): Double = (this).divCeil(9525)

    public fun String.toPt(): String {
        // Divides twips by 20, so "240" becomes 12.0 before formatting.
        return (this.toDouble() / 20).toStringDecimal(1) + "pt"
    }

    public fun String.toPx(): String {
        return this.toDouble().pointToPixel().toStringDecimal(2) + "px"
    }

    public fun String.pxToInches(): String = this.toDouble().pxToInches().toStringDecimal(2) + "in"
    fun Double.pxToInches(): Double = this / 96

    /**
     * Converts points to inches.
     */
    public fun String.ptToInches(): String {
        return this.toDouble().ptToInches().toStringDecimal(3, true) + "in"
    }

    fun Double.ptToInches(): Double = this / 72

    fun Double.mmToInches(): Double = this / 25.4

    public fun String.toZWBorderWidth(): String {
        // Divides by 8 to get points, then converts to pixels, so "8" gives 1pt, which is about
        // 1.333px before toIntRound.
        return toIntRound((this.toDouble() / 8).pointToPixel()).toDouble().toStringDecimal(3) + "px"
    }

    /**
     * Integer division truncates, so 50000 gives 50.
     */
    public fun Int.msToZDocOpacity(): Int = this/1000

    /**
     * Integer division, so 5400000 gives 90.
     */
    public fun Int.degreeToRadian(): Int = this/60000

    public fun Int.toPercentage(): String = "${divRound(this, 1000)}%"

    /**
     * There are 9525 EMU per 96-dpi pixel and 914400 per inch; for example, 914400 EMU is 96.0px.
     */
    public fun Int.emuToPx(): Double = this / 9525.0
    public fun Int.emuToPxString(): String = "${this.emuToPx().toIntCeil()}px"
    public fun Long.emuToInches(): String = "${this / 914400.0}in"
    public fun Int.emuToInches(): String = "${this / 914400.0}in"

    public fun Double.twipToLineSpace(): Double = this / 240



    public fun Double.twipToPoint(): Double = this / 20

    /**
     * Transforms pt data to px value.
     * @receiver pt data point. For eg: 10pt
     * @return returns px value for the given pt data point.
     */
    public fun String.ptToPX(): Double = this.replace("pt", "").toDouble().times(4.0 / 3.0)

    public fun Double.msTextSizeToZWSize(): Double = this * (1.0 / 2)

    fun String.cleanseChar(): String {
        var c: String = this
        // The whole string is replaced by one circle symbol, so characters after the first are
        // dropped. An empty receiver makes first() throw.
        if (c.first().category == CharCategory.PRIVATE_USE) {
            c = when (c.first()) {
                ((0xF0A7).toInt()).toChar() -> "\u25CB" // Private Use (start char) [EF 82 A7]
                ((0xF0B7).toInt()).toChar() -> "\u25CF" // Private Use (start char) [EF 82 B7]
                else -> "\u25CF"
            }
        }

        return c;
    }


    fun Double.roundOffToTwoDecimals(): Double {
        // roundToInt throws on NaN, and the catch then returns the value unrounded. For example,
        // 3.14159 gives 314 / 100.0 = 3.14.
        return try {
            (this * 100).roundToInt() / 100.0
        } catch (e: Exception) {
            this
        }
    }

     fun String.removeUnit() : Double {
        return this.replace(numberOnly, "").toDouble()
    }

    fun String.getUnit() : String {
        return this.replace(alphabetsOnly, "")
    }

    fun String.getAllUnit() : String {
        return this.replace(alphabetUnits, "")
    }

     fun String.anyUnitToPx() : String{
        val ppi = 96.0
        val onlyValue = this.removeUnit()
        val px = when{
            // The unit is matched on the raw suffix. Here 12pt gives 12 × 4/3 = 16.0; in the cm
            // branch, 2.54cm gives 2.54 × 96/2.54 = 96.0.
            this.endsWith("pt") -> this.ptToPX()
            this.endsWith("cm") -> onlyValue * (ppi/2.54)
            this.endsWith("mm") -> onlyValue * (ppi/25.4)
            this.endsWith("in") -> onlyValue * ppi
            else -> return onlyValue.toString() + "px"
        }
        return px.toString() + "px"
    }

    fun String.anyUnitToInches() : String{
        val ppi = 96.0
        val onlyValue = this.removeUnit()
        val inches = when{
            this.endsWith("pt") -> onlyValue / 72
            this.endsWith("cm") -> onlyValue / 2.54
            this.endsWith("mm") -> onlyValue / 25.4
            this.endsWith("px") -> onlyValue / ppi
            else -> return onlyValue.toString() + "in"
        }
        return inches.toString() + "in"
    }

    fun String.anyUnitToCm() : String{
        val ppi = 96.0
        val onlyValue = this.removeUnit()
        val cm = when{
            this.endsWith("in") -> onlyValue * 2.54
            this.endsWith("pt") -> onlyValue * (2.54/72)
            this.endsWith("mm") -> onlyValue * (1.0/10)
            this.endsWith("px") ->  onlyValue * (2.54/ppi)
            else -> return onlyValue.toString() + "cm"
        }
        return cm.toString() + "cm"
    }

    fun String.anyUnitToMm() : String{
        val ppi = 96.0
        val onlyValue = this.removeUnit()
        val mm = when{
            this.endsWith("in") -> onlyValue * 25.4
            this.endsWith("pt") -> onlyValue * (25.4/72)
            this.endsWith("cm") -> onlyValue * (10)
            this.endsWith("px") -> onlyValue * (25.4 / ppi)
            else -> return onlyValue.toString() + "mm"
        }
        return mm.toString() + "mm"
    }

    fun String.anyUnitToPt() : String{

        val ppi = 96.0
        val onlyValue = this.removeUnit()
        val pt = when{
            this.endsWith("in") -> onlyValue * 72
            this.endsWith("mm") -> onlyValue * (72/25.4)
            this.endsWith("cm") -> onlyValue * (72/2.54)
            this.endsWith("px") -> onlyValue * (72 / ppi)
            else -> return onlyValue.toString() + "pt"
        }
        return pt.toString() + "pt"
    }

     fun String.anyToAnyUnit(toUnit: String): String{
        val anyString = this.getAllUnit()
        return when {
            // If the extracted unit already matches the target, the input comes back untouched. An
            // unknown target is simply appended to the original string.
            anyString == toUnit -> return this
            toUnit == "px" -> this.anyUnitToPx()
            toUnit == "pt" -> this.anyUnitToPt()
            toUnit == "mm" -> this.anyUnitToMm()
            toUnit == "in" -> this.anyUnitToInches()
            toUnit == "cm" -> this.anyUnitToCm()
            else -> this.plus(toUnit)
        }
    }
    
    fun String.anyToPx() : Double{
       // dropLast(2) removes the "px" suffix that anyUnitToPx always appends.
       return this.anyUnitToPx().dropLast(2).toDouble()
    }
}
