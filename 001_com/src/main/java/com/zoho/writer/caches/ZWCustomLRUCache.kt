package com.zoho.writer.caches

/**
 * Base implementation of an LRU cache using a [MutableMap] and a manual LRU ordering.
 * Maintains "most-recently-used" ordering for both read (get) and write (put) operations.
 *
 * Operations on this class are **NOT thread-safe**. Simultaneous access from multiple threads may corrupt the internal state.
 * If thread safety is needed, external synchronization is required.
 */
abstract class ZWCustomLRUCache<K : Any, V : Any>(
    private val maxSize: Int
) {
    // Internal MutableMap backing storage
    private val map = mutableMapOf<K, V>()
    // Internal manual LRU ordering list (Most recently used at the end)
    private val order = mutableListOf<K>()
    // Current total size of the cache
    private var size = 0

    /**
     * Returns the value for [key] if it exists in the cache, moving it to the most-recently-used position.
     */
    fun get(key: K): V? {
        // Values are non-null by the type bound, so null here always means the key is absent.
        val value = map[key]
        if (value != null) {
            // Move accessed key to the end (MRU)
            order.remove(key)
            order.add(key)
        }
        return value
    }

    /**
     * Adds or updates [key] with [value], marking it as most recently used.
     * Trims the cache if the new size exceeds [maxSize].
     */
    fun put(key: K, value: V): V? {
        val prev = map[key]
        if (prev != null) {
            size -= safeSizeOf(key, prev)
            order.remove(key)
        }

        // Add the key to map and place it at the end of the order list (MRU)
        map[key] = value
        order.add(key)
        // An entry larger than maxSize is evicted by the trim below along with everything older,
        // so such a put leaves the cache empty.
        size += safeSizeOf(key, value)

        if (prev != null) {
            entryRemoved(false, key, prev, value)
        }

        // Trimming happens only when strictly over; a total equal to maxSize stays.
        if (size > maxSize) {
            trimToSize(maxSize)
        }

        return prev
    }

    /**
     * Explicitly removes [key] from the cache.
     */
    fun remove(key: K): V? {
        val prev = map.remove(key)
        if (prev != null) {
            order.remove(key)
            size -= safeSizeOf(key, prev)
            // Manual removals are reported with evicted = false
            entryRemoved(false, key, prev, null)
        }
        return prev
    }

    /**
     * Completely clears the cache, resetting size and clearing all LRU metadata.
     */
    fun evictAll() {
        // Call entryRemoved for each entry so implementations can clean up (e.g., close TextBlobs)
        for (key in order) {
            // This relies on map and order holding exactly the same keys.
            val v = map[key]!!
            // Unlike remove, clearing reports every entry with evicted = true.
            entryRemoved(true, key, v, null)
        }
        // The map is cleared only after the callbacks, so each callback still receives its value.
        map.clear()
        order.clear()
        size = 0
    }

    /**
     * Returns the current total size of the cache.
     */
    fun size(): Int = size

    /**
     * Returns the maximum allowed size of the cache.
     */
    fun maxSize(): Int = maxSize

    /**
     * Returns a read-only snapshot copy of the current cache entries.
     */
    fun snapshot(): Map<K, V> = map.toMap()

    /**
     * Computes the size unit of an entry (e.g., memory bytes or number of items).
     */
    protected abstract fun sizeOf(key: K, value: V): Int

    /**
     * Callback invoked when an entry is removed to free memory or manage resources (e.g. closing Skia objects).
     */
    protected open fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
        // default no-op
    }

    /**
     * Wraps [sizeOf] computation with non-negative validation.
     */
    private fun safeSizeOf(key: K, value: V): Int {
        val s = sizeOf(key, value)
        if (s < 0) throw IllegalArgumentException("Negative size: $key=$value")
        return s
    }

    /**
     * Evicts least-recently-used keys until the total cache [size] is less than or equal to [maxSize].
     */
    private fun trimToSize(maxSize: Int) {
        // Evict until size is within limit
        while (size > maxSize && order.isNotEmpty()) {
            // Evict from the beginning of the order list (LRU)
            val eldest = order.removeAt(0)
            val oldValue = map.remove(eldest)!!
            // sizeOf is called again here, so it must return the same value for an entry as when
            // it was added, or size drifts.
            size -= safeSizeOf(eldest, oldValue)
            entryRemoved(true, eldest, oldValue, null)
        }
    }
}
