/*
 * Describes a QR code image as a serializable style, with size, units, source, alt text, render
 * type and optional tooltip, plus a generated id and a fixed subtype tag.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWQRCodeStyle @JvmOverloads constructor(open val qrcode_info: QRCodeInfo? = null, override var ht: Float, @EncodeDefault override var ht_un: String = "px", override var wid: Float, @EncodeDefault override var wid_un: String = "px", open val src: String, override var alt: String = "", override var render_type: String? = "inline", open var tooltip: String? = null): ZWCommonImageStyle() {
    /**
     * Each new instance starts with an id from Utils.getRandomString(7).
     */
    override var id: String = Utils.getRandomString(7)

    // Not stored: a new id is produced on every read for floating QR codes, writes are ignored
    override var fid: String?
        get() = if (render_type == "float") Utils.getRandomString(7) else null
        set(value) {}

    /**
     * Always "QRCode", and written out despite equaling its default.
     */
    @EncodeDefault
    val subType: String = "QRCode"
}
