package com.zoho.writer.repair

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/**
 * RepairDocument.repair on a document JSON whose paragraph mark lost its format.
 */
class RepairDocumentTest {

    private val doc = """
        {"rev":1,"ver":1,"mig_ver":14,"defaults":{"type":"body"},
         "styles":[{"type":"section"},{"type":"text"},{"type":"text"},null],
         "content":"\u0003Hi\n"}
    """.trimIndent()

    @Test
    fun repairGivesTheParagraphMarkADefaultFormat() {
        val result = Json.parseToJsonElement(RepairDocument.repair(doc, null)).jsonObject
        val content = result["repairedContent"]!!.jsonObject
        assertEquals("\u0003Hi\n", content["content"]!!.jsonPrimitive.content)
        val paraFormat = content["styles"]!!.jsonArray[3] as JsonObject
        assertEquals("paragraph", paraFormat["type"]!!.jsonPrimitive.content)
        val info = result["repairedInfo"]!!.jsonObject
        assertTrue(info["formatMissing"]!!.jsonPrimitive.boolean)
    }

    @Test
    fun topLevelRepairDocumentRepairsTheSameDocument() {
        val result = Json.parseToJsonElement(com.zoho.writer.RepairDocument.repair(doc, null)).jsonObject
        val paraFormat = result["repairedContent"]!!.jsonObject["styles"]!!.jsonArray[3] as JsonObject
        assertEquals("paragraph", paraFormat["type"]!!.jsonPrimitive.content)
        assertTrue(result["repairedInfo"]!!.jsonObject["formatMissing"]!!.jsonPrimitive.boolean)
    }
}
