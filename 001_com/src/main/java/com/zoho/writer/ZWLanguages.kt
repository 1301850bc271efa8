/*
 * Decodes getLanguagesJson() into a String-to-ZWLanguageData map; the getter parses the JSON again
 * on every read and caches nothing.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@JvmInline
internal value class ZWLanguages(val value: ZWMap<String, ZWLanguageData>) {
    companion object{
        val zwLanguages: ZWMap<String, ZWLanguageData>
            get() = Json.decodeFromString<ZWLanguages>(getLanguagesJson()).value
    }
}
