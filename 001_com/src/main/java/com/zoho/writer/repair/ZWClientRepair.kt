package com.zoho.writer.repair

import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Null receiver or missing key yields null; non-map values throw ClassCastException.
 */
fun Map<*,*>?.getAsMap(key: String): MutableMap<String, Any?>? {
    return this?.get(key) as MutableMap<String, Any?>?
}

fun Map<*,*>?.getAsList(key: String): MutableList<Any?>? {
    return this?.get(key) as MutableList<Any?>?
}
