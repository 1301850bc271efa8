package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Subclasses must supply sid and st; sid is a var, so it stays reassignable after construction.
 */
@Serializable
abstract class ZWSectionStyle : AbsZWStyle() {
    // Always written out, even when it still holds the default value
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val type: String = "section"
    abstract var sid: String
    abstract val st: String
}
