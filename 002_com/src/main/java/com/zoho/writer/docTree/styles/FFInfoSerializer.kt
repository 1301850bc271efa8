/*
 * Picks a concrete ZWCommonFillableFieldInfo deserializer for each JSON object by looking at its
 * content. A listed subType string maps straight to a class. Otherwise the presence of particular
 * keys decides, and ZWSelectionFieldInfo is the fallback.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object FFInfoSerializer: JsonContentPolymorphicSerializer<ZWCommonFillableFieldInfo>(ZWCommonFillableFieldInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWCommonFillableFieldInfo> {
        // A missing subType, or a value not listed here, falls through to the key checks below.
        return when(element.jsonObject["subType"]?.jsonPrimitive?.content){
            "singleline" -> ZWFillableFieldInfo.serializer()
            "email" -> ZWFillableFieldInfo.serializer()
            "phone" -> ZWFillableFieldInfo.serializer()
            "number" -> ZWNumberFillableFieldInfo.serializer()
            "percent" -> ZWNumberFillableFieldInfo.serializer()
            "currency" -> ZWCurrencyFillableFieldInfo.serializer()
            "date" -> ZWDateFillableInfo.serializer()
            else -> {
                // Key checks run in order, so an object holding both list and checkedValue
                // deserializes as a dropdown.
                when{
                    element.jsonObject.containsKey("list") -> ZWDropdownFieldInfo.serializer()
                    element.jsonObject.containsKey("checkedValue") -> ZWCheckboxFieldInfo.serializer()
                    element.jsonObject.containsKey("parent_id") -> ZWFileUploadFieldInfo.serializer()
                    else -> ZWSelectionFieldInfo.serializer()
                }
            }
        }
    }
}
