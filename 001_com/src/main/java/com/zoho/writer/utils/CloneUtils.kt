package com.zoho.writer.utils

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * A deep copy of a list of serializable items, made by a JSON round trip; null gives an empty list.
 */
inline fun <reified T> clone(list: ZWArrayList<T>?): ZWArrayList<T> {
    val copy = ZWArrayList<T>()
    list?.forEach { copy.add(Json.decodeFromString(serializer<T>(), Json.encodeToString(serializer<T>(), it))) }
    return copy
}
