/*
 * Provides a mutable map that keeps entries in insertion order by storing them in a LinkedHashMap.
 * It registers ZWMapSerializer so that kotlinx.serialization can encode it. Reads, removals and
 * iteration go through the entries view of that backing map.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ZWMapSerializer::class)
open class ZWMap<K, V> : AbstractMutableMap<K, V>() {

    companion object {
        fun <T0, T1> serializer(
            typeSerial0: KSerializer<T0>,
            typeSerial1: KSerializer<T1>
        ): KSerializer<ZWMap<T0, T1>> {
            return ZWMapSerializer(typeSerial0, typeSerial1)
        }
    }

    protected val internalMap: MutableMap<K, V> = LinkedHashMap()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = internalMap.entries

    override fun put(key: K, value: V): V? {
        return internalMap.put(key, value)
    }

    override fun isEmpty(): Boolean {
        return internalMap.isEmpty()
    }

    operator fun contains(key: K): Boolean = internalMap.containsKey(key)

    fun getElement(key: K): V? {
        // Returns null both for a missing key and for a key mapped to null.
        return internalMap[key]
    }

    fun forEach(action: (K, V) -> Unit) {
        // Visits entries in insertion order, as kept by the backing LinkedHashMap.
        for (entry in entries.iterator()) {
            action(entry.key, entry.value)
        }
    }


    private inline fun <reified K> toArray(keys: MutableSet<K>): Array<K> {
        return keys.toTypedArray()
    }

}
