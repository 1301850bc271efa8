/*
 * Chooses the concrete deserializer for each shape child from its JSON "type" field. This lets one
 * list of ZWShapeDataContainer entries hold both group shapes and plain shapes.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDataContainer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ZWGroupShapeChildrenSerializer : JsonContentPolymorphicSerializer<ZWShapeDataContainer>(ZWShapeDataContainer::class) {
    /**
     * jsonObject throws if the element is not a JSON object. An absent "type" key or a JSON null
     * value falls through to the plain-shape branch.
     */
    override fun selectDeserializer(element: JsonElement) = when (element.jsonObject["type"]?.jsonPrimitive?.content) {
        "GROUPSHAPE" -> ZWGroupShapeData.serializer()
        "SHAPE" -> ZWShapeData.serializer()
        else -> {
            // A missing or unknown type is read as a plain shape
            ZWShapeData.serializer()
        }
    }
}
