/*
 * Deep-merges kotlinx JSON trees into new elements without changing either input. mergeJsonElement
 * picks mergeJsonObject or mergeJsonArray by element kind. mergeJsonObject recurses into nested
 * objects and hands nested arrays to mergeJsonArray, passing the same ArrayMergeMode all the way
 * down.
 */
package com.zoho.writer.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

object JsonUtil {


    /**
     * Both arguments must be objects or both must be arrays; primitives, nulls or mixed kinds
     * throw.
     */
    fun mergeJsonElement(
        destination: JsonElement,
        source: JsonElement,
        mergeMode: ArrayMergeMode = ArrayMergeMode.Merge
    ): JsonElement {
        return when {
            destination is JsonObject && source is JsonObject -> mergeJsonObject(
                destination,
                source,
                mergeMode
            )

            destination is JsonArray && source is JsonArray -> mergeJsonArray(
                destination,
                source,
                mergeMode
            )

            else -> throw Exception(" type of json element must be same")
        }
    }

    /**
     * Replace keeps only the source array's items, while Merge appends the source items after the
     * destination's.
     */
    enum class ArrayMergeMode {
        Replace,
        Merge
    }

    fun mergeJsonObject(
        destination: JsonObject,
        source: JsonObject,
        mergeMode: ArrayMergeMode = ArrayMergeMode.Merge
    ): JsonObject {

        // Copies every destination entry first so that keys absent from source survive.
        val builder = JsonObjectBuilder()
        for ((key, value) in destination) {
            builder.put(key, value)
        }

        // The source wins for a shared key, and keys new to destination come after destination's
        // keys. Example: {a:1,b:{x:1},c:[1]} merged with {a:2,b:{y:2},c:[2]} gives
        // {a:2,b:{x:1,y:2},c:[1,2]}, or c:[2] with Replace.
        for ((key, value) in source) {

            // JsonNull is a JsonPrimitive, so a null in source overwrites the destination value.
            when (value) {
                is JsonPrimitive -> {
                    // Simply overwrite or add the primitive
                    builder.put(key, value)
                }

                is JsonObject -> {
                    // When destination has this key, its value must also be an object, or the cast
                    // throws.
                    if (destination.containsKey(key)) {
                        // Recursively merge with the existing object
                        destination[key]?.let {
                            val mergedValue = mergeJsonObject(
                                it as JsonObject,
                                value,
                                mergeMode
                            )
                            builder.put(key, mergedValue)
                        }
                    } else {
                        // Key doesn't exist, add it to the result
                        builder.put(key, value)
                    }
                }

                is JsonArray -> {
                    // Likewise, an existing value under this key must be an array for the cast to
                    // succeed.
                    if (destination.containsKey(key)) {
                        // Merge arrays according to mergeMode
                        destination[key]?.let {
                            val mergedArray = mergeJsonArray(
                                it as JsonArray,
                                value,
                                mergeMode
                            )
                            builder.put(key, mergedArray)
                        }
                    } else {
                        // Key doesn't exist, add it to the result
                        builder.put(key, value)
                    }
                }
            }
        }

        return builder.build()
    }

    fun mergeJsonArray(
        destination: JsonArray,
        source: JsonArray,
        mergeMode: ArrayMergeMode = ArrayMergeMode.Merge
    ): JsonArray {
        val builder = JsonArrayBuilder()

        // Duplicates are kept: [1,2] merged with [2,3] gives [1,2,2,3], and Replace gives [2,3].
        if (mergeMode == ArrayMergeMode.Merge) {
            builder.addAll(destination)
        }

        builder.addAll(source)
        return builder.build()
    }
}
