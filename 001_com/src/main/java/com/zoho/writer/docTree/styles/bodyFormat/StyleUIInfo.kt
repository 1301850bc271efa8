package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Every property lacks a default, so decoding needs all four keys present, even those holding
 * null.
 */
@Serializable
data class StyleUIInfo(
    val shape: JsonElement?,
    val para: ZWMap<String, ParaUIInfo>,
    val char: JsonElement?,
    val table: JsonElement?
)
{
    // An empty set, as ZWDefaults() starts one.
    constructor() : this(null, ZWMap(), null, null)
    // Deep copy through a JSON round trip.
    fun clone():StyleUIInfo{
        return Json.decodeFromString(Json.encodeToString(this))
    }
}
