/*
 * Reads and writes ZWAutoFieldPageNoStyle as JSON only and fails on any other format. Deserialize
 * takes the whole object and accepts "isauto" either as a nested object holding "al" or as a flat
 * number. The ftype is always set to autopno, whatever the input says. Serialize always writes the
 * flat form.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.descriptors.element
import com.zoho.writer.utils.Utils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AutoDeserializer : KSerializer<ZWAutoFieldPageNoStyle> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZWAutoFieldPageNoStyle") {
        element<String>("id")
        // "isauto" is declared as a raw JsonElement because its shape varies between an object and
        // a number.
        element("isauto", JsonElement.serializer().descriptor)
        element("ftype", ZWAutoFieldType.serializer().descriptor)
        element<Int?>("al")
    }

    override fun deserialize(decoder: Decoder): ZWAutoFieldPageNoStyle {
        val jsonInput = decoder as? JsonDecoder
            ?: error("Can be deserialized only by JSON")
        val jsonobj = jsonInput.decodeJsonElement().jsonObject
        // Input with no id gets a random id from Utils.getRandomString(5), so such ids differ on
        // each read.
        val id = jsonobj["id"]?.jsonPrimitive?.content ?: Utils.getRandomString(5)
        val isauto = (jsonobj["isauto"])

        // "isauto" is either an object carrying "al" or a plain number
        if(isauto is JsonObject && isauto.containsKey("al")) {
            // For {"isauto":{"al":2}} the result has isauto 0 and al 2.
            val shift = isauto["al"]?.jsonPrimitive?.int
            return ZWAutoFieldPageNoStyle(id, 0, ZWAutoFieldType.autopno, shift)
        } else {
            // For {"isauto":3,"al":1} the result has isauto 3 and al 1. A missing "isauto" becomes
            // 0 and a missing top-level "al" becomes null.
            val ishift = jsonobj["isauto"]?.jsonPrimitive?.int ?: 0
            return ZWAutoFieldPageNoStyle(id, ishift, ZWAutoFieldType.autopno, jsonobj["al"]?.jsonPrimitive?.int)
        }
    }

    override fun serialize(encoder: Encoder, value: ZWAutoFieldPageNoStyle) {
        val jsonOutput = encoder as? JsonEncoder
            ?: error("Can be serialized only by JSON")
        val element = buildJsonObject {

            put("id", value.id)
            put("ftype", value.ftype.toString())
            // isauto is written as a string and never in the nested-object form.
            put("isauto",  value.isauto.toString())
            put("type", value.type)
            // "al" is left out entirely when it is null.
            value.al?.let { put("al", it) }
        }
        jsonOutput.encodeJsonElement(element)
    }
}
