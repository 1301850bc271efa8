/*
 * Serializable placement data: required from and type, optional top and alignVal.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWPositionV @JvmOverloads constructor(
        var alignVal: String? = null,
        var from: String,
        var type: String,
        var top: Float? = null) {
            companion object {
                /**
                 * Each access constructs a new instance; mutating one leaves the others unchanged.
                 */
                val default: ZWPositionV
                    get() = ZWPositionV(from = "paragraph", type = ZWImagePositionType.absolute.absName)
            }
        }
