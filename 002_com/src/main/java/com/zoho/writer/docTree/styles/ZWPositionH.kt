/*
 * Serializable placement data: required from and type, optional left and alignVal.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWPositionH @JvmOverloads constructor(
    var left: Float? = null,
    var from: String,
    var type: String,
    var alignVal: String? = null) {
        companion object {
            /**
             * Built fresh on every access, so edits never leak between callers.
             */
            val default: ZWPositionH
                get() = ZWPositionH(from = "column", type = ZWImagePositionType.absolute.absName)
        }
    }
