/*
 * Writes a ZWBucketArray as a plain list of its elements and rebuilds one from such a list.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ZWBucketArraySerializer<E>(val elementSerializer: KSerializer<E>) : KSerializer<ZWBucketArray<E>> {

    /**
     * Reusing the list descriptor gives this type the same serial shape as a List of E.
     */
    override val descriptor = ListSerializer(elementSerializer).descriptor

    override fun serialize(encoder: Encoder, value: ZWBucketArray<E>) {
        val list = value.toZwArrayList()
        // The cast to List<E> lets ListSerializer encode the flattened elements.
        encoder.encodeSerializableValue(ListSerializer(elementSerializer), list as List<E>)
    }

    override fun deserialize(decoder: Decoder): ZWBucketArray<E> {
        val list = decoder.decodeSerializableValue(ListSerializer(elementSerializer))
        // Decoded elements are copied into a ZWArrayList in order, then passed to init on a fresh
        // ZWBucketArray.
        val arrayList = ZWArrayList<E>().apply { addAll(list) }
        return ZWBucketArray<E>().apply { init(arrayList) }
    }

}
