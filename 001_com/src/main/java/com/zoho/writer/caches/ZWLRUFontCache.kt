package com.zoho.writer.caches

import org.jetbrains.skia.Typeface

/**
 * Custom implementation of an LRU (Least Recently Used) cache
 * Caches fonts (Typeface) with automatic eviction based on LRU algorithm
 * 
 * @param maxSizeInMB The maximum cache size in megabytes
 */
class ZWLRUFontCache(
    maxSizeInMB: Int
) : ZWLRUCache<String, Typeface>(maxSizeInMB) {
    
    /**
     * maxSizeInMB below 2048 keeps the byte count within an Int.
     */
    override var cache = object : ZWCustomLRUCache<String, Typeface>(maxSizeInMB * 1024 * 1024) {
        override fun sizeOf(key: String, value: Typeface): Int {
            // Every font counts as a fixed 512,000 bytes, so 10 MB holds 20 fonts and adding a
            // 21st evicts the oldest.
            return 500 * 1024 // 500KB per font (approximate)
        }
        
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Typeface, newValue: Typeface?) {
            oldValue.close()
        }
    }
}
