/*
 * Describes a serializable barcode merge-field image style, with size, source, tooltip and merge
 * info, whose default "px" units and "BarCode" subtype are always written out.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWMMBarcodeFieldStyle(
    val barcode_info: BarcodeInfo? = null,
    override var ht: Float,
    override var wid: Float,
    val src: String,
    @Serializable(with = MMInfoSerializer::class)
    override val mminfo: CommonMMInfo,
    override var render_type: String? = "inline",
    var tooltip: String? = null,
    override val id: String = Utils.getRandomString(7)
): ZWCommonImageStyle(), ZWMergeFieldStyle {

    override var alt: String = ""
    override val mm_fld: String = ""

    /**
     * EncodeDefault writes the unit even when it keeps its "px" default.
     */
    @EncodeDefault
    override var ht_un: String = "px"

    @EncodeDefault
    override var wid_un: String = "px"
    override val ftype: String = "mergeField"
    /**
     * Always encoded, so every serialized barcode carries the "BarCode" tag.
     */
    @EncodeDefault
    val subType: String = "BarCode"

    // Floating barcodes get a new random frame id on every read
    override val fid: String?
        get() {
            // Any other render_type, including null or the default "inline", gives a null fid.
            return if(this.render_type== "float") Utils.getRandomString(7) else null
        }
}
