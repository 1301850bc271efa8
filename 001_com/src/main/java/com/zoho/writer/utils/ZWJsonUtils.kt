/*
 * Merges and compares kotlinx.serialization JSON trees, and decodes or deep-copies document models
 * through one shared lenient Json instance. The merges differ in their rules. mergeJsonObject and
 * mergeJsonArray recurse on matching keys and concatenate or replace arrays according to
 * ArrayMergeMode. mergeObjects folds several objects left to right and keeps existing values over
 * nulls. mergeStylesUsingMap overlays one style object on another. Comparison starts at
 * compareJsonElement and runs through compareJsonArray and compareJsonObject, which call back into
 * it for each child, while excludeKeys skips chosen object keys.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.styles.ZWStyle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

object ZWJsonUtils {

    /**
     * Unknown keys in the input are dropped instead of failing the decode, and lenient mode
     * accepts relaxed JSON such as unquoted strings; both decode functions at the end use this
     * instance.
     */
    val json = Json { ignoreUnknownKeys = true
        isLenient = true }

    /**
     * Decides what happens to two arrays found under the same key: Merge keeps the destination
     * items and appends the source items, while Replace keeps only the source items.
     */
    enum class ArrayMergeMode {
        Replace, Merge
    }

    /**
     * Only two objects or two arrays can be merged; two primitives, or an object against an array,
     * throw. A new element is built and returned, and neither input is changed.
     */
    fun mergeJsonElement(destination: JsonElement, source: JsonElement, mergeMode: ArrayMergeMode = ArrayMergeMode.Merge): JsonElement {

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
     * Starts from a copy of every destination entry, then lays each source entry over it.
     * Destination key order is kept, and keys that are new in source are appended. A put under an
     * existing key replaces the earlier value.
     */
    fun mergeJsonObject(
        destination: JsonObject,
        source: JsonObject,
        mergeMode: ArrayMergeMode = ArrayMergeMode.Merge,
    ): JsonObject {
        val mergedJsonObject = buildJsonObject {
            destination.forEach {
                put(it.key, it.value)
            }
            source.forEach {
                // JsonNull is a JsonPrimitive in this library, so a null in source overwrites the
                // destination value.
                when (val value = it.value) {
                    is JsonPrimitive -> put(it.key, it.value)
                    is JsonObject -> {
                        when {
                            // When the key exists in destination, its value must also be an object
                            // because the cast throws otherwise; the two are merged recursively
                            // with the same mode.
                            destination.containsKey(it.key) -> {
                                destination[it.key]?.let { existing ->
                                    val mergedJsonObject = mergeJsonObject(
                                        existing as JsonObject,
                                        value,
                                        mergeMode = mergeMode
                                    )
                                    put(it.key, mergedJsonObject)
                                }
                            }

                            else -> {
                                put(it.key, value)
                            }
                        }
                    }

                    is JsonArray -> {
                        when {
                            // Arrays follow the same rule: with Merge, {a:[1,2]} and {a:[3]} give
                            // {a:[1,2,3]}, and with Replace they give {a:[3]}.
                            destination.containsKey(it.key) -> {
                                destination[it.key]?.let { existing ->
                                    val mergedJsonArray = mergeJsonArray(
                                        existing as JsonArray,
                                        value,
                                        mergeMode = mergeMode
                                    )
                                    put(it.key, mergedJsonArray)
                                }
                            }

                            else -> {
                                put(it.key, value)
                            }
                        }
                    }
                }
            }
        }

        return mergedJsonObject
    }

    fun mergeJsonArray(
        destination: JsonArray,
        source: JsonArray,
        mergeMode: ArrayMergeMode = ArrayMergeMode.Merge
    ): JsonArray {
        return buildJsonArray {
            if (mergeMode == ArrayMergeMode.Merge) {
                addAll(destination)
            }
            addAll(source)
        }
    }

    /**
     * Folds the objects in order, so a later non-null value wins. Nested objects present on both
     * sides are merged by calling this function on a two-element array, while arrays and
     * primitives are replaced. Example: [{a:1,b:{x:1}}, {a:null,b:{y:2}}] gives {a:1,b:{x:1,y:2}}.
     */
    fun mergeObjects(objects: JsonArray): JsonObject {
        lateinit var mergedObj: JsonObjectBuilder
        // Entries are put through the builder after resultJson is built
        val resultJson = buildJsonObject {
            mergedObj = this
        }
        for (obj in objects) {
            // Null items in the array are skipped; any other item that is not an object makes
            // jsonObject throw.
            if(obj is JsonNull)
                continue;
            for ((key, value) in obj.jsonObject) {
                // Lookups on resultJson are how the loop sees the keys that earlier objects put
                // through the captured builder.
                if (value is JsonObject && resultJson[key] is JsonObject) {
                    val resJson = resultJson.jsonObject[key]
                    if(resJson != null){
                        val jsonArray = buildJsonArray {
                            add(resJson)
                            add(value)
                        }
                        val reMergedJson = mergeObjects(jsonArray)
                        mergedObj.put(key, reMergedJson)
                    }
                } else {
                    val mergedValue = value
                    // A null never erases a value set by an earlier object; it is stored only
                    // while the key is still absent.
                    if(resultJson[key] != null && mergedValue is JsonNull){
                        continue
                    }
                    mergedObj.put(key, mergedValue)
                }
            }
        }
        return resultJson
    }

    /**
     * Returns null unless both arguments are objects. Works on a mutable copy of the existing map:
     * nested objects on both sides are merged recursively, and any other incoming value, including
     * null or an array, replaces the existing one.
     */
    fun mergeStylesUsingMap(existingStyle: JsonElement, incomingStyle: JsonElement): JsonElement? {
        if (existingStyle is JsonObject && incomingStyle is JsonObject) {
            val existingStyleMap = existingStyle.toMutableMap()
            val incomingStyleMap = incomingStyle.toMutableMap()

            incomingStyleMap.forEach {
                when (val existingValue = existingStyleMap[it.key]) {
                    is JsonObject -> {
                        when (val incomingValue = it.value) {
                            is JsonObject -> {
                                existingStyleMap[it.key] =
                                    mergeStylesUsingMap(existingValue, incomingValue) ?: return null
                            }

                            else -> {
                                existingStyleMap.put(it.key, it.value)
                            }
                        }
                    }

                    else -> {
                        existingStyleMap.put(it.key, it.value)
                    }
                }
            }

            return JsonObject(existingStyleMap)
        }

        return null
    }

    /**
     * The arrays are equal only with the same size and pairwise equal elements in the same order,
     * and the loop stops at the first mismatch. Objects inside the arrays are compared with no
     * excluded keys.
     */
    fun compareJsonArray(jsonArray1: JsonArray, jsonArray2: JsonArray): Boolean {

        if(jsonArray1.size != jsonArray2.size){
            return false
        }
        var isArraysEqual = true

        for (index in 0 until  jsonArray1.size){
            val isElementEqual = compareJsonElement(jsonArray1[index], jsonArray2[index])
            if(!isElementEqual) {
                isArraysEqual = false
                break
            }
        }

        return isArraysEqual
    }

    /**
     * Returns the elements found in only one of the lists, leaving out those in excludeKeys
     */

    fun <T> compareTwoListPair(list1: List<T>, list2: List<T>, excludeKeys: Set<T>): List<T> {

        // Example: list1 [a,b,c], list2 [b,d] and excludeKeys {c} give [a,d]. Duplicates within a
        // list are kept, and each contains call is a linear scan.
        val missingElementList = arrayListOf<T>()

        list1.forEach {
            if(!list2.contains(it) && !excludeKeys.contains(it)){
                missingElementList.add(it)
            }
        }

        list2.forEach {
            if(!list1.contains(it) && !excludeKeys.contains(it)){
                missingElementList.add(it)
            }
        }

        return missingElementList
    }

    /**
     * Two objects are equal when, ignoring excludeKeys, they have the same key set and every
     * remaining key maps to equal values. The exclusions are passed down, so they also apply to
     * nested objects.
     */
    fun compareJsonObject(jsonObject1 : JsonObject, jsonObject2: JsonObject, excludeKeys: Set<String>): Boolean {

        if(jsonObject1.isEmpty() && jsonObject2.isEmpty())
            return true

        // Any key that is present on one side only and not excluded ends the comparison early.
        val misMatchLists = compareTwoListPair(jsonObject1.keys.toList(), jsonObject2.keys.toList(), excludeKeys)

        if(misMatchLists.isNotEmpty()){
            return false
        }

        for(jsonKey in jsonObject1.keys.distinct()){
            if(excludeKeys.contains(jsonKey))
                continue
            val isEqual = compareJsonElement(jsonObject1[jsonKey], jsonObject2[jsonKey])
            if(!isEqual)
                return false
        }
        return true
    }

    /**
     * A null argument on either side, even on both, gives false. Primitives are decided by their
     * content text alone: once contents match, every later branch also yields true. So the string
     * "1" equals the number 1, while 1.0 and 1 differ.
     */
    fun compareJsonElement(jsonElement1: JsonElement?, jsonElement2: JsonElement?, excludeKeys: Set<String> = emptySet()): Boolean{
        if(jsonElement1 == null || jsonElement2 == null){
            return false
        }
        return when {
            (jsonElement1 is JsonPrimitive && jsonElement2 is JsonPrimitive) -> {
                when {
                    (jsonElement1.content != jsonElement2.content) -> {
                        false
                    }

                    (jsonElement1.isString && jsonElement2.isString) -> {
                        jsonElement1.content == jsonElement2.content
                    }
                    (jsonElement1.booleanOrNull != null && jsonElement2.booleanOrNull != null) -> {
                        jsonElement1.boolean == jsonElement2.boolean
                    }

                    (jsonElement1.intOrNull != null && jsonElement2.intOrNull != null) -> {
                        jsonElement1.int == jsonElement2.int
                    }
                    (jsonElement1.doubleOrNull != null && jsonElement2.doubleOrNull != null) -> {
                        jsonElement1.double == jsonElement2.double
                    }
                    (jsonElement1.floatOrNull != null && jsonElement2.floatOrNull != null) -> {
                        jsonElement1.float == jsonElement2.float
                    }
                    (jsonElement1.longOrNull != null && jsonElement2.longOrNull != null) -> {
                        jsonElement1.long == jsonElement2.long
                    }
                    else -> true
                }
            }
            (jsonElement1 is JsonArray && jsonElement2 is JsonArray) -> {
                compareJsonArray(jsonElement1, jsonElement2)
            }
            (jsonElement1 is JsonObject && jsonElement2 is JsonObject) -> {
                val isJsonEqual = compareJsonObject(jsonElement1, jsonElement2, excludeKeys)
                return isJsonEqual
            }
            (jsonElement1 is JsonNull && jsonElement2 is JsonNull) -> {
                true
            }
            else -> false
        }

    }
    /**
     * Decodes the text into a DocData with the shared lenient Json; malformed or mismatched input
     * throws.
     */
    fun serializeToDocData(docDataObj: String): DocData {
        return json.decodeFromString(DocData.serializer(), docDataObj)
    }

    /**
     * Deep-copies a style by encoding it to a JSON string and decoding it back, so the copy shares
     * no objects with the original. Anything the serializer does not write comes back with its
     * default value.
     */
    fun cloneZWStyle(style: ZWStyle): ZWStyle {
        val string: String = json.encodeToString(ZWStyle.serializer(), style)
        return json.decodeFromString(ZWStyle.serializer(), string)
    }
}
