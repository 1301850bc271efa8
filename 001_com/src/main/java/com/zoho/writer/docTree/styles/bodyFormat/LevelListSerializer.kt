/*
 * Converts a ZWLevelListStyle to and from the encoded form of a map from String keys to
 * ZWListLevelStyle values. It hands the style's value map to a map serializer, and wraps the
 * decoded map back into a new style.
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
object LevelListSerializer : KSerializer<ZWLevelListStyle> {
    private val mapSerializer: ZWMapSerializer<String, ZWListLevelStyle> = ZWMapSerializer(String.serializer(), ZWListLevelSerializer)
    /**
     * Reusing the map's descriptor means formats treat this type exactly as that map.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): ZWLevelListStyle {
        return ZWLevelListStyle(mapSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: ZWLevelListStyle) {
        mapSerializer.serialize(encoder, value.value)
    }
}
