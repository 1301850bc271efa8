/*
 * Holds CSS property names as compile-time string constants under short keys, so style code shares
 * one spelling for each property.
 */
package com.zoho.writer.conversion.utils

object StyleConstants {
    const val ff = "font-family"
    const val size = "font-size"
    const val fs = "font-style"
    const val fw = "font-weight"
    const val fv = "font-variant"
    const val fgc = "color"
    const val td = "text-decoration"
    const val cs = "letter-spacing"
    const val align = "text-align"
    const val va = "vertical-align"
    const val bgc = "background-color"
    const val ls = "line-height"
    /**
     * Margin and padding have one entry per side, and no entry for the four-side shorthand.
     */
    const val mt = "margin-top"
    const val mr = "margin-right"
    const val mb = "margin-bottom"
    const val ml = "margin-left"
    const val pt = "padding-top"
    const val pr = "padding-right"
    const val pb = "padding-bottom"
    const val pl = "padding-left"
    const val ti = "text-indent"
    /**
     * The border entries name per-side CSS shorthands, each setting width, style and color
     * together.
     */
    const val bt = "border-top"
    const val br = "border-right"
    const val bb = "border-bottom"
    const val bl = "border-left"
    const val ht = "height"
    const val wid = "width"
    const val bgImg = "background-image"
    const val bgPos = "background-position"
    const val bgSz = "background-size"
    const val trans = "transform"
}
