package com.zoho.writer.constants

/**
 * Holds rgb() colour strings for black and blue, written with no spaces.
 */
object RgbColor {
    const val BLACK = "rgb(0,0,0)"
    const val BLUE = "rgb(0,0,255)"
}
