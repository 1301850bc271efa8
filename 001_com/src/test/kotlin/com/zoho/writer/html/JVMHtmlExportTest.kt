/*
 * Checks JVMHtmlExport's html, epub and merge outputs and its tree reader, on zdocs built in code
 * with ZWDocument and toZDoc. unzip turns any zip result into a map from entry name to text, so
 * each test asserts on named files. The last test runs the TestKt main class in a child JVM and
 * checks what it prints.
 */
package com.zoho.writer.html

import com.zoho.writer.HtmlDocument
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.TagDisplayStyle
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTagStyle
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWFieldType
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class JVMHtmlExportTest {

    /** A one-paragraph zdoc made with the project's own builder. */
    private fun zdoc(text: String): ByteArray {
        val doc = ZWDocument()
        doc.createContentSection().createParagraph().createText(text)
        return runBlocking { doc.toZDoc() }
    }

    /**
     * Leading slashes are trimmed from entry names and directories are skipped, so lookups use
     * plain paths like "OEBPS/content.opf". Every entry is decoded as text, which suits only
     * text-based checks.
     */
    private fun unzip(bytes: ByteArray): Map<String, String> {
        val entries = linkedMapOf<String, String>()
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop.
                val e = zip.nextEntry ?: break
                if (!e.isDirectory) entries[e.name.trimStart('/')] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }

    @Test
    fun zdocToHtml() {
        // getHtmlBytes returns a zip whose page is the entry output.html.
        val files = unzip(JVMHtmlExport.getHtmlBytes(zdoc("Hello HTML export")))
        val html = files.getValue("output.html")
        assertTrue(html.startsWith("<html>"), html)
        assertTrue(html.contains("class=\"zw-contentpane\""), html)
        assertTrue(html.contains("Hello HTML export"), html)
    }

    @Test
    fun zdocToEpub() {
        val files = unzip(JVMHtmlExport.getEpubBytes(zdoc("Hello EPUB export")))
        assertEquals("application/epub+zip", files["mimetype"])
        assertTrue(files.getValue("META-INF/container.xml").contains("full-path=\"OEBPS/content.opf\""))
        assertTrue(files.getValue("OEBPS/content.opf").contains("<itemref idref=\"index\""), files["OEBPS/content.opf"])
        val xhtml = files.getValue("OEBPS/XHTML/index.xhtml")
        assertTrue(xhtml.startsWith("<?xml") && xhtml.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\">"), xhtml)
        assertTrue(xhtml.contains("Hello EPUB export"), xhtml)
    }

    @Test
    fun notesKeepTheirNumbersAndBackLinksOnEveryRender() {
        val doc = ZWDocument()
        val para = doc.createContentSection().createParagraph()
        para.createText("Cited")
        // Each endnote is written as a field start, then a "#" run styled as the endnote marker
        // with the note id, then a field end. It also gets its own end-note section holding the
        // note text.
        for (id in listOf("endnote_1", "endnote_2")) {
            para.createFieldStart(ZWFieldType.endnote, id)
            para.createText("#").style = ZWEndFootNoteStyle("endnote", id)
            para.createFieldEnd(ZWFieldType.endnote, id)
            doc.createEndNoteSection(id).createParagraph().createText("Note $id")
        }
        // The first element of the pair that getAbsTree returns is the document tree, which
        // HtmlDocument renders.
        val html = HtmlDocument(JVMHtmlExport.getAbsTree(runBlocking { doc.toZDoc() }).first)
        html.getHtmlString()
        // A second render, as toHtmlZip does after getHtmlString, numbers the notes from 1 again.
        val again = html.getHtmlString()
        // Two notes must give exactly [1] and [2]; a counter kept across renders would show [3].
        assertTrue(again.contains(">[1]</a>") && again.contains(">[2]</a>") && !again.contains("[3]"), again)
        // Each note links back to the id its marker carries.
        val backLinks = Regex("<sup><a href=\"#([^\"]+)\">").findAll(again).map { it.groupValues[1] }.toList()
        assertEquals(2, backLinks.size, again)
        backLinks.forEach { assertTrue(again.contains("id=\"$it\""), it) }
    }

    @Test
    fun textAfterATagKeepsItsRun() {
        val doc = ZWDocument()
        val para = doc.createContentSection().createParagraph()
        para.createTag("vip", ZWTagStyle(TagDisplayStyle(), "label"))
        para.createText("!")
        // The run right after the tag's end mark is read back from the zdoc.
        val read = JVMHtmlExport.getAbsTree(runBlocking { doc.toZDoc() }).first
        // The last child of the paragraph must be a text run holding only "!".
        val runs = (read.contentSections.first!!.children.first as ZWParagraph).children
        assertEquals("!", (runs.last as ZWText).text)
    }

    @Test
    fun twoDocumentsAreTwoBooks() {
        // Reads the dc:identifier text of an epub; two different documents must not share it.
        fun bookId(text: String) = Regex("<dc:identifier [^>]*>([^<]+)<")
            .find(unzip(JVMHtmlExport.getEpubBytes(zdoc(text))).getValue("OEBPS/content.opf"))!!.groupValues[1]
        assertNotEquals(bookId("First book"), bookId("Second book"))
    }

    @Test
    fun mergedZdocKeepsTheDocumentProperties() {
        val doc = ZWDocument()
        doc.createContentSection().createParagraph().createText("Hello merge")
        // Document properties handed to toZDoc, alongside merge preferences whose switches are all
        // false.
        val docProps = """{"COLORS":{"brand":"rgb(1,2,3)"},"mig_ver":14}"""
        val additionalInfo = """{"merge_preferences":{"mm_remove_blankparas":false,"mm_remove_blanktables":false,""" +
            """"mm_remove_blankrows":false,"mm_remove_blankcolumns":false},"zmaps_info":{"domain":"","apikey":""}}"""
        val merged = runBlocking {
            // The merge gets one record with a Name field. The merged zdoc's docprops.json must
            // equal the string passed in exactly.
            JVMHtmlExport.mergeSuspendReplace(doc.toZDoc(docProps), arrayListOf(mapOf("Name" to "Ann")), additionalInfo, "zdoc")
        }
        assertEquals(docProps, unzip(merged)["docprops.json"])
    }

    @Test
    fun testMainPrintsTheHtmlOfTheZdocItIsGiven() {
        // Test.kt reads the named file under src/files/testfiles of its working directory: run it
        // as a user would, in a directory of its own.
        val dir = File("target/n3html-test").absoluteFile
        File(dir, "src/files/testfiles").mkdirs()
        File(dir, "src/files/testfiles/print.zdoc").writeBytes(zdoc("Printed by Test.kt"))
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Starts a new JVM from the running java.home with the same classpath, passing the file
        // name that TestKt reads.
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "com.zoho.writer.html.TestKt", "print.zdoc")
            .directory(dir).redirectErrorStream(true).start()
        // readText reads until the child closes its output, and stderr is merged into that output,
        // so any error the child prints shows in the failure message; waitFor then only collects
        // the ended process.
        val printed = process.inputStream.bufferedReader().readText()
        process.waitFor()
        assertTrue(printed.contains("<html>") && printed.contains("Printed by Test.kt"), printed)
    }
}
