package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWBarcodeStyle @JvmOverloads constructor(override var ht: Float, override var wid: Float, open val src: String): ZWCommonImageStyle() {
    // Floating barcodes get a random id on first read, kept until another value is assigned; it is not encoded.
    @Transient
    override var fid: String? = null
    get() {
        // A null render_type compares unequal to "float", so fid is null.
        return if (this.render_type.equals("float")) {
            field ?: Utils.getRandomString(7).also { field = it }
        } else {
            null
        }
    }
        set(value) {
            field = value
        }

    open val barcode_info:BarcodeInfo? = null
    /**
     * Always serialized, even when it equals the initial value computed from this style.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
    set(value) {
        field = value;
        // Listeners receive an op style carrying only the changed render_type; without a listener
        // the new value is stored silently.
        if (this.listener != null) {
            val opStyle = ZWImageOpStyle(this.type)
            opStyle.render_type = value
            this.listener?.onStyleChange(opStyle)
        }
    }

    var tooltip: String? = null
        set(value) {
            field = value
            if (this.listener != null) {
                val opStyle = ZWImageOpStyle(this.type)
                opStyle.tooltip = value
                this.listener?.onStyleChange(opStyle)
            }
        }
    @EncodeDefault
     val subType: String = "BarCode"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
