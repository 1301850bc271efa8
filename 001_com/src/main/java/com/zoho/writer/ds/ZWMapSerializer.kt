/*
 * Lets kotlinx.serialization encode a ZWMap exactly as an ordinary map, using the given key and
 * value serializers. On decoding it rebuilds a new ZWMap from the decoded entries.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal class ZWMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    tSerializer: KSerializer<V>
) : KSerializer<ZWMap<K, V>> {

    val mapSerializer = MapSerializer(kSerializer, tSerializer)

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ZWMap<K, V>) {
        return mapSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): ZWMap<K, V> {
        // Decoding yields a plain map, so its entries are copied into a new ZWMap to return the
        // declared type.
        val map = mapSerializer.deserialize(decoder)
        val result: ZWMap<K, V> = ZWMap()
        result.putAll(map)
        return result
    }
}
