@file:JvmName("ColorUtilKt")

package com.zoho.writer.utils

import com.github.ajalt.colormath.model.RGB
import kotlin.math.roundToInt

fun RGB.toRgbString(): String {
    return "rgb(" + redInt + "," + greenInt + "," + blueInt + ")"
}


//converting the hexadecimal value to decimal value and rounding to get a int value
fun String.hexToDecimal(): Int {
   // Maps 00..FF onto 0..100: "80" is 128/255*100 = 50.2, rounded to 50.
   return (this.toInt(16) / 255.0 * 100).roundToInt()
}
