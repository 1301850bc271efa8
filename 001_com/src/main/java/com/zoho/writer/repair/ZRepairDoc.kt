/*
 * Serializable document model used by repair: revision, version and migration version (JSON key
 * "mig_ver"), defaults, optional ranges and locks, a style list and the text content.
 */
package com.zoho.writer.repair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZRepairDoc(val rev: Int,
                 val ver: Int,
                 @SerialName("mig_ver") val migVer: Int,
                 var defaults: JsonObject,
                 var ranges: JsonObject? = null,
                 val zdoc: Boolean? = null,
                 var styles: MutableList<JsonObject?>,
                 val locks: List<JsonObject>? = emptyList(),
                 var content: String)
