package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Transformer for ZWArrayList<ZWTabPoints>.
 * Ensures each tab point has at least a 'point' property.  If missing,
 * it adds a default of "0in".
 */
object ZWArrayListTabPointsTransformer :
    JsonTransformingSerializer<ZWArrayList<ZWTabPoints>>(
        ZWArrayList.serializer(ZWTabPoints.serializer())
    ) {

    /**
     * Only decoding is altered; encoding writes tab points exactly as they are.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonArray) {
            val tpsList = ArrayList<JsonElement>()

            // Every item must be an object; any other element fails the cast with
            // ClassCastException.
            element.forEach { jsonElement ->
                val tps = jsonElement as JsonObject
                // Check if 'point' property exists
                if (tps.containsKey("point")) {
                    tpsList.add(tps)
                } else {
                    // If 'point' is missing, add a default
                    //  This corrects the data as it's deserialized.
                    val newTps = tps.toMutableMap()
                    // JsonObject is read-only, so the default goes into a copy that is rewrapped.
                    newTps["point"] = JsonPrimitive("0in")
                    tpsList.add(JsonObject(newTps))
                }
            }
            return JsonArray(tpsList)
        }
        return element //Handle cases where the input is not a JsonArray.
    }
}
