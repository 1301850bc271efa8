package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable

open class ZWQRCodeStyle @JvmOverloads constructor(override var ht:Float,override var wid:Float, open val src:String):ZWCommonImageStyle(){

    open val qrcode_info : QRCodeInfo? = null

    var tooltip:String? = null
        set(value) {
            field = value
            // Stores first, then notifies any listener with an op style carrying only the tooltip,
            // so a listener reading the field sees the new value.
            listener?.onStyleChange(ZWImageOpStyle(type).apply { tooltip = value })
        }

    /**
     * Serialized even when it equals its default, so the output always holds the render type.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
        set(value) {
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).apply { render_type = value })
        }

    // Not stored: a floating QR code gets a random id on first read and keeps it, other render types have none
    @Transient
    override var fid: String? = null
        get() {
            return if(render_type == "float"){
                field ?: Utils.getRandomString(7).also { field = it }
            }else{
                null
            }
        }
        set(value) { field = value }

    @EncodeDefault
    val subType = "QRCode"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
