/*
 * Serializable entry for a qrcode field. It carries optional QRCodeInfo, and MMInfoSerializer
 * picks this class when the JSON "type" is "qrcode".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoQRcode
constructor(
    override var id: String,
    override var display_name: String,
    var qrcode_info: QRCodeInfo? = null,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null
):MMInfoRequired {
    // Always written to JSON, even though it is a default, so the output keeps the "qrcode" tag
    // that MMInfoSerializer routes on.
    @EncodeDefault
    override val type: String = "qrcode"
}
