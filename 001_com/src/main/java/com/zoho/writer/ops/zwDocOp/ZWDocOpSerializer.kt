/*
 * Chooses the concrete op class for a JSON object from the key it contains. Keys are tested in the
 * order r, is, ds, as, lk, so an object holding several of them takes the first match.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

object ZWDocOpSerializer : JsonContentPolymorphicSerializer<ZWDocOp>(ZWDocOp::class) {
    /**
     * Each branch reads jsonObject, so an element that is not a JSON object throws.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out AbstractZWDocOp> = when {
        element.jsonObject["r"] != null -> ZWRetainDocOp.serializer()
        element.jsonObject["is"] != null -> ZWInsertDocOp.serializer()
        element.jsonObject["ds"] != null -> ZWDeleteDocOp.serializer()
        element.jsonObject["as"] != null -> {
            // A style op with a non-empty "end" list closes styles; otherwise it starts them.
            val asOps = element.jsonObject["as"]
            val endOp = asOps?.jsonObject?.get("end")?.jsonArray
            // {"as":{"end":["b"]}} gives size 1 and the end-style op; a missing or empty "end"
            // gives 0 and the start-style op.
            var size = endOp?.size ?: 0;
            if (size > 0) {
                ZWStyleEndDocOp.serializer();
            }else {
                ZWStyleStartDocOp.serializer();
            }
        }
        element.jsonObject["lk"] != null -> ZWLockDocOp.serializer()
        else -> throw Error("UnHandled DocOp Style")
    }
}
