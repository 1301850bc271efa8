package com.zoho.writer.constants

/**
 * Names of the theme colour slots (the keys of a theme's colour map).
 */
object WriterThemes {
    const val ACCENT_1 = "accent1"
    const val ACCENT_2 = "accent2"
    const val ACCENT_3 = "accent3"
    const val ACCENT_4 = "accent4"
    const val ACCENT_5 = "accent5"
    const val ACCENT_6 = "accent6"
    const val LIGHT_1 = "light1"
    const val LIGHT_2 = "light2"
    const val DARK_1 = "dark1"
    const val DARK_2 = "dark2"
}
