/*
 * Decodes a ZWFormulaFieldInfoStyle by looking at which keys the JSON object has and handing it to
 * the matching concrete serializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ZWFormulaFieldInfoStyleSerializer : JsonContentPolymorphicSerializer<ZWFormulaFieldInfoStyle>(ZWFormulaFieldInfoStyle::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWFormulaFieldInfoStyle> {
        // Checks run in order, so an object with fid decodes as ZWFillableFieldFormulaStyle even
        // if it also has type and id. type alone is not enough. An object matching none of the
        // cases throws IllegalStateException.
        return when {
            "fid" in element.jsonObject -> ZWFillableFieldFormulaStyle.serializer()
            "type" in element.jsonObject && "id" in element.jsonObject -> MMInfoGeneral.serializer()
            "autodate" in element.jsonObject -> ZWAutoDateFieldFormulaStyle.serializer()
            else -> throw IllegalStateException("unhandled mapping type")
        }
    }
}
