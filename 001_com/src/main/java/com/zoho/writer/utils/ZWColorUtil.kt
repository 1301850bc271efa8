/*
 * Converts a ZWColor into a packed ARGB integer using Skia's makeARGB.
 */
package com.zoho.writer.utils

import com.zoho.writer.ZWColor
import org.jetbrains.skia.Color

fun ZWColor.toInt(): Int{
    return Color.makeARGB(this.alpha,this.red,this.green,this.blue)
}
