/*
 * Per-key store of string-to-int attribute maps; an update replaces the whole map.
 */
package com.zoho.writer.utils

class ListLevelData(private val levellistDataMap: MutableMap<String, Map<String, Int>> = mutableMapOf()) {

    fun updateAttribute(key: String, value: Map<String, Int>) {
        levellistDataMap[key] = value
    }

    fun getAttribute(key: String): Map<String, Int> {
        // A missing key gets a new empty map that is not stored, so containsAttribute stays false.
        return levellistDataMap[key] ?: mutableMapOf()
    }

    fun containsAttribute(key: String): Boolean {
        return levellistDataMap.containsKey(key)
    }
}
