/*
 * Serializable table style extending ZWCommonTableStyle with optional paragraph and cell styles,
 * both null by default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
open class ZWThemeTableStyle @JvmOverloads constructor(
    var para: ZWStyleInsideParaStyle? = null,
    var cell: ZWCommonCellStyle? = null
) : ZWCommonTableStyle() {
}
