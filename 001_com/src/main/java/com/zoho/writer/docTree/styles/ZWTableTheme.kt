/*
 * Serializable pairing of an optional theme name with a required theme object. The companion
 * builds a default theme by filling a borders object via setAll with one 1px solid rgb(0,0,0)
 * value, then nesting it through cell style and table style.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWTableTheme(
    var themeName: String? = null,
    var themeObj: ZWTableThemeObj
) {
    companion object {
        fun getZWDefaultTableTheme() : ZWTableTheme {
            val zwTableStyleCommonStyle : ZWCommonCellStyle = ZWCommonCellStyle()
            val zwBorder : ZWBorders = ZWBorders()
            val zwBorderValue : ZWBorderValue = ZWBorderValue("rgb(0,0,0)","1px", type = "solid")
            zwBorder.setAll(zwBorderValue)
            zwTableStyleCommonStyle.borders = zwBorder
            val zwThemeTableStyle : ZWThemeTableStyle = ZWThemeTableStyle(cell = zwTableStyleCommonStyle)
            val zwTableThemeObj : ZWTableThemeObj = ZWTableThemeObj(tableProperty = zwThemeTableStyle)
            // Every call builds new objects, so callers can mutate the result without affecting
            // other callers.
            return ZWTableTheme("theme1",zwTableThemeObj)
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("ZWDefaultTableTheme_") val ZWDefaultTableTheme get() = getZWDefaultTableTheme()
    /**
     * Neither property caches, so every read runs the factory again and returns a new theme.
     */
    @get:JvmName("zWDefaultTableTheme_") val zWDefaultTableTheme get() = getZWDefaultTableTheme()
}
}
