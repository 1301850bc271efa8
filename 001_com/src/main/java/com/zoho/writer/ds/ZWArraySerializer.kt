/*
 * Encodes a ZWArrayList as an ordinary list through ListSerializer and the given element
 * serializer. The descriptor comes from the same ListSerializer, so formats see a plain list.
 * Decoding reads a List and copies it into a new ZWArrayList.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ZWArraySerializer<E>(
    val elementSerializer: KSerializer<E>,
) : KSerializer<ZWArrayList<E>> {
    override val descriptor: SerialDescriptor = ListSerializer(elementSerializer = elementSerializer).descriptor

    override fun serialize(encoder: Encoder, value: ZWArrayList<E>) {
        encoder.encodeSerializableValue(serializer = ListSerializer(elementSerializer = elementSerializer), value = value)
    }

    override fun deserialize(decoder: Decoder): ZWArrayList<E> {

        // Decoding goes through a List first because ListSerializer cannot build a ZWArrayList
        // directly.
        val list = decoder.decodeSerializableValue(deserializer = ListSerializer(elementSerializer = elementSerializer))
        val arrayListData = ZWArrayList<E>()
        arrayListData.addAll(list)
        return arrayListData
    }
}
