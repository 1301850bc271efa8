/*
 * Holds one document decoded from JSON. The revision and version numbers and the content string
 * are typed values, while defaults, ranges, styles and locks stay as raw JSON trees.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Keys rev, ver, defaults, styles and content have no default, so decoding fails when any of them
 * is absent; the other keys fall back to null or an empty list.
 */
@Serializable
data class ZDocTest @JvmOverloads constructor(
    @SerialName("rev") val rev: Int,
    @SerialName("ver") val ver: Int,
    @SerialName("mig_ver") val migVer: Int? = null,
    @SerialName("defaults") val defaults: JsonElement,
    @SerialName("ranges") val ranges: JsonObject? = null,
    @SerialName("zdoc") val zdoc: Boolean? = null,
    @SerialName("styles") val styles: JsonArray,
    @SerialName("locks") val locks:List<JsonElement>?=emptyList(),
    @SerialName("content") val content: String
)
