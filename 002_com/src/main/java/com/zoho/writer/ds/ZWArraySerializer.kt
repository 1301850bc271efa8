/*
 * Converts a ZWArrayList to and from a plain list using the given element serializer, so its
 * encoded form matches ListSerializer's. Decoding builds a fresh list, then copies the decoded
 * elements into its backing list.
 */
package com.zoho.writer.ds

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ZWArraySerializer<E>(val elementSerializer: KSerializer<E>) : KSerializer<ZWArrayList<E>> {
    /**
     * Borrowing the list descriptor makes formats treat the value exactly like a List of E.
     */
    override val descriptor: SerialDescriptor = ListSerializer(elementSerializer).descriptor;

    override fun serialize(encoder: Encoder, value: ZWArrayList<E>) {
        encoder.encodeSerializableValue(ListSerializer(elementSerializer), value.internalList);
    }

    override fun deserialize(decoder: Decoder): ZWArrayList<E> {
        val list = decoder.decodeSerializableValue(ListSerializer(elementSerializer));
        val wamList = ZWArrayList<E>();
        wamList.internalList.addAll(list);
        return wamList;
    }
}
