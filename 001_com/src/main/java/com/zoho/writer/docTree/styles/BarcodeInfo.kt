/*
 * Holds a barcode's format and value and is serialized as barcode_info. Only value can be
 * reassigned.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("barcode_info")
class BarcodeInfo(
    val format: String,
    var value: String,
    val display_vl: Boolean? = null
)
