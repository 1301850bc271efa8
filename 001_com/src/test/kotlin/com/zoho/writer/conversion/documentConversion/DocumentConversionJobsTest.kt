/*
 * Drives the program's command-line entry point end to end on small rtf, markdown, html and zdoc
 * inputs, and checks the converted bytes. Each test writes its input into a temporary directory.
 * convert then calls Main.main with the output path, the format and UTC, and reads the output file
 * back; cleanUp removes the directory afterwards. A zdoc result is checked in one of two ways: as
 * a document tree through tree and paragraphTexts, or by unzipping its document.json and matching
 * the raw JSON with regular expressions. Every export from zdoc starts from sampleZdoc, so those
 * tests also depend on the markdown import succeeding.
 */
package com.zoho.writer.conversion.documentConversion

import com.zoho.writer.conversion.Main
import com.zoho.writer.conversion.ZWConversion
import com.zoho.writer.conversion.ZWMultiplatformConversion
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWTable
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipInputStream
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

/**
 * The rtf, markdown and html jobs as Main runs them: `Main <in> <out> <fmt> <timeZone>`, the
 * input format taken from the file's extension.
 */
class DocumentConversionJobsTest {

    /**
     * Created when the test object is built; every input and output file of a test lives here, and
     * cleanUp deletes the whole tree after each test.
     */
    private val dir: File = Files.createTempDirectory("dc-jobs").toFile()

    @AfterTest
    fun cleanUp() {
        dir.deleteRecursively()
    }

    /**
     * The output name is the input's base name plus "-out" and the format, so "sample.md"
     * converted to zdoc gives "sample-out.zdoc", and an input and its output never share a path.
     * Main.main returns normally when a conversion fails (see the not-rtf test), so the isFile
     * check is what turns a failed conversion into a test failure.
     */
    private fun convert(name: String, content: ByteArray, outputFormat: String): ByteArray {
        val input = File(dir, name).apply { writeBytes(content) }
        val output = File(dir, "${input.nameWithoutExtension}-out.$outputFormat")
        Main.main(arrayOf(input.path, output.path, outputFormat, "UTC"))
        assertTrue(output.isFile, "no $outputFormat written for $name")
        return output.readBytes()
    }

    /**
     * Reads a zdoc back into a document tree through the multiplatform entry point; runBlocking
     * lets plain test code wait for the suspending call.
     */
    private fun tree(zdoc: ByteArray): ZWDocument = runBlocking { ZWMultiplatformConversion.getAbsTree(zdoc, "zdoc") }

    /**
     * Each paragraph's text is trimmed because textContent keeps the paragraph's trailing newline
     * (the heading reads "Report\n" in markdownToZdoc), so the tests can compare against bare
     * words.
     */
    private fun paragraphTexts(document: ZWDocument): List<String> =
        document.contentSections.flatMap { it.getAllParagraphs() }.map { it.textContent.trim() }

    // A zdoc made by the program itself from markdown: a heading, a bold word, a list and a table.
    private fun sampleZdoc(): ByteArray = convert(
        "sample.md",
        """
            # Report

            Plain and **bold** words.

            - first item
            - second item

            | a | b |
            |---|---|
            | 1 | 2 |
        """.trimIndent().encodeToByteArray(),
        "zdoc",
    )

    @Test
    fun rtfToZdoc() {
        // One font table, then "Hello", a bold group and "world" in one paragraph; the bold group
        // must end up inside a single paragraph text, between the plain words around it.
        val rtf = """{\rtf1\ansi\deff0{\fonttbl{\f0 Arial;}}\f0\fs24 Hello {\b bold} world\par Second line\par}"""
        val document = tree(convert("letter.rtf", rtf.encodeToByteArray(), "zdoc"))
        val texts = paragraphTexts(document)
        assertTrue("Hello bold world" in texts, "paragraphs: $texts")
        assertTrue("Second line" in texts, "paragraphs: $texts")
    }

    @Test
    fun rtfListsReferencesBarTabsAndMergedCellsKeepTheirShape() {
        val rtf = """
            {\rtf1\ansi\deff0{\fonttbl{\f0 Arial;}}
            {\*\listtable{\list\listtemplateid1{\listlevel\levelnfc0\leveljc0\levelstartat1{\leveltext\'02\'00.;}{\levelnumbers\'01;}\fi-360\li720}\listid-1234567}}
            {\*\listoverridetable{\listoverride\listid-1234567\listoverridecount0\ls1}}
            \f0 {\*\bkmkstart bm1}Target{\*\bkmkend bm1}\par
            \pard\ls1\ilvl0 Numbered\par
            \pard {\field{\*\fldinst REF bm1 \\h }{\fldrslt Target}}\par
            \pard\tb720\tx1440 Bar\tab tab\par
            \trowd\clmgf\cellx2000\clmrg\cellx4000\cellx6000\pard\intbl A\cell\pard\intbl \cell\pard\intbl C\cell\row
            \pard After\par}""".trimIndent().encodeToByteArray()
        // The same rtf is converted twice under different input names, shapes and shapes2, so the
        // markdown and zdoc outputs land in separate files.
        val markdown = convert("shapes.rtf", rtf, "markdown").decodeToString()
        // A list whose \listid is negative keeps its numbering.
        assertTrue(markdown.contains("1. Numbered"), markdown)
        // A REF field links to the bookmark named before its switch.
        assertTrue(markdown.contains("[Target](#bm1)"), markdown)
        // A merged cell's continuation \cell adds no cell of its own: the row holds A and C only.
        assertTrue(Regex("""\|\s*A\s*(<br>)?\|\s*C\s*(<br>)?\|""").containsMatchIn(markdown), markdown)
        // The bar tab at 720 twips is a stop of its own, beside the ordinary one at 1440.
        val json = ZipInputStream(convert("shapes2.rtf", rtf, "zdoc").inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "document.json" }
            // ZipInputStream reads only up to the end of the current entry, so readBytes returns
            // just document.json, the entry the line above stopped on.
            zip.readBytes().decodeToString()
        }
        // Captures the tps array up to its first closing bracket, then each stop's point. At 1440
        // twips per inch, \tb720 gives 0.5in and \tx1440 gives 1.0in, and they must appear in that
        // order.
        val stops = Regex(""""tps":\[([^]]*)]""").find(json)!!.groupValues[1]
        assertEquals(listOf("0.5in", "1.0in"), Regex(""""point":"([^"]+)"""").findAll(stops).map { it.groupValues[1] }.toList(), stops)
    }

    @Test
    fun textThatIsNotRtfIsRejectedAndNothingIsWritten() {
        val notRtf = "plain words, no rtf header".encodeToByteArray()
        // convertDocument is called directly first, to see the error code that Main only reports.
        val e = assertFailsWith<ConversionException> { ZWConversion().convertDocument(notRtf, "rtf", "zdoc") }
        assertEquals(ConversionException.ErrorCode.INVALID_FILE_FORMAT, e.errorCode)
        // Main reports the error code and leaves no output behind.
        val input = File(dir, "fake.rtf").apply { writeBytes(notRtf) }
        val output = File(dir, "fake.zdoc")
        // For this input Main.main returns instead of throwing, so the only check left is that no
        // output file appeared.
        Main.main(arrayOf(input.path, output.path, "zdoc", "UTC"))
        assertTrue(!output.exists())
    }

    @Test
    fun markdownToZdoc() {
        val document = tree(sampleZdoc())
        val texts = paragraphTexts(document)
        // The heading's text starts after the space that follows its # mark.
        assertEquals("Report\n", document.contentSections.first().getAllParagraphs().first().textContent)
        assertTrue("Report" in texts, "paragraphs: $texts")
        assertTrue("Plain and bold words." in texts, "paragraphs: $texts")
        assertTrue("first item" in texts && "second item" in texts, "paragraphs: $texts")
        // single() fails if the markdown gave no table or more than one. The two children match
        // the table's two lines of cells; the dashed separator line adds none.
        val table = document.contentSections.flatMap { it.children }.filterIsInstance<ZWTable>().single()
        assertEquals(2, table.children.size)
    }

    @Test
    fun htmlToZdoc() {
        val html = """
            <html><body>
            <h1>Notes</h1>
            <p>Hello <b>world</b></p>
            <table><tr><td>A</td><td>B</td></tr><tr><td>C</td><td>D</td></tr></table>
            </body></html>
        """.trimIndent()
        val document = tree(convert("page.html", html.encodeToByteArray(), "zdoc"))
        val texts = paragraphTexts(document)
        assertTrue("Notes" in texts && "Hello world" in texts, "paragraphs: $texts")
        assertTrue(texts.containsAll(listOf("A", "B", "C", "D")), "paragraphs: $texts")
    }

    @Test
    fun htmlColumnsGetASeparatorOnlyWhenTheBodyDeclaresARule() {
        fun separator(rule: String): String {
            // Each call puts the given rule beside column-count: 2 in the body's style, so the two
            // runs differ only in the column-rule.
            val html = "<html><head><style>body { column-count: 2; $rule }</style></head><body><p>Text</p></body></html>"
            val json = ZipInputStream(convert("columns.html", html.encodeToByteArray(), "zdoc").inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.first { it.name == "document.json" }
                zip.readBytes().decodeToString()
            }
            // The key is matched as the zdoc spells it, "seperator"; the captured word is the JSON
            // literal true or false.
            return Regex(""""seperator":"(\w+)"""").find(json)!!.groupValues[1]
        }
        assertEquals("false", separator(""))
        assertEquals("true", separator("column-rule: 1px solid black;"))
    }

    @Test
    fun zdocToRtf() {
        val rtf = convert("report.zdoc", sampleZdoc(), "rtf").decodeToString()
        // Only the first 80 characters go into the failure message, which is enough to show the
        // header.
        assertTrue(rtf.startsWith("{\\rtf1"), rtf.take(80))
        assertTrue(rtf.contains("Report") && rtf.contains("second item"), rtf)
        // The bold word is written as a bold run.
        assertTrue(Regex("""\\b[ \\][^{}]*bold""").containsMatchIn(rtf), rtf)
        // The table's cells close with \cell and its rows with \row.
        assertEquals(4, Regex("""\\cell\b""").findAll(rtf).count(), rtf)
    }

    @Test
    fun zdocToMarkdown() {
        val markdown = convert("report.zdoc", sampleZdoc(), "markdown").decodeToString()
        assertTrue(markdown.contains("Report"), markdown)
        assertTrue(markdown.contains("**bold**"), markdown)
        assertTrue(markdown.contains("first item") && markdown.contains("second item"), markdown)
    }

    @Test
    fun markdownLinkKeepsItsFieldCharactersAndBecomesAnHtmlLink() {
        // The link's target must become the href in the html export, and its text must stay in a
        // span inside the anchor.
        val zdoc = convert("link.md", "See [link to example](https://example.com) here.".encodeToByteArray(), "zdoc")
        val json = ZipInputStream(zdoc.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "document.json" }
            zip.readBytes().decodeToString()
        }
        // In document.json the link text sits between two control characters, written as JSON
        // escapes, while the plain words around it are unchanged.
        assertTrue(json.contains("See \\u000elink to example\\u000f here."), json.takeLast(200))
        val html = convert("link.zdoc", zdoc, "html").decodeToString()
        assertTrue(Regex("""<a [^>]*href="https://example.com"[^>]*><span[^>]*>link to example</span></a>""").containsMatchIn(html), html)
    }

    @Test
    fun zdocToHtml() {
        val html = convert("report.zdoc", sampleZdoc(), "html").decodeToString()
        assertTrue(html.contains("Report") && html.contains("bold") && html.contains("second item"), html.take(400))
    }

    @Test
    fun zdocToEpub() {
        // An epub is a zip; every entry is read into entries, keyed by name, in archive order.
        val epub = convert("report.zdoc", sampleZdoc(), "epub")
        val entries = LinkedHashMap<String, ByteArray>()
        ZipInputStream(epub.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes() }
        }
        // The mimetype entry must hold exactly the epub media type.
        assertEquals("application/epub+zip", entries["mimetype"]?.decodeToString())
        assertTrue(entries.values.any { it.decodeToString().contains("second item") }, "entries: ${entries.keys}")
        // The package names its identifier, and its modified time is 24-hour, zero-padded, in the OPF namespace.
        val opf = entries.getValue("OEBPS/content.opf").decodeToString()
        // The package's unique-identifier attribute names an id, and a dc:identifier carrying that
        // id must exist. The modified pattern accepts hours 00 to 23 only, so a 12-hour clock or
        // an unpadded hour fails.
        val uid = Regex("""unique-identifier="([^"]+)"""").find(opf)!!.groupValues[1]
        assertTrue(Regex("""<dc:identifier [^>]*id="$uid"""").containsMatchIn(opf), opf)
        assertTrue(Regex("""<meta property="dcterms:modified">\d{4}-\d\d-\d\dT([01]\d|2[0-3]):[0-5]\d:[0-5]\dZ</meta>""").containsMatchIn(opf), opf)
    }

    @Test
    fun rtfTextBoxSurvivesExportAndImport() {
        // A text box read from rtf is written back as a shape with its text, and read again.
        val rtf = """{\rtf1\ansi\deff0{\fonttbl{\f0 Arial;}}\f0 Before\par
            {\shp{\*\shpinst\shpleft0\shptop0\shpright2880\shpbottom1440\shpwr2\shplid1025
            {\sp{\sn shapeType}{\sv 202}}{\sp{\sn fFilled}{\sv 0}}
            {\shptxt Inside the box\par}}}After\par}""".trimIndent()
        // Three conversions run in a row: rtf to zdoc, zdoc back to rtf, then that rtf to
        // markdown. The last step checks that the written shape can be read again, with the text
        // on both sides of the box kept.
        val zdoc = convert("box.rtf", rtf.encodeToByteArray(), "zdoc")
        val exported = convert("box.zdoc", zdoc, "rtf").decodeToString()
        assertTrue(exported.contains("\\shptxt") && exported.contains("Inside the box"), exported)
        val again = convert("again.rtf", exported.encodeToByteArray(), "markdown").decodeToString()
        assertTrue(again.contains("Before") && again.contains("Inside the box") && again.contains("After"), again)
    }
}
