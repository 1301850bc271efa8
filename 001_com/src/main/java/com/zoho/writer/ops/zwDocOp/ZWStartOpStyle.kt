package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.ops.ZWOpStyleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The style a style start op opens, written under "start", and the id that pairs it with the
 * matching ZWEndOpStyle.
 */
@Serializable
class ZWStartOpStyle(
    @SerialName("start") var begin: @Serializable(with = ZWOpStyleSerializer::class) ZWOpStyle,
    var id: String? = null
) {
    override fun toString(): String = "{'start':$begin,'id':$id}"
}
