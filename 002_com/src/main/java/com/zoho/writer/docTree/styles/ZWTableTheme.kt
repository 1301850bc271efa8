/*
 * Serializable table theme that pairs an optional name with a required theme object; the companion
 * builds the default theme.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWTableTheme(
    var themeName:String? = null,
    var themeObj:ZWTableThemeObj,
){
    companion object{
        /**
         * Each call builds a new theme named theme1, whose table cell borders are all solid.
         */
        fun getZWDefaultTableTheme():ZWTableTheme{
            return ZWTableTheme(
                themeName = "theme1",
                themeObj = ZWTableThemeObj(
                    tableProperty = ZWThemeTableStyle(
                        cell = ZWCommonCellStyle(
                            borders = ZWBorders().apply {
                                // The colour is a CSS-style rgb() string and the size carries a px
                                // unit.
                                all = ZWBorderValue(color = "rgb(0,0,0)", size = "1px", style = "solid")
                            }
                        )
                    )
                )
            )
        }
    }
}
