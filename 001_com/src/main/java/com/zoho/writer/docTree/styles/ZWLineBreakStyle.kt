package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWLineBreakStyle: AbsZWStyle() {
    // Always written, even when it still holds the default.
    @EncodeDefault
    override val type: String = "br"

    /**
     * Type of line break that can be applied to content.
     */
    var brktype: String? = null

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
