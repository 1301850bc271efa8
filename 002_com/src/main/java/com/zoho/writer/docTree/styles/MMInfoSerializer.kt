/*
 * Chooses the concrete class for each CommonMMInfo JSON object from its keys, before any field is
 * decoded. Objects with both "type" and "id" are routed by the type string; shared or unknown
 * types fall back to MMInfo. Objects with no "id" but a "mapping" key decode as MapMMInfo, and
 * anything else fails.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MMInfoSerializer : JsonContentPolymorphicSerializer<CommonMMInfo>(CommonMMInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CommonMMInfo> {
        // element.jsonObject throws if the element is not a JSON object, so non-object input fails
        // here.
        return if(element.jsonObject.containsKey("type") && element.jsonObject.containsKey("id")) {
            // A non-primitive "type" value makes jsonPrimitive throw. A JSON null yields the
            // content "null", which falls through to MMInfo.
            when(element.jsonObject["type"]?.jsonPrimitive?.content) {
                "text" -> MMInfo.serializer()
                "richtext" -> MMInfo.serializer()
                "multiline" -> MMInfo.serializer()
                "email" -> MMInfo.serializer()
                "website" -> MMInfoLink.serializer()
                "date" -> MMInfoDate.serializer()
                "number" -> MMInfoNumber.serializer()
                "checkbox" -> MMInfoCheckbox.serializer()
                "payment" -> MMInfo.serializer()
                "list" -> MMInfoList.serializer()
                "sequence" -> MMInfoAutoNumber.serializer()
                "qrcode" -> MMInfoQRcode.serializer()
                "barcode" -> MMInfoBarcode.serializer()
                "image" -> MMInfoImage.serializer()
                "imagelist" -> MMInfoImageList.serializer()
                "widget" -> MMInfo.serializer()
                "map" -> MMInfoMap.serializer()
                else -> MMInfo.serializer()
            }
        } else if(!element.jsonObject.containsKey("id") && element.jsonObject.containsKey("mapping")) {
            MapMMInfo.serializer()
        } else {
            // For example, an object with "id" but no "type", or with neither "id" nor "mapping",
            // ends here.
            throw IllegalStateException("unhandled mapping type")
        }
    }
}
