/*
 * Holds a serializable string-keyed map of language data, built by decoding the languagesJson
 * text.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
@JvmInline
value class ZWLanguages(
    val value: ZWMap<String, ZWLanguageData>
) {
    companion object {
        fun getZwLanguages(): ZWLanguages {
            // Decodes again on every call; no result is cached.
            return Json.decodeFromString<ZWLanguages>(languagesJson)
        }
    }
}
