/*
 * Describes a serializable footer section style: hftype holds a ZWFooterType integer, defaults to
 * Default's code and changes through setFooterType, while st is always footer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWFooterSectionStyle @JvmOverloads constructor(
    override val sid: String,
    @EncodeDefault
    var hftype: Int = ZWFooterType.Default.value
) : ZWSectionStyle() {
    /**
     * EncodeDefault makes kotlinx serialization write st, like hftype, even when it still holds
     * its default value.
     */
    @EncodeDefault
    override val st: String = "footer"

    fun setFooterType(zwFooterType: ZWFooterType) {
        hftype = zwFooterType.value
    }
}
