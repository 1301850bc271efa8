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
    override val mminfo : CommonMMInfo ,
    var tooltip: String? = null
) : ZWCommonImageStyle(), ZWMergeFieldStyle {
    /**
     * Runs while the object is still being built, so mm_fld, ftype and subType below are not yet
     * set when this is read.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)

    override val mm_fld: String = ""
    override val ftype: String = "mergeField"
    /**
     * Always serialised, even at its default.
     */
    @EncodeDefault
    val subType: String = "BarCode"

    // Floating barcodes get a new random id on every read.
    override val fid: String?
        get() {
            return if (render_type == "float") Utils.getRandomString(
                7
            ) else null
        }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
