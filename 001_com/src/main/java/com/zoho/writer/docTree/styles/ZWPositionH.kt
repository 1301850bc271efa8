package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWPositionH @JvmOverloads constructor (var left: Float? = null, override var from: String,override var type: String,override var alignVal: String? = null): ZWPositionInfo(){

    companion object{
        /**
         * Absolute position measured from the column, with no left offset or alignment.
         */
        fun getDefault() : ZWPositionH{
            return ZWPositionH(null,"column",ZWImagePositionType.absolute.absName,null)
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
