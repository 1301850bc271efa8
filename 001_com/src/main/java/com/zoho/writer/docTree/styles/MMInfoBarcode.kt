/*
 * Serializable barcode entry implementing MMInfoRequired, with optional BarcodeInfo; category
 * defaults to "created" and is always encoded, even when unchanged.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoBarcode (
    override var id: String,
    override var display_name: String,
    var barcode_info: BarcodeInfo? = null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override var group_name: String? = null
): MMInfoRequired {
    /**
     * EncodeDefault keeps type in the serialized output even though it is never changed from
     * "barcode".
     */
    @EncodeDefault
    override var type = "barcode"
}
