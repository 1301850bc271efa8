package com.zoho.writer.caches

/**
 * An LRU cache of at most maxSizeInMB megabytes, as its [cache] counts the size of each entry.
 * Subclasses give their own [cache] to count an entry's size and to release evicted values; the
 * default one counts a ByteArray by its length and anything else as one byte.
 */
open class ZWLRUCache<K : Any, V : Any>(maxSizeInMB: Int) {

    open var cache: ZWCustomLRUCache<K, V> = object : ZWCustomLRUCache<K, V>(maxSizeInMB * 1024 * 1024) {
        override fun sizeOf(key: K, value: V): Int = (value as? ByteArray)?.size ?: 1
    }

    operator fun get(key: K): V? = cache.get(key)

    fun add(key: K, value: V) {
        cache.put(key, value)
    }

    fun currentSize(): Int = cache.size()

    fun maxSize(): Int = cache.maxSize()
}
