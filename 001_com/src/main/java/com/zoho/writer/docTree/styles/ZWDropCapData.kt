package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * style has no default, so decoding fails when it is absent.
 */
@Serializable
class ZWDropCapData(
    var linestodrop: Int? = null,
    var style: String,
    // Always written, even when it still holds the default value
    @EncodeDefault
    var type: String = "",
    var mr: String? = null
)
