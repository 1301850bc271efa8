/*
 * Converts measurement strings and raw numbers between document units (twips, EMU, points, pixels,
 * inches, millimetres and centimetres), mostly as extension functions on one object. Unit-bearing
 * strings are split by three regexes: removeUnit keeps the number, and getUnit and getAllUnit keep
 * the letters. The anyUnitTo* functions read the unit from the string's suffix, convert it through
 * fixed ratios of 96 pixels and 72 points per inch, and return the number with the new suffix.
 * anyToAnyUnit picks among them, and anyToPx strips the suffix back off.
 */
package com.zoho.writer.utils

import kotlin.math.roundToInt

object ConvertUtil {

    /**
     * Each regex matches the characters to discard, so replacing matches with "" keeps the rest:
     * numberOnly keeps digits, dots and minus signs, and alphabetsOnly keeps letters and plus
     * signs.
     */
    val numberOnly = "[^0-9.-]".toRegex()
    val alphabetsOnly = "[^A-Za-z+]".toRegex()

    /**
     * Also keeps '%', so "50%" yields "%" where getUnit yields an empty string.
     */
    val alphabetUnits = "[^A-Za-z+%]".toRegex()

    /**
     * A string with no letters is read as twips: "1440" gives 1440/1440 = 1.0 before
     * toStringDecimal gets 3 and true. "12pt" strips to "12.0" and becomes 12/72 inches, and any
     * other unit, including "in", returns the input unchanged.
     */
    fun anyToInches(value: String): String {

        val unit = value.getUnit()
        val valueWithoutUnit = value.removeUnit().toString()
        if (unit.isEmpty()) {
            return toStringDecimal(value.toDouble() / 1440, 3, true) + "in"
        }
        return when (unit) {
            "pt" -> valueWithoutUnit.ptToInches()
            "px" -> valueWithoutUnit.pxToInches()
            "in" -> value
            else -> value
        }
    }

    fun Int.msExtToPx(): Double {
        // divCeil receives the EMU value and 9525, the EMU count per pixel also used by emuToPx.
        return divCeil(this, 9525)
    }

    // 1440 twips  = 1 in
    // 1 px = 15 twips
    fun String.toPt(): String {
        return toStringDecimal(toDouble() / 20, 1) + "pt"
    }

    // 2 decimal place round
    fun String.toPx(): String {
        return toStringDecimal(toDouble().pointToPixel(), 2) + "px"
    }

    // 2 decimal place round
    fun String.pxToInches(): String {
        return toStringDecimal(toDouble().pxToInches(), 2) + "in"
    }

    fun Double.pxToInches(): Double {
        return this / 96
    }

    // 3 decimal place round
    fun String.ptToInches(): String {
        return toStringDecimal(toDouble().ptToInches(), 3, true) + "in"
    }

    fun Double.ptToInches(): Double {
        return this / 72
    }

    fun Double.mmToInches(): Double {
        return this / 25.4
    }

    // Width in eighths of a point, rounded to whole pixels
    fun String.toZWBorderWidth(): String {
        // For "12", 12/8 gives 1.5 pt, and 1.5/72*96 gives 2.0 px before toIntRound and
        // toStringDecimal.
        return toStringDecimal(toIntRound((toDouble() / 8).pointToPixel()).toDouble(), 3) + "px"
    }

    fun Int.msToZDocOpacity(): Int {
        // Integer division by 1000, so 75000 gives 75 and 999 gives 0.
        return this / 1000
    }

    fun Int.degreeToRadian(): Int {
        // Integer division by 60000, so 5400000 gives 90 and any remainder is dropped.
        return this / 60000
    }

    fun Int.toPercentage(): String {
        return "${divRound(this, 1000)}%"
    }

    fun Int.emuToPx(): Double {
        return this / 9525.0 //(9525 EMU = 1PX)
    }

    fun Int.emuToPxString(): String {
        return "${emuToPx().toIntCeil()}px"
    }

    fun Int.emuToInches(): String {
        // Uses 914400 EMU per inch, so 914400 gives "1.0in"; the Long overload below takes values
        // past Int range.
        return "${this / 914400.0}in"
    }

    fun Long.emuToInches(): String {
        return "${this / 914400.0}in"
    }

    // 240 twips per line
    fun Double.twipToLineSpace(): Double {
        return this / 240.0
    }

    //(20 Twips = 1 pt)
    fun Double.twipToPoint(): Double {
        return this / 20
    }

    fun String.ptToPX(): Double {
        // 1.3333… is 96/72. The whole string minus "pt" must parse, so "12pt" gives 16.0 and any
        // other leftover text throws NumberFormatException.
        return replace("pt", "").toDouble() * 1.3333333333333333
    }

    fun Double.msTextSizeToZWSize(): Double {
        return this * 0.5
    }

    fun String.cleanseChar(): String {
        var newValue = this
        // first() throws on an empty string. A private-use first character replaces the whole
        // string with one bullet, dropping any characters after it.
        if (newValue.first().category == CharCategory.PRIVATE_USE) {
            newValue = when (newValue.first()) {
                '\uF0A7' -> "○"// replace 61607 by 9675
                '\uF0B7' -> "●" // replace 61623 by 9679
                else -> "●"
            }
        }
        return newValue
    }

    fun Double.roundOffToTwoDecimals(): Double {
        // roundToInt throws on NaN, and the catch then returns the value unrounded; 1.236 becomes
        // 124, then 1.24.
        return try {
            this.times(100).roundToInt() / 100.0
        } catch (e: Exception) {
            this
        }
    }

    fun String.removeUnit(): Float {
        // "12.5pt" yields 12.5f, while input with no digits leaves "" or "-", and toFloat then
        // throws NumberFormatException.
        return numberOnly.replace(this, "").toFloat()
    }

    fun String.getUnit(): String {
        return alphabetsOnly.replace(this, "")
    }

    fun String.getAllUnit(): String {
        return alphabetUnits.replace(this, "")
    }

    fun String.anyUnitToPx(): String {
        val ppi = 96.0
        val numeric = removeUnit()
        val converted = when {
            // The pt branch parses the string itself through ptToPX. With no px branch, "10px" and
            // "10" both fall to else and give "10.0px".
            endsWith("pt") -> ptToPX()
            endsWith("cm") -> numeric * (ppi / 2.54)
            endsWith("mm") -> numeric * (ppi / 25.4)
            endsWith("in") -> numeric * ppi
            else -> numeric
        }
        return "${converted}px"
    }

    fun String.anyUnitToInches(): String {
        val ppi = 96.0
        val numeric = removeUnit()
        val ratio = when {
            // Each branch divides by that unit's count per inch, so "144pt" gives 2.0in.
            endsWith("pt") -> numeric / 72
            endsWith("cm") -> numeric / 2.54
            endsWith("mm") -> numeric / 25.4
            endsWith("px") -> numeric / ppi
            else -> numeric
        }
        return "${ratio}in"
    }

    fun String.anyUnitToCm(): String {
        val ppi = 96.0
        val numeric = removeUnit()
        val ratio = when {
            endsWith("in") -> numeric * 2.54
            // 0.035277… is 2.54/72 cm per point, and the mm version's 0.35277… is 25.4/72.
            endsWith("pt") -> numeric * 0.035277777777777776
            endsWith("mm") -> numeric * 0.1
            endsWith("px") -> numeric * (2.54 / ppi)
            else -> numeric
        }
        return "${ratio}cm"
    }

    fun String.anyUnitToMm(): String {
        val ppi = 96.0
        val numeric = removeUnit()
        val ratio = when {
            endsWith("in") -> numeric * 25.4
            endsWith("pt") -> numeric * 0.35277777777777775
            endsWith("cm") -> numeric * 10
            endsWith("px") -> numeric * (25.4 / ppi)
            else -> numeric
        }
        return "${ratio}mm"
    }

    fun String.anyUnitToPt(): String {
        val ppi = 96.0
        val numeric = removeUnit()
        val ratio = when {
            endsWith("in") -> numeric * 72
            endsWith("mm") -> numeric * (72 / 25.4)
            endsWith("cm") -> numeric * (72 / 2.54)
            endsWith("px") -> numeric *(72/ppi)
            else -> numeric
        }
        return "${ratio}pt"
    }

    fun String.anyToAnyUnit(toUnit: String): String {
        val unit = getAllUnit()
        // Compares units through getAllUnit, so "12pt" to "pt" returns the input as is. An
        // unrecognised toUnit is appended to the original string.
        return if (unit == toUnit) {
            this
        }else {
            when (toUnit) {
                "px" -> anyUnitToPx()
                "pt" -> anyUnitToPt()
                "mm" -> anyUnitToMm()
                "in" -> anyUnitToInches()
                "cm" -> anyUnitToCm()
                else -> this + toUnit
            }
        }
    }

    fun String.anyToPx(): Double {
        // dropLast(2) removes the "px" that anyUnitToPx adds; "10pt" gives 13.333…, which rounds
        // to 13.33.
        val px = anyUnitToPx().dropLast(2)
        return if (px.isNotEmpty()){
            px.toDouble().roundOffToTwoDecimals()
        }else{
            0.0
        }

    }

    fun String.anyToPxAsFloat(): Float {
        return anyToPx().toFloat()
    }

    fun String.anyToPxAsString(): String {
        return "${anyToPx()}px"
    }

    fun String.percentageToFloat(): Float {
        return removeSuffix("%").toFloat()
    }

    fun String.pxToDouble(): Double {
        // Drops the last two characters whatever they are, so "12px" gives 12.0 and "px" gives
        // 0.0.
        val px = dropLast(2)
        return if (px.isNotEmpty()){
            px.toDouble()
        }else{
            0.0
        }
    }


     fun String.anyToPercentage(total: String): Float {
        val floatValue = toFloat()
        val totalValue = total.toFloat()
         // Float division: "25" of "200" gives 12.5, and a zero total gives Infinity or NaN
         // instead of throwing.
         return floatValue/totalValue *100
    }

    // Plain-argument forms of the extensions above, as the callers name them (ConvertUtil.anyToPx(value)).
    @JvmName("anyToPxOf") fun anyToPx(value: String): Double = value.anyToPx()
    /**
     * Each extension here compiles to the same JVM signature as its plain-argument twin, so
     * distinct names avoid a declaration clash.
     */
    @JvmName("anyToPxAsFloatOf") fun anyToPxAsFloat(value: String): Float = value.anyToPxAsFloat()
    @JvmName("anyToPxAsStringOf") fun anyToPxAsString(value: String): String = value.anyToPxAsString()
    @JvmName("anyToAnyUnitOf") fun anyToAnyUnit(value: String, toUnit: String): String = value.anyToAnyUnit(toUnit)
    @JvmName("anyUnitToInchesOf") fun anyUnitToInches(value: String): String = value.anyUnitToInches()
    @JvmName("anyUnitToPxOf") fun anyUnitToPx(value: String): String = value.anyUnitToPx()
    @JvmName("getAllUnitOf") fun getAllUnit(value: String): String = value.getAllUnit()
    @JvmName("percentageToFloatOf") fun percentageToFloat(value: String): Float = value.percentageToFloat()
    @JvmName("pxToDoubleOf") fun pxToDouble(value: String): Double = value.pxToDouble()
    @JvmName("removeUnitOf") fun removeUnit(value: String): Float = value.removeUnit()
}
