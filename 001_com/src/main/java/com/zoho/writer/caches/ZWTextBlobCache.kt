package com.zoho.writer.caches

/**
 * Cache for TextBlobs using LRU (Least Recently Used) eviction policy
 * Caches TextBlobs to avoid re-shaping identical text segments
 * Default maximum size: 500MB
 * 
 * @param maxSizeInMB The maximum cache size in megabytes (default: 500)
 */
class ZWTextBlobCache(
    maxSizeInMB: Int = 500
) : ZWLRUCache<String, CachedTextBlob>(maxSizeInMB) {
    
    // Cache statistics tracking
    private var hitCount: Long = 0
    private var missCount: Long = 0
    private var evictionCount: Long = 0
    
    /**
     * The default of 500 MB gives a limit of 524,288,000 bytes.
     */
    override var cache = object : ZWCustomLRUCache<String, CachedTextBlob>(maxSizeInMB * 1024 * 1024) {
        override fun sizeOf(key: String, value: CachedTextBlob): Int {
            // Approximate memory footprint of a TextBlob from the key length:
            // 100 bytes per key character, with a minimum of 1KB
            val estimatedSize = (key.length * 100).coerceAtLeast(1024)
            // Example: a 5-character key estimates 500, raised to 1024; a 20-character key gives
            // 2000.
            return estimatedSize
        }
        
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: CachedTextBlob, newValue: CachedTextBlob?) {
            // Track eviction statistics
            if (evicted) {
                // This counts LRU trims and evictAll, never explicit remove calls.
                evictionCount++
            }
            
            // Close the TextBlob to free native memory
            oldValue.textBlob.close()
        }
    }
    
    /**
     * Records a cache hit for statistics tracking
     */
    fun recordHit() {
        // Hit and miss counts change only through recordHit and recordMiss, which callers must
        // invoke themselves.
        hitCount++
    }
    
    /**
     * Records a cache miss for statistics tracking
     */
    fun recordMiss() {
        missCount++
    }
    
    /**
     * Gets the cache hit rate as a percentage
     */
    fun getHitRate(): Double {
        // Example: 3 hits and 1 miss give 75.0.
        val totalRequests = hitCount + missCount
        // With no requests this returns 0.0 instead of dividing zero by zero, which would give
        // NaN.
        return if (totalRequests == 0L) {
            0.0
        } else {
            (hitCount.toDouble() / totalRequests.toDouble()) * 100.0
        }
    }
    
    /**
     * Gets cache statistics as a formatted string
     */
    fun getStatistics(): String {
        val totalRequests = hitCount + missCount
        val hitRate = getHitRate()
        
        return buildString {
            append("TextBlob Cache Statistics:\n")
            append("  Hits: $hitCount\n")
            append("  Misses: $missCount\n")
            append("  Total requests: $totalRequests\n")
            append("  Hit rate: $hitRate%\n")
            append("  Evictions: $evictionCount\n")
            append("  Current entries: ${currentSize()}\n")
            append("  Max size: ${maxSize()} bytes")
        }
    }
    
    /**
     * Resets cache statistics
     */
    fun resetStatistics() {
        // Only the counters are cleared; cached entries stay.
        hitCount = 0
        missCount = 0
        evictionCount = 0
    }
    
    /**
     * Logs cache statistics to console
     */
    fun logStatistics() {
        println(getStatistics())
    }
    
    companion object {
        /**
         * Generates a cache key from text content and font properties
         * This ensures that identical text with the same formatting uses the same cached TextBlob
         */
        fun generateCacheKey(
            content: String,
            fontFamily: String,
            fontSize: Float,
            fontWeight: Int,
            isItalic: Boolean,
            isBold: Boolean = false,
            isSuperScript: Boolean = false,
            isSubScript: Boolean = false
        ): String {
            return buildString {
                // Fields are joined with '|'; for example "Hi", Arial, 12f, 400, not italic gives
                // "Hi|Arial|12.0|400|R|N|N".
                append(content)
                append('|')
                append(fontFamily)
                append('|')
                append(fontSize)
                append('|')
                append(fontWeight)
                append('|')
                append(if (isItalic) 'I' else 'R')
                append('|')
                append(if (isBold) 'B' else 'N')
                append('|')
                // Superscript wins when both superscript and subscript are set.
                append(if (isSuperScript) 'S' else if (isSubScript) 'U' else 'N')
            }
        }
    }
}
