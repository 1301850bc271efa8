/*
 * Implements MutableMap by forwarding each member to one private ktor ConcurrentMap, and hands
 * back the delegate's own keys, values and entries collections without wrapping them.
 * Serialization goes through ZWConcurrentMapSerializer, which writes it as an ordinary map.
 */
package com.zoho.writer.utils

import io.ktor.util.collections.ConcurrentMap
import kotlinx.serialization.Serializable

@Serializable(with = ZWConcurrentMapSerializer::class)
class ZWConcurrentMap<K, V : Any?> : MutableMap<K, V> {

    override val size: Int
        get() = delegate.size

    private val delegate = ConcurrentMap<K, V>()

    override val keys: MutableSet<K>
        get() = delegate.keys

    override val values: MutableCollection<V>
        get() = delegate.values

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = delegate.entries

    override fun put(key: K, value: V): V? = delegate.put(key, value)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun remove(key: K): V? = delegate.remove(key)

    override fun putAll(from: Map<out K, V>) = delegate.putAll(from)

    /**
     * Lets callers write key in map, giving the same result as containsKey.
     */
    operator fun contains(key: K): Boolean = delegate.containsKey(key)

    fun getElement(key: K): V? = delegate[key]

    /**
     * Two-argument overload that walks the delegate's entries and passes each key and value
     * separately to action.
     */
    fun forEach(action: (key: K, value: V) -> Unit) {
        for (i in delegate) {
            action(i.key, i.value)
        }
    }

    override fun clear() = delegate.clear()

    override fun get(key: K): V? = delegate[key]

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)
}
