/*
 * Maps single marker or control characters to default style objects and serializes those styles in
 * three forms: a kotlinx JSON string, a kotlinx JsonObject, and a plain mutable map. The map form
 * is built by parsing the string form with the shared KorLibsJson parser. The same three forms
 * exist for a default ZWTextStyle. Alongside these, remove and set edit JsonObjects by copying
 * their entries into a mutable map and wrapping the result in a new object, so the caller's object
 * is left unchanged.
 */
package com.zoho.writer.repair

import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.styles.CustomTypeStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWLineBreakStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
* Helpers that build default styles for special characters and edit JSON objects during document repair.
*/

object ZWRepairUtils {
    /**
     * Builds a new style instance on each call; both guillemet characters map to the same
     * mergeField custom style, and any character not listed returns null.
     */
    fun defaultStyle(c: Char): ZWStyle? {
        return when (c) {
            '\u00ab' -> CustomTypeStyle("mergeField")
            '\u00bb' -> CustomTypeStyle("mergeField")
            '\u0010' -> CustomTypeStyle("table")
            '\u0013' -> CustomTypeStyle("image")

            '\n' -> ZWParaStyle()
            '\t' -> ZWTabStyle()
            '\u000b' -> ZWLineBreakStyle()
            '\r' -> ZWHorizontalRuleStyle()
            '\u0011' -> ZWTableEndStyle()
            '\u0012' -> ZWRowStyle()
            '\u001c' -> ZWCellStyle()

            '\uEEFE' -> ZWTocStartStyle()
            '\uEEFF' -> ZWTocEndStyle(Utils.getRandomString(6))
            else -> null
        }
    }

    /**
     * Returns a copy without key; if the key is absent, the copy has the same entries as the
     * input.
     */
    fun remove(jsonObject: JsonObject, key: String): JsonObject {
        val map = jsonObject.toMutableMap()
        map.remove(key)
        return JsonObject(map)
    }

    /**
     * Adds or replaces key with value converted to a JsonElement; a JsonElement passes through as
     * is, list items and map values go through RepairDocument.toJsonElement, and any other type,
     * such as a Char, throws IllegalArgumentException.
     */
    fun set(jsonObject: JsonObject, key: String, value: Any?): JsonObject {
        val map = jsonObject.toMutableMap()
        val jsonValue = when (value) {
            null -> JsonNull
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is JsonElement -> value
            is List<*> -> JsonArray(value.map { RepairDocument.toJsonElement(it) })
            // Entries whose key is not a String are skipped
            is Map<*, *> -> buildJsonObject {
                value.forEach { (k, v) ->
                    if (k is String) {
                        put(k, RepairDocument.toJsonElement(v))
                    }
                }
            }
            else -> throw IllegalArgumentException("Unsupported type")
        }
        // Plain assignment overwrites an existing entry, so the key keeps only the new value.
        map[key] = jsonValue
        return JsonObject(map)
    }

    fun defaultStyleAsString(c: Char): String {
        // The nullable serializer lets an unmapped character encode as JSON null instead of
        // failing.
        return Json.encodeToString(ZWStyle.serializer().nullable, defaultStyle(c))
    }

    fun defaultStyleAsJsonObject(c: Char): JsonObject? {
        // The safe cast turns the JsonNull of an unmapped character into a Kotlin null.
        return Json.encodeToJsonElement(ZWStyle.serializer().nullable, defaultStyle(c)) as? JsonObject
    }

    fun defaultStyleAsKorlibsMap(c: Char): MutableMap<String, Any?>? {
        // Goes through the string form so the map holds plain parsed values rather than kotlinx
        // JSON elements.
        return KorLibsJson.parse(defaultStyleAsString(c)) as MutableMap<String, Any?>?
    }

    fun defaultTextStyleAsString(): String {
        val style = ZWTextStyle()
        return Json.encodeToString(ZWTextStyle.serializer(), style)
    }

    fun defaultTextStyleAsJsonObject(): JsonObject? {
        return Json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
    }

    fun defaultTextStyleAsKorlibsMap(): MutableMap<String, Any?>? {
        // Uses the same string round trip as defaultStyleAsKorlibsMap, starting from a fresh
        // ZWTextStyle.
        return KorLibsJson.parse(defaultTextStyleAsString()) as MutableMap<String, Any?>?
    }

    // A format stored as a JSON string, read into a plain korlibs map; null stays null.
    fun parseStringAsMap(format: String?): MutableMap<String, Any?>? {
        return format?.let { KorLibsJson.parse(it) as MutableMap<String, Any?>? }
    }
}
