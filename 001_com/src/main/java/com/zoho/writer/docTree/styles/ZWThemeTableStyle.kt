/*
 * Serializable table style that adds optional paragraph and cell styles to ZWCommonTableStyle.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing arguments, which then stay null.
 */
@Serializable
open class ZWThemeTableStyle @JvmOverloads constructor(
    var para: ZWDefaultParaStyle? = null,
    var cell: ZWCommonCellStyle? = null
) : ZWCommonTableStyle()
