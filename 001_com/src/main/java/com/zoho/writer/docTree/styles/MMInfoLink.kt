/*
 * Holds a serializable website link entry for MMInfoGeneral, and mapping values serialize through
 * MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Opt-in is needed because EncodeDefault, which writes category and type to output even at their
 * defaults, is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class MMInfoLink(
    override var id: String,
    override var display_name: String,
    var display_value: String?=null,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value: String? = null,
    override var group_name: String? = null
) : MMInfoGeneral {
    /**
     * Set in the body rather than the constructor, so every new instance starts as "website".
     */
    @EncodeDefault
    override var type: String = "website"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
