/*
 * A mutable map that hands every operation to a private HashMap, so its iteration order is
 * HashMap's and edits made through entries, keys or values change the backing map.
 */
package com.zoho.writer.ds

open class ZWHashMap<K, V> : MutableMap<K, V> {
    private val internalMap = HashMap<K, V>()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = internalMap.entries
    override val keys: MutableSet<K> get() = internalMap.keys
    override val values: MutableCollection<V> get() = internalMap.values
    override val size: Int get() = internalMap.size

    override operator fun get(key: K): V? = internalMap[key]

    override fun put(key: K, value: V): V? = internalMap.put(key, value)

    override fun putAll(from: Map<out K, V>) = internalMap.putAll(from)

    override fun remove(key: K): V? = internalMap.remove(key)

    override fun containsKey(key: K): Boolean = internalMap.containsKey(key)

    override fun containsValue(value: V): Boolean = internalMap.containsValue(value)

    override fun isEmpty(): Boolean = internalMap.isEmpty()

    /**
     * Lets callers write key in map.
     */
    operator fun contains(key: K) = internalMap.containsKey(key)

    fun getElement(key: K): V? = internalMap[key]

    fun forEach(action: (key: K, value: V) -> Unit) {
        for ((key, value) in entries) action(key, value)
    }

    private inline fun <reified K> Set<K>.toArray(): Array<K?> = this.toTypedArray()

    override fun clear() = internalMap.clear()

    /**
     * Puts each entry into a new map; the new map is separate, but its keys and values are the
     * same objects as in this one.
     */
    fun clone(): ZWHashMap<K, V> {
        val newMap = ZWHashMap<K, V>()
        internalMap.entries.forEach { (k, v) ->
            newMap.put(k, v)
        }
        return newMap
    }
}
