package com.zoho.writer.caches

/**
 * Custom implementation of an LRU (Least Recently Used) cache
 * Caches images (ByteArray) with automatic eviction based on LRU algorithm
 * 
 * @param maxSizeInMB The maximum cache size in megabytes
 */
class ZWLRUImageCache(
    maxSizeInMB: Int
) : ZWLRUCache<String, ByteArray>(maxSizeInMB)
