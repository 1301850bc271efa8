/*
 * Chooses which concrete CommonMMInfo class decodes a raw JSON object. Objects with both type and
 * id are dispatched by their type string. An "autofield" type without an id goes to
 * ZWAutoDateFieldFormulaStyle, and a mapping without an id goes to MapMMInfo. Anything else
 * throws.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MMInfoSerializer : JsonContentPolymorphicSerializer<CommonMMInfo>(CommonMMInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CommonMMInfo> {

     // jsonObject throws when the element is not a JSON object, and jsonPrimitive throws when type
     // is an object or array.
     if(element.jsonObject.containsKey("type") && element.jsonObject.containsKey("id")) {
           val myType = element.jsonObject["type"]?.jsonPrimitive?.content
           return when (myType) {
               "text" -> MMInfo.serializer()
               "email" -> MMInfo.serializer()
               "website" -> MMInfoLink.serializer()
               "image" -> MMInfoImage.serializer()
               "barcode" -> MMInfoBarcode.serializer()
               "qrcode" -> MMInfoQRcode.serializer()
               "date" -> MMInfoDate.serializer()
               "list" -> MMInfoList.serializer()
               "multiline" -> MMInfo.serializer()
               "widget" -> MMInfo.serializer()
               "payment" -> MMInfo.serializer()
               "map" -> MMInfoMap.serializer()
               "richtext" -> MMInfo.serializer()
               "checkbox" -> MMInfoCheckbox.serializer()
               "number" -> MMInfoNumber.serializer()
               "sequence" -> MMInfoAutoNumber.serializer()
               "matrix_choice" -> MMInfoMatrixChoice.serializer()
               "imagelist" -> MMInfoImageList.serializer()
               else -> {
                   // Unlisted type strings fall back to plain MMInfo, as "text", "email" and
                   // several listed types do.
                   MMInfo.serializer()
               }
           }
       }
       // This is reached only without an id. {"type":"autofield"} picks
       // ZWAutoDateFieldFormulaStyle, while the same object with an id went to MMInfo above.
       if (element.jsonObject.containsKey("type") ){
           val myType = element.jsonObject["type"]?.jsonPrimitive?.content
           if ("autofield" == myType) {
               return ZWAutoDateFieldFormulaStyle.serializer()
           }
       }
       // An object with an id but no type, or with no type, id or mapping, ends in error's
       // IllegalStateException.
       return if (element.jsonObject.containsKey("mapping") && !element.jsonObject.containsKey("id")) {
            MapMMInfo.serializer()
        } else {
            error("unhandled mapping type")
        }
    }
}
