package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * alignVal comes first here but last in ZWPositionH, so positional calls must follow each order.
 */
@Serializable
class ZWPositionV @JvmOverloads constructor ( override var alignVal: String? = null,override var from: String,override var type: String,var top: Float? =null): ZWPositionInfo(){

    companion object{
        fun getDefault() : ZWPositionV{
            return ZWPositionV(null,"paragraph",ZWImagePositionType.absolute.absName,null)
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
