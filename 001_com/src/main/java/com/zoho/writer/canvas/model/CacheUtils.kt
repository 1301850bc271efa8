/*
 * Empties an LRUCache by removing each key from a copied key list.
 */
package com.zoho.writer.canvas.model

import korlibs.datastructure.LRUCache

internal fun <K : Any, V> LRUCache<K,V>.evictAll() {
    keys.toList().forEach {
        remove(it)
    }
}
