/*
 * Serializable style UI info: para entries are typed per string key, while shape, char and table
 * stay raw, nullable JSON.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class StyleUIInfo(
    val shape: JsonElement?,
    val para: ZWMap<String, ParaUIInfo>,
    val char: JsonElement?,
    val table: JsonElement?
)
