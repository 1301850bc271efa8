/*
 * Serializable number-kind entry for MMInfoGeneral, with an optional value format and mapped
 * entries encoded through MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required by EncodeDefault, which writes category "created" even when left at its
 * default.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal class MMInfoNumber(
    override var id: String,
    override var display_name: String,
    var value_format: String?=null,
    @EncodeDefault override var category: String? = "created",
    override var shorten_name: String? = null,
    override val mapping: ZWMap<String, @Serializable(with = MMInfoSerializer::class) CommonMMInfo>? = null,
    override var value:String? = null
):MMInfoGeneral{
    /**
     * Forces the fixed "number" type into every encoded output.
     */
    @EncodeDefault
    override val type = "number"
}
