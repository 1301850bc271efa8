/*
 * Holds five string keys for color kinds, including hlink and accent.
 */
package com.zoho.writer.constants

object ColorConst {

    const val dark = "dark"
    const val light = "light"
    const val hLink = "hlink"
    const val folHLink = "folHlink"
    const val accent = "accent"
}
