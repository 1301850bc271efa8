/*
 * Decodes fillable-field info by looking at the JSON content instead of a type tag. The subType
 * value is checked first. When it is absent or unrecognised, the presence of certain keys picks
 * the concrete class, and checkbox info is the fallback.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object FFInfoSerializer: JsonContentPolymorphicSerializer<ZWCommonFillableFieldInfo>(ZWCommonFillableFieldInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWCommonFillableFieldInfo> {
        // A missing subType yields null and falls to the key checks. jsonObject and jsonPrimitive
        // throw if the element or the subType has the wrong JSON shape.
        return when (element.jsonObject["subType"]?.jsonPrimitive?.content) {
            "number" -> ZWNumberFillableFieldInfo.serializer()
            "percent" -> ZWNumberFillableFieldInfo.serializer()
            "date" -> ZWDateFillableInfo.serializer()
            "email" -> ZWFillableFieldInfo.serializer()
            "phone" -> ZWFillableFieldInfo.serializer()
            "currency" -> ZWCurrencyFillableFieldInfo.serializer()
            "singleline" -> ZWFillableFieldInfo.serializer()
            else -> {
                // Without a known subType, pick the serializer from the keys present
                when {
                    // Checks run in order, so an object holding both list and checked decodes as a
                    // dropdown.
                    element.jsonObject.containsKey("list") -> ZWDropdownFieldInfo.serializer()
                    // checked without value is not enough and falls through to parent_id or the
                    // checkbox default.
                    element.jsonObject.containsKey("checked") && element.jsonObject.containsKey("value") -> ZWSelectionFieldInfo.serializer()
                    element.jsonObject.containsKey("parent_id") -> ZWFileUploadFieldInfo.serializer()
                    else -> ZWCheckboxFieldInfo.serializer()
                }
            }
        }
    }
}
