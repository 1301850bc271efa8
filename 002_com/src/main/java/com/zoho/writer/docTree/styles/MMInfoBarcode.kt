/*
 * Serializable field info of type barcode, holding optional barcode settings beside the required
 * id and display name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
internal class MMInfoBarcode(
    override var id: String,
    override var display_name: String,
    var barcode_info: BarcodeInfo? = null,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null
) : MMInfoRequired {
    /**
     * EncodeDefault writes this fixed type into output even at its default.
     */
    @EncodeDefault
    override val type: String = "barcode"
}
