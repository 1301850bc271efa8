package com.zoho.writer.ds

/**
 * Always returns a new list; with no elements it stays empty.
 */
fun <T> zwArrayListOf(vararg elements: T): ZWArrayList<T> {
    val list = ZWArrayList<T>()
    if (elements.isNotEmpty()) list.addAll(elements)
    return list
}

fun <K, V> zwMapOf(vararg pairs: Pair<K, V>): ZWMap<K, V> {
    val map = ZWMap<K, V>()
    map.putAll(pairs)
    return map
}
