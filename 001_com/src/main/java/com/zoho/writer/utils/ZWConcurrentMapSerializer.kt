/*
 * Encodes a ZWConcurrentMap just as a plain Map, using a MapSerializer built from the key and
 * value serializers and sharing its descriptor. Decoding reads a plain map and copies its entries
 * into a new ZWConcurrentMap.
 */
package com.zoho.writer.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ZWConcurrentMapSerializer<K, V>(kSerializer: KSerializer<K>,
                                      tSerializer: KSerializer<V>) : KSerializer<ZWConcurrentMap<K, V>> {

    val 	mapSerializer: KSerializer<Map<K, V>> = MapSerializer(kSerializer, tSerializer)
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ZWConcurrentMap<K, V>) {
        mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): ZWConcurrentMap<K, V> {
        val result = ZWConcurrentMap<K, V>()
        // putAll copies the entries, so the decoded plain map is not kept.
        result.putAll(mapSerializer.deserialize(decoder))
        return result
    }
}
