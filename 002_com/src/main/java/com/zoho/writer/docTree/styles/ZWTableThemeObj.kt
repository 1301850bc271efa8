/*
 * Holds a table theme as one serializable object: a base style plus optional styles for particular
 * rows, columns and bands.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWTableThemeObj @JvmOverloads constructor(@SerialName("tblPr") var tableProperty : ZWThemeTableStyle = ZWThemeTableStyle(),
                                var band1Horz : ZWThemeTableStyle? = null,
                                var firstRow : ZWThemeTableStyle? = null,
                                var firstColumn : ZWThemeTableStyle? = null,
                                var lastRow : ZWThemeTableStyle? = null,
                                var lastColumn : ZWThemeTableStyle? = null,
                                var band1Vert : ZWThemeTableStyle? = null,
                                var band2Horz : ZWThemeTableStyle? = null,
                                var band2Vert : ZWThemeTableStyle? = null ): ZWThemeTableStyle() {

}
