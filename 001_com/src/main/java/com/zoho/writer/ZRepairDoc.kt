/*
 * Maps a JSON record onto typed fields via kotlinx.serialization; defaults, ranges, styles and
 * content are var, so callers can replace them after decoding.
 */
package com.zoho.writer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Decoding fails if rev, ver, mig_ver, defaults, styles or content is absent; ranges, zdoc and
 * locks fall back to their defaults.
 */
@Serializable
data class ZRepairDoc(
    val rev: Int,
    val ver: Int,
    @SerialName("mig_ver") val migVer: Int,
    var defaults: JsonObject,
    var ranges: JsonObject? = null,
    val zdoc: Boolean? = null,
    var styles: MutableList<JsonObject?>,
    val locks: List<JsonObject>? = emptyList(),
    var content: String,
)
