/*
 * Serializable header section style in which st is fixed to header and hftype holds a ZWHeaderType
 * code.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWHeaderSectionStyle @JvmOverloads constructor(
        override val sid: String, @EncodeDefault var hftype: Int = 1
) : ZWSectionStyle() {
    @EncodeDefault
    override val st: String = "header"
    fun setHeaderType(zwHeaderType: ZWHeaderType) {
        hftype = zwHeaderType.value
    }
}
