/*
 * Serializable theme data; clone yields an independent deep copy.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZWTheme(
    var color: ZWThemeColor,
    val font: ZWFont,
    var name: String? = null,
    val fmtScheme: JsonObject?
) {

    fun clone(): ZWTheme  {
        // The round trip rebuilds nested color, font and JSON objects, whereas data-class copy
        // would share them.
        return Json.decodeFromString(serializer() , Json.encodeToString(serializer(), this))
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getColor_") fun getColor() = color
}
