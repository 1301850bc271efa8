/*
 * Serializes a ZWBulletStyle as a string-keyed map of BulletStyle values, handing all encoding
 * work to a ZWMapSerializer.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
object BulletStyleSerializer:KSerializer<ZWBulletStyle> {
    /**
     * Map values go through ZWBulletSerializer, the same serializer declared on BulletStyle.
     */
    private val mapSerializer = ZWMapSerializer<String, BulletStyle>(
        String.serializer(),
        ZWBulletSerializer
    )
    /**
     * Reusing the map's descriptor gives the wrapper the same serialized shape as a plain map.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor
    override fun deserialize(decoder: Decoder): ZWBulletStyle {
        return ZWBulletStyle(mapSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: ZWBulletStyle) {
        mapSerializer.serialize(encoder , value.value)
    }
}
