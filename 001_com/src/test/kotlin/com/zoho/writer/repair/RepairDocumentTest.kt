package com.zoho.writer.repair

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * RepairDocument.repair on a document JSON whose paragraph mark lost its format, and on a document with a
 * table, a header and a footer, clean and with one defect at a time.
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

    // A table of two cells between paragraphs, then a header and a footer section, as Main writes them.
    private val clean = "\u0003Hi\n\u0010\u0012\u001cA\n\u001cB\n\u0011C\n\u0003H\n\u0003\n"
    private val cleanStyles = listOf(
        """{"type":"section","sid":"c1","st":"content","hf_type":0,"headerIds":["h1"],"footerIds":["f1"]}""",
        T, null, P, """{"type":"table"}""", """{"type":"row"}""", CELL, T, P, CELL, T, P, """{"type":"tableend"}""", T, P,
        """{"type":"section","sid":"h1","st":"header","hftype":1}""", T, P,
        """{"type":"section","sid":"f1","st":"footer","hftype":3}""", P
    )

    private fun zdoc(content: String, styles: List<String?>) =
        """{"rev":1,"ver":1,"mig_ver":14,"defaults":{"type":"body","tps":"0.5in"},"styles":$styles,"content":${JsonPrimitive(content)}}"""

    private fun repair(content: String, styles: List<String?>) =
        Json.parseToJsonElement(RepairDocument.repair(zdoc(content, styles), null)).jsonObject

    /** Repairs the clean document less the character at [cut] (and its format), or with [nullAt]'s format lost. */
    private fun repairDamaged(cut: Int = -1, nullAt: Int = -1) = repair(
        clean.filterIndexed { i, _ -> i != cut },
        cleanStyles.mapIndexed { i, s -> if (i == nullAt) null else s }.filterIndexed { i, _ -> i != cut }
    )

    private fun JsonObject.flag(name: String) = this["repairedInfo"]!!.jsonObject[name]?.jsonPrimitive?.boolean
    private fun JsonObject.content() = this["repairedContent"]!!.jsonObject["content"]!!.jsonPrimitive.content

    @Test
    fun cleanDocumentIsReportedCleanAndLeftAsItIs() {
        val result = repair(clean, cleanStyles)
        assertEquals(Json.parseToJsonElement(zdoc(clean, cleanStyles)), result["repairedContent"])
        assertNull(result.flag("formatMissing"))
        assertNull(result.flag("isContentModified"))
        assertEquals(true, result.flag("headerPresent"))
        assertEquals(true, result.flag("footerPresent"))
    }

    @Test
    fun eachDefectIsRepairedInItsPass() {
        // The paragraph mark in the first cell lost its format.
        var result = repairDamaged(nullAt = 8)
        assertEquals("paragraph", result["repairedContent"]!!.jsonObject["styles"]!!.jsonArray[8].jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals(true, result.flag("formatMissing"))
        // The first cell lost its paragraph mark: one goes back before the second cell.
        result = repairDamaged(cut = 8)
        assertEquals(clean, result.content())
        assertEquals(true, result.flag("paraCharMissingInCell"))
        assertEquals("[8]", result["repairedInfo"]!!.jsonObject["cellIdxArray"].toString())
        // The footer's section mark lost its format: it becomes a space, and the footer id goes.
        result = repairDamaged(nullAt = 18)
        assertEquals(clean.substring(0, 18) + " \n", result.content())
        assertEquals(true, result.flag("sectionCharWithOutFmt"))
        assertEquals("[]", result["repairedContent"]!!.jsonObject["styles"]!!.jsonArray[0].jsonObject["footerIds"].toString())
        // The paragraph mark before the header section is missing.
        result = repairDamaged(cut = 14)
        assertEquals(clean, result.content())
        assertEquals(true, result.flag("paraCharMissingInSection"))
        assertNull(result.flag("formatMissing"))
        // The content section asks for a first-page header and footer that are missing: both are added.
        result = repair(clean, listOf(cleanStyles[0]!!.replace("\"hf_type\":0", "\"hf_type\":1")) + cleanStyles.drop(1))
        assertEquals(clean + "\u0003\n\u0003\n", result.content())
        assertEquals("""["h1","firstPage_header"]""", result["repairedContent"]!!.jsonObject["styles"]!!.jsonArray[0].jsonObject["headerIds"].toString())
    }

    @Test
    fun aTabPointThatIsNotPositiveIsResetBesideAListFormatOfObjects() {
        val damaged = zdoc(clean, cleanStyles).replace("\"tps\":\"0.5in\"", "\"tps\":\"-1in\",\"listFormat\":{\"nums\":{},\"abstractNums\":{}}")
        val result = Json.parseToJsonElement(RepairDocument.repair(damaged, null)).jsonObject
        assertEquals("0.5in", result["repairedContent"]!!.jsonObject["defaults"]!!.jsonObject["tps"]!!.jsonPrimitive.content)
    }

    private companion object {
        const val T = """{"type":"text"}"""
        const val P = """{"type":"paragraph"}"""
        const val CELL = """{"type":"cell"}"""
    }
}
