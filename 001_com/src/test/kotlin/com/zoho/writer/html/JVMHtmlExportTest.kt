package com.zoho.writer.html

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class JVMHtmlExportTest {

    /** A one-paragraph zdoc made with the project's own builder. */
    private fun zdoc(text: String): ByteArray {
        val doc = ZWDocument()
        doc.createContentSection().createParagraph().createText(text)
        return runBlocking { doc.toZDoc() }
    }

    private fun unzip(bytes: ByteArray): Map<String, String> {
        val entries = linkedMapOf<String, String>()
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                val e = zip.nextEntry ?: break
                if (!e.isDirectory) entries[e.name.trimStart('/')] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }

    @Test
    fun zdocToHtml() {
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
    fun testMainPrintsTheHtmlOfTheZdocItIsGiven() {
        // Test.kt reads the named file under src/files/testfiles of its working directory: run it
        // as a user would, in a directory of its own.
        val dir = File("target/n3html-test").absoluteFile
        File(dir, "src/files/testfiles").mkdirs()
        File(dir, "src/files/testfiles/print.zdoc").writeBytes(zdoc("Printed by Test.kt"))
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "com.zoho.writer.html.TestKt", "print.zdoc")
            .directory(dir).redirectErrorStream(true).start()
        val printed = process.inputStream.bufferedReader().readText()
        process.waitFor()
        assertTrue(printed.contains("<html>") && printed.contains("Printed by Test.kt"), printed)
    }
}
