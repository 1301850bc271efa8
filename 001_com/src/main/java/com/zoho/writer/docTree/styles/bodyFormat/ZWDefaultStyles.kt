/*
 * Holds default shape, paragraph, character and table styles as one serializable value, with empty
 * instances and a JSON-based copy.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
data class ZWDefaultStyles @JvmOverloads constructor(val shape: JsonElement?, val para:ZWMap<String,ZWDefaultParaStyle>, val char: ZWMap<String,ZWTextStyle>, val name: String? = null, val table: JsonElement?) {
    // As ZWDefaults() calls it: empty maps; the view width is not kept here.
    constructor(viewWidth: String?) : this(null, ZWMap(), ZWMap(), null, null)
    companion object{
        // Same empty state as the viewWidth constructor: null shape, name and table, and two new
        // empty maps on each call.
        fun default(): ZWDefaultStyles {
            return ZWDefaultStyles(null, ZWMap(), ZWMap(), null, null)
        }
    }
    // Deep copy through a JSON round trip
    fun clone(): ZWDefaultStyles {
        val jsonConfig = Json { isLenient = true; ignoreUnknownKeys = true }
        // Decoding builds new maps, so editing the copy's para or char entries leaves this
        // instance unchanged.
        return jsonConfig.decodeFromString(ZWDefaultStyles.serializer(), jsonConfig.encodeToString(ZWDefaultStyles.serializer(), this))
    }
}
