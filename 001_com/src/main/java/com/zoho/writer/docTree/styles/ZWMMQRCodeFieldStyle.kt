/*
 * Serializable style for a QR code merge field that combines image height and width with merge
 * info; the render type is set once at construction and decides whether an id is produced.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWMMQRCodeFieldStyle(
    var qrcode_info : QRCodeInfo?,
    override var ht : Float,
    override var wid : Float,
    val src : String,
    override val mminfo : CommonMMInfo,
    var tooltip : String? = null
) : ZWCommonImageStyle(),
    ZWMergeFieldStyle {
    /**
     * EncodeDefault keeps the value in serialized output even when it equals its default.
     */
    @EncodeDefault
    override var render_type : String? = getRenderType(this)
    override val mm_fld : String = ""
    override val ftype : String = "mergeField"
    @EncodeDefault
    val subType = "QRCode"
    override val fid: String?
        get() {
            // Each read makes a new 7-character random id when floating, so two reads differ;
            // other render types give null.
            return if (render_type == "float") {
                Utils.getRandomString(7)
            } else {
                null
            }
        }
}
