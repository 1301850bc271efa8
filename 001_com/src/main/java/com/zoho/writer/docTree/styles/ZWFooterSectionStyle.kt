/*
 * Footer section style whose hftype starts at 3 and is replaced with a ZWFooterType's value by
 * setFooterType.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWFooterSectionStyle @JvmOverloads constructor(
    override var sid: String,
    @EncodeDefault var hftype: Int = 3
) : ZWSectionStyle() {
    /**
     * EncodeDefault writes st into the JSON even though it always equals its default.
     */
    @EncodeDefault
    override val st: String = "footer"

    fun setFooterType(zwFooterType: ZWFooterType){
        hftype = zwFooterType.value
    }
}
