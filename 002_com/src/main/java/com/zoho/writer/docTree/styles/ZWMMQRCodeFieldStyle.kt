/*
 * Holds the serializable style of a QR-code merge field image, keeping its size, source, merge
 * info and render type, with a fixed field type, subtype and pixel units.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWMMQRCodeFieldStyle(
       var qrcode_info: QRCodeInfo?, override var ht: Float, override var wid: Float, val src: String,
       @Serializable(with = MMInfoSerializer::class) override val mminfo: CommonMMInfo,
       override var render_type: String? = "inline", var tooltip: String? = null,
       override val id: String = Utils.getRandomString(7)
       ) : ZWCommonImageStyle(), ZWMergeFieldStyle {
    override var alt = ""
    override val mm_fld = ""
    /**
     * EncodeDefault writes the px units and the subtype into the encoded output even when they
     * keep their default values, which would otherwise be left out.
     */
    @EncodeDefault
    override var ht_un = "px"
    @EncodeDefault
    override var wid_un = "px"
    override val ftype = "mergeField"
    @EncodeDefault
    val subType = "QRCode"

    // A floating QR code gets a fresh random frame id; inline ones have none
    override val fid: String?
        get() {
            // Each read builds a new id, so two reads of the same floating style give different
            // values.
            return if (this.render_type == "float") Utils.getRandomString(7) else null
        }
}
