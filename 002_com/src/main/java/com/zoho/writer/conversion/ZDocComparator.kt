/*
 * Compares two document JSON strings and builds one JSON report of where they differ: content
 * length, styles by index and the defaults object. compareDocumentJsonSuspend drives the work and
 * hands each pair of styles, or each shared default, to compareStyles. compareStyles starts a
 * dotted path in a StringBuilder and recurses through compareJsonElement, compareJsonObject and
 * compareJsonArray. Those functions share the one path builder: they append a segment before going
 * down a level and call updateKey afterwards. They write into two builders owned by compareStyles,
 * one for changed values and one for missing keys, and sections with no difference are left out of
 * the report.
 */
package com.zoho.writer.conversion

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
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
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Compares two zdoc document JSONs, the old conversion's against the new one's (DocxToZDocUtil.compareDocumentJSON).
 * The answer holds "ContentMisMatchInfo" when the contents' lengths differ (difference = old length - new length),
 * "formatArray" with an entry per style index whose style differs ({"type", "valueDifference", "missingKeys"}) and
 * "bodyFormat" with an entry per key of the defaults that differs, and its "missingKeys" for keys on one side only.
 * Value differences are keyed by their path from the style's own key ("theme.themeName").
 */
class ZDocComparator {

    suspend fun compareDocumentJsonSuspend(oldJSONContent: String, newJSONContent: String): JsonObject {
        // parseToJsonElement throws on malformed text, and jsonObject throws when the root is not
        // a JSON object.
        val oldDocument = Json.parseToJsonElement(oldJSONContent).jsonObject
        val newDocument = Json.parseToJsonElement(newJSONContent).jsonObject
        return buildJsonObject {
            // A missing "content" counts as length 0, and a non-primitive content makes
            // jsonPrimitive throw. Old 100 against new 120 gives difference -20, so a negative
            // value means the new content is longer.
            val oldLength = oldDocument["content"]?.jsonPrimitive?.content?.length ?: 0
            val newLength = newDocument["content"]?.jsonPrimitive?.content?.length ?: 0
            if (oldLength != newLength) {
                put("ContentMisMatchInfo", buildJsonObject {
                    put("oldLength", JsonPrimitive(oldLength))
                    put("newLength", JsonPrimitive(newLength))
                    put("difference", JsonPrimitive(oldLength - newLength))
                })
            }
            // Absent or non-array styles become empty arrays, so the loop below then runs zero
            // times.
            val oldStyles = oldDocument["styles"] as? JsonArray ?: JsonArray(emptyList())
            val newStyles = newDocument["styles"] as? JsonArray ?: JsonArray(emptyList())
            val formatArray = buildJsonObject {
                // Only indices present in both arrays are compared, so styles past the end of the
                // shorter array are not reported.
                for (index in 0 until minOf(oldStyles.size, newStyles.size)) {
                    // An entry that is not an object on either side skips that index without any
                    // report.
                    val oldStyle = oldStyles[index] as? JsonObject ?: continue
                    val newStyle = newStyles[index] as? JsonObject ?: continue
                    val entry = compareStyles(oldStyle, newStyle)
                    if (entry.isNotEmpty()) {
                        put(index.toString(), buildJsonObject {
                            (newStyle["type"] ?: oldStyle["type"])?.let { put("type", it) }
                            entry.forEach { (key, value) -> put(key, value) }
                        })
                    }
                }
            }
            if (formatArray.isNotEmpty()) put("formatArray", formatArray)
            val oldDefaults = oldDocument["defaults"] as? JsonObject ?: JsonObject(emptyMap())
            val newDefaults = newDocument["defaults"] as? JsonObject ?: JsonObject(emptyMap())
            val bodyFormat = buildJsonObject {
                // Top-level default keys found on one side only are listed once here, not under
                // any per-key entry.
                val missingKeys = missingKeysOf(oldDefaults.keys.toList(), newDefaults.keys.toList())
                if (missingKeys.isNotEmpty()) put("missingKeys", missingKeys)
                oldDefaults.keys.filter { it in newDefaults }.forEach { key ->
                    val entry = compareStyles(JsonObject(mapOf(key to oldDefaults.getValue(key))), JsonObject(mapOf(key to newDefaults.getValue(key))))
                    if (entry.isNotEmpty()) put(key, entry)
                }
            }
            if (bodyFormat.isNotEmpty()) put("bodyFormat", bodyFormat)
        }
    }

    /** {"valueDifference", "missingKeys"} of two styles, each left out when empty. */
    private fun compareStyles(oldStyle: JsonObject, newStyle: JsonObject): JsonObject {
        // This is assigned inside the builder below because both results are filled in a single
        // pass.
        var missingKeys = JsonObject(emptyMap())
        val valueDifference = buildJsonObject {
            // The outer builder is captured so that the nested missing-keys builder can record
            // value changes into it while it collects missing keys itself.
            val valueDiff = this
            missingKeys = buildJsonObject {
                // Top-level key differences are plain names. Nested ones from compareJsonObject
                // are later merged into the same "old" and "new" arrays as dotted paths.
                missingKeysOf(oldStyle.keys.toList(), newStyle.keys.toList()).forEach { (name, keys) -> put(name, keys) }
                // Each shared key starts a fresh path builder that holds just that key.
                oldStyle.keys.filter { it in newStyle }.forEach { key ->
                    compareJsonElement(oldStyle.getValue(key), newStyle.getValue(key), StringBuilder(key), valueDiff, this)
                }
            }
        }
        return buildJsonObject {
            if (valueDifference.isNotEmpty()) put("valueDifference", valueDifference)
            if (missingKeys.isNotEmpty()) put("missingKeys", missingKeys)
        }
    }

    /** "old": keys absent from the old side, "new": keys absent from the new side (as compareJsonObject names them). */
    private fun missingKeysOf(oldKeys: List<String>, newKeys: List<String>): JsonObject {
        // The first list holds keys found only in newKeys, and the second holds keys found only in
        // oldKeys.
        val (absentFromOld, absentFromNew) = compareTwoListPair(oldKeys, newKeys)
        return buildJsonObject {
            if (absentFromOld.isNotEmpty()) put("old", buildJsonArray { absentFromOld.forEach { add(it) } })
            if (absentFromNew.isNotEmpty()) put("new", buildJsonArray { absentFromNew.forEach { add(it) } })
        }
    }
}

/**
 * Returns the elements of list1 missing from list2, then those of list2 missing from list1,
 * keeping order and duplicates. Each check scans the other list, so the cost grows with the
 * product of the two sizes.
 */
fun <T> compareTwoList(list1:List<T>,list2:List<T>):List<T>{
    val missingElementList=ArrayList<T>()
    list1.forEach { element->
        if (element !in list2){
            missingElementList.add(element)
        }
    }
    list2.forEach { element->
        if (element !in list1){
            missingElementList.add(element)
        }
    }
    return missingElementList
}
// first: elements only in list2, second: elements only in list1
fun <T> compareTwoListPair(list1:List<T>,list2:List<T>):Pair<List<T>,List<T>>{
    val missingElementList1=ArrayList<T>()
    val missingElementList2=ArrayList<T>()
    list1.forEach { element->
        if (element !in list2){
            missingElementList2.add(element)
        }
    }
    list2.forEach { element->
        if (element !in list1){
            missingElementList1.add(element)
        }
    }
    return Pair(missingElementList1,missingElementList2)
}

fun compareJsonElement(jsonElement1: JsonElement, jsonElement2: JsonElement, key:StringBuilder, valueDiff:JsonObjectBuilder, missingKeys:JsonObjectBuilder){
    // Pairs that mix a primitive with an object, an array or null, or an object with an array,
    // record nothing.
    if (jsonElement1 is JsonPrimitive && jsonElement2 is JsonPrimitive){
        // Equal text records nothing, even across kinds, so the string "5" and the number 5 match.
        if (jsonElement1.content==jsonElement2.content) {
        }else if (jsonElement1.isString &&jsonElement2.isString){
            if (jsonElement1.content != jsonElement2.content) {
                if (key.toString() == "id"){
                    if (key.toString().split(".").last() != "id"){
                        valueDiff.put(key.toString(), getJsonElement(jsonElement1, jsonElement2) )
                    }
                }else{
                    valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
                }
            }
        }else if (jsonElement1.booleanOrNull != null && jsonElement2.booleanOrNull != null ){
            if (jsonElement1.boolean != jsonElement2.boolean){
                valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
            }
        }else if (jsonElement1.intOrNull !=null && jsonElement2.intOrNull !=null){
            if (jsonElement1.int != jsonElement2.int){
                valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
            }
        }else if (jsonElement1.doubleOrNull !=null && jsonElement2.doubleOrNull !=null){
            if (jsonElement1.double != jsonElement2.double){
                valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
            }
        }else if (jsonElement1.floatOrNull !=null && jsonElement2.floatOrNull !=null){
            if (jsonElement1.float != jsonElement2.float){
                valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
            }
        }else if (jsonElement1.longOrNull !=null && jsonElement2.longOrNull !=null){
            if (jsonElement1.long != jsonElement2.long){
                valueDiff.put(key.toString(),getJsonElement(jsonElement1,jsonElement2))
            }
        }
    }else if (jsonElement1 is JsonObject && jsonElement2 is JsonObject){
        compareJsonObject(jsonElement1,jsonElement2,key,valueDiff,missingKeys)
    }else if (jsonElement1 is JsonArray && jsonElement2 is JsonArray){
        compareJsonArray(jsonElement1,jsonElement2,key,valueDiff,missingKeys)
    }else if (jsonElement1 is JsonNull && jsonElement2 is JsonNull){

    }
}
/**
 * Each difference entry holds both raw elements, the old one first.
 */
fun getJsonElement(oldJsonElement: JsonElement, newJsonElement: JsonElement):JsonObject{
    return buildJsonObject {
        put("oldValue",oldJsonElement)
        put("newValue",newJsonElement)
    }
}
fun compareJsonObject(jsonObject1: JsonObject, jsonObject2: JsonObject,key: StringBuilder,valueDiff:JsonObjectBuilder,missingKeys: JsonObjectBuilder){
    // first holds the keys only in jsonObject2, reported under "old", and second holds the keys
    // only in jsonObject1, reported under "new". Each key is prefixed with the current path.
    val misMatchLists=compareTwoListPair(jsonObject1.keys.toList(),jsonObject2.keys.toList())
    val oldMissingKeys=buildJsonArray {
        misMatchLists.first.forEach {
            add("$key.${it}")
        }
    }
    val newMissingKeys=buildJsonArray {
        misMatchLists.second.forEach {
            add("$key.${it}")
        }
    }
    if (oldMissingKeys.isNotEmpty()){
        // put returns the array already stored under this name, so the new paths are appended to
        // whatever missingKeysOf or earlier objects recorded instead of replacing it.
        val previousOld = missingKeys.put("old",oldMissingKeys)
        if (previousOld is JsonArray) missingKeys.put("old", JsonArray(previousOld + oldMissingKeys))
    }
    if (newMissingKeys.isNotEmpty()){
        val previousNew = missingKeys.put("new",newMissingKeys)
        if (previousNew is JsonArray) missingKeys.put("new", JsonArray(previousNew + newMissingKeys))
    }
    // Only keys present on both sides remain, so the lookups below find a value on each side.
    val totalJsonKeys=jsonObject1.keys.toMutableList()
    totalJsonKeys.removeAll(misMatchLists.first+ misMatchLists.second)
    totalJsonKeys.distinct().forEach { jsonKey->
        key.append(".${jsonKey}")
        val element1=jsonObject1[jsonKey]!!
        val element2=jsonObject2[jsonKey]!!
        compareJsonElement(element1,element2,key,valueDiff, missingKeys)
        updateKey(key)
    }
}

fun compareJsonArray(jsonArray1: JsonArray, jsonArray2: JsonArray,key: StringBuilder,valueDiff:JsonObjectBuilder,missingKeys: JsonObjectBuilder){
    // Arrays of different sizes return here and add nothing to either builder.
    if (jsonArray1.size != jsonArray2.size) return
    for (index in 0 until jsonArray1.size) {
        // Indices become path segments, for example "tabs.2.pos".
        key.append(".${index}")
        compareJsonElement(jsonArray1[index],jsonArray2[index],key,valueDiff, missingKeys)
        updateKey(key)
    }
}

fun updateKey(key:StringBuilder){
    // Splitting on dots means the segment removed is the text after the last dot. For
    // "theme.color" it removes ".color" and leaves "theme".
    val lastKey=key.toString().split(".").last()
    // without a matching suffix this is the builder itself, so the key ends up empty
    val newKey=key.removeSuffix(".$lastKey")
    key.clear()
    key.append(newKey)
}
