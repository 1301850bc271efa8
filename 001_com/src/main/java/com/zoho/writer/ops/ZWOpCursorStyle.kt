package com.zoho.writer.ops

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * An absent uuid decodes as null; type is fixed in the body and not taken as an argument.
 */
@Serializable
class ZWOpCursorStyle(val uuid: String? = null) : AbsZWOpStyle() {
    // Always written out, even when it still holds the default value
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val type: String = "cursor"
}
