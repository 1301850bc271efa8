/*
 * Chooses which QRCodeValues subtype decodes a JSON object by checking its keys one at a time, and
 * the first key found decides the type.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object QRCodeValuesSerializer: JsonContentPolymorphicSerializer<QRCodeValues>(QRCodeValues::class){
    // Picks the concrete values type from the keys present in the JSON object
    override fun selectDeserializer(element: JsonElement) = when {
        // If the element is not a JSON object, jsonObject throws; an object holding both "text"
        // and "url" decodes as QRTextValues, because "text" is tested first.
        element.jsonObject.containsKey("text")->{
            QRTextValues.serializer()
        }
        element.jsonObject.containsKey("name")->{
            QRContactValues.serializer()
        }
        element.jsonObject.containsKey("url")->{
            QRUrlValues.serializer()
        }
        element.jsonObject.containsKey("phone")->{
            QRPhoneValues.serializer()
        }
        element.jsonObject.containsKey("mobileNumber")->{
            QRSmsValues.serializer()
        }
        element.jsonObject.containsKey("ssid")->{
            QRWifiValues.serializer()
        }
        else->{
            // Reached when none of the six keys is present, even for an empty object.
            QREmailValues.serializer()
        }
    }
}
