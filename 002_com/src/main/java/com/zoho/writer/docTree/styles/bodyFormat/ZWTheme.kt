/*
 * Serializable theme grouping color, font, an optional name and a format scheme kept as raw JSON.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZWTheme(
    var color: ZWColor, val font: ZWFont, var name: String? = null, val fmtScheme: JsonObject?
)
