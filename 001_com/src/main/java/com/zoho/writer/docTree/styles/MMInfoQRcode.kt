/*
 * A serializable record for a QR-code field whose type is fixed to "qrcode", the value
 * MMInfoSerializer reads to pick this class when decoding.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoQRcode (
        override var id:String,
        override var display_name:String,
        var qrcode_info: QRCodeInfo? = null,
        @EncodeDefault
        override var category: String? = "created",
        override var shorten_name: String? = null,
        override var group_name: String? = null,
        override val value:String? = null,
        override val mapping:ZWMap<String,CommonMMInfo>? = null
    ): MMInfoGeneral {
    /**
     * EncodeDefault keeps the type key in encoded JSON even when it is unchanged, so decoding can
     * dispatch on it.
     */
    @EncodeDefault
    override var type = "qrcode"

}
