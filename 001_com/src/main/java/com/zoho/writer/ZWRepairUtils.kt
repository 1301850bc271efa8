/*
 * Produces default styles for document control characters and for plain text as JSON strings,
 * kotlinx JsonObjects, or maps parsed by the shared KorLibsJson parser. The map forms encode to a
 * string first and then reparse it, so they follow whatever defaultStyleAsString or
 * defaultTextStyleAsString emit. The remove and set helpers leave their input unchanged: each
 * copies it into a mutable map, edits the copy and wraps it in a new JsonObject.
 */
package com.zoho.writer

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

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.builtins.nullable

object ZWRepairUtils {

    // Maps a document control character to its default style; plain characters have none.
    fun defaultStyle(char: Char): ZWStyle? {
        val style = when (char) {
            '\n' -> ZWParaStyle()
            '\r' -> ZWHorizontalRuleStyle()
            '\t' -> ZWTabStyle()
            '\u001C' -> ZWCellStyle()
            '\u000B' -> ZWLineBreakStyle()
            '\u0012' -> ZWRowStyle()
            '\u0011' -> ZWTableEndStyle()
            '\uEEFE' -> ZWTocStartStyle()
            '\uEEFF' -> ZWTocEndStyle()
            '\u0010' -> CustomTypeStyle("table")
            '\u0013' -> CustomTypeStyle("image")
            '\u00AB' -> CustomTypeStyle("mergeField")
            '\u00BB' -> CustomTypeStyle("mergeField")
            else -> null
        }
        return style
    }

    fun defaultStyleAsString(char: Char): String {
        // The nullable serializer lets a character with no default style, such as 'a', encode to
        // the JSON literal null instead of failing.
        return Json.encodeToString(ZWStyle.serializer().nullable, defaultStyle(char))
    }
    fun defaultStyleAsJsonObject(char: Char): JsonObject? {
        // For a character without a default style the element is JsonNull, which the safe cast
        // turns into a null result.
        return Json.encodeToJsonElement(defaultStyle(char)) as? JsonObject
    }

    fun defaultStyleAsKorlibsMap(char: Char): Map<String, Any>? {
        // The nullable cast lets a null parse result through unchanged.
        return KorLibsJson.parse(defaultStyleAsString(char)) as MutableMap<String, Any>?
    }

    fun defaultTextStyleAsString(): String {
        return Json.encodeToString(ZWTextStyle.serializer(), ZWTextStyle())
    }
    fun defaultTextStyleAsJsonObject(): JsonObject? {
        return Json.encodeToJsonElement(ZWTextStyle()) as JsonObject?
    }
    fun defaultTextStyleAsKorlibsMap(): Map<String, Any>? {
        return KorLibsJson.parse(defaultTextStyleAsString()) as MutableMap<String, Any>?
    }
    fun remove(jsonObject: JsonObject, key: String): JsonObject {
        return JsonObject(
            jsonObject.toMutableMap().apply {
                // Removing a key that is absent yields an equal copy.
                remove(key)
            }
        )
    }

    fun set(jsonObject: JsonObject, key: String, value: Any?): JsonObject {
        // Lists and maps are converted element by element through RepairDocument's toJsonElement
        // extension; map entries whose key isn't a String are skipped, and any other value type
        // throws IllegalArgumentException.
        val element = when (value) {
            null -> JsonNull
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is JsonElement -> value

            is List<*> -> JsonArray(value.map { v -> with(RepairDocument) { v.toJsonElement() } })

            is Map<*, *> -> buildJsonObject {
                value.forEach { (k, v) ->
                    if (k is String) {
                        put(k, with(RepairDocument) { v.toJsonElement() })
                    }
                }
            }

            else -> throw IllegalArgumentException("Unsupported type")
        }

        return JsonObject(
            jsonObject.toMutableMap().apply {
                // Any value already stored under key is replaced.
                put(key, element)
            }
        )
    }

}
