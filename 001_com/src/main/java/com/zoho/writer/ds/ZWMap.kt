/*
 * An insertion-ordered map backed by linkedMapOf that can report writes to an optional
 * onEntryChange listener and uses ZWMapSerializer for kotlinx serialization. Put reports the key
 * with the new value every time, even if the value is unchanged. Remove reports null only when it
 * removed a non-null value. Clear and edits through the entries, keys or values views send no
 * report.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ZWMapSerializer::class)
open class ZWMap<K, V> : MutableMap<K, V> {
    private val internalMap: MutableMap<K, V> = linkedMapOf()
    var onEntryChange: ((K, V?) -> Unit)? = null

    @JvmName("setOnEntryChangeListener")
    fun setOnEntryChange(listener: ((K, V?) -> Unit)?) {
        onEntryChange = listener
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = internalMap.entries

    override val keys: MutableSet<K> get() = internalMap.keys

    override val values: MutableCollection<V> get() = internalMap.values

    override val size: Int get() = internalMap.size

    override operator fun get(key: K): V? = internalMap[key]

    override fun put(key: K, value: V): V? {
        val prev = internalMap.put(key, value)
        onEntryChange?.invoke(key, value)
        return prev
    }

    /**
     * Goes through put, so the listener fires once for each entry, in the source map's iteration
     * order.
     */
    override fun putAll(from: Map<out K, V>) {
        from.entries.forEach {
            put(it.key, it.value)
        }
    }

    override fun remove(key: K): V? {
        val prev = internalMap.remove(key)
        // If the key was absent or mapped to null, prev is null and no report is sent.
        if (prev != null)
            onEntryChange?.invoke(key, null)
        return prev
    }

    override fun containsKey(key: K): Boolean = internalMap.containsKey(key)

    override fun containsValue(value: V): Boolean = internalMap.containsValue(value)

    override fun isEmpty(): Boolean = internalMap.isEmpty()

    operator fun contains(key: K) = internalMap.containsKey(key)

    fun getElement(key: K): V? = internalMap[key]

    fun forEach(action: (key: K, value: V) -> Unit) {
        for ((key, value) in entries) action(key, value)
    }

    private inline fun <reified K> Set<K>.toArray(): Array<K?> = this.toTypedArray()

    override fun clear() = internalMap.clear()

    /**
     * The copy keeps entry order but has no listener, so copying reports nothing.
     */
    fun cloneZWMap(): ZWMap<K, V> {
        val newMap = ZWMap<K, V>()
        internalMap.entries.forEach { (k, v) ->
            newMap.put(k, v)
        }
        return newMap
    }


}

fun <T> zwArrayListOf(vararg elements: T): ZWArrayList<T> {
    val list = ZWArrayList<T>()
    // With no arguments the result is an empty list.
    if (elements.isNotEmpty()) list.addAll(elements)
    return list
}

fun <K, V> zwMapOf(vararg pairs: Pair<K, V>): ZWMap<K, V> {
    val map = ZWMap<K, V>()
    // Each pair goes through put in argument order, so a later pair with the same key overwrites
    // an earlier one.
    map.putAll(pairs)
    return map
}
