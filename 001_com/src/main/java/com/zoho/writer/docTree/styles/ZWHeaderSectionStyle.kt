/*
 * Serializable header section style: st is fixed to "header" and hftype defaults to 1, and both
 * are encoded even at their defaults.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWHeaderSectionStyle @JvmOverloads internal constructor(
        override var sid: String,
        @EncodeDefault var hftype: Int = 1)  : ZWSectionStyle() {

    @EncodeDefault
    override val st = "header"

    /**
     * Only the enum's numeric value is kept, so the serialized form carries a plain Int.
     */
    fun setHeaderType(zwHeaderType: ZWHeaderType) {
        hftype = zwHeaderType.value
    }
}
