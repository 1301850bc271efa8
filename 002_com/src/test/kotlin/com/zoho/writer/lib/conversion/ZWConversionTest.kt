/*
 * Runs the conversion program end to end on documents built in memory: docx files made with POI,
 * zdoc packages made by zipping a hand-written document.json, plain text, fdx scripts and a png.
 * Most cases call ZWConversion.main with input path, output path, format and time zone, then read
 * the output file back. Others call convert, convertZipToHtml, encryptPDF, getOriginalMimeType or
 * utility methods directly. Docx output is checked by opening it with POI; zdoc output is checked
 * by searching the content string of its document.json for control characters and text. All files
 * live in one temp directory, which is also server.home, so the POI import finds its font settings
 * under conf.
 */
package com.zoho.writer.lib.conversion

import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFStyle
import org.json.JSONArray
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.function.ThrowingSupplier
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.time.Duration
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * The jobs of the conversion program, run as a user runs it: ZWConversion's main with
 * `<in> <out> <fmt> <timeZone>`, or its public entry points.
 */
class ZWConversionTest {

    /**
     * Holds the inputs, the outputs and the conf directory that the settings method writes before
     * each test.
     */
    private val dir: File = Files.createTempDirectory("zwconv").toFile()

    @BeforeTest
    fun settings() {
        // The POI import reads the web font settings from <server.home>/conf (AppResources).
        File(dir, "conf").mkdirs()
        // Empty web_fonts and alternative_web_fonts maps give the import a readable settings file
        // with no fonts in it.
        File(dir, "conf/web_fonts_config.json").writeText("""{"web_fonts":{},"alternative_web_fonts":{}}""")
        System.setProperty("server.home", dir.path)
    }

    /** A docx as Word writes one: styles, a section, a paragraph, a 2x2 table; [extra] may add more. */
    private fun docx(extra: (XWPFDocument) -> Unit = {}): ByteArray {
        val doc = XWPFDocument()
        val normal = CTStyle.Factory.newInstance()
        // A default paragraph style is added by hand because a bare XWPFDocument has no styles
        // part until createStyles.
        normal.styleId = "Normal"; normal.type = STStyleType.PARAGRAPH; normal.default = true; normal.addNewName().`val` = "Normal"
        doc.createStyles().addStyle(XWPFStyle(normal))
        doc.createParagraph().createRun().setText("Hello docx")
        val table = doc.createTable(2, 2)
        // createTable writes no grid, so two columns of 4680 are added. Together they make 9360,
        // which is the page width of 12240 less two margins of 1440.
        table.ctTbl.addNewTblGrid().apply { repeat(2) { addNewGridCol().w = BigInteger.valueOf(4680) } }
        table.getRow(0).getCell(0).text = "A1"
        table.getRow(1).getCell(1).text = "B2"
        // extra runs before the section properties are written, so its additions come ahead of
        // them in the body.
        extra(doc)
        (doc.document.body.sectPr ?: doc.document.body.addNewSectPr()).apply {
            addNewPgSz().apply { w = BigInteger.valueOf(12240); h = BigInteger.valueOf(15840) }
            addNewPgMar().apply { top = BigInteger.valueOf(1440); bottom = BigInteger.valueOf(1440); left = BigInteger.valueOf(1440); right = BigInteger.valueOf(1440) }
        }
        return ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
    }

    /** Runs the program and gives the output file's bytes. */
    private fun run(input: ByteArray, inName: String, outName: String, format: String): ByteArray? {
        val inFile = File(dir, inName).apply { writeBytes(input) }
        val outFile = File(dir, outName)
        // UTC as the time zone keeps date output the same on every machine.
        ZWConversion.main(arrayOf(inFile.path, outFile.path, format, "UTC"))
        // A missing output file gives null, which the callers turn into a test failure through
        // assertNotNull.
        return if (outFile.exists()) outFile.readBytes() else null
    }

    /**
     * Walks the zip entries until document.json and parses that entry as UTF-8; error() fails the
     * test when no entry has that name.
     */
    private fun documentJson(zdoc: ByteArray): JSONObject {
        ZipInputStream(ByteArrayInputStream(zdoc)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (entry.name == "document.json") return JSONObject(String(zip.readBytes(), Charsets.UTF_8))
                entry = zip.nextEntry
            }
        }
        error("no document.json in the zdoc")
    }

    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        // Entries keep the order given. use closes the ZipOutputStream, which writes the zip's
        // central directory before toByteArray reads the buffer.
        ZipOutputStream(out).use { z -> entries.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
        return out.toByteArray()
    }

    @Test
    fun docxToZdocThroughTheKotlinImport() {
        // A footnote in the first paragraph gives the Kotlin import a note and its anchor to
        // write.
        val withNote = docx { doc -> doc.paragraphs.first().addFootnoteReference(doc.createFootnote().apply { createParagraph().createRun().setText("A note") }) }
        val content = documentJson(assertNotNull(run(withNote, "k.docx", "k.zdoc", "zdoc"))).optString("content")
        // the note's anchor is a field: its start, its mark, its end
        assertTrue("Hello docx\u000E#\u000F\n" in content && "\u0003A note\n" in content, content)
        assertTrue("A1" in content && "B2" in content, content)
    }

    @Test
    fun docxToTextInOneRun() {
        // Format txt takes the docx to plain text in one call of main; both paragraph text and
        // table cell text must appear.
        val text = String(assertNotNull(run(docx(), "t.docx", "t.txt", "txt")))
        assertTrue("Hello docx" in text && "A1" in text && "B2" in text, text)
    }

    @Test
    fun docxToZdocToDocxKeepsThePageSetup() {
        val zdoc = assertNotNull(run(docx(), "g.docx", "g.zdoc", "zdoc"))
        // The zdoc from the first run is the input of the second, so the page setup must pass
        // through the zdoc both ways.
        val docx = assertNotNull(run(zdoc, "g.zdoc", "g2.docx", "docx"))
        XWPFDocument(ByteArrayInputStream(docx)).use { doc ->
            val sectPr = doc.document.body.sectPr
            // The BigInteger values become strings, or null when missing, and must equal the
            // numbers docx() wrote.
            assertEquals(listOf("12240", "15840", "1440"), listOf(sectPr.pgSz.w, sectPr.pgSz.h, sectPr.pgMar.left).map { it?.toString() })
        }
        // read back through the POI import (the servlet's), table marks and all
        val content = documentJson(ZWConversion.convert(docx, ConversionOptionsBean("zdoc", "UTC"), null, null)).optString("content")
        // Each table cell's text follows its cell mark.
        assertTrue("\u001CA1\n" in content && "\u001CB2\n" in content, content)
    }

    @Test
    fun docxToZdocThroughPoiWhenTheKotlinImportDeclines() {
        // A citation control is a feature the Kotlin import leaves to the POI converter.
        val withCitation = docx {
            it.createParagraph().ctp.addNewSdt().addNewSdtPr().addNewCitation()
            // A header and a hyperlink are added as well, so the POI output can be checked for the
            // header's section and for the field around the link text.
            it.createHeader(org.apache.poi.wp.usermodel.HeaderFooterType.DEFAULT).createParagraph().createRun().setText("Page head")
            it.createParagraph().createHyperlinkRun("https://example.org/").setText("a link")
        }
        val json = documentJson(assertNotNull(run(withCitation, "p.docx", "p.zdoc", "zdoc")))
        val content = json.optString("content")
        // The POI converter writes the zdoc's control characters: section, table, row, cell, table end.
        assertEquals('\u0003', content.first())
        assertTrue(content.contains('\u0010') && content.contains('\u0012') && content.contains('\u001C') && content.contains('\u0011'), content)
        assertTrue("\u001CA1\n" in content && "\u001CB2\n" in content, content)
        assertTrue("\u0003Hello docx\n" in content && "\u0003Page head\n" in content && "\u000Ea link\u000F\n" in content, content)
        // The styles array holds one entry per character of content, indexed by character
        // position.
        assertEquals(content.length, json.getJSONArray("styles").length())
    }

    /** The POI import (the servlet's) of a docx, as document.json. */
    private fun poiImport(docx: ByteArray): JSONObject = documentJson(ZWConversion.convert(docx, ConversionOptionsBean("zdoc", "UTC"), null, null))

    @Test
    fun poiImportKeepsAContentControlInATableCell() {
        // The control is added through the raw cell XML into cell (0,1), beside A1 in cell (0,0).
        val withControl = docx { it.tables.first().getRow(0).getCell(1).ctTc.addNewSdt().addNewSdtContent().addNewP().addNewR().addNewT().stringValue = "In control" }
        val content = poiImport(withControl).optString("content")
        assertTrue("\u001CA1\n" in content && "In control\n" in content, content)
    }

    @Test
    fun poiImportReadsADocxWithoutSectionProperties() {
        // Reopens a full docx and unsets its section properties, so the import has to cope with no
        // page size or margins.
        val noSection = XWPFDocument(ByteArrayInputStream(docx())).use { doc ->
            doc.document.body.unsetSectPr()
            ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
        }
        val content = poiImport(noSection).optString("content")
        assertTrue("Hello docx\n" in content && "\u001CA1\n" in content, content)
    }

    @Test
    fun poiImportKeepsAMergeFieldWhoseNameHasDate() {
        // A simple field with the instruction MERGEFIELD START_DATE. Its name contains DATE, yet
        // the import is expected to type it as a merge field.
        val withField = docx { it.createParagraph().ctp.addNewFldSimple().apply { instr = " MERGEFIELD START_DATE " }.addNewR().addNewT().stringValue = "«START_DATE»" }
        val styles = poiImport(withField).getJSONArray("styles")
        // The first style that has an ftype is taken as the field's style.
        val field = (0 until styles.length()).mapNotNull { styles.optJSONObject(it) }.first { it.has("ftype") }
        assertEquals("mergeField" to "START_DATE", field.optString("ftype") to field.optString("mm_fld"), field.toString())
    }

    @Test
    fun txtToZdoc() {
        // A txt input name and format zdoc: each line of the text must reach the zdoc content.
        val content = documentJson(assertNotNull(run("First line\nSecond line\n".toByteArray(), "a.txt", "a.zdoc", "zdoc"))).optString("content")
        assertTrue("First line" in content && "Second line" in content, content)
    }

    @Test
    fun finalDraftToZdoc() {
        val fdx = """<?xml version="1.0" encoding="UTF-8" standalone="no" ?>
            <FinalDraft DocumentType="Script" Template="No" Version="1"><Content>
            <Paragraph Type="Scene Heading"><Text>INT. HOUSE - DAY</Text></Paragraph>
            <Paragraph Type="Action"><Text>A man walks in.</Text></Paragraph>
            </Content></FinalDraft>""".trimIndent()
        // Both the scene heading and the action paragraph must appear in the zdoc content.
        val content = documentJson(assertNotNull(run(fdx.toByteArray(), "s.fdx", "s.zdoc", "zdoc"))).optString("content")
        assertTrue("INT. HOUSE - DAY" in content && "A man walks in." in content, content)
    }

    @Test
    fun aFinalDraftPageSizeStaysWithItsDocument() {
        // Builds a script with an optional layout element placed before Content.
        fun fdx(layout: String) = """<?xml version="1.0" encoding="UTF-8" standalone="no" ?>
            <FinalDraft DocumentType="Script" Template="No" Version="1">$layout<Content>
            <Paragraph Type="Action"><Text>A man walks in.</Text></Paragraph>
            </Content></FinalDraft>""".trimIndent().toByteArray()
        // The style whose sid is content_2 is read for its page height ph.
        fun mainSection(zdoc: ByteArray): JSONObject {
            val styles = documentJson(zdoc).getJSONArray("styles")
            return (0 until styles.length()).mapNotNull { styles.optJSONObject(it) }.first { it.optString("sid") == "content_2" }
        }
        // A page height of 14.00 and a width of 8.50; the height must come back as 14.00in.
        val legal = """<PageLayout TopMargin="72" BottomMargin="72" HeaderMargin="36" FooterMargin="36"><PageSize Height="14.00" Width="8.50"/></PageLayout>"""
        assertEquals("14.00in", mainSection(assertNotNull(run(fdx(legal), "legal.fdx", "legal.zdoc", "zdoc"))).optString("ph"))
        // the next script gives no page layout: it gets the default letter page, not the one before
        assertEquals("11in", mainSection(assertNotNull(run(fdx(""), "plain.fdx", "plain.zdoc", "zdoc"))).optString("ph"))
    }

    @Test
    fun aRejectedInsertionAtTheEndOfTheDocumentIsLeftOut() {
        // The content is 12 characters long: 0 is the section mark, 1 to 4 are Kept, 5 is its
        // paragraph mark, 6 to 10 are Added and 11 is its paragraph mark.
        val text = "\u0003Kept\nAdded\n"
        val inserted = JSONArray().put(JSONObject().put("action", "ins").put("zuid", "1").put("time", "0"))
        val styles = JSONArray()
        // The styles array is first filled with JSONObject.NULL to the content length, then
        // indices 0, 1, 5, 6 and 11 get real styles; the other text positions stay null.
        for (ch in text) styles.put(JSONObject.NULL)
        styles.put(0, JSONObject().put("type", "section").put("st", "content").put("sid", "content_1"))
        styles.put(1, JSONObject().put("type", "text")); styles.put(5, JSONObject().put("type", "paragraph"))
        // Positions 6 and 11, the run and the paragraph mark of Added, carry an ins change record.
        // With includeChanges set to none, that insertion must not appear in the docx.
        styles.put(6, JSONObject().put("type", "text").put("tc", inserted)); styles.put(11, JSONObject().put("type", "paragraph").put("tc", inserted))
        val document = JSONObject().put("content", text).put("styles", styles).put("rev", 0).put("ver", 1).put("defaults", JSONObject())
        val options = ConversionOptionsBean("docx", "UTC").apply { includeChanges = "none" }
        // assertTimeoutPreemptively runs convert on another thread and fails the test after 60
        // seconds instead of waiting on it.
        val docx = assertTimeoutPreemptively(Duration.ofSeconds(60), ThrowingSupplier {
            ZWConversion.convert(zip("document.json" to document.toString().toByteArray()), options, null, null)
        })
        XWPFDocument(ByteArrayInputStream(docx)).use { doc ->
            val texts = doc.paragraphs.map { it.text }
            assertTrue("Kept" in texts && texts.none { "Added" in it }, texts.toString())
        }
    }

    @Test
    fun aFailedConversionEndsTheProgramWithItsError() {
        val inFile = File(dir, "dot.png").apply { writeBytes(onePixelPng()) }
        // The png is not a format the conversion takes. main throws the ConversionException
        // instead of ending the JVM, so the test can read the same I1001 that convert gives in
        // unsupportedInputGivesItsErrorCode.
        val e = assertFailsWith<ConversionException> { ZWConversion.main(arrayOf(inFile.path, File(dir, "dot.zdoc").path, "zdoc", "UTC")) }
        assertEquals("I1001", e.errorcode)
    }

    @Test
    fun zdocToDocxThroughPoiExport() {
        // A zdoc written by hand: a paragraph, a 1x2 table, two list items.
        val text = "\u0003Intro\n\u0010\u0012\u001CA\n\u001CB\n\u0011\nOne\nTwo\n"
        // Each control character gets the style of its type, and every other character starts out
        // as JSONObject.NULL.
        val styles = JSONArray()
        val item = JSONObject().put("type", "paragraph").put("ps_type", "list").put("ls_data", JSONObject().put("id", "1").put("l", 0))
        for (ch in text) {
            styles.put(when (ch) {
                '\u0003' -> JSONObject().put("type", "section").put("st", "content").put("sid", "content_1")
                '\u0010' -> JSONObject().put("type", "table")
                '\u0012' -> JSONObject().put("type", "row")
                '\u001C' -> JSONObject().put("type", "cell")
                '\u0011' -> JSONObject().put("type", "tableend")
                '\n' -> JSONObject().put("type", "paragraph")
                else -> JSONObject.NULL
            })
        }
        // "One" starts at index 17, so 17 and 21 get text styles, and the paragraph marks at 20
        // and 24 are replaced by the list item style.
        val one = text.indexOf("One")
        styles.put(one, JSONObject().put("type", "text")); styles.put(one + 3, item)
        styles.put(one + 4, JSONObject().put("type", "text")); styles.put(one + 7, item)
        for (i in text.indices) if (styles.isNull(i) && (i == 0 || text[i - 1] in "\u0003\n\u001C")) styles.put(i, JSONObject().put("type", "text"))
        // The listFormat entry with key 1 is the list definition that both items name through
        // ls_data id 1.
        val document = JSONObject().put("content", text).put("styles", styles).put("rev", 0).put("ver", 1)
            .put("defaults", JSONObject().put("listFormat", JSONObject().put("1", JSONObject().put("level0",
                JSONObject().put("type", 0).put("startsWith", 1).put("c", "\u0000.")))))
        val docx = assertNotNull(run(zip("document.json" to document.toString().toByteArray()), "h.zdoc", "h.docx", "docx"))
        XWPFDocument(ByteArrayInputStream(docx)).use { doc ->
            assertEquals("Intro", doc.paragraphs.first().text)
            val table = doc.tables.single()
            assertEquals(listOf("A", "B"), table.getRow(0).tableCells.map { it.text })
            val items = doc.paragraphs.filter { it.text == "One" || it.text == "Two" }
            assertEquals(2, items.size)
            // A numID on each item, and that numID present in the numbering part, shows the list
            // definition became docx numbering.
            assertTrue(items.all { it.numID != null }, "list items carry a numbering")
            assertNotNull(doc.numbering.getNum(items.first().numID))
        }
    }

    @Test
    fun zipOfHtmlAndImageToHtml() {
        val png = onePixelPng()
        // The html refers to the image by the relative path media/dot.png, and the image must come
        // out inlined as a base64 png data URI.
        val html = ZWConversion.convertZipToHtml(zip(
            "output.html" to "<html><body><p>Zip page</p><img src=\"media/dot.png\"></body></html>".toByteArray(),
            "media/dot.png" to png), null)
        val text = String(assertNotNull(html))
        assertTrue("Zip page" in text, text)
        assertTrue("data:image/png;base64," in text, text)
    }

    private fun onePixelPng(): ByteArray {
        // A 1x1 RGB image written as png by ImageIO: a small, valid file in a format the zdoc
        // conversion does not accept.
        val image = java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    @Test
    fun aZipWithoutOutputHtmlGivesNoHtml() {
        // A zip whose page is named page.html instead of output.html gives null.
        assertNull(ZWConversion.convertZipToHtml(zip("page.html" to "<p>x</p>".toByteArray()), null))
    }

    @Test
    fun sameFormatInAndOutGivesBackTheInput() {
        val text = "Plain words\n".toByteArray()
        // Input txt and output format txt: convert hands back the same bytes.
        assertContentEquals(text, ZWConversion.convert(text, ConversionOptionsBean("txt", "UTC"), null, null))
    }

    @Test
    fun encryptedPdfOpensOnlyWithItsPassword() {
        // A one-page unencrypted pdf built with PDFBox.
        val pdf = ByteArrayOutputStream().also { out -> PDDocument().use { it.addPage(PDPage()); it.save(out) } }.toByteArray()
        val encrypted = assertNotNull(ZWConversion.encryptPDF(pdf, "s3cret"))
        // Loading without a password must throw, so encryptPDF set a user password and not only an
        // owner password.
        assertFailsWith<InvalidPasswordException> { Loader.loadPDF(encrypted).close() }
        Loader.loadPDF(encrypted, "s3cret").use { assertEquals(1, it.numberOfPages) }
    }

    @Test
    fun unsupportedInputGivesItsErrorCode() {
        val e = assertFailsWith<ConversionException> { ZWConversion.convert(onePixelPng(), ConversionOptionsBean("zdoc", "UTC"), null, null) }
        assertEquals("I1001", e.errorcode)
    }

    @Test
    fun emptyInputHasNoFormat() {
        // An empty byte array gets error code I1002, which differs from the I1001 of the png.
        assertEquals("I1002", assertFailsWith<ConversionException> { ZWConversion.getOriginalMimeType(ByteArray(0)) }.errorcode)
    }

    @Test
    fun originalMimeTypeNamesTheFormat() {
        assertEquals("docx", ZWConversion.getOriginalMimeType(docx()))
        // Bytes that are neither zip nor a known format, here plain words, are named txt.
        assertEquals("txt", ZWConversion.getOriginalMimeType("just text".toByteArray()))
    }

    @Test
    fun lastModifiedDateFieldExportsAsSaveDate() {
        // The content is 14 characters long: section mark, field start, the ten characters of the
        // date, field end and paragraph mark.
        val text = "\u0003\u000E01/02/2024\u000F\n"
        val styles = JSONArray().put(JSONObject().put("type", "section").put("st", "content").put("sid", "content_1"))
            .put(JSONObject().put("type", "field").put("ftype", "lastmodifieddate").put("isauto", 1).put("datefmt", "dd/MM/yyyy"))
        // text.length - 2 is 12, so positions 2 to 11, the date text, get text styles. Position
        // 12, the field end, then gets an empty style and 13 the paragraph.
        for (i in 2 until text.length - 2) styles.put(JSONObject().put("type", "text"))
        styles.put(JSONObject()).put(JSONObject().put("type", "paragraph"))
        val document = JSONObject().put("content", text).put("styles", styles).put("rev", 0).put("ver", 1).put("defaults", JSONObject())
        val docx = assertNotNull(run(zip("document.json" to document.toString().toByteArray()), "f.zdoc", "f.docx", "docx"))
        XWPFDocument(ByteArrayInputStream(docx)).use { doc ->
            val instr = doc.paragraphs.flatMap { p -> p.runs.flatMap { r -> r.ctr.instrTextList.map { it.stringValue } } }
            assertTrue(instr.any { it.startsWith("SAVEDATE ") }, instr.toString())
        }
    }

    @Test
    fun pixelsConvertToEmuWhereTheLocaleWritesADecimalComma() {
        val before = java.util.Locale.getDefault()
        // GERMANY writes decimals with a comma. The previous default is restored in finally so the
        // tests that run later keep their locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            // 914400 EMU per inch divided by 96 pixels per inch gives 9525 EMU per pixel. So 1.5
            // pixels is 14287.5, and the expected result is 14287.
            assertEquals(14287, com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil.pixelToEMU(1.5))
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    @Test
    fun styleExtractionWithoutWebFontSettingsNamesThatError() {
        val bytes = docx()
        // server.home now names an empty directory without conf/web_fonts_config.json; finally
        // points it back at dir for the tests that follow.
        System.setProperty("server.home", Files.createTempDirectory("nofonts").toString())
        try {
            // Style extraction must fail with the specific code I1013 rather than a general error.
            val e = assertFailsWith<ConversionException> { com.zoho.writer.lib.conversion.poi.utils.PoiUtil.getDocumentStylesAndTheme(bytes) }
            assertEquals("I1013", e.errorcode)
        } finally {
            System.setProperty("server.home", dir.path)
        }
    }

    @Test
    fun aCustomDateFormatWithAZoneLetterStaysValidXmlText() {
        // The pattern ends in the zone letter z. The result must hold no NUL character, which XML
        // text cannot carry, and must keep the date-time part with dd and yyyy in lower case.
        val pattern = com.zoho.writer.lib.conversion.export.util.WordDateFormatExportUtil.getDefaultDateFormat("DD MM YYYY HH mm z")
        assertTrue('\u0000' !in pattern && pattern.startsWith("dd MM yyyy HH mm"), pattern)
    }
}
