/*
 * Holds a barcode's format and value, serialized under the name "barcode_info"; display_vl is null
 * when omitted.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("barcode_info")
class BarcodeInfo(
        val format: String,
        val value: String,
        val display_vl: Boolean? = null
)
