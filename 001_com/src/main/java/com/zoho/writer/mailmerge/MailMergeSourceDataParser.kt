/*
 * Converts an uploaded CSV or JSON source into a single JSON string of fields, rows and
 * configuration. parseSourceData picks the format from the file name's extension. CSV is
 * serialized as a MailMergeDataModel. JSON must be an object holding "fields" and "data" arrays;
 * extractRL splits its fields into plain fields, related-list headers (rl_names) and their
 * sub-fields keyed by id (rl_fields). Both paths tag the result with source type "1" and an
 * MMDataInfo built from the file name.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MailMergeSourceDataParser {
    /**
     * The lenient setup ignores unknown keys, accepts non-strict literals and tolerates trailing
     * commas when parsing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        allowTrailingComma = true
    }

    /**
     * Parses source file data based on file extension.
     *
     * @param file File content as String
     * @param fileName File name to determine extension
     * @return JsonObject string with fields and data arrays
     */
    fun parseSourceData(file: String, fileName: String): String {
        // The check is case-insensitive, so "Rows.CSV" gives "csv"; a name without a dot gives an
        // empty extension and is rejected.
        val fileExtension = fileName.substringAfterLast('.', "").lowercase()

        return when (fileExtension) {
            "csv" -> parseCsv(file, fileName)
            "json" -> parseJson(file, fileName)
            else -> throw IllegalArgumentException("Unsupported file format. Only CSV and JSON are supported.")
        }
    }

    private fun parseCsv(file: String, fileName: String): String {
        val parser = CSVParser(file)
        val info = MMDataInfo(fileName)
        val mmData = MailMergeDataModel(parser.fields, parser.recordsAsMaps, "1",info) // "1" is mailmerge source type
        return Json { ignoreUnknownKeys = true;isLenient = true }.encodeToString(mmData)
    }

    private fun parseJson(file: String, fileName: String): String {
        val parsedJson = json.parseToJsonElement(file)

        // Expecting structure: { "fields": [...], "data": [...] }
        if (parsedJson !is JsonObject) {
            throw IllegalArgumentException("Invalid MailMerge JSON structure. Expected: { \"fields\": [...], \"data\": [...] }")
        }

        val totalfields = parsedJson["fields"]
        val data = parsedJson["data"]

        if (totalfields == null || data == null || totalfields !is JsonArray || data !is JsonArray) {
            throw IllegalArgumentException("Invalid MailMerge JSON structure. Expected: { \"fields\": [...], \"data\": [...] }")
        }
        val (fields,rl_names,rl_fields) = extractRL(totalfields)
        val output = buildJsonObject {
            put("fields", fields)
            put("rl_names", rl_names)
            put("rl_fields", rl_fields)
            // Rows are passed through unchanged and are not checked against the fields.
            put("data", data)
            put("source", JsonPrimitive("1")) // mailmerge source type
            put("configuration", json.encodeToJsonElement(MMDataInfo.serializer(), MMDataInfo(fileName)))
        }

        return output.toString()
    }

    /**
     * Recursive. Input [{id:"a"}, {id:"r", type:"related_list", fields:[{id:"x"}, {id:"s",
     * fields:[{id:"y"}]}]}] gives fields [{id:"a"}], rl_names [r without fields, {id:"s",
     * type:"subform"}] and rl_fields {r:[{id:"x"}], s:[{id:"y"}]}.
     */
    private fun extractRL(totalfields: JsonArray): Triple<JsonArray, JsonArray, JsonObject> {
        val fieldsList = mutableListOf<JsonElement>()
        val rlNamesList = mutableListOf<JsonElement>()
        val rlFieldsMap = mutableMapOf<String, JsonElement>()
        for (field in totalfields) {
            // Non-object entries are dropped.
            if (field !is JsonObject) continue
            val fieldObj = field.jsonObject
            val type = fieldObj["type"]?.jsonPrimitive?.content
            val isRelatedList = type == "related_list" || type == "subform"

            // An object with a nested "fields" array counts as a subform even without a type.
            val hasNestedFields = fieldObj["fields"] is JsonArray
            if (!isRelatedList && !hasNestedFields) {
                fieldsList.add(fieldObj)
                continue
            }

            // Related-list or nested entries with no id are dropped along with their sub-fields.
            val fieldId = fieldObj["id"]?.jsonPrimitive?.content ?: continue

            // A related_list with no fields array gets an empty sub-field list.
            val subFields = fieldObj["fields"]?.jsonArray ?: JsonArray(emptyList())
            val (subFieldsArray, rlNames, rlFields) = extractRL(subFields)

            val fieldWithoutSubFields =
                buildJsonObject {
                    fieldObj.forEach { (key, value) ->
                        if (key != "fields") {
                            put(key, value)
                        }
                    }
                    // Entries that are only nested get their type set to "subform"; related_list
                    // and subform keep their own type.
                    if (!isRelatedList) {
                        put("type", JsonPrimitive("subform"))
                    }
                }
            // The parent is added before its nested headers, so rl_names follows depth-first
            // pre-order.
            rlNamesList.add(fieldWithoutSubFields)
            // Only plain sub-fields are stored; nested related lists go into their own entries.
            rlFieldsMap[fieldId] = subFieldsArray

            // Add any nested rl_names and rl_fields
            rlNames.forEach {
                rlNamesList.add(it)
            }
            // On duplicate ids, later sub-field lists overwrite earlier ones, while rl_names keeps
            // every header.
            rlFields.jsonObject.forEach { (key, value) ->
                rlFieldsMap[key] = value
            }
        }

        val fields = buildJsonArray {
            fieldsList.forEach { add(it) }
        }

        val rlNames = buildJsonArray {
            rlNamesList.forEach { add(it) }
        }

        val rlFields = buildJsonObject {
            rlFieldsMap.forEach { (key, value) ->
                put(key, value)
            }
        }

        return Triple(fields,rlNames,rlFields)
    }
}
