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

    // The default theme, with the colours and fonts of the document defaults ZWDocument starts from.
    constructor() : this(ZWThemeColor("rgb(68,125,226)", "rgb(232,166,0)", "rgb(127,198,93)", "rgb(136,139,163)",
        "rgb(244,126,47)", "rgb(70,171,198)", "rgb(0,0,0)", "rgb(38,84,61)", "rgb(255,255,255)", "rgb(223,227,229)",
        "rgb(204,153,0)", "rgb(150,150,150)", "Default"), ZWFont(Minor("Roboto"), Major("Roboto"), "Default"), "Default", JsonObject(emptyMap()))

    fun clone(): ZWTheme  {
        // The round trip rebuilds nested color, font and JSON objects, whereas data-class copy
        // would share them.
        return Json.decodeFromString(serializer() , Json.encodeToString(serializer(), this))
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getColor_") fun getColor() = color
}
