/*
 * Tests mail merge by building a flat document model, a content string with exactly one style
 * entry per character, merging it with JSON or CSV records and reading the text back out of the
 * zip that comes back. The documentJson overloads build the model, with callers supplying only the
 * body paragraph's characters. zdoc packs that model into zip bytes for the byte-array entry
 * points, and contentOf pulls the content string out of a merged result. Each test drives one
 * merge path and checks the copies it produces.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.docTree.styles.LHS
import com.zoho.writer.docTree.styles.RHS
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.html.JVMHtmlExport
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

/**
 * Mail merge of a document whose one paragraph reads "Dear «Name»!" (a merge field for Name),
 * through MailMerge.getMergedDocument and JVMHtmlExport's merge entry points, with two records
 * and with none.
 */
class MailMergeTest {

    /**
     * Two records, so index 0 picks Ann and index 1 picks Bob.
     */
    private val records = """[{"Name":"Ann"},{"Name":"Bob"}]"""
    /**
     * Every blank-removal preference is switched off, so the merge keeps blank paragraphs, tables,
     * rows and columns as they are.
     */
    private val additionalInfo = """{"merge_preferences":{"mm_remove_blankparas":false,"mm_remove_blanktables":false,""" +
            """"mm_remove_blankrows":false,"mm_remove_blankcolumns":false},"zmaps_info":{"domain":"","apikey":""}}"""

    private val DEFAULTS = """{"language":"en-US","type":"body","un":"in","styleUIInfo":{"shape":{},"para":{},"char":{},"table":{}},""" +
            """"styles":{"shape":{},"para":{"h0":{"ls":1.2,"al":0,"sa":"0pt","textFormat":{"ff":"zwminor","fgc":"zwdark1","size":"12"},""" +
            """"info":{"next":"h0"}}},"char":{},"name":"Default","table":{}},"theme":{"color":{"accent1":"rgb(68,125,226)",""" +
            """"accent2":"rgb(232,166,0)","accent3":"rgb(127,198,93)","accent4":"rgb(136,139,163)","accent5":"rgb(244,126,47)",""" +
            """"accent6":"rgb(70,171,198)","hlink":"rgb(204,153,0)","folHlink":"rgb(150,150,150)","dark1":"rgb(0,0,0)",""" +
            """"dark2":"rgb(26,58,42)","light1":"rgb(255,255,255)","light2":"rgb(223,227,229)","name":"Default"},""" +
            """"font":{"minor":{"latin":"Roboto"},"major":{"latin":"Roboto"},"name":"Default"},"fmtScheme":{}}}"""

    /**
     * The flat document model: content characters with one style (or null: as before) each. One
     * paragraph, whose characters [paragraph] gives through char, then an empty header and footer.
     */
    private fun documentJson(paragraph: (char: (String, JsonElement) -> Unit) -> Unit): String {
        // Content and styles grow together through char below, which keeps the content length
        // equal to the style count.
        val content = StringBuilder()
        val styles = buildJsonArray {
            fun char(c: String, style: JsonElement) { content.append(c); add(style) }
            // The content section mark lists default_header and default_footer, so they must match
            // the sids of the header and footer sections added at the end.
            char("\u0003", buildJsonObject {
                put("type", "section"); put("st", "content"); put("sid", "content_1"); put("ps", "Letter"); put("or", "Portrait")
                put("pw", "8.5in"); put("ph", "11in"); put("mt", "1in"); put("mb", "1in"); put("ml", "1in"); put("mr", "1in")
                put("ht", "0.5in"); put("fb", "0.5in"); put("hf_type", 0); put("breakType", 2)
                putJsonArray("headerIds") { add("default_header") }; putJsonArray("footerIds") { add("default_footer") }
            })
            // The caller's characters sit between the section mark and the paragraph mark. The
            // paragraph's format belongs to the mark that follows the text.
            paragraph(::char)
            char("\n", buildJsonObject { put("type", "paragraph") })
            char("\u0003", buildJsonObject { put("type", "section"); put("st", "header"); put("hftype", 1); put("sid", "default_header") })
            char("\n", buildJsonObject { put("type", "paragraph") })
            char("\u0003", buildJsonObject { put("type", "section"); put("st", "footer"); put("hftype", 3); put("sid", "default_footer") })
            char("\n", buildJsonObject { put("type", "paragraph") })
        }
        return buildJsonObject {
            put("rev", 0); put("ver", 1); put("mig_ver", 14)
            // DEFAULTS is parsed rather than stored as a string so it nests as a JSON object.
            put("defaults", Json.parseToJsonElement(DEFAULTS))
            put("styles", styles)
            put("content", content.toString())
        }.toString()
    }

    /** One paragraph reading "Dear «Name»!", its merge field of the given type. */
    private fun documentJson(fieldType: String = "text"): String = documentJson { char ->
        "Dear ".forEachIndexed { i, c -> char(c.toString(), if (i == 0) buildJsonObject { put("type", "text") } else JsonNull) }
        // The field opens with id f1, and its mminfo names the record key Name. Its type is the
        // one value the multiline test changes.
        char("\u000E", buildJsonObject {
            put("type", "mergeField"); put("id", "f1"); put("ftype", "mergeField")
            putJsonObject("mminfo") { put("id", "Name"); put("display_name", "Name"); put("type", fieldType); put("category", "created") }
        })
        "\u00ABName\u00BB".forEachIndexed { i, c ->
            char(c.toString(), if (i == 0) buildJsonObject { put("type", "text"); put("cls", "mergeField"); put("fieldinfo", "f1") } else JsonNull)
        }
        // The closing mark names the same id f1. Between the two marks, the placeholder's first
        // character points back to f1 through fieldinfo, and the rest of it repeats that style
        // through null.
        char("\u000F", buildJsonObject { put("type", "mergeField"); put("id", "f1") })
        char("!", buildJsonObject { put("type", "text") })
    }

    private fun zdoc(): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the zip and writes its central directory before toByteArray below. Reading
        // the bytes first would give an incomplete archive.
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("document.json")); zip.write(documentJson().toByteArray())
            zip.putNextEntry(ZipEntry("docprops.json")); zip.write("{}".toByteArray())
        }
        return out.toByteArray()
    }

    /** The text of a zdoc: the content of its document.json. */
    private fun contentOf(zdoc: ByteArray): String {
        ZipInputStream(ByteArrayInputStream(zdoc)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // trimStart also matches an entry named with a leading slash.
                if (entry.name.trimStart('/') == "document.json") {
                    // ZipInputStream's readBytes stops at the end of the current entry, so only
                    // document.json is read.
                    val json = Json.parseToJsonElement(zip.readBytes().decodeToString())
                    return json.jsonObject["content"]!!.jsonPrimitive.content
                }
            }
        }
        // The failure shows the start of whatever bytes came back in place of a zip holding
        // document.json.
        error("no document.json in the merged zdoc: ${zdoc.decodeToString().take(300)}")
    }

    @Test
    fun everyRecordGetsItsCopy() {
        val merged = runBlocking {
            // Index -1 merges every record, and the deferred result is awaited inside runBlocking.
            MailMerge.getMergedDocument(documentJson(), "{}", records, "json", additionalInfo, "zdoc", -1, "").await()
        }
        val content = contentOf(merged)
        assertTrue(content.contains("Dear Ann!"), content)
        assertTrue(content.contains("Dear Bob!"), content)
        // No copy may keep the placeholder text.
        assertFalse(content.contains("\u00ABName\u00BB"), content)
    }

    @Test
    fun oneIndexMergesThatRecordOnly() {
        val merged = runBlocking {
            // This overload takes zip bytes with no separate "{}" argument. Index 1 selects the
            // second record.
            MailMerge.getMergedDocument(zdoc(), records, "json", additionalInfo, "zdoc", 1, "").await()
        }
        val content = contentOf(merged)
        assertTrue(content.contains("Dear Bob!"), content)
        // Ann must be absent everywhere, so exactly one copy was made.
        assertFalse(content.contains("Ann"), content)
    }

    @Test
    fun noRecordsGiveNoDocument() {
        val error = assertFailsWith<IllegalArgumentException> {
            // An empty record array yields no copies, and combining zero copies throws.
            runBlocking { MailMerge.getMergedDocument(documentJson(), "{}", "[]", "json", additionalInfo, "zdoc", -1, "").await() }
        }
        assertEquals("Cannot combine empty document list", error.message)
    }

    @Test
    fun eachRecordGetsItsOwnList() {
        // The letter's paragraph made an item of list 4242: each record's copy numbers its own list.
        val doc = Json.parseToJsonElement(documentJson()).jsonObject
        val styles = doc["styles"]!!.jsonArray.toMutableList()
        // The body paragraph mark is the first newline, at index 15: the section mark, "Dear ",
        // the opening mark, «Name», the closing mark and "!" come before it. Its style sits at
        // that same index.
        val para = doc["content"]!!.jsonPrimitive.content.indexOf('\n')
        styles[para] = JsonObject(styles[para].jsonObject + mapOf("ps_type" to JsonPrimitive("list"), "ls_data" to Json.parseToJsonElement("""{"id":4242,"l":0}""")))
        // The list id 4242 must also be defined under listFormat nums for the list style to
        // resolve.
        val defaults = doc["defaults"]!!.jsonObject + ("listFormat" to Json.parseToJsonElement("""{"nums":{"4242":{"abstractNumId":"#1"}}}"""))
        val listed = JsonObject(doc + mapOf("styles" to JsonArray(styles), "defaults" to JsonObject(defaults))).toString()
        val merged = runBlocking {
            MailMerge.getMergedDocument(listed, "{}", records, "json", additionalInfo, "zdoc", -1, "").await()
        }
        val json = ZipInputStream(ByteArrayInputStream(merged)).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name.trimStart('/') == "document.json" }
            Json.parseToJsonElement(zip.readBytes().decodeToString()).jsonObject
        }
        // Null styles drop out through the safe cast, so only list paragraph marks give ids.
        val ids = json["styles"]!!.jsonArray.mapNotNull { (it as? JsonObject)?.get("ls_data")?.jsonObject?.get("id")?.jsonPrimitive?.content }
        assertEquals(2, ids.size, ids.toString())
        assertNotEquals(ids[0], ids[1])
        val nums = json["defaults"]!!.jsonObject["listFormat"]!!.jsonObject["nums"]!!.jsonObject
        // Each renumbered id must be defined in the merged defaults.
        assertTrue(ids.all { it in nums }, nums.toString())
    }

    @Test
    fun numberConditionsReadSignsAndSeparators() {
        // Builds a single criterion whose pattern "( 1 )" refers to criterion 1, with field f read
        // from the map, and turns the result into a Boolean.
        fun holds(lhs: String, operator: String, rhs: String, locale: String = "en-US") = ConditionsJsonEvaluator.evaluate(
            ConditionsInfo("( 1 )", zwArrayListOf(Condition(1, LHS("f"), operator, RHS(value = rhs))), zwMapOf("f" to lhs), locale)
        ).toBoolean()
        // Read as strings, "1,500.25" sorts below "999", so this passes only if the grouping comma
        // is parsed and the values are compared as 1500.25 and 999.
        assertTrue(holds("1,500.25", "Greater Than", "999"))
        // As strings "-5" sorts above "-3", so the comparison has to be numeric.
        assertTrue(holds("-5", "Less Than", "-3"))
        // In de the dot groups and the comma marks decimals, giving 1234.5 > 999.5.
        assertTrue(holds("1.234,5", "Greater Than", "999,5", "de"))
    }

    @Test
    fun aOneLineValueOfAMultilineFieldStaysInItsParagraph() {
        val merged = runBlocking {
            MailMerge.getMergedDocument(documentJson("multiline"), "{}", records, "json", additionalInfo, "zdoc", 0, "").await()
        }
        val content = contentOf(merged)
        // A value with no line break leaves "!" and the paragraph mark right after it.
        assertTrue(content.contains("Dear Ann!\n"), content)
    }

    /** One paragraph: "yes" when the record's Name is its Best field, else "no". */
    private fun conditionDocumentJson(): String {
        // Gives the field description of a text field named name.
        val text = { name: String -> buildJsonObject { put("id", name); put("display_name", name); put("type", "text"); put("category", "created") } }
        return documentJson { char ->
            char("\u000E", buildJsonObject {
                // Opens conditional c1, whose pattern selects criterion 1.
                put("type", "conditional_if_start"); put("ftype", "conditional_if_start"); put("id", "c1"); put("pattern", "( 1 )")
                putJsonArray("condition") { add(buildJsonObject {
                    put("criteriaId", 1); putJsonObject("lhs") { put("fieldId", "Name") }; put("operator", "Is")
                    // The right side names field Best, so Name is compared with the same record's
                    // Best value, not with the literal text.
                    putJsonObject("rhs") { put("value", "\u00ABBest\u00BB"); putJsonArray("fieldInfo") { add(buildJsonObject { put("fieldId", "Best") }) } }
                }) }
                putJsonObject("fieldInfos") { put("Name", text("Name")); put("Best", text("Best")) }
            })
            "yes".forEachIndexed { i, c -> char(c.toString(), if (i == 0) buildJsonObject { put("type", "text") } else JsonNull) }
            // Text before this separator is the branch for true, and text after it is the branch
            // for false.
            char("\u0014", buildJsonObject { put("type", "conditional_else_seperator"); put("id", "c1") })
            "no".forEachIndexed { i, c -> char(c.toString(), if (i == 0) buildJsonObject { put("type", "text") } else JsonNull) }
            // The same closing character as a merge field ends this one; its type and id c1 mark
            // it as the conditional's end.
            char("\u000F", buildJsonObject { put("type", "conditional_if_end"); put("id", "c1") })
        }
    }

    @Test
    fun conditionsCompareWithTheFieldsOfTheirRecord() {
        // Ann's Best is Ann, so her copy takes "yes"; Bob's Best is Cid, so his takes "no".
        val twoRecords = """[{"Name":"Ann","Best":"Ann"},{"Name":"Bob","Best":"Cid"}]"""
        val merged = runBlocking {
            MailMerge.getMergedDocument(conditionDocumentJson(), "{}", twoRecords, "json", additionalInfo, "zdoc", -1, "").await()
        }
        val content = contentOf(merged)
        // DOT_MATCHES_ALL lets the gap cross the marks between copies. Finding no "yesno" shows
        // that each copy keeps only one branch.
        assertTrue(Regex("yes\n.*no\n", RegexOption.DOT_MATCHES_ALL).containsMatchIn(content) && !content.contains("yesno"), content)
    }

    @Test
    fun jvmEntryPointsMerge() {
        // This entry point takes the output format before the records and the index after them.
        // Index -1 gives both copies.
        val viaJson = JVMHtmlExport.merge(documentJson(), "{}", "zdoc", records, -1, "json", additionalInfo, "")
        assertEquals(2, Regex("Dear (Ann|Bob)!").findAll(contentOf(viaJson)).count())

        // Index 0 fills the copy from Ann.
        val viaZdoc = JVMHtmlExport.mergeWithZdocBytes(zdoc(), records, "json", 0, additionalInfo, "zdoc", "")
        assertTrue(contentOf(viaZdoc).contains("Dear Ann!"))

        // The replace forms fill one copy from the first record and add the merge version paragraph.
        val replaced = contentOf(JVMHtmlExport.mergeReplace(zdoc(), records, "zdoc", additionalInfo))
        // Bob must be missing even though two records were passed.
        assertTrue(replaced.contains("Dear Ann!") && !replaced.contains("Bob"), replaced)
        // The CSV's first line is the header Name, so the first data row, Cid, fills the copy.
        val fromCsv = contentOf(JVMHtmlExport.mergeReplaceDatasource(zdoc(), "Name\nCid\nDee\n".toByteArray(), "csv", "zdoc", additionalInfo))
        assertTrue(fromCsv.contains("Dear Cid!"), fromCsv)
    }
}
