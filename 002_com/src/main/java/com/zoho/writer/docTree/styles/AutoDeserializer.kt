/*
 * Converts page-number auto-field styles to and from JSON, failing with any other format. Reading
 * accepts two shapes. In one, "isauto" is an object holding "al", which forces isauto to 0. In the
 * other, "isauto" is a number next to a top-level "al". Writing always emits the flat shape and
 * adds "type".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AutoDeserializer : KSerializer<ZWAutoFieldPageNoStyle> {
    /**
     * The descriptor lists id, isauto, ftype and al, but both directions read or write JSON
     * directly, and serialize also emits type.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZWAutoFieldPageNoStyle") {
        element<String>("id")
        element<JsonElement>("isauto")
        element<ZWAutoFieldType>("ftype")
        element<Int?>("al")
    }

    override fun deserialize(decoder: Decoder): ZWAutoFieldPageNoStyle {
        val input = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        val json = input.decodeJsonElement().jsonObject
        // A missing id becomes a random five-character string instead of failing.
        val id = json["id"]?.jsonPrimitive?.content ?: Utils.getRandomString(5)
        val isautoObject = json["isauto"]
        // Example: {"isauto":{"al":2}} gives isauto 0, al 2, while {"isauto":1,"al":3} gives
        // isauto 1, al 3.
        return if (isautoObject is JsonObject && ("al" in isautoObject)) {
            val al: Int? = isautoObject["al"]?.jsonPrimitive?.int
            ZWAutoFieldPageNoStyle(
                id = id,
                isauto = 0,
                ftype = ZWAutoFieldType.autopno,
                al = al
            )
        } else {
            // A missing isauto defaults to 0, and a missing al stays null.
            val isauto: Int = json["isauto"]?.jsonPrimitive?.int ?: 0
            ZWAutoFieldPageNoStyle(
                id = id,
                isauto = isauto,
                ftype = ZWAutoFieldType.autopno,
                al = json["al"]?.jsonPrimitive?.int
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ZWAutoFieldPageNoStyle) {
        val output = encoder as? JsonEncoder ?: error("Can be serialized only by JSON")
        output.encodeJsonElement(
            buildJsonObject{
                put("id", value.id)
                put("ftype", value.ftype.toString())
                // isauto is written as a string, unlike al, which is written as a number.
                put("isauto", value.isauto.toString())
                put("type", value.type)
                // al is left out when null, which the reader turns back into null.
                value.al?.let{ put("al", it) }
            }
        )
    }
}
