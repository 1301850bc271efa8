/*
 * Turns raw CSV or JSON text into a list of row maps. processData picks the parser from `src`
 * case-insensitively, so any other source gives an empty list.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.KorLibsJson
import com.zoho.writer.ds.ZWArrayList

object MailMergeReplaceUtil {

    fun processData(
        data: String,
        src: String
    ): ZWArrayList<Map<String, Any>> {
        val result = ZWArrayList<Map<String, Any>>()

        when (src.lowercase()) {
            "csv" -> {
                val parser = CSVParser(data)
                result.addAll(parser.recordsAsMaps)
            }
            "json" -> {
                // A parsed value that is not a list falls back to an empty list.
                val parsed = (KorLibsJson.parse(data) as? List<Map<String, Any>>) ?: emptyList()
                result.addAll(parsed.map { it.toMutableMap() })
            }
        }
        return result
    }

    fun parseJsonData(jsonString: String): ArrayList<Map<String, Any?>> {
        // This uses a hard cast, so input that is not a top-level list throws.
        val parsed: List<Map<String, Any?>> = KorLibsJson.parse(jsonString) as List<Map<String, Any?>>
        return ArrayList(parsed.map { item ->
            item.toMutableMap()
        })
    }
}
